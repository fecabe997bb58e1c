/*
 * Clears one reporting tag's chosen option on the bulk entry screen and re-enables its input. It
 * finds the tag's position in the presenter's reportingTags list by comparing tag ids as strings.
 * It then blanks that entry's selected option id and name. Finally it empties the auto-complete
 * field found by viewId inside the row binding and enables it for a new choice.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.binding.ReportingTagItemBinding;
import app.listeners.IteratorHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import model.reportingtags.ReportingTagDetails;

public final class TagClickListener implements View.OnClickListener {
    public final RecordBulkDratania dratania;
    public final ReportingTagDetails reportingTagDetails;
    public final ReportingTagItemBinding itemBinding;
    /**
     * Id of a view inside the row that must be an AppCompatAutoCompleteTextView; any other view
     * type fails the cast.
     */
    public final int viewId;

    public TagClickListener(RecordBulkDratania dratania, ReportingTagDetails reportingTagDetails, ReportingTagItemBinding itemBinding, int viewId) {
        this.dratania = dratania;
        this.reportingTagDetails = reportingTagDetails;
        this.itemBinding = itemBinding;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(View view) {
        int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        RecordBulkDratania this$0 =  this.dratania;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ReportingTagDetails reportingTagDetails =  this.reportingTagDetails;
        Intrinsics.checkNotNullParameter(reportingTagDetails, "$reportingTagDetails");
        ReportingTagItemBinding reportingTagItemBinding =  this.itemBinding;
        Intrinsics.checkNotNullParameter(reportingTagItemBinding, "$reportingTagItemBinding");
        String valueOf = String.valueOf(reportingTagDetails.getTag_id());
        View findViewById = reportingTagItemBinding.root.findViewById(this.viewId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        DrataNiaPresenter mPstr = this$0.presenter;
        int i2 = 0;
        if (mPstr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        Iterator it = IteratorHelper.iterate("iterator(...)", mPstr.expenseDetails.reportingTags);
        // The tag must be present in the list: with no match, i2 ends at the list size and get
        // then throws IndexOutOfBoundsException. For example, two tags and no match leave i2 at 2.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (Intrinsics.areEqual(((ReportingTagDetails) next).getTag_id(), valueOf)) {
                break;
            } else {
                i2++;
            }
        }
        DrataNiaPresenter mPstr2 = this$0.presenter;
        ReportingTagDetails reportingTagDetails1=null;
        if (mPstr2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        // The list is read again for each field, and both blanks land on the same entry at index
        // i2.
        ArrayList<ReportingTagDetails> reportingTags = mPstr2.expenseDetails.reportingTags;
        if (reportingTags != null){
            reportingTagDetails1 = reportingTags.get(i2);
            if (reportingTagDetails1 != null) {
                reportingTagDetails1.setSeleced_tag_option_id("");
            }
        }

        DrataNiaPresenter mPstr3 = this$0.presenter;
        if (mPstr3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        ArrayList<ReportingTagDetails> reportingTags2 = mPstr3.expenseDetails.reportingTags;
        if (reportingTags2 != null){
            reportingTagDetails1 = reportingTags2.get(i2);
            if (reportingTagDetails1 != null) {
                reportingTagDetails1.setSeleced_tag_option_name("");
            }
        }
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) findViewById;
        // Empties the field only after the model is cleared, then enables it so a new option can
        // be typed or picked.
        appCompatAutoCompleteTextView.setText("");
        appCompatAutoCompleteTextView.setEnabled(true);
    }
}
