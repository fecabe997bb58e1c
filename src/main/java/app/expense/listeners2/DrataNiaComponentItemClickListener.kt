/*
 * Adds a picked rate component to RecordPerdyme's selection. The chosen name is matched against
 * rateComponents, and a new Components holding its amount, expense type id and name is appended to
 * a copy of selectedComponents. That copy is then handed to showComponents.
 */
package app.expense.listeners2

import activities.expense.record.RecordPerdyme
import android.view.View
import android.widget.AdapterView
import model.expense.dratania.Components

class DrataNiaComponentItemClickListener(
    val activity: RecordPerdyme,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.mBinding.perdymeView.componentItemSearchBox.setText("")
        val comp_name = parent.getItemAtPosition(position) as String
        var index = 0;
        // The first component with an equal name is used.
        for (i in 0 until activity.rateComponents!!.size) {
            if (activity.rateComponents?.get(i)?.name == comp_name) {
                index = i
                break
            }
        }
        val components = Components()
        components.amount = activity.rateComponents?.get(index)?.amount
        components.expense_type_id = activity.rateComponents?.get(index)?.expense_type_id
        components.name = activity.rateComponents?.get(index)?.name
        val components1 = ArrayList(activity.selectedComponents!!)
        components1.add(components)
        activity.showComponents(components1)
    }
}
