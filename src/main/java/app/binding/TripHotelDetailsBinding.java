/*
 * Inflates the hotel details layout and checks that each of its twelve required views exists
 * before building the holder. The lookups run in a fixed nested order; the first null stops the
 * chain, and the method throws with that view's resource name. Only the root and seven of the
 * found views are kept. Four label views and hotel_details_view are checked for presence but not
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.ViewFinder;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class TripHotelDetailsBinding {
  public final LinearLayout rootLayout;

  public final RobotoRegularTextView acAvailableValue;

  public final RobotoRegularTextView breakfastValue;

  public final AppCompatImageView closeButton;

  public final RobotoLightTextView hotelAddressLabel;

  public final RobotoRegularTextView hotelAddressValue;

  public final RobotoRegularTextView hotelRoomTypeValue;

  public final RobotoRegularTextView wifiAvailableValue;

  /**
   * Parameter names do not match the fields, and values are stored by position only. inflate's
   * argument order (ac value, breakfast, close, address label, address value, room type, wifi)
   * decides which view each field holds.
   */
  public TripHotelDetailsBinding(LinearLayout rootView,
      RobotoRegularTextView descriptionValue, RobotoRegularTextView locationValue,
      AppCompatImageView eventDescriptionContainer,
      RobotoLightTextView fileDetailsTextview,
      RobotoRegularTextView eventDetailsDueDateTextview,
      RobotoRegularTextView eventDetailsPriorityTextview,
      RobotoRegularTextView employeeValue) {
    this.rootLayout = rootView;
    this.acAvailableValue = descriptionValue;
    this.breakfastValue = locationValue;
    this.closeButton = eventDescriptionContainer;
    this.hotelAddressLabel = fileDetailsTextview;
    this.hotelAddressValue = eventDetailsDueDateTextview;
    this.hotelRoomTypeValue = eventDetailsPriorityTextview;
    this.wifiAvailableValue = employeeValue;
  }

  public static TripHotelDetailsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied, and the view stays
    // detached until the caller adds it somewhere.
    View rootView = inflater.inflate(R.layout.trip_hotel_more_details_layout, null, false);
    // id always holds the id about to be looked up, so after a null it names the missing view.
    int id = R.id.ac_available_label;
    RobotoLightTextView acLabel = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
    if(acLabel!=null) {
      id = R.id.ac_available_value;
      RobotoRegularTextView acValue = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if(acValue!=null) {
        id = R.id.breakfast_available_label;
        RobotoLightTextView breakfastLabel = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
        if(breakfastLabel!=null) {
          id = R.id.breakfast_available_value;
          RobotoRegularTextView breakfast = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
          if(breakfast!=null) {
            id = R.id.close_dialog_view;
            AppCompatImageView closeDialogView = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
            if(closeDialogView!=null) {
              id = R.id.hotel_address_label;
              RobotoLightTextView addressLabel = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
              if(addressLabel!=null) {
                id = R.id.hotel_address_value;
                RobotoRegularTextView addressValue = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
                if(addressValue!=null) {
                  id = R.id.hotel_details_view;
                  // hotel_details_view must exist, but like the ac, breakfast, room type and wifi
                  // labels it is only checked and never passed to the constructor.
                  RobotoMediumTextView hotelDetailsView = (RobotoMediumTextView) ViewFinder.findChildView(rootView, id);
                  if(hotelDetailsView!=null) {
                    id = R.id.hotel_room_type_label;
                    RobotoLightTextView roomTypeLabel = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
                    if(roomTypeLabel!=null) {
                      id = R.id.hotel_room_type_value;
                      RobotoRegularTextView roomTypeValue = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
                      if(roomTypeValue!=null) {
                        id = R.id.wifi_available_label;
                        RobotoLightTextView wifiLabel = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
                        if(wifiLabel!=null) {
                          id = R.id.wifi_available_value;
                          RobotoRegularTextView wifiValue = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
                          if(wifiValue!=null) {
                            // rootView is cast to LinearLayout only here, after every lookup
                            // succeeds; a root of another type throws ClassCastException instead
                            // of the missing-view error.
                            return new TripHotelDetailsBinding((LinearLayout) rootView,acValue,breakfast,closeDialogView,addressLabel,
                                        addressValue,roomTypeValue,wifiValue) ;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if wifi_available_label is absent, the ten earlier lookups pass, id is
    // R.id.wifi_available_label, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
