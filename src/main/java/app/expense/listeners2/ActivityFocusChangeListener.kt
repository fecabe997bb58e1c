/*
 * Handles focus changes for two screens by action code. Code 0 drives a reporting-tag dropdown
 * field in AddLineItems, and any other code resets the attendees input in CreateTripsActivity. The
 * activity must match the code, since each branch casts it unchecked.
 */
package app.expense.listeners2

import activities.base.RootActivity
import activities.expense.record.AddLineItems
import activities.trip.create.CreateTripsActivity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class ActivityFocusChangeListener(
    val activity: RootActivity,
    val action: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (action) {
            0 -> {
                val activity = activity as AddLineItems
                if (hasFocus) {
                    // Saving the focused field lets AddLineItemTagItemClickListener later find
                    // which tag row a pick belongs to.
                    activity.bottomSheetView = view
                    // The dropdown opens 300 ms later, and only when performClick reports that a
                    // click listener handled the click.
                    if ((view as AppCompatAutoCompleteTextView).performClick()) {
                        view.postDelayed({ view.showDropDown() }, 300L)
                    }
                } else {
                    // On focus loss, the tag row is found from the tag of the third ancestor
                    // LinearLayout. If that tag has no option selected, the typed text is cleared
                    // and the field is enabled.
                    val headerTag = ((view.parent.parent.parent) as LinearLayout).tag.toString()
                    var i = 0
                    for (tag in activity.expenseLineItem?.tags!!) {
                        if (tag.tag_id == headerTag) {
                            break
                        }
                        i++
                    }
                    if (TextUtils.isEmpty(
                            activity.expenseLineItem?.tags!![i].seleced_tag_option_id)) {
                        (view as AppCompatAutoCompleteTextView?)!!.setText("")
                        view.setEnabled(true)
                    }
                }
            }
            else -> {
                val activity = activity as CreateTripsActivity
                if (hasFocus) {
                    activity.attendeesInput?.showOrange = true
                } else {
                    activity.attendeesInput?.showOrange = false
                    activity.attendeesInput?.setText("")
                    activity.attendeesInputLayout?.error = null
                    activity.attendeesInputLayout?.isErrorEnabled = false
                }
            }
        }
    }
}
