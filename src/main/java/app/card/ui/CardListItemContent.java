/*
 * Fills the rounded box of one card in the card list with a row holding an allocated-balance
 * column, an optional divider and a pending-submission column. The row and both columns are laid
 * out by hand with the same node factory and setter functions. Each is opened with a pair of e
 * calls and closed by a matching run of F and H calls. The balance comes from the first velocity
 * control in the card's issuance details. The divider and the pending texts appear only when the
 * pending transactions count is non-empty text other than "0".
 */
package app.card.ui;

import android.text.TextUtils;

import androidx.compose.ui.node.e_2$a;

import app.ui2.FieldComponents;
import app.ui2.FormFieldsKt;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardControls;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetailsForList;
import com.zoho.expense.expenseV2.ui.card.model.VelocityControls;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$h;
import h2.b_2$l;

import java.util.ArrayList;

public final class CardListItemContent implements st.q_2 {
    /**
     * The card whose issuance details and pending count are read on each composition.
     */
    public final CardListItemDetails item;

    public CardListItemContent(CardListItemDetails cardListItemDetails) {
        this.item = cardListItemDetails;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        h2.i_2 BoxWithRoundedCorners = (h2.i_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
        // With the masked flags equal to 16 and composer.r() returning true, composer.v() is
        // called in place of the whole layout below.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            // The row modifier is built from Modifier.Companion and the 6dp dimension. Each column
            // inside it gets its own modifier from h2.b2_2.a with 0.5f.
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_6dp, composer));
            b_2$h horizontal = h2.b_2.g;
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            d4.f0_2 rowMeasurePolicy = h2.a2_2.a(horizontal, verticalAlignment, composer);
            composer.e(-1323940314);
            // The key hash and composition local map are captured before the node is created, so
            // the setter calls below can write them into it.
            int compositeKeyHash = composer.C();
            y2.r1_2 currentCompositionLocalMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 rowContent = d4.w_2.a(rowModifier);
            // If composer.s() returns null, d6.j3_2.e() runs and then throw null raises a
            // NullPointerException. The same guard precedes each of the three layouts.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() decides between creating a new node with nodeFactory and calling
            // composer.z(). The key hash is then written only when l() is true or the value from
            // composer.f() differs from compositeKeyHash.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(rowMeasurePolicy, setMeasurePolicy, composer);
            e_2$a_2$f setCompositionLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(currentCompositionLocalMap, setCompositionLocalMap, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            if (composer.l() || !tt.l_2.b(composer.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
            androidx.compose.ui.g_2 weightedModifier = h2.b2_2.a(companion, 0.5f);
            composer.e(-483455358);
            b_2$l vertical = h2.b_2.c;
            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.m;
            d4.f0_2 columnMeasurePolicy = h2.p_2.a(vertical, horizontalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash2 = composer.C();
            y2.r1_2 currentCompositionLocalMap2 = composer.x();
            // The left column reuses nodeFactory and the three setters from the row, so all three
            // layouts write their nodes the same way.
            g3.a_2 columnContent = d4.w_2.a(weightedModifier);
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
            iu.v_2.e(columnMeasurePolicy, setMeasurePolicy, composer);
            iu.v_2.e(currentCompositionLocalMap2, setCompositionLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), compositeKeyHash2)) {
                j.a_2.c(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
            FormFieldsKt.LabelText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_allocated_balance, composer), null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 1, 0, 0, composer, 12582912, 878);
            // Each getter in the chain is called once and its result is kept in a local. That lets
            // the condition below both test for null and carry the value forward.
            IssuanceDetailsForList issuanceDetails = this.item.getIssuanceDetails();
            CardControls cardControls;
            ArrayList<VelocityControls> velocityControls;
            VelocityControls controls;
            String amountFormatted;
            // Only the first velocity control is read; a null at any step yields an empty amount.
            // An empty list also yields an empty amount.
            if (issuanceDetails == null || (cardControls = issuanceDetails.getCardControls()) == null
                    || (velocityControls = cardControls.getVelocityControls()) == null
                    || velocityControls.isEmpty()
                    || (controls = velocityControls.get(0)) == null
                    || (amountFormatted = controls.getAmountFormatted()) == null) {
                amountFormatted = "";
            }
            long unit = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.ValueText(amountFormatted, androidx.compose.foundation.layout.e_2.j(companion, 0.0f, a4.s_2.f(R.dimen.zf_size_3dp, composer), 0.0f, 0.0f, 13), null, 0L, unit, 0L, 0L, 1, null, composer, 12582912, 364);
            // These four calls close the left column in reverse of how it was opened. The same F,
            // H, F, F run appears twice at the end, for the right column and then the row.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            boolean z = false;
            // The flag is set only for non-empty count text other than the exact string "0". "3"
            // sets it, null or "" leave it false, and "00" sets it, because the test is on the
            // text and not on a number.
            if (!TextUtils.isEmpty(this.item.getPendingTransactionsCount())) {
                if (!tt.l_2.b(this.item.getPendingTransactionsCount(), "0")) {
                    z = true;
                }
            }
            // Paired with the composer.A call below; the optional divider must stay between the
            // two, as the pending texts do in the right column.
            composer.J(1135239037);
            if (z) {
                // The divider's modifier is built from the 35dp and 10dp dimensions, and the
                // divider is emitted only when z is true.
                FieldComponents.Divider(androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.f_2.f(companion, a4.s_2.f(R.dimen.zf_size_35dp, composer)), a4.s_2.f(R.dimen.zf_size_10dp, composer), 0.0f, 2), 0L, 0, composer, 0, 6);
            }
            composer.A();
            // The right column is always created and only its contents depend on z, so with no
            // pending count it stays empty.
            androidx.compose.ui.g_2 weightedModifier2 = h2.b2_2.a(companion, 0.5f);
            composer.e(-483455358);
            d4.f0_2 columnMeasurePolicy2 = h2.p_2.a(vertical, horizontalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash3 = composer.C();
            y2.r1_2 currentCompositionLocalMap3 = composer.x();
            g3.a_2 columnContent2 = d4.w_2.a(weightedModifier2);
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
            iu.v_2.e(columnMeasurePolicy2, setMeasurePolicy, composer);
            iu.v_2.e(currentCompositionLocalMap3, setCompositionLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), compositeKeyHash3)) {
                j.a_2.c(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent2, new y2.p2_2<>(composer), composer, 2058660585);
            // Paired with the composer.A call after the pending texts, mirroring the divider's
            // group above.
            composer.J(-1932794542);
            if (z) {
                // The label and the count both use the orange approval color resource, so the
                // pending part stands apart from the balance column.
                FormFieldsKt.LabelText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_pending_submission, composer), null, null, k4.b_2.a(R.color.approval_font_color_orange, composer), ev.b_2.l(a4.s_2.f(R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 1, 0, 0, composer, 12582912, 870);
                long unit2 = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
                long orangeColor = k4.b_2.a(R.color.approval_font_color_orange, composer);
                androidx.compose.ui.g_2 countModifier = androidx.compose.foundation.layout.e_2.j(companion, 0.0f, a4.s_2.f(R.dimen.zf_size_3dp, composer), 0.0f, 0.0f, 13);
                String pendingTransactionsCount = this.item.getPendingTransactionsCount();
                // The getter is called again here, so the null guard stays even though z was
                // computed from the same value.
                FormFieldsKt.ValueText(pendingTransactionsCount == null ? "" : pendingTransactionsCount, countModifier, null, orangeColor, unit2, 0L, 0L, 1, null, composer, 12582912, 356);
            }
            composer.A();
            // Two runs of F, H, F, F close the layouts still open, first the right column and then
            // the row. Removing any one call breaks the nesting set up by the e calls.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return dt.u_2.a;
    }
}
