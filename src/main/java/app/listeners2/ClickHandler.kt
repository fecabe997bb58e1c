/*
 * Handles one click by choosing an action from a fixed integer index set at construction and
 * applying it to a host object supplied with it. Each branch casts the host to the type that
 * branch expects and then works inside that host's scope. The index and host must therefore be
 * paired correctly when the listener is created, or the cast throws ClassCastException on click.
 * The branches dismiss dialogs, push fragments, start services or activities, post fragment
 * results, open a date picker, or turn the comment editor's text into HTML with mention ids before
 * posting it.
 */
package app.listeners2

import activities.FragmentTransactionHelper
import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.expense.record.RecordExpense
import activities.expense.splitexpense.SplitExpenseActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import activities.user.CreateUserActivity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.zoho.zennonix.ui.ZennonixWidget
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import database.ExpenseDatabaseHelper
import app.ui.AddDelegateFragment
import app.ui.DelegateDetailsFragment
import model.ziaassistant.TasksItem
import app.common.ExpenseUtil
import presenter.ZiaAssistantFragment
import settings.ConsentSettingsFragment as VeryfiDialogFragment
import settings.traveldocuments.view.BaseSettingsActivity
import app.trips.TripMoreDetailsFragment
import app.camera3.MultipleAttachmentFragment
import ui.user.listeners.JoiningDateListener
import app.comments.CommentsFragment

/**
 * One instance serves one view: caseIndex picks the branch in onClick and host is the object that
 * branch operates on. JvmField exposes both as plain fields.
 */
