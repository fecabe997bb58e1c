/*
 * Routes a single click handler to one of nine screen actions, chosen by the caseId given at
 * construction, with target as the screen object the chosen branch casts and works on. Most
 * branches first check connectivity or a presenter field, then start an activity, queue a request
 * through RequestSender.RequestDefaults, or delete local rows and close the screen. Presenter and
 * binding fields such as mPstr and mBinding must already be set when the click arrives, because a
 * null one ends the branch in an exception. Every throwable raised inside a branch leaves onClick
 * unchecked through sneakyThrow.
 */
package app.listeners2;

import activities.ListActivity;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.AddLineItems;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.CropImageActivity;
import activities.trip.create.CreateTripsActivity;
import activities.trip.detail.TripDetailsActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.binding.CommonSubmissionBinding;
import app.expense.listeners.ExpenseDetailsPresenter;
import app.gps.DashboardFragment;
import app.listeners.TextHelpers;
import app.network2.RequestSender;
import app.purchaserequest.listeners.PurchaseRequestPresenter;
import app.ui3.AppUtils;
import app.ui3.ZennonixTracker;
import database.ExpenseDatabaseHelper;
import listeners.ExpenseRecord;
import api.ApiController;
import submission.SubmissionState;
import requests.RequestOptions;

import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import model.purchaserequest.PurchaseRequest;
import model.trips.tripDetails.TripDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.Settings;

