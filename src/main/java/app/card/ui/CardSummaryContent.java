/*
 * Lays out a summary of one card policy inside the receiving box as a column padded by the
 * zf_size_14dp dimension. The column holds a row with the policy name followed by its form factor
 * in parentheses, then the description. Only when the policy has at least one velocity control
 * does it add a second row with the first control's amount and frequency. The column and each row
 * are opened by the same sequence of composer calls and closed by a run of F, H, F and F calls
 * after their content. Any change to a block has to keep its opening calls and that closing run
 * together.
 */
package app.card.ui;


import app.listeners.ViewUtils;

import app.ui2.FormFieldsKt;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardControls;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicies;
import com.zoho.expense.expenseV2.ui.card.model.VelocityControls;



import java.util.ArrayList;
import java.util.Collection;

public final class CardSummaryContent implements kotlin.jvm.functions.Function3 {
    public final CardPolicies $cardPolicies;

    public CardSummaryContent(CardPolicies cardPolicies) {
        this.$cardPolicies = cardPolicies;
    }

    @Override
    public final Object invoke(Object boxscope, Object composer, Object changed) {
        androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) boxscope;
        app.compose.ComposerAliases composer2 = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) composer);
        int intValue = ((Number) changed).intValue();
        tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
        // When the changed bits masked with 81 equal 16 and r() returns true, only v() runs and
        // nothing below is emitted for this pass.
        if ((intValue & 81) == 16 && composer2.r()) {
            composer2.v();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // companion is the base Modifier reused for every child below, and only the column
            // itself gets the padding.
            androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.e_2.f(companion,
                    a4.s_2.f(R.dimen.zf_size_14dp, composer2));
            composer2.e(-483455358);
            // The measure policy, the composite key hash and the composition local map are all
            // read before the node starts. The same three values are then applied to the node just
            // below.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer2);
            composer2.e(-1323940314);
            int currentCompositeKeyHash = composer2.C();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer2.x();
            f4.e_2.c_4.getClass();
            kotlin.jvm.functions.Function0 constructor = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda createNode = d4.w_2.a(padding);
            // If s() returns null, d6.j3_2.e() is called and the explicit throw null ends the
            // method, so no node is emitted.
            if (composer2.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer2.q();
            // l() picks between K with the shared constructor and z(); the row blocks below repeat
            // this branch with the same constructor.
            if (composer2.l()) {
                composer2.K(constructor);
            } else {
                composer2.z();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(columnMeasurePolicy, setMeasurePolicy, composer2);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(currentCompositionLocalMap, setCompositionLocalMap, composer2);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = f4.e_2.a_2.i;
            // The hash is written only when l() is true or tt.l_2.b returns false for f() and the
            // current hash. A node that is not new and whose stored hash matches skips that write.
            if (composer2.l() || !tt.l_2.b(composer2.f(), currentCompositeKeyHash)) {
                j.a_2.c(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, createNode, new y2.p2_2<>(composer2), composer2, 2058660585);
            androidx.compose.ui.Alignment.Vertical top = k3.b_2.a_2.k;
            composer2.e(693286680);
            // start and top are reused for the velocity row further down, so both rows use the
            // same horizontal arrangement and vertical alignment.
            androidx.compose.foundation.layout.Arrangement.Horizontal start = h2.b_2.a;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = h2.a2_2.a(start, top, composer2);
            composer2.e(-1323940314);
            int currentCompositeKeyHash2 = composer2.C();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer2.x();
            androidx.compose.runtime.internal.ComposableLambda createNode2 = d4.w_2.a(companion);

            if (composer2.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer2.q();
            if (composer2.l()) {
                composer2.K(constructor);
            } else {
                composer2.z();
            }

            iu.v_2.e(rowPolicy, setMeasurePolicy, composer2);
            iu.v_2.e(currentCompositionLocalMap2, setCompositionLocalMap, composer2);
            if (composer2.l() || !tt.l_2.b(composer2.f(), currentCompositeKeyHash2)) {
                j.a_2.c(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash);
            }

            androidx.recyclerview.widget.f_2.b(0, createNode2, new y2.p2_2<>(composer2), composer2, 2058660585);
            // A null name is drawn as an empty caption instead of being skipped, so the form
            // factor caption still follows it in the same row.
            String name = this.$cardPolicies.getName();
            FormFieldsKt.captionText(name == null ? "" : name, null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer2), 4294967296L), 0L, 0L, 0, null, composer2, 0, 494);
            // Unlike name and description, the formatted form factor goes to concat3 between " ("
            // and ")" without a null check of its own.
            FormFieldsKt.captionText(ViewUtils.concat3(" (", this.$cardPolicies.getFormFactorFormatted(), ")"), null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer2), 4294967296L), 0L, 0L, 0, null, composer2, 0, 494);
            composer2.F();
            composer2.H();
            composer2.F();
            composer2.F();
            // A null description becomes an empty string, so the text field is always emitted
            // between the two rows.
            String description = this.$cardPolicies.getDescription();
            FormFieldsKt.plainText(description == null ? "" : description, androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.h(companion, 0.0f, a4.s_2.f(R.dimen.zf_size_2dp, composer2), 1), 0.0f, 0.0f, 0.0f, a4.s_2.f(R.dimen.zf_size_6dp, composer2), 7), null, 0L, 0L, 0L, 0L, 0, 0, 0, composer2, 0, 1020);
            composer2.J(-1874680547);
            CardControls cardControls = this.$cardPolicies.getCardControls();
            Collection velocityControls = cardControls != null ? cardControls.getVelocityControls() : null;
            // The second row is drawn only when getCardControls() is non-null and its velocity
            // list is non-null and non-empty. A list with three controls still shows only the
            // first.
            if (!(velocityControls == null || velocityControls.isEmpty())) {
                // Spending limit of the first velocity control, e.g. "<amount> / <frequency>"
                CardControls cardControls2 = this.$cardPolicies.getCardControls();
                ArrayList<VelocityControls> velocityControlsList;
                VelocityControls velocityControls2;
                // The controls are fetched a second time here, and if either lookup returns null
                // the amount and frequency below fall back to empty strings.
                if (cardControls2 != null && (velocityControlsList = cardControls2.getVelocityControls()) != null) {
                    velocityControls2 = velocityControlsList.get(0);
                } else {
                    velocityControls2 = null;
                }
                composer2.e(693286680);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = h2.a2_2.a(start, top, composer2);
                composer2.e(-1323940314);
                int currentCompositeKeyHash3 = composer2.C();
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap3 = composer2.x();
                androidx.compose.runtime.internal.ComposableLambda createNode3 = d4.w_2.a(companion);
                if (composer2.s() == null) {
                    d6.j3_2.e();
                    throw null;
                }
                composer2.q();
                if (composer2.l()) {
                    composer2.K(constructor);
                } else {
                    composer2.z();
                }

                iu.v_2.e(rowPolicy2, setMeasurePolicy, composer2);
                iu.v_2.e(currentCompositionLocalMap3, setCompositionLocalMap, composer2);
                if (composer2.l() || !tt.l_2.b(composer2.f(), currentCompositeKeyHash3)) {
                    j.a_2.c(currentCompositeKeyHash3, composer2, currentCompositeKeyHash3, setCompositeKeyHash);
                }

                androidx.recyclerview.widget.f_2.b(0, createNode3, new y2.p2_2<>(composer2), composer2, 2058660585);
                String amountFormatted;
                // A missing control or a null amount gives an empty amount text.
                if (velocityControls2 == null || (amountFormatted = velocityControls2.getAmountFormatted()) == null) {
                    amountFormatted = "";
                }
                FormFieldsKt.richText(amountFormatted, null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer2), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer2, 0, 0, 4078);

                String frequency;
                if (velocityControls2 == null || (frequency = velocityControls2.getFrequency()) == null) {
                    frequency = "";
                }
                // The frequency is prefixed with "/ ", so an amount text of 500 and a frequency of
                // monthly show as "500" and then "/ monthly". A missing frequency still prints "/
                // ".
                FormFieldsKt.richText("/ ".concat(frequency), null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer2), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer2, 0, 0, 4078);
                u2.x3_2.a(composer2);
            }
            composer2.A();
            composer2.F();
            composer2.H();
            composer2.F();
            composer2.F();
        }
        return kotlin.Unit.INSTANCE;
    }
}
