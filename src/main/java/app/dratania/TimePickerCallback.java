/*
 * Writes a time picked in a dialog to either the departure or the arrival time of one itinerary
 * line item, depending on isDeparture. It shows the same text in the given view and asks the bulk
 * entry screen to repopulate its itineraries. Hour and minute are each padded to width two by
 * StringUtils2.padStart and joined with a colon.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import text.StringUtils2;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.LineItem;

import views.textViewUtils.RobotoRegularTextView;

public final class TimePickerCallback implements TimePickerDialog.OnTimeSetListener {
    public final boolean isDeparture;
    public final LineItem lineItem;
    public final RobotoRegularTextView timeView;
    public final RecordBulkDratania dratania;

    public TimePickerCallback(boolean isDeparture, LineItem lineItem, RobotoRegularTextView timeView, RecordBulkDratania dratania) {
        this.isDeparture = isDeparture;
        this.lineItem = lineItem;
        this.timeView = timeView;
        this.dratania = dratania;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        RecordBulkDratania this$0 = this.dratania;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String left = StringUtils2.padStart(2, String.valueOf(i));
        String leftM = StringUtils2.padStart(2, String.valueOf(i2));
        // A null line item still updates the text view and repopulates the itineraries; only the
        // model write is skipped.
        if (this.isDeparture) {
            LineItem lineItem = this.lineItem;
            if (lineItem != null) {
                lineItem.setDeparture_time(left + ':' + leftM);
            }
        } else {
            LineItem lineItem2 = this.lineItem;
            if (lineItem2 != null) {
                lineItem2.setArrival_time(left + ':' + leftM);
            }
        }
        this.timeView.setText(left + ':' + leftM);
        this.dratania.populateItineraries();
    }
}
