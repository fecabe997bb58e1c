/*
 * Reacts to the reverse charge switch on RecordExpense. It first stores the flag on the current
 * expense record and redraws line items while editing. It then adjusts the form by the tax regime
 * in the activity's state: a VAT branch, followed by either a tax-supported branch or, failing
 * that, a GST branch. The VAT branch and one of the later branches can both run for a single
 * toggle, so their view changes add up.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.binding.FormLayoutBinding2;
import app.binding.TaxSettingsBinding;

import com.zoho.expense.R;

import app.listeners.MarkerClickListener;

import listeners.ExpenseRecord;

import app.ui3.AppUtils;

/**
 * Reacts to the reverse charge toggle on RecordExpense: stores the flag on
 * the record and updates the VAT, tax and GST fields of the form.
 */
public final class RecordExpenseCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    public final RecordExpense activity;

    public RecordExpenseCheckedListener(RecordExpense activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        tt.l_2.g(activity, "this$0");

        ExpenseRecord currentRecord = activity.getState().expense;
        if (currentRecord != null) {
            // A null record skips the store, but the form updates below still run.
            currentRecord.reverseCharge = isChecked;
        }

        if (activity.getState().editing) {
            // Line items are redrawn before any tax field changes, and after the flag is already
            // on the record.
            activity.renderLineItems(true);
        }

        if (activity.getState().isVatEnabled()) {
            // Switching on re-enables the VAT tax field and makes the policy section fully opaque.
            // Switching off does not reverse either change here.
            if (isChecked) {
                TaxSettingsBinding taxBinding = activity.getTaxBinding();
                if (taxBinding != null) {
                    taxBinding.taxField.setEnabled(true);
                }
                FormLayoutBinding2 binding = activity.mBinding;
                if (binding == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                binding.policySection.root.setAlpha(1.0f);
            } else {
                ExpenseRecord selectedRecord = activity.getState().expense;
                String customTaxValue = selectedRecord != null ? selectedRecord.taxTreatment : null;
                String overseasName = activity.getString(R.string.overseas);
                boolean isOverseas = tt.l_2.b(customTaxValue, overseasName);
                // isOverseas is built from the record's tax treatment and the overseas label. A
                // null record gives a null treatment. When isOverseas holds outside edit mode,
                // updateKenyaVatState takes over the VAT fields.
                if (isOverseas && !activity.getState().editing) {
                    activity.updateKenyaVatState();
                }
            }
        }

        if (activity.getState().isTaxSupported()) {
            // Switching on hides the tax amount, leaves edit mode and forces the record to
            // tax-exclusive. setEditMode(false) runs even when there is no tax binding or record.
            if (isChecked) {
                TaxSettingsBinding taxBinding = activity.getTaxBinding();
                if (taxBinding != null) {
                    taxBinding.taxAmountDisplay.setVisibility(View.GONE);
                }
                activity.setEditMode(false);
                ExpenseRecord selectedRecord = activity.getState().expense;
                if (selectedRecord != null) {
                    selectedRecord.inclusiveTax = false;
                }
            } else {
                // Switching off restores edit mode if the record has a tax id, or if the form is
                // being edited. With both true, setEditMode(true) is called twice. With neither,
                // edit mode is left as it was.
                ExpenseRecord selectedRecord = activity.getState().expense;
                String customTaxValue = selectedRecord != null ? selectedRecord.taxId : null;
                if (!TextUtils.isEmpty(customTaxValue)) {
                    activity.updateTaxAmountVisibility();
                    activity.setEditMode(true);
                }
                if (activity.getState().editing) {
                    activity.setEditMode(true);
                }
            }
        } else if (activity.getState().gstEnabled) {
            FormLayoutBinding2 binding = activity.mBinding;
            if (binding == null) {
                tt.l_2.m("mBinding");
                throw null;
            }
            // The GST tax label becomes the reverse charge tax name when on and the plain tax
            // label when off. Both are built through AppUtils.createRequiredLabel.
            binding.policySection.taxLabel.setText(isChecked
                ? AppUtils.createRequiredLabel(activity, activity.getString(R.string.reverse_tax_name, activity.getString(R.string.ze_common_reversecharge)))
                : AppUtils.createRequiredLabel(activity, activity.getString(R.string.tax)));
            if (isChecked) {
                ExpenseRecord selectedRecord = activity.getState().expense;
                if (selectedRecord != null) {
                    selectedRecord.inclusiveTax = false;
                }
                activity.setEditMode(false);
            } else if (activity.getState().editing) {
                activity.setEditMode(true);
            } else {
                // Switched off and not editing: edit mode returns only when the policy section is
                // VISIBLE (0) and MarkerClickListener.isTextEmpty reports its tax field as not
                // empty.
                FormLayoutBinding2 binding2 = activity.mBinding;
                if (binding2 == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                if (binding2.policySection.root.getVisibility() == 0) {
                    FormLayoutBinding2 binding3 = activity.mBinding;
                    if (binding3 == null) {
                        tt.l_2.m("mBinding");
                        throw null;
                    }
                    if (!MarkerClickListener.isTextEmpty(binding3.policySection.taxField)) {
                        activity.setEditMode(true);
                    }
                }
            }
            FormLayoutBinding2 binding4 = activity.mBinding;
            if (binding4 == null) {
                tt.l_2.m("mBinding");
                throw null;
            }
            View amountDisplay = binding4.policySection.taxAmountDisplay;
            // The amount starts VISIBLE (0) and becomes GONE (8) when switched on, or when
            // switched off with an empty tax id. For example, off with a tax id keeps it shown,
            // while off with a null record hides it.
            int visibility = 0;
            if (!isChecked) {
                ExpenseRecord selectedRecord = activity.getState().expense;
                String customTaxValue = selectedRecord != null ? selectedRecord.taxId : null;
                if (TextUtils.isEmpty(customTaxValue)) {
                    visibility = 8;
                }
            } else {
                visibility = View.GONE;
            }
            amountDisplay.setVisibility(visibility);
        }
    }
}
