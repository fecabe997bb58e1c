package activities.report

import accounts.AccountsManager
import activities.expense.baseexpense.ExpenseDetails
import app.listeners2.AppleEmailAlert
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import api.ApiController
import attachments.AttachmentBottomSheet
import attachments.AttachmentCountClickListener
import attachments.AttachmentOptions
import app.picker.StatusHelper
import androidx.viewbinding.ViewBindings as ViewFinder
import callbacks.ClickHandler
import app.dratania.ActionClickListener
import app.dratania.DispatchClickListener
import app.dratania.MenuActionListener
import app.dratania.SheetItemClickListener
import app.dratania.ToolbarActionListener
import colors.ColorResolver
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import app.common.ExpenseUtil
import dagger.hilt.android.AndroidEntryPoint
import database.ExpenseDatabaseHelper
import app.binding.ApprovalFlowBinding
import app.binding.AttachmentBinding
import app.binding.LoadingSpinnerBinding
import app.binding.MainScreenBinding
import app.binding.MenuOptionsBinding
import app.binding.NotesBinding2
import app.binding.SelectionBottomSheetBinding
import app.forms.ClickActionListener
import app.forms.ScreenActionHandler
import app.ui.ClickActionHandler
import listeners.MultiClickListener
import app.ui.ViewClickListener
import model.settings.users.User
import app.network2.NetworkCallback
import app.report.listeners.FloatingMenuListener
import app.report.listeners.ReportDetailsTabSelectedListener
import app.picker.SelectionListener
import service.ZExpenseService
import util.DetachableResultReceiver
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView
import app.di2.StringViewModel
import java.util.ArrayList

/**
 * Report details screen. It builds its bindings by hand from the inflated layout, starts status
 * updates through a result receiver and a broadcast receiver, and tints its chrome with the theme
 * colour.
 */
