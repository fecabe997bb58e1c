/*
 * Adapts a Play services task success callback to PlaceResponseCallback. The untyped result is
 * passed on as is, and the returned Unit is discarded.
 */
package app.expense.listeners2;

/**
 * Forwards a successful place fetch to {@link PlaceResponseCallback}.
 */
public final class PlaceResponseListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final PlaceResponseCallback callback;

    public PlaceResponseListener(PlaceResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object response) {
        callback.invoke(response);
    }
}
