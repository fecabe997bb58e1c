/*
 * Draws one list item of mileage-tracking settings from the padding values, context, coupler, view
 * model, navigation controller and three shared states. An outer block holds two nested cards, and
 * their row offers auto mileage tracking with an icon, a label and the content of
 * AutoMileageToggleContent; tapping the row runs AutoMileageRowClick, and both of these receive
 * the same six inputs. Still inside the outer block, a tracking-paused card follows when
 * PermissionChecker.showOTPAccuracyPermission returns false and showWorkSchedule is true. While
 * showWorkSchedule is true, a separate card holds rule-settings and troubleshoot rows whose
 * actions receive the navigation controller. Every block opens and closes through the composer in
 * one fixed order of calls.
 */
package app.mileage.ui;

import android.content.Context;

import com.zoho.expense.R;

import app.ui.components.ImageComposables;
import app.ui.components.LogListComponentsKt;
import components.TextComposables;

import coupler.AppCoupler;

import d6.j3_2;

import mileage.viewmodel.TrackingPreferenceViewModel;

import mileage.tracking.PermissionChecker;

import androidx.compose.foundation.layout.SpacerKt;

import u2.x8_2;

public final class MileageTrackingSettingsItem implements st.q_2 {
    /**
     * This state is only forwarded to the auto mileage click and toggle handlers and is not read
     * in this class.
     */
    public final y2.l1_2<Boolean> $isSyncing;
    public final h2.t1_2 $paddingValues;
    /**
     * Like isSyncing, this state is only forwarded to the auto mileage handlers.
     */
    public final y2.l1_2<String> $sheetKey;
    public final TrackingPreferenceViewModel $viewModel;
    /**
     * This state is read twice: it gates the tracking-paused card and the whole rule and
     * troubleshoot card. The same object is also passed to both auto mileage handlers.
     */
    public final y2.l1_2<Boolean> $showWorkSchedule;
    public final AppCoupler $appCoupler;
    public final Context $context;
    public final androidx.navigation.e_2 $navController;

    /**
     * The states map by position: mutableState becomes showWorkSchedule, mutableState2 becomes
     * sheetKey and mutableState3 becomes isSyncing.
     */
    public MileageTrackingSettingsItem(h2.t1_2 paddingValues, y2.l1_2<Boolean> mutableState, Context context,
                                       AppCoupler appCoupler, y2.l1_2<String> mutableState2, y2.l1_2<Boolean> mutableState3,
                                       TrackingPreferenceViewModel trackingPreferenceViewModel, androidx.navigation.e_2 navController) {
        this.$paddingValues = paddingValues;
        this.$showWorkSchedule = mutableState;
        this.$context = context;
        this.$appCoupler = appCoupler;
        this.$sheetKey = mutableState2;
        this.$isSyncing = mutableState3;
        this.$viewModel = trackingPreferenceViewModel;
        this.$navController = navController;
    }

