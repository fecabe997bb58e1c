/*
 * Presenter that holds the mutable state of the common submission screen and relays network
 * outcomes to its attached view. A success reaches the view as "FOREGROUND_REQUEST" with status 0,
 * and an error as the same label with status 1, each with the raw response. Click handlers on the
 * screen edit the selection lists directly.
 */
package submission;

import android.content.SharedPreferences;

import api.ApiController;
import app.click.BasePresenter;
import app.network2.NetworkCallback;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.settings.users.User;

public final class SubmissionState extends BasePresenter<RequestEventListener> implements NetworkCallback {
    public Integer count;
    public String currency;
    public User currentUser;
    public String description;
    /**
     * E-mail addresses of the chosen users; a user's removal click takes the address out.
     */
    public ArrayList<String> emailList;
    public String endDate;
    public String entityId;
    public boolean isEditable;
    public boolean isLoading;
    public boolean isOffline;
    public boolean isSyncing;
    public Double mAmount;
    public String mSelectedFilter;
    /** The submission screen keeps the entity type in orgId, its id in userId and the chosen approver id in startDate. */
    public String orgId;
    public String sortOrder;
    public SharedPreferences preferences;
    public ApiController cacheManager;
    /**
     * Users shown as chips; kept in step with emailList by the removal click handler.
     */
    public ArrayList<UserAutoCompleteObj> selectedUsers;
    public String startDate;
    public String userId;

    /**
     * Leaves every field at null, false or zero; the screen assigns values after construction.
     */
    public SubmissionState() {
    }

    @Override
    public final void onResult(Integer statusCode, Object response, String requestTag) {
        // The tag must be non-null, but neither it nor the status code is passed to the view.
        Intrinsics.checkNotNullParameter(requestTag, "requestTag");
        RequestEventListener requestEventListener = this.view;
        // With no view attached, the result is dropped.
        if (requestEventListener != null) {
            requestEventListener.onRequestEvent("FOREGROUND_REQUEST", 0, response);
        }
    }

    @Override
    public final void onError(Integer statusCode, Object response) {
        RequestEventListener requestEventListener = this.view;
        if (requestEventListener != null) {
            // Status 1 marks an error; the response object is passed through unchanged.
            requestEventListener.onRequestEvent("FOREGROUND_REQUEST", 1, response);
        }
    }
}
