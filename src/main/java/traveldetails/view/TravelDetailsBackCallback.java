/*
 * Finishes the hosting activity on back press. It is constructed enabled, so it intercepts back as
 * soon as it is registered.
 */
package traveldetails.view;

import androidx.activity.OnBackPressedCallback;

public final class TravelDetailsBackCallback extends OnBackPressedCallback {
    public final TravelDetailsFragment fragment;

    public TravelDetailsBackCallback(TravelDetailsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.requireActivity().finish();
    }
}
