/*
 * Applies a dropdown pick to one reporting tag of the line item in AddLineItems. It uses the field
 * saved in bottomSheetView at focus time to find which tag row is being edited.
 */
package app.expense.listeners2

import activities.expense.record.AddLineItems
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import model.reportingtags.ReportingTagDetails

class AddLineItemTagItemClickListener(
    val activity: AddLineItems,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.hideKeyboard()
        // This uses the same third-ancestor LinearLayout tag lookup as the focus listener.
        val headerTag = (activity.bottomSheetView?.parent?.parent?.parent as LinearLayout).tag.toString()
        var index = 0
        lateinit var tagDetails: ReportingTagDetails
        for (tag in activity.expenseLineItem?.tags!!) {
            if (tag.tag_id == headerTag) {
                tagDetails = tag
                break
            }
            index++
        }
        val selectedValue: String = parent.getItemAtPosition(position) as String
        // The first option whose name equals the picked text supplies the id and name. If none
        // matches, the tag keeps its earlier selection while the field still shows the text.
        for (taggingOption in tagDetails.tag_options!!) {
            if (selectedValue.equals(taggingOption.tag_option_name)) {
                activity.expenseLineItem?.tags!![index].seleced_tag_option_id =
                    taggingOption.tag_option_id
                activity.expenseLineItem?.tags!![index].seleced_tag_option_name =
                    taggingOption.tag_option_name
                break
            }
        }
        (activity.bottomSheetView as AppCompatAutoCompleteTextView?)!!.setText(selectedValue)
        // A filled field is disabled, and the focus listener re-enables it only when its tag has
        // no option selected.
        activity.bottomSheetView?.setEnabled(false)
    }
}
