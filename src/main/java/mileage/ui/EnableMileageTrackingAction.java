/*
 * Handles a request to enable mileage tracking from a bottom sheet. Invoking it logs an event
 * through the coupler, then sets the view model's message to "otp_permission_screen", but only
 * when the what's-new check fails.
 */
package mileage.ui;

import coupler.AppCoupler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ralnonia.RalnoNiaVM;

public final class EnableMileageTrackingAction implements Function0 {
    public final AppCoupler appCoupler;
    public final RalnoNiaVM viewModel;

    public EnableMileageTrackingAction(AppCoupler appCoupler, RalnoNiaVM viewModel) {
        this.appCoupler = appCoupler;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        RalnoNiaVM viewModel = this.viewModel;
        appCoupler.logEvent("from_bottom_sheet", "ENABLE_MILEAGE_TRACKING", null);
        // When checkWhatsNew returns true, the message is cleared to null instead.
        viewModel.setMessage(!viewModel.checkWhatsNew(appCoupler) ? "otp_permission_screen" : null);
        return Unit.INSTANCE;
    }
}
