/*
 * Applies a dropdown choice to a reporting tag. The tag is found through the anchorView stored by
 * ReportingTagFocusListener on focus gain, whose great-grandparent LinearLayout holds the tag id.
 * The chosen option name is matched against the tag's options, its id and name are written to the
 * tag at the same index on the first line item, and the field shows the name and is disabled.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import model.reportingtags.ReportingTagDetails

class ReportingTagItemClickListener(val expense: BaseRecordExpense) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        expense.apply {
            hideKeyboard()
            // Requires an anchorView with a LinearLayout great-grandparent; otherwise the cast
            // throws.
            val tagId = (expense.anchorView?.parent?.parent?.parent as LinearLayout).tag.toString()
            var index = 0
            // If no tag id matches, reading tagDetails below throws
            // UninitializedPropertyAccessException.
            lateinit var tagDetails: ReportingTagDetails
            for (tag in expense.state.expenseRecord!!.lineItems!![0].tags!!) {
                if (tag.tag_id == tagId) {
                    tagDetails = tag
                    break
                } else {
                    index++
                }
            }
            val optionName = parent.getItemAtPosition(position) as String
            for (reportingTagOption in tagDetails.tag_options!!) {
                // Options are matched by display name and the first match wins; if none matches,
                // the tag is left unchanged but the field still shows the name and is disabled.
                if (optionName == reportingTagOption.tag_option_name) {
                    (LineItemTagAccess.getTagAt(expense.state.expenseRecord!!.lineItems!![0], index) as ReportingTagDetails).apply {
                        seleced_tag_option_id = reportingTagOption.tag_option_id
                    }
                    (LineItemTagAccess.getTagAt(expense.state.expenseRecord!!.lineItems!![0], index) as ReportingTagDetails).apply {
                        seleced_tag_option_name = reportingTagOption.tag_option_name
                    }
                    break
                }
            }
            with(anchorView as AppCompatAutoCompleteTextView) {
                setText(optionName)
                // Once disabled, the field is re-enabled by the focus listener only if the tag has
                // no selected option id.
                anchorView?.isEnabled = false
            }
        }
    }
}
