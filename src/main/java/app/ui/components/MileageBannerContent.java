package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import f4.e_2$a_2$a;

import u2.ed_2;
import u2.x3_2;

/**
 * Bottom sheet body explaining the mileage tracking mode, with a button that dismisses the sheet
 * and a continue link.
 */
public final class MileageBannerContent implements st.p_2 {
    public final boolean $enabled;
    public final ed_2 $modalSheetState;
    public final st.a_2<dt.u_2> $onClick;
    public final st.a_2<dt.u_2> $onDismiss;
    public final iu.c_2 $scope;

    public MileageBannerContent(boolean enabled, st.a_2 onClick, iu.c_2 scope, st.a_2 onDismiss, ed_2 modalSheetState) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$scope = scope;
        this.$onDismiss = onDismiss;
        this.$modalSheetState = modalSheetState;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        if ((((Number) o1).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.d(companion, 1.0f),
                    k4.b_2.a(com.zoho.expense.R.color.white, composer), q3.w1_2.a);
            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.n;
            composer.e(-483455358);
            d4.f0_2 measurePolicy = h2.p_2.a(h2.b_2.c, horizontalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeConstructor = f4.e_2.a_2.b_4;
            g3.a_2 columnContent = d4.w_2.a(columnModifier);
            // A layout node can only be emitted inside a node applier; otherwise the call throws.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // While inserting, the node is created; otherwise the existing node is reused.
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is written only on insert or when it differs from the stored value,
            // avoiding redundant updates.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
            ImageComposables.ResourceImage(com.zoho.expense.R.drawable.mt_ic_sync_failed_empty_state,
                    androidx.compose.foundation.layout.f_2.m(androidx.compose.foundation.layout.e_2.j(companion, 0.0f,
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_20dp, composer), 0.0f,
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_10dp, composer), 5),
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_85dp, composer)), null, null, null, composer, 0, 28);
            // $enabled picks the manual-mileage texts; false picks the automatic ones.
            TextComponents.LabelText(androidx.compose.foundation.lazy.layout.n0_2.f(this.$enabled
                    ? com.zoho.expense.R.string.mt_manual_mileage_enabled_banner_title
                    : com.zoho.expense.R.string.mt_auto_mileage_enabled_banner_title, composer),
                    androidx.compose.foundation.layout.e_2.g(companion, a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_35dp, composer),
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_10dp, composer)), 0L, com.zoho.expense.R.dimen.mt_size_18sp,
                    new y4.h_2(3), null, composer, 0, 36);
            TextComponents.BodyText(androidx.compose.foundation.lazy.layout.n0_2.f(this.$enabled
                    ? com.zoho.expense.R.string.mt_manual_mileage_enabled_banner_desc
                    : com.zoho.expense.R.string.mt_auto_mileage_enabled_banner_desc, composer),
                    androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.e_2.j(companion, 0.0f, 0.0f,
                    0.0f, a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_30dp, composer), 7),
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_35dp, composer), 0.0f, 2), 0L,
                    com.zoho.expense.R.dimen.mt_size_15sp, new y4.h_2(3), null, 0,
                    com.zoho.expense.R.dimen.mt_size_17sp, 0, composer, 0, 356);
            SheetDismissAction action = new SheetDismissAction(this.$scope, this.$onClick, this.$onDismiss, this.$modalSheetState);
            androidx.compose.ui.g_2 buttonModifier = androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.d(companion,
                    1.0f), a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_20dp, composer),
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_10dp, composer));
            float paddingStart = a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_20dp, composer);
            float paddingEnd = a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_15dp, composer);
            // Start and top take the 20dp value, end and bottom the 15dp value.
            h2.u1_2 buttonPadding = new h2.u1_2(paddingStart, paddingEnd, paddingStart, paddingEnd);
            h2.u1_2 defaultPadding = u2.v0_2.a;
            ButtonComponents.AppButton(action, buttonModifier, false, null, buttonPadding,
                    u2.v0_2.a(k4.b_2.a(com.zoho.expense.R.color.black, composer), 0L, 0L, composer, 14),
                    null, g3.d_2.b(-788766840, new TrackingModeLabel(this.$enabled), composer), composer, 12582912, 76);
            String continueText = androidx.compose.foundation.lazy.layout.n0_2.g(com.zoho.expense.R.string.mt_mileage_continue_btn_txt,
                    new Object[]{androidx.compose.foundation.lazy.layout.n0_2.f(this.$enabled
                    ? com.zoho.expense.R.string.mt_manual_tracking : com.zoho.expense.R.string.mt_automatic_mileage, composer)},
                    composer);
            // Remember the click wrapper, recreating it only when the callback changes.
            composer.e(-302636005);
            boolean callbackChanged = composer.I(this.$onClick);
            Object remembered = composer.f();
            // The wrapper is rebuilt when the callback changes, so clicks never reach a stale
            // lambda.
            if (callbackChanged || remembered == y2.j_2.a_2.a) {
                remembered = new ActionWrapper(this.$onClick);
                composer.B(remembered);
            }
            st.a_2 clickAction = (st.a_2) remembered;
            composer.F();
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(companion, false, clickAction, 7);
            float bottomPadding = a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_20dp, composer);
            TextComponents.LabelText(continueText,
                    androidx.compose.foundation.layout.e_2.j(clickableModifier, 0.0f,
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_10dp, composer), 0.0f, bottomPadding, 5), 0L,
                    com.zoho.expense.R.dimen.mt_size_15sp, new y4.h_2(3), null, composer, 0, 36);
            // Closes the column groups opened above; open and close calls must stay balanced.
            x3_2.a(composer);
        }
        return dt.u_2.a;
    }
}
