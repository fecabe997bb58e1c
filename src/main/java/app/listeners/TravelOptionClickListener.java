/*
 * Holds two click actions selected by mode. Mode 0 opens the advance-payment file picker and
 * cancels the chooser dialog given as data. Any other mode builds and shows a hotel details dialog
 * from the HopsItem inside an ItineraryHolder. activity and data are cast per mode, so they must
 * match it.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.base.RootActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.TripHotelDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import app.listeners2.DialogActionClickListener;

import com.zoho.expense.R;

import model.trips.tripDetails.HopsItem;

import views.textViewUtils.RobotoRegularTextView;

public final class TravelOptionClickListener implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int mode;
    /**
     * Declared as RootActivity and cast to the concrete screen that the mode expects.
     */
    public final RootActivity activity;
    public final Object data;

    public TravelOptionClickListener(RootActivity rootActivity, Object data, int mode) {
        this.mode = mode;
        this.activity = rootActivity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RecordAdvancePayment recordAdvancePayment = (RecordAdvancePayment) activity;
                Intrinsics.checkNotNullParameter(recordAdvancePayment, "this$0");
                Dialog dialog = (Dialog) data;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                recordAdvancePayment.launchFilePicker();
                dialog.cancel();
                return;
            default:
                // In the default mode, data must be an ItineraryHolder whose value is a HopsItem;
                // that value is cast again on each read.
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) activity;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder = (ItineraryHolder) data;
                TripHotelDetailsBinding binding = TripHotelDetailsBinding.inflate(LayoutInflater.from(travelOptionSummaryViewActivity));
                // Address label and value are made visible only for a non-empty address; otherwise
                // they keep the visibility set by the inflated layout.
                if (!TextUtils.isEmpty(((HopsItem) itineraryHolder.value).getAddress())) {
                    View addressLabel = binding.hotelAddressLabel;
                    RobotoRegularTextView addressValue = binding.hotelAddressValue;
                    addressLabel.setVisibility(View.VISIBLE);
                    addressValue.setVisibility(View.VISIBLE);
                    addressValue.setText(((HopsItem) itineraryHolder.value).getAddress());
                }
                TextView roomTypeValue = binding.hotelRoomTypeValue;
                TextView breakfastValue = binding.breakfastValue;
                TextView acValue = binding.acAvailableValue;
                TextView wifiValue = binding.wifiAvailableValue;
                View closeButton = binding.closeButton;
                roomTypeValue.setText(((HopsItem) itineraryHolder.value).getRoom_type_formatted());
                wifiValue.setText(((HopsItem) itineraryHolder.value).getWifi_availability_formatted());
                // The breakfast and air-conditioning booleans show as the translated yes or no;
                // for example, is_ac_available() false shows the no string.
                breakfastValue.setText(((HopsItem) itineraryHolder.value).is_breakfast_complimentary() ? travelOptionSummaryViewActivity.requireResources().getString(R.string.yes) : travelOptionSummaryViewActivity.requireResources().getString(R.string.no));
                acValue.setText(((HopsItem) itineraryHolder.value).is_ac_available() ? travelOptionSummaryViewActivity.requireResources().getString(R.string.yes) : travelOptionSummaryViewActivity.requireResources().getString(R.string.no));
                AlertDialog alertDialog = new AlertDialog.Builder(travelOptionSummaryViewActivity).create();
                alertDialog.setView(binding.rootLayout);
                // The dialog is not cancelable, so back presses and outside touches do not close
                // it and the close button is the way out.
                alertDialog.setCancelable(false);
                alertDialog.show();
                // The close handler is attached after show() and wraps this dialog in
                // DialogActionClickListener mode 7.
                closeButton.setOnClickListener(new DialogActionClickListener(7, alertDialog));
                return;
        }
    }
}
