/*
 * Click handler that logs the enable-mileage-tracking event from the empty screen, then sets the
 * view model's message to an OTP permission screen or clears it.
 */
package mileage.ui;

import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;

public final class MileageTrackingEnabler implements Function0 {
    public final AppCoupler appCoupler;
    public final RalnoNiaVM ralnoNiaVM;

    public MileageTrackingEnabler(AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM) {
        this.appCoupler = appCoupler;
        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override // functions.Function0
    public final Object invoke() {
        final AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        final RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        appCoupler.logEvent("from_empty_screen", "ENABLE_MILEAGE_TRACKING", null);
        // When checkWhatsNew returns false the message becomes "otp_permission_screen"; when it
        // returns true the message is cleared to null.
        ralnoNiaVM.setMessage(!ralnoNiaVM.checkWhatsNew(appCoupler) ? "otp_permission_screen" : null);
        return Unit.INSTANCE;
    }
}
