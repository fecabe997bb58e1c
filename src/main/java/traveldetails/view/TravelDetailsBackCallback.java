package traveldetails.view;

import a0.f0_2;

/**
 * The callback is enabled from construction, so it takes back presses until disabled.
 */
public final class TravelDetailsBackCallback extends f0_2 {
    public final TravelDetailsFragment fragment;

    public TravelDetailsBackCallback(TravelDetailsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Back finishes the hosting activity instead of popping the fragment.
        fragment.u0().finish();
    }
}
