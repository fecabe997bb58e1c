package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the picked date on the fragment and shows it formatted in the date field.
 */
public final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final VoidAdvanceFragment fragment;

    public DateSetListener2(VoidAdvanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        VoidAdvanceFragment fragment = this.fragment;
        // The fields are set before formatting and before updateDateText, so both read the new
        // date; month is the picker's zero-based value.
        fragment.setDay(dayOfMonth);
        fragment.setMonth(month);
        fragment.setYear(year);
        fragment.binding.date.date.setText(fragment.requireRootActivity().formatDate(fragment.getYear(),
                fragment.getMonth(), fragment.getDay()));
        fragment.updateDateText();
    }
}
