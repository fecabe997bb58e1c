package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;

import a0.v0_2;

import a4.s_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.widget.p0_2;
import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.listeners.x0_2;

import com.zoho.expense.R;

import d4.f0_2;
import d4.w_2;

import d6.j3_2;

import kotlin.Unit;

import h2.a2_2;
import h2.b0_2;
import h2.d0_2;
import h2.t_2;

import app.coroutine.threading.v_2;
import app.coroutine.threading.y_2;

import java.util.List;

import model.AdvancePayment.Payment;

import q3.e0_2;
import q3.q0_2;
import q3.r0_2;
import q3.w1_2;

import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;
import app.ui2.SheetComposablesKt;

import u2.eb_2;
import u2.ed_2;
import u2.f2;
import u2.g2_2;
import u2.v8;

import y2.p2_2;
import y2.r1_2;
import y2.y1_2;
import nodes.NodeUpdater;

public final class AdvancePaymentComposables {

    public static final void ShowAdvanceSelectionSheet(boolean isRefund, boolean isCurrencyDiff,
            String baseCurrencyCode, List advancePayments,
            app.expense.managepayments.AdvanceSheetCallback onAction, y2.j_2 composer, int changed) {
        y2.k_2 composerImpl = composer.o(48041112);
        ed_2 rememberModalBottomSheetState = eb_2.d(true, null, composerImpl, 6, 2);

        Configuration configuration = (Configuration) composerImpl.y(AndroidCompositionLocals_androidKt.a_5);
        // The sheet may grow to 80% of the screen height; on a 800dp tall screen that caps it at
        // 640dp.
        float mHeight = configuration.screenHeightDp * 0.8F;
        Context currentContext = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        androidx.compose.ui.g_2 backgroundModifier =
                androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.c_2.b(
                androidx.compose.ui.g_2.a_2.r, q0_2.e, w1_2.a), 0.0F, mHeight, 1);

        // Title is two localized words joined with a space, choosing the refund label over the
        // advance label when isRefund is set.
        String title = n0_2.f(R.string.select, composerImpl) + " "
                + n0_2.f(isRefund ? R.string.ze_refund : R.string.ze_advance_label, composerImpl);

