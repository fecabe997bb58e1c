package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;

/**
 * Binding of the ongoing_trip_card layout: the dashboard's ongoing trip card: the trip's number, status, dates and places, its loading placeholders and the empty view with the new-trip button.
 */
public final class OngoingTripCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final View bodyLoadingView;
    public final View headerLoadingView;
    public final View horizontalDivider;
    public final View loadingView;
    public final TextView newTripRequest;
    public final LinearLayout ongoingTripEmptyView;
    public final LinearLayout ongoingTripView;
    public final View statusLoadingView;
    public final TextView tripDuration;
    public final TextView tripEndingPlace;
    public final View tripEndingPoint;
    public final ImageView tripItineraryImage;
    public final TextView tripMessage;
    public final TextView tripNumber;
    public final TextView tripStartingPlace;
    public final View tripStartingPoint;
    public final TextView tripStatus;
    public final View verticalConnector;

    private OngoingTripCardBinding(View rootView) {
        root = (LinearLayout) rootView;
        bodyLoadingView = find(rootView, R.id.body_loading_view);
        headerLoadingView = find(rootView, R.id.header_loading_view);
        horizontalDivider = find(rootView, R.id.horizontal_divider);
        loadingView = find(rootView, R.id.loading_view);
        newTripRequest = find(rootView, R.id.new_trip_request);
        ongoingTripEmptyView = find(rootView, R.id.ongoing_trip_empty_view);
        ongoingTripView = find(rootView, R.id.ongoing_trip_view);
        statusLoadingView = find(rootView, R.id.status_loading_view);
        tripDuration = find(rootView, R.id.trip_duration);
        tripEndingPlace = find(rootView, R.id.trip_ending_place);
        tripEndingPoint = find(rootView, R.id.trip_ending_point);
        tripItineraryImage = find(rootView, R.id.trip_itinerary_image);
        tripMessage = find(rootView, R.id.trip_message);
        tripNumber = find(rootView, R.id.trip_number);
        tripStartingPlace = find(rootView, R.id.trip_starting_place);
        tripStartingPoint = find(rootView, R.id.trip_starting_point);
        tripStatus = find(rootView, R.id.trip_status);
        verticalConnector = find(rootView, R.id.vertical_connector);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static OngoingTripCardBinding bind(View rootView) {
        return new OngoingTripCardBinding(rootView);
    }

    public static OngoingTripCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OngoingTripCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.ongoing_trip_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** The view with this id under rootView; a missing one throws, naming the id. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
