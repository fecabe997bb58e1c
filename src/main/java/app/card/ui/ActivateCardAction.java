/*
 * When invoked, sends the user to the enrollment screen and then closes the enrollment dialog. It
 * reads the stored user id from the "ServicePrefs" preferences and builds the destination path
 * from that id plus two "true" flags. It gives navigateUnlessCurrent both the bare route and the
 * filled path, then sends UserEnrollmentDialog(false) to the view model.
 */
package app.card.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

import viewmodel.CardEvent;
import card.ui.state.CardViewModel;

public final class ActivateCardAction implements st.a_2 {
	public final androidx.navigation.e_2 navController;
	public final Context context;

	public final CardViewModel viewModel;

    public ActivateCardAction(Context context, androidx.navigation.e_2 navController, CardViewModel cardViewModel) {
        this.navController = navController;
        this.context = context;
        this.viewModel = cardViewModel;
    }

	@Override
	public final Object a() {
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        Context context = this.context;
        tt.l_2.g(context, "$context");
        CardViewModel cardViewModel = this.viewModel;
        CardScreen destination = CardScreen.UserEnrollmentScreen.INSTANCE;
        String str = destination.route;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ServicePrefs", 0);
        String string = sharedPreferences.getString("user_id", "");
        // The fallback keeps buildPath from receiving null, so with no stored id the path is built
        // from an empty id.
        if (string == null) {
            string = "";
        }
        CardNavigationKt.navigateUnlessCurrent(navController, str, destination.buildPath(string, "true", "true"));
        // The dialog is closed only after navigation has been requested, so the two steps always
        // run in this order.
        cardViewModel.onEvent(new CardEvent.UserEnrollmentDialog(false));
        return dt.u_2.a;
    }
}
