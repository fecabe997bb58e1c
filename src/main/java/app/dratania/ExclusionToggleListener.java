package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.zoho.expense.R;

import app.common.DialogHelper;
import app.kotlin.ItineraryHolder;
import model.expense.dratania.ExpenseItem;

/**
 * The include/exclude toggle of one day in the bulk per diem summary: an excluded day is included
 * again at once; excluding asks first, and the confirmed day is left out of the save.
 */
public final class ExclusionToggleListener implements View.OnClickListener {
    public final ExpenseItem expenseItem;
    public final BulkDrataniaSummary summary;

    public ExclusionToggleListener(ExpenseItem expenseItem, BulkDrataniaSummary summary) {
        this.expenseItem = expenseItem;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        if (expenseItem.isExcluded()) {
            expenseItem.setExcluded(false);
            summary.renderItinerary();
            summary.hideBottomSheet();
            return;
        }
        ItineraryHolder<AlertDialog> dialog = new ItineraryHolder<>();
        dialog.value = DialogHelper.showWarningWithoutTitle(summary, summary.getString(R.string.ze_exclude) + "?", summary.getString(R.string.ze_exclude),
                summary.getString(R.string.cancel), new ExcludeItemDialogListener(dialog, expenseItem, summary), v -> dialog.value.dismiss());
        dialog.value.show();
    }
}
