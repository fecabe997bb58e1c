/*
 * Reacts to focus changes on autocomplete fields in three screens, picking the screen by kind and
 * casting target to it. Any kind other than 0 or 1 goes to the report screen. Gaining focus may
 * schedule a dropdown through ShowDropDownRunnable after 300 ms. Losing focus tidies the field
 * according to whether a valid choice was made.
 */
package app.ui

import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.report.CreateReport
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.ui.listeners.ShowDropDownRunnable
import listeners.LineItemTagAccess
import model.reportingtags.ReportingTagDetails

class FocusChangeHandler(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val owner = target as AddDelegateFragment
                if (hasFocus) {
                    // Once a delegate has been picked, gaining focus does nothing here.
                    if (!owner.delegateSelected) {
                        val editText = owner.userAutoComp
                        editText.showAllOnEmpty = true
                        editText.postDelayed(ShowDropDownRunnable(0, editText), 300L)
                    }
                } else {
                    val editText = owner.userAutoComp
                    // showAllOnEmpty is reset on every loss of focus. The text and error are wiped
                    // only when no delegate was selected, so unmatched typing does not survive.
                    editText.showAllOnEmpty = false
                    if (owner.delegateSelected.not()) {
                        editText.setText("")
                        owner.userInputLayout.error = null
                        owner.userInputLayout.isErrorEnabled = false
                    }
                }
            }
            1 -> {
                val owner = target as AddSplitExpenseActivity
                if (hasFocus) {
                    // The focused field is recorded as overlayView before the dropdown logic runs.
                    owner.overlayView = view
                    val editText = view as AppCompatAutoCompleteTextView
                    // performClick returns true only if a click listener handled the click;
                    // otherwise no dropdown is scheduled.
                    if (editText.performClick()) {
                        editText.postDelayed(
                            ShowDropDownRunnable(0, view),
                            300L
                        )
                    }
                } else {
                    // The row holding this field carries the reporting tag id as its tag
                    val parent = view.parent.parent.parent as LinearLayout
                    val tagId = parent.tag.toString()
                    // targetPosition counts the tags ahead of the first one whose tag_id equals
                    // the row's id. For example, with tags A, B and C and a row holding B's id,
                    // the loop breaks at 1. Only the first line item is searched, and the !! calls
                    // throw if the expense, its line items or that item's tags are null.
                    var targetPosition = 0
                    for (tag in owner.mPstr.expense!!.lineItems!![0].tags!!) {
                        if (tag.tag_id == tagId) break
                        targetPosition++
                    }
                    val reportingTagDetails = LineItemTagAccess.getTagAt(
                        owner.mPstr.expense!!.lineItems!![0],
                        targetPosition
                    ) as ReportingTagDetails
                    // TextUtils.isEmpty treats null as empty. An empty selected option id means
                    // the typed text never matched an option, so the field is cleared and
                    // re-enabled.
                    if (TextUtils.isEmpty(reportingTagDetails.seleced_tag_option_id)) {
                        val editText = view as AppCompatAutoCompleteTextView
                        editText.setText("")
                        editText.isEnabled = true
                    }
                }
            }
            else -> {
                val owner = target as CreateReport
                // The error is cleared on both gain and loss of focus.
                owner.mBinding.autocompleteInputLayout.error = null
                if (hasFocus) {
                    val editText = view as AppCompatAutoCompleteTextView
                    if (editText.performClick()) {
                        editText.postDelayed(ShowDropDownRunnable(0, view), 300L)
                    }
                } else {
                    // On leaving the field, the owner resolves the claim type from the typed text
                    // itself.
                    owner.resolveClaimTypeFromText()
                }
            }
        }
    }
}
