package binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.AddItemBinding;

/**
 * Views of the trip form's train card (trip_creation_train_details_cardview): the add-another
 * row, the collapsible body, the card, its error icon and the list the train itineraries go in.
 */
public final class TrainDetailsCardBinding {
    public final LinearLayout rootView;
    public final AddItemBinding addAnotherTrain;
    public final LinearLayout trainCollapsableLayout;
    public final CardView trainItineraryCardView;
    public final AppCompatImageView trainItineraryErrorIcon;
    public final LinearLayout trainItineraryHolderLayout;

    public TrainDetailsCardBinding(LinearLayout rootView, AddItemBinding addAnotherTrain,
            LinearLayout trainCollapsableLayout, CardView trainItineraryCardView,
            AppCompatImageView trainItineraryErrorIcon, LinearLayout trainItineraryHolderLayout) {
        this.rootView = rootView;
        this.addAnotherTrain = addAnotherTrain;
        this.trainCollapsableLayout = trainCollapsableLayout;
        this.trainItineraryCardView = trainItineraryCardView;
        this.trainItineraryErrorIcon = trainItineraryErrorIcon;
        this.trainItineraryHolderLayout = trainItineraryHolderLayout;
    }
}
