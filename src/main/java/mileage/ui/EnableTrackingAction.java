/*
 * Logs a from_banner ENABLE_MILEAGE_TRACKING event, then sets the view model's message to
 * otp_permission_screen when checkWhatsNew on the coupler returns false, or to null when it
 * returns true.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function0;

public final class EnableTrackingAction implements Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final AppCoupler appCoupler;

    public EnableTrackingAction(AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM) {
        this.appCoupler = appCoupler;

        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override
    public final Object invoke() {
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");

        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        String checkWhatsNew = null;
        // The event is logged before the check, so it is recorded whichever message is set
        // afterwards.
        appCoupler.logEvent("from_banner", "ENABLE_MILEAGE_TRACKING", null);

        // A true result leaves checkWhatsNew at null, so setMessage then clears the message.
        if (!ralnoNiaVM.checkWhatsNew(appCoupler)) {
            checkWhatsNew = "otp_permission_screen";
        }
        ralnoNiaVM.setMessage(checkWhatsNew);
        return Unit.INSTANCE;
    }
}
