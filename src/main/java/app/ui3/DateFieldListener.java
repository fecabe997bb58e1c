/*
 * Date picker callback for a custom date field that writes the picked date in the given format,
 * reveals the clear button and re-applies any error already shown.
 */
package app.ui3;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

public final class DateFieldListener implements DatePickerDialog.OnDateSetListener {
    public final TextView dateView;
    public final String dateFormat;
    public final  ImageButton clearButton;
    public final TextView errorView;
    public final CustomFieldViewBuilder owner;

    public DateFieldListener(TextView dateView, String dateFormat, ImageButton clearButton, TextView errorView,
                             CustomFieldViewBuilder owner) {
        this.dateView = dateView;
        this.dateFormat = dateFormat;
        this.clearButton = clearButton;
        this.errorView = errorView;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month arrives zero-based from DatePickerDialog and is handed to AppUtils.formatDate
        // unchanged.
        String formatedDate = AppUtils.formatDate(year, month, day, dateFormat);
        dateView.setText(formatedDate);
        if (clearButton != null)
            clearButton.setVisibility(View.VISIBLE);
        // Runs only when the error view already shows text, passing that same text back to
        // owner.showError together with the clear button.
        if (errorView != null && !TextUtils.isEmpty(errorView.getText()))
            owner.showError(clearButton, errorView, String.valueOf(errorView != null ? errorView.getText() : null));
    }
}
