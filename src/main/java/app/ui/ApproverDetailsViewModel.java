package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import delegates.api.DelegateApi;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

/**
 * Holds the delegate API results for observers. The repository field is assigned by the caller,
 * not created here.
 */
public final class ApproverDetailsViewModel extends ViewModel {
    public final MutableLiveData<ResponseHolder> responseLiveData = new MutableLiveData<>();
    public final MutableLiveData<DelegateDetails> delegateLiveData = new MutableLiveData<>();
    /** True while a save runs. */
    public final MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    public DelegateApi delegateRepository;

    /**
     * Saves the delegate (a new one when it has no id yet): the chosen user, the access they get and
     * the day it ends. The saved delegate comes to delegateLiveData, a failure to responseLiveData.
     */
    public final void addDelegate(DelegateDetails details) {
        JSONObject json = new JSONObject();
        try {
            json.put("delegate_user_id", details.getDelegateUserId());
            json.put("access_type", details.getAccessType());
            json.put("end_date", details.getEndDate());
        } catch (JSONException e) {
            return;
        }
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("json", json.toString());
        progressLiveData.setValue(true);
        delegateRepository.requestDelegateDetails(Objects.toString(details.getDelegateAccessId(), ""), fields, new ViewModelCallbacks(this));
    }
}
