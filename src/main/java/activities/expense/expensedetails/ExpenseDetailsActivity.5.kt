package activities.expense.expensedetails

import activities.base.RootActivity
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.view.isVisible
import app.autocomplete.CommentsFragment
import app.binding.MainTabsBinding
import app.binding.ViolationLineItemBinding
import app.camera3.MultipleAttachmentFragment
import com.google.android.material.snackbar.Snackbar
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import app.common.CommentsAnimationListener
import app.common.ExpenseUtil
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import main.MainNavigationActivity
import model.settings.PolicyViolations
import app.picker.BottomSheetTouchListener
import requests.RequestOptions
import response.ResponseHolder

/**
 * Screen for one expense; results of background requests and follow-up actions all come back
 * through handleRequest and are dispatched on the requestFrom code.
 */
class ExpenseDetailsActivity : RootActivity(), ForegroundRequestHandler, BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener, camera3.AttachmentActionListener {

    lateinit var mBinding: MainTabsBinding

    lateinit var mPstr: ExpenseDetailsPresenter

    /**
     * The presenter's isLoaded flag follows the header overlay, so it is true only while the
     * overlay is shown.
     */
    fun showOverlay(load: Boolean) {
        if(load) {
            val overlayLayout = mBinding.headerSection.root
            val slideUp = AnimationUtils.loadAnimation(this,R.anim.slide_up).apply {
                duration = 200
            }
            overlayLayout.startAnimation(slideUp)
            // The overlay is made visible as the slide-up starts; the listener receives the view
            // once the 200 ms animation runs.
            overlayLayout.visibility = View.VISIBLE
            slideUp.setAnimationListener(CommentsAnimationListener(overlayLayout))
            mPstr.isLoaded = true
        } else {
            mBinding.headerSection.root.visibility = View.GONE
            mPstr.isLoaded = false
        }
    }

