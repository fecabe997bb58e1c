package activities.expense.expensedetails

import activities.WrapperFactory
import activities.base.RootActivity
import adapter.EngagementRecord
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import attachment.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import app.binding.MainTabsBinding
import com.zoho.expense.R
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import app.autocomplete.CommentsFragment
import database.ExpenseDatabaseHelper
import app.expense.listeners.ExpenseDetailsPagerFragment
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import advancepayment.details.CommentHistoryFragment
import listeners.CustomFieldValues
import model.expense.EntityCustomizationFieldsPreference
import model.expense.ExpenseLineItem
import model.reportingtags.ReportingTagDetails
import app.network2.RequestSender
import app.picker.BottomSheetTouchListener
import requests.RequestOptions
import app.common.ExpenseUtil

class ExpenseDetailsActivity : RootActivity(),
    ForegroundRequestHandler, BottomSheetTouchListener.AttachmentActionListener,
    CommentsFragment.CommentsListener, AttachmentActionListener {

    lateinit var mBinding: MainTabsBinding
    lateinit var mPstr: ExpenseDetailsPresenter

    // Reloads the expense from the local database and rebuilds the details pager and the attachment view.
    fun setupContent() {

        setContentVisible(false)
        var expId: String?
        var commentsMayBeListServerVal: ArrayList<CommentDetails>? = null
        // Comments already loaded on the current expense are kept aside because the reload below
        // replaces the expense with the cached copy; a null list or an empty one counts as nothing
        // to keep.
        val commentsFromServerSize = mPstr.expenseDetails?.comments?.size ?: 0
        if (commentsFromServerSize > 0) {
            // Keep the loaded comments, they are put back after the expense is reloaded.
            commentsMayBeListServerVal = mPstr.expenseDetails?.comments
        }
        // The customization preference is captured before the reload for the same reason and
        // written back after it, but only when it was non-null.
        val entityCustomizationPreference: EntityCustomizationFieldsPreference? =
            mPstr.expenseDetails?.entityCustomizationPreference
        var expensesArray = mPstr.getCachedExpenses()
        // With no cached expense the activity finishes, yet the method keeps running on the
        // previous expenseDetails, so every later access stays null-safe.
        if (expensesArray?.size?.let { it > 0 } == true) {
            mPstr.expenseDetails = expensesArray!![0]
        } else {
            hideKeyboard()
            this@ExpenseDetailsActivity.finish()
        }
        val orgId = mPstr.orgId
        val entityID = mPstr.entityId
        // The trailing "0" fills the is_receipt_line_items placeholder, so receipt line items are
        // left out of this query.
        var args = arrayOf(orgId, entityID,  "0")
        var selection = "companyID=? AND expense_id=? AND is_receipt_line_items=?"
        // Records saved offline have no expenseId yet, so the same entity id is matched against
        // unique_offline_ref_id instead of expense_id.
        if (TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
            selection = "companyID=? AND unique_offline_ref_id=? AND is_receipt_line_items=?"
        }
        mPstr.expenseDetails?.lineItems = ExpenseDatabaseHelper.queryWithDefaults(
            mPstr.dbHelper,
            149,
            selection,
            args,
            null,
            18
        ) as ArrayList<ExpenseLineItem>

        args = arrayOf(orgId, entityID)
        selection = "companyID=? AND expense_id=?"
        if (TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
            selection = "companyID=? AND unique_offline_ref_id=?"
        }

        val customFieldValues = ExpenseDatabaseHelper.queryWithDefaults(
            mPstr.dbHelper,
            151,
            selection,
            args,
            null,
            18
        ) as ArrayList<CustomFieldValues>
        val customFields = ArrayList<CustomField>()
        customFieldValues.forEach { customFieldValue ->
            customFields += CustomField().apply {
                label= customFieldValue.label
                value= customFieldValue.customFieldValue
                value_formatted= customFieldValue.valueFormatted
                data_type= customFieldValue.dataType
            }
        }
        mPstr.expenseDetails?.customFields = customFields

        // Reporting tags are loaded only when the expense has exactly one line item; otherwise
        // mPstr.reportingTags keeps whatever it held before.
        if (mPstr.expenseDetails?.lineItems?.size == 1) {
            val buf = StringBuilder("companyID=? AND ")
            val argList = ArrayList<String?>()
            argList.add(orgId)
            if (TextUtils.isEmpty(mPstr.expenseDetails?.expenseId)) {
                buf.append("unique_offline_ref_id=?")
            } else {
                buf.append("expense_id=?")
            }
            argList.add(entityID)
            expId = mPstr.expenseDetails?.lineItems?.get(0)?.lineItemID

            // The item_id filter is added only when that line item has an id, so the argument
            // count always matches the number of placeholders.
            if (!TextUtils.isEmpty(expId)) {
                buf.append(" AND item_id=?")
                argList.add(expId.toString())
            }
            val selection = buf.toString()
            // The list is copied into an array because queryWithDefaults takes selection arguments
            // as an array.
            val stringArray = arrayOfNulls<String>(argList.size)
            val args = argList.toArray<String>(stringArray)
            mPstr.reportingTags = ExpenseDatabaseHelper.queryWithDefaults(
                mPstr.dbHelper,
                157,
                selection,
                args,
                null,
                18
            ) as ArrayList<ReportingTagDetails>
        }


        // The saved comments are put back only when there were some; otherwise the comments of the
        // reloaded expense are used.
        if (commentsMayBeListServerVal?.size?.let { it > 0 } == true) {
            mPstr.expenseDetails?.comments = commentsMayBeListServerVal
        }
        if (entityCustomizationPreference != null) {
            mPstr.expenseDetails?.entityCustomizationPreference =
                entityCustomizationPreference
        }
        updateDetailsView()

        // Init pager
        val pagerEngagementRecord = EngagementRecord(supportFragmentManager)
        val bundle = Bundle()
        bundle.putSerializable("expense_details", mPstr.expenseDetails)
        bundle.putSerializable("reporting_tag_array", mPstr.reportingTags)
        bundle.putString("src", mPstr.fromPage)
        val expenseDetailsPagerFragment =
            ExpenseDetailsPagerFragment()
        expenseDetailsPagerFragment.setArguments(bundle)
        expenseDetailsPagerFragment.expenseDetailsActivity = this
        pagerEngagementRecord.addFragment(
            expenseDetailsPagerFragment,
            getString(R.string.ze_details_label)
        )
        val loadRichComments = mPstr.sharedPreferences.getBoolean("rich_comments", false)
        var comments = mPstr.expenseDetails?.comments
        if (comments?.size?.let { it > 0 } == true){
            // Mentions are reformatted in place, and only for comments of type "user_comments"
            // when the rich_comments preference is on; the history tab below reads the same list,
            // so it shows the formatted text.
            if (loadRichComments) {
                val it: Iterator<CommentDetails> = comments!!.iterator()
                while (it.hasNext()) {
                    val commentDetails = it.next()
                    if ("user_comments" == commentDetails.type) {
                        commentDetails.comments = commentDetails.comments?.let {
                            ExpenseUtil.formatMentions(
                                it
                            )
                        }
                    }
                }

            }

        }
        val commentsHistoryFragment: Fragment = CommentHistoryFragment()
        comments = mPstr.expenseDetails?.comments
        val commentsBundle = Bundle()
        commentsBundle.putSerializable("commentsList", comments)
        commentsHistoryFragment.setArguments(commentsBundle)
        pagerEngagementRecord.addFragment(
            commentsHistoryFragment,
            getString(R.string.ze_common_history)
        )
        // The selected tab is read before the new adapter is set so a reload keeps the user on the
        // same tab; on the first load there is no adapter and the details tab, index 0, is used.
        val pagerTabSelected =
            if (mBinding.pager.getAdapter() != null) mBinding.pager.getCurrentItem() else 0
        mBinding.pager.setAdapter(pagerEngagementRecord)
        mBinding.tabLayout.setupWithViewPager(mBinding.pager)
        mBinding.pager.setCurrentItem(pagerTabSelected)
        showErrorSnackbar()
        updateAttachmentPreview()

        val fm = supportFragmentManager
        // The attachment fragment is looked up by tag so a reload reuses the existing one rather
        // than adding a second fragment to the same container.
        var attachmentFragment = fm.findFragmentByTag("multiple_attachments")
        if (attachmentFragment == null) {
            try {
                // A missing attachment list is replaced by an empty one before the arguments are
                // built, so the fragment starts with an empty list instead of null.
                if (mPstr.expenseDetails != null && mPstr.expenseDetails?.attachments == null) {
                    mPstr.expenseDetails?.attachments = ArrayList()
                }
                val args = buildAttachmentArgs()
                attachmentFragment = MultipleAttachmentFragment()
                attachmentFragment.setArguments(args)
                mPstr.attachmentsCallback = attachmentFragment as MultipleAttachmentFragment?
                run {
                    val fm1 = supportFragmentManager
                    val ft = fm1.beginTransaction()
                    ft.add(
                        R.id.attachment_fragment,
                        attachmentFragment, "multiple_attachments"
                    )
                    ft.commit()
                }
                // These setters are called after commit(); because commit() runs asynchronously,
                // they take effect before the fragment is attached.
                attachmentFragment.setFragmentListener(this)
                attachmentFragment.setApiRequestForAttachments(false)
                attachmentFragment.setThemeColor(R.color.colorPrimary)
                attachmentFragment.setAttachImageBgColor(R.color.colorPrimary)
                attachmentFragment.setIsMarkAsPrimary(false)
                attachmentFragment.setHideAddAttachment(true)
                attachmentFragment.setContainerView(mBinding.contentFrame)
                attachmentFragment.setAttachmentFolderName("Receipts")
                attachmentFragment.setSendToPreview(true)


            } catch (e: Exception) {
            }
        } else {
            // For a reused fragment the listener, entity id and attachments are refreshed from the
            // reloaded expense; an expense with no id passes an empty entity id.
            mPstr.attachmentsCallback = attachmentFragment as? MultipleAttachmentFragment
            if( mPstr.attachmentsCallback!= null){
                mPstr.attachmentsCallback!!.setFragmentListener(this)
                mPstr.attachmentsCallback!!.setEntityId( mPstr.expenseDetails?.expenseId ?: "")
                mPstr.attachmentsCallback!!.resetAttachments(mPstr.expenseDetails?.attachments)
            }

        }

        // The overlay is shown again only when the page had already been loaded before this
        // rebuild.
        if (mPstr.isPageLoaded) {
            showOverlay(true)
        }

        updateActionButtons()
    }

    // Sends the request for the given comment of this expense.
    override fun onCommentRetry(commentID: String) {
        // The comment id is both appended to the request path and passed as the "id" parameter,
        // and the report id forms the other path value; a null reportId becomes the text "null"
        // through toString().
        RequestSender.RequestDefaults.submitDeleteWithDefaults(
            mPstr.requestManager,
            166,
            mPstr.expenseDetails?.reportId.toString(),
            "",
            "FOREGROUND_REQUEST",
            RequestOptions.Priority.HIGH,
            "/$commentID",
            WrapperFactory.singletonMap("id", commentID),
            "expensereports",
            256
        )
    }

}
