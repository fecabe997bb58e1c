/*
 * Dispatches clicks by action code: logging out from settings, marking a purchase request as
 * processed, and choosing train as the trip travel mode. The purchase branch first closes the
 * error dialog, then has the presenter's view send a foreground request and submits the request
 * through the presenter's request manager with immediate priority. Every action value other than 0
 * and 1 runs the trip-itinerary branch.
 */
package app.listeners2;

import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.view.View;

import requests.RequestOptions;

import app.purchaserequest.listeners.ForegroundRequestSender;
import app.purchaserequest.listeners.PurchaseRequestPresenter;

import app.network2.RequestSender;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

import app.trips.TripItineraryFragment;

public final class PurchaseActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int action;
    /**
     * Cast in onClick to the type the action code needs; onClick never reads its view argument.
     */
    public final Object target;

    public PurchaseActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                int i = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) obj;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                androidx.appcompat.app.AppCompatDialog alertDialog = settings.dialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // Logout runs whether or not a dialog was open.
                settings.logout();
                return;
            case 1:
                int i2 = PurchaseRequestDetailsActivity.REQUEST_CODE;
                PurchaseRequestDetailsActivity purchaseRequestDetailsActivity = (PurchaseRequestDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(purchaseRequestDetailsActivity, "this$0");
                // The error dialog, if any, is closed before the request starts.
                androidx.appcompat.app.AppCompatDialog alertDialog2 = purchaseRequestDetailsActivity.errorDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                PurchaseRequestPresenter purchaseRequestPresenter = purchaseRequestDetailsActivity.mPstr;
                if (purchaseRequestPresenter != null) {
                    ForegroundRequestSender foregroundRequestSender = purchaseRequestPresenter.view;
                    // A presenter without a view still submits the request; only the sendRequest
                    // call on the view is skipped.
                    if (foregroundRequestSender != null) {
                        ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(foregroundRequestSender, null, 1, 5);
                    }
                    String entityId = purchaseRequestPresenter.getEntityId();
                    RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.IMMEDIATE;
                    // Only some parameters are given and the defaults helper supplies the rest;
                    // the "FOREGROUND_REQUEST" tag and the "markasprocessed" action travel with
                    // the entity id taken from the presenter.
                    RequestSender.RequestDefaults.submitCreateWithDefaults(purchaseRequestPresenter.requestManager, 134, entityId, null, "FOREGROUND_REQUEST", requestPriority, "markasprocessed", null, null, 452);
                    return;
                }
                // Reached only when mPstr is null, after the error dialog has already been
                // dismissed; the helper throws, so the throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            default:
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) obj;
                Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                tripItineraryFragment.selectTravelMode("train");
                // Selection and refresh both get "train"; they must stay in step for the views to
                // match the chosen mode.
                tripItineraryFragment.refreshTravelModeViews("train");
                return;
        }
    }
}
