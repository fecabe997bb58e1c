package mileage.ui;

import android.content.Intent;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import coupler.AppCoupler;
import timer.TimerCallback;

/**
 * Shared action: index 0 launches the record-expense intent for a mileage log,
 * any other index restarts the countdown and runs the timer callback.
 */
public final class RalnoNiaMenuAction implements st.a_2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public RalnoNiaMenuAction(Object first, Object second, Object third, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        // Index 0 launches the record-expense intent; every other index is the timer case.
        switch (this.index) {
            case 0 -> {
                AppCoupler appCoupler = (AppCoupler) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
                RalnoNia ralnoNia = (RalnoNia) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
                b0.k_2 recordExpLauncher = (b0.k_2) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpLauncher, "$recordExpLauncher");
                Intent intent = appCoupler.getIntent();
                // If the host gives no intent, nothing is launched.
                if (intent != null) {
                    intent.putExtra("distance", String.valueOf(ralnoNia.getDistance()));
                    intent.putExtra("mileage_type", "mileage_log");
                    intent.putExtra("mileage_log_id", ralnoNia.getRalnoNiaId());
                    intent.putExtra("date", ralnoNia.getStartDate());
                    recordExpLauncher.a(intent);
                }

                return kotlin.Unit.INSTANCE;
            }
            default -> {
                TimerCallback onTimerFinish = (TimerCallback) this.first;
                y2.i1_2 timeLeft$delegate = (y2.i1_2) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeLeft$delegate, "$timeLeft$delegate");
                y2.l1_2 canResend = (y2.l1_2) this.third;
                // Resets the countdown to 30, allows resend, and then runs the finish callback.
                timeLeft$delegate.m(30);
                canResend.setValue(Boolean.TRUE);
                onTimerFinish.run();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
