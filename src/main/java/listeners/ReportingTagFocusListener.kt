/*
 * Handles focus on a reporting tag field of a record-expense screen. On focus loss it finds the
 * tag whose id is stored on the field's great-grandparent LinearLayout and, if that tag has no
 * selected option id, empties the field and enables it again. On focus gain it records the field
 * as the screen's anchorView, which the item click listener reads later, and opens the dropdown.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import model.reportingtags.ReportingTagDetails

class ReportingTagFocusListener(val expense: BaseRecordExpense) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val tagContainer = view.parent.parent.parent as LinearLayout
            val tagId = tagContainer.tag.toString()
            // Counts tags on the first line item until the id matches; with tag ids [a, b, c] and
            // a container tag of "b", index ends at 1. With no match it ends at the tag count.
            var index = 0
            for (entry in expense.state.expenseRecord!!.lineItems!![0].tags!!) {
                if (entry.tag_id == tagId) {
                    break
                } else {
                    index++
                }
            }
            (LineItemTagAccess.getTagAt(expense.state.expenseRecord!!.lineItems!![0], index) as ReportingTagDetails).apply {
                if (TextUtils.isEmpty(seleced_tag_option_id)) {
                    with(view as AppCompatAutoCompleteTextView) {
                        setText("")
                        isEnabled = true
                    }
                }
            }
        } else {
            expense.apply {
                anchorView = view
                // DropDownRunnable is queued with a 300 ms delay only when performClick returns
                // true.
                if ((view as AppCompatAutoCompleteTextView).performClick()) {
                    view.postDelayed(DropDownRunnable(0, view), 300L)
                }
            }
        }
    }
}
