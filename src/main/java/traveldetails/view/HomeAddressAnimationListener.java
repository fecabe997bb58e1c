/*
 * Animation listener that reacts only to the end of an animation, asking the fragment to open its
 * address section with 1 and the key home_address; start and repeat are ignored.
 */
package traveldetails.view;

import android.view.animation.Animation;

/**
 * Opens the home address section once its animation has ended.
 */
public final class HomeAddressAnimationListener implements Animation.AnimationListener {

    public final traveldetails.view.EditTravelDetailsFragment owner;

    public HomeAddressAnimationListener(traveldetails.view.EditTravelDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.openAddressSection(1, "home_address");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
