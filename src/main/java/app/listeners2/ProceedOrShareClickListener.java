/*
 * Handles two clicks chosen by caseId: confirming the private-email warning, which passes the
 * caller's listener on, and a trip request built from a TripDetailsActivity. first, second and
 * third carry the objects each case casts. The default case takes every caseId other than 0.
 */
package app.listeners2;

import activities.base.RootActivity;
import activities.trip.detail.TripDetailsActivity;

import android.app.Dialog;
import android.view.View;

import com.zoho.finance.common.BaseAppDelegate;

import zennonix.analytics.EventTracker;

import app.network2.RequestSender;

import json.AppLogger;

import api.ApiController;

import java.util.HashMap;

import model.trips.tripDetails.TripDetails;

import app.kotlin.l_2;

public final class ProceedOrShareClickListener implements View.OnClickListener {

    public final int caseId;

    public final Object first;

    public final Object second;

    /**
     * Holds the caller's listener in case 0 and the request map in the trip case. second holds the
     * AppleEmailAlert or a String in the same two cases.
     */
    public final Object third;

    public ProceedOrShareClickListener(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object first = this.first;
        String uniqueId = null;
        Object third = this.third;
        Object second = this.second;
        switch (caseId) {
            case 0:
                Dialog dialog = (Dialog) first;
                AppleEmailAlert appleEmailAlert = (AppleEmailAlert) second;
                l_2.g(appleEmailAlert, "this$0");
                View.OnClickListener onClickListener = (View.OnClickListener) third;
                l_2.g(onClickListener, "$listener");
                // The dialog is dismissed before tracking and forwarding, so it is closed whatever
                // the handler does next.
                dialog.dismiss();
                try {
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegateOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (baseAppDelegateOrNull != null && baseAppDelegateOrNull.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("proceed_with_existing_email-APPLE_PRIVATE_EMAIL_WARNING", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                // alertClickHandler must have been set on the AppleEmailAlert. When it is null,
                // the click ends in an exception and the listener is never forwarded.
                RootActivity rootActivity = appleEmailAlert.alertClickHandler;
                if (rootActivity != null) {
                    ((AppleEmailAlert.AlertClickHandler) rootActivity).onAlertClick(onClickListener);
                    return;
                } else {
                    l_2.m("mAlertClickCoupler");
                    throw null;
                }
            default:
                int defaultFlags = TripDetailsActivity.DEFAULT_FLAGS;
                TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) first;
                l_2.g(tripDetailsActivity, "this$0");
                // third is cast to a raw HashMap without a check and passed on as the request map.
                HashMap map = (HashMap) third;
                androidx.appcompat.app.AlertDialog alertDialog = tripDetailsActivity.errorDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Progress is shown before the request is queued.
                tripDetailsActivity.setProgressVisible(true);
                ApiController apiController = tripDetailsActivity.getApiController();
                TripDetails tripDetails = tripDetailsActivity.tripDetails;
                if (tripDetails != null) {
                    // Without tripDetails, uniqueId stays null and String.valueOf turns it into
                    // the text "null" as the request id.
                    uniqueId = tripDetails.getTripId();
                }
                // Queued with code 161, the "&formatneeded=true" suffix and high priority. It also
                // carries second converted to a string, the map, the label "trips" and tag 256.
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 161, String.valueOf(uniqueId), "&formatneeded=true", "FOREGROUND_REQUEST", requests.RequestOptions.RequestPriority.HIGH, String.valueOf((String) second), map, "trips", 256);
                return;
        }
    }
}
