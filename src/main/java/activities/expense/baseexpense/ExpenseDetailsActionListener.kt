/*
 * Handles the button clicks on the expense details screen, running one of ten actions chosen by
 * the integer event type given at construction. Every action works through the activity and its
 * presenter, which holds the loaded details, the network request helper and the preferences.
 * Destructive actions (delete, remove, unmerge) only show a confirmation dialog, and the
 * activity's matching listener does the actual work. Edit and duplicate review open other screens
 * with request codes 1 and 2. The remaining actions reveal the comments panel, collapse bottom
 * sheets or send a request directly.
 */
package activities.expense.baseexpense

import activities.expense.expensedetails.DuplicateExpenseListActivity
import activities.expense.record.RecordExpense
import activities.expense.record.RecordMileage
import activities.expense.record.RecordPerdyme
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.fragments.ZFCommentsFragment
import com.zoho.finance.model.comments.CommentDetails
import app.common.DialogHelper
import app.common.CommentsAnimationListener as ViewRevealListener
import core.network.client.NetworkRequest
import app.ui3.AppUtils

/**
 * Each instance is bound to one event type, so every button gets its own listener; a type outside
 * 0 to 9 makes onClick throw.
 */
internal class ExpenseDetailsActionListener(
        private val eventType: Int,
        private val activity: ExpenseDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (eventType) {
            0 -> {
                // Event type 0 slides the comments layout up over 200 ms and makes it visible
                // before any fragment work, so the panel shows even when the fragment already
                // exists.
                val commentsLayout = activity.`_$_findCachedViewById`(R.id.comments_layout_view) as RelativeLayout

                val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
                animation.duration = 200
                commentsLayout.startAnimation(animation)

                commentsLayout.visibility = View.VISIBLE
                animation.setAnimationListener(ViewRevealListener(commentsLayout))

                // The comments fragment is built only once, from the "commentsList" extra on the
                // presenter's intent. Later taps reuse the instance found by tag and re-add it
                // only when it is no longer added; if it is still added, only the animation runs.
                if (activity.supportFragmentManager.findFragmentByTag("commentsFragment") == null) {
                    val commentsList = activity.mPstr.intent.getSerializableExtra("commentsList") as ArrayList<CommentDetails>

                    val bundle = Bundle()
                    bundle.putSerializable(ZFStringConstants.comments, commentsList)
                    bundle.putBoolean("canShowDeleteOption", true)
                    activity.mPstr.commentsFragment = ZFCommentsFragment.newInstance(bundle)
                    val commentsFragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    commentsFragmentTransaction.add(2131362283, activity.mPstr.commentsFragment!!,
                            "commentsFragment")
                    // Putting the fragment on the back stack makes Back remove the comments panel
                    // instead of leaving the screen.
                    commentsFragmentTransaction.addToBackStack("commentsFragment")
                    commentsFragmentTransaction.commit()

                    // These calls come after commit() but work on the instance kept in mPstr, so
                    // they do not depend on when the transaction actually runs.
                    activity.mPstr.commentsFragment?.setInterfaceReceiver(activity)
                    activity.mPstr.commentsFragment?.addCommentButtonColor(activity.appResources.getColor(R.color.colorPrimary))
                } else if (!(activity.supportFragmentManager.findFragmentByTag("commentsFragment") as ZFCommentsFragment).isAdded) {
                    val commentsFragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    commentsFragmentTransaction.add(2131362283,
                            activity.supportFragmentManager.findFragmentByTag("commentsFragment") as ZFCommentsFragment,
                            "commentsFragment")
                    commentsFragmentTransaction.addToBackStack("commentsFragment")
                    commentsFragmentTransaction.commit()
                }
            }

            // Deletion itself happens in activity.deleteListener when the dialog's button is
            // pressed; this branch only asks for confirmation.
            1 -> {
                val deleteActionPopup = DialogHelper.createAlertDialog(activity,
                        R.string.zohoinvoice_android_expense_delete_title,
                        R.string.zohoinvoice_android_common_delete_message,
                        activity.deleteListener)

                deleteActionPopup.show()
            }

            2 -> {
                val presenter = ExpenseDetailsActivity.getPresenter(activity)
                // A missing preference becomes "", which can only match a details policy id that
                // is also "".
                val currentPolicyId = presenter.preferences.getString("user_default_policy_id", "") as String

                // Editing works offline only for expenses under the user's default policy
                if (currentPolicyId == presenter.details?.defaultPolicyId || AppUtils.isNetworkAvailable(activity)) {
                    // Cases are checked in order. For example, type "mileage" with vehicleId "v1"
                    // opens RecordMileage, while "non_mileage" with the same vehicle opens
                    // RecordExpense. If details is null, both string checks fail, because a null
                    // receiver never equals a literal, so RecordExpense opens.
                    val recordExpenseActivity =
                            when {
                                // Order matters: a per diem type wins over a vehicle id, so a
                                // per diem expense with both opens the per diem screen.
                                presenter.details?.expenseType.equals("per_diem") -> Intent(activity, RecordPerdyme::class.java)
                                !presenter.details?.expenseType.equals("non_mileage") && !TextUtils.isEmpty(presenter.details?.vehicleId) -> Intent(activity, RecordMileage::class.java)
                                else -> Intent(activity, RecordExpense::class.java)
                            }

                    // The server expense id is preferred and the local reference id is the
                    // fallback, and isOffline is true exactly when the server id is empty, so the
                    // editor knows which kind of id it received.
                    recordExpenseActivity.putExtra("entity_id",
                            if (!TextUtils.isEmpty(presenter.details?.expenseId)) presenter.details?.expenseId
                            else presenter.details?.referenceId)
                    recordExpenseActivity.putExtra("isOffline", TextUtils.isEmpty(presenter.details?.expenseId))

                    recordExpenseActivity.putExtra("src", presenter.source)
                    // Request code 1 separates this result from the duplicate list screen, which
                    // uses code 2.
                    activity.startActivityForResult(recordExpenseActivity, 1)
                } else {
                    Toast.makeText(activity, activity.appResources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // The sheet is collapsed before the action is chosen. The action comes from the
                // view's tag compared with localized strings, so a tag that matches neither string
                // only collapses the sheet.
                val sheet = activity.mBottomSheetBehavior
                sheet.state = BottomSheetBehavior.STATE_COLLAPSED
                activity.onBottomSheetCollapsed()

                if (v.tag == activity.appResources.getString(R.string.zohoinvoice_android_common_clone)) {
                    ExpenseDetailsActivity.startCloneScreen(activity)
                } else if (v.tag == activity.appResources.getString(R.string.ze_common_split)) {
                    ExpenseDetailsActivity.openSplitScreen(activity)
                }
            }
            4 -> {
                val removePopup = DialogHelper
                        .createConfirmationDialog(activity,
                                activity.appResources.getString(R.string.ze_remove_expense_alert),
                                R.string.ze_android_remove,
                                R.string.zohoinvoice_android_common_cancel,
                                activity.removeListener)
                // As with delete, the removal runs in activity.removeListener only after the user
                // confirms.
                removePopup.show()
            }
            5 -> {
                if (AppUtils.isNetworkAvailable(activity)) {
                    val presenter = ExpenseDetailsActivity.getPresenter(activity)
                    // With no expense id, no request is sent, but the screen still closes. It also
                    // closes without waiting for the response.
                    presenter.details?.expenseId?.let {
                        presenter.request.sendPOSTRequest(203,
                                "", "&expense_ids=$it", "FOREGROUND_REQUEST", NetworkRequest.Priority.HIGH,
                                "", hashMapOf(Pair("expense_id", it)), "")
                    }
                    activity.finish()
                } else {
                    Toast.makeText(activity, activity.appResources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                // Event type 6 toggles between sheets: an expanded violation sheet is collapsed;
                // in any other state, the main bottom sheet is collapsed instead.
                val bottomSheet = activity.mExpViolationBottomSheetBehavior

                if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    ExpenseDetailsActivity.collapseViolationSheet(activity)
                } else {
                    ExpenseDetailsActivity.getBottomSheetBehavior(activity).state = BottomSheetBehavior.STATE_COLLAPSED
                    activity.onBottomSheetCollapsed()
                }
            }
            7 -> {
                DialogHelper
                        .createConfirmationDialog(activity,
                                activity.appResources.getString(R.string.unmerge_warning),
                                R.string.unmerge,
                                R.string.zohoinvoice_android_common_cancel,
                                activity.unmergeListener)
                        .show()
            }
            8 -> {
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The violation sheet is collapsed before the duplicate list opens, so it is
                    // not left expanded when the user comes back.
                    ExpenseDetailsActivity.collapseViolationSheet(activity)

                    val duplicateExpenseListIntent = Intent(activity, DuplicateExpenseListActivity::class.java)

                    duplicateExpenseListIntent.putExtra("entity_id", ExpenseDetailsActivity.getPresenter(activity).details?.expenseId)
                    duplicateExpenseListIntent.putExtra("src", "from_page_expense_details")
                    activity.startActivityForResult(duplicateExpenseListIntent, 2)
                } else {
                    Toast.makeText(activity, activity.appResources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                // Event type 9 joins every non-duplicate violation as a bullet followed by a blank
                // line. For example, a "limit" violation "Over limit" and a "duplicate" one give
                // "* Over limit\n\n". policyViolations must be non-null here, or the !! throws.
                val alertMessage = StringBuilder("")

                // Duplicate violations are left out of the message
                ExpenseDetailsActivity.getPresenter(activity).details?.policyViolations!!.forEach { violation ->
                    if (violation.type != "duplicate") {
                        alertMessage.append("* " + violation.message + "\n\n")
                    }
                }
                val violationDetailsPopUp = DialogHelper
                        .createInfoDialog(activity,
                                activity.appResources.getString(R.string.expense_policy_violation),
                                alertMessage.toString(),
                                R.string.zohoinvoice_android_common_ok,
                                null)
                // With a null listener, the OK button only closes the dialog.
                violationDetailsPopUp.show()
            }
            else -> throw NullPointerException()
        }
    }

}
