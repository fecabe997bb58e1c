/*
 * Inflates the trip flight details layout and binds its children: departure and arrival cities,
 * date, total duration, notes value, refund text and three container layouts. inflate performs the
 * lookups in a fixed order, each step nested inside the success of the previous one, and builds
 * the holder only when every one is found. Any miss ends in a NullPointerException whose message
 * names the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularTextView;

public final class FlightDetailsBinding {
    @NonNull
    public final RelativeLayout additionalDetailsLayout;
    @NonNull
    public final RobotoRegularTextView arrivalCityText;
    @NonNull
    public final RobotoRegularTextView dateText;
    @NonNull
    public final RobotoRegularTextView departureCityText;
    @NonNull
    public final RobotoRegularTextView notesValueText;
    @NonNull
    public final RobotoRegularTextView refundAvailableText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout singleTravelLayout;
    @NonNull
    public final LinearLayout sourceDestinationLayout;
    @NonNull
    public final RobotoRegularTextView totalDurationText;

    /**
     * Only stores references; the root argument is the inflated view itself, cast to LinearLayout.
     */
    public FlightDetailsBinding(@NonNull LinearLayout root, @NonNull RelativeLayout additionalDetailsLayout, @NonNull RobotoRegularTextView arrivalCityText, @NonNull RobotoRegularTextView dateText, @NonNull RobotoRegularTextView departureCityText, @NonNull RobotoRegularTextView notesValueText, @NonNull RobotoRegularTextView refundAvailableText, @NonNull LinearLayout singleTravelLayout, @NonNull LinearLayout sourceDestinationLayout, @NonNull RobotoRegularTextView totalDurationText) {
        this.root = root;
        this.additionalDetailsLayout = additionalDetailsLayout;
        this.arrivalCityText = arrivalCityText;
        this.dateText = dateText;
        this.departureCityText = departureCityText;
        this.notesValueText = notesValueText;
        this.refundAvailableText = refundAvailableText;
        this.singleTravelLayout = singleTravelLayout;
        this.sourceDestinationLayout = sourceDestinationLayout;
        this.totalDurationText = totalDurationText;
    }

    @NonNull
    public static FlightDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached, so the
        // caller must add it to a hierarchy; the root's layout_ attributes are not turned into
        // layout params here.
        View view = layoutInflater.inflate(R.layout.trip_flight_details_layout, null, false);
        // i is updated before every lookup; e.g. if the views up to date are found but
        // departure_city is missing, i equals departure_city when control reaches the throw.
        int i = R.id.additional_flight_details_view;
        RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.additional_flight_details_view);
        if (relativeLayout != null) {
            i = R.id.arrival_city;
            RobotoRegularTextView robotoRegularTextView4 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.arrival_city);
            if (robotoRegularTextView4 != null) {
                i = R.id.date;
                RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.date);
                if (robotoRegularTextView2 != null) {
                    i = R.id.departure_city;
                    RobotoRegularTextView robotoRegularTextView5 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.departure_city);
                    if (robotoRegularTextView5 != null) {
                        i = R.id.notes_label;
                        // notes_label is only checked for presence: a missing one aborts inflate,
                        // but the found view is not kept in any field.
                        RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.notes_label);
                        if (robotoRegularTextView != null) {
                            i = R.id.notes_value;
                            RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.notes_value);
                            if (robotoRegularTextView3 != null) {
                                i = R.id.refund_available_view;
                                RobotoRegularTextView robotoRegularTextView6 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.refund_available_view);
                                if (robotoRegularTextView6 != null) {
                                    i = R.id.single_travel_view;
                                    LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.single_travel_view);
                                    if (linearLayout1 != null) {
                                        i = R.id.source_destination_view;
                                        LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.source_destination_view);
                                        if (linearLayout2 != null) {
                                            i = R.id.total_duration;
                                            RobotoRegularTextView robotoRegularTextView1 = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.total_duration);
                                            // Only this last lookup returns; every other null
                                            // falls through the closing braces to the throw, and
                                            // the cast to LinearLayout runs only after all lookups
                                            // succeed, so a wrong root type shows up as
                                            // ClassCastException after a full scan.
                                            if (robotoRegularTextView1 != null)
                                                return new FlightDetailsBinding((LinearLayout)view, relativeLayout, robotoRegularTextView4, robotoRegularTextView2, robotoRegularTextView5, robotoRegularTextView3, robotoRegularTextView6, linearLayout1, linearLayout2, robotoRegularTextView1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the inflated view's own resources, in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
