/*
 * Shows one advance payment in a two-tab pager (details and comment history) above a bottom sheet
 * of actions, and handles the network responses those actions produce. onCreate builds the view
 * binding by hand. It then restores the payment from saved state or reads it from the local
 * database, and calls fetchPaymentDetails for the server copy as request type 140. Responses come
 * back through onResult and onError; the 140 branch of onError stores the payment, rebinds the
 * header with bindPaymentDetails and rebuilds the sheet with setupActionButtons. The payment field
 * is the shared state that every step reads, and finishWithResult hands it back to the caller.
 */
package activities.advancepayment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zoho.expense.R
import com.zoho.expense.common.CustomTableActivity
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField

import common.AppDelegate

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import app.dispatch.CoroutineLauncher
import app.picker.BottomSheetTouchListener
import app.company.json.CompanyResponseParser
import app.company.json.DeleteAdvanceItemCoroutine
import app.company.json.InsertAdvanceItemCoroutine
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.common.FileUtils
import util.ExpandCollapseAnimator
import com.zoho.finance.util.ZFViewPagerAdapter as DetailsPagerAdapter
import app.network2.NetworkCallback
import app.network2.RequestSender
import app.ui3.ZennonixTracker
import app.ui3.PermissionHelper
import app.binding.AdvancePaymentDetailsBinding
import app.binding.ApprovalFlowBinding
import databinding.ApproverNotesBinding
import app.binding.LoadingSpinnerBinding
import app.binding.AdvanceActionsBinding as MenuOptionsBinding
import app.listeners.ActionClickListener7 as AddApproverClickListener
import app.listeners.AdhocApprovalResultCallback
import listeners.ApprovalFlowClickListener
import app.listeners.DialogActionClickListener as ApproveAndForwardClickListener
import app.listeners.ActionMenuClickListener as ApproveClickListener
import app.listeners.ClickDispatcher4 as BottomSheetOptionClickListener
import app.listeners.DialogClickListener2 as CancelClickListener
import app.listeners.DialogClickListener4 as CustomButtonClickListener
import app.listeners.DispatchingClickListener as CustomLinkClickListener
import app.listeners.ClickHandler3 as CustomStatusClickListener
import app.listeners.SwitchClickListener as CustomStatusConfirmListener
import app.listeners.ApprovalClickListener as DeleteClickListener
import app.listeners.DetailsClickListener as DeleteConfirmClickListener
import app.listeners.DashboardClickListener as EditClickListener
import app.listeners.ActionClickListener6 as MoreOptionsClickListener
import app.listeners.ClickListenerSeventh as OverlayClickListener
import app.listeners.ExpenseClickListener as RejectClickListener
import app.listeners.AdvanceClickListener as UndoPaymentClickListener

import advancepayment.details.AdvancePaymentDetailsFragment
import advancepayment.details.CommentHistoryFragment

import database.ContractUris
import database.ExpenseDatabaseHelper

import requests.RequestOptions

import main.MainNavigationActivity

import model.AdvancePayment.Payment
import model.common.CustomStatus
import model.meta.CustomButton
import model.settings.ReturnMessage

import api.ApiController

import response.ResponseHolder

import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView

/**
 * Implements NetworkCallback so the ApiController created in onCreate can report to onResult and
 * onError. Also implements the touch listener's AttachmentActionListener, whose expandBottomSheet
 * and collapseBottomSheet are overridden here.
 */
@AndroidEntryPoint
class AdvancePaymentsDetailsActivity : Hilt_AdvancePaymentsDetailsActivity(), NetworkCallback, BottomSheetTouchListener.AttachmentActionListener {
    companion object {
        /** Read by the click listeners when they touch this class. */
        const val DEFAULT_CODE: Int = 0
        const val initialValue: Int = 0
        const val classInitMarker: Int = 0
    }

    /**
     * Assembled by hand in onCreate. Every other method reaches views through it, so none of them
     * may run before onCreate has set it.
     */
    lateinit var mBinding: AdvancePaymentDetailsBinding
    @JvmField
    var payment: Payment? = null
    /**
     * The "ServicePrefs" store opened in onCreate. The approval flags, approval type and user id
     * that decide which actions appear are read from it.
     */
    var preferences: SharedPreferences? = null
    /**
     * The "src" intent extra. It is passed to the details fragment, and when it equals
     * "external_action" a type 140 response in onResult hands over to MainNavigationActivity.
     */
    var source: String? = null
    @JvmField
    var entityId: String? = null
    @JvmField
    var entityType: Int? = null
    /**
     * Set after a status change succeeds (types 147, 148, 202 and 161). Kept across recreation
     * through onSaveInstanceState.
     */
    var statusUpdated: Boolean = false
    /**
     * Created in onCreate with this activity as its callback, so all responses arrive in onResult
     * or onError.
     */
    lateinit var mAPIController: ApiController
    /** The listeners send the screen's requests through this controller. */
    fun getApiController(): ApiController = mAPIController
    /**
     * Local database helper. onCreate reads a cached payment through it, and setupActionButtons
     * reads the custom buttons.
     */
    lateinit var mDBAccessor: ExpenseDatabaseHelper
    /**
     * Behaviour of the sheet layout. collapseBottomSheet sets it back to collapsed;
     * expandBottomSheet does not change it.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Index into the payment's custom fields of the last custom field download. Kept so that a
     * permission grant in onRequestPermissionsResult can retry it.
     */
    var pendingDownloadFieldIndex: Int = 0
    /**
     * The last attachment asked for. downloadCustomFieldFile clears it, so a non-null value tells
     * the permission callback to retry an attachment rather than a field.
     */
    private var pendingAttachment: AttachmentDetails? = null
    @Inject
    lateinit var toHandleJavaFile: CompanyResponseParser
    /**
     * Default listener for sheet rows built by createBottomSheetOption without their own listener,
     * such as the Delete, Void, Record payment and custom status rows.
     */
    val optionClickListener: BottomSheetOptionClickListener = BottomSheetOptionClickListener(0, this)
    /**
     * The redirect flag read from the intent. Together with source, it makes a type 140 response
     * in onResult open the main navigation screen and finish.
     */
    var fromZohoOneRedirect: Boolean = false
    /**
     * Custom button handlers: this one serves ordinary buttons, and linkClickListener serves
     * buttons whose actionType is "link". setupActionButtons puts the custom button id in the tag
     * of each view they are attached to.
     */
    val buttonClickListener: CustomButtonClickListener = CustomButtonClickListener(0, this)
    val linkClickListener: CustomLinkClickListener = CustomLinkClickListener(0, this)
    /**
     * Set on the third action button when that slot holds a custom status; the status display name
     * is stored in the third action container's tag.
     */
    val customStatusClickListener: CustomStatusClickListener = CustomStatusClickListener(0, this)
    /**
     * Attached in onCreate to the overlay that expandBottomSheet shows and resetMoreOptions hides.
     */
    val overlayClickListener: OverlayClickListener = OverlayClickListener(0, this)

    /**
     * Passed to the dialog built by advanceDeleteConfirmDialog.
     */
    val deleteConfirmListener: DeleteConfirmClickListener = DeleteConfirmClickListener(0, this)

    @JvmField
    val cancelListener: CancelClickListener = CancelClickListener(0, this)

