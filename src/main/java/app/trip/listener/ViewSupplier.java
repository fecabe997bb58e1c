/*
 * Function0 with three modes chosen by type. Mode 0 inflates the bus itinerary card layout with
 * the owner's inflater, checks that each required child view exists, and returns a
 * BusItineraryCardBinding, or throws if any is missing. Mode 1 sends an UpdateVisibility(false)
 * event to a CardViewModel, and any other type sends the Dismiss effect to an
 * IssueRequestVirtualCardViewModel; both return Unit.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import card.ui.state.CardEvent;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;

import kotlin.Unit;

import app.binding.AddItemBinding;
import app.binding.BusItineraryCardBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import views.textViewUtils.RobotoRegularTextView;

import views.ViewFinder;

public final class ViewSupplier implements Function0 {

    /**
     * 0 builds the bus card binding, 1 targets the card view model, and any other value targets
     * the virtual card view model.
     */
    public final int type;
    /**
     * Cast to the type its mode expects, so type and owner must be paired correctly at
     * construction.
     */
    public final Object owner;

    public ViewSupplier(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    // TripCreateActivity is used here as a Fragment, and its layout inflater
                    // builds the card.
                    Fragment fragment = (TripCreateActivity) this.owner;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Inflated with a null parent and attachToRoot false, so the returned root is
                    // not attached to any parent.
                    View view = fragment.getLayoutInflater()
                            .inflate(R.layout.trip_creation_bus_details_cardview, null, false);
                    // id tracks the child view being looked up, for the error message below
                    int id = R.id.add_another_bus;
                    // Children are checked in a fixed order, and the first missing one ends the
                    // chain with id still holding that child's resource id.
                    View addAnotherBus = ViewFinder.findChildViewById(view, R.id.add_another_bus);
                    if (addAnotherBus != null) {
                        AddItemBinding addItemBinding = AddItemBinding.bind(addAnotherBus);
                        id = R.id.bus_collapsable_layout;
                        LinearLayout collapsableLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                R.id.bus_collapsable_layout);
                        if (collapsableLayout != null) {
                            id = R.id.bus_details_icon;
                            // The icon, header and title views are only checked for presence; they
                            // are not passed into the binding.
                            if ((AppCompatImageView) ViewFinder.findChildViewById(view, R.id.bus_details_icon) != null) {
                                id = R.id.bus_header_layout;
                                if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.bus_header_layout) != null) {
                                    id = R.id.bus_itinerary_card_view;
                                    CardView cardView = (CardView) ViewFinder.findChildViewById(view,
                                            R.id.bus_itinerary_card_view);
                                    if (cardView != null) {
                                        id = R.id.bus_itinerary_error_icon;
                                        AppCompatImageView errorIcon = (AppCompatImageView) ViewFinder.findChildViewById(view,
                                                R.id.bus_itinerary_error_icon);
                                        if (errorIcon != null) {
                                            id = R.id.bus_itinerary_holder_layout;
                                            LinearLayout holderLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                    R.id.bus_itinerary_holder_layout);
                                            if (holderLayout != null) {
                                                id = R.id.title;
                                                if ((RobotoRegularTextView) ViewFinder.findChildViewById(view,
                                                        R.id.title) != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException.
                                                    return new BusItineraryCardBinding((LinearLayout) view, addItemBinding,
                                                            collapsableLayout, cardView, errorIcon, holderLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // For example, if the header layout is missing, id holds
                    // R.id.bus_header_layout and the message names that resource.
                    String resourceName = view.getResources().getResourceName(id);
                    // A missing view surfaces as a NullPointerException rather than a null return.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            // The event carries false, and Unit is returned whatever the view model does with it.
            case 1:
                ((CardViewModel) this.owner).onEvent(new CardEvent.UpdateVisibility(false));
                return Unit.INSTANCE;
            default:
                {
                    IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) this.owner;
                    // Fails fast if the view model is null, before the Dismiss effect is sent.
                    Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                    viewModel.onEffect(CardUpdateEffect.Dismiss.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
