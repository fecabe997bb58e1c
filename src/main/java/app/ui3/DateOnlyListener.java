/*
 * Date picker callback that writes the picked date, in the given format, into a text view and
 * reveals the clear button when one is given, with no error handling.
 */
package app.ui3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

public final class DateOnlyListener implements DatePickerDialog.OnDateSetListener {
    public final TextView dateView;
    public final String dateFormat;
    public final ImageButton clearButton;

    public DateOnlyListener(ImageButton clearButton, TextView dateView, String dateFormat) {
        this.dateView = dateView;
        this.dateFormat = dateFormat;
        this.clearButton = clearButton;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month is zero-based as DatePickerDialog reports it and is passed on as is.
        String formattedDate = AppUtils.formatDate(year, month, day, dateFormat);
        dateView.setText(formattedDate);
        if (clearButton!= null)
            clearButton.setVisibility(View.VISIBLE);
    }

}
