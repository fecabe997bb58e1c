/*
 * Handles a date chosen in the date-of-birth picker. It stores day, month and year on the fragment
 * and shows the date in the user's preferred format. It then clears any field error and writes two
 * forms of the date into the view model's traveler details.
 */
package traveldetails.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;

import traveldetails.model.TravelerDetails;

/**
 * Stores the picked date of birth on the fragment, shows it in the form and
 * copies it into the traveler details of the bound view model.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final traveldetails.view.EditTravelDetailsFragment owner;

    public DateSetListener(traveldetails.view.EditTravelDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        EditTravelDetailsFragment owner = this.owner;
        owner.selectedDay = dayOfMonth;
        owner.selectedMonth = month;
        owner.selectedYear = year;
        // Falls back to MM/dd/yyyy when no date_format preference is stored.
        String dateFormat = owner.getPreferences().getString("date_format", "MM/dd/yyyy");
        owner.mBinding.dateOfBirth.setText(ExpenseUtil.formatDate(owner.selectedYear, owner.selectedMonth, owner.selectedDay, dateFormat));
        // Clearing the error removes any validation message shown earlier on this field.
        owner.mBinding.dateOfBirth.setError(null);
        TravelDetailsViewModel viewModel = owner.mBinding.viewModel;
        if (viewModel != null) {
            TravelerDetails details = viewModel.travelerDetails;
            if (details != null) {
                // The stored value uses the fixed yyyy-MM-dd pattern regardless of the user's
                // preference. The formatted copy below repeats the display pattern used for the
                // field.
                details.setDateOfBirth(ExpenseUtil.formatDate(owner.selectedYear, owner.selectedMonth, owner.selectedDay, "yyyy-MM-dd"));
            }
        }
        viewModel = owner.mBinding.viewModel;
        if (viewModel != null) {
            TravelerDetails details = viewModel.travelerDetails;
            if (details != null) {
                details.setDateOfBirthFormatted(ExpenseUtil.formatDate(owner.selectedYear, owner.selectedMonth, owner.selectedDay, dateFormat));
            }
        }
    }
}
