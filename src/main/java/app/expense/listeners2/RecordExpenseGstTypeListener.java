/*
 * Handles a change of the goods/service radio choice through three branches checked in order: VAT
 * rules for a record whose tax treatment is not home_country, then GST label switching, then an
 * overseas-treatment reset. The VAT branch returns on every path, so GST and overseas handling run
 * only when VAT does not apply or the treatment is home_country. It reads and writes through the
 * activity state and its current expense record, which may be null.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;
import android.text.TextUtils;
import android.widget.RadioGroup;
import app.binding.FormLayoutBinding2;
import com.zoho.expense.R;
import kotlin.jvm.internal.Intrinsics;
import listeners.ExpenseRecord;

public final class RecordExpenseGstTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final RecordExpense activity;

    public RecordExpenseGstTypeListener(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.getState().isVatApplicable()) {
            ExpenseRecord currentRecord = this$0.getState().expense;
            // A null record gives a null treatment, which does not equal home_country, so a null
            // record also enters the VAT branch.
            if (!Intrinsics.areEqual(currentRecord != null ? currentRecord.taxTreatment : null, "home_country")) {
                this$0.updateVatSection();
                ExpenseRecord expenseRecord = this$0.getState().expense;
                // The record is read again after updateVatSection rather than reusing the earlier
                // value. A null or empty treatment stops here.
                if (TextUtils.isEmpty(expenseRecord != null ? expenseRecord.taxTreatment : null)) {
                    return;
                }
                ExpenseRecord expenseRecord2 = this$0.getState().expense;
                // Reverse charge is cleared only when goods is chosen and the treatment is
                // non-empty and not home_country. Choosing service keeps the current value.
                if (Intrinsics.areEqual(expenseRecord2 != null ? expenseRecord2.taxTreatment : null, "home_country") || i != R.id.goods) {
                    return;
                }
                ExpenseRecord expenseRecord3 = this$0.getState().expense;
                if (expenseRecord3 != null) {
                    expenseRecord3.reverseCharge = false;
                    return;
                }
                return;
            }
        }
        if (this$0.getState().gstEnabled) {
            // Itemized expenses re-render their line items instead of relabeling the single HSN
            // field.
            if (this$0.getState().itemized) {
                this$0.renderLineItems(true);
            } else {
                // Goods shows the HSN label and service shows the SAC label. Any other id, such as
                // -1 when the group is cleared, changes nothing.
                if (i == R.id.goods) {
                    FormLayoutBinding2 mBinding = this$0.mBinding;
                    if (mBinding != null) {
                        mBinding.hsnSection.hsnLabel.setText(this$0.getString(R.string.ze_gst_hsn));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                if (i == R.id.service) {
                    FormLayoutBinding2 mBinding2 = this$0.mBinding;
                    if (mBinding2 != null) {
                        mBinding2.hsnSection.hsnLabel.setText(this$0.getString(R.string.ze_gst_sac));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
        } else if (this$0.getState().isOverseasTreatmentSupported()) {
            ExpenseRecord expenseRecord4 = this$0.getState().expense;
            // The treatment is compared with the localized overseas string, not with a fixed code.
            // On a match the form is reset, the exemption id is emptied and updateKenyaVatState
            // runs, in that order.
            if (Intrinsics.areEqual(expenseRecord4 != null ? expenseRecord4.taxTreatment : null, this$0.getString(R.string.overseas))) {
                this$0.resetFormFields();
                ExpenseRecord expenseRecord5 = this$0.getState().expense;
                if (expenseRecord5 != null) {
                    expenseRecord5.taxExemptionId = "";
                }
                this$0.updateKenyaVatState();
            }
        }
    }
}
