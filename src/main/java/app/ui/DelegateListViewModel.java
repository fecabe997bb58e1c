/*
 * Holds the delegate list, the last API response and an error message as LiveData for a list of
 * delegates. mDS must be assigned before start(), which registers with it a TravelDetailsCallback
 * bound to this model.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import delegates.api.DelegateApi;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

public final class DelegateListViewModel extends ViewModel {

    public final MutableLiveData<ArrayList<DelegateDetails>> delegateList;
    public final MutableLiveData<String> errorMessage;
    public DelegateApi mDS;
    public final MutableLiveData<ResponseHolder> responseData;

    public DelegateListViewModel() {
        // The list starts as an explicit null, so observers see null until data arrives.
        this.delegateList = new MutableLiveData<ArrayList<DelegateDetails>>(null);
        this.responseData = new MutableLiveData<ResponseHolder>();
        this.errorMessage = new MutableLiveData<String>();
    }

    public final void start() {
        final DelegateApi mds = this.mDS;
        if (mds != null) {
            mds.registerCallback(new TravelDetailsCallback(this));
            return;
        }
        // An unassigned mDS makes start() throw UninitializedPropertyAccessException and register
        // nothing.
        Intrinsics.throwUninitializedPropertyAccessException("mDS");
        throw null;
    }
}