    // requestFrom tells which request finished or which follow-up action to run
    override fun handleRequest(tag: String, requestFrom: Int, result: Any?) {
        // Every result hides the progress indicator first, whichever branch then runs.
        setProgressVisible(false)
        if(requestFrom == 0) {
            // Codes 0, 6, 7, 8, 11 and 14 cast result to ResponseHolder, so a caller passing
            // another type for these codes makes the cast throw.
            val response = result as ResponseHolder
            handleError(response.code, response.message, tag)
        } else if (requestFrom == 1) {
            setContentVisible(true)
        } else if(requestFrom == 2) {
            setContentVisible(false)
        } else if(requestFrom == 3) {
            showLoadError()
        } else if(requestFrom == 4) {
            onExpenseDeleted(true)
        } else if(requestFrom == 5) {
            setResult(Activity.RESULT_OK, Intent().putExtra("isModified", true))
            hideKeyboard()
            finish()
        } else if(requestFrom == 6) {
            val response = result as ResponseHolder
            val uri = response.uri
            if(uri != null) {
                val path = response.path
                if(path != null) {
                    showAttachment(uri, path, false)
                }
            }
        } else if(requestFrom == 7) {
            val response = result as ResponseHolder
            val attachments = response.attachmentDetails
            // Upload progress is hidden even when no attachment list comes back; the stored list
            // then stays as it was.
            setUploadProgressVisible(false)
            if(attachments != null){
                mPstr.expenseDetails?.attachments = attachments
            }
            updateAttachmentPreview()
            (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.setAttachments(mPstr.expenseDetails?.attachments)
        } else if(requestFrom == 8) {
            val response = result as ResponseHolder
            val data = response.dataHash
            val documentId = data?.get("document_id")?.toString()
            setUploadProgressVisible(false)
            // Position stays -1 when no attachment has the returned document_id, including when
            // document_id is missing and some attachment ID is not null; nothing is removed then.
            var position = -1
            var i = 0
            val l = mPstr.expenseDetails?.attachments?.size ?: 0
            while (i < l) {
                if(mPstr.expenseDetails?.attachments!![i].documentID == documentId){
                    position = i
                    break
                }
                i++
            }
            // The preview is refreshed before the matching attachment is removed from the list.
            updateAttachmentPreview()

            if(position != -1){
                mPstr.expenseDetails?.attachments?.removeAt(position)
                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.deleteAttachment(documentId)
            }
        } else if (requestFrom == 10) {
            finishWithResult()
        } else if(requestFrom == 11) {
            val response = result as ResponseHolder
            val values = ContentValues()
            values.put("sync_failed_reason", response.message)
            val data = response.dataHash
            // toString() on a null value gives the text "null", so a missing expense_id still
            // reaches the update as that string.
            val expenseId = data?.get("expense_id").toString()
            mPstr.dbHelper.update(1, expenseId, values, autoScope = true, uiScope = true)
        } else if(requestFrom == 12) {
            // The comments fragment is opened only if the drawer is already showing.
            if(mBinding.drawerSection.root.isVisible){
                showCommentsFragment()
            }
        } else if(requestFrom == 13){
            showReportList(mPstr.reportList)
        } else if(requestFrom == 14){
            // The details are fetched again so the view reflects the change, and hasCommentChanges
            // records that comments changed.
            mPstr.fetchExpenseDetails()
            val response = result as ResponseHolder
            mPstr.hasCommentChanges = true
            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
        } else if(requestFrom == 15) {
            // Only an offline expense opened from an external action goes on to the main
            // navigation screen; other cases stay here.
            if((mPstr.fromPage == "external_action") && mPstr.isOfflineExpense){
                startActivity(Intent(this, MainNavigationActivity::class.java))
                finish()
            }
        } else if(requestFrom == 16) {
            val expenseDetails = mPstr.expenseDetails
            // One file per offline expense, for example "coordinates_42.txt" for offlineRefId 42;
            // a second write for the same ID overwrites it.
            val fileName = "coordinates_${expenseDetails?.offlineRefId}.txt"
            val fileContent = mPstr.coordinatesContent
            val file = File(filesDir, fileName)

            val fOut = FileOutputStream(file)
            val myOutWriter = OutputStreamWriter(fOut)
            // append writes the text "null" when coordinatesContent is null.
            myOutWriter.append(fileContent)

            myOutWriter.flush()

            myOutWriter.close()

            fOut.close()
            // The stored value is the absolute path of the file just written.
            mPstr.currencyName = file.absolutePath ?: ""
        }
    }

    override fun onAttachmentsLoaded(pendingAttachments: ArrayList<AttachmentDetails>?) {
        setUploadProgressVisible(true)
        // Attachments with an empty or null local path are skipped, so the request may carry an
        // empty docPath list.
        val requestBody: MutableMap<String?, Any?> = HashMap()
        val docPathList: MutableList<String> = ArrayList()
        if (pendingAttachments != null) {
            for (attachmentDetails in pendingAttachments) {
                if (!TextUtils.isEmpty(attachmentDetails.fileLocalPath)) {
                    docPathList.add(attachmentDetails.fileLocalPath)
                }
            }
        }
        requestBody["docPath"] = docPathList
        requestBody["keyToUploadDocument"] = "attachment"
        // Upload request 117 for this expense, run on the foreground tag at immediate priority;
        // the result comes back as code 7.
        mPstr.requestManager.submitCreateWithDefaults(117, mPstr.expenseDetails?.expenseId.toString(), requestTag = "FOREGROUND_REQUEST", priority = RequestOptions.RequestPriority.IMMEDIATE, params = requestBody, apiModule = "expenses")
    }

    override fun onCommentDeleted(commentName: String?) { }

    fun setUploadProgressVisible(load: Boolean) {
        if(load){
            mBinding.headerSection.progressView.visibility = View.VISIBLE
            mBinding.headerSection.labelView.visibility = View.INVISIBLE
        } else {
            mBinding.headerSection.progressView.visibility = View.GONE
            mBinding.headerSection.labelView.visibility = View.VISIBLE
        }
    }

    override fun onImageSelected(requestFrom: Int, uri: Uri?, absolutePath: String?) { }

    override fun onAttachmentEdited(attachmentDetails: AttachmentDetails?, position: Int) {
        // The edited attachment's position is kept in pendingRequests, and expenseStatus is set to
        // "preview" before the attachment is opened.
        mPstr.pendingRequests = position
        mPstr.expenseStatus = "preview"
        openAttachment()
    }

    fun setContentVisible(loading: Boolean) {
        // While loading, the spinner replaces the tabs, pager and navigation; the other sections
        // are hidden only on loading and are not shown again here when loading ends.
        mBinding.progressLayout.visibility = if(loading) View.VISIBLE else View.GONE
        mBinding.tabLayout.visibility = if(loading) View.GONE else View.VISIBLE
        mBinding.pager.visibility = if(loading) View.GONE else View.VISIBLE
        mBinding.navigationSection.root.visibility = if(loading) View.GONE else View.VISIBLE
        if(loading) {
            mBinding.contentFrame.visibility = View.GONE
            mBinding.listLayout.visibility = View.GONE
            mBinding.footerSectionLayout.visibility = View.GONE
            mBinding.headerLayout.visibility = View.GONE
        }
    }

    fun showErrorSnackbar() {
        val coordinatorLayout = mBinding.snackbarPosition
        // The snackbar area stays hidden unless a sync failure reason is present; the message then
        // stays until dismissed.
        coordinatorLayout.visibility = View.GONE

        if(!TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) {
            coordinatorLayout.visibility = View.VISIBLE
            Snackbar.make(coordinatorLayout, mPstr.expenseDetails?.syncFailedReason.toString(), Snackbar.LENGTH_INDEFINITE).show()
        }
    }

    fun addPolicyViolationViews() {
        // The list is rebuilt from scratch on every call, and only violations of type "block" are
        // shown.
        mBinding.listSection.container.removeAllViews()
        val policyViolations: ArrayList<PolicyViolations> = (mPstr.expenseDetails?.policyViolations ?: arrayListOf())
        for (i in policyViolations.indices) {
            val currentViolation = policyViolations[i]
            if(currentViolation.type == "block") {
                val lineItemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                lineItemBinding.descriptionTv.text = "* ${currentViolation.display_message}"
                lineItemBinding.actionTv.visibility = View.GONE
                lineItemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                mBinding.listSection.container.addView(lineItemBinding.rootLayout)
            }
        }
    }
}
