/*
 * Token callback that acts only when the fetch fails. It shows the error in a short toast and then
 * runs the given action, while completion and start are ignored.
 */
package app.card.ui;

import android.content.Context;
import android.widget.Toast;

public final class CardActivationCallback extends com.zoho.accounts.zohoaccounts.IAMTokenCallback {
    public final Context context;
    public final ActivationAction action;

    public CardActivationCallback(Context context, ActivationAction action) {
        super();
        this.context = context;
        this.action = action;
    }

    @Override
    public final void onTokenFetchComplete(com.zoho.accounts.zohoaccounts.IAMToken result) {}

    @Override
    public final void onTokenFetchFailed(com.zoho.accounts.zohoaccounts.IAMErrorCodes error) {
        String message = "Error: " + error;
        // Duration 0 is Toast.LENGTH_SHORT, and the action runs after the toast is shown, on every
        // failure.
        Toast.makeText(context, message, 0).show();
        action.invoke();
    }

    @Override
    public final void onTokenFetchInitiated() {}
}
