/*
 * Clear-button handler for one reporting tag row. It finds the tag's position among the first line
 * item's tags by matching tag id. It then blanks the selected option id and name stored at that
 * position through LineItemTagAccess.getTagAt, and finally empties and re-enables the row's
 * autocomplete field.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.binding.ReportingTagItemBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import model.expense.ExpenseLineItem;
import model.reportingtags.ReportingTagDetails;

public final class ReportingTagClearListener implements View.OnClickListener {
    public final BaseRecordExpense activity;
    public final ReportingTagItemBinding itemBinding;
    public final ReportingTagDetails reportingTag;
    /**
     * Id of the autocomplete text view inside the row's root view. The view found must be an
     * AppCompatAutoCompleteTextView for the later cast to succeed.
     */
    public final int viewId;

    public ReportingTagClearListener(BaseRecordExpense activity, ReportingTagDetails reportingTag, ReportingTagItemBinding itemBinding, int viewId) {
        this.activity = activity;
        this.reportingTag = reportingTag;
        this.itemBinding = itemBinding;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        BaseRecordExpense baseRecordExpense = this.activity;
        Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
        ReportingTagDetails reportingTagDetails = this.reportingTag;
        Intrinsics.checkNotNullParameter(reportingTagDetails, "$reportingTagDetails");
        ReportingTagItemBinding reportingTagItemBinding = this.itemBinding;
        Intrinsics.checkNotNullParameter(reportingTagItemBinding, "$reportingTagItemViewBinding");
        // The id is compared below in this String.valueOf form, so a tag matches only if its
        // getTag_id equals this string.
        String tagId = String.valueOf(reportingTagDetails.getTag_id());
        View findViewById = reportingTagItemBinding.root.findViewById(this.viewId);
        // Throws if the row has no view with viewId.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ExpenseRecord expenseRecord = baseRecordExpense.getState().expense;
        Intrinsics.checkNotNull(expenseRecord);
        ArrayList<ExpenseLineItem> lineItems = expenseRecord.lineItems;
        Intrinsics.checkNotNull(lineItems);
        // Only the first line item is searched. The expense must hold at least one line item, or
        // get(0) throws.
        ArrayList<ReportingTagDetails> tags = lineItems.get(0).getTags();
        Intrinsics.checkNotNull(tags);
        Iterator<ReportingTagDetails> it = tags.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        // Ends as the match position, e.g. 2 when the third tag has the id. If no tag matches, the
        // loop runs out and index equals the list size.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (Intrinsics.areEqual(((ReportingTagDetails) next).getTag_id(), tagId)) {
                break;
            }
            index++;
        }
        ExpenseRecord expenseRecord2 = baseRecordExpense.getState().expense;
        Intrinsics.checkNotNull(expenseRecord2);
        ArrayList<ExpenseLineItem> lineItems2 = expenseRecord2.lineItems;
        Intrinsics.checkNotNull(lineItems2);
        ((ReportingTagDetails) LineItemTagAccess.getTagAt(lineItems2.get(0), index)).setSeleced_tag_option_id("");
        ExpenseRecord expenseRecord3 = baseRecordExpense.getState().expense;
        Intrinsics.checkNotNull(expenseRecord3);
        ArrayList<ExpenseLineItem> lineItems3 = expenseRecord3.lineItems;
        Intrinsics.checkNotNull(lineItems3);
        ((ReportingTagDetails) LineItemTagAccess.getTagAt(lineItems3.get(0), index)).setSeleced_tag_option_name("");
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) findViewById;
        // The field is left empty and enabled, ready for a new option to be chosen.
        appCompatAutoCompleteTextView.setText("");
        appCompatAutoCompleteTextView.setEnabled(true);
    }
}
