/*
 * Takes the date chosen in a date picker, stores it on CreateReport as the report's end day, month
 * and year, and shows the formatted date in the end-date field.
 */
package app.report.listeners;

import activities.report.CreateReport;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.CreateReportBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CreateReport createReport;

    public ReportDateSetListener(CreateReport createReport) {
        this.createReport = createReport;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int defaultFlag = CreateReport.DEFAULT_FLAG;
        CreateReport createReport = this.createReport;
        Intrinsics.checkNotNullParameter(createReport, "this$0");
        createReport.endDay = dayOfMonth;
        // month is the picker's zero-based value (January is 0), stored unchanged; formatDate gets
        // the same raw numbers.
        createReport.endMonth = month;
        createReport.endYear = year;
        CreateReportBinding createReportBinding = createReport.binding;
        // A null binding means the screen's views were never set up; the Kotlin
        // uninitialized-property exception for mBinding is thrown, but the three end-date fields
        // have already been changed by then.
        if (createReportBinding != null) {
            createReportBinding.endDateText.setText(createReport.formatDate(year, month, dayOfMonth));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
