package app.ui;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

import delegates.api.DelegateApi;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

/**
 * A bare holder; the callback pushes data into these fields, and dataSource is assigned from outside.
 */
public final class DelegateDetailViewModel extends ViewModel{

    public DelegateApi dataSource;
    public final MutableLiveData<ResponseHolder> responseData = new MutableLiveData<>();
    public final MutableLiveData<DelegateDetails> delegateDetailsData = new MutableLiveData<>();

    /**
     * Saves the out-of-office approver (a new one when it has no id yet): the chosen user and the
     * days they approve from and to. The saved approver comes to delegateDetailsData, a failure to
     * responseData.
     */
    public final void saveDelegate(DelegateDetails details) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "out_of_office");
            json.put("delegate_user_id", details.getDelegateUserId());
            json.put("start_date", details.getStartDate());
            json.put("end_date", details.getEndDate());
        } catch (JSONException e) {
            return;
        }
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("json", json.toString());
        dataSource.requestDelegateDetails(Objects.toString(details.getDelegateAccessId(), ""), fields, new DelegateApi.DelegateDetailsCallback() {
            @Override
            public void onDelegateDetails(DelegateDetails saved) {
                delegateDetailsData.setValue(saved);
            }

            @Override
            public void onResponse(ResponseHolder responseHolder) {
                responseData.setValue(responseHolder);
            }
        });
    }
}
