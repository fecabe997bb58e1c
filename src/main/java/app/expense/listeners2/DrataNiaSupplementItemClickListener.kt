/*
 * Adds a picked supplement from the current rate details to RecordPerdyme's selection. It builds a
 * Components entry and passes an enlarged copy of selectedSupplements to showSupplements.
 */
package app.expense.listeners2

import activities.expense.record.RecordPerdyme
import android.view.View
import android.widget.AdapterView
import model.expense.dratania.Components

class DrataNiaSupplementItemClickListener(
    val activity: RecordPerdyme,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.mBinding.perdymeView.supplementItemSearchBox.setText("")
        val supp_name = parent.getItemAtPosition(position) as String
        // The loop does not stop at a match, so each supplement with the picked name triggers its
        // own showSupplements call.
        activity.rateDetails?.supplements?.forEach { r ->
            if (r.name == supp_name) {
                val components = Components()
                components.amount = r.amount
                components.expense_type_id = r.expense_type_id
                components.name = r.name
                val supplements = ArrayList(activity.selectedSupplements!!)
                supplements.add(components)
                activity.showSupplements(supplements)
            }
        }
    }
}
