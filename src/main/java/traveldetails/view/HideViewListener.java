/*
 * Kotlin function callback that hides the form's loading view and returns Unit, whatever Boolean
 * it receives.
 */
package traveldetails.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Hides the loading view of the travel details form when invoked.
 */
public final class HideViewListener implements Function1<Boolean, Unit> {

    public final traveldetails.view.EditTravelDetailsFragment owner;

    public HideViewListener(traveldetails.view.EditTravelDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(Boolean dynamic) {
        EditTravelDetailsFragment owner = this.owner;
        // Visibility 8 is View.GONE, so the view also stops taking space in the layout.
        owner.mBinding.loadingView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
