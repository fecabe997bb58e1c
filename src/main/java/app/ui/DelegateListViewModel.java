package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import delegates.api.DelegateApi;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

/**
 * Holds the delegate list, the raw response and an error message for observers; the list starts as
 * null, not empty.
 */
public final class DelegateListViewModel extends ViewModel {

    public final z_2<ArrayList<DelegateDetails>> delegateList;
    public final z_2<String> errorMessage;
    public DelegateApi mDS;
    public final z_2<ResponseHolder> responseData;

    public DelegateListViewModel() {
        this.delegateList = new z_2<ArrayList<DelegateDetails>>(null);
        this.responseData = new z_2<ResponseHolder>();
        this.errorMessage = new z_2<String>();
    }

    /**
     * Precondition: mDS must be assigned before start, otherwise this throws.
     */
    public final void start() {
        final DelegateApi mds = this.mDS;
        if (mds != null) {
            mds.registerCallback(new TravelDetailsCallback(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDS");
        throw null;
    }
}
