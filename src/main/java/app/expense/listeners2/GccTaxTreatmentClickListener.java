/*
 * Click listener for a RecordExpense screen that opens a bottom sheet of kind 1028 with the GCC
 * tax treatments captured when the listener was built.
 */
package app.expense.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordExpense;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GccTaxTreatmentClickListener implements View.OnClickListener {

    public final RecordExpense activity;

    /**
     * Stored as passed, not copied, and handed to showBottomSheet on every click.
     */
    public final ArrayList gccTaxTreatments;

    public GccTaxTreatmentClickListener(RecordExpense recordExpense, ArrayList arrayList) {
        this.activity = recordExpense;
        this.gccTaxTreatments = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCodeField = RecordExpense.REQUEST_CODE_FIELD;
        BaseRecordExpense this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList gccTaxTreatments = this.gccTaxTreatments;
        // Each check throws if its captured value is null, before the sheet is requested.
        Intrinsics.checkNotNullParameter(gccTaxTreatments, "$gccTaxTreatments");
        this$0.showBottomSheet(1028, gccTaxTreatments);
    }
}
