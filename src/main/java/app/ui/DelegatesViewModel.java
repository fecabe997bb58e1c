/*
 * Holds LiveData for the delegate list, API responses and an error message. These are filled by
 * the DelegatesCallback that start() registers on dataSource.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import delegates.api.DelegateApi;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

public final class DelegatesViewModel extends ViewModel {

    /**
     * Must be assigned before start() is called; a null source makes start() throw, reported under
     * the name mDS.
     */
    public DelegateApi dataSource;
    /**
     * Starts as null and stays so until a travel-details result is posted.
     */
    public final MutableLiveData<ArrayList<DelegateDetails>> delegates = new MutableLiveData<>(null);
    public final MutableLiveData<ResponseHolder> response = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final void start() {
        DelegateApi delegateApi = dataSource;
        if (delegateApi != null) {
            DelegatesCallback callback = new DelegatesCallback(this);
            delegateApi.registerCallback(callback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDS");
            throw null;
        }
    }
}