    /**
     * Edit goes in the first slot when the payment is editable. When it is not, Delete takes the
     * first slot; Delete can also go in the third slot.
     */
    val editClickListener: EditClickListener = EditClickListener(0, this)

    val deleteClickListener: DeleteClickListener = DeleteClickListener(0, this)

    /**
     * Set on the second or third slot for a plain approval. approveAndForwardClickListener is used
     * instead when the current approver is not the last step of a custom path.
     */
    val approveClickListener: ApproveClickListener = ApproveClickListener(this, 0)
    /**
     * Registered as a field initialiser, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Results go to the ad hoc approval
     * callback.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdhocApprovalResultCallback(this))
    /**
     * Used by the Add additional approver row. That row is shown only to the payment's approver
     * while the advance is submitted and ad hoc approvers are allowed.
     */
    val addApproverClickListener: AddApproverClickListener = AddApproverClickListener(0, this)
    val approveAndForwardClickListener: ApproveAndForwardClickListener = ApproveAndForwardClickListener(0, this)

    /**
     * Inflates one row for the expanded options list. The row's tag is its name, the only per-row
     * data it carries, and it falls back to optionClickListener when no listener is given. The
     * caller adds the row to optionsList and counts it in totalButtons.
     */
    fun createBottomSheetOption(name: String?, iconResId: Int, listener: View.OnClickListener?): LinearLayout {
        val view = this.getLayoutInflater().inflate(R.layout.details_bottom_sheet_options_item_holder, null)
        val holder = view as LinearLayout
        holder.setTag(name)
        if (listener != null) {
            holder.setOnClickListener(listener)
        } else {
            holder.setOnClickListener(this.optionClickListener)
        }
        (holder.findViewById<RobotoLightTextView?>(R.id.menu_option) as RobotoLightTextView).setText(name)
        (holder.findViewById<AppCompatImageView?>(R.id.menu_option_icon) as AppCompatImageView).setImageResource(iconResId)
        return holder
    }

    /**
     * Placed in the second slot when exactly two actions are already counted; otherwise it is
     * attached to an Undo payment row in the options list.
     */
    val undoPaymentClickListener: UndoPaymentClickListener = UndoPaymentClickListener(0, this)

    /**
     * Set on the second or third slot for approved or submitted advances when the user holds
     * can_approve.
     */
    val rejectClickListener: RejectClickListener = RejectClickListener(0, this)


