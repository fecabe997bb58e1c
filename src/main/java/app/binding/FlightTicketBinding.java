/*
 * Inflates the flight ticket details layout and collects its views into a binding. inflate looks
 * up eleven child ids in order, stops at the first one missing and throws a NullPointerException
 * naming it. Otherwise it passes the root and ten of the views to the constructor. The view under
 * horizontal_line is required too; it is handed to TelemetryHolder.fromRootView, and the result of
 * that call is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import app.telemetry.TelemetryHolder;
import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class FlightTicketBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: amountText is amount, hopsLayout is
   * hops_view_holder_layout, dashedLineView is horizontal_dashed_line_view, headerLayout is
   * itinerary_header_view, selectButton is itinerary_select_button, ratingText is star_rating and
   * itineraryLayout is view_flight_itinerary.
   */
  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final AppCompatImageView carrierIcon;

  @NonNull
  public final RobotoRegularTextView carrierNameText;

  @NonNull
  public final RobotoRegularTextView itineraryLabel;

  @NonNull
  public final LinearLayout hopsLayout;

  @NonNull
  public final View dashedLineView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RadioButton selectButton;

  @NonNull
  public final RobotoRegularTextView ratingText;

  @NonNull
  public final RelativeLayout itineraryLayout;

  /**
   * Parameters follow field order after the root, and inflate passes them by position.
   */
  public FlightTicketBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView amountText, @NonNull AppCompatImageView carrierIcon,
      @NonNull RobotoRegularTextView carrierNameText,
      @NonNull RobotoRegularTextView itineraryLabel, @NonNull LinearLayout hopsLayout,
      @NonNull View dashedLineView, @NonNull RelativeLayout headerLayout,
      @NonNull RadioButton selectButton, @NonNull RobotoRegularTextView ratingText,
      @NonNull RelativeLayout itineraryLayout) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.carrierIcon = carrierIcon;
    this.carrierNameText = carrierNameText;
    this.itineraryLabel = itineraryLabel;
    this.hopsLayout = hopsLayout;
    this.dashedLineView = dashedLineView;
    this.headerLayout = headerLayout;
    this.selectButton = selectButton;
    this.ratingText = ratingText;
    this.itineraryLayout = itineraryLayout;
  }

  @NonNull
  public static FlightTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the result is this layout's own top view, later
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.trip_flight_ticket_details_view, null, false);
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view; e.g. a layout
    // lacking carrier_name stops there and never checks flight_itinerary_label.
    missingId: {
      id = R.id.amount;
      RobotoMediumTextView amount = ViewBindings.findChildViewById(root, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.carrier_icon;
      AppCompatImageView carrierIcon = ViewBindings.findChildViewById(root, id);
      if (carrierIcon == null) {
        break missingId;
      }

      id = R.id.carrier_name;
      RobotoRegularTextView carrierName = ViewBindings.findChildViewById(root, id);
      if (carrierName == null) {
        break missingId;
      }

      id = R.id.flight_itinerary_label;
      RobotoRegularTextView flightItineraryLabel = ViewBindings.findChildViewById(root, id);
      if (flightItineraryLabel == null) {
        break missingId;
      }

      id = R.id.hops_view_holder_layout;
      LinearLayout hopsViewHolderLayout = ViewBindings.findChildViewById(root, id);
      if (hopsViewHolderLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_dashed_line_view;
      View horizontalDashedLineView = ViewBindings.findChildViewById(root, id);
      if (horizontalDashedLineView == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(root, id);
      if (horizontalLine == null) {
        break missingId;
      }
      // Runs only after the null check above, so fromRootView never receives null here. Any
      // exception it throws ends inflate before the later lookups run.
      TelemetryHolder.fromRootView(horizontalLine);

      id = R.id.itinerary_header_view;
      RelativeLayout itineraryHeaderView = ViewBindings.findChildViewById(root, id);
      if (itineraryHeaderView == null) {
        break missingId;
      }

      id = R.id.itinerary_select_button;
      RadioButton itinerarySelectButton = ViewBindings.findChildViewById(root, id);
      if (itinerarySelectButton == null) {
        break missingId;
      }

      id = R.id.star_rating;
      RobotoRegularTextView starRating = ViewBindings.findChildViewById(root, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.view_flight_itinerary;
      RelativeLayout viewFlightItinerary = ViewBindings.findChildViewById(root, id);
      if (viewFlightItinerary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FlightTicketBinding((LinearLayout) root, amount, carrierIcon, carrierName,
          flightItineraryLabel, hopsViewHolderLayout, horizontalDashedLineView,
          itineraryHeaderView, itinerarySelectButton, starRating, viewFlightItinerary);
    }
    // Reached only by a break; the message carries the full resource name of id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
