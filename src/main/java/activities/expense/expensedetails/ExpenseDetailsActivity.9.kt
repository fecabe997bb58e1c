package activities.expense.expensedetails

import activities.base.RootActivity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import binding.ExpenseDetailsViewBinding
import camera.AttachmentActionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import app.autocomplete.CommentsFragment
import common.AppDelegate
import compat.ContextHelper
import app.expense.listeners.BottomSheetStateListener
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import app.expense.listeners.TabSelectionListener
import app.common.ExpenseUtil
import home.CommentsClickListener
import listeners.AddNewClickListener
import app.listeners.AdvanceClickListener
import app.listeners.AfterTypeClickListener
import listeners.BlockingViolationsClickListener
import listeners.CloseSheetClickListener
import app.listeners.DialogActionClickListener
import app.listeners.DispatchingClickListener
import listeners.ExpenseClickListener
import app.picker.BottomSheetTouchListener

/**
 * Screen for one expense. It implements the callback interfaces itself so the click and sheet
 * listeners built in onCreate can take this activity as their target.
 */
class ExpenseDetailsActivity : RootActivity(), ForegroundRequestHandler,
    BottomSheetTouchListener.Callback, CommentsFragment.CommentsListener, AttachmentActionListener {

    /**
     * Assigned in onCreate before anything reads it. Touching it earlier throws, since it is
     * lateinit.
     */
    lateinit var mBinding: ExpenseDetailsViewBinding
    /**
     * Set by initializeState, which must run before the view is attached to it below.
     */
    lateinit var mPstr: ExpenseDetailsPresenter

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var reportBottomSheetBehavior: BottomSheetBehavior<View>


    lateinit var mExpViolationBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Built when the activity is constructed, so it can already be wired to the policy violations
     * view in onCreate.
     */
    val attachmentClickListener = DialogActionClickListener(4, this)

    val bottomClickListener = AfterTypeClickListener(2, this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mBinding = ExpenseDetailsViewBinding.inflate(
            layoutInflater, null,
            false
        )
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.centreTitleToolbar)
        val actionName = requireResources().getString(R.string.exp_details)
        mBinding.toolbarTitle.text = actionName

        // The two boolean calls on the action bar are skipped when setSupportActionBar left no
        // action bar.
        supportActionBar?.p(true)
        supportActionBar?.r(false)
        // After a restart, the presenter state saved under "presenter" is handed back. On a first
        // launch it gets null and starts fresh.
        if (bundle != null) {
            initializeState(bundle.getBundle("presenter"))
        } else {
            initializeState(null)
        }
        // The presenter needs this view link before the receiver is created and
        // populateExpenseDetails runs.
        mPstr.view = this

        val color = ExpenseUtil.getThemeColor(this)
        mBinding.topBackground.setBackgroundColor(color)
        val semiTransparentBlack = ContextHelper.ColorResolver.resolve(this, R.color.black_semi_transparent)
        mBinding.tabLayout.p(semiTransparentBlack, color)
        ExpenseUtil.tintToolbarIcons(mBinding.centreTitleToolbar, color)
        ExpenseUtil.setSpinnerTint(mBinding.progressbarview.progressBar, color)
        mBinding.attachmentLayout.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        mBinding.receiptProgressBar.indeterminateTintList = ColorStateList.valueOf(color)
        mBinding.tabLayout.setSelectedTabIndicatorColor(color)
        mBinding.detailsBottomSheetOptionsView.headerIcon.setColorFilter(color)
        mBinding.viewWarningViolations.setTextColor(color)
        // Index 2 of the relative drawables is the end drawable. mutate keeps the tint from
        // spreading to other users of the same drawable. It may be null, hence the safe calls.
        var drawable = mBinding.viewWarningViolations.compoundDrawablesRelative[2]
        drawable?.mutate()?.setTint(color)
        mBinding.viewBlockingViolations.setTextColor(color)
        drawable = mBinding.viewBlockingViolations.compoundDrawablesRelative[2]
        drawable?.mutate()?.setTint(color)
        mBinding.expenseViolationBottomsheetView.violationTabLayout.setSelectedTabIndicatorColor(color)
        // Created only after the presenter exists, because it is stored on the presenter.
        mPstr.dbBroadcastReceiver = ExpenseReportDbBroadcastReceiver(this)
        // Opened from a report: show a close icon in the action bar.
        if (mPstr.fromPage == "from_page_expense_report" || mPstr.fromPage == "from_page_expense_report_approvals") {
            val exitIcon = resources.getDrawable(R.drawable.ic_zf_close)
            exitIcon.setColorFilter(
                resources.getColor(R.color.black_semi_transparent),
                PorterDuff.Mode.SRC_ATOP
            )
            supportActionBar?.u(exitIcon)
        }
        mBinding.viewPolicyViolations.setOnClickListener(attachmentClickListener)
        mBinding.bottomSheetScreenOverlay.setOnClickListener(bottomClickListener)
        mBinding.commentsLayoutView.sendButton.setOnClickListener(
            CommentsClickListener(3, this)
        )
        mBinding.attachmentLayout.attachmentView.setOnClickListener(
            AdvanceClickListener(2, this)
        )
        mBinding.detailsBottomSheetOptionsView.headerAction.setOnClickListener(
            ExpenseClickListener(3, this)
        )
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.detailsBottomSheetOptionsView.bottomSheet)
        reportBottomSheetBehavior = BottomSheetBehavior.from(mBinding.selectionBottomSheetView.bottomSheet)
        reportBottomSheetBehavior.B(sheetStateListener)
        mBinding.selectionBottomSheetView.searchText.addTextChangedListener(searchWatcher)
        // The size check skips an empty permissions map. The cast still throws if "can_create" is
        // missing or is not a Boolean.
        if (AppDelegate.getInstance().expenseReportPermissions.size > 0
            && AppDelegate.getInstance().expenseReportPermissions["can_create"] as Boolean
        ) {
            mBinding.selectionBottomSheetView.addNewDataButton.visibility = View.VISIBLE
            mBinding.selectionBottomSheetView.addNewDataButton.setOnClickListener(
                AddNewClickListener(4, this)
            )
        }
        // Each sheet behavior must be taken from a view in the inflated layout, so this can only
        // happen after setContentView.
        mExpViolationBottomSheetBehavior =
            BottomSheetBehavior.from(mBinding.expenseViolationBottomsheetView.rootLayout)
        mExpViolationBottomSheetBehavior.s(BottomSheetStateListener(this))

        mBinding.viewBlockingViolations.setOnClickListener(
            BlockingViolationsClickListener(3, this)
        )
        mBinding.viewWarningViolations.setOnClickListener(
            DispatchingClickListener(2, this)
        )

        mBinding.expenseViolationBottomsheetView.violationTabLayout.a(TabSelectionListener(this))
        mBinding.expenseViolationBottomsheetView.closeBottomSheet.setOnClickListener(
            CloseSheetClickListener(3, this)
        )
        // Runs last, once every listener and tint is in place.
        populateExpenseDetails()
    }
}
