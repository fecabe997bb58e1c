package app.selection

import activities.expense.splitexpense.SplitExpenseActivity
import android.view.View
import android.widget.AdapterView

/**
 * Item clicks of the split screen's selection sheet, by action. Action 1: the field to split by,
 * picked from the expense's fields (customer, project, then the custom fields); its label goes to
 * the field row, its id is kept for the splits' forms and the sheet closes. Written from its caller.
 */
class ItemSelectionListener(private val action: Int, private val target: Any) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (action) {
            1 -> (target as SplitExpenseActivity).run {
                val field = mPstr.allCustomFields[position]
                mBinding.fieldType.text = field.label
                // The picked field's id goes to each split's form; customer and project have none,
                // so their labels stand for it, as that form reads them.
                expenseDetails = field.customfield_id ?: field.label
                collapseBottomSheet()
            }
        }
    }
}
