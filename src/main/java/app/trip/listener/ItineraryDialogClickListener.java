package app.trip.listener;

import android.view.View;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.ZennonixTracker;

/**
 * Click listener for the trip-itinerary dialog.
 *
 * <p>Mode {@code 0} logs the {@code chip_car_rental} event and hands the car-rental chip to
 * {@link TripCreateActivity#onItineraryTypeSelected}.</p>
 *
 * <p>Any other mode dismisses the itinerary dialog, clears its shown flag and calls the presenter.</p>
 */
public final class ItineraryDialogClickListener implements View.OnClickListener {

    /**
     * 0 is the car-rental chip; any other value closes the dialog.
     */
    public final int mode;
    public final TripCreateActivity activity;

    public ItineraryDialogClickListener(TripCreateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                TripCreateActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is logged before the type is selected, so it is recorded even if
                // selection throws.
                ZennonixTracker.trackEvent("chip_car_rental", "TRIP");
                activity.onItineraryTypeSelected(activity.getItineraryTypeBinding().carRentalChip);
            }
            default -> {
                TripCreateActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                var itineaaryAlertDialog = activity.itineraryAlertDialog;
                // The dialog may never have been created. The shown flag is still cleared so the
                // dialog can be opened again.
                if (itineaaryAlertDialog != null) itineaaryAlertDialog.dismiss();
                activity.isItineraryDialogShown = false;
                TripCreatePresenter tripCreatePresenter = activity.mPstr;
                // An uninitialised presenter throws only after the dialog has already been
                // dismissed.
                if (tripCreatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                tripCreatePresenter.loadHomeAirportBanner();
            }
        }
    }
}
