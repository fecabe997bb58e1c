/*
 * When a suggestion in the approver auto-complete field is picked, that login id is removed from
 * the activity's shared list, and the field gets a new adapter over what remains, so later
 * dropdowns offer only ids not yet picked.
 */
package app.report.listeners

import activities.report.ReportDetails
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

class AutoCompleteItemClickListener(private val activity: ReportDetails) :
        AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val textView = view as TextView
        // The picked entry is removed so it cannot be suggested again
        if (activity.loginIds != null)
            activity.loginIds!!.removeAt(activity.loginIds!!.indexOf(textView.text))
        val organizationId: MutableList<String>? = activity.loginIds
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                activity,
                android.R.layout.simple_spinner_dropdown_item,
                organizationId!!
        )
        // The approver field may be null, and then only the list is changed.
        activity.approverInput?.setAdapter(adapter)
    }
}
