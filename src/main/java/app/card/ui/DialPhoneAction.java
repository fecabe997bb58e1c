/*
 * When invoked, sends ContactSupportSheet(false) to the view model and then opens the phone dialer
 * filled with the captured number.
 */
package app.card.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialPhoneAction implements Function0 {
    public final CardViewModel cardViewModel;
    public final Context context;
    public final String mobileNo;

    public DialPhoneAction(CardViewModel cardViewModel, Context context, String mobileNo) {
        this.cardViewModel = cardViewModel;
        this.context = context;
        this.mobileNo = mobileNo;
    }

    @Override
    public final Object invoke() {
        CardViewModel cardViewModel = this.cardViewModel;
        Context context = this.context;
        String mobileNo = this.mobileNo;
        cardViewModel.onEvent(new CardUpdateEffect.ContactSupportSheet(false));
        Intent intent = new Intent("android.intent.action.DIAL");
        // The number is appended without any encoding, so "123" becomes tel:123. A null mobileNo
        // makes concat throw a NullPointerException.
        intent.setData(Uri.parse("tel:".concat(mobileNo)));
        // ACTION_DIAL opens the dialer without placing the call. If no activity handles the
        // intent, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