import app.kotlin.l_2;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 7 each pick a named screen type, and any other
     * value treats target as a DashboardFragment.
     */
    public final int caseId;

    /**
     * Screen object the branch acts on. Its runtime type must match caseId, for example an
     * ExpenseDetailsActivity for 1 or a TripDetailsActivity for 7, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener2(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // JSONObject.put declares a checked JSONException; any throwable is rethrown unchecked
        try {
            // Fallback for null strings. Case 2 reassigns it on some paths, so each later use
            // reads whatever it holds at that point rather than always an empty string.
            String emptyString = "";
            // Shared by case 1 for the offline reference and by case 7 for the trip id. It stays
            // null when the expense record or the trip details are missing.
            String refId = null;
            Object obj = this.target;
            switch (this.caseId) {
                case 0:
                    int defaultValue = Settings.DEFAULT_VALUE;
                    Settings settings = (Settings) obj;
                    l_2.g(settings, "this$0");
                    // The list screen opens only when a connection is present. Offline, the user
                    // gets a short toast and no activity is started.
                    if (ExpenseUtil.isNetworkConnected(settings)) {
                        Intent intent = new Intent(settings, (Class<?>) ListActivity.class);
                        intent.putExtra("entity", 72);
                        settings.startActivity(intent);
                        return;
                    }
                    Toast.makeText(settings, settings.getResources().getString(R.string.need_internet_perform_action), 0).show();
                    return;
                case 1:
                    int defaultFlag = ExpenseDetailsActivity.DEFAULT_FLAG;
                    ExpenseDetailsActivity expenseDetailsActivity = (ExpenseDetailsActivity) obj;
                    l_2.g(expenseDetailsActivity, "this$0");
                    // Any open error dialog is closed first, so it is gone whichever deletion path
                    // follows, including the paths that do nothing.
                    androidx.appcompat.app.AlertDialog alertDialog = expenseDetailsActivity.errorDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    ExpenseDetailsPresenter expenseDetailsPresenter = expenseDetailsActivity.mPstr;
                    if (expenseDetailsPresenter == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    ExpenseRecord expenseRecord = expenseDetailsPresenter.expenseDetails;
                    // A non-empty expenseId sends a delete request to the server. An empty or
                    // missing one falls through to the local clean-up keyed by offlineRefId below.
                    if (!TextUtils.isEmpty(expenseRecord == null ? null : expenseRecord.expenseId)) {
                        if (ExpenseUtil.isNetworkConnected(expenseDetailsActivity)) {
                            ExpenseDetailsPresenter expenseDetailsPresenter2 = expenseDetailsActivity.mPstr;
                            if (expenseDetailsPresenter2 == null) {
                                l_2.m("mPstr");
                                throw null;
                            }
                            HashMap map = new HashMap();
                            ExpenseRecord expenseRecord2 = expenseDetailsPresenter2.expenseDetails;
                            // The isEmpty check above already proved the record and its expenseId
                            // present. The id is therefore sent both as the entity_id form value
                            // and as the request id string.
                            l_2.d(expenseRecord2);
                            map.put("entity_id", String.valueOf(expenseRecord2.expenseId));
                            ExpenseRecord expenseRecord3 = expenseDetailsPresenter2.expenseDetails;
                            String strValueOf = String.valueOf(expenseRecord3 != null ? expenseRecord3.expenseId : null);
                            RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.HIGH;
                            // The delete is queued as a foreground, high-priority request with
                            // code 8 and tag 420. The method returns at once without waiting for a
                            // reply, right after making the content visible.
                            RequestSender.RequestDefaults.submitDeleteWithDefaults(expenseDetailsPresenter2.requestManager, 8, strValueOf, null, "FOREGROUND_REQUEST", requestPriority, null, map, null, 420);
                            expenseDetailsActivity.setContentVisible(true);
                            return;
                        }
                        // With a server id but no connection, only a toast is shown. Nothing is
                        // deleted, locally or remotely.
                        Toast.makeText(expenseDetailsActivity, expenseDetailsActivity.requireResources().getString(R.string.zohoinvoice_android_common_networkErrorTitle), 0).show();
                        return;
                    }
                    ExpenseDetailsPresenter expenseDetailsPresenter3 = expenseDetailsActivity.mPstr;
                    if (expenseDetailsPresenter3 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    ExpenseRecord expenseRecord4 = expenseDetailsPresenter3.expenseDetails;
                    // With neither id set there is nothing to delete, so the click ends here after
                    // closing the error dialog.
                    if (TextUtils.isEmpty(expenseRecord4 == null ? null : expenseRecord4.offlineRefId)) {
                        return;
                    }
                    ExpenseDetailsPresenter expenseDetailsPresenter4 = expenseDetailsActivity.mPstr;
                    if (expenseDetailsPresenter4 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    ExpenseRecord expenseRecord5 = expenseDetailsPresenter4.expenseDetails;
                    String strValueOf2 = String.valueOf(expenseRecord5 == null ? null : expenseRecord5.offlineRefId);
                    ExpenseDatabaseHelper expenseDatabaseHelper = expenseDetailsPresenter4.dbHelper;
                    // The same offlineRefId string is used to remove rows under entity types 1,
                    // 151, 149 and 1002, then by type 186. The check above guarantees the id is
                    // non-empty on this path.
                    expenseDatabaseHelper.deleteEntityRows(strValueOf2, 1, false, true);
                    ExpenseRecord expenseRecord6 = expenseDetailsPresenter4.expenseDetails;
                    expenseDatabaseHelper.deleteEntityRows(String.valueOf(expenseRecord6 == null ? null : expenseRecord6.offlineRefId), 151, false, true);
                    ExpenseRecord expenseRecord7 = expenseDetailsPresenter4.expenseDetails;
                    expenseDatabaseHelper.deleteEntityRows(String.valueOf(expenseRecord7 == null ? null : expenseRecord7.offlineRefId), 149, false, true);
                    ExpenseRecord expenseRecord8 = expenseDetailsPresenter4.expenseDetails;
                    expenseDatabaseHelper.deleteEntityRows(String.valueOf(expenseRecord8 == null ? null : expenseRecord8.offlineRefId), 1002, false, true);
                    ExpenseRecord expenseRecord9 = expenseDetailsPresenter4.expenseDetails;
                    if (expenseRecord9 != null) {
                        refId = expenseRecord9.offlineRefId;
                    }
                    expenseDatabaseHelper.deleteEntityByType(186, String.valueOf(refId));
                    // Only local rows are touched on this path, with no network request. The
                    // screen is then told of the deletion and closed.
                    expenseDetailsActivity.onExpenseDeleted(true);
                    expenseDetailsActivity.finish();
                    return;
                case 2:
                    int defaultResultCode = CommonSubmissionActivity.DEFAULT_RESULT_CODE;
                    CommonSubmissionActivity commonSubmissionActivity = (CommonSubmissionActivity) obj;
                    l_2.g(commonSubmissionActivity, "this$0");
                    SubmissionState submissionState = commonSubmissionActivity.mPstr;
                    if (submissionState == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    // A true isLoading value takes the save-comment flow, which sends the input
                    // text as comments. A false value takes the submit flow further down.
                    if (submissionState.isLoading) {
                        CommonSubmissionBinding expenseFormBinding3 = commonSubmissionActivity.mBinding;
                        if (expenseFormBinding3 == null) {
                            l_2.m("mBinding");
                            throw null;
                        }
                        // The input text is stored in sortOrder before validation, so the
                        // presenter holds it even when the check below rejects it.
                        submissionState.sortOrder = expenseFormBinding3.inputField.getText().toString();
                        SubmissionState submissionState2 = commonSubmissionActivity.mPstr;
                        if (submissionState2 == null) {
                            l_2.m("mPstr");
                            throw null;
                        }
                        String str = submissionState2.sortOrder;
                        // Text that is null, empty or only whitespace, for example three spaces,
                        // puts an error on the input field and focuses it. The branch then
                        // returns, so no request is sent.
                        if (TextUtils.isEmpty(str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null)) {
                            try {
                                CommonSubmissionBinding expenseFormBinding32 = commonSubmissionActivity.mBinding;
                                if (expenseFormBinding32 == null) {
                                    l_2.m("mBinding");
                                    throw null;
                                }
                                expenseFormBinding32.inputField.setError(commonSubmissionActivity.requireResources().getString(R.string.ze_expense_error_notes));
                                CommonSubmissionBinding expenseFormBinding33 = commonSubmissionActivity.mBinding;
                                if (expenseFormBinding33 != null) {
                                    expenseFormBinding33.inputField.requestFocusFromTouch();
                                    return;
                                } else {
                                    l_2.m("mBinding");
                                    throw null;
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The event is tracked and a progress dialog is shown before the request
                        // is built, so both happen even when the request later fails.
                        ZennonixTracker.trackEvent("on_save_click", "adhoc_approval_screen");
                        commonSubmissionActivity.loadingDialog = DialogHelper.showProgressDialog(commonSubmissionActivity);
                        SubmissionState submissionState3 = commonSubmissionActivity.mPstr;
                        if (submissionState3 == null) {
                            l_2.m("mPstr");
                            throw null;
                        }
                        HashMap map2 = new HashMap();
                        HashMap map3 = new HashMap();
                        // Presenter fields are sent under different names: orgId as entity_type,
                        // userId as entity_id, startDate as approver_id, and isEditable as
                        // is_before_current_approver, written as "true" or "false".
                        map3.put("entity_type", submissionState3.orgId);
                        map3.put("entity_id", submissionState3.userId);
                        String str2 = submissionState3.sortOrder;
                        if (str2 != null) {
                            emptyString = str2;
                        }
                        map3.put("comments", emptyString);
                        map3.put("approver_id", submissionState3.startDate);
                        map3.put("is_before_current_approver", String.valueOf(submissionState3.isEditable));
                        map2.put("form_data", map3);
                        // Queued with code 272, no id and no query suffix, immediate priority and
                        // tag 422. The form map travels nested under the form_data key.
                        RequestSender.RequestDefaults.submitCreateWithDefaults(submissionState3.cacheManager, 272, null, null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, null, map2, null, 422);
                        return;
                    }
                    ZennonixTracker.trackEvent("on_submit_click", "SUBMISSION_SCREEN");
                    commonSubmissionActivity.loadingDialog = DialogHelper.showProgressDialog(commonSubmissionActivity);
                    SubmissionState submissionState4 = commonSubmissionActivity.mPstr;
                    if (submissionState4 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    if (submissionState4.isOffline) {
                        // Offline submissions never send an approver, because the emptied
                        // approver id (startDate) skips the approver_id parameter below.
                        submissionState4.startDate = "";
                    }
                    HashMap map4 = new HashMap();
                    // The cc list is added only when it is non-empty, as one JSON string under the
                    // json key. A list of two ids gives {"cc_mail_ids":["first","second"]}.
                    ArrayList<String> arrayList = submissionState4.emailList;
                    if (arrayList.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cc_mail_ids", new JSONArray(arrayList));
                        map4.put("json", jsonObject.toString());
                    }
                    Integer num = submissionState4.count;
                    // A count of exactly 273 sends an update. Any other value, or a null count,
                    // sends a create. A null count becomes request code 0, so a null count leads
                    // to a create with code 0.
                    if (num == null || num.intValue() != 273) {
                        Integer num2 = submissionState4.count;
                        int iIntValue = num2 != null ? num2.intValue() : 0;
                        String str3 = submissionState4.userId;
                        if (str3 == null) {
                            str3 = emptyString;
                        }
                        // An empty startDate gives an empty suffix. Otherwise
                        // AppUtils.appendUrlEncodedJson builds the suffix from the "&approver_id="
                        // prefix and the approver id.
                        String strAppendUrlEncodedJson = TextUtils.isEmpty(submissionState4.startDate) ? emptyString : AppUtils.appendUrlEncodedJson("&approver_id=", submissionState4.startDate);
                        l_2.d(strAppendUrlEncodedJson);
                        // The create uses userId as the id, or an empty string when it is null. It
                        // carries tag 416 and map4, which stays empty when there is no cc list.
                        RequestSender.RequestDefaults.submitCreateWithDefaults(submissionState4.cacheManager, iIntValue, str3, strAppendUrlEncodedJson, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, null, map4, null, 416);
                    } else {
                        Integer num3 = submissionState4.count;
                        int iIntValue2 = num3 != null ? num3.intValue() : 0;
                        String str4 = submissionState4.userId;
                        if (str4 == null) {
                            str4 = emptyString;
                        }
                        String strAppendUrlEncodedJson2 = TextUtils.isEmpty(submissionState4.startDate) ? emptyString : AppUtils.appendUrlEncodedJson("&approver_id=", submissionState4.startDate);
                        l_2.d(strAppendUrlEncodedJson2);
                        // emptyString takes orgId only after str4 and the approver suffix have
                        // used it as their fallback. Those two therefore still fall back to an
                        // empty string, not to orgId.
                        String str5 = submissionState4.orgId;
                        if (str5 != null) {
                            emptyString = str5;
                        }
                        // The update passes no form map. orgId, or an empty string when it is
                        // null, goes in the ninth argument, and the update carries tag 352.
                        RequestSender.RequestDefaults.submitUpdateWithDefaults(submissionState4.cacheManager, iIntValue2, str4, strAppendUrlEncodedJson2, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, null, null, emptyString, 352);
                        return;
                    }
                    return;
                case 3:
                    int zero = AddLineItems.ZERO;
                    AddLineItems addLineItems = (AddLineItems) obj;
                    l_2.g(addLineItems, "this$0");
                    // Clears the form on the same AddLineItems screen. Nothing else happens on
                    // this click.
                    addLineItems.resetReportForm();
                    return;
                case 4:
                    int defaultRequestCode = PurchaseRequestDetailsActivity.DEFAULT_REQUEST_CODE;
                    PurchaseRequestDetailsActivity purchaseRequestDetailsActivity = (PurchaseRequestDetailsActivity) obj;
                    l_2.g(purchaseRequestDetailsActivity, "this$0");
                    // The bottom sheet is collapsed and the event tracked before the submission
                    // screen is prepared.
                    purchaseRequestDetailsActivity.collapseBottomSheet();
                    ZennonixTracker.trackEvent("from_pr", "SUBMISSION_SCREEN");
                    Intent intent2 = new Intent(purchaseRequestDetailsActivity, (Class<?>) CommonSubmissionActivity.class);
                    PurchaseRequestPresenter purchaseRequestPresenter = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    intent2.putExtra("is_customapproval_enabled", l_2.b(purchaseRequestPresenter.approvalType, "custom"));
                    intent2.putExtra("entity", "purchase_request");
                    PurchaseRequestPresenter purchaseRequestPresenter2 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter2 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    // The entity id, the approver's id, name, email and photo URL, and the user
                    // object are copied from the presenter as extras. Each read goes through the
                    // same mPstr null check.
                    intent2.putExtra("entity_id", purchaseRequestPresenter2.getEntityId());
                    PurchaseRequestPresenter purchaseRequestPresenter3 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter3 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    intent2.putExtra("approver_id", purchaseRequestPresenter3.approverId);
                    PurchaseRequestPresenter purchaseRequestPresenter4 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter4 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    intent2.putExtra("approver_name", purchaseRequestPresenter4.approverName);
                    PurchaseRequestPresenter purchaseRequestPresenter5 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter5 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    intent2.putExtra("approver_email", purchaseRequestPresenter5.approverEmail);
                    PurchaseRequestPresenter purchaseRequestPresenter6 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter6 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    intent2.putExtra("approver_Photo_Url", purchaseRequestPresenter6.approverPhotoUrl);
                    PurchaseRequestPresenter purchaseRequestPresenter7 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter7 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    intent2.putExtra("user_details", purchaseRequestPresenter7.user);
                    PurchaseRequestPresenter purchaseRequestPresenter8 = purchaseRequestDetailsActivity.mPstr;
                    if (purchaseRequestPresenter8 == null) {
                        l_2.m("mPstr");
                        throw null;
                    }
                    PurchaseRequest purchaseRequest = purchaseRequestPresenter8.purchaseRequest;
                    // totalAmount is put as null when no purchaseRequest is loaded.
                    intent2.putExtra("totalAmount", purchaseRequest != null ? purchaseRequest.getTotal() : null);
                    // The screen is launched through resultLauncher rather than startActivity, so
                    // the result of the submission screen returns to the callback this activity
                    // registered.
                    purchaseRequestDetailsActivity.resultLauncher.launch(intent2);
                    return;
                case 5:
                    int defaultState = CropImageActivity.DEFAULT_STATE;
                    CropImageActivity cropImageActivity = (CropImageActivity) obj;
                    l_2.g(cropImageActivity, "this$0");
                    // Cases 5 and 6 behave alike: any open error dialog is closed, then the screen
                    // finishes.
                    androidx.appcompat.app.AlertDialog alertDialog2 = cropImageActivity.errorDialog;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    cropImageActivity.finish();
                    return;
                case 6:
                    int defaultItemType = CreateTripsActivity.DEFAULT_ITEM_TYPE;
                    CreateTripsActivity createTripsActivity = (CreateTripsActivity) obj;
                    l_2.g(createTripsActivity, "this$0");
                    androidx.appcompat.app.AlertDialog alertDialog3 = createTripsActivity.errorDialog;
                    if (alertDialog3 != null) {
                        alertDialog3.dismiss();
                    }
                    createTripsActivity.finish();
                    return;
                case 7:
                    int defaultFlags = TripDetailsActivity.DEFAULT_FLAGS;
                    TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) obj;
                    l_2.g(tripDetailsActivity, "this$0");
                    // The bottom sheet is collapsed even when offline. The network check then
                    // chooses between queuing the request and showing a toast.
                    tripDetailsActivity.collapseBottomSheet();
                    if (ExpenseUtil.isNetworkConnected(tripDetailsActivity)) {
                        androidx.appcompat.app.AlertDialog alertDialog4 = tripDetailsActivity.errorDialog;
                        if (alertDialog4 != null) {
                            alertDialog4.dismiss();
                        }
                        ApiController apiController = tripDetailsActivity.getApiController();
                        // The clicked view's tag supplies the request id, so the view must carry a
                        // non-null tag. A null tag makes toString throw NullPointerException.
                        String string = view.getTag().toString();
                        TripDetails tripDetails2 = tripDetailsActivity.tripDetails;
                        if (tripDetails2 != null) {
                            refId = tripDetails2.getTripId();
                        }
                        // The trip id goes in the query suffix as entity_ids. Without tripDetails,
                        // refId stays null and is passed to TextHelpers.concat as null. The
                        // request uses code 197, high priority and tag 480.
                        RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 197, string, TextHelpers.concat("&entity_ids=", refId), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, null, null, 480);
                        // Progress is shown after the request is queued, and the method returns
                        // without waiting for a reply.
                        tripDetailsActivity.setProgressVisible(true);
                        return;
                    }
                    Toast.makeText(tripDetailsActivity, tripDetailsActivity.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                    return;
                default:
                    // Every caseId outside 0 to 7 lands here, so target must be a
                    // DashboardFragment.
                    DashboardFragment dashboardFragment = (DashboardFragment) obj;
                    l_2.g(dashboardFragment, "this$0");
                    dashboardFragment.openQuickGps();
                    return;
            }
        } catch (Throwable throwable) {
            // The throw is never reached because sneakyThrow throws itself. It only lets the
            // compiler see that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * At the call, T is inferred as RuntimeException, so the unchecked cast lets a checked
     * exception leave onClick without a throws clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
