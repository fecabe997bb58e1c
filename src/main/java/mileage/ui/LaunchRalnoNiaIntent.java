/*
 * Click handler that builds an Intent from two ids through AppCoupler.buildIntent and hands it to
 * the stored launcher's a method.
 */
package mileage.ui;

import android.content.Intent;

import coupler.AppCoupler;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class LaunchRalnoNiaIntent implements st.a_2 {
    public final b0.k_2 launcher;
    public final AppCoupler actions;
    public final String ralnoNiaId;
    public final RalnoNia ralnoNia;

    public LaunchRalnoNiaIntent(b0.k_2 activityResultLauncher, AppCoupler appCoupler, String str, RalnoNia ralnoNia) {
        this.launcher = activityResultLauncher;
        this.actions = appCoupler;
        this.ralnoNiaId = str;
        this.ralnoNia = ralnoNia;
    }

    @Override
    public final Object a() {
        String logId = this.ralnoNia.getRalnoNiaId();
        String ralnoNiaId = this.ralnoNiaId;
        // The constructor's ralnoNiaId goes first and the RalnoNia object's own id goes second.
        // These are separate values and need not match.
        Intent intent = this.actions.buildIntent(ralnoNiaId, logId);
        this.launcher.a(intent);
        return kotlin.Unit.INSTANCE;
    }
}
