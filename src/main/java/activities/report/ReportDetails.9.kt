package activities.report

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import attachments.AttachmentActionListener
import attachments.AttachmentChecker
import app.binding.MainScreenBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import dagger.hilt.android.AndroidEntryPoint
import dialogs.CloseDialogListener
import extensions.show
import helpers.ReportDetailsHelper
import java.util.ArrayList
import model.ExpenseReport.ExpenseReportDetails
import model.settings.users.User
import app.network2.NetworkCallback
import app.report.listeners.AutoCompleteItemClickListener
import app.report.listeners.ItemsDialogShowListener
import app.report.listeners.ReportDetailsDialogClickListener
import tabs.TabCallback
import views.textViewUtils.RobotoRegularTextView

@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback,
    AttachmentActionListener.AlertClickHandler,
    TabCallback,
    CloseDialogListener.ActionListener,
    AttachmentChecker.AttachmentChecksListener {

    var entityType = -1
    var currentUser: User? = null
    var shared = false
    var status: String? = null
    var users = ArrayList<User>()

    var loginIds: ArrayList<String>? = null
    var approverInput: MultiAutoCompleteTextView? = null

    var downloadAction = "download"

    lateinit var mBinding: MainScreenBinding

    var reportDetails: ExpenseReportDetails? = null

    val reportHelper = ReportDetailsHelper()
    val itemClickListener = AutoCompleteItemClickListener()


    fun showUserSelectionDialog() {
        val positiveText = getAppResources().getString(com.zoho.expense.R.string.share)
        val builder = AlertDialog.Builder(this)
        val pickerV = LayoutInflater.from(this)
        val layout: View = pickerV.inflate(
            com.zoho.expense.R.layout.user_selection, null
        )
        approverInput = layout.findViewById(com.zoho.expense.R.id.users_values)
        // With the comma tokenizer, several login ids can be entered in one field, and each pick
        // adds a comma after it.
        approverInput!!.tokenizer = MultiAutoCompleteTextView.CommaTokenizer()
        loginIds = ArrayList()
        // Offer every user except the current one.
        for (user in users) {
            // The `!!` throws if any user in the list has a null user_id. A null currentUser never
            // equals a non-null id, so in that case every user is offered.
            if (currentUser?.user_id != user.user_id!!) {
                loginIds?.add(user.loginID!!)
            }
        }
        val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, loginIds!!)
        approverInput?.setAdapter(adapter)
        approverInput?.onItemClickListener = itemClickListener
        // The listener passed here is null, so this button does nothing on its own. The show
        // listener gets the users list and can attach its own handler once the dialog is visible.
        builder.setPositiveButton(positiveText, null)
        val dialog = builder.create()
        dialog.setView(layout)
        dialog.setTitle(getString(com.zoho.expense.R.string.share_report))
        // The dialog cannot be cancelled, so the only ways out are its two buttons.
        dialog.setCancelable(false)
        dialog.setOnShowListener(
            ItemsDialogShowListener(
                this, users
            )
        )
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(com.zoho.expense.R.string.zohoinvoice_android_common_cancel),
            ReportDetailsDialogClickListener()
        )
        dialog.show()
    }



    fun refreshBindingVisibility() {
        // The actions menu is only offered on the first tab of a report that is still editable.
        if (mBinding.tabLayout.selectedTabPosition > 0 || shared || entityType == 47
                || status.equals("approved", false)
                || status.equals("submitted", false)
                || status.equals("reimbursed", false)) {
            mBinding.actionsMenu.collapse()
            mBinding.actionsMenu.visibility = View.GONE
        } else if (reportDetails != null) {
            mBinding.actionsMenu.show()
        }

        // Operator precedence makes this (count ?: 0) > 0, so a missing report counts as zero
        // unreported expenses and the add button is hidden.
        if (reportDetails?.getUnreported_expenses_count() ?: 0 > 0) {
            mBinding.addFab.visibility = View.VISIBLE
        } else {
            mBinding.addFab.visibility = View.GONE
        }
        if (reportDetails?.is_mileage_configured_in_current_policy() == true) {
            mBinding.secondaryFab.visibility = View.VISIBLE
        } else {
            mBinding.secondaryFab.visibility = View.GONE
        }
    }



    /**
     * Any exception thrown while showing the dialog is swallowed. It is recorded as a non-fatal
     * only when a delegate exists and crash reporting is enabled.
     */
    fun showDialogSafely() {
        try {
            dialog?.show()
        } catch (e : Exception){
            val delegate = BaseAppDelegate.instance
            if (delegate != null && delegate.isCrashReportingEnabled) {
                ZennonixNonFatals.record(e, null)
            }
        }
    }

    inner class ListArrayAdapter(datas: ArrayList<Any>) : ArrayAdapter<Any>(
        this@ReportDetails, com.zoho.expense.R.layout.simple_list_view_holder_with_icon, datas) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val datum = getItem(position)
            var view = convertView
            val holder: ViewHolder
            if (view == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(context)
                    .inflate(com.zoho.expense.R.layout.simple_list_view_holder_with_icon, parent, false)
                holder.text = view.findViewById<View>(android.R.id.text1) as RobotoRegularTextView
                view.tag = holder
            } else {
                // A recycled row always carries a ViewHolder in its tag, because the branch above
                // sets one on every row it inflates.
                holder = convertView?.tag as ViewHolder
            }
            holder.text.setText(datum.toString())
            return view
        }

        inner class ViewHolder {
            lateinit var text: RobotoRegularTextView
        }
    }

    /**
     * Snackbars that use this behaviour can't be swiped away and stay until dismissed in code or
     * until they time out.
     */
    class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }

}
