package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.AddItemBinding;

import com.google.android.flexbox.FlexboxLayout;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Views of the trip form's flight card (trip_creation_flight_details_cardview): the add-another row, the
 * collapsible body, the card, its error icon, the list the flight legs go in, the trip types and the meal and
 * seat preference rows.
 */
public final class TripCreationFlightDetailsBinding {
    public final LinearLayout rootView;
    public final AddItemBinding addAnotherFlight;
    public final LinearLayout flightCollapsableLayout;
    public final CardView flightItineraryCardView;
    public final AppCompatImageView flightItineraryErrorIcon;
    public final LinearLayout flightItineraryHolderLayout;
    public final FlexboxLayout flightModesLayout;
    public final RobotoRegularTextView mealPreference;
    public final RelativeLayout mealPreferenceLayout;
    public final RobotoRegularTextView multiCityOption;
    public final RobotoRegularTextView oneWayOption;
    public final RobotoRegularTextView roundTripOption;
    public final RobotoRegularTextView seatPreference;
    public final RelativeLayout seatPreferenceLayout;

    public TripCreationFlightDetailsBinding(LinearLayout rootView, AddItemBinding addAnotherFlight,
            LinearLayout flightCollapsableLayout, CardView flightItineraryCardView,
            AppCompatImageView flightItineraryErrorIcon, LinearLayout flightItineraryHolderLayout,
            FlexboxLayout flightModesLayout, RobotoRegularTextView mealPreference, RelativeLayout mealPreferenceLayout,
            RobotoRegularTextView multiCityOption, RobotoRegularTextView oneWayOption,
            RobotoRegularTextView roundTripOption, RobotoRegularTextView seatPreference,
            RelativeLayout seatPreferenceLayout) {
        this.rootView = rootView;
        this.addAnotherFlight = addAnotherFlight;
        this.flightCollapsableLayout = flightCollapsableLayout;
        this.flightItineraryCardView = flightItineraryCardView;
        this.flightItineraryErrorIcon = flightItineraryErrorIcon;
        this.flightItineraryHolderLayout = flightItineraryHolderLayout;
        this.flightModesLayout = flightModesLayout;
        this.mealPreference = mealPreference;
        this.mealPreferenceLayout = mealPreferenceLayout;
        this.multiCityOption = multiCityOption;
        this.oneWayOption = oneWayOption;
        this.roundTripOption = roundTripOption;
        this.seatPreference = seatPreference;
        this.seatPreferenceLayout = seatPreferenceLayout;
    }
}
