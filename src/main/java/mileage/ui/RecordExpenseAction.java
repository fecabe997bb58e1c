/*
 * Starts recording an expense for one mileage log. Invoking it flags the snackbar as shown and
 * asks the coupler for an expense intent. It fills the intent with the log's distance, id and
 * start date plus a fixed mileage type, then launches it through the activity result launcher.
 */
package mileage.ui;

import android.content.Intent;

import androidx.compose.runtime.MutableState;


import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import coupler.AppCoupler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class RecordExpenseAction implements Function0 {
    public final AppCoupler appCoupler;
    public final MutableState snackbarShownState;
    public final RalnoNia ralnoNia;
    public final ManagedActivityResultLauncher recordExpenseLauncher;

    public RecordExpenseAction(ManagedActivityResultLauncher recordExpenseLauncher, AppCoupler appCoupler, RalnoNia ralnoNia, MutableState snackbarShownState) {
        this.appCoupler = appCoupler;
        this.snackbarShownState = snackbarShownState;
        this.ralnoNia = ralnoNia;
        this.recordExpenseLauncher = recordExpenseLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        MutableState snackbarShownState = this.snackbarShownState;
        RalnoNia ralnoNia = this.ralnoNia;
        ManagedActivityResultLauncher recordExpenseLauncher = this.recordExpenseLauncher;
        Intrinsics.checkNotNullParameter(recordExpenseLauncher, "$recordExpLauncher");
        // The flag is set before the intent is built, so it is true even when no intent comes back
        // and nothing launches.
        snackbarShownState.setValue(Boolean.TRUE);
        Intent intent = appCoupler.createExpenseIntent();
        // A null intent skips the launch entirely, and the method still returns Unit.
        if (intent != null) {
            // Distance is sent as text via String.valueOf, so the receiver must read a string
            // extra, not a number.
            intent.putExtra("distance", String.valueOf(ralnoNia.getDistance()));
            intent.putExtra("mileage_type", "mileage_log");
            intent.putExtra("mileage_log_id", ralnoNia.getRalnoNiaId());
            intent.putExtra("date", ralnoNia.getStartDate());
            recordExpenseLauncher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
