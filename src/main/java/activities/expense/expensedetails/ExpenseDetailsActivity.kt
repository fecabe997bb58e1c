package activities.expense.expensedetails

import activities.base.RootActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.o0_2
import app.listeners.ActionClickListener7
import app.listeners.ActionMenuClickListener
import app.listeners.AfterTypeClickListener
import app.listeners.ClickDispatcher4
import app.listeners.DialogActionClickListener
import common.ResourceUtil
import actions.ActionClickListener2
import app.listeners2.ActionClickListener3
import app.listeners2.SubmitClickListener
import app.home.TripClickListener
import app.dratania.SwitchClickListener
import expenses.CustomFieldAttachmentClickListener
import listeners.MultiClickListener
import expenses.RejectClickListener
import app.common.ExpenseUtil
import utils.ViewUtil
import app.ui3.AppUtils
import app.ui3.PermissionHelper
import app.picker.BottomSheetTouchListener
import app.autocomplete.CommentsFragment
import attachments.AttachmentActionListener
import app.expense.listeners.ExpenseDetailsPresenter
import presenter.PresenterView
import app.binding.MainTabsBinding
import app.binding.MenuOptionItemBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R

class ExpenseDetailsActivity : RootActivity(), PresenterView,
    BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener,
    AttachmentActionListener {

    lateinit var mBinding: MainTabsBinding
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var reportBottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var mExpViolationBottomSheetBehavior: BottomSheetBehavior<View>
    var reportAdapter: ListArrayAdapter? = null
    lateinit var mPstr: ExpenseDetailsPresenter

    val sheetTopDividerListener = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(sheet: View, factor: Float) {

        }

        // Whenever the sheet collapses or is hidden by the user, it is made non-hideable and
        // forced back to expanded. The divider is shown only while the sheet is fully expanded.
        override fun onStateChanged(sheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                mBinding.topDivider.visibility = View.VISIBLE
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                mBottomSheetBehavior.C(false)
                mBottomSheetBehavior.E(BottomSheetBehavior.STATE_EXPANDED)
                mBinding.topDivider.visibility = View.GONE
            }
        }
    }

    val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            reportAdapter?.let { it.filter.filter(s.toString()) }
            // The cancel button is shown only while the search box has text.
            val filledSearch = !o0_2.b(mBinding.filterSection.searchText)
            mBinding.filterSection.cancelSearch.visibility = if (filledSearch) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    val attachmentClickListener: DialogActionClickListener = DialogActionClickListener(4, this)
    val deleteClickListener: ActionClickListener7 = ActionClickListener7(3, this)
    val bottomClickListener: AfterTypeClickListener = AfterTypeClickListener(2, this)
    val rowClickListener: SubmitClickListener = SubmitClickListener(1, this)
    val editClickListener: ActionClickListener3 = ActionClickListener3(1, this)
    val removeClickListener: SwitchClickListener = SwitchClickListener(2, this)
    val retryClickListener: CustomFieldAttachmentClickListener = CustomFieldAttachmentClickListener(2, this)
    val rejectClickListener: RejectClickListener = RejectClickListener(2, this)
    val commentClickListener: MultiClickListener = MultiClickListener(2, this)
    val mileageClickListener: TripClickListener = TripClickListener(2, this)
    val sheetClickListener: ClickDispatcher4 = ClickDispatcher4(3, this)
    val actionMenuListener: ActionMenuClickListener = ActionMenuClickListener(this, 3)
    val deleteListener: ActionClickListener2 = ActionClickListener2(1, this)

    /**
     * The label doubles as the row tag, so rowClickListener can tell which option was tapped. Rows
     * with the same label cannot be told apart.
     */
    fun createMenuRow(iconResId: Int, label: String?): android.widget.LinearLayout {
        val menuOptionBinding = MenuOptionItemBinding.inflate(layoutInflater)
        val result = menuOptionBinding.root
        result.tag = label
        result.setOnClickListener(rowClickListener)
        menuOptionBinding.menuOption.text = label
        menuOptionBinding.menuOptionIcon.setImageResource(iconResId)
        return result
    }

    fun shouldShowTax(): Boolean {
        if (mPstr.expenseDetails?.mileageType == "non_mileage") {
            // A null line-item flag counts as multiple line items, so tax stays hidden unless the
            // details positively say false.
            val multiplelineitems = mPstr.expenseDetails?.multipleLineItems ?: true
            if (!multiplelineitems) {
                val presenterPrefs = mPstr.prefs
                val orgVersionString = presenterPrefs.getString("org_version", "") as String
                // Organisation edition code for the stored version
                val orgVersionCode = when (presenterPrefs.getString("org_version", "") as String) {
                    "canada" -> 207
                    "germany" -> 212
                    "uk" -> 205
                    "us" -> 204
                    "uae" -> 208
                    "india" -> 203
                    "saudiarabia" -> 209
                    else -> 206
                }
                // Tax is shown only for a non-mileage expense without multiple line items. The
                // India edition also shows it for the two GST treatments, and the UAE and Saudi
                // Arabia editions also show it for an out_of_scope tax treatment. The UK and
                // Germany editions depend only on registration, and every other edition shows it.
                // India and the UK read the "is_tax_registered" flag, while the other editions
                // that check registration read "tax_registered".
                return when (orgVersionCode) {
                    203 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("is_tax_registered", false)) || mPstr.expenseDetails?.gstTreatment == "out_of_scope" || mPstr.expenseDetails?.gstTreatment == "non_gst_supply"

                    205 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("is_tax_registered", false))
                    208, 209 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("tax_registered", false)) || mPstr.expenseDetails?.taxTreatment == "out_of_scope"
                    212 -> !ExpenseUtil.isRegistered(orgVersionString, presenterPrefs.getBoolean("tax_registered", false))
                    else -> true
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }

    fun openAttachment() {
        if (PermissionHelper.hasStoragePermission(this)) {
            // pendingRequests is used as the attachment index. A null attachment list makes this a
            // no-op, but an index outside the list throws.
            val attachment = mPstr.expenseDetails?.attachments?.get(mPstr.pendingRequests)
            attachment?.let {
                if (it.fileLocalPath.isNullOrEmpty()) {
                    val storageStatus = AppUtils.externalStorageStatus
                    // A storage status of 0 lets the download go ahead, 1 shows the no-SD-card
                    // message, and any other value shows the generic storage error.
                    if (storageStatus == 0) {
                        setUploadProgressVisible(true)
                        // The download goes to the request manager and is keyed by 60. When there
                        // is no expense id, an empty id is sent.
                        mPstr.requestManager.downloadAttachment(
                                60,
                                mPstr.expenseDetails?.expenseId ?: "",
                                it.fileType, it.documentID, it.documentName,
                                module = "expenses")
                    } else {
                        Toast.makeText(this, getAppResources().getString(
                                if (storageStatus == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error),
                                Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showAttachment(it.uri, it.fileLocalPath, true)
                }
            }
        } else {
            // Without storage permission nothing is opened; the dialog is shown and the user has
            // to tap again.
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    fun onExpenseDeleted(showMessage: Boolean) {
        if (showMessage) {
            Toast.makeText(this, getAppResources().getString(R.string.expense_deleted), Toast.LENGTH_SHORT).show()
        }
        // An expense that only exists offline has its local record queued for deletion, so it is
        // not synced again later.
        if (!TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId)) {
            val offlineRefId = mPstr.expenseDetails?.offlineRefId.toString()
            mPstr.dbHelper.enqueueDelete(186, offlineRefId)
        }
        // The launching intent is reused as the result, so any extras the caller passed in are
        // returned along with "deleted".
        intent.putExtra("deleted", true)
        // A caller coming from the card transaction page also expects "isModified" on delete.
        if (mPstr.fromPage == "card_transaction") {
            intent.putExtra("isModified", true)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    fun finishWithResult() {
        val resultIntent = Intent()
        // "isModified" reports only comment changes. The expense and its formatted amount are
        // returned regardless of whether anything changed.
        resultIntent.putExtra("isModified", mPstr.hasCommentChanges)
        resultIntent.putExtra("expense_details", mPstr.expenseDetails)
        resultIntent.putExtra("amount_formatted", mPstr.expenseDetails?.amountFormatted)
        // The mileage log id is passed straight back from the launching intent, and it is null if
        // none was given.
        resultIntent.putExtra("mileage_log_id", intent.getStringExtra("mileage_log_id"))
        setResult(RESULT_OK, resultIntent)
        hideKeyboard()
        finish()
    }

    fun buildAttachmentArgs(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", mPstr.expenseDetails?.attachments)
        bundle.putString("entity_id", mPstr.expenseDetails?.expenseId)
        bundle.putString("api_root", "api/v1/")
        bundle.putString("module", "expenses")
        // The size limit is passed as display text, not as a byte count.
        bundle.putString("file_size", "7MB")
        return bundle
    }

    fun populateExpenseDetails() {
        val cachedExpenses = mPstr.getCachedExpenses()
        // Cached details are shown straight away. A refresh is requested only for a synced expense
        // (one with an id and no offline ref) while online, so offline-created or offline-edited
        // copies are never overwritten by the server.
        if ((cachedExpenses?.size ?: 0) > 0) {
            mPstr.expenseDetails = cachedExpenses?.get(0)
            if (TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId) &&
                    !TextUtils.isEmpty(mPstr.expenseDetails?.expenseId) &&
                    ExpenseUtil.isNetworkConnected(this)) {
                mPstr.fetchExpenseDetails()
                updateDetailsView()
            } else {
                showContentView()
            }
        } else {
            // With nothing cached, the content chrome stays hidden behind the progress layout
            // until the fetch returns.
            mBinding.progressLayout.visibility = View.VISIBLE
            mBinding.tabContainer.background = null
            mBinding.zigzagEdge.visibility = View.GONE
            mBinding.navigationSection.root.visibility = View.GONE
            mPstr.fetchExpenseDetails()
        }
    }

    fun hideViolationSheet() {
        mExpViolationBottomSheetBehavior.E(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onCommentUpdated(commentId: String?, comment: String?) {}

    fun hideBottomSheet() {
        // The sheet has to be made hideable before it can be set to hidden.
        // sheetTopDividerListener turns hiding off again once the state changes.
        mBottomSheetBehavior.C(true)
        mBottomSheetBehavior.E(BottomSheetBehavior.STATE_HIDDEN)
        resetActionMenu()
    }

    override fun resetActionMenu() {
        // Clearing the search text triggers searchWatcher, which clears the report filter and
        // hides the cancel button.
        mBinding.filterSection.searchText.setText("")
        mBinding.navigationSection.closeBottomSheet.setImageDrawable(
                getAppResources().getDrawable(R.drawable.ic_more_three_dot_horizontal)
        )
        ResourceUtil.setText(this, R.string.ze_more_label, mBinding.navigationSection.cancelSearch)
        mBinding.topDivider.visibility = View.GONE
        ViewUtil.resetView(mBinding.navigationSection.searchText)
        mBinding.navigationSection.attendeeTab.visibility = View.GONE
    }

    fun showReportSheet() {
        hideKeyboard()
        // Allows the action sheet to be hidden. The report sheet itself is hidden here, not shown.
        mBottomSheetBehavior.C(true)
        mBinding.topDivider.visibility = View.GONE
        reportBottomSheetBehavior.E(BottomSheetBehavior.STATE_HIDDEN)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
