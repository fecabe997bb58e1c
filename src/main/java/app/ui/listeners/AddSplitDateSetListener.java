package app.ui.listeners;

import activities.expense.splitexpense.AddSplitExpenseActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.SplitExpenseBinding;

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
        SplitExpensePresenter presenter = addSplitExpenseActivity.mPstr;
        presenter.day = i3;
        presenter.month = i2;
        presenter.year = i;
        // Pads month and day to at least two digits, so March 5 becomes "03" and "05".
        DecimalFormat format = new DecimalFormat("#00.###");
        format.setDecimalSeparatorAlwaysShown(false);
        SplitExpensePresenter presenter1 = addSplitExpenseActivity.mPstr;
        ExpenseRecord expense = presenter1.expense;
        if (expense != null) {
            int year = presenter1.year;
            // The picker's month is zero-based, so 2 is written as "03".
            String month = format.format(presenter1.month + 1);
            // Stored as yyyy-MM-dd
            expense.date = year + "-" + month + "-" + format.format(addSplitExpenseActivity.mPstr.day);
        }
        // The shown date follows the user's saved pattern, falling back to MM/dd/yyyy.
        String dateFormat = addSplitExpenseActivity.mPstr.preferences.getString("date_format", "MM/dd/yyyy");
        SplitExpensePresenter presenter2 = addSplitExpenseActivity.mPstr;
        String formattedDate = ExpenseUtil.formatDate(presenter2.year, presenter2.month, presenter2.day, dateFormat);
        ExpenseRecord currentExpense = addSplitExpenseActivity.mPstr.expense;
        if (currentExpense != null) {
            currentExpense.formattedDate = formattedDate;
        }
        SplitExpenseBinding binding = addSplitExpenseActivity.mBinding;
        // With no expense the date text is cleared to null.
        binding.dateLayout.dateText.setText(currentExpense != null ? currentExpense.formattedDate : null);
    }
}
