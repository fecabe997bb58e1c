package app.expense.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Forwards a success result to the wrapped {@link PlaceDetailsCallback}.
 */
public final class ResultForwarder implements OnSuccessListener {
    public final Object delegate;

    public ResultForwarder(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate must be a PlaceDetailsCallback, or this cast throws.
     */
    @Override
    public void onSuccess(Object result) {
        ((PlaceDetailsCallback) delegate).invoke(result);
    }
}
