package mileage.ui;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function0;
import material.ModalSheetState;
import mileage.tracking.SharedPreferencesUtils;

/**
 * Handler for the "maybe later" choice on the enable-tracking sheet: logs the event, suppresses
 * the sheet, then closes it.
 */
public final class DismissTrackingSheetAction implements Function0 {
    public final AppCoupler appCoupler;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final RalnoNiaVM viewModel;
    public final ModalSheetState sheetState;

    public DismissTrackingSheetAction(AppCoupler appCoupler, Context context, CoroutineScope coroutineScope, RalnoNiaVM viewModel, ModalSheetState sheetState) {
        this.appCoupler = appCoupler;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        CoroutineScope coroutineScope = this.coroutineScope;
        RalnoNiaVM viewModel = this.viewModel;
        ModalSheetState sheetState = this.sheetState;
        Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
        appCoupler.logEvent("maybe_later_clicked", "ENABLE_MILEAGE_TRACKING_SHEET", null);
        SharedPreferences preferences = SharedPreferencesUtils.getPreferences(context, "MileagePrefs");
        Boolean bool = Boolean.FALSE;
        // Persisting false stops the tracking what's-new sheet from being offered again on later
        // visits.
        SharedPreferencesUtils.putPreference(preferences, "can_show_mileage_tracking_whats_new", bool);
        // The sheet is hidden in a coroutine because ModalSheetState animation suspends, so the
        // handler itself returns immediately.
        CoroutineLauncher.launch(coroutineScope, null, null, new DismissTrackingSheetCoroutine(sheetState, null), 3);
        // The view model message is cleared right away, without waiting for the hide animation to
        // finish.
        viewModel.setMessage(null);
        return Unit.INSTANCE;
    }
}
