/*
 * Date picker listener that stores the picked day, month and year as the form's expiry date, then
 * calls updateExpiryDate to refresh it; no comparison with the other dates is made here.
 */
package app.travel.settings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TravelDocumentFormFragment fragment;

    public EndDateSetListener(TravelDocumentFormFragment travelDocumentFormFragment) {
        this.fragment = travelDocumentFormFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TravelDocumentFormFragment fragment = this.fragment;
        fragment.expiryDay = dayOfMonth;
        fragment.expiryMonth = month;
        fragment.expiryYear = year;
        // The three fields must be set before this call, since the refresh works from them.
        fragment.updateExpiryDate();
    }
}