@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback, AttachmentOptions.AttachmentActionListener,
    SelectionListener, AppleEmailAlert.AlertClickHandler, AttachmentBottomSheet.BottomAttachmentListener {

    private val viewModel: StringViewModel by viewModels()
    private var currentUser: User? = null
    private var source = ""
    private var isExternalAction = false
    private var isStatusUpdated = false
    private var attachmentFragmentVisible = false
    private var reportId: String? = null

    private var apiController: ApiController? = null
    private var database: ExpenseDatabaseHelper? = null
    private var roomDatabase: ZExpenseRoomDatabase? = null
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var mBottomSheetDropdownBehavior: BottomSheetBehavior<View>
    private var callerIntent: Intent? = null
    private var entityId = ""
    /**
     * -1 until onCreate reads the intent. After that it is the "entity" extra, or 4 when the extra
     * is absent.
     */
    private var entityType = -1

    private var users: ArrayList<User>? = null
    private var shared = false
    private lateinit var attachmentsManager: AppleEmailAlert
    private lateinit var mBinding: MainScreenBinding

    private lateinit var expenseStatus: ReportDetailsSetupBroadcast
    /**
     * Restored from saved state under "scanningExpensesLocal". The key must be present whenever
     * state is restored.
     */
    private var scanningExpenses = ArrayList<ExpenseDetails>()

    /**
     * Restored from saved state under "uploadingExpensesId". Like the list above, the key must be
     * present on restore.
     */
    private var pendingReferenceIds = ArrayList<String>()
    lateinit var onHeaderClick: ClickHandler
    lateinit var bottomSheetCallback: ReportDetailsBottomSheetCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, because setContentView attaches the root
        // later.
        val inflatedLayout = layoutInflater.inflate(R.layout.reports_details, null, false)

        // Each lookup fails with the id's resource name when the view is missing from the layout.
        val addExpenseFab = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.add_expense_fab) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.add_expense_fab))
        }

        val addMileageFab = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.add_mileage) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.add_mileage))
        }

        val appBarLayoutView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.app_bar_layout) as AppBarLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.app_bar_layout))
        }

        val approvalFlowRoot = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.approval_flow) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.approval_flow))
        }
        val approvalFlowBinding = ApprovalFlowBinding.bind(approvalFlowRoot)

        val approverNotesRoot = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.approver_notes) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.approver_notes))
        }
        val approverNotesBinding = NotesBinding2.bind(approverNotesRoot)

        val attachmentRoot = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.attachment) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.attachment))
        }
        val attachmentBinding = AttachmentBinding.bind(attachmentRoot)

        val attachmentCountAppCompatTextView =
            try {
                ViewFinder.findChildViewById(inflatedLayout, R.id.attachment_count) as AppCompatTextView
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.attachment_count))
            }

        val attachmentCountViewRelativeLayout =
            try {
                ViewFinder.findChildViewById(inflatedLayout, R.id.attachment_count_view) as RelativeLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.attachment_count_view))
            }

        // Nothing uses this result. The lookup still runs so that a layout without this view fails
        // here with its resource name.
        try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.blocking_violation_icon) as ImageView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.blocking_violation_icon))
        }

        val blockingViolationTvRobotoRegularTextView =
            try {
                ViewFinder.findChildViewById(inflatedLayout,
                    R.id.blocking_violation_tv) as RobotoRegularTextView
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.blocking_violation_tv))
            }

        val blockingViolationsLayoutRelativeLayout =
            try {
                ViewFinder.findChildViewById(inflatedLayout,
                    R.id.blocking_violations_layout) as RelativeLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.blocking_violations_layout))
            }

        val bottomSheetRoot = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.bottom_sheet) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.bottom_sheet))
        }
        val bottomSheetBinding = SelectionBottomSheetBinding.bind(bottomSheetRoot)

        val bottomSheetScreenOverlay = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.bottom_sheet_screen_overlay) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.bottom_sheet_screen_overlay))
        }

        val bottomSheetShadowView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.bottom_sheet_shadow_view) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.bottom_sheet_shadow_view))
        }

        val centreTitleToolbarToolbar = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.centre_title_toolbar) as Toolbar
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.centre_title_toolbar))
        }

        val detailsAppBarLayoutLinearLayout =
            try {
                ViewFinder.findChildViewById(inflatedLayout, R.id.details_app_bar_layout) as LinearLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.details_app_bar_layout))
            }

        val detailsCardViewCardView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.details_card_view) as CardView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.details_card_view))
        }

        val fabCaptureReceiptFab = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.fab_capture_receipt) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.fab_capture_receipt))
        }

        val fabMenuFloatingActionsMenu = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.fab_menu) as FloatingActionsMenu
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.fab_menu))
        }

        val includeExpenseFab = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.include_expense_fab) as FloatingActionButton
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.include_expense_fab))
        }

        val optionsBindingView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.option_bottom_sheet) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.option_bottom_sheet))
        }
        val optionsBinding = MenuOptionsBinding.bind(optionsBindingView)

        val progressBarViewView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.progress_bar_view) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.progress_bar_view))
        }
        val progressBinding = LoadingSpinnerBinding.bind(progressBarViewView)

        val progressbarLinearLayout = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.progressbar) as LinearLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.progressbar))
        }

        val reportDurationRobotoRegularTextView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.report_duration) as RobotoRegularTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_duration))
        }

        val reportNumberRobotoRegularTextView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.report_number) as RobotoRegularTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_number))
        }

        // Nothing uses this result. It stays so that a missing view fails at creation instead of
        // going unnoticed.
        try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.report_status_view) as LinearLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_status_view))
        }

        // Nothing uses this result. It only checks that the view is present.
        try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.report_total_amount_label) as RobotoLightTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_total_amount_label))
        }

        val reportTotalAmountValueRobotoMediumTextView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.report_total_amount_value) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.report_total_amount_value))
        }

        val rootScreenOverlay = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.root_screen_overlay) as View
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.root_screen_overlay))
        }

        // The layout root must stay a RelativeLayout. Any other root type throws
        // ClassCastException here.
        val root = inflatedLayout as RelativeLayout

        val statusRobotoSlabRegularTextView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.status) as RobotoSlabRegularTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.status))
        }

        val tabLayoutTabLayout = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.tab_layout) as TabLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.tab_layout))
        }

        val toolbarTitleRobotoMediumTextView = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.toolbar_title) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.toolbar_title))
        }

        val topBackground = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.top_background) as ConstraintLayout
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.top_background))
        }

        val viewBlockingViolationsRobotoMediumTextView = try {
            ViewFinder.findChildViewById(inflatedLayout,
                R.id.view_blocking_violations) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.view_blocking_violations))
        }

        val viewPagerViewPager = try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.view_pager) as ViewPager
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.view_pager))
        }

        val viewWarningViolationsRobotoMediumTextView = try {
            ViewFinder.findChildViewById(inflatedLayout,
                R.id.view_warning_violations) as RobotoMediumTextView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.view_warning_violations))
        }

        // Nothing uses this result. It only checks that the view is present.
        try {
            ViewFinder.findChildViewById(inflatedLayout, R.id.warning_violation_icon) as ImageView
        } catch (e: NullPointerException) {
            val resources: Resources = inflatedLayout.resources
            throw NullPointerException("Missing required view with ID: "
                    + resources.getResourceName(R.id.warning_violation_icon))
        }

        val warningViolationTvRobotoRegularTextView =
            try {
                ViewFinder.findChildViewById(inflatedLayout,
                    R.id.warning_violation_tv) as RobotoRegularTextView
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.warning_violation_tv))
            }

        val warningViolationsLayoutRelativeLayout =
            try {
                ViewFinder.findChildViewById(inflatedLayout,
                    R.id.warning_violations_layout) as RelativeLayout
            } catch (e: NullPointerException) {
                val resources: Resources = inflatedLayout.resources
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.warning_violations_layout))
            }

        // Arguments are matched by position. Their order must follow the MainScreenBinding
        // constructor, and a swapped pair of the same view type compiles but binds the wrong
        // views.
        mBinding = MainScreenBinding(
            root,
            addExpenseFab,
            addMileageFab,
            appBarLayoutView,
            approvalFlowBinding,
            approverNotesBinding,
            attachmentBinding,
            attachmentCountAppCompatTextView,
            attachmentCountViewRelativeLayout,
            blockingViolationTvRobotoRegularTextView,
            blockingViolationsLayoutRelativeLayout,
            bottomSheetBinding,
            bottomSheetScreenOverlay,
            bottomSheetShadowView,
            centreTitleToolbarToolbar,
            detailsAppBarLayoutLinearLayout,
            detailsCardViewCardView,
            fabCaptureReceiptFab,
            fabMenuFloatingActionsMenu,
            includeExpenseFab,
            optionsBinding,
            progressBinding,
            progressbarLinearLayout,
            reportDurationRobotoRegularTextView,
            reportNumberRobotoRegularTextView,
            reportTotalAmountValueRobotoMediumTextView,
            rootScreenOverlay,
            statusRobotoSlabRegularTextView,
            tabLayoutTabLayout,
            toolbarTitleRobotoMediumTextView,
            topBackground,
            viewBlockingViolationsRobotoMediumTextView,
            viewPagerViewPager,
            viewWarningViolationsRobotoMediumTextView,
            warningViolationTvRobotoRegularTextView,
            warningViolationsLayoutRelativeLayout,
        )

        // The content view is set before setSupportActionBar, so the toolbar is in the window when
        // it becomes the action bar.
        setContentView(root)
        setSupportActionBar(mBinding.centreTitleToolbar)
        supportActionBar?.p(true)
        supportActionBar?.r(false)

        apiController = ApiController(applicationContext, this)
        database = ExpenseDatabaseHelper(applicationContext)
        roomDatabase = ZExpenseRoomDatabase.getInstance(this)
        attachmentsManager =
            AppleEmailAlert(this).apply { alertClickHandler = this@ReportDetails }
        val handler = Handler()
        // Results from the service come back on this handler's thread, and this activity is their
        // receiver.
        val resultReceiver = DetachableResultReceiver(handler)
        resultReceiver.receiver = this
        callerIntent = Intent(this, ZExpenseService::class.java)
        // The receiver travels as an extra on the service intent. That lets the service report
        // status back to this screen.
        getServiceIntent().putExtra("com.zoho.expense.extra.STATUS_RECEIVER", resultReceiver)

        // Each listener gets an integer and this activity. The integer picks the action to run on
        // click.
        mBinding.addExpenseFab.setOnClickListener(DispatchClickListener(7, this))
        mBinding.includeExpenseFab.setOnClickListener(StatusHelper(3, this))
        mBinding.addMileage.setOnClickListener(ToolbarActionListener(6, this))
        mBinding.fabCaptureReceipt.setOnClickListener(MenuActionListener(5, this))
        mBinding.viewBlockingViolations.setOnClickListener(ActionClickListener(6, this))
        mBinding.viewWarningViolations.setOnClickListener(SheetItemClickListener(6, this))
        // onHeaderClick is lateinit. It must be assigned before this line runs, or Kotlin throws
        // UninitializedPropertyAccessException.
        mBinding.bottomSheetScreenOverlay.setOnClickListener(onHeaderClick)
        // The options sheet and the dropdown sheet share one callback, so both report their state
        // changes through the same handler.
        mBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.optionBottomSheet.bottomSheet)
        // bottomSheetCallback is lateinit too, and it must also be assigned before onCreate
        // reaches this point.
        mBottomSheetBehavior.B(bottomSheetCallback)
        mBottomSheetDropdownBehavior = BottomSheetBehavior.from<View>(mBinding.bottomSheet.bottomSheet)
        mBottomSheetDropdownBehavior.B(bottomSheetCallback)
        mBinding.attachmentCountView.setOnClickListener(AttachmentCountClickListener(6, this))
        mBinding.optionBottomSheet.headerView.setOnClickListener(ClickActionHandler(5, this))
        mBinding.approvalFlow.approvalFlowHeader.setOnClickListener(ViewClickListener(5, this))
        mBinding.attachment.attachmentHeader.setOnClickListener(MultiClickListener(5, this))
        mBinding.tabLayout.addOnTabSelectedListener(ReportDetailsTabSelectedListener(this))
        mBinding.fabMenu.setOnFloatingActionsMenuUpdateListener(FloatingMenuListener(this))
        mBinding.rootScreenOverlay.setOnClickListener(ClickActionListener(2, this))

        // toString() on a missing extra gives the text "null", not an empty string. Checks further
        // on must treat that text as "no id".
        entityId = intent.getStringExtra("entity_id").toString()
        // The same rule applies here: a missing "src" extra becomes the text "null".
        source = intent.getStringExtra("src").toString()
        isExternalAction = intent.getBooleanExtra("isZohoOneRedirection", false)
        // When the intent has no "entity" extra, entityType is 4.
        entityType = intent.getIntExtra("entity", 4)
        // Runs only when the activity is recreated. On a fresh launch every field keeps its
        // default from the declarations.
        if (savedInstanceState != null) {
            reportId = savedInstanceState.getString("report_id")
            // A safe cast, so a missing or wrong-typed value leaves currentUser null.
            currentUser = savedInstanceState.getSerializable("currentUser") as? User
            // A safe cast, so a missing value leaves users null.
            users = savedInstanceState.getSerializable("userList") as? ArrayList<User>
            isStatusUpdated = savedInstanceState.getBoolean("isStatusUpdated", false)
            shared = savedInstanceState.getBoolean("shared", false)
            attachmentFragmentVisible =
                savedInstanceState.getBoolean("isAttachmentFragmentVisible", false)
            // A non-null cast. Any saved bundle must hold this key, or recreation throws. The same
            // holds for "uploadingExpensesId" below.
            scanningExpenses =
                savedInstanceState.getSerializable("scanningExpensesLocal") as ArrayList<ExpenseDetails>
            pendingReferenceIds =
                savedInstanceState.getSerializable("uploadingExpensesId") as ArrayList<String>
        }

        // currentUser is only set while restoring state. A fresh launch therefore always loads
        // from the database, and a recreated one with a saved user fetches again.
        if (currentUser != null) {
            fetchAndUpdateReportDetails()
        } else {
            loadReportFromDatabase()
        }

        // Listens for expense status broadcasts while the activity is alive.
        expenseStatus = ReportDetailsSetupBroadcast(this)
        try {
            val intentfilter = IntentFilter()
            intentfilter.addAction("expense_status_change_broadcast_action")
            // From API 26 registration goes through AccountsManager, and older versions use the
            // plain registerReceiver. Any exception is swallowed, so the screen still opens
            // without live status updates.
            val i = Build.VERSION.SDK_INT
            if (i >= Build.VERSION_CODES.O) AccountsManager.registerReceiver(this,
                expenseStatus,
                intentfilter) else registerReceiver(expenseStatus, intentfilter)
        } catch (e: Exception) {
        }

        // One theme colour drives the header background, the tabs, the progress spinners, the
        // sheet icon, the violation links and the navigation icon.
        val themeColor = ExpenseUtil.getThemeColor(this)
        mBinding.topBackground.setBackgroundColor(themeColor)
        val resource =
            ColorResolver.ColorLookup.getColor(this, R.color.black_semi_transparent)
        // Unselected tabs use semi-transparent black. The selected tab uses the theme colour.
        mBinding.tabLayout.setTabTextColors(resource, themeColor)
        mBinding.progressBarView.progressBar.setIndeterminateTintList(ColorStateList.valueOf(themeColor))
        mBinding.attachment.progressBar.setIndeterminateTintList(ColorStateList.valueOf(themeColor))
        mBinding.tabLayout.setSelectedTabIndicatorColor(themeColor)
        mBinding.optionBottomSheet.headerIcon.setColorFilter(themeColor)
        mBinding.viewWarningViolations.setTextColor(themeColor)
        run {
            // Index 2 of compoundDrawablesRelative is the end drawable; the order is start, top,
            // end, bottom. It may be null when the layout sets no end drawable.
            val d: Drawable? = mBinding.viewWarningViolations.compoundDrawablesRelative[2]
            if (d != null) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other views that load the same drawable.
                val wrappedDrawable = d.mutate()
                wrappedDrawable?.setTint(themeColor)
            }
        }
        mBinding.viewBlockingViolations.setTextColor(themeColor)
        run {
            val d: Drawable? = mBinding.viewBlockingViolations.compoundDrawablesRelative[2]
            if (d != null) {
                val wrappedDrawable = d.mutate()
                wrappedDrawable?.setTint(themeColor)
            }
        }
        run {
            // The navigation icon is null until the action bar has one, which is why it is checked
            // before tinting.
            val d: Drawable? = mBinding.centreTitleToolbar.navigationIcon
            if (d != null) {
                val wrappedDrawable = d.mutate()
                wrappedDrawable?.setTint(themeColor)
            }
        }
        // Tied to this activity's lifecycle, so updates arrive only while the activity is at least
        // started and stop when it is destroyed.
        viewModel.valueLiveData
            .observe(this, LiveDataObserverAdapter(ScreenActionHandler(2, this)))
    }

}
