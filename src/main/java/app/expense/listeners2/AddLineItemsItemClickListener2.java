/*
 * Handles a pick in the AddLineItems category list. When the activity's request code is 1003, it
 * reads the clicked category's row from the expense content URI, stores it on the activity and
 * shows or hides the attendee section. It then resets the report form whatever the request code
 * was. A finally block closes the cursor, so a failure while reading the row does not leave it
 * open.
 */
package app.expense.listeners2;

import activities.expense.record.AddLineItems;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.binding.ClaimFormBinding;

import database.ContractUris;

import androidx.loader.content.CursorLoader;

import model.settings.ExpenseCategory;

/**
 * Item click listener for the AddLineItems category dropdown. It loads the
 * picked expense category and shows the attendee section when allowed.
 */
public final class AddLineItemsItemClickListener2
        implements AdapterView.OnItemClickListener {

    public final AddLineItems activity;

    public AddLineItemsItemClickListener2(AddLineItems activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view, int position, long id) {
        tt.l_2.g(activity, "this$0");
        // Only request code 1003 loads a category. Any other code goes straight to the form reset.
        if (activity.categoryRequestCode == 1003) {
            // The adapter row id becomes a trailing path segment, so id 42 asks for the row at
            // that URI plus "42". loadInBackground runs the query on the calling thread.
            Cursor cursor = new CursorLoader(activity, Uri.withAppendedPath(ContractUris.ExpenseUri.CONTENT_URI, String.valueOf(id)), null, null, null, null).loadInBackground();
            try {
            // A null cursor or an empty result leaves the stored category and the attendee section
            // as they were.
            if (cursor != null && cursor.moveToFirst()) {
                activity.expenseCategory = new ExpenseCategory(cursor);
                activity.applyCategorySelection();
                // The attendee check reads expenseCategory back from the activity after
                // applyCategorySelection, so it sees whatever that call left there.
                ExpenseCategory category = activity.expenseCategory;
                if (activity.canAllowAttendeeAllocation
                    && category != null && category.is_attendee_enabled()) {
                    ClaimFormBinding claimFormBinding = activity.mBinding;
                    if (claimFormBinding == null) {
                        tt.l_2.m("mBinding");
                        throw null;
                    }
                    claimFormBinding.attendeesSection.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    ClaimFormBinding claimFormBinding = activity.mBinding;
                    if (claimFormBinding == null) {
                        tt.l_2.m("mBinding");
                        throw null;
                    }
                    claimFormBinding.attendeesSection.rootLayout.setVisibility(View.GONE);
                }
            }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        activity.resetReportForm();
    }
}
