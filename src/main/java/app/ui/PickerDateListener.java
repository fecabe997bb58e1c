/*
 * Receives the date picked in a DatePickerDialog and writes it into one of two screens, chosen by
 * pickerType, with owner cast to match. For the delegate form, it stores the day, month and year
 * on the fragment. It then shows the date in the end-date field in the user's preferred format,
 * clears that field's error, and saves the date to delegateDetails both as yyyy-MM-dd and in the
 * preferred format. For report creation, it stores the start day, month and year and shows them
 * through the report's own formatter.
 */
package app.ui;

import activities.report.CreateReport;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.BaseActivityBinding;
import app.binding.CreateReportBinding;
import app.common.ExpenseUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PickerDateListener implements DatePickerDialog.OnDateSetListener {
    // 0 sets the delegate end date; any other value sets the report date.
    public final int pickerType;
    /**
     * Must be an AddDelegateFragment when pickerType is 0 and a CreateReport otherwise, or the
     * cast in onDateSet throws ClassCastException.
     */
    public final Object owner;

    public PickerDateListener(int pickerType, Object owner) {
        this.pickerType = pickerType;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Object obj = this.owner;
        switch (pickerType) {
            case 0:
                AddDelegateFragment addDelegateFragment = (AddDelegateFragment) obj;
                Intrinsics.checkNotNullParameter(addDelegateFragment, "this$0");
                addDelegateFragment.dayOfMonth = dayOfMonth;
                // month is stored as the picker gives it, which counts January as 0.
                addDelegateFragment.month = month;
                addDelegateFragment.year = year;

                // Falls back to MM/dd/yyyy when no date_format preference is stored.
                var dateFormat = addDelegateFragment.getPrefs().getString("date_format", "MM/dd/yyyy");

                    BaseActivityBinding baseActivityBinding = addDelegateFragment.mBinding;
                    if (baseActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                var dateStr = ExpenseUtil.formatDate(addDelegateFragment.year, addDelegateFragment.month, addDelegateFragment.dayOfMonth, dateFormat);
                    baseActivityBinding.endDate.setText(dateStr);

                    BaseActivityBinding baseActivityBinding2 = addDelegateFragment.mBinding;
                    if (baseActivityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Clears any earlier validation message on the field now that a date has been
                    // chosen.
                    baseActivityBinding2.endDate.setError(null);

                // The fixed yyyy-MM-dd form is stored beside the display form, so stored data does
                // not depend on the user's format preference.
                addDelegateFragment.delegateDetails.setEndDate(ExpenseUtil.formatDate(addDelegateFragment.year, addDelegateFragment.month, addDelegateFragment.dayOfMonth, "yyyy-MM-dd"));
                addDelegateFragment.delegateDetails.setEndDateFormatted(ExpenseUtil.formatDate(addDelegateFragment.year, addDelegateFragment.month, addDelegateFragment.dayOfMonth, dateFormat));
                break;
            default:
                CreateReport createReport = (CreateReport) obj;
                Intrinsics.checkNotNullParameter(createReport, "this$0");
                createReport.startDay = dayOfMonth;
                createReport.startMonth = month;
                createReport.startYear = year;

                    CreateReportBinding createReportBinding = createReport.binding;
                    if (createReportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                // Reads the arguments directly rather than the fields just set; both hold the same
                // values.
                var dateStrReport = createReport.formatDate(year, month, dayOfMonth);
                    createReportBinding.dateView.setText(dateStrReport);
                break;
        }
    }
}
