/*
 * Reacts to focus changes on AddSplitExpenseActivity fields, with kind 0 for the project field and
 * kind 1 for reporting tag fields; any other kind throws. Gaining focus opens suggestions. Losing
 * focus clears input that never became a stored selection, which pairs with
 * DropdownItemClickListener, where selections are recorded.
 */
package activities.expense.baseexpense

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.common.base.DelayedViewRunnable

internal class FocusListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, b: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as AddSplitExpenseActivity
                if (b) {
                    if (!activity.isProjectSelected) {
                        activity.projectAutoComp.canInitiateQuery(true)
                        activity.projectAutoComp.showDropDown()
                    }
                } else { // view not focused anymore
                    (target as AddSplitExpenseActivity).projectAutoComp.canInitiateQuery(false)
                    // Text typed without picking a project is discarded along with its error.
                    if (!activity.isProjectSelected) {
                        activity.projectAutoComp.setText("")
                        activity.projectInputLayout.error = null
                        activity.projectInputLayout.isErrorEnabled = false
                    }
                }
            }
            1 -> {
                val activity = target as AddSplitExpenseActivity
                if (b) {
                    // DropdownItemClickListener reads this field to find the tag row.
                    activity.focusedView = view
                    val textView = view as AppCompatAutoCompleteTextView
                    // The 300 ms runnable is posted only when performClick reports that a click
                    // listener handled the tap.
                    if (textView.performClick()) textView.postDelayed(DelayedViewRunnable(textView), 300)
                } else { // view not focused anymore
                    // the row layout's tag holds the reporting tag id
                    val tagId: String = (view!!.parent.parent.parent as LinearLayout).tag.toString()
                    var tagDetailItemPos = 0
                    for (item in target.presenter.expenseDetails!!.lineItems!![0].tagDetails!!) {
                        if (item.tag_id == tagId) break
                        tagDetailItemPos++
                    }
                    // An empty stored option id means no option was chosen, so leftover text is
                    // cleared and the field, which is disabled after a selection, is enabled
                    // again.
                    if (TextUtils.isEmpty(target.presenter.expenseDetails!!.lineItems!![0].tagDetails!![tagDetailItemPos].seleced_tag_option_id)) {
                        (view as AppCompatAutoCompleteTextView).setText("")
                        view.isEnabled = true
                    }
                }
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
