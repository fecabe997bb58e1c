/*
 * Click action that turns tracking off, runs the tracking start flow again, and then updates the
 * plan sheet. It null-checks most captured values and calls TrackingUtilKt.disableTracking. It
 * then passes handleTrackingStart callbacks built from a SelectorCallback, a ChainedAction and an
 * InvokeAction, launches AutomileagePreferenceCoroutine on the sheet state in the given scope, and
 * finally calls showSheet with an empty string.
 */
package app.mileage.ui;

import android.content.Context;

import coupler.AppCoupler;

import app.dispatch.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import mileage.tracking.TrackingUtilKt;

import androidx.compose.material3.SheetState;

public final class DowngradePlanAction implements Function0 {
    public final AppCoupler appCoupler;
    public final Context context;
    public final MultiActionLambda eventProvider;
    public final Function1 showSheet;
    public final Function0 showPlanDowngradedDialog;
    public final Function0 enabledState;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    /**
     * Parameters are stored under names that differ from their order: the first Function0 becomes
     * showPlanDowngradedDialog, the second becomes enabledState, and the MultiActionLambda becomes
     * eventProvider.
     */
    public DowngradePlanAction(Context context2, AppCoupler appCoupler2, Function0 function0, CoroutineScope coroutineScope, Function1 function1, MultiActionLambda engagementDao, Function0 function02, SheetState enrollmentViewModel) {
        this.context = context2;
        this.appCoupler = appCoupler2;
        this.showPlanDowngradedDialog = function0;
        this.showSheet = function1;
        this.eventProvider = engagementDao;
        this.enabledState = function02;
        this.scope = coroutineScope;
        this.sheetState = enrollmentViewModel;
    }

    @Override
    public final Object invoke() {
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "$context");
        AppCoupler appCoupler2 = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler2, "$appCoupler");
        Function0 function0 = this.showPlanDowngradedDialog;
        Intrinsics.checkNotNullParameter(function0, "$showPlanDowngradedDialog");
        CoroutineScope coroutineScope = this.scope;
        Function1 function1 = this.showSheet;
        Intrinsics.checkNotNullParameter(function1, "$showSheet");
        MultiActionLambda engagementDao = this.eventProvider;
        Function0 function02 = this.enabledState;
        Intrinsics.checkNotNullParameter(function02, "$enabledState");
        SheetState enrollmentViewModel = this.sheetState;
        Intrinsics.checkNotNullParameter(enrollmentViewModel, "$sheetState");
        // Order matters here: tracking is disabled before handleTrackingStart is called, and the
        // sheet coroutine is started before showSheet is invoked; the scope and event provider are
        // not null-checked.
        TrackingUtilKt.disableTracking(context2, appCoupler2);
        // The SelectorCallback with id 0 ignores the string it receives and calls showSheet with
        // "otp_permission_screen". The ChainedAction and the InvokeAction both use id 0 and simply
        // run eventProvider and enabledState.
        MileageScreensKt.handleTrackingStart(context2, true, new SelectorCallback(0, function1), appCoupler2, function0, new ChainedAction(engagementDao, 0), new InvokeAction(function02, 0));
        CoroutineLauncher.launch(coroutineScope, null, null, new AutomileagePreferenceCoroutine(enrollmentViewModel, null), 3);
        function1.invoke("");
        return Unit.INSTANCE;
    }
}