    @Override
    public final Object l(Object o, Object o1, Object o2) {
        i2.b_2 itemScope = (i2.b_2) o;
        y2.j_2 composer = (y2.j_2) o1;
        int intValue = ((Number) o2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The skip path is considered only when the flags masked with 0x51 equal 16. Flags 16 or
        // 18 both give 16 and skip if composer.r() is true, while flags 17 give 17, so everything
        // is drawn.
        if ((intValue & 0x51) == 16 && composer.r()) {
            composer.v();
        } else {
            // Every modifier chain below starts from this one base object, so no block inherits
            // another block's modifiers.
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // The outer chain applies the item's padding values first, then a second e_2.e step
            // with a value built from mt_dimen_16dp, and then f_2.d with 1.0F.
            androidx.compose.ui.g_2 outerModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.e_2.e(modifier,
                    this.$paddingValues),
                    androidx.compose.foundation.layout.e_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_16dp, composer, 0), 0.0F,
                    2)), 1.0F);
            // Each layout block repeats one sequence: build a policy, read composer.C() and
            // composer.x(), wrap the modifier with d4.w_2.a, check composer.s(), call
            // composer.q(), then call composer.K(nodeConstructor) when composer.l() is true or
            // composer.z() when it is false. Next, iu.v_2.e applies the policy and the local map,
            // and the key hash is written if needed. Each block must later be closed with a
            // matching F, H, F, F run, or every later group shifts.
            composer.e(-483455358);
            h2.b_2.l verticalArrangement = h2.b_2.c;
            k3.d_2.a_2 startAlignment = k3.b_2.a_2.m;
            d4.f0_2 outerColumnPolicy = h2.p_2.a(verticalArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int outerKeyHash = composer.C();
            y2.r1_2 outerLocalMap = composer.x();
            f4.e_2.c_4.getClass();
            androidx.compose.ui.node.e_2.a nodeConstructor = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda outerContent = d4.w_2.a(outerModifier);
            // A null from composer.s() ends this method: j3_2.e() is called, and throw null raises
            // NullPointerException if that call returns.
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
            f4.e_2.a_2.d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(outerColumnPolicy, setMeasurePolicy, composer);
            f4.e_2.a_2.f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(outerLocalMap, setLocalMap, composer);
            f4.e_2.a_2.a setKeyHash = f4.e_2.a_2.i;
            // The key hash goes through j.a_2.c only when composer.l() is true or the value
            // returned by composer.f() differs from outerKeyHash. An unchanged key skips that
            // step.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), outerKeyHash)) {
                j.a_2.c(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            // The wrapped content runs with the composer held in a y2.p2_2 and the constant
            // 2058660585. The settings card further down performs this step inline instead.
            androidx.recyclerview.widget.f_2.b(0, outerContent, new y2.p2_2<>(composer), composer, 2058660585);
            // The outer card, the inner card and the settings card all use this one color together
            // with the same mt_dimen_10dp shape.
            long cardColor = q3.q0_2.e;
            androidx.compose.ui.g_2 cardModifier = androidx.compose.foundation.c_2.b(modifier, cardColor,
                    m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0)));
            composer.e(-483455358);
            d4.f0_2 cardColumnPolicy = h2.p_2.a(verticalArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int cardKeyHash = composer.C();
            y2.r1_2 cardLocalMap = composer.x();
            androidx.compose.runtime.internal.ComposableLambda cardContent = d4.w_2.a(cardModifier);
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
            iu.v_2.e(cardColumnPolicy, setMeasurePolicy, composer);
            iu.v_2.e(cardLocalMap, setLocalMap, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), cardKeyHash)) {
                j.a_2.c(cardKeyHash, composer, cardKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, cardContent, new y2.p2_2<>(composer), composer, 2058660585);
            // The inner card is built with exactly the same color and shape arguments as the card
            // that encloses it.
            androidx.compose.ui.g_2 innerCardModifier = androidx.compose.foundation.c_2.b(modifier, cardColor,
                    m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0)));
            composer.e(-483455358);
            d4.f0_2 innerColumnPolicy = h2.p_2.a(verticalArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int innerKeyHash = composer.C();
            y2.r1_2 innerLocalMap = composer.x();
            androidx.compose.runtime.internal.ComposableLambda innerContent = d4.w_2.a(innerCardModifier);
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
            iu.v_2.e(innerColumnPolicy, setMeasurePolicy, composer);
            iu.v_2.e(innerLocalMap, setLocalMap, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), innerKeyHash)) {
                j.a_2.c(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, innerContent, new y2.p2_2<>(composer), composer, 2058660585);
            // The row's chain runs in this order: eg.d_2.a with the 10dp shape, then the click
            // handler, then e_2.g with mt_dimen_15dp and the 23dp value, then f_2.d with 1.0F.
            // Moving the click step changes which of these wrappers it sits inside.
            androidx.compose.ui.g_2 clippedModifier = eg.d_2.a(modifier, m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0)));
            Context context = this.$context;
            y2.l1_2<Boolean> showWorkSchedule = this.$showWorkSchedule;
            AppCoupler appCoupler = this.$appCoupler;
            y2.l1_2<String> sheetKey = this.$sheetKey;
            y2.l1_2<Boolean> isSyncing = this.$isSyncing;
            TrackingPreferenceViewModel trackingPreferenceViewModel = this.$viewModel;
            // The click handler receives the same context, coupler, view model and three states as
            // the toggle content below, so both act on identical inputs.
            androidx.compose.ui.g_2 autoMileageClickable = androidx.compose.foundation.f_2.c(clippedModifier, false,
                    new AutoMileageRowClick(context, appCoupler, trackingPreferenceViewModel, showWorkSchedule, sheetKey, isSyncing), 7);
            float autoMileageVerticalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_23dp, composer, 0);
            androidx.compose.ui.g_2 autoMileageRowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.g(autoMileageClickable,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), autoMileageVerticalPadding), 1.0F);
            // This arrangement and vertical alignment are reused by the rule and troubleshoot
            // rows.
            composer.e(693286680);
            h2.b_2.k horizontalArrangement = h2.b_2.a;
            k3.d_2.b_2 rowVerticalAlignment = k3.b_2.a_2.j;
            d4.f0_2 autoMileageRowPolicy = h2.a2_2.a(horizontalArrangement, rowVerticalAlignment, composer);
            composer.e(-1323940314);
            int autoMileageKeyHash = composer.C();
            y2.r1_2 autoMileageLocalMap = composer.x();
            androidx.compose.runtime.internal.ComposableLambda autoMileageContent = d4.w_2.a(autoMileageRowModifier);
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
            iu.v_2.e(autoMileageRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(autoMileageLocalMap, setLocalMap, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), autoMileageKeyHash)) {
                j.a_2.c(autoMileageKeyHash, composer, autoMileageKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, autoMileageContent, new y2.p2_2<>(composer), composer, 2058660585);
            // This one rowScope supplies rowScope.b with iconAlignment for the icon and label of
            // all three rows.
            h2.c2_2 rowScope = h2.c2_2.a;
            // All three row icons share this tint, built from black_semi_transparent_light.
            q3.e0_2 autoMileageIconTint = q3.r0_2.a_2.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent_light, composer, 0));
            androidx.compose.ui.g_2 autoMileageIconSize = androidx.compose.foundation.layout.f_2.m(modifier,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0));
            k3.d_2.b_2 iconAlignment = k3.b_2.a_2.k;
            // The trailing 0 and 20 are the same for every icon; only the drawable and the
            // modifier differ.
            ImageComposables.DrawableIcon(R.drawable.ic_auto_mileage_setting, rowScope.b(autoMileageIconSize, iconAlignment), null, autoMileageIconTint, null, composer, 0, 20);
            // This label wraps its modifier in h2.b2_2.a with 1.0F after a 10dp start offset,
            // whereas the rule and troubleshoot labels use f_2.d with 1.0F and add a 2dp second
            // offset.
            TextComposables.ResourceText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.auto_mileage_tracking, composer, 0), null,
                    h2.b2_2.a(androidx.compose.foundation.layout.e_2.j(rowScope.b(modifier, iconAlignment),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0), 0.0F, 0.0F, 0.0F, 14), 1.0F),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent, composer, 0),
                    R.dimen.mt_dimen_15dp, null, null, 0, 0, composer, 0, 482);
            // The toggle content is a composableLambda keyed 238973497 and built from
            // AutoMileageToggleContent. It is passed to y2.x_2.a together with
            // x8_2.a_5.a(Boolean.FALSE) and the flags 56.
            y2.x_2.a(x8_2.a_5.a(Boolean.FALSE), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 238973497, true, new AutoMileageToggleContent(context, appCoupler, trackingPreferenceViewModel, showWorkSchedule, sheetKey, isSyncing)), composer, 56);
            // These eight calls close the auto mileage row and then the inner card, using the F,
            // H, F, F pattern once per block.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // This group is opened whether or not the banner is drawn, so the group structure is
            // the same either way.
            composer.e(191928453);
            // The check is repeated on every pass. For example, false here with showWorkSchedule
            // true draws TrackingPausedCard; true here, or showWorkSchedule false, draws nothing
            // inside the group.
            boolean showOtpAccuracyPermission = PermissionChecker.showOTPAccuracyPermission(context);
            androidx.navigation.e_2 navController = this.$navController;
            if (!showOtpAccuracyPermission && showWorkSchedule.getValue().booleanValue()) {
                // The banner's action receives only the navigation controller.
                LogListComponentsKt.TrackingPausedCard(androidx.compose.foundation.c_2.b(modifier,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_tracking_paused_banner_bg, composer, 0),
                        m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0))), new PausedBannerAction(navController, 0), composer, 0);
            }
            // After the banner group closes, the next eight calls close the enclosing card and the
            // outer block, so the settings card below sits outside both.
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Rule and troubleshoot entries below the auto mileage card
            if (this.$showWorkSchedule.getValue().booleanValue()) {
                // An mt_dimen_8dp spacer separates the outer block from the settings card.
                SpacerKt.Spacer(androidx.compose.foundation.layout.e_2.f(modifier,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composer, 0)), composer, 0);
                // The settings card applies e_2.h with mt_dimen_15dp before the shared cardColor
                // and 10dp shape, and then f_2.d with 1.0F.
                androidx.compose.ui.g_2 settingsCardModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.e_2.h(modifier,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), 0.0F, 2), cardColor,
                        m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0))), 1.0F);
                composer.e(-483455358);
                d4.f0_2 settingsColumnPolicy = h2.p_2.a(verticalArrangement, startAlignment, composer);
                composer.e(-1323940314);
                int settingsKeyHash = composer.C();
                y2.r1_2 settingsLocalMap = composer.x();
                androidx.compose.runtime.internal.ComposableLambda settingsContent = d4.w_2.a(settingsCardModifier);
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
                iu.v_2.e(settingsColumnPolicy, setMeasurePolicy, composer);
                iu.v_2.e(settingsLocalMap, setLocalMap, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), settingsKeyHash)) {
                    j.a_2.c(settingsKeyHash, composer, settingsKeyHash, setKeyHash);
                }
                // Here the content is run through settingsContent.l, followed by
                // composer.e(2058660585). The other blocks pass their content and that same
                // constant to androidx.recyclerview.widget.f_2.b instead.
                settingsContent.l(new y2.p2_2<>(composer), composer, 0);
                composer.e(2058660585);
                Context ruleContext = this.$context;
                // RuleSettingsAction receives the context and the navigation controller. Unlike
                // the auto mileage row, this row's chain has no f_2.d step.
                androidx.compose.ui.g_2 ruleClickable = androidx.compose.foundation.f_2.c(modifier, false, new RuleSettingsAction(0, ruleContext, navController), 7);
                float ruleVerticalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_18dp, composer, 0);
                androidx.compose.ui.g_2 ruleRowModifier = androidx.compose.foundation.layout.e_2.g(ruleClickable,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), ruleVerticalPadding);
                composer.e(693286680);
                d4.f0_2 ruleRowPolicy = h2.a2_2.a(horizontalArrangement, rowVerticalAlignment, composer);
                composer.e(-1323940314);
                int ruleKeyHash = composer.C();
                y2.r1_2 ruleLocalMap = composer.x();
                androidx.compose.runtime.internal.ComposableLambda ruleContent = d4.w_2.a(ruleRowModifier);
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
                iu.v_2.e(ruleRowPolicy, setMeasurePolicy, composer);
                iu.v_2.e(ruleLocalMap, setLocalMap, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), ruleKeyHash)) {
                    j.a_2.c(ruleKeyHash, composer, ruleKeyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, ruleContent, new y2.p2_2<>(composer), composer, 2058660585);
                q3.e0_2 ruleIconTint = q3.r0_2.a_2.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent_light, composer, 0));
                ImageComposables.DrawableIcon(R.drawable.ic_rule_settings,
                        rowScope.b(androidx.compose.foundation.layout.f_2.m(modifier,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0)), iconAlignment), null, ruleIconTint, null, composer, 0, 20);
                // Both settings labels use this same text modifier: f_2.d with 1.0F, then e_2.j
                // with offsets of 10dp and 2dp and flags 12.
                TextComposables.ResourceText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.ride_classification_rule, composer, 0), null,
                        androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(modifier, 1.0F),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_2dp, composer, 0), 0.0F, 0.0F, 12),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent, composer, 0),
                        R.dimen.mt_dimen_15dp, null, null, 0, 0, composer, 0, 482);
                // These calls close the rule row, so the troubleshoot row is opened as its sibling
                // inside the same card.
                composer.F();
                composer.H();
                composer.F();
                composer.F();
                // TroubleshootAction receives only the navigation controller.
                androidx.compose.ui.g_2 troubleshootClickable = androidx.compose.foundation.f_2.c(modifier, false, new TroubleshootAction(0, navController), 7);
                float troubleshootVerticalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_18dp, composer, 0);
                androidx.compose.ui.g_2 troubleshootRowModifier = androidx.compose.foundation.layout.e_2.g(troubleshootClickable,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), troubleshootVerticalPadding);
                composer.e(693286680);
                d4.f0_2 troubleshootRowPolicy = h2.a2_2.a(horizontalArrangement, rowVerticalAlignment, composer);
                composer.e(-1323940314);
                int troubleshootKeyHash = composer.C();
                y2.r1_2 troubleshootLocalMap = composer.x();
                androidx.compose.runtime.internal.ComposableLambda troubleshootContent = d4.w_2.a(troubleshootRowModifier);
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
                iu.v_2.e(troubleshootRowPolicy, setMeasurePolicy, composer);
                iu.v_2.e(troubleshootLocalMap, setLocalMap, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), troubleshootKeyHash)) {
                    j.a_2.c(troubleshootKeyHash, composer, troubleshootKeyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, troubleshootContent, new y2.p2_2<>(composer), composer, 2058660585);
                q3.e0_2 troubleshootIconTint = q3.r0_2.a_2.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent_light, composer, 0));
                ImageComposables.DrawableIcon(R.drawable.ic_troubleshoot,
                        rowScope.b(androidx.compose.foundation.layout.f_2.m(modifier,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0)), iconAlignment), null, troubleshootIconTint, null, composer, 0, 20);
                TextComposables.ResourceText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_troubleshoot, composer, 0),
                        null,
                        androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(modifier, 1.0F),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_2dp, composer, 0), 0.0F, 0.0F, 12),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent, composer, 0),
                        R.dimen.mt_dimen_15dp, null, null, 0, 0, composer, 0, 482);
                // The first four calls close the troubleshoot row and the last four close the
                // settings card.
                composer.F();
                composer.H();
                composer.F();
                composer.F();
                composer.F();
                composer.H();
                composer.F();
                composer.F();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
