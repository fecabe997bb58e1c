/*
 * Draws a header row for inactive cards: a caption plus an arrow icon whose drawable follows the
 * captured CardUiState's isInactiveExpanded flag. The row's modifier is built from companion with
 * the 12dp, 16dp and 10dp dimensions, and is given a ToggleUiStateAction made from the same view
 * model and uiData. The row is opened with the same composer call sequence as the other rows in
 * this package and is followed by u2.x3_2.a.
 */
package app.card.ui;

import androidx.compose.ui.node.e_2$a;

import app.ui2.FormFieldsKt;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;

import com.zoho.expense.R;

import f4.e_2$a_2$a;

import h2.b_2$h;

import app.ui.components.ComposeValues;

public final class InactiveCardsItem implements st.q_2 {
    public final CardViewModel viewModel;
    public final CardUiState uiData;

    public InactiveCardsItem(CardViewModel viewModel, CardUiState uiData) {
        this.viewModel = viewModel;
        this.uiData = uiData;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        i2.b_2 lazyItemScope = (i2.b_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        // 81 = 64 + 16 + 1: the check passes only with the 16 bit set and the 1 and 64 bits clear,
        // so 16 passes and 17 fails. r() must also return true for v() to replace the whole row.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            CardUiState cardUiState;
            // cardUiState is assigned inside the ToggleUiStateAction argument, so it is set before
            // the icon reads isInactiveExpanded further down; both use the same uiData.
            androidx.compose.ui.g_2 headerModifier = androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.f_2.c(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(companion,
                    1.0F), 0.0F, 0.0F, 0.0F, a4.s_2.f(R.dimen.zf_size_12dp, composer), 7), false,
                    new ToggleUiStateAction(this.viewModel, cardUiState = this.uiData), 7),
                    a4.s_2.f(R.dimen.zf_size_16dp, composer), a4.s_2.f(R.dimen.zf_size_10dp, composer));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            b_2$h horizontalArrangement = h2.b_2.g;
            composer.e(693286680);
            d4.f0_2 rowPolicy = h2.a2_2.a(horizontalArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int rowKeyHash = composer.C();
            y2.r1_2 rowLocals = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeConstructor = f4.e_2.a_2.b_4;
            g3.a_2 rowContent = d4.w_2.a(headerModifier);
            // A null from s() leads to d6.j3_2.e() and then throw null, a NullPointerException,
            // before the row is built.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(rowPolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(rowLocals, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(rowKeyHash))) {
                j.a_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
            FormFieldsKt.captionText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_inactive_cards, composer),
                    null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_20sp, composer), 4294967296L), 0L, 0L, 0, null,
                    composer, 0, 494);
            // isInactiveExpanded true shows ic_arrow_up and false shows ic_down_arrow; the flag is
            // read on each invoke, not when the action was built.
            ComposeValues.icon(k4.d_2.a(cardUiState.isInactiveExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_down_arrow, composer),
                    androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_arrow_icon, composer),
                    androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.m(companion,
                    a4.s_2.f(R.dimen.zf_size_20dp, composer)), 0.0F,
                    a4.s_2.f(R.dimen.zf_size_2dp, composer), 0.0F, 0.0F, 13), 0L, 8, composer, 8);
            u2.x3_2.a(composer);
        }
        return dt.u_2.a;
    }
}
