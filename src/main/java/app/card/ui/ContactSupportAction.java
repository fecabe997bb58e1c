/*
 * Starts a SENDTO intent to the address in the ze_zoho_cards_support_email string resource, then
 * sends DeleteContactSupportDialog(false) to the CardViewModel.
 */
package app.card.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

public final class ContactSupportAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final CardViewModel viewModel;

    public ContactSupportAction(Context context, CardViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        tt.l_2.g(context, "$context");
        CardViewModel cardViewModel = this.viewModel;
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A mailto: URI with SENDTO lets Android offer only apps that handle that scheme; the
        // resource text is appended right after the scheme.
        intent.setData(Uri.parse("mailto:" + context.getString(com.zoho.expense.R.string.ze_zoho_cards_support_email)));
        // This throws when no activity handles SENDTO; the dialog is still closed below.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app available; nothing to open.
        }
        // Any exception from startActivity other than ActivityNotFoundException propagates and
        // skips this event.
        cardViewModel.onEvent(new CardUpdateEffect.DeleteContactSupportDialog(false));
        return kotlin.Unit.INSTANCE;
    }
}
