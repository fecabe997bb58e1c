/*
 * Serves two unrelated actions through one class, chosen by index, where first, second and third
 * mean different things per branch. For index 0 they are the AppCoupler, the RalnoNia and the
 * ActivityResultLauncher; for any other index the TimerCallback, the MutableIntState for time left
 * and the MutableState for canResend. A mismatch between index and argument types shows up as a
 * ClassCastException at invoke, not at construction.
 */
package mileage.ui;

import android.content.Intent;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import coupler.AppCoupler;
import timer.TimerCallback;

/**
 * Shared action: index 0 launches the record-expense intent for a mileage log,
 * any other index restarts the countdown and runs the timer callback.
 */
public final class RalnoNiaMenuAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * index comes last here, and nothing checks the three objects against it.
     */
    public RalnoNiaMenuAction(Object first, Object second, Object third, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0 -> {
                AppCoupler appCoupler = (AppCoupler) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
                RalnoNia ralnoNia = (RalnoNia) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
                androidx.activity.result.ActivityResultLauncher recordExpLauncher = (androidx.activity.result.ActivityResultLauncher) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpLauncher, "$recordExpLauncher");
                Intent intent = appCoupler.getIntent();
                // When getIntent returns null nothing is launched and the action just returns.
                if (intent != null) {
                    // The distance goes in as a string, the id and start date as given, with
                    // mileage_type fixed to mileage_log.
                    intent.putExtra("distance", String.valueOf(ralnoNia.getDistance()));
                    intent.putExtra("mileage_type", "mileage_log");
                    intent.putExtra("mileage_log_id", ralnoNia.getRalnoNiaId());
                    intent.putExtra("date", ralnoNia.getStartDate());
                    recordExpLauncher.launch(intent);
                }

                return kotlin.Unit.INSTANCE;
            }
            default -> {
                TimerCallback onTimerFinish = (TimerCallback) this.first;
                androidx.compose.runtime.MutableIntState timeLeft$delegate = (androidx.compose.runtime.MutableIntState) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeLeft$delegate, "$timeLeft$delegate");
                androidx.compose.runtime.MutableState canResend = (androidx.compose.runtime.MutableState) this.third;
                // The time left is reset to 30 and canResend set to true before onTimerFinish
                // runs, so the callback runs after both updates.
                timeLeft$delegate.setIntValue(30);
                canResend.setValue(Boolean.TRUE);
                onTimerFinish.run();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