class ClickHandler(@JvmField val caseIndex: Int, @JvmField val host : Any) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // Indexes 0 to 8 have their own branches; every other value, negatives included, falls
        // through to the final comment branch.
        when (caseIndex)
        {
            0/* Veryfi dialog action */ -> with(host as VeryfiDialogFragment) {
                // The fragment's activity must implement ActionHandler; it is told auto-scan is
                // now off before the dialog is cancelled.
                val actionInterface = activity as VeryfiDialogFragment.ActionHandler
                actionInterface.onAutoScanStateChanged(false)
                val dialog = dialog
                // A fragment that has no dialog skips the cancel.
                dialog?.cancel()
            }
            1/* Zoho Zennonix cases */ -> with(host as ZennonixWidget) {
                // Only forwards the click to the host's t().
                t()
            }
            2/* Add Delegate Details */ -> with(host as DelegateDetailsFragment) {
                val bundle = Bundle()
                bundle.putSerializable("delegateDetails", delegateDetails)
                val settingsActivity = activity as BaseSettingsActivity
                // popBackStackImmediate with flags 0 pops back to an existing "addDelegateDetails"
                // entry and returns true, in which case nothing new is added. A new fragment is
                // pushed only when no such entry exists and no fragment carries that tag, so
                // repeated taps do not stack duplicates.
                if(!settingsActivity.supportFragmentManager.popBackStackImmediate("addDelegateDetails", 0) && settingsActivity.supportFragmentManager.findFragmentByTag(
                        "addDelegateDetails") == null)
                {
                    val fragmentManager = settingsActivity.supportFragmentManager
                    val transaction = FragmentTransactionHelper.beginTransaction(
                        fragmentManager, fragmentManager
                    )
                    // The four animations are for enter, exit, pop-enter and pop-exit, in that
                    // order.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, R.anim.fragment_slide_to_right)
                    val fragment = AddDelegateFragment()
                    // The new fragment receives the host's delegateDetails under the
                    // "delegateDetails" key in its arguments.
                    fragment.arguments = bundle
                    transaction.replace(R.id.settings_container, fragment, "addDelegateDetails")
                    transaction.addToBackStack("addDelegateDetails")
                    transaction.commit()
                }
            }
            3/* Split expense */ -> with(host as SplitExpenseActivity) {
                // The split type is set before showSplitOptions runs so the options shown reflect
                // it.
                splitType = 2
                showSplitOptions()
            }
            4/* Report details dialog action */ -> with(host as ReportDetails) {
                errorDialog?.dismiss()
                // The service intent is reused across clicks; putExtra overwrites earlier values
                // under these keys, so each start carries the current reportId.
                serviceIntent.putExtra("entity_id", reportId)
                serviceIntent.putExtra("entity", 65)
                startService(serviceIntent)
                errorDialog?.cancel()
                // Progress is shown only after the service has been started and both dialog calls
                // have run.
                setProgressVisible(true)
            }
            5/* Zia View Related Functionalities */ -> with(host as ZiaAssistantFragment) {
                // The clicked view's tag must hold the TasksItem for this row.
                val task = view.tag as TasksItem
                // If entityDetails or its entityId is null, Kotlin's toString on null yields the
                // text "null", which is then passed on as the id.
                val entityId = task.entityDetails?.entityId.toString()

                // Notification types not listed here match no branch, so the click does nothing.
                when (task.notificationType) {
                    "rejected_advance" -> {
                        val intent = Intent(hostActivity, AdvancePaymentsDetailsActivity::class.java)

                        intent.putExtra("entity_id", entityId)
                        intent.putExtra("src", "from_page_advance_payment_list")

                        // Assigning flags replaces any flags already on the intent, leaving only
                        // the new-task flag.
                        intent.flags = FLAG_ACTIVITY_NEW_TASK
                        hostActivity.startActivity(intent)
                    }

                    "policy_violated_expenses" -> {
                        // The list branches differ only in entity, title and type. All of them
                        // filter by "companyID=?" with the organisation id as the single argument
                        // and sort newest first.
                        val bundle = Bundle()

                        bundle.putInt(
                            "entity",
                            1
                        )
                        bundle.putBoolean("fromdashboard", true)
                        bundle.putString("selection", "companyID=?")
                        bundle.putString(
                            "title",
                            resources.getString(R.string.zohoinvoice_android_common_expenses)
                        )
                        bundle.putString(
                            "orderby",
                            "created_time DESC"
                        )
                        // The one-element array supplies the value for the single placeholder in
                        // the selection string.
                        bundle.putStringArray(
                            "selectionArgs",
                            arrayOf((hostActivity.applicationContext as BaseAppDelegate).orgId)
                        )
                        bundle.putBoolean("canShowNavDrawer", false)
                        bundle.putString("type", "policy_violations")
                        // The bundle goes to the home fragment, which shows the list itself rather
                        // than this code opening a new activity.
                        homeFragment.showListFragment(bundle)
                    }
                    "unapplied_advance" -> {
                    }
                    "submitted_advances" -> {

                        val bundle = Bundle()

                        bundle.putInt(
                            "entity",
                            144
                        )
                        bundle.putBoolean("fromdashboard", true)
                        bundle.putString("selection", "companyID=?")
                        bundle.putString(
                            "title",
                            resources.getString(R.string.ze_advance_approvals)
                        )
                        bundle.putString(
                            "orderby",
                            "created_time DESC"
                        )
                        bundle.putStringArray(
                            "selectionArgs",
                            arrayOf((hostActivity.applicationContext as BaseAppDelegate).orgId)
                        )
                        bundle.putBoolean("canShowNavDrawer", false)
                        bundle.putString("type", "submt")
                        homeFragment.showListFragment(bundle)
                    }
                    "submitted_expense_reports" -> {

                        // Uses the same key set as the other list branches; here that is entity 4
                        // with the reports title and type "submt".
                        val bundle = Bundle()

                        bundle.putInt(
                            "entity",
                            4
                        )
                        bundle.putString("selection", "companyID=?")
                        bundle.putString(
                            "title",
                            resources.getString(R.string.reports_title)
                        )
                        bundle.putString(
                            "orderby",
                            "created_time DESC"
                        )
                        bundle.putBoolean("fromdashboard", true)
                        bundle.putStringArray(
                            "selectionArgs",
                            arrayOf((hostActivity.applicationContext as BaseAppDelegate).orgId)
                        )
                        bundle.putBoolean("canShowNavDrawer", false)
                        bundle.putString("type", "submt")
                        homeFragment.showListFragment(bundle)
                    }
                    "unreported_expenses" -> {

                        val bundle = Bundle()

                        bundle.putInt(
                            "entity",
                            1
                        )
                        bundle.putBoolean("fromdashboard", true)
                        bundle.putString("selection", "companyID=?")
                        bundle.putString(
                            "title",
                            resources.getString(R.string.zohoinvoice_android_common_expenses)
                        )
                        bundle.putString(
                            "orderby",
                            "created_time DESC"
                        )
                        bundle.putStringArray(
                            "selectionArgs",
                            arrayOf((hostActivity.applicationContext as BaseAppDelegate).orgId)
                        )
                        bundle.putBoolean("canShowNavDrawer", false)
                        bundle.putString("type", "unrpt")
                        homeFragment.showListFragment(bundle)
                    }
                    "submitted_trips" -> {

                        val bundle = Bundle()

                        bundle.putInt("entity", 125)
                        bundle.putBoolean("fromdashboard", true)
                        bundle.putString("selection", "companyID=?")
                        bundle.putString(
                            "title",
                            resources.getString(R.string.ze_trip_approvals)
                        )
                        bundle.putString(
                            "orderby",
                            "created_time DESC"
                        )
                        bundle.putStringArray(
                            "selectionArgs",
                            arrayOf((hostActivity.applicationContext as BaseAppDelegate).orgId)
                        )
                        bundle.putBoolean("canShowNavDrawer", false)
                        bundle.putString("type", "submt")
                        homeFragment.showListFragment(bundle)
                    }
                    "rejected_expense_report", "unsubmitted_expense_report" -> {
                        // Both report states open the same details screen with the task's id, and
                        // "src" records that the screen was opened from this fragment.
                        val intent = Intent(hostActivity, ReportDetails::class.java)
                        intent.putExtra("entity", 4)
                        intent.putExtra("entity_id", entityId)
                        intent.putExtra("src", "ziaFragment")
                        intent.flags = FLAG_ACTIVITY_NEW_TASK
                        hostActivity.startActivity(intent)
                    }
                    "unsubmitted_trip", "unreported_trip", "rejected_trip" -> {
                        val intent = Intent(hostActivity, TripDetailsActivity::class.java)

                        intent.putExtra("entity", 113)
                        intent.putExtra("entity_id", entityId)

                        // addFlags keeps any existing flags and adds the new-task flag. This
                        // branch uses the fragment's own startActivity, unlike the branches that
                        // call hostActivity.
                        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)

                        startActivity(intent)
                    }
                    "uncategorized_expense", "scan_failed_expense" -> {
                        // Offline, the expense can only be opened if it is stored locally
                        if (!ExpenseUtil.isNetworkConnected(hostActivity)) {
                            // Within this block, this local task is the fragment's presenter and
                            // shadows the outer TasksItem. Without a presenter there is no local
                            // database to check, so the user is told to go online.
                            val task =
                                presenter
                            if (task == null) {
                                Toast.makeText(
                                    hostActivity,
                                    resources.getString(R.string.need_internet_perform_action),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Because with is inline, this return exits onClick itself, not
                                // just the lambda.
                                return
                            }

                            // Looks up the expense in the local database by organisation id and
                            // the task's entity id; the org id falls back to an empty string when
                            // the preference is missing.
                            val cursor = ExpenseDatabaseHelper.queryWithDefaults(
                                task.localDatabase,
                                1,
                                "companyID=? AND expense_id=?",
                                arrayOf(
                                    task.prefs.getString("org_id", "") as String,
                                    entityId
                                ), null, 18
                            )

                            // A null or empty result means the expense is not stored locally, so
                            // it cannot be opened offline.
                            if (cursor == null || cursor.size <= 0) {
                                Toast.makeText(
                                    hostActivity,
                                    resources.getString(R.string.need_internet_perform_action),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }


                        // Reached when online, or when offline with the expense found locally.
                        val intent = Intent(hostActivity, RecordExpense::class.java)

                        intent.putExtra("mileage_type", "non_mileage")
                        intent.putExtra("entity_id", entityId)
                        intent.putExtra(
                            "src",
                            hostContext.getString(R.string.ga_label_from_home)
                        )


                        // Unlike the report and advance branches, this start sets no new-task
                        // flag.
                        startActivity(intent)

                    }

                }
            }
            6/* My Business Fragment Selection */ -> with(host as TripMoreDetailsFragment) {
                // Posts an empty result under "my_biz_detail" on the activity's fragment manager;
                // any listener registered there for that key receives it.
                requireActivity().supportFragmentManager.setFragmentResult("my_biz_detail", Bundle())
            }
            7/* Multiple Attachment Fragment */ -> with(host as MultipleAttachmentFragment) {
                // A null listener makes this a no-op; otherwise the listener is told the host's
                // current index.
                fragmentListener?.onPositionSelected(currentItemIndex)
            }
            8/* Joining Date Init*/ -> with(host as CreateUserActivity) {
                // The host activity is both the dialog's context and the listener's argument.
                // DatePickerDialog takes a zero-based month, so dojMonth must be in 0 to 11.
                val dialog = DatePickerDialog(this, JoiningDateListener(this), dojYear, dojMonth, dojDay)
                dialog.show()
            }
            else/* Comment Fragment */ -> with(host as CommentsFragment) {
                // The branch does nothing unless both the inner comments fragment and its rich
                // editor exist.
                val commentsFragment = commentsFragment
                val editor = commentsFragment?.richCommentEditor

                if (commentsFragment != null && editor != null)
                {
                    val editText = editor.editText
                    // Each line of the editor text becomes its own HTML paragraph followed by a
                    // newline. Stripping the left-to-right opening tag and the closing tag, then
                    // trimming, leaves the lines separated by plain newlines. For example, lines
                    // "a" and "b" become "a" and "b" joined by one newline, which then turns into
                    // "a<br>b".
                    var temp = HtmlCompat.toHtml(editText.text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                    temp = "<p dir=\"ltr\">".toRegex().replace(temp, "")
                    temp = "</p>".toRegex().replace(temp, "")
                    temp = temp.trim()
                    // This replaces each real newline character with a <br> tag.
                    temp = temp.replace("\n", "<br>")
                    // Mentions are recognised by their foreground colour spans. Only spans whose
                    // covered text starts with "@" count, and the name after the "@" is trimmed.
                    val ascensionsIds = editText.text.getSpans(0, editText.text.length,
                        ForegroundColorSpan::class.java)
                    val mentionedIds = ArrayList<String>()
                    for (span in ascensionsIds)
                    {
                        val idValue = editText.text.subSequence(editText.text.getSpanStart(span),
                            editText.text.getSpanEnd(span)).toString()
                        if (idValue.startsWith("@"))
                        {
                            val id = idValue.substring(1)
                            mentionedIds.add(id.trim())
                        }
                    }
                    for (mentionedId in mentionedIds)
                    {
                        // Each mention name is looked up with its "@" restored. For example, if
                        // valueMap maps "@Ann" to "u42", every "@Ann" in the HTML becomes "u42".
                        // Names without a mapping stay as typed.
                        val userId = editor.valueMap["@$mentionedId"]
                        if (userId != null)
                        {
                            temp = temp.replace("@$mentionedId", userId)
                        }
                    }

                    // An editor with no text yields an empty string here, so nothing is posted and
                    // the input and keyboard are left alone.
                    if (!TextUtils.isEmpty(temp))
                    {
                        // The raw input text and the processed HTML are passed together; if
                        // commentsInput is null, the first argument becomes the text "null".
                        commentsFragment.addComment(commentsInput?.text.toString(), temp)
                        commentsInput?.setText("")
                        val activity = parentActivity
                        //Find the currently focused view, so we can grab the correct window token from
                        // it.
                        var view = activity.currentFocus
                        // With no focused view there is no window token to use, so the keyboard is
                        // left as it is.
                        if (view != null)
                        {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                            // Besides hiding the keyboard now, this sets the window so the
                            // keyboard stays hidden when focus returns.
                            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                        }
                    }
                }
            }
        }
    }
}
