package activities.report

import android.text.TextUtils
import android.view.View
import camera.AttachmentActionListener
import com.zoho.expense.R
import common.AppDelegate
import app.binding.MainScreenBinding
import fields.ExpenseFieldHandler
import model.ExpenseReport.ExpenseReportDetails
import model.common.CustomStatus
import model.settings.users.User
import app.network2.NetworkCallback
import app.picker.BottomSheetTouchListener
import app.picker.SelectionBottomSheet
import util.TextViewHelper

/**
 * Report detail screen. It builds the bottom action bar from the report's status, the user's
 * approval, report and reimbursement permissions and the report's custom statuses and custom
 * buttons, and it also serves as the listener for the bottom sheet, attachments, fields and
 * selection.
 */
class ReportDetails : Hilt_ReportDetails(), NetworkCallback, BottomSheetTouchListener.TouchListenerCallback,
    AttachmentActionListener, ExpenseFieldHandler.ExpenseFieldListener, SelectionBottomSheet.SelectionListener {
    /**
     * Details of the report shown - status, total, approval path, etc.
     */
    var reportDetails: ExpenseReportDetails? = null

    /**
     * Current user, used for the approver checks.
     */
    var currentUser: User? = null
    /**
     * Copied from reportDetails at the start of updateActionButtons, so it is null until that runs
     * or when the report is null.
     */
    var status: String? = null
    /**
     * Only checked when entityType is not 47. When true, that branch adds no status actions, so
     * only custom buttons can fill the bar.
     */
    var shared = false

    lateinit var mBinding: MainScreenBinding

    /**
     * Starts at -1, so the 47 branch of updateActionButtons is taken only after a caller sets this
     * value.
     */
    var entityType = -1

    lateinit var customButtonListener: View.OnClickListener
    lateinit var customButtonClickListener: View.OnClickListener
    lateinit var linkClickListener: View.OnClickListener
    lateinit var attachmentStore: View.OnClickListener
    lateinit var deleteListener: View.OnClickListener
    lateinit var recallListener: View.OnClickListener
    lateinit var onSelectClick: View.OnClickListener
    lateinit var approvalListener: View.OnClickListener
    lateinit var rejectListener: View.OnClickListener
    lateinit var dialogActionListener: View.OnClickListener
    lateinit var onRefreshListener: View.OnClickListener
    lateinit var dialogActionClickListener: View.OnClickListener
    lateinit var transactionListener: View.OnClickListener
    lateinit var onSearchListener: View.OnClickListener
    lateinit var archiveListener: View.OnClickListener
    lateinit var onDownloadClick: View.OnClickListener
    lateinit var customStatusListener: View.OnClickListener
    lateinit var attachmentPickerLauncher: View.OnClickListener
    lateinit var fileChooserLauncher: View.OnClickListener
    lateinit var optionClickListener: View.OnClickListener

    /**
     * Fills the primary, left and right options and the overflow list from the report status
     * and the user's permissions.
     */
    fun updateActionButtons() {
        // All three slot texts are cleared before any branch runs. Later steps treat an empty slot
        // text as "slot free", so stale text from an earlier call would push options into the
        // overflow list.
        mBinding.tabContentBinding.menuOptionsHolderView.removeAllViews()
        mBinding.bottomDivider.visibility = View.VISIBLE
        // This counts every action placed, in the slots and in the overflow list. When it is above
        // 3, the "more" control and the bottom sheet touch listener are turned on at the end. Some
        // branches assign it outright rather than add to it.
        var menuItemCount = 0
        mBinding.tabContentBinding.menuOptionLeft.text = ""
        mBinding.tabContentBinding.primaryMenuOption.text = ""
        mBinding.tabContentBinding.menuOptionRight.text = ""
        status = reportDetails?.status
        val appDelegate = AppDelegate.getInstance()
        // In this branch, every approval permission is read with "as Boolean". A size above 0 only
        // rules out an empty map. A non-empty map missing one of the keys read here throws a cast
        // exception.
        if (entityType == 47) {
            // Archived reports always get the same three actions: Unarchive, View PDF and Print.
            // No status or permission logic applies, but custom statuses and custom buttons are
            // still added after this block.
            if (reportDetails != null && reportDetails!!.isIs_archived) {
                menuItemCount = 3
                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_unarchive)
                TextViewHelper.setText(this, R.string.un_archive, mBinding.tabContentBinding.primaryMenuOption)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(onDownloadClick)
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
            } else {
                // Approver path. It needs a non-empty approval permission map where "can_approve"
                // or "approve_others_report" is true. Otherwise the else below gives only View PDF
                // and Print.
                if (appDelegate.getApprovalPermissions().size > 0 && (appDelegate.getApprovalPermissions().get("can_approve") as Boolean || appDelegate.getApprovalPermissions()
                        .get("approve_others_report") as Boolean)
                ) {
                    if (status == "submitted" || status == "rejected") {
                        val isCustomApproval =
                            reportDetails?.customApproval == "custom"
                        // A missing approval path counts as size 0, so the loop below runs zero
                        // times.
                        val approvalPathSize = reportDetails?.approval_path?.size ?: 0
                        // The current user must be the report's approver and hold one of the two
                        // approval permissions. If both user_id and approver_id are null, they
                        // compare equal here.
                        val isApprover = currentUser?.user_id == reportDetails?.approver_id
                                && (appDelegate.getApprovalPermissions().get("can_approve") as Boolean
                                || appDelegate.getApprovalPermissions()
                            .get("approve_others_report") as Boolean)
                        // Set when the primary slot already holds "approve and forward". It then
                        // pushes Final Approval into the overflow list and blocks Forward from
                        // being added.
                        var isApprovalCompleted = false
                        if (isApprover) {
                            if (isCustomApproval) {
                                // Mode 0 is the private shared preference mode. Both flags default
                                // to false, so Add Additional Approver appears only when both are
                                // stored as true.
                                val prefs = getSharedPreferences("ServicePrefs", 0)
                                if (status == "submitted") {
                                    if (prefs.getBoolean(
                                            "adhoc_approval",
                                            false
                                        ) && prefs.getBoolean(
                                            "can_add_adhoc_approver",
                                            false
                                        )
                                    ) {
                                        ++menuItemCount
                                        mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                            createOptionItem(
                                                R.drawable.ic_add_approver,
                                                resources.getString(R.string.ze_add_additional_approver)
                                            )
                                        )
                                    }
                                }
                                // This looks for the approver's own entry that is still
                                // "submitted" and is not the last entry in the path. For a 3-entry
                                // path with the approver at index 1, the primary slot becomes
                                // "approve and forward". If the approver is at index 2 (the last),
                                // nothing is set here.
                                for (i in 0 until approvalPathSize) {
                                    if (reportDetails?.approval_path?.get(i)?.status == "submitted"
                                        && reportDetails?.approval_path?.get(i)?.userId == reportDetails?.approver_id
                                        && i + 1 != approvalPathSize
                                    ) {
                                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                            R.drawable.ic_approve_and_forward
                                        )
                                        TextViewHelper.setText(
                                            this, R.string.approve, mBinding.tabContentBinding.primaryMenuOption
                                        )
                                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                            onSelectClick
                                        )
                                        isApprovalCompleted = true
                                        ++menuItemCount
                                        // Only the first matching entry counts. Without the break,
                                        // the count would be added again for each later match.
                                        break
                                    }
                                }
                            } else {
                                // Limit-based flow. It applies only when the user approves to
                                // someone. An empty or null approvesToId leaves the primary slot
                                // for the plain approve step below.
                                if (!TextUtils.isEmpty(currentUser?.approvesToId)) {
                                    // Forwarding is needed when the total is above the user's
                                    // limit, or when the limit truncates to 0. For example, a
                                    // total of 500.0 with a limit of 300.0 forwards, and with a
                                    // limit of 600.0 it does not. A limit of 0.4 also forwards,
                                    // because toInt() gives 0. A null total or limit is read as
                                    // 0.0.
                                    if (reportDetails?.total ?: 0.0 > currentUser?.approvalAmountLimit
                                            ?: 0.0 || currentUser?.approvalAmountLimit?.toInt() == 0
                                    ) {
                                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                            R.drawable.ic_approve_and_forward
                                        )
                                        TextViewHelper.setText(
                                            this, R.string.approve, mBinding.tabContentBinding.primaryMenuOption
                                        )
                                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                            onSelectClick
                                        )
                                        ++menuItemCount
                                        isApprovalCompleted = true
                                    }
                                }
                            }
                        }
                        // The loop treats the user as final approver unless the last path entry is
                        // still "submitted". For a 3-entry path whose entry at index 2 is
                        // "submitted", finalApprover is false. This runs only for custom approval
                        // with a non-null path.
                        var finalApprover = false
                        var isInApprovalPath = false
                        if (isCustomApproval && reportDetails != null && reportDetails?.approval_path != null) {
                            finalApprover = true
                            for ((i, pathItem) in reportDetails!!.approval_path!!.withIndex()) {
                                // isInApprovalPath is set if the user appears anywhere in the
                                // path, whatever that entry's status.
                                if (currentUser?.user_id == pathItem.userId) isInApprovalPath = true
                                if (pathItem.status == "submitted" && i == approvalPathSize -
                                    1) finalApprover = false
                            }
                        }
                        // For custom approval, plain Approve is skipped only when the user is in
                        // the path and is also the final approver. Otherwise it needs
                        // "approve_others_report", or being the approver with "can_approve" and no
                        // approve-and-forward already set. Because of that last term, the
                        // isApprovalCompleted branch below is reached only through
                        // "approve_others_report".
                        if (!isCustomApproval || !isInApprovalPath || !finalApprover) if (appDelegate.getApprovalPermissions()["approve_others_report"] as Boolean || currentUser?.user_id == reportDetails?.approver_id && appDelegate.getApprovalPermissions()["can_approve"] as Boolean && !isApprovalCompleted) {
                            // The primary slot is already taken by approve-and-forward, so Final
                            // Approval goes into the overflow list instead.
                            if (isApprovalCompleted) {
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_approve_hands_up,
                                        resources.getString(R.string.final_approval)
                                    )
                                )
                            } else {
                                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                    R.drawable.ic_approve_hands_up
                                )
                                TextViewHelper.setText(
                                    this, R.string.approve, mBinding.tabContentBinding.primaryMenuOption
                                )
                                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                    approvalListener
                                )
                            }
                            ++menuItemCount
                        }
                        //Adding Reject
                        if (status == "submitted") {
                            mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.menuOptionLeft)
                            mBinding.tabContentBinding.leftOptionView.setOnClickListener(rejectListener)
                            menuItemCount++
                            if (isApprover && !isCustomApproval && !isApprovalCompleted) {
                                if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)) {
                                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_forward)
                                    TextViewHelper.setText(this, R.string.forward, mBinding.tabContentBinding.menuOptionRight)
                                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(
                                        dialogActionClickListener
                                    )
                                    menuItemCount++
                                } else {
                                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                        createOptionItem(
                                            R.drawable.ic_forward,
                                            resources.getString(R.string.forward)
                                        )
                                    )
                                    menuItemCount++
                                }
                            }
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_view_pdf,
                                    resources.getString(R.string.view_pdf)
                                )
                            )
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_print,
                                    resources.getString(R.string.print)
                                )
                            )
                            // This counts the two overflow entries, View PDF and Print, added just
                            // above.
                            menuItemCount += 2
                        } else if (status == "rejected") {
                            // The right slot has not been set in this path, so View PDF and Print
                            // take the side slots. The else branch keeps an existing right slot
                            // and moves Print into the overflow list.
                            if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)) {
                                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                                mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                                    attachmentPickerLauncher
                                )
                                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                            } else {
                                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                                mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                                    attachmentPickerLauncher
                                )
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_print,
                                        resources.getString(R.string.print)
                                    )
                                )
                            }
                            menuItemCount += 2
                            if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                    .get("can_archive") as Boolean
                            ) {
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_archive,
                                        resources.getString(R.string.archive)
                                    )
                                )
                                menuItemCount++
                            }
                        }
                    } else if (status == "approved") {
                        // For approved reports, users who may create reimbursements get Reject,
                        // Print and an overflow View PDF. Otherwise Reject moves to the primary
                        // slot. Either way, the block below may replace the primary slot.
                        if (appDelegate.getEmployeeReimbursementPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions()
                                .get("can_create") as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.menuOptionLeft)
                            mBinding.tabContentBinding.leftOptionView.setOnClickListener(rejectListener)
                            mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                            TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                            mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_view_pdf,
                                    resources.getString(R.string.view_pdf)
                                )
                            )
                        } else {
                            mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.primaryMenuOption)
                            mBinding.tabContentBinding.primaryOptionView.setOnClickListener(rejectListener)
                            mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                            TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                            mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                            mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                            TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                            mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                        }
                        // This overwrites the count instead of adding to it, so anything counted
                        // earlier in this call is dropped.
                        menuItemCount = 3
                    }
                } else {
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                    TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    menuItemCount = 2
                }
                // This runs after the approver block and overrides the primary slot for approved
                // reports. Record Reimbursement needs "can_create" and a sub_status other than
                // "cs_payrun". A null sub_status passes this check.
                if (status == "approved") {
                    if (appDelegate.getEmployeeReimbursementPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions()
                            .get(
                                "can_create"
                            ) as Boolean && reportDetails?.sub_status != "cs_payrun"
                    ) {
                        //Record Reimbursement
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_reimburse)
                        TextViewHelper.setText(
                            this, R.string.record_reimbursement, mBinding.tabContentBinding.primaryMenuOption
                        )
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(dialogActionListener)
                        ++menuItemCount
                        //Archive
                        if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                .get("can_archive") as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_archive,
                                    resources.getString(R.string.archive)
                                )
                            )
                            ++menuItemCount
                        }
                    } else if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getApprovalPermissions().size > 0 && !(appDelegate.getApprovalPermissions()
                            .get("can_approve") as Boolean) && !(appDelegate.getApprovalPermissions()
                            .get("approve_others_report") as Boolean) && appDelegate.getExpenseReportPermissions()
                            .get("can_archive") as Boolean
                    ) {
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                            R.drawable.ic_archive
                        )
                        TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                        menuItemCount++
                    }
                } else if (status == "reimbursed") {
                    // For reimbursed reports, Undo Reimbursement needs the reimbursement
                    // "can_delete" permission. Archive then goes into the overflow list. Without
                    // that permission, Archive takes the primary slot. In both cases View PDF and
                    // Print overwrite the side slots.
                    if (appDelegate.getEmployeeReimbursementPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions()
                            .get(
                                "can_delete"
                            ) as Boolean
                    ) {
                        //Undo Reimbursement
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_reimburse)
                        TextViewHelper.setText(
                            this, R.string.undo_reimbursement, mBinding.tabContentBinding.primaryMenuOption
                        )
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(onRefreshListener)
                        ++menuItemCount
                        //Archive
                        if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                .get("can_archive") as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_archive,
                                    resources.getString(R.string.archive)
                                )
                            )
                            ++menuItemCount
                        }
                    } else if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_archive") as Boolean
                    ) {//archive
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                            R.drawable.ic_archive
                        )
                        TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                        ++menuItemCount
                    }
                    //view and print option
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                    TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    menuItemCount += 2
                }
                // For rejected reports, users with neither approval permission get Archive in the
                // primary slot. This replaces anything set there earlier.
                if (status == "rejected" && appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getApprovalPermissions().size > 0 && !(appDelegate.getApprovalPermissions()
                        .get("can_approve") as Boolean) && !(appDelegate.getApprovalPermissions()
                        .get("approve_others_report") as Boolean) && appDelegate.getExpenseReportPermissions()
                        .get(
                            "can_archive"
                        ) as Boolean
                ) {
                    mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_archive)
                    TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                    mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                    menuItemCount++
                }
            }
            // Custom statuses apply only to these four statuses, and only when the status's
            // parent_status equals the report's current status. The first one fills the primary
            // slot if it is empty, and the rest go into the overflow list.
            if (status == "submitted" || status == "approved" || status == "rejected" || status == "reimbursed") {
                val statuses: List<CustomStatus> = reportDetails?.report_statuses ?: ArrayList()
                if (statuses.size > 0) {
                    for (customStatus in reportDetails?.report_statuses ?: ArrayList()) {
                        if (reportDetails?.status == customStatus.parent_status) {
                            //Skip the custom status the report already has
                            if (!TextUtils.isEmpty(reportDetails?.sub_status)
                                && reportDetails?.sub_status == customStatus.status_code
                            ) continue
                            if (TextUtils.isEmpty(mBinding.tabContentBinding.primaryMenuOption.text)) {
                                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                    R.drawable.ic_change_custom_status_arrow
                                )
                                mBinding.tabContentBinding.primaryMenuOption.text =
                                    customStatus.display_name
                                // The display name is stored as the tag so customStatusListener
                                // can tell which status was chosen.
                                mBinding.tabContentBinding.primaryOption.tag =
                                    customStatus.display_name
                                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                    customStatusListener
                                )
                                menuItemCount++
                            } else {
                                //Show Custom Status on Overflow options
                                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                    createOptionItem(
                                        R.drawable.ic_change_custom_status_arrow,
                                        customStatus.display_name.toString()
                                    )
                                )
                                menuItemCount++
                            }
                        }
                    }
                }
            }
        } else if (!this.shared) {
            // Non-shared reports in this branch get the same fixed three actions when archived.
            if (reportDetails != null && reportDetails!!.isIs_archived) {
                menuItemCount = 3
                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_unarchive)
                TextViewHelper.setText(this, R.string.un_archive, mBinding.tabContentBinding.primaryMenuOption)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(onDownloadClick)
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
            } else if (status == "draft" || status == "recalled" || status == "rejected") {
                //Edit
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                // Draft, recalled and rejected reports are editable: Edit goes in the left slot
                // and Submit or Resubmit in the primary slot.
                TextViewHelper.setText(this, R.string.edit, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                    attachmentStore
                )
                // Read with "as Boolean". A non-empty report permission map without "can_delete"
                // throws here.
                val isDelete = appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                    .get("can_delete") as Boolean
                // The right slot was cleared at the top and has not been set in this branch yet,
                // so here Delete takes the right slot.
                val hasTrash = !TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)
                if (isDelete) {
                    menuItemCount = 2
                    if (!hasTrash) {
                        mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                        TextViewHelper.setText(
                            this, R.string.zohoinvoice_android_common_delete, mBinding.tabContentBinding.menuOptionRight
                        )
                        mBinding.tabContentBinding.rightOptionView.setOnClickListener(onSearchListener)
                    } else mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_delete_outline,
                            resources.getString(R.string.zohoinvoice_android_common_delete)
                        )
                    )
                } else menuItemCount = 1
                //Primary Option is Submit or Resubmit
                var statusResId: Int = R.drawable.ic_submit
                // Only draft shows Submit. Recalled and rejected both show Resubmit.
                var statusString: String = ""
                if (status == "draft") {
                    statusResId = R.drawable.ic_submit
                    statusString = resources.getString(R.string.submit).toString()
                } else {
                    statusResId = R.drawable.ic_resubmit
                    statusString = resources.getString(R.string.resubmit).toString()
                }

                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(statusResId)
                mBinding.tabContentBinding.primaryMenuOption.setText(statusString)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(deleteListener)

                mBinding.tabContentBinding.menuOptionsHolderView.addView(
                    createOptionItem(
                        R.drawable.ic_view_pdf,
                        resources.getString(R.string.view_pdf)
                    )
                )
                // Print takes the right slot if Delete did not. Otherwise Print goes into the
                // overflow list. Share follows in the overflow list when "can_share" is granted.
                if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text)) {
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_share") as Boolean
                    ) {
                        mBinding.tabContentBinding.menuOptionsHolderView.addView(
                            createOptionItem(
                                R.drawable.ic_share,
                                resources.getString(R.string.share)
                            )
                        )
                        menuItemCount++
                    }
                } else {
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_print,
                            resources.getString(R.string.print)
                        )
                    )
                    if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_share") as Boolean
                    ) {
                        mBinding.tabContentBinding.menuOptionsHolderView.addView(
                            createOptionItem(
                                R.drawable.ic_share,
                                resources.getString(R.string.share)
                            )
                        )
                        menuItemCount++
                    }
                }
                if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                        .get("can_archive") as Boolean
                ) {
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_archive,
                            resources.getString(R.string.archive)
                        )
                    )
                    menuItemCount++
                }
                // This adds 3 for Submit, View PDF and Print, on top of Edit or Edit plus Delete
                // counted above. For example, with delete, share and archive allowed, the total is
                // 2 + 1 + 1 + 3 = 7.
                menuItemCount += 3
            } else if (status == "submitted") {
                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(R.drawable.ic_recall)
                TextViewHelper.setText(this, R.string.recall, mBinding.tabContentBinding.primaryMenuOption)
                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(recallListener)
                // This resets the count. Recall alone is not counted, so the slot additions below
                // set the total.
                menuItemCount = 0
                // The reject-capable set is users holding "report_reimburse", or any of the three
                // approval keys read here. Both the approval and the reimbursement maps must be
                // non-empty, and every key read must be present.
                if (appDelegate.getApprovalPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions().size > 0 && (appDelegate.getEmployeeReimbursementPermissions().get(
                        "report_reimburse"
                    ) as Boolean || appDelegate.getApprovalPermissions().get(
                        "can_view_others_report"
                    ) as Boolean || appDelegate.getApprovalPermissions().get(
                        "can_edit_others_expense"
                    ) as Boolean || appDelegate.getApprovalPermissions().get(
                        "can_approve"
                    ) as Boolean)
                ) {
                    //Show Reject Included Option
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                    TextViewHelper.setText(this, R.string.reject, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(rejectListener)
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_view_pdf,
                            resources.getString(R.string.view_pdf)
                        )
                    )
                    menuItemCount += 3
                } else {
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                    TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                    menuItemCount += 2
                }
                // With "can_share", Share takes the right slot and Print goes into the overflow
                // list. Without it, Print takes the right slot.
                if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                        .get("can_share") as Boolean
                ) {
                    //Share
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_share)
                    TextViewHelper.setText(this, R.string.share, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(transactionListener)
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createOptionItem(
                            R.drawable.ic_print,
                            resources.getString(R.string.print)
                        )
                    )
                    menuItemCount += 2
                } else {
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                    TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                    menuItemCount += 1
                }
            } else {
                //view and print option
                mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(R.drawable.ic_view_pdf)
                TextViewHelper.setText(this, R.string.view_pdf, mBinding.tabContentBinding.menuOptionLeft)
                mBinding.tabContentBinding.leftOptionView.setOnClickListener(attachmentPickerLauncher)
                mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(R.drawable.ic_print)
                TextViewHelper.setText(this, R.string.print, mBinding.tabContentBinding.menuOptionRight)
                mBinding.tabContentBinding.rightOptionView.setOnClickListener(fileChooserLauncher)
                menuItemCount = 2
                // Approved and reimbursed reports share the reject-capable permission set used for
                // submitted reports. Users outside that set get Archive as the primary action
                // only.
                if (status == "approved" || status == "reimbursed") {
                    if (appDelegate.getApprovalPermissions().size > 0 && appDelegate.getEmployeeReimbursementPermissions().size > 0 && (appDelegate.getEmployeeReimbursementPermissions()
                            .get(
                                "report_reimburse"
                            ) as Boolean || appDelegate.getApprovalPermissions().get(
                            "can_view_others_report"
                        ) as Boolean || appDelegate.getApprovalPermissions().get("can_edit_others_expense") as Boolean || appDelegate.getApprovalPermissions()
                            .get(
                                "can_approve"
                            ) as Boolean)
                    ) {
                        if (status == "approved") {
                            // When sub_status is "cs_payrun", no Record Reimbursement is set, so
                            // the primary slot stays empty and the count stays 2 until a custom
                            // button fills it.
                            if (reportDetails?.sub_status != "cs_payrun") {
                                mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                    R.drawable.ic_reimburse
                                )
                                TextViewHelper.setText(
                                    this,
                                    R.string.record_reimbursement,
                                    mBinding.tabContentBinding.primaryMenuOption
                                )
                                mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                    dialogActionListener
                                )
                                // This is set outright. It counts Record Reimbursement with View
                                // PDF and Print, not added to any earlier value.
                                menuItemCount = 3
                            }
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_rejected_hands_down,
                                    resources.getString(R.string.reject)
                                )
                            )
                            menuItemCount++
                        } else if (status == "reimbursed") {
                            mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                                R.drawable.ic_reimburse
                            )
                            TextViewHelper.setText(
                                this, R.string.undo_reimbursement, mBinding.tabContentBinding.primaryMenuOption
                            )
                            mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                                onRefreshListener
                            )
                            menuItemCount = 3
                        }
                        if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                                .get(
                                    "can_archive"
                                ) as Boolean
                        ) {
                            mBinding.tabContentBinding.menuOptionsHolderView.addView(
                                createOptionItem(
                                    R.drawable.ic_archive,
                                    resources.getString(R.string.archive)
                                )
                            )
                            menuItemCount++
                        }
                    } else if (appDelegate.getExpenseReportPermissions().size > 0 && appDelegate.getExpenseReportPermissions()
                            .get("can_archive") as Boolean
                    ) {
                        mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(
                            R.drawable.ic_archive
                        )
                        TextViewHelper.setText(this, R.string.archive, mBinding.tabContentBinding.primaryMenuOption)
                        mBinding.tabContentBinding.primaryOptionView.setOnClickListener(archiveListener)
                        menuItemCount = 3
                    }
                }
            }
        }
        // Custom buttons fill the first free slot in order: primary, then left, then right. After
        // that they go into the overflow list. The text is trimmed, so a slot holding only spaces
        // counts as free.
        val customButtons = getCustomButtons()
        if (customButtons != null && customButtons.size > 0) {
            for (customButton in customButtons) {
                if (TextUtils.isEmpty(mBinding.tabContentBinding.primaryMenuOption.text.toString()
                        .trim())
                ) {
                    mBinding.tabContentBinding.primaryMenuOptionIcon.setImageResource(if (customButton.actionType
                        == "link"
                    ) R.drawable.ic_custom_link else R.drawable.ic_custom_button
                    )
                    mBinding.tabContentBinding.primaryMenuOption.text = customButton.name
                    // The button id goes on the slot view so the shared click listeners can tell
                    // which button was tapped.
                    mBinding.tabContentBinding.primaryOptionView.setTag(customButton.custombuttonId)
                    mBinding.tabContentBinding.primaryOptionView.setOnClickListener(
                        if (customButton.actionType
                            == "link"
                        ) linkClickListener else customButtonListener
                    )
                } else if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionLeft.text.toString()
                        .trim())
                ) {
                    mBinding.tabContentBinding.menuOptionLeftIcon.setImageResource(if (customButton.actionType
                        == "link"
                    ) R.drawable.ic_custom_link else R.drawable.ic_custom_button
                    )
                    mBinding.tabContentBinding.menuOptionLeft.text = customButton.name
                    mBinding.tabContentBinding.leftOptionView.setTag(customButton.custombuttonId)
                    mBinding.tabContentBinding.leftOptionView.setOnClickListener(
                        if (customButton.actionType
                            == "link"
                        ) linkClickListener else customButtonListener
                    )
                } else if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text.toString()
                        .trim())
                ) {
                    mBinding.tabContentBinding.menuOptionRightIcon.setImageResource(if (customButton.actionType
                        == "link"
                    ) R.drawable.ic_custom_link else R.drawable.ic_custom_button
                    )
                    mBinding.tabContentBinding.menuOptionRight.text = customButton.name
                    mBinding.tabContentBinding.rightOptionView.setTag(customButton.custombuttonId)
                    mBinding.tabContentBinding.rightOptionView.setOnClickListener(if (customButton.actionType == "link") linkClickListener else customButtonListener)
                } else {
                    // Overflow items have no slot view to tag, so the id and action type are
                    // passed in with the item.
                    mBinding.tabContentBinding.menuOptionsHolderView.addView(
                        createLinkOptionItem(
                            if (customButton.actionType
                                == "link"
                            ) R.drawable.ic_custom_link else R.drawable.ic_custom_button, customButton.name.toString()
                            , customButton.custombuttonId.toString()
                            , customButton.actionType.toString()
                        )
                    )
                }
                ++menuItemCount
            }
        }
        // More than three actions do not fit in the three slots. The "more" control and the
        // swipe-up sheet appear only then.
        mBinding.tabContentBinding.moreOption.visibility =
            if (menuItemCount > 3) View.VISIBLE else View.GONE
        if (menuItemCount > 3) {
            mBinding.tabContentBinding.rootContainer.setOnTouchListener(
                BottomSheetTouchListener(
                    this, this
                )
            )
        } else {
            // The touch listener is cleared so a bar with three or fewer actions does not open an
            // empty sheet.
            mBinding.tabContentBinding.rootContainer.setOnTouchListener(null)
        }
        // Each slot is shown only when it has text. An unused slot set to empty text at the top
        // stays hidden.
        mBinding.tabContentBinding.leftOption.visibility =
            if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionLeft.text.toString())) View.GONE else View.VISIBLE
        mBinding.tabContentBinding.primaryOption.visibility =
            if (TextUtils.isEmpty(mBinding.tabContentBinding.primaryMenuOption.text.toString())) View.GONE else View.VISIBLE
        mBinding.tabContentBinding.rightOption.visibility =
            if (TextUtils.isEmpty(mBinding.tabContentBinding.menuOptionRight.text.toString())) View.GONE else View.VISIBLE
    }
}
