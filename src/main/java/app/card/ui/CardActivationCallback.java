package app.card.ui;

import android.content.Context;
import android.widget.Toast;

public final class CardActivationCallback extends com.zoho.accounts.zohoaccounts.z1_2 {
    public final Context context;
    public final ActivationAction action;

    public CardActivationCallback(Context context, ActivationAction action) {
        super();
        this.context = context;
        this.action = action;
    }

    @Override
    public final void f(com.zoho.accounts.zohoaccounts.y1_2 result) {}

    @Override
    public final void g(com.zoho.accounts.zohoaccounts.x0_2 error) {
        String message = "Error: " + error;
        Toast.makeText(context, message, 0).show();
        action.invoke();
    }

    @Override
    public final void h() {}
}
