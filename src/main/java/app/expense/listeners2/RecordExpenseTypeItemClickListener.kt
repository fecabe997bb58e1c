/*
 * Puts a tax exemption code picked from a dropdown into RecordExpense's exemption field and onto
 * the current expense. The field is disabled before its text is set, and a null expense leaves
 * only the field updated.
 */
package app.expense.listeners2

import activities.expense.record.RecordExpense
import android.view.View
import android.widget.AdapterView

class RecordExpenseTypeItemClickListener(
    val activity: RecordExpense,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.mBinding.taxExemptionLayout.exemptionEditText.isEnabled = false
        val selectedValue = parent.getItemAtPosition(position) as String
        activity.mBinding.taxExemptionLayout.exemptionEditText.setText(selectedValue)
        activity.state.expense?.taxExemptionCode = selectedValue
    }
}
