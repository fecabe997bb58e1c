/*
 * Draws the body of a card's detail screen into a Composer. It opens a layout node and emits the
 * card action row, then a transactions container, and finally either card-holder info or a gap.
 * Whether each of the last two parts appears depends on the card's source type and status, as
 * traced below. All of the content shares the navigation controller, view model and card details
 * captured at construction.
 */
package app.card.ui;

import androidx.compose.ui.node.e_2$a;
import app.ui2.FieldComponents;
import app.composables.PlaceholderViews;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import f4.e_2$a_2$a;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class CardDetailsScreen2 implements Function2<Composer, Integer, dt.Unit> {
    public final CardDetails cardDetails;
    public final androidx.navigation.e_2 navController;
    public final CardViewModel viewModel;
    public final CardUiState uiState;

    public CardDetailsScreen2(androidx.navigation.e_2 navController, CardDetails cardDetails, CardUiState cardUiState, CardViewModel cardViewModel) {
        this.cardDetails = cardDetails;
        this.navController = navController;
        this.viewModel = cardViewModel;
        this.uiState = cardUiState;
    }

    @Override // st.Function2
    public final dt.Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When the changed bits masked by 11 equal 2 and composer2.r() is true, nothing is emitted
        // and composer2.v() runs instead.
        if ((num.intValue() & 11) == 2 && composer2.r()) {
            composer2.v();
        } else {
            composer2.e(-483455358);
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            d4.f0_2 measurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer2);
            composer2.e(-1323940314);
            int compositeKeyHash = composer2.C();
            y2.r1_2 locals = composer2.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 content = d4.w_2.a(modifier);
            // If s() returns null, d6.j3_2.e() runs and the method ends with a throw before any
            // node is emitted.
            if (composer2.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer2.q();
            if (composer2.l()) {
                composer2.K(nodeFactory);
            } else {
                composer2.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer2);
            iu.v_2.e(locals, f4.e_2.a_2.e_4, composer2);
            e_2$a_2$a setHash = f4.e_2.a_2.i;
            // The hash is written only when l() is true or the value from f() differs from
            // compositeKeyHash, so an unchanged key skips the write.
            if (composer2.l() || !Intrinsics.areEqual(composer2.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer2, compositeKeyHash, setHash);
            }
            content.l(new y2.p2_2<>(composer2), composer2, 0);
            composer2.e(2058660585);
            CardViewModel viewModel;
            CardDetails cardDetails;
            // The assignments inside this call also fill the viewModel and cardDetails locals that
            // every later step uses.
            ActivateCardAction2 activateAction = new ActivateCardAction2(viewModel = this.viewModel, cardDetails = this.cardDetails);
            androidx.navigation.e_2 navController = this.navController;
            CardScreensKt.showCardActions(cardDetails, navController, activateAction, viewModel, composer2, 4168);
            composer2.J(-456512742);
            // Example: a "connected" card with status "inactive" gets no transactions container,
            // while one with status "active" does. Any other source type, or null details, shows
            // the container, and null details short-circuit before getStatus is called.
            if (!Intrinsics.areEqual(cardDetails != null ? cardDetails.getSourceType() : null, "connected") || Intrinsics.areEqual(cardDetails.getStatus(), "active")) {
                float f = a4.s_2.f(R.dimen.zf_size_10dp, composer2);
                PlaceholderViews.ContentContainer(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.h(modifier, a4.s_2.f(R.dimen.zf_size_16dp, composer2), 0.0f, 2), 0.0f, a4.s_2.f(R.dimen.zf_size_16dp, composer2), 0.0f, 0.0f, 13), 0L, 0L, f, true, false, null, g3.d_2.c(583098517, new CardTransactionsSection(navController, cardDetails, this.uiState, viewModel), composer2), composer2, 12607488, 102);
            }
            composer2.A();
            // Non-connected cards, including null details, get card-holder info; connected cards
            // get only a Gap.
            if (!Intrinsics.areEqual(cardDetails != null ? cardDetails.getSourceType() : null, "connected")) {
                composer2.J(-1261144280);
                CardScreensKt.showCardHolderInfo(cardDetails, composer2, 8);
                composer2.A();
            } else {
                composer2.J(-1261007818);
                FieldComponents.Gap(0.0f, composer2, 0, 1);
                composer2.A();
            }
            u2.x3_2.a(composer2);
        }
        return dt.Unit.a;
    }
}
