package app.card.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.expenseV2.ui.card.model.Expenses;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$h;

/**
 * Lazy list item for one expense: a clickable column with date and total, category, payee and
 * merchant, an optional status chip and a divider.
 */
public final class ExpenseItemContent implements st.q_2 {
    public final Expenses $expenses;
    public final String $referenceId;
    public final String $reportId;
    public final Context $context;
    public final b0.k_2<Intent, ActivityResult> $activityLauncher;
    public final st.a_2<dt.u_2> $onClick;

    public ExpenseItemContent(Expenses expenses, String referenceId, String reportId, Context context, b0.k_2<Intent, ActivityResult> activityLauncher, st.a_2<dt.u_2> onClick) {
        this.$expenses = expenses;
        this.$referenceId = referenceId;
        this.$reportId = reportId;
        this.$context = context;
        this.$activityLauncher = activityLauncher;
        this.$onClick = onClick;
    }

    @Override
    public final Object l(Object o, Object o1, Object o2) {
        i2.b_2 itemScope = (i2.b_2) o;
        y2.j_2 composer = (y2.j_2) o1;
        int intValue = ((Number) o2).intValue();
        tt.l_2.g(itemScope, "$this$item");
        // Skips only when no input changed and the composer allows skipping.
        if ((intValue & 0x51) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 fillWidth = androidx.compose.foundation.layout.f_2.d(companion, 1.0F);
            st.a_2<dt.u_2> onClick = this.$onClick;
            String referenceId = this.$referenceId;
            String reportId = this.$reportId;
            Context context = this.$context;
            Expenses expenses = this.$expenses;
            b0.k_2<Intent, ActivityResult> activityLauncher = this.$activityLauncher;
            // The whole item is clickable and opens the expense confirmation action; horizontal
            // padding of 20dp is added after the click area, so the ripple covers the padding too.
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.f_2.c(fillWidth,
                    false, new ExpenseConfirmAction(expenses, referenceId, reportId, context, activityLauncher, onClick), 7), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_20dp, composer), 0.0F,
                    2);
            // Outer column
            composer.e(-483455358);
            d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 content = d4.w_2.a(clickableModifier);
            // No applier means nodes cannot be emitted; the helper throws before the throw null.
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
            // Store the key hash on insert or when it changed since the last composition.
            if (composer.l() || !tt.l_2.b(composer.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            // Row with date and total
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0F);
            // Space-between keeps the date at the start and the total at the end of the full-width
            // row.
            b_2$h spaceBetween = h2.b_2.g;
            k3.d_2.b_2 centerVertically = k3.b_2.a_2.k;
            composer.e(693286680);
            d4.f0_2 rowPolicy = h2.a2_2.a(spaceBetween, centerVertically, composer);
            composer.e(-1323940314);
            int rowKeyHash = composer.C();
            y2.r1_2 rowLocalMap = composer.x();
            g3.a_2 rowContent = d4.w_2.a(rowModifier);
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
            iu.v_2.e(rowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(rowLocalMap, setLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), rowKeyHash)) {
                j.a_2.c(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
            Expenses updatedModel = this.$expenses;
            String dateFormatted = updatedModel.getDateFormatted();
            // Null text is shown as an empty string so the row keeps its layout.
            String date = dateFormatted == null ? "" : dateFormatted;
            app.ui2.FormFieldsKt.richText(date, null, null, 0L, ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L),
                    0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
            String totalFormatted = updatedModel.getTotalFormatted();
            String total = totalFormatted == null ? "" : totalFormatted;
            app.ui2.FormFieldsKt.richText(total, null, null, 0L, ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L),
                    0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
            // Closes the date/total row; the end calls must match the row's opening calls in
            // reverse.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            String categoryName = updatedModel.getCategoryName();
            String category = categoryName == null ? "" : categoryName;
            // The font size is built from a dimension with unit bits 4294967296L marking it as sp.
            long categoryFontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L);
            app.ui2.FormFieldsKt.captionText(category,
                    androidx.compose.foundation.layout.e_2.j(companion, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 0.0F, 13), null, 0L, categoryFontSize, 0L, 0L, 0, null,
                    composer, 0, 492);
            // Row with payee label and merchant name
            androidx.compose.ui.g_2 payeeRowModifier = androidx.compose.foundation.layout.e_2.h(companion, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_3dp, composer), 1);
            composer.e(693286680);
            // Payee row aligns from the start, unlike the space-between date row.
            d4.f0_2 payeeRowPolicy = h2.a2_2.a(h2.b_2.a, centerVertically, composer);
            composer.e(-1323940314);
            int payeeRowKeyHash = composer.C();
            y2.r1_2 payeeRowLocalMap = composer.x();
            g3.a_2 payeeRowContent = d4.w_2.a(payeeRowModifier);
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
            iu.v_2.e(payeeRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(payeeRowLocalMap, setLocalMap, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), payeeRowKeyHash)) {
                j.a_2.c(payeeRowKeyHash, composer, payeeRowKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, payeeRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            app.ui2.FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_payee_with_colon, composer),
                    null, null, 0L, ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L,
                    0, null, 0, false, null, composer, 0, 0, 4078);
            String merchantName = updatedModel.getMerchantName();
            // A null merchant name shows an empty string; the 6dp start padding separates it from
            // the payee label.
            app.ui2.FormFieldsKt.richText(merchantName == null ? "" : merchantName,
                    androidx.compose.foundation.layout.e_2.j(companion, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_6dp, composer),
                    0.0F, 0.0F, 0.0F, 14), null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Restart group keyed so the conditional status chip does not shift positions of the
            // following composables.
            composer.J(-424277806);
            // The chip and its 10dp spacer appear only for a non-empty status; null and empty both
            // hide it.
            if (!TextUtils.isEmpty(updatedModel.getStatus())) {
                a0.v0_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F,
                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 13), composer);
                String status = updatedModel.getStatus();
                String statusText = status == null ? "" : status;
                String statusFormatted = updatedModel.getStatusFormatted();
                // Shows the raw status and its formatted text, each falling back to an empty
                // string.
                app.ui2.FormFieldsKt.tagChip(statusText, statusFormatted == null ? "" : statusFormatted, null, 0L, composer, 0, 12);
            }
            // Ends the conditional group whether or not the chip was emitted.
            composer.A();
            app.ui2.FieldComponents.fieldDivider(androidx.compose.foundation.layout.e_2.h(companion, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 1), 0L, 0, composer, 0, 6);
            // Closes the outer column started for this item.
            u2.x3_2.a(composer);
        }
        return dt.u_2.a;
    }
}
