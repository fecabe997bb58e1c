package app.mileage.ui;

import androidx.compose.ui.node.e_2$a;

import app.ui.components.TextComponents;

import d6.j3_2;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import u2.f7_2;

/**
 * Lays out the time-picker dialog body: a title, the caller's picker content, and a full-width row
 * with cancel and confirm buttons.
 */
public final class WorkHourContentLambda implements st.p_2 {
    public final String $text;
    public final g3.a_2 $content;
    public final y2.l1_2<f7_2> $uiState$delegate;
    public final st.a_2<kotlin.Unit> $onCancel;
    public final st.a_2<kotlin.Unit> $onConfirm;

    public WorkHourContentLambda(String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, y2.l1_2 mutableState, st.a_2 function0, st.a_2 function02) {
        this.$text = str;
        this.$content = composableLambda;
        this.$uiState$delegate = mutableState;
        this.$onCancel = function0;
        this.$onConfirm = function02;
    }

    @Override
    public final Object B(Object obj, Object changed) {
        y2.j_2 composer = (y2.j_2) obj;
        // Bit pattern 2 in the low bits means the arguments are unchanged; if the composer can
        // also skip, composition is skipped.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.f(modifierCompanion,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_24dp, composer, 0));
            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.n;
            // Group keys and start calls must be matched exactly by the end calls at the close of
            // this method, or the composer's slot table gets out of step.
            composer.e(-483455358);
            d4.f0_2 columnMeasurePolicy = h2.p_2.a(h2.b_2.c, horizontalAlignment, composer);
            composer.e(-1323940314);
            int columnKeyHash = composer.C();
            y2.r1_2 columnLocals = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeConstructor = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda columnContent = d4.w_2.a(columnModifier);
            // Nodes can only be emitted under an applier; without one, this throws.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            // A new node is created while inserting; otherwise the existing node is reused.
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(columnMeasurePolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(columnLocals, setLocals, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            // The key hash is written again only on insert or when it changed, which avoids a
            // redundant update.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), columnKeyHash)) {
                j.a_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
            androidx.compose.ui.g_2 titleModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(modifierCompanion,
                    1.0F), 0.0F, 0.0F, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer, 0), 7);
            TextComponents.SubtitleText(this.$text, titleModifier, 0L, null, null, null, composer, 0, 60);
            // The picker content gets the remembered display-mode state as its argument.
            Object state = this.$uiState$delegate.getValue();
            Integer noChanges = 0;
            this.$content.l(state, composer, noChanges);
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.f_2.f(modifierCompanion,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_40dp, composer, 0)), 1.0F);
            composer.e(693286680);
            d4.f0_2 rowMeasurePolicy = h2.a2_2.a(h2.b_2.a, k3.b_2.a_2.j, composer);
            composer.e(-1323940314);
            int rowKeyHash = composer.C();
            y2.r1_2 rowLocals = composer.x();
            androidx.compose.runtime.internal.ComposableLambda rowContent = d4.w_2.a(rowModifier);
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
            iu.v_2.e(rowMeasurePolicy, setMeasurePolicy, composer);
            iu.v_2.e(rowLocals, setLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), rowKeyHash)) {
                j.a_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
            // This spacer has weight 1, so it pushes both buttons to the end of the row.
            a0.v0_2.a(h2.b2_2.a(modifierCompanion, 1.0F), composer);
            androidx.compose.runtime.internal.ComposableLambda cancelButtonContent = WorkScheduleComposables.cancelButtonContent;
            u2.z0_2.b(this.$onCancel, null, false, null, null, null, null, null, null, cancelButtonContent, composer, 805306368, 510);
            androidx.compose.runtime.internal.ComposableLambda confirmButtonContent = WorkScheduleComposables.confirmButtonContent;
            u2.z0_2.b(this.$onConfirm, null, false, null, null, null, null, null, null, confirmButtonContent, composer, 805306368, 510);
            // Closes the row groups and then the column groups, in the reverse order of opening.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return kotlin.Unit.INSTANCE;
    }
}
