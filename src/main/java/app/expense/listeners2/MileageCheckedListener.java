/*
 * Checked-change listener for a RecordMileage screen that switches the form between two modes.
 * Checking puts the activity in disabled mode and hides the odometer section, the route and the
 * auto-track checkbox. It also unticks auto-track, blanks the expense's tax id, name and
 * percentage, and turns a positive amount negative. Unchecking refreshes vehicle or VAT and tax
 * fields depending on the country id, and turns a negative amount positive. mBinding must be
 * assigned before any toggle, and the sign flips use BigDecimal so the typed digits stay exact.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.FormBinding;

import java.math.BigDecimal;

import listeners.ExpenseRecord;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;

public final class MileageCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final RecordMileage activity;

    public MileageCheckedListener(RecordMileage activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecordMileage this$0 = this.activity;
        int defaultPosition = RecordMileage.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both calls run before the branch, so disabled mode and field labels follow the switch in
        // both directions.
        this$0.setDisabledMode(isChecked);
        this$0.updateFieldLabels(isChecked);
        if (isChecked) {
            FormBinding formBinding = this$0.mBinding;
            // mBinding is assigned late. Toggling before it is set throws an
            // uninitialized-property exception, and the same check is repeated before each later
            // read.
            if (formBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // 8 is View.GONE.
            formBinding.odometerSection.setVisibility(8);
            FormBinding formBinding2 = this$0.mBinding;
            if (formBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            this$0.setRouteVisibility(false);
            FormBinding formBinding3 = this$0.mBinding;
            if (formBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            formBinding3.autoTrackSection.autoTrackCheckBox.setVisibility(8);
            FormBinding formBinding4 = this$0.mBinding;
            if (formBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Unticking as well as hiding means auto-track cannot stay on while its checkbox is
            // out of view. setChecked also notifies that checkbox's own change listener, if one is
            // set.
            formBinding4.autoTrackSection.autoTrackCheckBox.setChecked(false);
            // Tax fields are cleared to empty strings, not null. Each write is skipped when the
            // state holds no expense record.
            ExpenseRecord expenseRecord = this$0.getState().expense;
            if (expenseRecord != null) {
                expenseRecord.taxId = "";
            }
            ExpenseRecord expenseRecord2 = this$0.getState().expense;
            if (expenseRecord2 != null) {
                expenseRecord2.taxName = "";
            }
            ExpenseRecord expenseRecord3 = this$0.getState().expense;
            if (expenseRecord3 != null) {
                expenseRecord3.taxPercentage = "";
            }
            FormBinding formBinding5 = this$0.mBinding;
            if (formBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // A positive amount is turned negative when the switch is on
            if (!TextUtils.isEmpty(StringUtils2.trim(formBinding5.amountRow.amountInput.getText().toString()).toString())) {
                FormBinding formBinding6 = this$0.mBinding;
                if (formBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // parseDouble is only a sign test here and throws NumberFormatException for text
                // that is not a number. An amount of 0 is left as typed.
                if (Double.parseDouble(formBinding6.amountRow.amountInput.getText().toString()) > 0.0d) {
                    FormBinding formBinding7 = this$0.mBinding;
                    if (formBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView = formBinding7.amountRow.amountInput;
                    FormBinding formBinding8 = this$0.mBinding;
                    if (formBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Example: trimmed text "12.50" times -1 gives "-12.50". BigDecimal keeps the
                    // scale, so the field shows the same digits with a minus sign.
                    textView.setText(new BigDecimal(StringUtils2.trim(formBinding8.amountRow.amountInput.getText().toString()).toString()).multiply(new BigDecimal(-1)).toString());
                    return;
                }
                return;
            }
            // Every checked path returns here, so the country and sign handling below runs only
            // when the switch is turned off.
            return;
        }
        // Country id 205 refreshes the vehicle fields. Ids 203, 208, 209, 210, 211, 212 and 214
        // get no extra refresh. Any other id refreshes the VAT details and then the tax section's
        // visibility.
        if (this$0.getState().countryId == 205) {
            this$0.updateVehicleFields();
        } else if (this$0.getState().countryId != 203 && this$0.getState().countryId != 208 && this$0.getState().countryId != 209 && this$0.getState().countryId != 211 && this$0.getState().countryId != 210 && this$0.getState().countryId != 212 && this$0.getState().countryId != 214) {
            this$0.updateVatDetails();
            this$0.updateTaxSectionVisibility();
        }
        FormBinding formBinding9 = this$0.mBinding;
        if (formBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // A negative amount is turned positive again when the switch is off
        if (!TextUtils.isEmpty(StringUtils2.trim(formBinding9.amountRow.amountInput.getText().toString()).toString())) {
            FormBinding formBinding10 = this$0.mBinding;
            if (formBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Positive and zero amounts stay as typed.
            if (Double.parseDouble(formBinding10.amountRow.amountInput.getText().toString()) < 0.0d) {
                FormBinding formBinding11 = this$0.mBinding;
                if (formBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView textView2 = formBinding11.amountRow.amountInput;
                FormBinding formBinding12 = this$0.mBinding;
                if (formBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Example: "-12.50" becomes "12.50". Any amount that is negative when the switch
                // goes off is made positive, whether or not this listener negated it.
                textView2.setText(new BigDecimal(StringUtils2.trim(formBinding12.amountRow.amountInput.getText().toString()).toString()).multiply(new BigDecimal(-1)).toString());
            }
        }
    }
}
