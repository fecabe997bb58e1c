/*
 * Gives a dialog button a listener with no action, so a click does only what the dialog itself
 * does for that button.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int classInit = ExpenseDetailsActivity.DEFAULT_FLAG;
    }
}