        composerImpl.J(-756107647);
        // Recreate the dismiss callback only when onAction changed.
        int invalid = ((0xe000 & changed ^ 0x6000) <= 16384 || !composerImpl.I(onAction))
                && (changed & 0x6000) != 16384 ? 0 : 1;
        Object value = composerImpl.f();
        // The remembered slot starts empty, so the lambda is built on the first composition even
        // when nothing is marked changed.
        if (invalid != 0 || value == y2.j_2.a_2.a) {
            value = new SheetFunctionRunnable(0, onAction);
            composerImpl.B(value);
        }
        st.a_2 onDismiss = (st.a_2) value;
        composerImpl.U(false);
        // The sheet content lambda is keyed by a fixed group key so its slot is kept across
        // recompositions; it captures the current arguments each time.
        SheetComposablesKt.BottomSheet(onDismiss, backgroundModifier, null,
                rememberModalBottomSheetState, false, false,
                title, false, 0L, g3.d_2.c(1172698835,
                new AdvanceSelectionSheetContent(advancePayments, isRefund, isCurrencyDiff, currentContext, onAction,
                        baseCurrencyCode), composerImpl), composerImpl, 805306368, 436);
        // When this call can be restarted, the recompose holder re-runs it with the same arguments
        // and changed flags, so every argument must be passed through.
        y1_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new AdvanceSelectionSheetRecompose(isRefund, isCurrencyDiff, baseCurrencyCode,
                    advancePayments, onAction, changed);
        }
    }

    public static final void PaymentItem(final Payment payment, boolean selected, st.a_2<Unit> onClick,
            y2.j_2 composer, int changed, int defaults) {
        y2.k_2 composerImpl = composer.o(-100045628);
        // Bit 2 of defaults means selected was not supplied; it then falls back to false instead
        // of whatever was passed.
        final boolean isSelected = (defaults & 2) != 0 ? false : selected;

        final Context currentContext = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        final long blueColor = y_2.b(app.common.ExpenseUtil.getPrimaryColor(currentContext));

        composerImpl.J(-1802551679);
        // Selected items take the primary colour as background; unselected ones use a colour from
        // the current theme locals.
        long finalColor = isSelected ? blueColor : ((f2) composerImpl.y(g2_2.a_5)).A;
        composerImpl.U(false);

        composerImpl.J(-1802547251);
        // Rebuild the click thunk only when onClick is reported changed (256) or, when its state
        // is unknown, the composer sees a new value.
        int invalid = (changed & 0x380 ^ 0x180) > 256 && composerImpl.I(onClick) || (changed & 0x180) == 256 ? 1 : 0;
        Object value = composerImpl.f();
        if (invalid != 0 || value == y2.j_2.a_2.a) {
            value = new app.customlist.BackPressThunk(onClick, 1);
            composerImpl.B(value);
        }
        st.a_2 clickAction = (st.a_2) value;
        composerImpl.U(false);
        app.composables.PlaceholderViews.BoxWithRoundedCorners(null, 0L, finalColor, 0.0F, true,
                true, clickAction, g3.d_2.c(-448279541, new st.q_2() {
            @Override
            public final Object l(Object boxScope, Object composer2, Object changedValue) {
                h2.i_2 box = (h2.i_2) boxScope;
                y2.j_2 inner = (y2.j_2) composer2;
                int intValue = ((Number) changedValue).intValue();

                // When the box scope state is not given by the caller, ask the composer whether it
                // changed: 4 means changed, 2 means same.
                if ((intValue & 0xe) == 0) {
                    intValue |= inner.I(box) ? 0x4 : 0x2;
                }
                // 18 in the masked bits means every parameter is known unchanged, so the body can
                // be skipped if the composer allows skipping.
                if ((intValue & 0x5b) == 18) {
                    if (inner.r()) {
                        inner.v();
                        return Unit.INSTANCE;
                    }
                }

                inner.J(168470595);
                androidx.compose.ui.g_2.a_2 inner_modifier = androidx.compose.ui.g_2.a_2.r;
                // The selected look adds a faint tint over the whole box at 10% alpha plus a
                // corner badge and a white tick stacked at the same alignment; drawing order puts
                // the tick above the badge.
                if (isSelected) {
                    h2.g_2.a(
                            androidx.compose.foundation.c_2.b(
                                    box.h(), y_2.b(app.common.ExpenseUtil.getPrimaryColorWithAlpha(currentContext, 0.1F)),
                                    w1_2.a),
                            inner, 0);
                    e0_2 inner_tint = r0_2.a_2.a(blueColor);
                    k3.d_2 inner_p1 = k3.b_2.a_2.c;

                    ImagesKt.DrawableImage(R.drawable.ic_blue_right_corner_selected, box.g(inner_modifier, inner_p1), null, inner_tint, null, inner, 0, 20);

                    e0_2 inner_tint_2 = r0_2.a_2.a(k4.b_2.a(R.color.white, inner));
                    ImagesKt.DrawableImage(R.drawable.ic_tick_icon, box.g(inner_modifier, inner_p1), null, inner_tint_2, null, inner, 0, 20);
                }

                inner.A();
                int inner_dimension_16dp = R.dimen.zf_size_16dp;
                int inner_dimension_12dp = R.dimen.zf_size_12dp;
                androidx.compose.ui.g_2 inner_fillModifierWeight = androidx.compose.foundation.layout.f_2.d(inner_modifier, 1.0F);
                float inner_padVertical = s_2.f(inner_dimension_12dp, inner);
                androidx.compose.ui.g_2 inner_modifierWithPadding = androidx.compose.foundation.layout.e_2.g(inner_fillModifierWeight, s_2.f(inner_dimension_16dp, inner), inner_padVertical);
                h2.b_2.k inner_startArrangement = h2.b_2.a;
                h2.b_2.j_2 inner_Vertical_Arrangement_8dp = h2.b_2.g(s_2.f(R.dimen.zf_size_8dp, inner));
                inner.e(-483455358);
                f0_2 inner_columnMeasurePolicy = h2.p_2.a(inner_Vertical_Arrangement_8dp, k3.b_2.a_2.m, inner);
                inner.e(-1323940314);
                int inner_key_3 = inner.C();
                r1_2 inner_locals = inner.x();
                androidx.compose.ui.node.e_2.a inner_cntr = f4.e_2.a_2.b_4;
                g3.a_2 inner_measureComposable = w_2.a(inner_modifierWithPadding);
                // Layout nodes can only be emitted inside an applier; without one the helper
                // throws, and the throw null only satisfies the compiler.
                if (inner.s() == null) {
                    j3_2.e();
                    throw null;
                }
                inner.q();
                // While inserting, a new node is created; otherwise the existing node is reused
                // and only its policy, locals and key are refreshed below.
                if (inner.l()) {
                    inner.K(inner_cntr);
                } else {
                    inner.z();
                }

                f4.e_2.a_2.d inner_b5 = f4.e_2.a_2.f_3;
                v_2.e(inner_columnMeasurePolicy, inner_b5, inner);
                f4.e_2.a_2.f inner_b6 = f4.e_2.a_2.e_4;
                v_2.e(inner_locals, inner_b6, inner);
                f4.e_2.a_2.a inner_b7 = f4.e_2.a_2.i;
                // The composite key hash is written only when inserting or when it differs,
                // avoiding a slot write on every pass.
                if (inner.l() || !Intrinsics.areEqual(inner.f(), inner_key_3)) {
                    NodeUpdater.applyCompositeKeyHash(inner_key_3, inner, inner_key_3, inner_b7);
                }
                androidx.recyclerview.widget.f_2.b(0, inner_measureComposable, new p2_2<>(inner), inner, 2058660585);
                androidx.compose.ui.g_2 inner_fillModifier2 = androidx.compose.foundation.layout.f_2.d(inner_modifier, 1.0F);
                h2.b_2.h inner_Horizontal_Arrangement = h2.b_2.g;
                inner.e(693286680);
                k3.d_2.b_2 inner_p1_2 = k3.b_2.a_2.j;
                f0_2 inner_rowCenterVMeasurePolicy = a2_2.a(inner_Horizontal_Arrangement, inner_p1_2, inner);
                inner.e(-1323940314);
                int key_4 = inner.C();
                r1_2 locals_2 = inner.x();
                g3.a_2 measureComposable2 = w_2.a(inner_fillModifier2);
                if (inner.s() == null) {
                    j3_2.e();
                    throw null;
                }
                inner.q();
                if (inner.l()) {
                    inner.K(inner_cntr);
                } else {
                    inner.z();
                }

                v_2.e(inner_rowCenterVMeasurePolicy, inner_b5, inner);
                v_2.e(locals_2, inner_b6, inner);
                if (inner.l() || !Intrinsics.areEqual(inner.f(), key_4)) {
                    NodeUpdater.applyCompositeKeyHash(key_4, inner, key_4, inner_b7);
                }
                androidx.recyclerview.widget.f_2.b(0, measureComposable2, new p2_2<>(inner), inner, 2058660585);
                String paymentDate = payment.getDate_formatted();
                // A missing date shows as empty text rather than failing.
                if (paymentDate == null) {
                    paymentDate = "";
                }
                FormFieldsKt.PrimaryText(paymentDate, null, null, 0L, ev.b_2.l(s_2.f(R.dimen.zf_size_14sp, inner), 4294967296L), 0L, 0L, 1, null, inner, 12582912, 366);

                // Each node opened with e, q and a start call must be closed in reverse order;
                // adding or removing one F or H here corrupts the slot table.
                inner.F();
                inner.H();
                inner.F();
                inner.F();

                inner.e(693286680);
                f0_2 amountRowMeasurePolicy = a2_2.a(h2.b_2.a, inner_p1_2, inner);
                inner.e(-1323940314);
                int keyDynamic = inner.C();
                r1_2 locals_3 = inner.x();
                g3.a_2 composableLambda_2 = w_2.a(inner_modifier);
                if (inner.s() == null) {
                    j3_2.e();
                    throw null;
                }
                inner.q();
                if (inner.l()) {
                    inner.K(inner_cntr);
                } else {
                    inner.z();
                }

                v_2.e(amountRowMeasurePolicy, inner_b5, inner);
                v_2.e(locals_3, inner_b6, inner);
                if (inner.l() || !Intrinsics.areEqual(inner.f(), keyDynamic)) {
                    NodeUpdater.applyCompositeKeyHash(keyDynamic, inner, keyDynamic, inner_b7);
                }
                androidx.recyclerview.widget.f_2.b(0, composableLambda_2, new p2_2<>(inner), inner, 2058660585);
                String totalAmount = payment.getAmount_formatted();
                // A missing amount shows as empty text.
                String totalAmountText = totalAmount != null ? totalAmount : "";
                FormFieldsKt.PrimaryText(totalAmountText, null, null, 0L, ev.b_2.l(s_2.f(R.dimen.zf_size_16sp, inner), 4294967296L), 0L, 0L, 1, null, inner, 12582912, 366);

                inner.J(-1852979509);
                // The reporting-currency amount is shown in brackets only when the currency id and
                // reporting currency code differ, e.g. "(USD 12.00)" beside the payment amount.
                if (!Intrinsics.areEqual(payment.getCurrency_id(), payment.getRcy_currency_code())) {
                    String rcyAmountFormatted = payment.getRcy_amount_formatted();
                    String bracketedRcyAmount = x0_2.d("(", rcyAmountFormatted, ")");
                    float txPixels = s_2.f(R.dimen.zf_size_15sp, inner);
                    long sp = ev.b_2.l(txPixels, 4294967296L);
                    androidx.compose.ui.g_2 mod = androidx.compose.foundation.layout.e_2.j(inner_modifier, s_2.f(R.dimen.zf_size_5dp, inner), 0.0F, 0.0F, 0.0F, 14);
                    FormFieldsKt.SecondaryText(bracketedRcyAmount, mod, null, 0L, sp, 0L, 0L, 0, 0, 0, inner, 0, 1004);
                }

                // Closes the group opened for the conditional bracketed amount so the slot layout
                // is the same whether or not it was shown.
                inner.A();
                inner.F();
                inner.H();
                inner.F();
                inner.F();

                androidx.compose.ui.g_2 columnFillModifier = androidx.compose.foundation.layout.f_2.d(inner_modifier, 1.0F);
                h2.b_2.j_2 Vertical_Arrangement = h2.b_2.g(s_2.f(R.dimen.zf_size_5dp, inner));
                inner.e(693286680);
                f0_2 verticalColMeasurePol = a2_2.a(Vertical_Arrangement, inner_p1_2, inner);
                inner.e(-1323940314);
                int verticalColKey = inner.C();
                r1_2 columnLocals = inner.x();
                g3.a_2 measureColumnComposable = w_2.a(columnFillModifier);
                if (inner.s() == null) {
                    j3_2.e();
                    throw null;
                }
                inner.q();
                if (inner.l()) {
                    inner.K(inner_cntr);
                } else {
                    inner.z();
                }

                v_2.e(verticalColMeasurePol, inner_b5, inner);
                v_2.e(columnLocals, inner_b6, inner);
                if (inner.l() || !Intrinsics.areEqual(inner.f(), verticalColKey)) {
                    NodeUpdater.applyCompositeKeyHash(verticalColKey, inner, verticalColKey, inner_b7);
                }
                androidx.recyclerview.widget.f_2.b(0, measureColumnComposable, new p2_2<>(inner), inner, 2058660585);
                FormFieldsKt.SecondaryText(p0_2.d(n0_2.f(R.string.ze_common_recordedby, inner), ":"), null, null, 0L, ev.b_2.l(s_2.f(R.dimen.zf_size_13sp, inner), 4294967296L), 0L, 0L, 1, 0, 0, inner, 12582912, 878);
                // The photo URL is joined onto the base URL by plain concatenation, so the stored
                // value must be a path relative to it.
                ImagesKt.NetworkImage(p0_2.d(app.common.ExpenseUtil.getBaseUrl(), payment.getCreated_by_photo_url()), "Profile Picture", eg.d_2.a(androidx.compose.foundation.layout.f_2.m(inner_modifier, s_2.f(R.dimen.zf_size_20dp, inner)), m2.f_2.a), 0, 0, null, inner, 48, 56);

                String createdByName = payment.getCreated_by_name();
                // A missing creator name is shown as a dash.
                String nameText = createdByName != null ? createdByName : "-";
                float createdByNameTextSize = s_2.f(R.dimen.zf_size_13sp, inner);
                FormFieldsKt.PrimaryText(nameText, null, null, 0L, ev.b_2.l(createdByNameTextSize, 4294967296L), 0L, 0L, 1, null, inner, 12582912, 366);
                // Unwinds the recorded-by row, the outer column and the rounded box in that order;
                // the count must match the nodes opened above.
                inner.F();
                inner.H();
                inner.F();
                inner.F();
                inner.F();
                inner.H();
                inner.F();
                inner.F();

                return Unit.INSTANCE;
            }
        }, composerImpl), composerImpl, 12804096, 11);

        y1_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            // Pass the resolved isSelected so a restart keeps the default that was applied.
            endRestartGroup.d = new PaymentItemRecompose(payment, isSelected, onClick, changed, defaults);
        }
    }

    public static final void ActionButton(String text, int icon,
            String contentDescription, st.a_2<Unit> onClick,
            y2.j_2 composer, int changed) {
        y2.k_2 composerImpl = composer.o(-541198471);
        int dirty = changed;
        // Each argument takes a 3-bit slot in changed: 14, 112, 896 and 7168 mask text, icon,
        // contentDescription and onClick; when a slot is zero the composer decides 'changed' or
        // 'same'.
        if ((changed & 14) == 0) {
            dirty |= composerImpl.I(text) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.h(icon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.I(contentDescription) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.k(onClick) ? 2048 : 1024;
        }
        // Skip when none of the inputs changed.
        if ((dirty & 5851) == 1170 && composerImpl.r()) {
            composerImpl.v();
        } else {
            Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
            long buttonColor = y_2.b(app.common.ExpenseUtil.getPrimaryColor(context));
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 buttonModifier = androidx.compose.foundation.layout.e_2.h(modifierCompanion, 0.0F,
                    s_2.f(R.dimen.zf_size_8dp, composerImpl), 1);
            m2.e_2 circleShape = m2.f_2.a;
            // The circle shape is applied to the background and the clip, so the ripple from
            // clickable stays inside the circle.
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(eg.d_2.a(
                    androidx.compose.foundation.c_2.b(buttonModifier, buttonColor, circleShape), circleShape),
                    false, onClick, 7);
            float padding = s_2.f(R.dimen.zf_size_10dp, composerImpl);
            androidx.compose.ui.g_2 contentPadding = androidx.compose.foundation.layout.e_2.f(clickableModifier, padding);
            k3.d_2.b_2 verticalArrangement = k3.b_2.a_2.k;
            composerImpl.e(693286680);
            f0_2 rowMeasurePolicy = a2_2.a(h2.b_2.a, verticalArrangement, composerImpl);
            composerImpl.e(-1323940314);
            int key1 = composerImpl.P;
            r1_2 locals = composerImpl.Q();
            androidx.compose.ui.node.e_2.a cntr = f4.e_2.a_2.b_4;
            g3.a_2 measureComposableLambda_2 = w_2.a(contentPadding);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(cntr);
            } else {
                composerImpl.z();
            }

            v_2.e(rowMeasurePolicy, f4.e_2.a_2.f_3, composerImpl);
            v_2.e(locals, f4.e_2.a_2.e_4, composerImpl);
            f4.e_2.a_2.a key2 = f4.e_2.a_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), key1)) {
                androidx.lifecycle.r0_2.c(key1, composerImpl, key1, key2);
            }
            app.receipt.ui.ComposeUtils.invokeContent(0, measureComposableLambda_2, new p2_2<>(composerImpl), composerImpl, 2058660585);
            Object painter = k4.d_2.a(icon, composerImpl);
            androidx.compose.ui.g_2 icModifier = androidx.compose.foundation.layout.f_2.m(modifierCompanion,
                    s_2.f(R.dimen.zf_size_20dp, composerImpl));
            long iconTint = k4.b_2.a(R.color.white, composerImpl);

            // Shifting dirty by 3 moves the contentDescription slot into the second slot position
            // expected by the icon call.
            v8.a(painter, contentDescription, icModifier, iconTint, composerImpl, (dirty >> 3 & 112) | 8, 0);
            float spacerSize = s_2.f(R.dimen.zf_size_4dp, composerImpl);
            v0_2.a(androidx.compose.foundation.layout.f_2.m(modifierCompanion, spacerSize), composerImpl);

            androidx.compose.ui.g_2 textModifier = androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0F, 0.0F,
                    0.0F, s_2.f(R.dimen.zf_size_2dp, composerImpl), 7);

            long color = k4.b_2.a(R.color.white, composerImpl);

            long fontSize = ev.b_2.l(s_2.f(R.dimen.zf_size_13sp, composerImpl), 4294967296L);

            FormFieldsKt.PrimaryText(text, textModifier, null, color, fontSize,
                    0L, 0L, 0, null, composerImpl, dirty & 14, 484);
            // Closes the row node and its groups opened above.
            app.expense.callbacks.MarkerClickListener.applyFourFlags(composerImpl, false, true, false, false);
        }

        y1_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionButtonRecompose(text, icon, contentDescription, onClick, changed);
        }
    }

    public static final void ActionButtons(boolean showApplyButton, boolean isRefund,
            int totalSelected, st.l_2<? super app.expense.managepayments.AdvancePaymentAction, Unit> onAction,
            st.a_2<Unit> onRecordClick, int totalRefundSelected,
            y2.j_2 composer, int changed, int defaults) {
        y2.k_2 composerImpl = composer.o(548969782);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.c(showApplyButton) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.c(isRefund) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.h(totalSelected) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.k(onAction) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composerImpl.k(onRecordClick) ? 16384 : 8192;
        }
        // Bit 32 of defaults means totalRefundSelected was not supplied; its slot is then marked
        // static and the value reset to 0 below.
        int refundDefault = defaults & 32;
        if (refundDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.h(totalRefundSelected) ? 131072 : 65536;
        }
        // 74898 is the 'same' pattern across all six slots; only then may the row be skipped.
        if ((0x5b6db & dirty) == 74898 && composerImpl.r()) {
            composerImpl.v();
        } else {
            if (refundDefault != 0) {
                totalRefundSelected = 0;
            }
            h2.b_2.k startArrangement = h2.b_2.a;
            float sp8 = s_2.f(R.dimen.zf_size_8dp, composerImpl);
            // With refunds selected the buttons align one way, otherwise the other, so the layout
            // shifts once the refund count goes above zero.
            k3.d_2.a_2 horizontalAlign = totalRefundSelected > 0 ? k3.b_2.a_2.n : k3.b_2.a_2.m;
            h2.b_2.j_2 spacedBy = new h2.b_2.j_2(sp8, new h2.d_2(horizontalAlign));
            composerImpl.e(1098475987);
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            h2.b_2.l topArrangement = h2.b_2.c;
            t_2.e_2 crossAxisAlignment = b0_2.a;
            composerImpl.e(1479255111);
            // No limit on items per row, so buttons wrap only when width runs out.
            Integer maxItemsInRow = Integer.MAX_VALUE;
            composerImpl.e(1618982084);
            boolean spacingChanged = composerImpl.I(spacedBy);
            boolean arrangementChanged = composerImpl.I(topArrangement) | spacingChanged;
            boolean policyChanged = composerImpl.I(maxItemsInRow) | arrangementChanged;
            Object value = composerImpl.f();
            y2.j_2.a_2.a empty = y2.j_2.a_2.a;
            // The flow measure policy is rebuilt only when spacing, arrangement or row limit
            // change, keeping it stable between recompositions.
            if (policyChanged || value == empty) {
                t_2.e_2 alignment = b0_2.a;
                d0_2 policy = new d0_2(spacedBy, sp8, alignment, 0);
                composerImpl.B(policy);
                value = policy;
            }
            composerImpl.U(false);
            d0_2 flowMeasurePolicy = (d0_2) value;
            composerImpl.U(false);

            composerImpl.e(-1323940314);
            int flowKey = composerImpl.P;
            r1_2 locals = composerImpl.Q();
            androidx.compose.ui.node.e_2.a constructor = f4.e_2.a_2.b_4;
            g3.a_2 flowLambda = w_2.a(modifierCompanion);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(constructor);
            } else {
                composerImpl.z();
            }

            v_2.e(flowMeasurePolicy, f4.e_2.a_2.f_3, composerImpl);
            v_2.e(locals, f4.e_2.a_2.e_4, composerImpl);
            f4.e_2.a_2.a setCompositeKeyHash = f4.e_2.a_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), flowKey)) {
                androidx.lifecycle.r0_2.c(flowKey, composerImpl, flowKey, setCompositeKeyHash);
            }
            app.receipt.ui.ComposeUtils.invokeContent(0, flowLambda, new p2_2<>(composerImpl), composerImpl, 2058660585);
            composerImpl.J(-404650263);
            // The apply button appears only when allowed and at least one item is picked; its
            // label carries the count, e.g. "Apply (3)".
            if (showApplyButton && totalSelected > 0) {
                int apply = isRefund ? R.string.ze_apply_refund : R.string.ze_advance_payment_apply;

                String applyText = n0_2.f(apply, composerImpl) + " (" + totalSelected + ")";
                String applyCd_3 = n0_2.f(apply, composerImpl);
                composerImpl.J(-404637811);
                // The apply lambda captures isRefund and onAction, so it is rebuilt when either
                // one's slot reports a change.
                int changedApply = ((dirty & 112) == 32 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0);
                Object applyValue = composerImpl.f();
                if (changedApply != 0 || applyValue == empty) {
                    applyValue = new SheetActionRunnable(onAction, 0, isRefund);
                    composerImpl.B(applyValue);
                }
                st.a_2 sheetLambda_2 = (st.a_2) applyValue;
                composerImpl.U(false);
                ActionButton(applyText, R.drawable.ic_apply, applyCd_3, sheetLambda_2, composerImpl, 0);
            }
            composerImpl.U(false);
            composerImpl.J(-404631906);

            // With no record callback the record button is left out entirely.
            if (onRecordClick != null) {
                String recordText = n0_2.f(R.string.ze_advance_record, composerImpl);
                String recordCd = n0_2.f(R.string.ze_advance_record, composerImpl);
                composerImpl.J(-404623298);
                int changedOnRecord = (dirty & 57344) == 16384 ? 1 : 0;
                Object value_1 = composerImpl.f();
                if (changedOnRecord != 0 || value_1 == empty) {
                    value_1 = new SheetAdActionRunnable(0, onRecordClick);
                    composerImpl.B(value_1);
                }
                st.a_2 sheetLambda_3 = (st.a_2) value_1;
                composerImpl.U(false);
                ActionButton(recordText, R.drawable.ic_add_black_24dp, recordCd, sheetLambda_3, composerImpl, 0);
            }

            composerImpl.U(false);
            composerImpl.J(-404620753);
            // Refund apply is a separate button shown only when refunds are selected, regardless
            // of totalSelected.
            if (showApplyButton && totalRefundSelected > 0) {
                String refCdText = n0_2.f(R.string.ze_apply_refund, composerImpl) + " (" + totalRefundSelected + ")";
                String refCdContent = n0_2.f(R.string.ze_apply_refund, composerImpl);
                composerImpl.J(-404611556);
                int changedOnAction = (dirty & 7168) == 2048 ? 1 : 0;
                Object value_2 = composerImpl.f();
                if (changedOnAction != 0 || value_2 == empty) {
                    value_2 = new SheetProgressRunnable(0, onAction);
                    composerImpl.B(value_2);
                }
                st.a_2 sheetLambda_4 = (st.a_2) value_2;
                composerImpl.U(false);
                ActionButton(refCdText, R.drawable.ic_apply, refCdContent, sheetLambda_4, composerImpl, 0);
            }

            // Closes the flow row and its groups; every conditional group above is closed with
            // U(false) so the slot layout matches whichever buttons were shown.
            app.expense.callbacks.MarkerClickListener.applyFourFlags(composerImpl, false, false, true, false);
            composerImpl.U(false);
        }

        y1_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SheetContentLambda(showApplyButton, isRefund, totalSelected,
                    onAction, onRecordClick, totalRefundSelected, changed, defaults);
        }
    }
}