    /**
     * Returns the current payment with RESULT_OK under "advancePaymentDetails", including any
     * changes from edits or refreshes, so the caller receives the latest copy. It then hides the
     * keyboard and closes. Both Back and the toolbar's up button use it.
     */
    fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("advancePaymentDetails", payment)
        setResult(Activity.RESULT_OK, resultIntent)
        hideKeyboard()
        finish()
    }

    /**
     * Asks the server for this advance as request type 140 with formatted values, at high
     * priority. The entity type and the "Type.All,Status.All" intent flag go along as parameters.
     * When offline it sends nothing and only shows a toast.
     */
    fun fetchPaymentDetails() {
        if (ExpenseUtil.isNetworkConnected(this)) {
            val fetchParams = HashMap<String, Any?>()
            fetchParams["entity"] = entityType
            fetchParams["Type.All,Status.All"] = intent.getBooleanExtra("Type.All,Status.All", false)
            // entityId!! throws if the intent carried no "entity_id".
            RequestSender.RequestDefaults.submitFetchWithDefaults(
                mAPIController,
                140,
                entityId!!,
                "&formatneeded=true",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, // Priority of request
                "",
                fetchParams,
                null,
                0,
                384
            )
        } else {
            Toast.makeText(this, requireResources().getString(R.string.need_internet_to_view_data), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears both spinners first on every response. For type 140 it acts only when the screen was
     * opened by an external action with the redirect flag set: it opens MainNavigationActivity and
     * finishes. Every other type goes to handleError with the response code, message and tag.
     */
    public override fun onResult(requestType: Int?, responseHolder: Any?, requestTag: String) {
        // The cast assumes the network layer always passes a ResponseHolder here.
        val responseData = responseHolder as ResponseHolder
        setProgressVisible(false)
        showLoading(false)
        if (requestType == 140) {
            if ((source == "external_action") && fromZohoOneRedirect) {
                val intent = Intent(this, MainNavigationActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            handleError(responseData.code, responseData.message, requestTag)
        }
    }

    /**
     * Collapses the sheet and restores the more-options button, hiding the overlay and the
     * expanded rows. Back calls this when the overlay is visible.
     */
    override fun collapseBottomSheet() {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        resetMoreOptions()
    }

    /**
     * Maps the chosen display name back to its status code and asks for confirmation. payment and
     * its status list must be non-null, because the loop asserts them. If several statuses share
     * the name, the last one wins; if none matches, both values stay empty strings. The confirm
     * listener receives the code and a map holding the payment, the entity type and both
     * sub-status values.
     */
    fun updateCustomStatus(currentStatus: String?) {
        var subStatus = ""
        var subStatusFormatted = ""
        for (status in payment?.getAdvance_statuses()!!) {
            if (status.display_name == currentStatus) {
                subStatus = status.status_code
                subStatusFormatted = status.display_name
            }
        }

        val changeStatusUrlParams = HashMap<String, Any?>()
        changeStatusUrlParams["advancePaymentDetails"] = payment
        changeStatusUrlParams["entity"] = entityType
        changeStatusUrlParams["sub_status"] = subStatus
        changeStatusUrlParams["sub_status_formatted"] = subStatusFormatted

        errorDialog = DialogHelper.showWarningWithoutTitle(this,
            requireResources().getString(R.string.change_to_custom_status, subStatusFormatted), requireResources().getString(R.string.confirm), requireResources().getString(R.string.zohoinvoice_android_common_cancel),
            CustomStatusConfirmListener(this, subStatus, changeStatusUrlParams, 0), null)
        errorDialog?.show()
    }

    /**
     * Shows the delete confirmation, titled with the advance payment label; confirming goes to
     * deleteConfirmListener.
     */
    fun advanceDeleteConfirmDialog() {
        errorDialog = DialogHelper.showDeleteDialog(this,
            requireResources().getString(R.string.zohoexpense_android_common_delete,
                requireResources().getString(R.string.ze_advance_payment)),
            requireResources().getString(R.string.zohoinvoice_android_common_delete_message), deleteConfirmListener)
        errorDialog?.show()
    }

    /**
     * Stores the attachment first so that, if storage permission has to be asked for,
     * onRequestPermissionsResult can retry with it. With permission and network, it sends request
     * type 9 with the document's type, id and name. The type 9 branch of onError then opens the
     * downloaded file.
     */
    fun downloadAttachment(attachmentDetails: AttachmentDetails) {
        pendingAttachment = attachmentDetails
        if (PermissionHelper.hasStoragePermission(this)) {
            if (ExpenseUtil.isNetworkConnected(this)) {
                // Cleared when the response arrives, since onResult and onError both call
                // setProgressVisible(false).
                setProgressVisible(true)
                RequestSender.RequestDefaults.downloadAttachmentWithDefaults(
                    mAPIController,
                    9,
                    "",
                    attachmentDetails.getFileType().toString(),  // fileType
                    attachmentDetails.getDocumentID().toString(),  // fileId
                    attachmentDetails.getDocumentName(),  // fileName
                    "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE,  // priority
                    null,
                    null,
                    null,
                    1920)
            } else {
                Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
            }
        } else {
            // No request is sent here; the retry waits for onRequestPermissionsResult.
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    /** The more-options button's toggle: showOptions opens the sheet's options, hideOptions closes them. */
    fun showOptions() = expandBottomSheet()

    fun hideOptions() = resetMoreOptions()

    /**
     * Undoes expandBottomSheet: the more icon and label return, the overlay and divider are
     * hidden, and the rows collapse with an animation. It does not touch the behaviour state;
     * collapseBottomSheet does that.
     */
    fun resetMoreOptions() {
        mBinding.detailsBottomsheet.moreOptionsIcon.setImageDrawable(requireResources().getDrawable(R.drawable.ic_more_three_dot_horizontal))
        mBinding.detailsBottomsheet.moreOptionsLabel.setText(requireResources().getString(R.string.ze_more_label))
        mBinding.bottomSheetScreenOverlay.setVisibility(View.GONE)
        ExpandCollapseAnimator.collapse(mBinding.detailsBottomsheet.expandedOptionsLayout)
        mBinding.detailsBottomsheet.moreOptionsDivider.setVisibility(View.GONE)
    }

    /** A custom field's file and an attachment, under the names the details fragment's listeners call. */
    fun handleItemClick(position: Int) = downloadCustomFieldFile(position)

    fun openAttachment(attachmentDetails: AttachmentDetails) = downloadAttachment(attachmentDetails)

    /**
     * Follows the same flow as downloadAttachment for a file held in a custom field. position
     * indexes the payment's custom fields; the field's value is sent as the file id and
     * value_formatted as the file name. Clearing pendingAttachment makes a later permission retry
     * pick this field rather than an older attachment. A null payment or field sends nothing.
     */
    fun downloadCustomFieldFile(position: Int) {
        pendingDownloadFieldIndex = position
        pendingAttachment = null
        if (PermissionHelper.hasStoragePermission(this)) {
            if (ExpenseUtil.isNetworkConnected(this)) {
                setProgressVisible(true)
                val field: CustomField? = payment?.getCustom_fields()?.get(position)
                if (field != null) {
                    RequestSender.RequestDefaults.downloadAttachmentWithDefaults(
                        mAPIController,
                        9,
                        "",
                        field.file_type.toString(),  // fileType
                        field.value.toString(),  // fileId
                        field.value_formatted.toString(),  // fileName
                        "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.IMMEDIATE,  // priority
                        null,
                        null,
                        null,
                        1920)
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
            }
        } else {
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    /**
     * Rebuilds the pager and the whole action sheet from payment, preferences and the employee
     * advance permissions. It first blanks the three action slots; each later rule either writes
     * its label into a slot or adds a row to optionsList, and raises totalButtons. A blank label
     * means a free slot, and at the end such a slot is hidden. It runs again after each refresh
     * and clears its old state first.
     */
    fun setupActionButtons() {
        // Two tabs: the details fragment gets the payment, source and entity (116 when unset), and
        // the history fragment gets the comments.
        val adapter = DetailsPagerAdapter(this.supportFragmentManager)
        var advanceEntity = entityType ?: 116
        var fragment: AdvancePaymentDetailsFragment?
        var args: Bundle?
        fragment = AdvancePaymentDetailsFragment()
        args = Bundle()
        args.putSerializable("advancePaymentDetails", payment)
        args.putString("src", source)
        args.putInt("entity", advanceEntity)
        fragment.setArguments(args)
        adapter.addFragment(fragment, getString(R.string.ze_details_label))

        val commentArg = payment?.getComments()
        val commentFragment = CommentHistoryFragment()
        args = Bundle()
        args.putSerializable("commentsList", commentArg)
        commentFragment.setArguments(args)
        adapter.addFragment(commentFragment, getString(R.string.ze_common_history))
        // Read before the new adapter replaces the old one, so a rebuild after a refresh keeps the
        // user on the same tab. On the first build it is 0.
        val currentTab: Int = if ((mBinding.viewpager.getAdapter() != null)) mBinding.viewpager.getCurrentItem() else 0

        mBinding.viewpager.setAdapter(adapter)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
        mBinding.viewpager.setCurrentItem(currentTab)

        // The blank labels set here mark free slots. The custom status and custom button steps
        // below, and the final visibility checks, all test for them.
        mBinding.detailsBottomsheet.optionsList.removeAllViews()
        mBinding.bottomSheetShadowView.setVisibility(View.VISIBLE)
        mBinding.detailsBottomsheet.firstActionText.setText("")
        mBinding.detailsBottomsheet.secondActionText.setText("")
        mBinding.detailsBottomsheet.thirdActionText.setText("")

        // Counts the slots and rows filled. It is compared with 2 for Undo payment and with 3 for
        // the more-options button.
        var totalButtons: Int = 0
        // First slot: Edit when editable, except for a void advance of entity type 116, which gets
        // nothing here; Delete when the advance is not editable.
        if (payment?.getCan_edit() == true) {
            if ((payment?.getStatus() == "void") && (entityType == 116)) {
            } else {
                mBinding.detailsBottomsheet.firstActionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                mBinding.detailsBottomsheet.firstActionText.setText(requireResources().getString(R.string.edit))
                mBinding.detailsBottomsheet.firstActionButton.setOnClickListener(editClickListener)
                totalButtons++
            }
        } else {
            mBinding.detailsBottomsheet.firstActionIcon.setImageResource(R.drawable.ic_delete_outline)
            mBinding.detailsBottomsheet.firstActionText.setText(requireResources().getString(R.string.zohoinvoice_android_common_delete))
            mBinding.detailsBottomsheet.firstActionButton.setOnClickListener(deleteClickListener)
            totalButtons++
        }

        // Approval actions need advance approval enabled and a non-empty permission map. Each
        // permission value read below is cast to Boolean, so the keys it reads must be present in
        // the map.
        if (preferences?.getBoolean("is_advance_approval_enabled", false) == true) {
            if ((AppDelegate.getInstance().employeeAdvancePermissions.size > 0)) {
                // Approver actions apply only to entity type 144 with status submitted or
                // rejected.
                if (entityType == 144) {
                    if ((payment?.getStatus() == "submitted") || (payment?.getStatus() == "rejected")) {
                        val approvalPaths = payment?.getApproval_path()?.size ?: 0
                        val isAdvanceCustomApprovalType: Boolean = preferences?.getString("advance_approval_type", "") == "custom"
                        // Only the payment's current approver (user_id equals approver_id), on a
                        // custom approval type and with approve or create-for-others rights, gets
                        // approve-and-forward or the add approver row.
                        if (preferences?.getString("user_id", "") == payment?.getApprover_id()) {
                            if (((AppDelegate.getInstance().employeeAdvancePermissions.get("can_approve") as Boolean) || (AppDelegate.getInstance().employeeAdvancePermissions.get("can_create_for_others") as Boolean)) && isAdvanceCustomApprovalType) {
                                if (payment?.getStatus() == "submitted") {
                                    if (preferences?.getBoolean("adhoc_approval", false) == true && preferences?.getBoolean("can_add_adhoc_approver", false) == true) {
                                        mBinding.detailsBottomsheet.optionsList.addView(this.createBottomSheetOption(requireResources().getString(R.string.ze_add_additional_approver), R.drawable.ic_add_approver, addApproverClickListener))
                                        totalButtons++
                                    }
                                }

                                // Finds the approver's pending step; if it is not the last,
                                // approve-and-forward takes the second slot. Example: three steps
                                // with the user pending at index 1 gives 1 + 1 = 2, which differs
                                // from 3, so the button is set and the loop stops. A pending step
                                // at index 2, the last one, sets nothing.
                                var s = 0
                                while (s < approvalPaths) {
                                    if ((payment?.getApproval_path()?.get(s)?.getStatus() == "submitted") && (payment?.getApproval_path()?.get(s)?.getUserId() == payment?.getApprover_id())) {
                                        if (s + 1 != approvalPaths) {
                                            mBinding.detailsBottomsheet.secondActionIcon.setImageResource(R.drawable.ic_approve_and_forward)
                                            mBinding.detailsBottomsheet.secondActionText.setText(requireResources().getString(R.string.approve))
                                            mBinding.detailsBottomsheet.secondActionButton.setOnClickListener(approveAndForwardClickListener)
                                            totalButtons++
                                            break
                                        }
                                    }
                                    s++
                                }

                            }
                        }
                        // isCurrentApprover is true if the user appears anywhere in the path;
                        // loopBreak is true if the last step is submitted. In the three-step
                        // example with the user at index 1, isCurrentApprover is true and
                        // loopBreak is false unless the last step is also submitted. The plain
                        // Approve below is then skipped, so approve-and-forward stays.
                        var isCurrentApprover = false
                        var loopBreak : Boolean = false
                        if (isAdvanceCustomApprovalType) {
                            val approvalPathList = payment?.getApproval_path()
                            if (approvalPathList != null) {
                                for ((index, value) in approvalPathList.withIndex()) {
                                    if (preferences?.getString("user_id", "") == value.getUserId()) {
                                        isCurrentApprover = true
                                    }
                                    if ((value.getStatus() == "submitted") && (index == (approvalPaths - 1))) {
                                        loopBreak = true
                                    }
                                }
                            }
                        }
                        // A member of a custom approval path gets no approve action until the last step is pending
                        if (isAdvanceCustomApprovalType && isCurrentApprover && !loopBreak) {
                        } else if (payment?.getStatus() == "rejected") {
                            // For a rejected advance, Approve goes in the second slot when the
                            // advance is editable, otherwise in the third.
                            if (payment?.getCan_edit() == true) {
                                mBinding.detailsBottomsheet.secondActionIcon.setImageResource(R.drawable.ic_approve_hands_up)
                                mBinding.detailsBottomsheet.secondActionText.setText(requireResources().getString(R.string.approve))
                                mBinding.detailsBottomsheet.secondActionButton.setOnClickListener(approveClickListener)
                            } else {
                                mBinding.detailsBottomsheet.thirdActionIcon.setImageResource(R.drawable.ic_approve_hands_up)
                                mBinding.detailsBottomsheet.thirdActionText.setText(requireResources().getString(R.string.approve))
                                mBinding.detailsBottomsheet.thirdActionButton.setOnClickListener(approveClickListener)
                            }
                            totalButtons++
                        } else if (payment?.getStatus() == "submitted") {
                            mBinding.detailsBottomsheet.secondActionIcon.setImageResource(R.drawable.ic_approve_hands_up)
                            mBinding.detailsBottomsheet.secondActionText.setText(requireResources().getString(R.string.approve))
                            mBinding.detailsBottomsheet.secondActionButton.setOnClickListener(approveClickListener)
                            totalButtons++
                        }
                    }
                }

                // Reject is offered to users with can_approve, for any entity type. Approved
                // advances get it in the second slot when editable, otherwise in the third.
                // Submitted advances always get the third slot, plus a Delete row when editable,
                // and the two are counted together as 2.
                if (AppDelegate.getInstance().employeeAdvancePermissions.get("can_approve") as Boolean) {
                    if (payment?.getStatus() == "approved") {
                        if (payment?.getCan_edit() == true) {
                            mBinding.detailsBottomsheet.secondActionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            mBinding.detailsBottomsheet.secondActionText.setText(requireResources().getString(R.string.reject))
                            mBinding.detailsBottomsheet.secondActionButton.setOnClickListener(rejectClickListener)
                        } else {
                            mBinding.detailsBottomsheet.thirdActionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            mBinding.detailsBottomsheet.thirdActionText.setText(requireResources().getString(R.string.reject))
                            mBinding.detailsBottomsheet.thirdActionButton.setOnClickListener(rejectClickListener)
                        }
                        totalButtons += 1
                    } else if (payment?.getStatus() == "submitted") {
                        mBinding.detailsBottomsheet.thirdActionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                        mBinding.detailsBottomsheet.thirdActionText.setText(requireResources().getString(R.string.reject))
                        mBinding.detailsBottomsheet.thirdActionButton.setOnClickListener(rejectClickListener)
                        if (payment?.getCan_edit() == true) {
                            mBinding.detailsBottomsheet.optionsList.addView(this.createBottomSheetOption(requireResources().getString(R.string.zohoinvoice_android_common_delete), R.drawable.ic_delete_outline, null))
                            totalButtons += 2
                        } else {
                            totalButtons++
                        }
                    }
                }
            }
        }

        // For any status except submitted, an editable advance gets Delete in the third slot.
        if (payment?.getStatus() != "submitted") {
            if (payment?.getCan_edit() == true) {
                mBinding.detailsBottomsheet.thirdActionIcon.setImageResource(R.drawable.ic_delete_outline)
                mBinding.detailsBottomsheet.thirdActionText.setText(requireResources().getString(R.string.zohoinvoice_android_common_delete))
                mBinding.detailsBottomsheet.thirdActionButton.setOnClickListener(deleteClickListener)
                totalButtons++
            }
        }

        // Custom statuses for entity 144 when approved or rejected. Every status under the current
        // parent status is offered, except the one already set as the sub status. The first goes
        // in the third slot if that slot is free, with its display name in the container tag. The
        // rest become rows tagged with the display name; updateCustomStatus takes such a name and
        // finds its code.
        if ((entityType == 144) && ((payment?.getStatus() == "approved") || (payment?.getStatus() == "rejected"))) {
            val statuses: ArrayList<CustomStatus>? = payment?.getAdvance_statuses()
            val statusSize = if (statuses != null) statuses.size else 0
            if (statusSize > 0) {
                for (status in payment?.getAdvance_statuses()!!) {
                    if ((payment?.getStatus() == status.parent_status)) {
                        if (!TextUtils.isEmpty(payment?.getSub_status()) && (payment?.getSub_status() == status.status_code)) {
                        } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.thirdActionText.text)) {
                            mBinding.detailsBottomsheet.thirdActionIcon.setImageResource(R.drawable.ic_change_custom_status_arrow)
                            mBinding.detailsBottomsheet.thirdActionText.setText(status.display_name)
                            mBinding.detailsBottomsheet.thirdActionContainer.setTag(status.display_name)
                            mBinding.detailsBottomsheet.thirdActionButton.setOnClickListener(customStatusClickListener)
                            totalButtons++
                        } else {
                            mBinding.detailsBottomsheet.optionsList.addView(this.createBottomSheetOption(status.display_name.toString(), R.drawable.ic_change_custom_status_arrow, null))
                            totalButtons++
                        }
                    }
                }
            }
        }

        // Void and pay actions for entity 144. With the paid status setting on, the void check
        // looks for status "paid"; otherwise it looks for "approved".
        if (entityType == 144 && AppDelegate.getInstance().employeeAdvancePermissions.size > 0) {
            var advanceStatus = false
            advanceStatus = if (preferences?.getBoolean("is_employee_advance_paid_status_enabled", false) == true) {
                payment?.getStatus() == "paid"
            } else {
                payment?.getStatus() == "approved"
            }
            if (((AppDelegate.getInstance().employeeAdvancePermissions.get("can_create_for_others") as Boolean) ||
                        (AppDelegate.getInstance().employeeAdvancePermissions.get("can_create_for_policy_members") as Boolean)) &&
                advanceStatus
            ) {
                // Void is offered only when the approval type is not "none" and the advance has
                // neither expense reports nor a report id.
                if (preferences?.getString("advance_approval_type", "") != "none" && payment?.getExpense_reports().isNullOrEmpty()) {
                    if (TextUtils.isEmpty(payment?.getReport_id())) {
                        mBinding.detailsBottomsheet.optionsList.addView(this.createBottomSheetOption(requireResources().getString(R.string.ze_advance_void_advance), R.drawable.ic_void_advance, null))
                        totalButtons++
                    }
                }
            }

            // Record payment for approved advances and Undo payment for paid ones, both only with
            // the paid status setting on and can_pay_employee_advance. Undo uses the second slot
            // only when exactly two actions are counted so far, for example Edit in the first slot
            // and Delete in the third; otherwise it becomes a row.
            if (preferences?.getString("advance_approval_type", "") != "none" && (AppDelegate.getInstance().employeeAdvancePermissions.get("can_pay_employee_advance") as Boolean)) {
                if (preferences?.getBoolean("is_employee_advance_paid_status_enabled", false) == true) {
                    if (payment?.getStatus() == "approved") {
                        mBinding.detailsBottomsheet.optionsList.addView(this.createBottomSheetOption(requireResources().getString(R.string.ze_advance_record_payment), R.drawable.ic_record_payment, null))
                        totalButtons++
                    } else if (payment?.getStatus() == "paid") {
                        if (totalButtons == 2) {
                            mBinding.detailsBottomsheet.secondActionIcon.setImageResource(R.drawable.ic_undo_payment)
                            mBinding.detailsBottomsheet.secondActionText.setText(requireResources().getString(R.string.ze_advance_undo_payment))
                            mBinding.detailsBottomsheet.secondActionButton.setOnClickListener(undoPaymentClickListener)
                        } else {
                            mBinding.detailsBottomsheet.optionsList.addView(this.createBottomSheetOption(requireResources().getString(R.string.ze_advance_undo_payment), R.drawable.ic_undo_payment, undoPaymentClickListener))
                        }
                        totalButtons++
                    }
                }
            }
        }

        // Custom buttons for this organisation's employee advances are read from the local
        // database with query type 10001.
        val customButtonSelArgs = arrayOf((applicationContext as AppDelegate).orgId, "employee_advance")
        val customButtonList = mDBAccessor.queryEntities(10001, null, "companyID=? AND entity_type=?", customButtonSelArgs, "")
        if ((customButtonList != null) && (customButtonList.size > 0)) {
            // Custom buttons fill the empty action slots first; the rest go to the options list
            for (item in customButtonList) {
                val button = item as CustomButton
                if (TextUtils.isEmpty(mBinding.detailsBottomsheet.secondActionText.text.toString().trim())) {
                    // Slots are filled in the order second, first, third, so the middle slot is
                    // used before the outer ones. The button id goes in the view's tag, and link
                    // buttons get linkClickListener and the link icon.
                    mBinding.detailsBottomsheet.secondActionIcon.setImageResource(if (button.actionType == "link") R.drawable.ic_custom_link else R.drawable.ic_custom_button)
                    mBinding.detailsBottomsheet.secondActionText.setText(button.name)
                    mBinding.detailsBottomsheet.secondActionButton.setTag(button.custombuttonId)
                    mBinding.detailsBottomsheet.secondActionButton.setOnClickListener(if (button.actionType == "link") linkClickListener else buttonClickListener)
                } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.firstActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.firstActionIcon.setImageResource(if (button.actionType == "link") R.drawable.ic_custom_link else R.drawable.ic_custom_button)
                    mBinding.detailsBottomsheet.firstActionText.setText(button.name)
                    mBinding.detailsBottomsheet.firstActionButton.setTag(button.custombuttonId)
                    mBinding.detailsBottomsheet.firstActionButton.setOnClickListener(if (button.actionType == "link") linkClickListener else buttonClickListener)
                } else if (TextUtils.isEmpty(mBinding.detailsBottomsheet.thirdActionText.text.toString().trim())) {
                    mBinding.detailsBottomsheet.thirdActionIcon.setImageResource(if (button.actionType == "link") R.drawable.ic_custom_link else R.drawable.ic_custom_button)
                    mBinding.detailsBottomsheet.thirdActionText.setText(button.name)
                    mBinding.detailsBottomsheet.thirdActionButton.setTag(button.custombuttonId)
                    mBinding.detailsBottomsheet.thirdActionButton.setOnClickListener(if (button.actionType == "link") linkClickListener else buttonClickListener)
                } else {
                    // Inflated here rather than through createBottomSheetOption, because the tag
                    // must be the button id, not the name.
                    val optionView = this.getLayoutInflater().inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
                    optionView.setTag(button.custombuttonId.toString())
                    if (button.actionType.toString() == "link") {
                        optionView.setOnClickListener(linkClickListener)
                    } else {
                        optionView.setOnClickListener(buttonClickListener)
                    }
                    (optionView.findViewById<RobotoLightTextView?>(R.id.menu_option) as RobotoLightTextView).setText(button.name.toString())
                    (optionView.findViewById<AppCompatImageView?>(R.id.menu_option_icon) as AppCompatImageView).setImageResource(if (button.actionType == "link") R.drawable.ic_custom_link else R.drawable.ic_custom_button)
                    mBinding.detailsBottomsheet.optionsList.addView(optionView)
                }
                totalButtons++
            }
        }

        // More than three counted actions cannot all fit in three slots, so the more-options
        // button and the drag listener are turned on. Otherwise the listener is set to null, which
        // removes one left from an earlier build.
        mBinding.detailsBottomsheet.moreOptionsButton.setVisibility(if (totalButtons > 3) View.VISIBLE else View.GONE)

        if (totalButtons > 3) {
            mBinding.detailsBottomsheet.bottomSheetLayout.setOnTouchListener(BottomSheetTouchListener(this, this))
        } else {
            mBinding.detailsBottomsheet.bottomSheetLayout.setOnTouchListener(null)
        }

        // A slot whose label is still blank after all the rules stays hidden.
        mBinding.detailsBottomsheet.firstActionContainer.setVisibility(if (TextUtils.isEmpty(mBinding.detailsBottomsheet.firstActionText.getText().toString())) View.GONE else View.VISIBLE)
        mBinding.detailsBottomsheet.secondActionContainer.setVisibility(if (TextUtils.isEmpty(mBinding.detailsBottomsheet.secondActionText.getText().toString())) View.GONE else View.VISIBLE)
        mBinding.detailsBottomsheet.thirdActionContainer.setVisibility(if (TextUtils.isEmpty(mBinding.detailsBottomsheet.thirdActionText.getText().toString())) View.GONE else View.VISIBLE)

        // Ends the loading state that onActivityResult or onError set before a refresh.
        showLoading(false)
    }

    /**
     * Swaps the spinner and the content: true shows only the progress bar and hides the tabs,
     * pager, sheet and approval flow; false does the reverse.
     */
    fun showLoading(show: Boolean) {
        mBinding.progressbar.setVisibility(if (show) View.VISIBLE else View.GONE)
        mBinding.tabLayout.setVisibility(if (show) View.GONE else View.VISIBLE)
        mBinding.viewpager.setVisibility(if (show) View.GONE else View.VISIBLE)
        mBinding.detailsBottomsheet.bottomSheetLayout.setVisibility(if (show) View.GONE else View.VISIBLE)
        mBinding.approvalFlowView.approvalFlowLayout.setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    /**
     * Fills the header card from payment: amount, status badge, date, paid-through account and,
     * for entity 144, ad hoc approver notes. An empty field leaves what the layout already shows,
     * except the amount, which is hidden.
     */
    fun bindPaymentDetails() {
        if (!TextUtils.isEmpty(payment?.getAmount_formatted())) {
            mBinding.advanceAmount.setText(payment?.getAmount_formatted())
        } else {
            mBinding.advanceAmount.setVisibility(View.GONE)
        }

        // With approval enabled, the badge shows the sub status for entity 144 when one is set,
        // otherwise the status. The colours follow the status in both cases.
        if (preferences?.getBoolean("is_advance_approval_enabled", false) == true) {
            if (entityType == 144 && !TextUtils.isEmpty(payment?.getSub_status())) {
                mBinding.advanceStatus.setVisibility(View.VISIBLE)
                mBinding.advanceStatus.setText(payment?.getSub_status_formatted())
            } else if (!TextUtils.isEmpty(payment?.getStatus_formatted())) {
                mBinding.advanceStatus.setVisibility(View.VISIBLE)
                mBinding.advanceStatus.setText(payment?.getStatus_formatted())
            }
            // The colours are used as fill at index 0, text at 1 and stroke at 2, with a 2 px
            // stroke. The badge's background must be a GradientDrawable for the cast to succeed.
            val statusColors = ExpenseUtil.getStatusColors(requireResources(), payment?.getStatus())
            val statusBg = mBinding.advanceStatus.getBackground() as GradientDrawable
            mBinding.advanceStatus.setTextColor(statusColors.get(1))
            statusBg.setStroke(2, statusColors.get(2))
            statusBg.setColor(statusColors.get(0))
        } else {
            // Without approval, the badge shows the advance status, and it is coloured only when
            // the formatted text exists.
            if (!TextUtils.isEmpty(payment?.getAdvance_status_formatted())) {
                mBinding.advanceStatus.setVisibility(View.VISIBLE)
                mBinding.advanceStatus.setText(payment?.getAdvance_status_formatted())
                val statusColors = ExpenseUtil.getStatusColors(requireResources(), payment?.getAdvance_status())
                val statusBg = mBinding.advanceStatus.getBackground() as GradientDrawable
                mBinding.advanceStatus.setTextColor(statusColors.get(1))
                statusBg.setStroke(2, statusColors.get(2))
                statusBg.setColor(statusColors.get(0))
            }
        }

        if (!TextUtils.isEmpty(payment?.getDate_formatted())) {
            mBinding.advanceDate.setText(payment?.getDate_formatted())
        }

        if (!TextUtils.isEmpty(payment?.getAccount_name())) {
            mBinding.advancePaidThrough.setText(payment?.getAccount_name())
        }

        if (!TextUtils.isEmpty(payment?.getAdhocApproverNotes()) && (entityType == 144)) {
            mBinding.approverNotes.root.setVisibility(View.VISIBLE)
            val approverNotes = mBinding.approverNotes.notesText

            // The note label string is joined directly to the notes, with no separator added here.
            approverNotes.setText(this.getString(R.string.ze_common_note) + (payment?.getAdhocApproverNotes() ?: ""))
        }
    }

    /**
     * Only OK results that carry data count. Code 2 returns an edited payment, which is bound at
     * once; codes 3 and 4 show the spinner and refetch from the server.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data.getSerializableExtra("advancePaymentDetails") != null) {
                payment = data.getSerializableExtra("advancePaymentDetails") as Payment
                bindPaymentDetails()
                setupActionButtons()
            } else if (requestCode == 3) {
                showLoading(true)
                fetchPaymentDetails()
            } else if (requestCode == 4) {
                showLoading(true)
                fetchPaymentDetails()
            }
        }
    }

    @Suppress("deprecation")
    override fun onBackPressed() {
        hideKeyboard()
        if (mBinding.approvalFlowView.approvalFlowDetails.getVisibility() == View.VISIBLE) {
            mBinding.approvalFlowView.approvalFlowDetails.setVisibility(View.GONE)
        } else if (mBinding.bottomSheetScreenOverlay.getVisibility() == View.VISIBLE) {
            // Collapse the bottom sheet if it's expanded
            collapseBottomSheet()
        } else {
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built by hand: each required view is looked up, and a missing view throws
        // with its resource name.
        val inflatedView: View = layoutInflater.inflate(R.layout.advance_payment_details, null, false)
        val advanceAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(inflatedView, R.id.advance_amount)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_amount))
        val advanceDate = ViewBindings.findChildViewById<RobotoRegularTextView>(inflatedView, R.id.advance_date)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_date))
        // These lookups only check that the views exist; their results are not kept.
        ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.advance_info)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_info))
        val advancePaidThrough = ViewBindings.findChildViewById<RobotoRegularTextView>(inflatedView, R.id.advance_paid_through)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_paid_through))
        ViewBindings.findChildViewById<RobotoLightTextView>(inflatedView, R.id.advance_recorded_for_label)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_recorded_for_label))
        val advanceStatus = ViewBindings.findChildViewById<RobotoSlabRegularTextView>(inflatedView, R.id.advance_status)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_status))
        ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.advance_status_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.advance_status_view))
        val inflatedApprovalFlowView = ViewBindings.findChildViewById<View>(inflatedView, R.id.approval_flow_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.approval_flow_view))
        val approvalFlowView: ApprovalFlowBinding = ApprovalFlowBinding.bind(inflatedApprovalFlowView)
        val inflatedApproverNotes = ViewBindings.findChildViewById<View>(inflatedView, R.id.approver_notes)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.approver_notes))
        val approverNotes: ApproverNotesBinding = ApproverNotesBinding.bind(inflatedApproverNotes)
        val bottomSheetScreenOverlay = ViewBindings.findChildViewById<View>(inflatedView, R.id.bottom_sheet_screen_overlay)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.bottom_sheet_screen_overlay))
        val bottomSheetShadowView = ViewBindings.findChildViewById<View>(inflatedView, R.id.bottom_sheet_shadow_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.bottom_sheet_shadow_view))
        val centreTitleToolbar = ViewBindings.findChildViewById<Toolbar>(inflatedView, R.id.centre_title_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.centre_title_toolbar))
        val detailsAppBarLayout = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.details_app_bar_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.details_app_bar_layout))
        val inflatedDetailsBottomsheet = ViewBindings.findChildViewById<View>(inflatedView, R.id.details_bottomsheet)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.details_bottomsheet))
        val detailsBottomsheet: MenuOptionsBinding = MenuOptionsBinding.bind(inflatedDetailsBottomsheet)
        val detailsCardView = ViewBindings.findChildViewById<CardView>(inflatedView, R.id.details_card_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.details_card_view))
        val inflatedDetailsProgressbar = ViewBindings.findChildViewById<View>(inflatedView, R.id.details_progressbar)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.details_progressbar))
        val detailsProgressbar: LoadingSpinnerBinding = LoadingSpinnerBinding.bind(inflatedDetailsProgressbar)
        val progressbar = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.progressbar)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.progressbar))
        // The root must be a RelativeLayout; it serves as both the binding's root and the content
        // view.
        val rootView = inflatedView as RelativeLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(inflatedView, R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.tab_layout))
        val toolbarTitle = ViewBindings.findChildViewById<RobotoMediumTextView>(inflatedView, R.id.toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.toolbar_title))
        val topBackground = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.top_background)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.top_background))
        val viewpager = ViewBindings.findChildViewById<ViewPager>(inflatedView, R.id.viewpager)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.viewpager))
        mBinding = AdvancePaymentDetailsBinding(rootView, advanceAmount, advanceDate, advancePaidThrough, advanceStatus, approvalFlowView, approverNotes, bottomSheetScreenOverlay, bottomSheetShadowView, centreTitleToolbar, detailsAppBarLayout, detailsBottomsheet, detailsCardView, detailsProgressbar, progressbar, tabLayout, toolbarTitle, topBackground, viewpager)
        setContentView(rootView)

        // The title is shown through toolbarTitle, so the action bar's own title is turned off.
        this.setSupportActionBar(mBinding.centreTitleToolbar)
        mBinding.toolbarTitle.setText(requireResources().getString(R.string.ze_advance_payment))
        this.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        this.getSupportActionBar()?.setDisplayShowTitleEnabled(false)

        mAPIController = ApiController(this.getApplicationContext(), this)
        mDBAccessor = ExpenseDatabaseHelper(this.getApplicationContext())
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = this.getSharedPreferences("ServicePrefs", 0)

        entityId = this.getIntent().getStringExtra("entity_id")
        source = this.getIntent().getStringExtra("src")
        entityType = this.getIntent().getIntExtra("entity", 116)
        fromZohoOneRedirect = this.getIntent().getBooleanExtra("isZohoOneRedirection", false)

        mBinding.bottomSheetScreenOverlay.setOnClickListener(overlayClickListener)
        mBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.detailsBottomsheet.bottomSheetLayout)
        mBinding.detailsBottomsheet.moreOptionsButton.setOnClickListener(MoreOptionsClickListener(0, this))
        mBinding.approvalFlowView.approvalFlowHeader.setOnClickListener(ApprovalFlowClickListener(0, this))

        // A payment saved by onSaveInstanceState takes priority over the database and skips the
        // network fetch.
        if (savedInstanceState != null && savedInstanceState.getSerializable("advancePaymentDetails") != null) {
            payment = savedInstanceState.getSerializable("advancePaymentDetails") as Payment
            statusUpdated = savedInstanceState.getBoolean("isStatusUpdated", false)
        }

        // With a restored payment, the header and actions are rebuilt at once and no request is
        // sent.
        if (payment != null) {
            bindPaymentDetails()
            setupActionButtons()
        } else {
            val entityType = this.entityType
            val paymentList: ArrayList<Payment>
            // Entity 144 reads table 144; anything else, including null, reads table 140. Both
            // queries are keyed by organisation id and entity id.
            paymentList = if ((entityType == null) || (entityType != 144)) {
                ExpenseDatabaseHelper.queryWithDefaults(mDBAccessor, 140, "companyID=? AND advance_payment_id=?",
                    arrayOf(BaseAppDelegate.getInstance().orgId, entityId.toString()), null, 18) as ArrayList<Payment>
            } else {
                ExpenseDatabaseHelper.queryWithDefaults(mDBAccessor, 144, "companyID=? AND advance_payment_id=?",
                    arrayOf(BaseAppDelegate.getInstance().orgId, entityId.toString()), null, 18) as ArrayList<Payment>
            }

            // A cached row fills the header at once, but the action sheet waits for the fetched
            // copy. With no cached row, only the progress bar shows, and the card and sheet stay
            // hidden until the response arrives.
            if (paymentList.size > 0) {
                payment = paymentList.get(0)
                bindPaymentDetails()
            } else {
                mBinding.progressbar.setVisibility(View.VISIBLE)
                mBinding.detailsAppBarLayout.setBackground(null)
                mBinding.detailsCardView.setVisibility(View.GONE)
                mBinding.detailsBottomsheet.bottomSheetLayout.setVisibility(View.GONE)
            }

            // Always sent when nothing was restored, so any cached copy is replaced by the
            // server's.
            fetchPaymentDetails()
        }

        // The theme colour tints the header, the selected tab text and indicator, the accent icon,
        // the toolbar icons and the spinner.
        val themeColor = ExpenseUtil.getThemeColor(this)

        mBinding.topBackground.setBackgroundColor(themeColor)
        mBinding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.black_semi_transparent), themeColor)
        mBinding.tabLayout.setSelectedTabIndicatorColor(themeColor)
        mBinding.detailsBottomsheet.accentIcon.setColorFilter(themeColor)

        ExpenseUtil.tintToolbarIcons(mBinding.centreTitleToolbar, themeColor)
        ExpenseUtil.setSpinnerTint(mBinding.detailsProgressbar.spinner, themeColor)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this.hideKeyboard()
        // Up finishes with the payment as the result; the call still passes through to super.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult() // Custom function to finish and return results
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A retry follows a grant only for request code 1, and it retries whichever download,
        // attachment or custom field file, asked for the permission last.
        if (requestCode == 1) {
            // Exactly one result must be present and granted. Otherwise a snackbar on the root
            // view reports the refusal and nothing is retried.
            if ((grantResults.size == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                val attachment = pendingAttachment
                if (attachment != null) {
                    downloadAttachment(attachment)
                } else {
                    downloadCustomFieldFile(pendingDownloadFieldIndex)
                }
            } else {
                Snackbar.make(findViewById<View>(R.id.root_view), this.getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT).show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Saves the payment and the status flag so that onCreate can rebuild without a fetch.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("advancePaymentDetails", payment)
        outState.putBoolean("isStatusUpdated", statusUpdated)
        super.onSaveInstanceState(outState)
    }

    /**
     * Dispatches on request type; the follow-up work for each action lives here. It first restores
     * the header background and card, which onCreate hides when there is no cached payment, and
     * clears both spinners.
     */
    public override fun onError(requestType: Int?, responseHolder: Any?) {
        val responseData = responseHolder as ResponseHolder
        mBinding.detailsAppBarLayout.setBackgroundResource(R.drawable.ic_details_background)
        mBinding.detailsCardView.setVisibility(View.VISIBLE)
        setProgressVisible(false)
        showLoading(false)
        // Type 140, the fetch: the response's payment becomes the one shown, the header and sheet
        // are rebuilt, and a list item is written to local storage through
        // InsertAdvanceItemCoroutine.
        if (requestType == 140) {
            payment = responseData.getPaymentDetails()
            bindPaymentDetails()
            setupActionButtons()

            val paymentArrayList = ArrayList<AdvancePaymentListItem>()
            // Missing values are stored as empty strings, and the report name comes from the first
            // expense report, if there is one.
            paymentArrayList.add(
                AdvancePaymentListItem(
                    payment?.getAdvance_payment_id() ?: "",
                    payment?.getCreated_time() ?: "",
                    payment?.getDate_formatted() ?: "",
                    payment?.getDate() ?: "",
                    payment?.getTrip_number() ?: "",
                    payment?.getReference_number() ?: "",
                    payment?.getAmount_formatted() ?: "",
                    payment?.getAmount() ?: "",
                    payment?.getStatus_formatted() ?: "",
                    payment?.getStatus() ?: "",
                    payment?.getAdvance_status_formatted() ?: "",
                    payment?.getAdvance_status() ?: "",
                    payment?.getExpense_reports()?.getOrNull(0)?.report_name ?: "",
                    payment?.getApprover_zuid() ?: "",
                    payment?.getApprover_name() ?: "",
                    payment?.getUser_zuid() ?: "",
                    payment?.getUser_name() ?: "")
            )

            CoroutineLauncher.launch(InsertAdvanceItemCoroutine(toHandleJavaFile, paymentArrayList))
        } else if (requestType == 141) {
            // Type 141, delete: the local item is removed, the caller gets entity_id with deleted
            // set to true, and the screen closes.
            CoroutineLauncher.launch(DeleteAdvanceItemCoroutine(toHandleJavaFile, entityId.toString()))
            Toast.makeText(this, responseData.getMessage(), Toast.LENGTH_SHORT).show()

            val deletedIntent = Intent()
            deletedIntent.putExtra("entity_id", entityId)
            deletedIntent.putExtra("deleted", true)
            setResult(Activity.RESULT_OK, deletedIntent)
            finish()
        } else if (((requestType == 147) || (requestType == 148)) ||
            (requestType == 202)
        ) {
            // Types 147, 148 and 202 mark a status change. They refetch the advance as type 140
            // with only the entity parameter, and the 140 branch then rebinds everything.
            statusUpdated = true
            val changeStatusUrlParams = HashMap<String, Any?>()
            changeStatusUrlParams["entity"] = entityType
            RequestSender.RequestDefaults.submitFetchWithDefaults(
                mAPIController,
                140,
                entityId!!, "&formatneeded=true", null, null, null, changeStatusUrlParams, null, 0, 440
            )

            // Set progress visible
            setProgressVisible(true)
        } else if (requestType == 264) {
            // Type 264: the message is shown, rows with this id are deleted from the three advance
            // content URIs, and the screen closes without setting a result.
            Toast.makeText(this, responseData.getMessage(), Toast.LENGTH_SHORT).show()

            val resolver = contentResolver
            resolver.delete(ContractUris.AdvancePaymentsContract.contentUri, "advance_payment_id=?", arrayOf<String?>(entityId))
            resolver.delete(ContractUris.AdvancePaymentsFilterContract.contentUri, "advance_payment_id=?", arrayOf<String?>(entityId))
            resolver.delete(ContractUris.AdvanceApprovalsContract.contentUri, "advance_payment_id=?", arrayOf<String?>(entityId))
            finish()
        } else if (requestType == 161) {
            // Type 161, custom status change: the new code and label come from the response's data
            // hash. They update the badge and the payment and set statusUpdated; the action sheet
            // is not rebuilt here.
            val dataHash = responseData.getDataHash()
            val subStatus = dataHash?.get("sub_status") as String?
            val formattedSubStatus = dataHash?.get("sub_status_formatted") as String?
            mBinding.advanceStatus.setText(formattedSubStatus)
            statusUpdated = true
            payment?.setSub_status(subStatus)
            payment?.setSub_status_formatted(formattedSubStatus)
            Toast.makeText(this, responseData.getMessage(), Toast.LENGTH_SHORT).show()
        } else if (requestType == 196) {
            // Type 196, custom button: a response with table data opens CustomTableActivity with
            // that data; otherwise the advance is refetched with the spinner shown.
            Toast.makeText(this, responseData.getMessage(), Toast.LENGTH_SHORT).show()
            if (responseData.getCustomButtonLink()?.getResponse()?.getReturn_message()?.getData() != null) {
                ZennonixTracker.trackEvent("from_advance", "custom_button_table")

                val table: ReturnMessage? = responseData.getCustomButtonLink()?.getResponse()?.getReturn_message()
                if (table != null) {
                    val intent = Intent(this, CustomTableActivity::class.java)
                    intent.putExtra("table_data", table)
                    this.startActivity(intent)
                }
            } else {
                ZennonixTracker.trackEvent("from_advance", "custom_button")

                showLoading(true)
                fetchPaymentDetails()
            }
        } else if (requestType == 197) {
            // Check if we can handle this link
            val canOpenLink: Boolean = (responseData.getCustomButtonLink()?.getResponse()
                ?.is_redirect() == true && !TextUtils.isEmpty(responseData.getCustomButtonLink()?.getResponse()?.getTarget_url()))

            // Type 197, custom link: the browser opens only when the response asks for a redirect
            // and gives a non-empty target URL. The tracked event records which case happened, and
            // otherwise the message is shown.
            val customLinkEventProperties = HashMap<String?, String?>()
            customLinkEventProperties.put("canOpenLink", canOpenLink.toString())

            ZennonixTracker.trackEventWithProperties("from_advance", "custom_link", customLinkEventProperties)

            if (canOpenLink) {
                val targetUrl = responseData.getCustomButtonLink()?.getResponse()?.getTarget_url()
                ExpenseUtil.openUrlInBrowser(this, targetUrl.toString())
            } else {
                // If we cannot open this link, show the response message
                Toast.makeText(this, responseData.getMessage(), Toast.LENGTH_SHORT).show()
            }
        } else if (requestType == 9) {
            // Type 9, download: the file fetched by downloadAttachment or downloadCustomFieldFile
            // is opened from the response's uri and path.
            FileUtils.openFile(responseData.getUri(), responseData.getPath(), this)
        }
    }

    /**
     * Shows the expanded option rows: the more-options button turns into Close, and the overlay
     * appears; while it is visible, Back collapses the sheet. The divider shows only when the
     * more-options button itself is visible. The behaviour state is not changed here.
     */
    override fun expandBottomSheet() {
        mBinding.detailsBottomsheet.moreOptionsIcon.setImageDrawable(requireResources().getDrawable(R.drawable.ic_zf_close))
        mBinding.detailsBottomsheet.moreOptionsLabel.setText(requireResources().getString(R.string.ze_common_close))
        mBinding.bottomSheetScreenOverlay.setVisibility(View.VISIBLE)
        mBinding.detailsBottomsheet.moreOptionsDivider.setVisibility(if (mBinding.detailsBottomsheet.moreOptionsButton.getVisibility() == View.VISIBLE) View.VISIBLE else View.GONE)
        ExpandCollapseAnimator.expand(mBinding.detailsBottomsheet.expandedOptionsLayout)
    }
}
