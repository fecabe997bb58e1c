/*
 * Builds a no-argument callback that starts the tracking-preference toggle flow. It holds the
 * context, coupler, view model and three Compose states. When invoked, it passes them to
 * MileageScreensKt.handleTrackingStart together with the inverse of the current checked value. The
 * show-sheet, plan-downgraded-dialog and checked states do not go in directly. They are passed
 * inside ResultCallback, PlanDowngradeAction2 and IndexedAction objects, each built with 0 as its
 * first argument, and the view model goes inside an ActionDispatcher in the same way.
 */
package app.mileage.ui;

import android.content.Context;

import kotlin.Unit;

import coupler.AppCoupler;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import mileage.viewmodel.TrackingPreferenceViewModel;

public final class CheckedStateAction implements kotlin.jvm.functions.Function0 {
    public final android.content.Context context;
    public final coupler.AppCoupler appCoupler;
    public final mileage.viewmodel.TrackingPreferenceViewModel viewModel;
    public final androidx.compose.runtime.MutableState checkedState;
    public final androidx.compose.runtime.MutableState showSheet;
    public final androidx.compose.runtime.MutableState showPlanDowngradedDialog;

    public CheckedStateAction(Context context, AppCoupler appCoupler, TrackingPreferenceViewModel trackingPreferenceViewModel, MutableState checkedState, MutableState showSheet, MutableState showPlanDowngradedDialog) {
        this.context = context;
        this.checkedState = checkedState;
        this.appCoupler = appCoupler;
        this.showSheet = showSheet;
        this.showPlanDowngradedDialog = showPlanDowngradedDialog;
        this.viewModel = trackingPreferenceViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Context context = this.context;
        // Each captured reference is checked before use, and a null one fails at once with the
        // quoted name in the message.
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState checkedState = this.checkedState;
        Intrinsics.checkNotNullParameter(checkedState, "$mCheckedState");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        MutableState showSheet = this.showSheet;
        Intrinsics.checkNotNullParameter(showSheet, "$showSheet$delegate");
        MutableState showPlanDowngradedDialog = this.showPlanDowngradedDialog;
        Intrinsics.checkNotNullParameter(showPlanDowngradedDialog, "$showPlanDowngradedDialog$delegate");
        // The handler receives the opposite of the current checked value: if checkedState holds
        // true, it gets false. The cast assumes checkedState holds a non-null Boolean.
        MileageScreensKt.handleTrackingStart(context, !((Boolean) checkedState.getValue()).booleanValue(), new ResultCallback(0, showSheet), appCoupler, new PlanDowngradeAction2(0, showPlanDowngradedDialog), new ActionDispatcher(0, this.viewModel), new IndexedAction(0, checkedState));
        return Unit.INSTANCE;
    }
}
