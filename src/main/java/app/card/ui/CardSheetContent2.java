/*
 * Draws a card's menu whose open state lives in a shared MutableState. The expanded flag is read
 * from that state, and a dismiss action kept across recompositions is bound to it. The menu
 * content, CardMenuContent2, receives the same state together with the navigation controller, card
 * details and view model.
 */
package app.card.ui;

import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CardSheetContent2 implements Function2<Composer, Integer, dt.Unit> {
    public final MutableState<Boolean> menuExpanded;
    public final CardDetails cardDetails;
    public final androidx.navigation.e_2 navController;
    public final CardViewModel viewModel;

    public CardSheetContent2(androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel viewModel, MutableState<Boolean> menuExpanded) {
        this.menuExpanded = menuExpanded;
        this.cardDetails = cardDetails;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override // st.Function2
    public final dt.Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        if ((num.intValue() & 11) == 2 && composer2.r()) {
            composer2.v();
        } else {
            MutableState<Boolean> mutableState = this.menuExpanded;
            boolean expanded = mutableState.getValue().booleanValue();
            // The offset is built from the 8dp dimension, negated for the first value and positive
            // for the second.
            long offset = et.h0_2.a(-a4.s_2.f(R.dimen.zf_size_8dp, composer2), a4.s_2.f(R.dimen.zf_size_8dp, composer2));
            // The background color comes from field p of the value read for u2.g2_2.a_5 in the
            // current composition.
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.c_2.b(androidx.compose.ui.g_2.a_2.r, ((u2.f2) composer2.y(u2.g2_2.a_5)).p, q3.w1_2.a);
            composer2.J(911689403);
            // The dismiss action is remembered so it is created only once per composition slot
            Object dismissAction = composer2.f();
            // Only when f() returns Composer.a_2.a is a new f.o1_2 bound to the menu state built
            // and stored with B; otherwise the stored action is reused.
            if (dismissAction == Composer.a_2.a) {
                dismissAction = new f.o1_2(1, mutableState);
                composer2.B(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer2.A();
            CardViewModel viewModel = this.viewModel;
            CardDetails cardDetails = this.cardDetails;
            androidx.navigation.e_2 navController = this.navController;
            u2.e0_2.a(expanded, onDismiss, modifier, offset, null, null, g3.d_2.c(-1731472233, new CardMenuContent2(navController, cardDetails, viewModel, mutableState), composer2), composer2, 1572912, 48);
        }
        return dt.Unit.a;
    }
}
