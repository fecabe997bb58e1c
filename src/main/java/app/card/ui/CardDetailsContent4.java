/*
 * Draws card details inside a box scope. The callback casts its three arguments to a box scope, a
 * composer and an int of change flags, then either takes the short skip branch or builds a
 * full-width column. Inside the column it sets up a padded soft-blue box holding cardFront. It
 * then calls cardHeader with a new ActivateCardAction3 made from the captured context, navigation
 * controller, card details and view model. The four constructor arguments are stored once and only
 * read inside l.
 */
package app.card.ui;

import android.content.Context;

import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

public final class CardDetailsContent4 implements st.q_2 {
    public final CardDetails $cardDetails;
    public final Context $context;
    public final androidx.navigation.e_2 $navController;
    public final card.ui.state.CardViewModel $viewModel;

    public CardDetailsContent4(Context context, androidx.navigation.e_2 navController, CardDetails cardDetails, card.ui.state.CardViewModel viewModel) {
        this.$cardDetails = cardDetails;
        this.$context = context;
        this.$navController = navController;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object l(Object o, Object o1, Object o2) {
        h2.i_2 boxScope = (h2.i_2) o;
        y2.j_2 composer = (y2.j_2) o1;
        int intValue = ((Number) o2).intValue();
        tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
        // With intValue 16, 16 & 0x51 is 16, so the branch that only calls composer.v() runs
        // whenever composer.r() is true. With 17 the masked value is 17, and the column is always
        // built.
        if ((intValue & 0x51) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 fillWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0F);
            // Outer column
            composer.e(-483455358);
            d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            // nodeFactory is fetched once here and reused for the box node further down, as are
            // the measure-policy, local-map and key-hash setters fetched below.
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 content = d4.w_2.a(fillWidth);
            // If d6.j3_2.e() returns normally, throw null raises a NullPointerException, so a null
            // from composer.s() never reaches the node steps.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(columnPolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(localMap, setLocalMap, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            if (composer.l() || !tt.l_2.b(composer.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            // Card box with the soft blue background
            androidx.compose.ui.g_2 cardBoxModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(companion,
                    k4.b_2.a(com.zoho.expense.R.color.ze_soft_blue, composer), q3.w1_2.a),
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_12dp, composer));
            composer.e(733328855);
            // From here until cardFront, the column's setup steps repeat in the same order for the
            // box. They use boxPolicy, boxLocalMap and boxKeyHash but share nodeFactory and the
            // three setters.
            d4.f0_2 boxPolicy = h2.g_2.c(k3.b_2.a_2.a, false, composer);
            composer.e(-1323940314);
            int boxKeyHash = composer.C();
            y2.r1_2 boxLocalMap = composer.x();
            g3.a_2 boxContent = d4.w_2.a(cardBoxModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(boxPolicy, setMeasurePolicy, composer);
            iu.v_2.e(boxLocalMap, setLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), boxKeyHash)) {
                j.a_2.c(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, boxContent, new y2.p2_2<>(composer), composer, 2058660585);
            // cardDetails is read once and used three times: for cardFront inside the box, for
            // cardHeader, and for that header's action.
            CardDetails cardDetails = this.$cardDetails;
            CardDetailsComponents.cardFront(cardDetails, composer, 8);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            card.ui.state.CardViewModel viewModel = this.$viewModel;
            Context context = this.$context;
            androidx.navigation.e_2 navController = this.$navController;
            // cardHeader is called only after the F, H, F, F sequence that follows cardFront. A
            // fresh ActivateCardAction3 is built on every pass through this branch.
            CardDetailsComponents.cardHeader(cardDetails, new ActivateCardAction3(context, navController, cardDetails, viewModel), composer, 8);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return dt.u_2.a;
    }
}
