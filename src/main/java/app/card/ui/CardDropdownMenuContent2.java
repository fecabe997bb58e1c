/*
 * Fills the card dropdown menu. A "view transactions" item is always added. A red "terminate card"
 * item is added only when the card's status is not "terminated". Both items are drawn by
 * CardScreensKt.actionItem. The view item is wired to ViewTransactionsAction, and the terminate
 * item to NavigationActionTask(1, viewModel, menuExpanded). Each handler gets the menuExpanded
 * state that CardActionButtonContent uses to show the menu.
 */
package app.card.ui;

import app.mileage.ui.NavigationActionTask;

import android.content.Context;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import card.ui.state.CardViewModel;

public final class CardDropdownMenuContent2 implements st.q_2 {
	public final CardDetails cardDetails;
	public final Context context;

	public final CardViewModel viewModel;
	public final androidx.navigation.e_2 navController;

	public final y2.l1_2<Boolean> menuExpanded;

    public CardDropdownMenuContent2(Context context, androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel cardViewModel, y2.l1_2 mutableState) {
        this.cardDetails = cardDetails;
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
        this.menuExpanded = mutableState;
    }

	@Override
	public final Object l(Object obj, Object obj2, Object obj3) {
        h2.q_2 scope = (h2.q_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(scope, "$this$DropdownMenu");
        // The items are rebuilt unless the masked flags equal 16 and composer.r() is true;
        // otherwise only composer.v() runs.
        if ((intValue & 81) != 16 || !composer.r()) {
            t3.b_2 arrowIcon = k4.d_2.a(R.drawable.ic_double_arrow, composer);
            String arrowDescription = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_transaction_icon, composer);
            String viewLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_view_transactions, composer);
            CardViewModel cardViewModel = this.viewModel;
            // This item passes defaults 8, which is the bit for the fourth parameter, color. The
            // terminate item below passes 0 together with an explicit red color.
            CardScreensKt.actionItem(arrowIcon, arrowDescription, viewLabel, 0L, new ViewTransactionsAction(this.context, this.navController, this.cardDetails, cardViewModel, this.menuExpanded), composer, 8, 8);
            // The terminate entry is left out for a card whose status is "terminated", so the menu
            // then holds a single item.
            if (!tt.l_2.b(this.cardDetails.getStatus(), "terminated")) {
                t3.b_2 terminateIcon = k4.d_2.a(R.drawable.ic_terminate, composer);
                String terminateDescription = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_terminate_icon, composer);
                String terminateLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_terminate_card, composer);
                CardScreensKt.actionItem(terminateIcon, terminateDescription, terminateLabel, k4.b_2.a(R.color.red_label, composer), new NavigationActionTask(1, cardViewModel, this.menuExpanded), composer, 8, 0);
            }
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
