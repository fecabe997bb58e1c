/*
 * Copies the date picked in a dialog into the mileage rate screen's year, month and day fields,
 * then shows it in the date field using the stored date_format preference, or MM/dd/yyyy when none
 * is set.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import app.binding.AdvancedSettingsBinding;
import app.common.ExpenseUtil;
import settings.AddMileageRate;

/**
 * 里程日期选择器监听器。
 * 用户选择日期后更新里程设置中的生效日期。
 */
public final class MileageDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddMileageRate rate;

    public MileageDateListener(AddMileageRate rate) {
        this.rate = rate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month stays zero-based as DatePicker gives it; the save step later adds 1.
        this.rate.dayOfMonth = dayOfMonth;
        this.rate.month = month;
        this.rate.year = year;
        AdvancedSettingsBinding binding = this.rate.mBinding;
        String dateFormat = this.rate.getAppPreferences().getString("date_format", "MM/dd/yyyy");
        String dateText = ExpenseUtil.formatDate(this.rate.year, this.rate.month, this.rate.dayOfMonth, dateFormat);
        binding.date.setText(dateText);
    }

}
