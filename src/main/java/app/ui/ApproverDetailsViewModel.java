package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
    public DelegateApi delegateRepository;
}
