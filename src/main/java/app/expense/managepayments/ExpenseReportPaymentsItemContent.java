package app.expense.managepayments;

import a0.v0_2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.Modifier;

import app.advancepayment.ui.AdvancePaymentComposables;
import app.ui.text.TextComposables;

import d6.j3_2;

import kotlin.Unit;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$k;

import java.util.ArrayList;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;

/**
 * Lazy-list item body showing the empty-advances message and the payment section summary inside a
 * full-width box with a column of 12dp spacing.
 */
public final class ExpenseReportPaymentsItemContent implements Function3 {
    public final boolean $canEdit;
    public final ExpenseReportDetails expenseReport;
    public final ActionFunctionReference onAction;
    public final boolean canRemove;
    public final boolean $showRefunds;
    public final Context context;
    public final b0.k_2<Intent, ActivityResult> $launcher;

    public ExpenseReportPaymentsItemContent(ActionFunctionReference onAction, Context context, b0.k_2 launcher, ExpenseReportDetails expenseReport, boolean canEdit, boolean canRemove, boolean showRefunds) {
        this.$canEdit = canEdit;
        this.expenseReport = expenseReport;
        this.onAction = onAction;
        this.canRemove = canRemove;
        this.$showRefunds = showRefunds;
        this.context = context;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Stays 0 unless refunds are shown and the refund list is non-null.
        int refundCount = 0;
        i2.b_2 item = (i2.b_2) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skip recomposition when nothing this item depends on has changed.
        if ((((changed & 0xe) == 0 ? changed | (composer.I(item) ? 4 : 2) : changed) & 0x5b) == 18 && composer.r()) {
            composer.v();
        } else {
            Modifier.Companion companion = Modifier.Companion.r;
            Modifier boxModifier = item.b(1.0F);
            k3.d_2 contentAlignment = k3.b_2.a_2.e;
            composer.e(733328855);
            d4.f0_2 boxMeasurePolicy = h2.g_2.c(contentAlignment, false, composer);
            composer.e(-1323940314);
            int boxKeyHash = composer.C();
            CompositionLocalMap boxLocalMap = composer.x();
            f4.e_2.c_4.getClass();
            androidx.compose.ui.node.e_2$a nodeConstructor = f4.e_2.a_2.b_4;
            g3.a_2 boxContent = d4.w_2.a(boxModifier);
            // A layout node can only be emitted where the composer has an applier; without one the
            // call throws.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            // Inserting creates a new node; otherwise the existing node is reused.
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(boxMeasurePolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(boxLocalMap, setLocalMap, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is written on insert or when the stored value differs, so unchanged
            // nodes skip the update.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), boxKeyHash)) {
                j.a_2.c(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, boxContent, new SkippableUpdater<>(composer), composer, 2058660585);
            k3.d_2.a_2 startAlignment = k3.b_2.a_2.n;
            b_2$k topArrangement = h2.b_2.a;
            h2.b_2.j_2 columnArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_12dp, composer));
            composer.e(-483455358);
            d4.f0_2 columnMeasurePolicy = h2.p_2.a(columnArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int columnKeyHash = composer.C();
            CompositionLocalMap columnLocalMap = composer.x();
            g3.a_2 columnContent = d4.w_2.a(companion);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(columnMeasurePolicy, setMeasurePolicy, composer);
            iu.v_2.e(columnLocalMap, setLocalMap, composer);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), columnKeyHash)) {
                j.a_2.c(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new SkippableUpdater<>(composer), composer, 2058660585);
            TextComposables.BodyText(n0_2.f(com.zoho.expense.R.string.ze_empty_reported_advance_in_report, composer),
                    androidx.compose.foundation.layout.f_2.d(companion, 1.0F), new y4.h_2(3), 0L,
                    ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 0, null, 0,
                    false, null, composer, 48, 0, 4072);
            ExpenseReportDetails expenseReport = this.expenseReport;
            ArrayList<Payment> unAppliedAdvanceList = expenseReport.getUnAppliedAdvanceList();
            // A null advance list counts as 0, as does a null refund list below.
            int advanceCount = unAppliedAdvanceList != null ? unAppliedAdvanceList.size() : 0;
            // Removal callback exists only when removal is allowed; null hides the remove action.
            MultiActionCallback removeCallback = canRemove ? new MultiActionCallback(context, expenseReport, $launcher, 0) : null;
            if ($showRefunds) {
                ArrayList<Payment> unAppliedRefunds = expenseReport.getUnAppliedRefunds();
                if (unAppliedRefunds != null) {
                    refundCount = unAppliedRefunds.size();
                }
            }
            ActionFunctionReference onAction = this.onAction;
            AdvancePaymentComposables.PaymentSectionItem(this.$canEdit, false, advanceCount, onAction, removeCallback, refundCount, composer, 48, 0);
            v0_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_300dp, composer), 7), composer);
            // These end calls close the groups opened above in reverse order; adding or removing a
            // layout level must keep them balanced.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
