/*
 * Click listener for the clear control of one reporting-tag row, shared by three screens picked by
 * callerType: 0 for AddLineItems, 1 for AddSplitExpenseActivity, any other value for CreateReport.
 * Each branch finds the tag's position in that screen's own tag list by comparing tag ids. It
 * blanks the selected option id and name on the tag at that position, then empties and re-enables
 * the auto-complete field with viewId inside the row binding. The activity must be of the class
 * its callerType selects, and the viewId field must be an AppCompatAutoCompleteTextView.
 */
package app.expense.listeners2;

import activities.base.RootActivity;
import activities.expense.record.AddLineItems;
import activities.expense.splitexpense.AddSplitExpenseActivity;
import activities.report.CreateReport;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.binding.ReportingTagItemBinding;

import app.listeners.IteratorHelper;

import java.util.ArrayList;
import java.util.Iterator;

import listeners.ExpenseRecord;
import listeners.LineItemTagAccess;

import model.ExpenseReport.ExpenseReportDetails;
import model.expense.ExpenseLineItem;
import model.reportingtags.ReportingTagDetails;

import app.ui.listeners.ExpenseFormPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ReportingTagClearListener implements View.OnClickListener {

    // Selects the screen this listener was created for
    public final int callerType;

    /**
     * Typed as RootActivity and cast in each branch. A mismatch with callerType throws
     * ClassCastException on click.
     */
    public final RootActivity activity;

    /**
     * Only its tag id is read. The tag actually cleared is the matching entry in the screen's own
     * list, which may be a different object.
     */
    public final ReportingTagDetails reportingTagDetails;

    public final ReportingTagItemBinding reportingTagItemBinding;

    /**
     * Id of the text field inside reportingTagItemBinding's root that shows the selected option.
     */
    public final int viewId;

    public ReportingTagClearListener(RootActivity rootActivity, ReportingTagDetails reportingTagDetails, ReportingTagItemBinding reportingTagItemBinding, int viewId, int callerType) {
        this.callerType = callerType;
        this.activity = rootActivity;
        this.reportingTagDetails = reportingTagDetails;
        this.reportingTagItemBinding = reportingTagItemBinding;
        this.viewId = viewId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int callerType = this.callerType;
        int viewId = this.viewId;
        ReportingTagItemBinding reportingTagItemBinding = this.reportingTagItemBinding;
        ReportingTagDetails reportingTagDetails = this.reportingTagDetails;
        RootActivity rootActivity = this.activity;
        switch (callerType) {
            case 0:
                int lineItemsZero = AddLineItems.ZERO;
                AddLineItems this$0 = (AddLineItems) rootActivity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(reportingTagDetails, "$reportingTagDetails");
                Intrinsics.checkNotNullParameter(reportingTagItemBinding, "$reportingTagItemBinding");
                // The search key is the tag id in string form, compared with each listed tag's
                // getTag_id through areEqual, which uses equals. A match needs getTag_id to return
                // an equal string.
                String selectedOptionId = String.valueOf(reportingTagDetails.getTag_id());
                View tagView = reportingTagItemBinding.root.findViewById(viewId);
                Intrinsics.checkNotNullExpressionValue(tagView, "findViewById(...)");
                ExpenseLineItem lineItem = this$0.expenseLineItem;
                // tagIndex counts the tags passed before a match. If nothing matches, it ends
                // equal to the list size.
                int tagIndex = 0;
                // IteratorHelper.iterate is given the line item's tags, or null when the screen
                // has no line item.
                Iterator tagIterator = IteratorHelper.iterate("iterator(...)", lineItem != null ? lineItem.getTags() : null);
                while (true) {
                    if (!tagIterator.hasNext()) {
                        break;
                    }
                    Object next = tagIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // Example: with listed ids "7", "9" and "12" and a key of "9", the loop stops
                    // with tagIndex 1.
                    if (Intrinsics.areEqual(((ReportingTagDetails) next).getTag_id(), selectedOptionId)) {
                        break;
                    }
                    tagIndex++;
                }
                ExpenseLineItem lineItem2 = this$0.expenseLineItem;
                ArrayList<ReportingTagDetails> tags = lineItem2 != null ? lineItem2.getTags() : null;
                // checkNotNull throws if there is no line item or it has no tags. With no match,
                // get(tagIndex) throws IndexOutOfBoundsException because tagIndex equals the size.
                Intrinsics.checkNotNull(tags);
                // Id and name are both blanked to empty strings, not null, on the same list entry.
                tags.get(tagIndex).setSeleced_tag_option_id("");
                ExpenseLineItem lineItem3 = this$0.expenseLineItem;
                ArrayList<ReportingTagDetails> tags2 = lineItem3 != null ? lineItem3.getTags() : null;
                Intrinsics.checkNotNull(tags2);
                tags2.get(tagIndex).setSeleced_tag_option_name("");
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) tagView;
                // The field is emptied and then enabled, so it accepts a new choice whatever its
                // earlier enabled state.
                appCompatAutoCompleteTextView.setText("");
                appCompatAutoCompleteTextView.setEnabled(true);
                return;
            case 1:
                int zeroIndex = AddSplitExpenseActivity.ZERO_INDEX;
                AddSplitExpenseActivity splitActivity = (AddSplitExpenseActivity) rootActivity;
                Intrinsics.checkNotNullParameter(splitActivity, "this$0");
                Intrinsics.checkNotNullParameter(reportingTagDetails, "$reportingTagDetails");
                Intrinsics.checkNotNullParameter(reportingTagItemBinding, "$reportingTagItemBinding");
                String selectedOptionId2 = String.valueOf(reportingTagDetails.getTag_id());
                View splitTagView = reportingTagItemBinding.root.findViewById(viewId);
                Intrinsics.checkNotNullExpressionValue(splitTagView, "findViewById(...)");
                // The split screen keeps its tags on the first line item of the presenter's
                // expense. mPstr, the expense, its lineItems and their tags must all be present,
                // or the click throws.
                ExpenseFormPresenter expenseFormPresenter = splitActivity.mPstr;
                if (expenseFormPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ExpenseRecord expenseRecord = expenseFormPresenter.getExpense();
                Intrinsics.checkNotNull(expenseRecord);
                ArrayList<ExpenseLineItem> arrayList = expenseRecord.lineItems;
                Intrinsics.checkNotNull(arrayList);
                // Only line item 0 is searched, so these tag rows always map to that item's tags.
                ArrayList<ReportingTagDetails> tags3 = arrayList.get(0).getTags();
                Intrinsics.checkNotNull(tags3);
                Iterator<ReportingTagDetails> splitTagIterator = tags3.iterator();
                Intrinsics.checkNotNullExpressionValue(splitTagIterator, "iterator(...)");
                // Same search as case 0: splitTagIndex ends at the matching position or at the
                // list size.
                int splitTagIndex = 0;
                while (true) {
                    if (!splitTagIterator.hasNext()) {
                        break;
                    }
                    Object next2 = splitTagIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    if (Intrinsics.areEqual(((ReportingTagDetails) next2).getTag_id(), selectedOptionId2)) {
                        break;
                    }
                    splitTagIndex++;
                }
                ExpenseFormPresenter expenseFormPresenter2 = splitActivity.mPstr;
                if (expenseFormPresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                // The presenter and expense are read again before each write.
                // LineItemTagAccess.getTagAt then picks the tag at splitTagIndex on line item 0
                // for blanking.
                ExpenseRecord expenseRecord2 = expenseFormPresenter2.getExpense();
                Intrinsics.checkNotNull(expenseRecord2);
                ArrayList<ExpenseLineItem> arrayList2 = expenseRecord2.lineItems;
                Intrinsics.checkNotNull(arrayList2);
                ((ReportingTagDetails) LineItemTagAccess.getTagAt(arrayList2.get(0), splitTagIndex)).setSeleced_tag_option_id("");
                ExpenseFormPresenter expenseFormPresenter3 = splitActivity.mPstr;
                if (expenseFormPresenter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ExpenseRecord expenseRecord3 = expenseFormPresenter3.getExpense();
                Intrinsics.checkNotNull(expenseRecord3);
                ArrayList<ExpenseLineItem> arrayList3 = expenseRecord3.lineItems;
                Intrinsics.checkNotNull(arrayList3);
                ((ReportingTagDetails) LineItemTagAccess.getTagAt(arrayList3.get(0), splitTagIndex)).setSeleced_tag_option_name("");
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2 = (AppCompatAutoCompleteTextView) splitTagView;
                // Emptied and enabled, as in case 0.
                appCompatAutoCompleteTextView2.setText("");
                appCompatAutoCompleteTextView2.setEnabled(true);
                return;
            default:
                int defaultFlag = CreateReport.DEFAULT_FLAG;
                CreateReport report = (CreateReport) rootActivity;
                Intrinsics.checkNotNullParameter(report, "this$0");
                Intrinsics.checkNotNullParameter(reportingTagDetails, "$reportingTagDetails");
                Intrinsics.checkNotNullParameter(reportingTagItemBinding, "$reportingTagBinding");
                String selectedOptionId3 = String.valueOf(reportingTagDetails.getTag_id());
                View reportTagView = reportingTagItemBinding.root.findViewById(viewId);
                Intrinsics.checkNotNullExpressionValue(reportTagView, "findViewById(...)");
                // Report tags are searched the same way, with the report details' tags, or null,
                // passed to IteratorHelper.iterate.
                int reportTagIndex = 0;
                ExpenseReportDetails expenseReportDetails = report.reportDetails;
                Iterator reportTagIterator = IteratorHelper.iterate("iterator(...)", expenseReportDetails != null ? expenseReportDetails.getTags() : null);
                while (true) {
                    if (!reportTagIterator.hasNext()) {
                        break;
                    }
                    Object next3 = reportTagIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                    if (Intrinsics.areEqual(((ReportingTagDetails) next3).getTag_id(), selectedOptionId3)) {
                        break;
                    }
                    reportTagIndex++;
                }
                ExpenseReportDetails expenseReportDetails2 = report.reportDetails;
                ArrayList<ReportingTagDetails> tags4;
                // Unlike the other branches, missing report details or tags here skip the write
                // instead of throwing. A failed match still makes get throw.
                ReportingTagDetails reportingTagDetails2 = (expenseReportDetails2 == null || (tags4 = expenseReportDetails2.getTags()) == null) ? null : tags4.get(reportTagIndex);
                if (reportingTagDetails2 != null) {
                    reportingTagDetails2.setSeleced_tag_option_id("");
                }
                ExpenseReportDetails expenseReportDetails3 = report.reportDetails;
                ArrayList<ReportingTagDetails> tags5;
                ReportingTagDetails reportingTagDetails3 = (expenseReportDetails3 == null || (tags5 = expenseReportDetails3.getTags()) == null) ? null : tags5.get(reportTagIndex);
                if (reportingTagDetails3 != null) {
                    reportingTagDetails3.setSeleced_tag_option_name("");
                }
                // The field is emptied and enabled, as in the other two branches.
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView3 = (AppCompatAutoCompleteTextView) reportTagView;
                appCompatAutoCompleteTextView3.setText("");
                appCompatAutoCompleteTextView3.setEnabled(true);
                return;
        }
    }
}
