/*
 * Routes clicks from several screens through one View.OnClickListener: the constructor's kind
 * picks a branch, and target is cast to the screen type that branch expects, so a kind paired with
 * the wrong target fails with ClassCastException at click time. Kinds 0 to 3 each have their own
 * branch, and every other value falls through to the trip ferry branch. Each branch only calls
 * into its owner, and the handler keeps no state of its own.
 */
package app.ui

import activities.FragmentTransactionHelper
import activities.purchaserequest.AddPRLineItemActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.ui3.ZennonixTracker
import app.common.DialogHelper.showDialog
import app.common.ExpenseUtil.isNetworkConnected
import app.picker.FilterSelectionSheet
import com.zoho.expense.R
import settings.traveldocuments.view.BaseSettingsActivity

class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val owner = target as ApproverDetailsFragment
                val args = Bundle()
                // The selected delegate reaches the new screen as a Serializable argument under
                // delegateDetails.
                args.putSerializable("delegateDetails", owner.selectedDelegate)
                val activity = owner.activity as BaseSettingsActivity
                // popBackStackImmediate with this name and flag 0 pops down to an existing entry
                // for the screen and returns true if it popped anything. The fragment is created
                // only when nothing was popped and no fragment with this tag is attached, so
                // repeated taps don't stack copies.
                if (!activity.supportFragmentManager.popBackStackImmediate("addOutOfOfficeApproverDetails", 0) && activity.supportFragmentManager.findFragmentByTag(
                        "addOutOfOfficeApproverDetails"
                    ) == null
                ) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val fragmentTransaction =
                        FragmentTransactionHelper.c(supportFragmentManager, supportFragmentManager)
                    // The four animations are enter, exit, pop-enter and pop-exit, in that order;
                    // the pop pair plays when back navigation undoes this transaction.
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.fragment_slide_to_right)
                    val fragment = AddOutOfOfficeApproverFragment()
                    fragment.arguments = args
                    fragmentTransaction.replace(
                        R.id.settings_container,
                        fragment,
                        "addOutOfOfficeApproverDetails"
                    )
                    // The back-stack name matches the name popped above, which is what lets a
                    // later tap find this entry.
                    fragmentTransaction.addToBackStack("addOutOfOfficeApproverDetails")
                    fragmentTransaction.commit()
                }
            }

            1 -> {
                val owner = target as FilterSelectionSheet
                owner.dismissSheet()
            }

            2 -> {
                val owner = target as AddPRLineItemActivity
                owner.showSelectionSheet(1034)
            }

            3 -> {
                val owner = target as ReportDetails
                // The bottom sheet collapses before the connectivity check, so it closes whether
                // or not the dialog appears.
                owner.collapseBottomSheet()
                if (isNetworkConnected(owner)) {
                    // The new dialog replaces any reference already held in owner.errorDialog. Its
                    // confirm action is handled by a ViewClickListener of kind 2 bound to the same
                    // ReportDetails.
                    owner.errorDialog = showDialog(
                        owner,
                        false,
                        owner.getString(R.string.ze_execute_button_label),
                        owner.getString(R.string.ze_execute_button_message),
                        owner.getString(R.string.confirm),
                        owner.getString(R.string.cancel),
                        ViewClickListener(2, owner),
                        null,
                        false,
                        null,
                        896
                    )
                    owner.errorDialog?.show()
                    val primaryButton =
                        owner.errorDialog?.findViewById<TextView>(R.id.primary_button)
                    // The clicked view's tag is copied as a string onto the dialog's primary
                    // button. The safe calls skip this step when the dialog or the button is null.
                    primaryButton?.tag = view.tag.toString()
                } else {
                    // When offline, only a short toast appears and no dialog is built.
                    Toast.makeText(
                        owner,
                        owner.requireResources().getString(R.string.need_internet_perform_action),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            else -> {
                // This branch is reached by any kind other than 0 to 3, not just one specific
                // value.
                val owner = target as TripCreateActivity
                // The tracking event is sent before the menu collapses and the ferry itinerary is
                // added.
                ZennonixTracker.trackEvent("fab_ferry_creation", "TRIP")
                owner.collapseFabMenu(true)
                owner.addFerryItinerary()
            }
        }
    }
}
