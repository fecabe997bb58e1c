/*
 * Handles picks from the tax dropdowns on the RecordExpense form. Tag 0 writes the chosen
 * exemption reason into its field and into the presenter's expense details. Tag 1 maps the chosen
 * tax label back to one of the presenter's tax rates, stores a new TaxRate through addTaxRate, and
 * shows or hides the exemption-reason and ITC-ineligible rows before refreshing tax-amount
 * visibility. The parent is cast to RecordExpense on each use, and any other tag throws
 * NullPointerException.
 */
package activities.expense.record

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatSpinner

import com.zoho.expense.R

import data.models.TaxRate

import java.util.ArrayList

internal class TaxItemClickListener(private val tag: Int, private val parent: Any) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>, clickedView: View, position: Int, id: Long) {
        // Starts as the adapter position; in tag 1 it becomes the index into getTaxRates when an
        // enabled rate with the picked name exists, otherwise the adapter position is used
        // unchanged to index taxRates.
        var selectedPosition = position
        when (tag) {
            0 -> {
                (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax_exempt_reason).isEnabled = false
                // Adapter items must be Strings; any other item type throws ClassCastException
                // here.
                val value = adapterView.getItemAtPosition(selectedPosition) as String
                (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax_exempt_reason).setText(value)
                val details = (parent as RecordExpense).presenter.expenseDetails
                // With no expense details the field still shows the reason, but nothing is stored.
                if (details != null) {
                    details.exemptionReason = value
                }
            }
            1 -> {
                val taxValue = adapterView.getItemAtPosition(selectedPosition) as String
                (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax).isEnabled = false
                val taxRates = (parent as RecordExpense).presenter.getTaxRates()
                val taxNames = ArrayList<String>()
                for (tax in taxRates) {
                    // The !! throws if any rate has a null name, so every rate must be named.
                    taxNames.add(tax.name!!)
                }
                // Map the picked label back to the first enabled tax rate with that name
                var i = 0
                val size = taxNames.size
                // Disabled rates are skipped while searching, so with rates [A (disabled), B, A]
                // picking A selects index 2.
                while (i < size) {
                    if (taxNames[i] == taxValue) {
                        val tax = taxRates[i]
                        if (!tax.isDisabled) {
                            selectedPosition = i
                            break
                        }
                    }
                    i++
                }

                // The tax-exempt label is handled separately only when tax is supported and the
                // presenter has tax options; otherwise even that label goes through the regular
                // lookup below.
                if (taxValue == (parent as RecordExpense).getString(R.string.ze_taxexempt) && (parent as RecordExpense).presenter.isTaxSupported && (parent as RecordExpense).presenter.hasTaxOptions()) {
                    val taxExempt = (parent as RecordExpense).getString(R.string.ze_taxexempt)
                    (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax).error = null
                    (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax).setText(taxExempt)
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_exemption_reason_layout).visibility = View.VISIBLE
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_ineligible_for_itc_layout).visibility = View.GONE

                    // The exempt choice is stored as a TaxRate with an empty id and value and the
                    // exempt label as its label.
                    val taxRate = TaxRate()
                    taxRate.id = ""
                    taxRate.label = taxExempt
                    taxRate.value = ""
                    (parent as RecordExpense).presenter.addTaxRate(taxRate)
                    (parent as RecordExpense).updateTaxTypeLayout(false)
                } else {
                    (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax).error = null
                    // The ITC-ineligible row shows for tax_type_spinner positions 1 and 2 only
                    // when tax is supported with options; every other case hides it.
                    if ((parent as RecordExpense).presenter.isTaxSupported && (parent as RecordExpense).presenter.hasTaxOptions()) {
                        if ((parent as RecordExpense).findViewById<AppCompatSpinner>(R.id.tax_type_spinner).selectedItemPosition == 1) {
                            (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_ineligible_for_itc_layout).visibility = View.VISIBLE
                        } else if ((parent as RecordExpense).findViewById<AppCompatSpinner>(R.id.tax_type_spinner).selectedItemPosition == 2) {
                            (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_ineligible_for_itc_layout).visibility = View.VISIBLE
                        } else {
                            (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_ineligible_for_itc_layout).visibility = View.GONE
                        }
                    } else {
                        (parent as RecordExpense).findViewById<LinearLayout>(R.id.gst_ineligible_for_itc_layout).visibility = View.GONE
                    }
                    // A fresh TaxRate takes the matched rate's id, its name as the label, and its
                    // value; the same index then sets the tax field's text.
                    val taxRate = TaxRate()
                    taxRate.id = taxRates[selectedPosition].id
                    taxRate.label = taxRates[selectedPosition].name
                    taxRate.value = taxRates[selectedPosition].value
                    (parent as RecordExpense).presenter.addTaxRate(taxRate)
                    (parent as RecordExpense).findViewById<LinearLayout>(R.id.tax_exemption_reason_layout).visibility = View.GONE
                    (parent as RecordExpense).onRemoveTaxExemptClick(null)
                    (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax).setText(taxRates[selectedPosition].name)
                    (parent as RecordExpense).setupTaxField()
                    (parent as RecordExpense).updateVatOptions()
                }
                (parent as RecordExpense).updateTaxAmountVisibility()
            }
            else -> throw NullPointerException()
        }
    }
}
