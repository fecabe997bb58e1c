package binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.AddItemBinding;

/**
 * Views of the trip form's ferry card (trip_creation_ferry_details_cardview): the add-another
 * row, the collapsible body, the card, its error icon and the list the ferry itineraries go in.
 */
public final class TripCreationFerryDetailsBinding {
    public final LinearLayout rootView;
    public final AddItemBinding addAnotherFerry;
    public final LinearLayout ferryCollapsableLayout;
    public final CardView ferryItineraryCardView;
    public final AppCompatImageView ferryItineraryErrorIcon;
    public final LinearLayout ferryItineraryHolderLayout;

    public TripCreationFerryDetailsBinding(LinearLayout rootView, AddItemBinding addAnotherFerry,
            LinearLayout ferryCollapsableLayout, CardView ferryItineraryCardView,
            AppCompatImageView ferryItineraryErrorIcon, LinearLayout ferryItineraryHolderLayout) {
        this.rootView = rootView;
        this.addAnotherFerry = addAnotherFerry;
        this.ferryCollapsableLayout = ferryCollapsableLayout;
        this.ferryItineraryCardView = ferryItineraryCardView;
        this.ferryItineraryErrorIcon = ferryItineraryErrorIcon;
        this.ferryItineraryHolderLayout = ferryItineraryHolderLayout;
    }
}
