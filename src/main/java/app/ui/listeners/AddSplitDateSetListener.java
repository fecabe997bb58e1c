/*
 * Writes a date picked in the split-expense form into the shared presenter and the current expense
 * record. The picker's parts are stored on the presenter first, then read back to build a stored
 * date string, a display string and the date field's text.
 */
package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import databinding.SplitExpenseCreationViewBinding;

import app.common.ExpenseUtil;

import java.text.DecimalFormat;

import listeners.ExpenseRecord;

public final class AddSplitDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddSplitExpenseActivity activity;

    public AddSplitDateSetListener(AddSplitExpenseActivity addSplitExpenseActivity) {
        this.activity = addSplitExpenseActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        AddSplitExpenseActivity addSplitExpenseActivity = this.activity;
        // The presenter keeps the date as loadedCount (year), totalCount (month) and pageLimit (day).
        ExpenseFormPresenter presenter = addSplitExpenseActivity.mPstr;
        presenter.setPageLimit(i3);
        presenter.setTotalCount(i2);
        presenter.setLoadedCount(i);
        // Pads each part to at least two integer digits: day 5 becomes "05", while 12 stays "12".
        DecimalFormat format = new DecimalFormat("#00.###");
        format.setDecimalSeparatorAlwaysShown(false);
        ExpenseFormPresenter presenter1 = addSplitExpenseActivity.mPstr;
        ExpenseRecord expense = presenter1.getExpense();
        if (expense != null) {
            int year = presenter1.getLoadedCount();
            // The picker counts months from zero, so 1 is added and month 0 is stored as "01".
            String month = format.format(presenter1.getTotalCount() + 1);
            // Stored as yyyy-MM-dd
            expense.date = year + "-" + month + "-" + format.format(addSplitExpenseActivity.mPstr.getPageLimit());
        }
        // Uses the saved "date_format" preference, or MM/dd/yyyy when none is saved.
        String dateFormat = addSplitExpenseActivity.mPstr.getPreferences().getString("date_format", "MM/dd/yyyy");
        ExpenseFormPresenter presenter2 = addSplitExpenseActivity.mPstr;
        // Receives the month as the picker gave it, without the +1 used for the stored string.
        String formattedDate = ExpenseUtil.formatDate(presenter2.getLoadedCount(), presenter2.getTotalCount(), presenter2.getPageLimit(), dateFormat);
        ExpenseRecord currentExpense = addSplitExpenseActivity.mPstr.getExpense();
        if (currentExpense != null) {
            currentExpense.dateFormatted = formattedDate;
        }
        SplitExpenseCreationViewBinding binding = addSplitExpenseActivity.mBinding;
        // Shows null when no expense is loaded, because the formatted value lives only on the
        // record.
        binding.expenseDateViewLayout.date.setText(currentExpense != null ? currentExpense.dateFormatted : null);
    }
}
