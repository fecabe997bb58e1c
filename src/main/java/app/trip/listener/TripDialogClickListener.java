/*
 * Click listener with two modes chosen by type. Mode 0 tells a CreateTripsActivity that the first
 * dialog option was picked and cancels the dialog. Any other type builds a hotel details popup for
 * a TripItineraryFragment from the HopsItem inside an ItineraryHolder, showing room type, wifi,
 * breakfast and AC as yes or no, plus the address when one is present, in a non-cancelable
 * AlertDialog with a close button.
 */
package app.trip.listener;

import activities.trip.create.CreateTripsActivity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;

import app.binding.TripHotelDetailsBinding;

import model.trips.tripDetails.HopsItem;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import app.trips.TripItineraryFragment;

import views.textViewUtils.RobotoRegularTextView;

public final class TripDialogClickListener implements View.OnClickListener {

    /**
     * 0 runs the first-option dialog branch; any other value runs the hotel popup branch.
     */
    public final int type;
    public final Object owner;
    /**
     * A Dialog in mode 0 and an ItineraryHolder wrapping a HopsItem otherwise.
     */
    public final Object payload;

    public TripDialogClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object o2 = this.payload;
        Object o = this.owner;
        switch (this.type) {
            case 0:
                {
                    CreateTripsActivity activity = (CreateTripsActivity) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Dialog dialog = (Dialog) o2;
                    // The activity callback runs before the dialog is cancelled, the same order
                    // CancelDialogClickListener uses for the second option.
                    activity.onFirstDialogOptionClicked();
                    dialog.cancel();
                    return;
                }
            default:
                {
                    TripItineraryFragment fragment = (TripItineraryFragment) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ItineraryHolder holder = (ItineraryHolder) o2;
                    // A fresh binding is inflated on every click, so each popup starts from the
                    // layout's default visibility and text.
                    TripHotelDetailsBinding binding = TripHotelDetailsBinding.inflate(LayoutInflater.from(fragment.u0()));
                    TextView roomTypeText = binding.roomTypeText;
                    TextView breakfastText = binding.breakfastText;
                    TextView acAvailabilityText = binding.acAvailabilityText;
                    TextView wifiText = binding.wifiText;
                    View closeButton = binding.closeButton;
                    // The address label and text become visible (0 is View.VISIBLE) only for a
                    // non-empty address; otherwise they keep the visibility from the layout.
                    if (!TextUtils.isEmpty(((HopsItem) holder.value).getAddress())) {
                        View addressLabel = binding.addressLabel;
                        RobotoRegularTextView addressText = binding.addressText;
                        addressLabel.setVisibility(0);
                        addressText.setVisibility(0);
                        addressText.setText(((HopsItem) holder.value).getAddress());
                    }
                    roomTypeText.setText(((HopsItem) holder.value).getRoom_type_formatted());
                    wifiText.setText(((HopsItem) holder.value).getWifi_availability_formatted());
                    // Breakfast and AC booleans are shown as the yes or no strings from resources
                    // rather than as raw values.
                    breakfastText.setText(((HopsItem) holder.value).is_breakfast_complimentary()
                            ? fragment.getResources().getString(R.string.yes)
                            : fragment.getResources().getString(R.string.no));
                    acAvailabilityText.setText(((HopsItem) holder.value).is_ac_available()
                            ? fragment.getResources().getString(R.string.yes)
                            : fragment.getResources().getString(R.string.no));
                    AlertDialog alertDialog = new AlertDialog.Builder(fragment.u0()).create();
                    alertDialog.setView(binding.root);
                    // Back presses and outside taps do not dismiss the popup, which leaves the
                    // close button wired below.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    // The close button's listener is attached after show, with the same dialog
                    // instance that was created above.
                    closeButton.setOnClickListener(new com.zoho.accounts.zohoaccounts.d_2(10, alertDialog));
                    return;
                }
        }
    }
}
