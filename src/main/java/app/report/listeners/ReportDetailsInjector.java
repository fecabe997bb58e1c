package app.report.listeners;

import activities.report.Hilt_ReportDetails;
import activities.report.ReportDetails;

import androidx.activity.ComponentActivity;

/**
 * Injection callback that runs the activity's generated component setup once per activity
 * instance.
 */
public final class ReportDetailsInjector implements lifecycle.ActivityInjectionCallback {
    public final Hilt_ReportDetails activity;

    public ReportDetailsInjector(Hilt_ReportDetails hilt_ReportDetails) {
        this.activity = hilt_ReportDetails;
    }

    @Override
    public final void inject(ComponentActivity componentActivity) {
        Hilt_ReportDetails hilt_ReportDetails = this.activity;
        // The injected flag makes repeated callbacks a no-op, so injection happens at most once.
        if (!hilt_ReportDetails.injected) {
            hilt_ReportDetails.injected = true;
            ReportDetailsGeneratedInjector injector = (ReportDetailsGeneratedInjector) hilt_ReportDetails.generatedComponent();
            ReportDetails reportDetails = (ReportDetails) hilt_ReportDetails;
        }
    }
}
