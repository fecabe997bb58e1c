/*
 * Closes the hosting activity of the trip creation screen when back is pressed.
 */
package app.trip.listener;

import androidx.activity.OnBackPressedCallback;

import activities.trip.create.TripCreateActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final TripCreateActivity activity;

    public BackPressCallback(TripCreateActivity tripCreateActivity) {
        // Passing true enables the callback at once, so it takes back presses from the moment it
        // is registered.
        super(true);
        this.activity = tripCreateActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.requireActivity().finish();
    }
}
