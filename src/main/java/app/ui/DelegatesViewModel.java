package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import delegates.api.DelegateApi;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

/**
 * Holds delegate list state; dataSource must be assigned before start() is called.
 */
public final class DelegatesViewModel extends ViewModel {

    public DelegateApi dataSource;
    /**
     * Delegates start as an explicit null, letting observers distinguish "not loaded yet" from an
     * empty list.
     */
    public final z_2<ArrayList<DelegateDetails>> delegates = new z_2<>(null);
    public final z_2<ResponseHolder> response = new z_2<>();
    public final z_2<String> errorMessage = new z_2<>();

    /**
     * Registers a new callback on every call, so calling start repeatedly registers several
     * callbacks.
     */
    public final void start() {
        DelegateApi delegateApi = dataSource;
        if (delegateApi != null) {
            DelegatesCallback callback = new DelegatesCallback(this);
            delegateApi.registerCallback(callback);
        } else {
            // Throws when dataSource was never assigned; the throw null after it is unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("mDS");
            throw null;
        }
    }
}
