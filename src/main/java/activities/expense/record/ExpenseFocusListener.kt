/*
 * Handles focus changes on the RecordExpense form, with the tag choosing the field: tag 0 adjusts
 * the amount when it loses focus, and tag 1 locks the tax exemption reason. As in the other
 * listeners, the parent is cast to RecordExpense on each use, and any other tag throws
 * NullPointerException.
 */
package activities.expense.record

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox

import com.zoho.expense.R

import app.common.ExpenseUtil as AppUtils

import java.math.BigDecimal

internal class ExpenseFocusListener(private val tag: Int, private val parent: Any) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (tag) {
            // On leaving the amount field with a valid number, a positive amount is negated while
            // personal_expense_checkbox is checked, e.g. 25 becomes -25, and tax-amount visibility
            // is then refreshed.
            0 -> if (!hasFocus) {
                val amountText = (parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString()
                if (AppUtils.isValidNumber(amountText, false)) {
                    val toggleState = (parent as RecordExpense).findViewById<AppCompatCheckBox>(R.id.personal_expense_checkbox).isChecked
                    if (toggleState && (parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString().toDouble() > 0) {
                        (parent as RecordExpense).findViewById<EditText>(R.id.amount).setText(BigDecimal(((parent as RecordExpense).findViewById<EditText>(R.id.amount).text.toString()).trim()).multiply(BigDecimal(-1)).toString())
                    }
                    (parent as RecordExpense).updateTaxAmountVisibility()
                }
            }
            // The reason field is disabled on blur only when it has text, so an empty reason stays
            // editable.
            1 -> if ((parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax_exempt_reason).text.isNotEmpty()) {
                if (!hasFocus) {
                    (parent as RecordExpense).findViewById<AppCompatAutoCompleteTextView>(R.id.tax_exempt_reason).isEnabled = false
                }
            }
            else -> throw NullPointerException()
        }
    }
}
