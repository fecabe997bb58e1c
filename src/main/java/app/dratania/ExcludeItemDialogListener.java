/*
 * Closes the confirmation dialog if it has been built, marks one expense item excluded, then
 * redraws the summary and closes its bottom sheet.
 */
package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.kotlin.ItineraryHolder;

import model.expense.dratania.ExpenseItem;

/**
 * The exclude button of the confirmation dialog; alertDialog.value holds the dialog once it has been
 * built.
 */
public final class ExcludeItemDialogListener implements View.OnClickListener {
    public final ItineraryHolder alertDialog;
    public final ExpenseItem itinerary;
    public final BulkDrataniaSummary summary;

    public ExcludeItemDialogListener(ItineraryHolder alertDialog, ExpenseItem expenseItem, BulkDrataniaSummary bulkDrataniaSummary) {
        this.alertDialog = alertDialog;
        this.itinerary = expenseItem;
        this.summary = bulkDrataniaSummary;
    }

    @Override
    public final void onClick(View view) {
        int i = BulkDrataniaSummary.DEFAULT_INDEX;
        ItineraryHolder alertDialog = this.alertDialog;
        ExpenseItem itinerary = this.itinerary;
        BulkDrataniaSummary summary = this.summary;
        AlertDialog dialog = (AlertDialog) alertDialog.value;
        // The holder stays empty until the dialog is stored in it, and then dismiss is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only the excluded flag changes; the item's amount and applied lists are left as they
        // were.
        itinerary.setExcluded(true);
        summary.renderItinerary();
        summary.hideBottomSheet();
    }
}
