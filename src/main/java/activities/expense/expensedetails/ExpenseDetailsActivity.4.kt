package activities.expense.expensedetails

import activities.base.RootActivity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.autocomplete.CommentsFragment
import app.binding.ExpenseMainTabsBinding
import app.camera3.AttachmentActionListener
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ExpenseDetailsView
import app.picker.BottomSheetTouchListener
import app.util.setTextResource
import com.zoho.expense.R

/**
 * Handles bottom-sheet attachment actions, comment updates and camera attachment callbacks, and
 * shows expense details through the presenter.
 */
class ExpenseDetailsActivity : RootActivity(), ExpenseDetailsView,
        BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener, AttachmentActionListener {
    lateinit var mPstr: ExpenseDetailsPresenter
    lateinit var mBinding: ExpenseMainTabsBinding
    val editClickListener = View.OnClickListener { view ->
        handleTabLoad(Constants.EDIT_EXPENSE_TAB)
        view.hideKeyboard()
    }

    val removeClickListener = View.OnClickListener { removeExpenseFromReport() }

    val retryClickListener = View.OnClickListener {
        mBinding.scrollView.smooth(ZCALLBACK_BOTTOM)
        // The tag records which call is in progress, so the form-field result can be routed to the
        // retry flow.
        mBinding.navigationSection.root.tag = ZMETHOD_RETRY_EXPENSE
        getExpenseFormFields()
    }

    val rejectClickListener = View.OnClickListener {
        val intent = Intent(applicationContext, ExpenseApprovalActionActivity::class.java)
        HybridHelper.setIntentAction(applicationContext, intent, arrayOf(ACTION_REJECT, ACTION_BULK_REJECT, ACTION_APPROVE, ACTION_BULK_APPROVE,
                EXPENSE_DETAILS_PAGE))
        var mReport: ExpenseReport? = null
        // With multiple currencies enabled, the report carries the exchange rates as well.
        mReport = if (isMultiCurrenciesEnabled()) {
            ExpenseReport(mPstr.reportMaster, mPstr.exchangeRateList)
        } else {
            ExpenseReport(mPstr.reportMaster)
        }
        // The copy is serialized into the intent, so the approval screen receives a snapshot and
        // not the presenter's live report.
        intent.putExtra(EXPENSE_REPORT_LIST_INITIAL_REPORT_KEY, CommonUtils.serialize(mReport.copy()))
        startActivity(intent)
    }

    val commentClickListener = View.OnClickListener {
        // Showing a dialog fragment on a finishing, destroyed or backgrounded activity can throw
        // once state is saved, so the click is ignored then.
        if (!isFinishing && !isDestroyed && !isInBackground) {
            mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            // With multiple currencies, the report's own currency details are passed. Otherwise
            // the default currency details are used.
            val finalizeFragment = if (isMultiCurrenciesEnabled()) {
                CommentsFragment.newInstance(mPstr.expenseReportId, mPstr.reportCurrencyDetails, true)
            } else {
                CommentsFragment.newInstance(mPstr.expenseReportId, getCurrencyDetails(), true)
            }

            finalizeFragment.show(supportFragmentManager, CommentsFragment.FRAGMENT_TAG)
            finalizeFragment.setOnUpdatedListener(this)
        }
    }
    val mileageClickListener = View.OnClickListener {
        // Both expenseDetails and mileageEntityId must be non-null here, or the click throws. A
        // non-empty mileage entity triggers an unmerge.
        if (mPstr.expenseDetails!!.mileageEntityId!!.isNotEmpty()) {
            mPstr.handleUnMergeEvent()
        } else if (mPstr.fromPage.isNotEmpty() && mPstr.isTripImportType() && !mPstr.isTripAttachedWithReport()) {
            // Trip ids are fetched on the first click. Linking happens only once they are present.
            if (mPstr.tripIds.isEmpty()) {
                mPstr.getTripIds()
            } else handleLinkTripEvent()
        }
    }

    /**
     * Fills the bottom action bar (left, primary and right slots plus the overflow menu) for the
     * current expense, depending on the page it was opened from and on the expense's state.
     */
    fun updateActionButtons() {
        val holder = mBinding.navigationSection
        holder.menuOptionsHolderView.removeAllViews()
        mBinding.bottomDivider.visibility = View.VISIBLE
        // Empty text marks a slot as free. The later checks that pick primary, right or overflow
        // depend on it, and the final visibility is taken from it, so clear the text before
        // anything is placed.
        holder.menuOptionLeft.text = ""
        holder.primaryMenuOption.text = ""
        holder.menuOptionRight.text = ""
        if (mPstr.fromPage == "card_transaction") {
            if (mPstr.canEditExpense()) {
                holder.primaryOption.visibility = View.VISIBLE
                holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                setTextResource(R.string.edit, holder.primaryMenuOption)
                holder.primaryOptionView.setOnClickListener(editClickListener)
                // Only categorized or manually added card expenses can be deleted. Any other
                // report id gets unmatch instead.
                if (mPstr.expenseReportId == "categorized" || mPstr.expenseReportId == "manually_added") {
                    holder.rightOption.visibility = View.VISIBLE
                    holder.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                    setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionRight)
                    holder.rightOptionView.setOnClickListener { onDeleteClicked() }
                } else {
                    holder.rightOption.visibility = View.VISIBLE
                    holder.menuOptionRightIcon.setImageResource(R.drawable.ic_close_warning)
                    setTextResource(R.string.ze_unmatch, holder.menuOptionRight)
                    holder.rightOptionView.setOnClickListener(mileageClickListener)
                }
            }
        } else {
            var viewCount = 0
            if (mPstr.fromPage == "from_page_expense_report" || mPstr.fromPage == "from_page_expense_report_approvals") {
                if (mPstr.fromPage == "from_page_expense_report_approvals") {
                    // Reject is offered only when the launch intent carries a count above 1. A
                    // missing extra defaults to 0, which hides it.
                    if (mPstr.launchIntent.getIntExtra("count", 0) > 1) {
                        if (mPstr.expenseDetails?.reportStatus == "submitted" || mPstr.expenseDetails?.reportStatus == "approved") {
                            holder.rightOption.visibility = View.VISIBLE
                            holder.menuOptionRightIcon.setImageResource(R.drawable.ic_rejected_hands_down)
                            setTextResource(R.string.reject, holder.menuOptionRight)
                            holder.rightOptionView.setOnClickListener(rejectClickListener)
                            // Assigned rather than incremented because viewCount starts at 0 and
                            // reject is the first action placed on this path.
                            viewCount = 1
                        }
                    }
                } else if (mPstr.expenseDetails?.reportStatus == "draft" || mPstr.expenseDetails?.reportStatus == "recalled" || mPstr.expenseDetails?.reportStatus == "rejected") {
                    // Remove is offered only when the launching intent does not mark the report as
                    // shared. The extra defaults to false.
                    if (!mPstr.launchIntent.getBooleanExtra("shared", false)) {
                        holder.rightOption.visibility = View.VISIBLE
                        holder.menuOptionRightIcon.setImageResource(R.drawable.ic_remove_expense)
                        setTextResource(R.string.ze_android_remove, holder.menuOptionRight)
                        holder.rightOptionView.setOnClickListener(removeClickListener)
                        viewCount = 1
                    }
                }
                if (mPstr.canEditExpense()) {
                    holder.leftOption.visibility = View.VISIBLE
                    holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    setTextResource(R.string.edit, holder.menuOptionLeft)
                    holder.leftOptionView.setOnClickListener(editClickListener)
                    viewCount++
                }
                holder.primaryOption.visibility = View.VISIBLE
                holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_comments)
                setTextResource(R.string.trips_comment, holder.primaryMenuOption)
                holder.primaryOptionView.setOnClickListener(commentClickListener)
                viewCount++
            } else if (mPstr.expenseDetails?.receiptOnly == true) {
                // Uses Kotlin's nullable equals, so a null receiptStatus compares false and falls
                // through to the sync failure check.
                viewCount = if (mPstr.expenseDetails?.receiptStatus.equals("plan_limit_exceeded", false)) {
                    holder.primaryOption.visibility = View.VISIBLE
                    holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_retry)
                    // The retry label is flattened to a single line so it fits the one-line action
                    // slot.
                    holder.primaryMenuOption.text = appResources.getString(R.string.ze_retry_autoscan_label).replace("\n", " ")
                    holder.primaryOptionView.setOnClickListener(retryClickListener)
                    1
                } else if (TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) {
                    0
                } else {
                    holder.primaryOption.visibility = View.VISIBLE
                    holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_retry)
                    holder.primaryMenuOption.text = appResources.getString(R.string.ze_retry_autoscan_label).replace("\n", " ")
                    holder.primaryOptionView.setOnClickListener { onRetryAutoScanClicked() }
                    1
                }
                holder.leftOption.visibility = View.VISIBLE
                holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                setTextResource(R.string.edit, holder.menuOptionLeft)
                holder.leftOptionView.setOnClickListener(editClickListener)

                holder.rightOption.visibility = View.VISIBLE
                holder.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionRight)
                holder.rightOptionView.setOnClickListener { onDeleteClicked() }

                viewCount += 2
                // The snackbar is shown only when a failure reason exists. Edit and delete are
                // added whatever the reason.
                if (!TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) showErrorSnackbar()
            } else {
                // Duplicate-expense views and expenses without an expenseId skip the synced
                // options. At most edit is offered for them, below.
                if (!TextUtils.isEmpty(mPstr.expenseDetails?.expenseId) && mPstr.fromPage != "from_page_duplicate_expense") {
                    viewCount = if (mPstr.expenseDetails?.isMerged == true && !TextUtils.isEmpty(mPstr.expenseDetails?.mergedExpenseId)) {
                        holder.primaryOption.visibility = View.VISIBLE
                        holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_unmerge)
                        setTextResource(R.string.unmerge, holder.primaryMenuOption)
                        holder.primaryOptionView.setOnClickListener(mileageClickListener)
                        if (mPstr.canEditExpense()) {
                            holder.rightOption.visibility = View.VISIBLE
                            holder.menuOptionRightIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                            setTextResource(R.string.edit, holder.menuOptionRight)
                            holder.rightOptionView.setOnClickListener(editClickListener)
                            2
                        } else {
                            1
                        }
                    } else if (mPstr.canEditExpense()) {
                        holder.primaryOption.visibility = View.VISIBLE
                        holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                        setTextResource(R.string.edit, holder.primaryMenuOption)
                        holder.primaryOptionView.setOnClickListener(editClickListener)
                        1
                    } else {
                        0
                    }
                    // Synced expenses can be moved to another report, cloned and split
                    if (!TextUtils.isEmpty(mPstr.expenseDetails?.expenseId) && TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId)) {
                        // toString turns a null status into "null", which matches no case and adds
                        // nothing.
                        when (mPstr.expenseDetails?.status.toString()) {
                            "expired", "rejected", "unsubmitted", "unreported" -> {
                                if (!TextUtils.isEmpty(mPstr.expenseDetails?.reportId)) {
                                    // show change report option
                                    if (TextUtils.isEmpty(holder.primaryMenuOption.text)) {
                                        holder.primaryOption.visibility = View.VISIBLE
                                        holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_change_report_menu)
                                        setTextResource(R.string.change_report, holder.primaryMenuOption)
                                        holder.primaryOptionView.setOnClickListener { onChangeReportClicked() }
                                        viewCount++
                                    } else if (TextUtils.isEmpty(holder.menuOptionRight.text)) {
                                        holder.rightOption.visibility = View.VISIBLE
                                        holder.menuOptionRightIcon.setImageResource(R.drawable.ic_change_report_menu)
                                        setTextResource(R.string.change_report, holder.menuOptionRight)
                                        holder.rightOptionView.setOnClickListener { onChangeReportClicked() }
                                        viewCount++
                                    } else if (viewCount >= 2) {
                                        holder.menuOptionsHolderView.addView(
                                                createMenuRow(R.drawable.ic_change_report_menu, appResources.getString(R.string.change_report)))
                                        viewCount++
                                    }
                                }
                            }
                        }
                        when {
                            TextUtils.isEmpty(holder.primaryMenuOption.text) -> {
                                holder.primaryOption.visibility = View.VISIBLE
                                holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_clone)
                                setTextResource(R.string.zohoinvoice_android_common_clone, holder.primaryMenuOption)
                                holder.primaryOptionView.setOnClickListener { onCloneClicked() }
                                viewCount++

                                if (shouldShowSplit()) {
                                    holder.rightOption.visibility = View.VISIBLE
                                    holder.menuOptionRightIcon.setImageResource(R.drawable.ic_split)
                                    setTextResource(R.string.ze_common_split, holder.menuOptionRight)
                                    holder.rightOptionView.setOnClickListener { onSplitClicked() }
                                    viewCount++
                                }
                            }
                            TextUtils.isEmpty(holder.menuOptionRight.text) -> {
                                holder.rightOption.visibility = View.VISIBLE
                                holder.menuOptionRightIcon.setImageResource(R.drawable.ic_clone)
                                setTextResource(R.string.zohoinvoice_android_common_clone, holder.menuOptionRight)
                                holder.rightOptionView.setOnClickListener { onCloneClicked() }
                                viewCount++

                                if (shouldShowSplit()) {
                                    holder.menuOptionsHolderView.addView(
                                            createMenuRow(R.drawable.ic_split, appResources.getString(R.string.ze_common_split)))
                                    viewCount++
                                }
                            }
                            // Both visible slots are taken here, so clone, and split if allowed,
                            // become overflow rows. With fewer than two counted actions, neither
                            // is added.
                            viewCount >= 2 -> {
                                holder.menuOptionsHolderView.addView(
                                        createMenuRow(R.drawable.ic_clone, appResources.getString(R.string.zohoinvoice_android_common_clone)))
                                viewCount++

                                if (shouldShowSplit()) {
                                    holder.menuOptionsHolderView.addView(
                                            createMenuRow(R.drawable.ic_split, appResources.getString(R.string.ze_common_split)))
                                    viewCount++
                                }
                            }
                        }
                    }
                } else if (mPstr.canEditExpense()) {
                    holder.primaryOption.visibility = View.VISIBLE
                    holder.primaryMenuOptionIcon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    setTextResource(R.string.edit, holder.primaryMenuOption)
                    holder.primaryOptionView.setOnClickListener(editClickListener)
                    viewCount = 1
                }

                if (mPstr.fromPage != "from_page_duplicate_expense") {
                    // Retry appears only for a local copy whose sync failed. Every other expense
                    // gets delete on the left slot instead.
                    if (!TextUtils.isEmpty(mPstr.expenseDetails?.offlineRefId) && !TextUtils.isEmpty(mPstr.expenseDetails?.syncFailedReason)) {
                        holder.leftOption.visibility = View.VISIBLE
                        holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_retry)
                        setTextResource(R.string.zohoinvoice_android_common_retry, holder.menuOptionLeft)
                        holder.leftOptionView.setOnClickListener { onRetryClicked() }
                        viewCount++

                        if (viewCount >= 3) {
                            holder.menuOptionsHolderView.addView(
                                    createMenuRow(R.drawable.ic_delete_outline, appResources.getString(R.string.zohoinvoice_android_common_delete)))
                            viewCount++
                        } else if (TextUtils.isEmpty(holder.menuOptionRight.text)) {
                            holder.rightOption.visibility = View.VISIBLE
                            holder.menuOptionRightIcon.setImageResource(R.drawable.ic_delete_outline)
                            setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionRight)
                            holder.rightOptionView.setOnClickListener { onDeleteClicked() }
                            viewCount++
                        }
                    } else {
                        holder.leftOption.visibility = View.VISIBLE
                        holder.menuOptionLeftIcon.setImageResource(R.drawable.ic_delete_outline)
                        setTextResource(R.string.zohoinvoice_android_common_delete, holder.menuOptionLeft)
                        holder.leftOptionView.setOnClickListener { onDeleteClicked() }
                        viewCount++
                    }
                }
            }

            // With more than three actions the extra ones sit in the expandable menu
            if (viewCount > 3) {
                holder.moreOption.visibility = View.VISIBLE

                // The touch listener lets the bar be dragged open to reveal overflow rows. It is
                // cleared when nothing is hidden, so the bar does not react to drags.
                holder.root.setOnTouchListener(BottomSheetTouchListener(this, this))
            } else {
                holder.moreOption.visibility = View.GONE
                holder.root.setOnTouchListener(null)
            }
            // Visibility is recomputed from the text, so a slot set VISIBLE earlier but never
            // labelled is hidden. The card transaction branch does not reach this step.
            holder.leftOption.visibility = if (holder.menuOptionLeft.text.toString().isEmpty()) View.GONE else View.VISIBLE
            holder.primaryOption.visibility = if (holder.primaryMenuOption.text.toString().isEmpty()) View.GONE else View.VISIBLE
            holder.rightOption.visibility = if (holder.menuOptionRight.text.toString().isEmpty()) View.GONE else View.VISIBLE
        }
    }


}
