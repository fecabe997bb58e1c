/*
 * Reacts to checkbox toggles on the RecordExpense screen, with the constructor tag choosing one of
 * three behaviours. Every branch casts the stored parent to RecordExpense and works directly on
 * that activity's views, presenter and RecordData, so the listener only works when attached inside
 * that activity. Tag 0 swaps the tax label and tax-type layout and records the reverse-charge flag
 * in the presenter's expense details. Tag 1 hides or restores the reimbursement, itemization,
 * entity and tax sections and flips the sign of the amount. Tag 2 shows or hides the paid-through
 * row and then notifies RecordData.
 */
package activities.expense.record

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView

import com.zoho.expense.R
import com.zoho.finance.util.FinanceUtil

import java.math.BigDecimal

import views.textViewUtils.RobotoRegularTextView

/**
 * The tag picks the branch in onCheckedChanged; parent is kept as Any and cast on every use, so a
 * parent of another type fails with ClassCastException on the first toggle, and a tag other than
 * 0, 1 or 2 throws NullPointerException only when the box is toggled.
 */
internal class ExpenseCheckChangeListener(private val tag: Int, private val parent: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        when (tag) {
            0 -> {
                // Both labels are built as mandatory-field labels: the reverse-charge tax name
                // when checked, the plain tax string otherwise.
                val label: SpannableString = if (isChecked) {
                    FinanceUtil.constructMandatoryFieldLabel(parent as RecordExpense, (parent as RecordExpense).getString(R.string.reverse_tax_name, (parent as RecordExpense).getString(R.string.ze_common_reversecharge)))
                } else {
                    FinanceUtil.constructMandatoryFieldLabel(parent as RecordExpense, (parent as RecordExpense).getString(R.string.tax))
                }
                (parent as RecordExpense).findViewById<RobotoRegularTextView>(R.id.tax_label).text = label
                // Tax options are refreshed only when the presenter reports tax as applicable, and
                // this happens before the tax-type layout is updated below.
                if ((parent as RecordExpense).presenter.isTaxApplicable) {
                    (parent as RecordExpense).refreshTaxOptions()
                }
                // Checking clears isTaxInclusive and passes false to updateTaxTypeLayout;
                // unchecking passes true when tax is applicable, or when the tax row is visible
                // and holds text; in any other case the layout is left alone. The !! on
                // expenseDetails throws if the presenter has no details yet.
                if (isChecked) {
                    (parent as RecordExpense).presenter.expenseDetails!!.isTaxInclusive = false
                    (parent as RecordExpense).updateTaxTypeLayout(false)
                } else if ((parent as RecordExpense).presenter.isTaxApplicable) {
                    (parent as RecordExpense).updateTaxTypeLayout(true)
                } else if ((parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_layout).visibility == View.VISIBLE
                        && !TextUtils.isEmpty((parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax).text.toString())) {
                    (parent as RecordExpense).updateTaxTypeLayout(true)
                }
                (parent as RecordExpense).presenter.expenseDetails!!.isReverseCharge = isChecked
                // The tax-amount row shows only when reverse charge is off and the details hold a
                // non-empty tax amount; here a null expenseDetails counts as empty through the
                // safe call.
                val taxAmountDisplay = (parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_amount_display)
                taxAmountDisplay.visibility = if (!isChecked && !TextUtils.isEmpty((parent as RecordExpense).presenter.expenseDetails?.taxAmount)) View.VISIBLE else View.GONE
            }
            // The checked state goes to toggleTaxTypeLayout and updateFieldVisibility, and the
            // reimbursement card is hidden exactly while the box is checked.
            1 -> {
                (parent as RecordExpense).toggleTaxTypeLayout(isChecked)
                (parent as RecordExpense).findViewById<CardView>(R.id.reimbursement_card_view).visibility = if (isChecked) View.GONE else View.VISIBLE
                (parent as RecordExpense).updateFieldVisibility(isChecked)

                // The itemization header is hidden when checked; when unchecked, it and the
                // secondary card are shown again unless the presenter's extras set
                // is_itemization_disabled, which defaults to false.
                if (isChecked) {
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.itemization_header_layout).visibility = View.GONE
                } else if (!(parent as RecordExpense).presenter.extras.getBoolean("is_itemization_disabled", false)) {
                    // Show secondary_card_view and the itemization header
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.secondary_card_view).visibility = View.VISIBLE
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.itemization_header_layout).visibility = View.VISIBLE
                }

                // Checking hides the entity fields and, by expense type, the matching tax
                // treatment views, resetting that type's tax-type spinner to position 0.
                if (isChecked) {
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.entity_fields_card_view).visibility = View.GONE
                    // Type 203 clears the GST views and tax_type_spinner, types 208 and 209 clear
                    // the GCC views and gcc_tax_type_spinner, and any other type only loses
                    // tax_layout further down.
                    if ((parent as RecordExpense).presenter.expenseType == 203) {
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_treatment_card_view).visibility = View.GONE
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_view_layout).visibility = View.GONE
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_common_views_layout).visibility = View.GONE
                        (parent as RecordExpense).findViewById<AppCompatSpinner>(R.id.tax_type_spinner).setSelection(0)
                    } else if ((parent as RecordExpense).presenter.expenseType == 208 || (parent as RecordExpense).presenter.expenseType == 209) {
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_treatment_card_view).visibility = View.GONE
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.gcc_view_layout).visibility = View.GONE
                        (parent as RecordExpense).findViewById<AppCompatSpinner>(R.id.gcc_tax_type_spinner).setSelection(0)
                    }
                    // After the sign change the tax row is hidden and vatTreatment cleared, so
                    // unchecking has to rebuild the tax section through the type-specific calls in
                    // the else branch.
                    val amount = (parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString()
                    // Only a positive amount is negated, so a second check never flips it back,
                    // e.g. "40" becomes "-40" and "-40" stays. Text that is not a number stays.
                    if (!TextUtils.isEmpty(amount.trim()) && ((parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString().toDoubleOrNull() ?: 0.0) > 0) {
                        (parent as RecordExpense).findViewById<EditText>(R.id.amount).setText(BigDecimal(((parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString()).trim()).multiply(BigDecimal(-1)).toString())
                    }
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_layout).visibility = View.GONE
                    (parent as RecordExpense).presenter.vatTreatment = ""
                } else {
                    // Unchecking rebuilds the tax UI by type: 203 through updateTaxVisibility, 208
                    // and 209 through updateTaxTreatmentVisibility, and every other type through
                    // setupTaxField followed by updateTaxLayout.
                    if ((parent as RecordExpense).presenter.expenseType == 203) {
                        (parent as RecordExpense).updateTaxVisibility()
                    } else if ((parent as RecordExpense).presenter.expenseType != 208 && (parent as RecordExpense).presenter.expenseType != 209) {
                        (parent as RecordExpense).setupTaxField()
                        (parent as RecordExpense).updateTaxLayout()
                    } else {
                        (parent as RecordExpense).updateTaxTreatmentVisibility()
                    }
                    // Mirror of the checked case: only a negative amount is made positive, e.g.
                    // "-40" becomes "40", while "40", blank text or non-numeric text is left
                    // unchanged.
                    val amount = (parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString()
                    if (!TextUtils.isEmpty(amount.trim()) && ((parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString().toDoubleOrNull() ?: 0.0) < 0) {
                        (parent as RecordExpense).findViewById<EditText>(R.id.amount).setText(BigDecimal(((parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString()).trim()).multiply(BigDecimal(-1)).toString())
                    }
                }
            }
            // Checking always hides the paid-through row; unchecking shows and enables it only
            // when RecordData has a paid_through field, the selected category is supported and the
            // record is not read-only.
            2 -> {
                if (isChecked) {
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.paidthrough_view).visibility = View.GONE
                } else {
                    if ((parent as RecordExpense).RecordData.hasField("paid_through") && (parent as RecordExpense).presenter.isSupportedCategory((parent as RecordExpense).categorySpinner.selectedItem.toString())) {
                        // When the field and category checks pass but the record is read-only, the
                        // row keeps whatever visibility it already had.
                        if (!((parent as RecordExpense).presenter.isReadOnly)) {
                            (parent as RecordExpense).findViewById<LinearLayout>(R.id.paidthrough_view).visibility = View.VISIBLE
                            (parent as RecordExpense).findViewById<RobotoRegularTextView>(R.id.paidthrough).isEnabled = true
                        }
                    } else {
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.paidthrough_view).visibility = View.GONE
                    }
                }
                (parent as RecordExpense).RecordData.notifyCheckChanged(101, isChecked)
            }
            else -> throw NullPointerException()
        }
    }
}
