/*
 * Composable body for the card's overflow button that shows its dropdown menu. The menuExpanded
 * state decides whether the menu is open. The menu is shifted by the 8dp dimension, negated for
 * the first coordinate, and gets a dismiss action that is kept in the composer's slot rather than
 * rebuilt on each pass. The menu items come from CardDropdownMenuContent2, which receives the same
 * menuExpanded state, context, nav controller, card and view model, so both the menu and its items
 * work from one shared value.
 */
package app.card.ui;

import android.content.Context;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import helpers.SetStateAction;

import card.ui.state.CardViewModel;

public final class CardActionButtonContent implements st.p_2 {
	public final y2.l1_2<Boolean> menuExpanded;
	public final CardDetails cardDetails;

	public final Context context;
	public final CardViewModel viewModel;

	public final androidx.navigation.e_2 navController;

    public CardActionButtonContent(Context context, androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel cardViewModel, y2.l1_2 mutableState) {
        this.menuExpanded = mutableState;
        this.cardDetails = cardDetails;
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
    }

	@Override
	public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // The body runs unless the low flag bits equal 2 and composer.r() is true; in that case
        // only composer.v() is called.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            y2.j3_2 state = this.menuExpanded;
            boolean expanded = (Boolean) state.getValue();
            // The same dimension resource is read twice: once negated for the first coordinate and
            // once as is for the second.
            long offset = et.h0_2.a(-a4.s_2.f(R.dimen.zf_size_8dp, composer), a4.s_2.f(R.dimen.zf_size_8dp, composer));
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.c_2.b(androidx.compose.ui.g_2.a_2.r, ((u2.f2) composer.y(u2.g2_2.a_5)).p, q3.w1_2.a);
            // The dismiss action is created once and remembered across recompositions.
            composer.J(940262349);
            Object remembered = composer.f();
            if (remembered == y2.j_2.a_2.a) {
                // The action receives the same state object that drives expanded, so it acts on
                // the flag the menu reads.
                remembered = new SetStateAction(6, state);
                composer.B(remembered);
            }
            st.a_2 onDismissRequest = (st.a_2) remembered;
            composer.A();
            // Passing menuExpanded into the item content lets the items share the state that
            // controls whether this menu is shown.
            u2.e0_2.a(expanded, onDismissRequest, modifier, offset, null, null, g3.d_2.c(2140042259, new CardDropdownMenuContent2(this.context, this.navController, this.cardDetails, this.viewModel, this.menuExpanded), composer), composer, 1572912, 48);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
