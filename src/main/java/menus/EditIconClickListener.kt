package menus

import android.view.View
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit

/**
 * Clicks on a screen's edit menu item (its action view), by action. Action 2: the attendees split
 * opened read-only from the expense details starts editing, as its menu's edit item does: the save
 * button shows, the rows unlock and the edit item goes from the menu. Written from its caller.
 */
class EditIconClickListener(private val action: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            2 -> (target as AttendeesSplit).run {
                mBinding.saveButton.visibility = View.VISIBLE
                isEditable = false
                updateUi()
                invalidateOptionsMenu()
            }
        }
    }
}
