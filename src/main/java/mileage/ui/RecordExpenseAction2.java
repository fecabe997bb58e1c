/*
 * Click action that asks the coupler for a record-expense intent, fills it with the log's
 * distance, id and start date plus a fixed mileage_type of mileage_log, and launches it through
 * recordExpLauncher.
 */
package mileage.ui;

import android.content.Intent;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class RecordExpenseAction2 implements kotlin.jvm.functions.Function0 {
    public final coupler.AppCoupler appCoupler;
    public final RalnoNia ralnoNia;
    public final ManagedActivityResultLauncher recordExpLauncher;

    public RecordExpenseAction2(coupler.AppCoupler appCoupler, RalnoNia ralnoNia, ManagedActivityResultLauncher recordExpLauncher) {
        this.appCoupler = appCoupler;
        this.ralnoNia = ralnoNia;
        this.recordExpLauncher = recordExpLauncher;
    }

    @Override
    public final Object invoke() {
        coupler.AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        RalnoNia ralnoNia = this.ralnoNia;
        ManagedActivityResultLauncher recordExpLauncher = this.recordExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpLauncher, "$recordExpLauncher");
        Intent intent = appCoupler.getRecordExpenseIntent();
        // A null intent from getRecordExpenseIntent means nothing is launched and no error is
        // raised.
        if (intent != null) {
            // The distance is turned into text with String.valueOf. The mileage_log_id key is the
            // same key that ExpenseActivityResultHandler reads from result intents.
            intent.putExtra("distance", String.valueOf(ralnoNia.getDistance()));
            intent.putExtra("mileage_type", "mileage_log");
            intent.putExtra("mileage_log_id", ralnoNia.getRalnoNiaId());
            intent.putExtra("date", ralnoNia.getStartDate());
            recordExpLauncher.launch(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
