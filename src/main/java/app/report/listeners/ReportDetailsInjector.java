/*
 * Runs once the activity's context becomes available and marks the Hilt-generated report details
 * activity as injected. The injected flag makes every later call skip the body, so the generated
 * component is fetched at most once per activity instance.
 */
package app.report.listeners;

import activities.report.Hilt_ReportDetails;
import activities.report.ReportDetails;

import android.content.Context;

public final class ReportDetailsInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_ReportDetails activity;

    public ReportDetailsInjector(Hilt_ReportDetails hilt_ReportDetails) {
        this.activity = hilt_ReportDetails;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ReportDetails hilt_ReportDetails = this.activity;
        if (!hilt_ReportDetails.injected) {
            hilt_ReportDetails.injected = true;
            reports.ReportInjector injector = (reports.ReportInjector) hilt_ReportDetails.generatedComponent();
            ReportDetails reportDetails = (ReportDetails) hilt_ReportDetails;
        }
    }
}
