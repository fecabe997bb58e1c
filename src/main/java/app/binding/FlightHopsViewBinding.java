/*
 * Inflates the flight hop layout and gathers its views into a binding. inflate builds the view
 * tree without a parent, then looks up twenty child ids in turn. Every one of them must exist, but
 * only fifteen are kept, and these are passed with the root to the constructor, which stores them
 * as final fields. The first id that is not found stops the walk and is reported by resource name
 * in a NullPointerException, so the constructor runs from inflate only with a complete set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class FlightHopsViewBinding {
  /**
   * The inflated layout's top view, cast at the end of inflate; every other view field is found
   * under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout additionalDetailsView;

  @NonNull
  public final RobotoRegularTextView arrivalAirportCode;

  @NonNull
  public final RobotoRegularTextView arrivalCity;

  @NonNull
  public final RobotoRegularTextView arrivalDate;

  /**
   * arrivalTime and departureTime are the only RobotoMediumTextView fields; every other text field
   * is a RobotoRegularTextView.
   */
  @NonNull
  public final RobotoMediumTextView arrivalTime;

  @NonNull
  public final RobotoRegularTextView baggageDetailsValue;

  @NonNull
  public final RobotoRegularTextView departureAirportCode;

  @NonNull
  public final RobotoRegularTextView departureCity;

  @NonNull
  public final RobotoRegularTextView departureDate;

  @NonNull
  public final RobotoMediumTextView departureTime;

  @NonNull
  public final RobotoRegularTextView flightClassValue;

  @NonNull
  public final RobotoRegularTextView totalDuration;

  @NonNull
  public final RobotoRegularTextView totalStops;

  /**
   * transitTime and transitTimeView are separate fields: the first is a text view, the second a
   * LinearLayout.
   */
  @NonNull
  public final RobotoRegularTextView transitTime;

  @NonNull
  public final LinearLayout transitTimeView;

  /**
   * Takes the root, then the fifteen kept views in field order. inflate passes them by position,
   * so reordering the parameters means updating that call too.
   */
  public FlightHopsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout additionalDetailsView,
      @NonNull RobotoRegularTextView arrivalAirportCode, @NonNull RobotoRegularTextView arrivalCity,
      @NonNull RobotoRegularTextView arrivalDate, @NonNull RobotoMediumTextView arrivalTime,
      @NonNull RobotoRegularTextView baggageDetailsValue,
      @NonNull RobotoRegularTextView departureAirportCode,
      @NonNull RobotoRegularTextView departureCity, @NonNull RobotoRegularTextView departureDate,
      @NonNull RobotoMediumTextView departureTime,
      @NonNull RobotoRegularTextView flightClassValue, @NonNull RobotoRegularTextView totalDuration,
      @NonNull RobotoRegularTextView totalStops, @NonNull RobotoRegularTextView transitTime,
      @NonNull LinearLayout transitTimeView) {
    // Stores each argument as given. No lookups or checks happen here, so a binding built directly
    // skips inflate's presence checks.
    this.rootView = rootView;
    this.additionalDetailsView = additionalDetailsView;
    this.arrivalAirportCode = arrivalAirportCode;
    this.arrivalCity = arrivalCity;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.baggageDetailsValue = baggageDetailsValue;
    this.departureAirportCode = departureAirportCode;
    this.departureCity = departureCity;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.flightClassValue = flightClassValue;
    this.totalDuration = totalDuration;
    this.totalStops = totalStops;
    this.transitTime = transitTime;
    this.transitTimeView = transitTimeView;
  }

  @NonNull
  public static FlightHopsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the call returns the layout's own top view,
    // detached. The layout_ attributes on that top view are dropped because there is no parent to
    // build layout params from.
    View root = inflater.inflate(R.layout.trip_flight_hops_view_layout, null, false);
    // Declared outside the labeled block so the error path after it can still read the id that
    // failed.
    int id;
    // Every check below breaks out of this block when a view is missing; the block cannot end
    // normally because its last statement returns.
    missingId: {
      id = R.id.additional_details_view;
      RelativeLayout additionalDetailsView = ViewBindings.findChildViewById(root, id);
      if (additionalDetailsView == null) {
        break missingId;
      }

      id = R.id.arrival_airport_code;
      RobotoRegularTextView arrivalAirportCode = ViewBindings.findChildViewById(root, id);
      if (arrivalAirportCode == null) {
        break missingId;
      }

      id = R.id.arrival_city;
      RobotoRegularTextView arrivalCity = ViewBindings.findChildViewById(root, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.arrival_date;
      RobotoRegularTextView arrivalDate = ViewBindings.findChildViewById(root, id);
      if (arrivalDate == null) {
        break missingId;
      }

      // arrival_layout must exist for inflate to succeed, yet the binding keeps no reference to
      // it. The same holds for baggage_details_label, clock_image, departure_layout and
      // flight_class_label.
      id = R.id.arrival_layout;
      LinearLayout arrivalLayout = ViewBindings.findChildViewById(root, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      RobotoMediumTextView arrivalTime = ViewBindings.findChildViewById(root, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.baggage_details_label;
      RobotoRegularTextView baggageDetailsLabel = ViewBindings.findChildViewById(root, id);
      if (baggageDetailsLabel == null) {
        break missingId;
      }

      id = R.id.baggage_details_value;
      RobotoRegularTextView baggageDetailsValue = ViewBindings.findChildViewById(root, id);
      if (baggageDetailsValue == null) {
        break missingId;
      }

      id = R.id.clock_image;
      AppCompatImageView clockImage = ViewBindings.findChildViewById(root, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.departure_airport_code;
      RobotoRegularTextView departureAirportCode = ViewBindings.findChildViewById(root, id);
      if (departureAirportCode == null) {
        break missingId;
      }

      id = R.id.departure_city;
      RobotoRegularTextView departureCity = ViewBindings.findChildViewById(root, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.departure_date;
      RobotoRegularTextView departureDate = ViewBindings.findChildViewById(root, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(root, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departure_time;
      RobotoMediumTextView departureTime = ViewBindings.findChildViewById(root, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.flight_class_label;
      RobotoRegularTextView flightClassLabel = ViewBindings.findChildViewById(root, id);
      if (flightClassLabel == null) {
        break missingId;
      }

      id = R.id.flight_class_value;
      RobotoRegularTextView flightClassValue = ViewBindings.findChildViewById(root, id);
      if (flightClassValue == null) {
        break missingId;
      }

      id = R.id.total_duration;
      RobotoRegularTextView totalDuration = ViewBindings.findChildViewById(root, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.total_stops;
      RobotoRegularTextView totalStops = ViewBindings.findChildViewById(root, id);
      if (totalStops == null) {
        break missingId;
      }

      id = R.id.transit_time;
      RobotoRegularTextView transitTime = ViewBindings.findChildViewById(root, id);
      if (transitTime == null) {
        break missingId;
      }

      id = R.id.transit_time_view;
      LinearLayout transitTimeView = ViewBindings.findChildViewById(root, id);
      if (transitTimeView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new FlightHopsViewBinding((LinearLayout) root, additionalDetailsView,
          arrivalAirportCode, arrivalCity, arrivalDate, arrivalTime, baggageDetailsValue,
          departureAirportCode, departureCity, departureDate, departureTime, flightClassValue,
          totalDuration, totalStops, transitTime, transitTimeView);
    }
    // Runs only after a break, with id still holding the failing id; e.g. a layout without
    // clock_image reports that name even though clock_image is not stored.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
