/*
 * Reacts to a boolean from the tracking toggle. It hands the boolean, the context and the coupler
 * to handleTrackingStart, together with small callback objects that each wrap one captured state
 * or the plan view model. The states for the sheet, the plan downgrade dialog and the checked flag
 * are fixed at construction, while new wrapper objects are created on every call.
 */
package app.mileage.ui;

import android.content.Context;

import coupler.AppCoupler;

import mileage.viewmodel.TrackingPreferenceViewModel;

import app.customlist.ActionThunk;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class PlanDowngradeHandler implements Function1 {
    public final Context context;
    public final AppCoupler appCoupler;
    public final TrackingPreferenceViewModel planViewModel;
    public final MutableState checkedState;
    public final MutableState showSheet;
    public final MutableState showPlanDowngradedDialog;

    public PlanDowngradeHandler(Context context, AppCoupler appCoupler, TrackingPreferenceViewModel trackingPreferenceViewModel, MutableState showSheet, MutableState showPlanDowngradedDialog, MutableState checkedState) {
        this.context = context;
        this.appCoupler = appCoupler;
        this.showSheet = showSheet;
        this.showPlanDowngradedDialog = showPlanDowngradedDialog;
        this.planViewModel = trackingPreferenceViewModel;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails here on unboxing. The value is also stored in the checked-state
        // setter, so that setter carries this call's choice.
        boolean zBooleanValue = (Boolean) obj;
        Context context = this.context;
        AppCoupler appCoupler = this.appCoupler;
        MutableState showSheet = this.showSheet;
        MutableState showPlanDowngradedDialog = this.showPlanDowngradedDialog;
        MutableState checkedState = this.checkedState;
        MileageScreensKt.handleTrackingStart(context, zBooleanValue, new ShowSheetSetter(showSheet), appCoupler, new ActionThunk(1, showPlanDowngradedDialog), new ActionLambda2(0, this.planViewModel), new CheckedStateSetter(checkedState, zBooleanValue));
        return Unit.INSTANCE;
    }
}
