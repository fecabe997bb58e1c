/*
 * Copies a tax exemption reason picked from a dropdown into the line item's taxExemptionCode and
 * into the reason field. The field is disabled so that it keeps the picked text.
 */
package app.expense.listeners2

import activities.expense.record.AddLineItems
import android.view.View
import android.widget.AdapterView

class AddLineItemsItemClickListener(val activity: AddLineItems) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.mBinding.attachmentSection.taxExemptReason.isEnabled = false
        val selectedValue: String = parent.getItemAtPosition(position) as String
        activity.mBinding.attachmentSection.taxExemptReason.setText(selectedValue)
        activity.expenseLineItem?.taxExemptionCode = selectedValue
    }
}
