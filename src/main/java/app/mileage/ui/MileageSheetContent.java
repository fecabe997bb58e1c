/*
 * Draws the body of a screen that is given padding values. It first draws a list built by
 * LazyColumnBuilder, then at most one sheet chosen by the string held in the sheetKey state, then
 * a plan-downgraded message dialog while the isPlanDowngraded state is true. The three mutable
 * states (sheetKey, isDialogVisible, isPlanDowngraded) are handed to the callbacks created here.
 * Most of those callbacks are stored in the composer and reused on later passes, but
 * ViewModelAction and RalnoNiaActions are built anew on every pass.
 */
package app.mileage.ui;

import android.content.Context;
import android.text.TextUtils;

import app.expense.managepayments.ActionRunnable;
import app.expense.managepayments.ClearSheetCallback;

import com.zoho.expense.R;

import app.ui.components.DialogKt;

import coupler.AppCoupler;

import mileage.viewmodel.TrackingPreferenceViewModel;

import sheets.ManualTrackingSheets;

import y2.j3_2;

public final class MileageSheetContent implements st.q_2 {
    public final AppCoupler $appCoupler;
    /**
     * Its value is matched against three literal keys below and must not be null, because hashCode
     * is called on it directly.
     */
    public final y2.l1_2<String> $sheetKey;
    public final Context $context;
    public final y2.l1_2<Boolean> $isDialogVisible;
    /**
     * While true, the downgrade warning dialog is drawn after the sheet selection.
     */
    public final y2.l1_2<Boolean> $isPlanDowngraded;
    public final TrackingPreferenceViewModel $viewModel;
    public final androidx.navigation.e_2 $navController;

    /**
     * The parameter order differs from the field order: mutableState becomes isDialogVisible,
     * mutableState2 becomes sheetKey and mutableState3 becomes isPlanDowngraded, so callers must
     * pass the states in that order.
     */
    public MileageSheetContent(AppCoupler appCoupler, Context context, y2.l1_2<Boolean> mutableState,
                               y2.l1_2<String> mutableState2, y2.l1_2<Boolean> mutableState3,
                               TrackingPreferenceViewModel trackingPreferenceViewModel, androidx.navigation.e_2 navController) {
        this.$appCoupler = appCoupler;
        this.$context = context;
        this.$isDialogVisible = mutableState;
        this.$sheetKey = mutableState2;
        this.$isPlanDowngraded = mutableState3;
        this.$viewModel = trackingPreferenceViewModel;
        this.$navController = navController;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        h2.t1_2 paddingValues = (h2.t1_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddingValues, "it");
        if ((((intValue & 0xe) == 0 ? intValue | (composer.I(paddingValues) ? 4 : 2) : intValue) & 0x5b) == 18 && composer.r()) {
            composer.v();
        } else {
            y2.l1_2<String> mutableState = this.$sheetKey;
            y2.l1_2<Boolean> mutableState2 = this.$isPlanDowngraded;
            y2.l1_2<Boolean> mutableState3 = this.$isDialogVisible;
            Context context = this.$context;
            AppCoupler appCoupler = this.$appCoupler;
            TrackingPreferenceViewModel trackingPreferenceViewModel = this.$viewModel;
            androidx.navigation.e_2 navController = this.$navController;
            // LazyColumnBuilder gets the padding values and every captured field, including the
            // same state objects that the sheet selection below reads.
            i2.a_2.a(null, null, null, false, null, null, null, false,
                    new LazyColumnBuilder(paddingValues, mutableState3, context, appCoupler, mutableState, mutableState2,
                            trackingPreferenceViewModel, navController), composer, 0, 255);
            j3_2 sheetKeyState = this.$sheetKey;
            String value = (String) sheetKeyState.getValue();
            // The key is dispatched by hash code first, and then each matching branch confirms the
            // match with equals on its literal.
            int hashCode = value.hashCode();
            y2.j_2.a_2.a emptyValue = y2.j_2.a_2.a;
            j3_2 planDowngradedState = this.$isPlanDowngraded;
            sheetSelection: {
                if (hashCode != -2055150392) {
                    if (hashCode != -347304794) {
                        // A hash match alone is not enough: because of the equals check, a
                        // different string with a colliding hash takes the empty e(1269788851)/F()
                        // pair, like any unknown key.
                        if (hashCode == 1846919513 && value.equals("disable_manual_tracking_sheet")) {
                            composer.e(1269461801);
                            ManualTrackingSheets manualTrackingSheets = ManualTrackingSheets.INSTANCE;
                            boolean hasSheetKey = !TextUtils.isEmpty((String) sheetKeyState.getValue());
                            composer.e(456598305);
                            // The callback is built only when composer.f() returns the emptyValue
                            // sentinel, and it is then handed to composer.B. Otherwise the object
                            // that f() returned is used as it is.
                            Object cachedDismiss = composer.f();
                            if (cachedDismiss == emptyValue) {
                                cachedDismiss = new ClearSheetCallback(1, sheetKeyState);
                                composer.B(cachedDismiss);
                            }
                            st.a_2 onDismiss = (st.a_2) cachedDismiss;
                            composer.F();
                            AppCoupler sheetAppCoupler = this.$appCoupler;
                            Context sheetContext = this.$context;
                            // DisableManualTrackingSheet gets true as its second argument and the
                            // cached dismiss callback. RalnoNiaActions, unlike that callback, is
                            // constructed again on every pass.
                            manualTrackingSheets.DisableManualTrackingSheet(null, true, hasSheetKey, onDismiss,
                                    new RalnoNiaActions(0, sheetAppCoupler, sheetContext), composer, 199728, 1);
                            composer.F();
                        } else {
                            composer.e(1269788851);
                            composer.F();
                        }
                        // Breaking out of the labeled block here skips the shared MileageSheets
                        // call that the other two keys reach.
                        break sheetSelection;
                    }
                    // Both "other_org_active_tracking_sheet" and "otp_permission_screen" fall
                    // through to the shared block once their equals checks pass.
                    if (!value.equals("other_org_active_tracking_sheet")) {
                        composer.e(1269788851);
                        composer.F();
                        break sheetSelection;
                    }
                } else if (!value.equals("otp_permission_screen")) {
                    composer.e(1269788851);
                    composer.F();
                    break sheetSelection;
                }
                // In the shared branch the key string itself is forwarded, so MileageSheets
                // receives whichever of the two keys matched, together with five cached callbacks
                // and ViewModelAction.
                composer.e(1268782281);
                String value2 = (String) sheetKeyState.getValue();
                composer.e(456574817);
                Object cachedClearSheet = composer.f();
                if (cachedClearSheet == emptyValue) {
                    // Every cached callback in this block follows the same rule: it is built only
                    // when composer.f() returns emptyValue and is then passed to composer.B. Each
                    // later pass reuses the object returned, which still points at the same state
                    // objects.
                    cachedClearSheet = new ClearSheetAction(0, sheetKeyState);
                    composer.B(cachedClearSheet);
                }
                st.a_2 onClearSheet = (st.a_2) cachedClearSheet;
                composer.F();
                composer.e(456576481);
                Object cachedSheetUpdate = composer.f();
                if (cachedSheetUpdate == emptyValue) {
                    cachedSheetUpdate = new SheetKeyUpdater(0, sheetKeyState);
                    composer.B(cachedSheetUpdate);
                }
                st.l_2 onSheetKeyChange = (st.l_2) cachedSheetUpdate;
                composer.F();
                composer.e(456579500);
                Object cachedShowDialog = composer.f();
                y2.l1_2<Boolean> dialogVisibleState = this.$isDialogVisible;
                if (cachedShowDialog == emptyValue) {
                    cachedShowDialog = new ShowDialogAction(dialogVisibleState, 0);
                    composer.B(cachedShowDialog);
                }
                st.a_2 onShowDialog = (st.a_2) cachedShowDialog;
                composer.F();
                composer.e(456582000);
                Object cachedPlanDowngraded = composer.f();
                if (cachedPlanDowngraded == emptyValue) {
                    cachedPlanDowngraded = new PlanDowngradedAction(0, planDowngradedState);
                    composer.B(cachedPlanDowngraded);
                }
                st.a_2 onPlanDowngraded = (st.a_2) cachedPlanDowngraded;
                composer.F();
                TrackingPreferenceViewModel sheetViewModel = this.$viewModel;
                // ViewModelAction is not cached, so a fresh instance wrapping the current
                // viewModel is created on every pass.
                ViewModelAction viewModelAction = new ViewModelAction(0, sheetViewModel);
                composer.e(456586036);
                Object cachedDialogSheet = composer.f();
                if (cachedDialogSheet == emptyValue) {
                    // DialogSheetAction is the only callback here that is given two states,
                    // isDialogVisible and sheetKey.
                    cachedDialogSheet = new DialogSheetAction(0, dialogVisibleState, sheetKeyState);
                    composer.B(cachedDialogSheet);
                }
                st.a_2 onDialogSheet = (st.a_2) cachedDialogSheet;
                composer.F();
                Context sheetContext = this.$context;
                MileageScreensKt.MileageSheets(this.$appCoupler, value2, sheetContext, onClearSheet, onSheetKeyChange, onShowDialog,
                        onPlanDowngraded, viewModelAction, onDialogSheet, composer, 102460928);
                composer.F();
            }
            // This check runs after the sheet selection whatever the key was, so the warning
            // dialog can be drawn in the same pass as a sheet.
            if ((Boolean) planDowngradedState.getValue()) {
                String warning = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_plan_downgraded_warning, composer, 0);
                String okay = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_okay, composer, 0);
                composer.e(456613779);
                Object cachedConfirm = composer.f();
                if (cachedConfirm == emptyValue) {
                    // The confirm and dismiss callbacks both receive the isPlanDowngraded state
                    // and are cached separately, each under its own group key.
                    cachedConfirm = new ActionRunnable(1, planDowngradedState);
                    composer.B(cachedConfirm);
                }
                st.a_2 onConfirm = (st.a_2) cachedConfirm;
                composer.F();
                composer.e(456615891);
                Object cachedDismissWarning = composer.f();
                if (cachedDismissWarning == emptyValue) {
                    cachedDismissWarning = new DismissDowngradeAction(0, planDowngradedState);
                    composer.B(cachedDismissWarning);
                }
                st.a_2 onDismissWarning = (st.a_2) cachedDismissWarning;
                composer.F();
                // The warning and okay strings go in as the second and third arguments, and the
                // confirm and dismiss callbacks as the fifth and sixth; the remaining slots are
                // null or false.
                DialogKt.MessageDialog(null, warning, okay, null, onConfirm, onDismissWarning, null, null, false, composer, 224262, 448);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
