/*
 * Shows a single expense's details and the actions allowed on it. The activity is the view for an
 * ExpenseDetailsState presenter, which holds the expense, the local data store, the remote data
 * source and the screen flags that must survive recreation. onCreate restores the presenter, wires
 * listeners and calls loadExpenseDetails, which either fetches from the server or runs
 * populateDetails. populateDetails rebuilds the header, the details and history pager, the receipt
 * preview, the attachment fragment and the bottom option bar. Network replies come back through
 * notifyView by an integer type, and child screens report back through onActivityResult by request
 * code.
 */
package activities.expense.baseexpense

import activities.base.RootActivity
import activities.expense.record.RecordExpense
import activities.expense.record.RecordMileage
import activities.expense.record.RecordPerdyme

import com.zoho.finance.util.ZFViewPagerAdapter as ViewPagerAdapter

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import animations.CollapseAnimation
import animations.ExpandAnimation
import app.common.CommentsAnimationListener as ViewRevealListener

import app.common.ExpenseUtil

import clientapi.common.ResponseStatus

import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.zoho.applock.AppLockUtil
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.fragments.ZFCommentsFragment
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.multipleattachment.MultipleAttachmentInterface
import com.zoho.finance.activities.ZFMultipleAttachmentFragment
import com.zoho.finance.util.FileUtil
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.util.PermissionUtil
import com.zoho.finance.util.ZAnalyticsUtil
import com.zoho.finance.util.ZFDialogUtil
import views.textViewUtils.RobotoRegularTextView

import common.AppDelegate

import database.ExpenseDBHelper
import database.ExpenseDataStore

import fragments.ExpenseDetailsFragment
import fragments.ExpenseHistoryFragment

import helpers.ExpenseDetailsTouchListener
import helpers.ReceiptTransformation

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.expense_details_view.*

import model.expense.EntityCustomizationFieldsPreference

import network.ExpenseRemoteDataSource

import activities.receipt.CropImageActivity

import response.ResponseHolder

import app.ui3.FileUtils as AttachmentIconUtil

import app.listeners.ActivityClickListener

import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView

import x0.h.a.r

/**
 * Acts as the presenter's view, as the more-options callback for the bottom sheet's touch
 * listener, and as the host the comments and multiple-attachment fragments call into. Nearly every
 * method reads or writes presenter.mExpenseDetails, so the presenter must be built in onCreate
 * before any of them run.
 */
class ExpenseDetailsActivity : RootActivity(), ExpenseDetailsView, ExpenseDetailsTouchListener.MoreOptionsListener,
    ZFCommentsFragment.CommentsFragment,
    MultipleAttachmentInterface {

    /**
     * Set only in initPresenter. It is lateinit, so reading it before onCreate has called
     * initPresenter throws UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: ExpenseDetailsState
    /**
     * Bound to bottom_sheet in onCreate. showViolationsSheet makes it hideable and hides it while
     * the violations sheet is open.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Bound to exp_violation_bottom_sheet_view. onBackPressed checks for STATE_EXPANDED so that
     * Back closes this sheet before doing anything else.
     */
    lateinit var mExpViolationBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Each of these listeners is an ExpenseDetailsActionListener built from a distinct integer and
     * this activity. This one is attached to view_policy_violations in onCreate.
     */
    var policyViolationsClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(9, this)
    /**
     * Attached only to the resolve action that showViolationsList adds to violations whose type is
     * "duplicate".
     */
    var violationActionClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(8, this)
    /**
     * Set on the dimming overlay behind the bottom sheets in onCreate. showMoreOptions and
     * showViolationsSheet make that overlay visible, so this listener handles taps outside an open
     * sheet.
     */
    var screenOverlayClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(6, this)
    /**
     * Shared by every extra row that createMenuOptionView builds for the More holder. Each row
     * carries its label in its tag, so rows stay distinguishable even though they share this one
     * listener.
     */
    var optionClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(3, this)
    /**
     * setupBottomOptions can place this in the left, primary or right slot, depending on the
     * source and on which slots are already taken.
     */
    var editClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(2, this)
    /**
     * Used only for report-sourced expenses whose report status is draft, recalled or rejected,
     * and only when the intent is not marked "shared".
     */
    var removeClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(4, this)
    /**
     * Offered only for receipts whose receipt_status is "plan_limit_exceeded". It takes the
     * primary slot.
     */
    var retryClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(5, this)
    /**
     * Offered to approvers for submitted or approved reports. It asks for a rejection reason in a
     * dialog and sends the rejection only when that reason is not blank.
     */
    var rejectClickListener: View.OnClickListener =
        View.OnClickListener {
            val alertLayout = LayoutInflater.from(this@ExpenseDetailsActivity).inflate(
                R.layout.rejection_reason,
                null
            )
            val reason = alertLayout.findViewById<View>(R.id.reason) as EditText
            val builder = AlertDialog.Builder(this@ExpenseDetailsActivity)
            val alert11: AlertDialog = builder.create()
            alert11.setView(alertLayout)
            alert11.setTitle(getString(R.string.reject))
            alert11.setCancelable(false)
            // Both buttons get a no-op listener when they are created. The real positive-button
            // behaviour is installed after show(), because getButton returns null until the dialog
            // is shown. A listener set directly on the button also stops the dialog from closing
            // by itself, which keeps it open when the reason fails validation.
            alert11.setButton(
                DialogInterface.BUTTON_POSITIVE,
                rsrc.getString(R.string.confirm),
                ExpenseDetailsNoOpDialogListener()
            )
            alert11.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.zohoinvoice_android_common_cancel),
                ExpenseDetailsNoOpDialogListener()
            )
            alert11.show()
            // This replaces the dialog's own positive-button handling. The dialog therefore closes
            // only through the explicit dismiss call in the valid branch.
            alert11.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // The trim removes every leading and trailing character at or below a space,
                // control characters included. A reason made only of spaces or newlines therefore
                // becomes empty and shows the error instead of being sent.
                val rejectionReason = reason.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(rejectionReason)) {
                    reason.error = getString(R.string.comment_empty_error)
                } else {
                    alert11.dismiss()
                    // Type 1 in notifyView turns on the loading state, hiding the pager and sheet,
                    // before the request starts.
                    presenter.view?.notifyView(type = 1)
                    // Request code 51 goes to the remote source with report_id as the entity and
                    // the trimmed reason as the body. The URL suffix is built from expense_id, so
                    // an expense_id of 42 gives "expense/42/reject".
                    presenter.remoteDataSource.sendPOSTRequest(
                        51,
                        presenter.mExpenseDetails?.report_id.toString(),
                        rejectionReason,
                        additionalUrl = "expense/${presenter.mExpenseDetails?.expense_id}/reject"
                    )
                }
            }
        }

    /**
     * Used as the primary slot's action for every report-sourced expense, since setupBottomOptions
     * always shows the comment option in that mode.
     */
    var commentClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(0, this)
    /**
     * Placed in the primary slot only for merged expenses that have a non-empty merged_expense_id.
     */
    var unmergeClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(7, this)
    /**
     * Placed in the right slot for receipts and in the left slot for ordinary expenses, except
     * when the screen was opened from the duplicate-expense page.
     */
    var deleteClickListener: View.OnClickListener =
        ExpenseDetailsActionListener(1, this)

    val dialogListener1: DialogInterface.OnClickListener = ExpenseDetailsDialogListener(1, this)
    val dialogListener2: DialogInterface.OnClickListener = ExpenseDetailsDialogListener(2, this)
    val dialogListener0: DialogInterface.OnClickListener = ExpenseDetailsDialogListener(0, this)

    /**
     * The presenter writes into a Bundle of its own, nested under the "presenter" key, so its keys
     * never mix with the framework's saved state. onCreate reads back the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        presenter.saveInstanceState(bundle)
        outState.putBundle("presenter", bundle)
        super.onSaveInstanceState(outState)
    }

    /**
     * The order matters here: the layout and toolbar come first, then the presenter, then the
     * listeners and bottom-sheet behaviors, and the data load comes last. That way populateDetails
     * finds every view and field already set up.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The parameter is shadowed by a local var so that it can be replaced with the nested
        // presenter bundle before it is handed to initPresenter.
        var savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        setContentView(R.layout.expense_details_view)
        setSupportActionBar(centre_title_toolbar)
        toolbar_title.text = rsrc.getString(R.string.exp_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // After this step the value is either null or the presenter's own bundle. It is also null
        // if a saved state exists without the "presenter" key.
        if (savedInstanceState != null) {
            savedInstanceState = savedInstanceState.getBundle("presenter")
        }
        // The presenter must exist before it gets its view reference and before any listener or
        // loadExpenseDetails can touch it.
        initPresenter(savedInstanceState)
        presenter.view = this
        // When the screen is opened from a report or from report approvals, the up arrow is
        // replaced with a tinted close icon. The navigation behaviour stays the same:
        // onOptionsItemSelected still calls finishActivity.
        if (presenter.source == "from_page_expense_report" || presenter.source == "from_page_expense_report_approvals") {
            val upArrow = this.resources.getDrawable(R.drawable.ic_zf_close)
            upArrow.setColorFilter(
                this.resources.getColor(R.color.black_semi_transparent),
                PorterDuff.Mode.SRC_ATOP
            )
            supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
        view_policy_violations.setOnClickListener(policyViolationsClickListener)
        bottom_sheet_screen_overlay.setOnClickListener(screenOverlayClickListener)
        close_comments_view.setOnClickListener(ActivityClickListener(0, this))
        close_attachment_view.setOnClickListener(ActivityClickListener(1, this))
        more_option.setOnClickListener(ActivityClickListener(2, this))
        // BottomSheetBehavior.from requires the view's layout params to carry a
        // BottomSheetBehavior inside a CoordinatorLayout, and it throws otherwise. The layout must
        // keep both sheets set up that way.
        mBottomSheetBehavior = BottomSheetBehavior.from<View>(bottom_sheet)
        mExpViolationBottomSheetBehavior = BottomSheetBehavior.from<View>(exp_violation_bottom_sheet_view)
        // Reports state changes of the violations sheet to ExpenseDetailsStateListener, which
        // receives this activity.
        mExpViolationBottomSheetBehavior.addBottomSheetCallback(ExpenseDetailsStateListener(this))
        // These views and the tab layout are accessed null-safely, so a layout without the
        // violation widgets still loads. The integers 0 to 5 given to ActivityClickListener keep
        // each control distinct.
        view_blocking_violations?.setOnClickListener(ActivityClickListener(3, this))
        view_warning_violations?.setOnClickListener(ActivityClickListener(4, this))
        violation_tab_layout?.addOnTabSelectedListener(ExpenseDetailsTabListener(this))
        close_bottom_sheet?.setOnClickListener(ActivityClickListener(5, this))

        // This runs last, so that every listener, behavior and the presenter are in place before
        // it can call populateDetails or updateDetailsViews.
        loadExpenseDetails()
    }

    /**
     * Handles three cases. If the database has a row that is synced (it has no
     * unique_offline_ref_id) and the network is up, it starts a server fetch and draws the header
     * from the cached row meanwhile. If the row is offline-only or there is no network, it builds
     * the full screen from the database and ends the loading state. If there is no row at all, it
     * shows the spinner, hides the card and the sheet, and fetches from the server.
     */
    fun loadExpenseDetails() {
        val expensesList = presenter.getExpensesFromDB()
        if (expensesList.size > 0) {
            /*Load Details view from Database*/
            presenter.mExpenseDetails = expensesList[0]
            // An expense created offline is never refreshed from the server here; it is always
            // shown from the local copy.
            if (TextUtils.isEmpty(presenter.mExpenseDetails?.unique_offline_ref_id) && ExpenseUtil.isNetworkAvailable(this@ExpenseDetailsActivity)) {
                presenter.fetchExpenseDetails()
                // Only the header is drawn here. The pager, attachments and bottom options are
                // left to a later populateDetails call.
                updateDetailsViews()
            } else {
                populateDetails()
                toggleLoading(false)
            }
        } else {
            /*Load Empty View*/
            progressbar.visibility = View.VISIBLE
            // The header background and the card stay hidden until data exists, so nothing is
            // shown with empty fields.
            details_app_bar_layout.background = null
            details_card_view.visibility = View.GONE
            bottom_sheet.visibility = View.GONE
            presenter.fetchExpenseDetails()
        }
    }

    /**
     * Builds the presenter from the application context, not the activity, for both data sources.
     * It also passes the "ServicePrefs" preferences opened in mode 0, which is MODE_PRIVATE, the
     * launching intent, and the presenter's own saved bundle or null.
     */
    fun initPresenter(savedInstanceState: Bundle?) {
        presenter = ExpenseDetailsState(
            ExpenseRemoteDataSource(applicationContext),
            ExpenseDataStore(
                applicationContext
            ),
            getSharedPreferences("ServicePrefs", 0),
            intent,
            savedInstanceState
        )
    }

    /**
     * The keyboard is hidden before any menu action runs. The home item closes the screen through
     * finishActivity, so the caller still receives the result extras, and the call to super still
     * runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            this.finishActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns RESULT_OK with "isModified" and the current expense to the caller. Back, home,
     * request code 3 and notifyView type 10 all close the screen this way.
     */
    fun finishActivity() {
        val intent = Intent()
        intent.putExtra("isModified", presenter.isModified)
        intent.putExtra("expense_details", presenter.mExpenseDetails)
        setResult(Activity.RESULT_OK, intent)
        hideKeyboard()
        finish()
    }

    /**
     * The toast appears only when isDeleted is true, which comes from notifyView type 4. A
     * deletion reported by a child screen through request code 2 closes this screen silently. A
     * locally stored offline expense also has its row removed through data store code 186, keyed
     * by its offline reference.
     */
    fun onExpenseDeleted(isDeleted: Boolean) {
        if (isDeleted) {
            Toast.makeText(this, rsrc.getString(R.string.expense_deleted), Toast.LENGTH_SHORT)
                .show()
        }
        if (!TextUtils.isEmpty(presenter.mExpenseDetails?.unique_offline_ref_id)) {
            presenter.dataStore.deleteData(186, presenter.mExpenseDetails?.unique_offline_ref_id.toString())
        }
        // The "deleted" flag is written onto the intent that launched this activity, and that same
        // intent is returned as the result.
        intent.putExtra("deleted", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Dispatches on request code. A result without data is ignored for every code, so a child that
     * closes without returning an intent does not trigger any finish or reload here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Code 2 is a child screen reporting back. "deleted" takes priority over "isModified"; a
        // modification alone reloads through loadExpenseDetails, which may go back to the server.
        if (requestCode == 2) {
            if (data.getBooleanExtra("deleted", false)) {
                onExpenseDeleted(false)
            } else if (data.getBooleanExtra("isModified", false)) {
                loadExpenseDetails()
            }
        } else if (requestCode == 1) {
            if (data.getBooleanExtra("isModified", false)) {
                presenter.isModified = true
                // The database-change receiver is registered only for synced expenses while the
                // network is up.
                if (!TextUtils.isEmpty(presenter.mExpenseDetails?.expense_id) && ExpenseUtil.isNetworkAvailable(this)) {
                    setupDbBroadcastReceiver()
                }

                // An expense returned without expense_id was saved offline. The presenter is
                // switched to its unique_offline_ref_id and the offline flag before
                // populateDetails reloads from the database.
                val expense = data.getSerializableExtra("expense_details") as ExpenseDetails
                if (TextUtils.isEmpty(expense.expense_id)) {
                    presenter.entityId = expense.unique_offline_ref_id!!
                    presenter.isOffline = true
                }
                populateDetails()
                // When the launching intent carries this boolean, the refreshed expense is also
                // written through ExpenseDBHelper.insertExpenses under presenter.mOrgId, with the
                // three boolean flags passed as given.
                if (presenter.intent.getBooleanExtra("Type.All,Status.All", false)) {
                    val expensesList = ArrayList<ExpenseDetails>()
                    expensesList.add(presenter.mExpenseDetails!!)
                    ExpenseDBHelper.insertExpenses(expensesList, contentResolver, presenter.mOrgId, false, true, false)
                }
            }
        } else if (requestCode == 3) {
            finishActivity()
        } else if (requestCode == 100 || requestCode == 99 || requestCode == 101) {
            val imageFilePath: String? = data.getStringExtra("file_path")
            if (!TextUtils.isEmpty(imageFilePath)) {
                // If the attachment fragment has not been created, the image path is dropped
                // without any message.
                presenter.attachmentFragment?.let {
                    it.onReceiveImage(
                        FileUtil.getUriForFile(File(imageFilePath!!))!!,
                        requestCode == 100,
                        requestCode == 101,
                        imageFilePath
                    )
                }
            } else {
                Toast.makeText(
                    this,
                    rsrc.getString(R.string.receipt_unabletoget),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == 4) {
            finish()
        }
    }

    /**
     * Listens for "dbchanges_broadcast_action" through an ExpenseDbChangesReceiver stored on the
     * presenter. Any exception thrown while registering is caught here.
     */
    private fun setupDbBroadcastReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("dbchanges_broadcast_action")
            presenter.dbChangesReceiver = ExpenseDbChangesReceiver(this)
            registerReceiver(presenter.dbChangesReceiver, intentFilter)
        } catch (e: Exception) { }
    }

    /**
     * Rebuilds the whole screen from the database row. Comments and entity_customization held in
     * memory are saved first and put back after the reload, so reading the row again does not drop
     * them. They are put back only when present: an empty comment list is not restored.
     */
    fun populateDetails() {
        val commentsArrayList: ArrayList<CommentDetails>?
        if ((presenter.mExpenseDetails?.comments?.size ?: 0) > 0) {
            commentsArrayList = presenter.mExpenseDetails?.comments
        } else {
            commentsArrayList = null
        }
        val customFieldsList: EntityCustomizationFieldsPreference?
        if (presenter.mExpenseDetails?.entity_customization != null) {
            customFieldsList = presenter.mExpenseDetails?.entity_customization!!
        } else {
            customFieldsList = null
        }

        // Fetch data from DB
        presenter.mExpenseDetails = presenter.getExpensesFromDB()[0]
        // These three presenter fetches run before the fragments are built, because the pager
        // arguments below read presenter.mExpenseDetails and presenter.reportingTags.
        presenter.fetchExpenseSplitData()
        presenter.fetchCustomFieldValueData()
        presenter.fetchReportingTagValue()

        // Restoring comments and customization preferences if any
        if ((commentsArrayList?.size ?: 0) > 0) {
            presenter.mExpenseDetails?.comments = commentsArrayList
        }
        if (customFieldsList != null) {
            presenter.mExpenseDetails?.entity_customization = customFieldsList
        }

        // The header is redrawn from the freshly loaded expense before the pager and bottom bar
        // are rebuilt.
        updateDetailsViews()

        // A new adapter is built on every call, with exactly two pages: details first, then
        // history built from the restored comments.
        val fragmentManager = supportFragmentManager
        val viewPagerAdapter = ViewPagerAdapter(fragmentManager)
        val bundle = Bundle()
        bundle.putSerializable("expense_details", presenter.mExpenseDetails)
        bundle.putSerializable("reporting_tag_array", presenter.reportingTags)

        val fragment: Fragment = ExpenseDetailsFragment()
        val args = Bundle()
        args.putSerializable("expense_details", bundle.getSerializable("expense_details"))
        args.putSerializable("reporting_tag_array", bundle.getSerializable("reporting_tag_array"))
        fragment.arguments = args
        viewPagerAdapter.addFragment(
            fragment,
            this@ExpenseDetailsActivity.getString(R.string.ze_details_label)
        )

        val commentsFragment = ExpenseHistoryFragment.newInstance(presenter.mExpenseDetails?.comments)
        viewPagerAdapter.addFragment(
            commentsFragment,
            this@ExpenseDetailsActivity.getString(R.string.ze_common_history)
        )

        // The current tab is kept across rebuilds. If the user was on History, page 1, the new
        // adapter is set and page 1 is selected again. On the first call there is no adapter yet,
        // so the page stays 0.
        var page = 0
        if (view_pager.adapter != null) {
            page = view_pager.currentItem
        }
        view_pager.adapter = viewPagerAdapter
        tab_layout.setupWithViewPager(view_pager)
        view_pager.currentItem = page
        // The error snackbar and the receipt thumbnail are refreshed after the pager, so each
        // rebuild shows the current error_message and documents.
        showErrorSnackbar()
        updateReceiptPreview()

        // The attachment fragment is added once, under the multiple_attachments tag. On later
        // calls, or after the activity is recreated, the existing fragment is looked up instead,
        // re-bound to this activity and given the current documents list.
        if (supportFragmentManager.findFragmentByTag(ZFStringConstants.multiple_attachments) == null) {
            try {
                // A null documents list is replaced with an empty one, so the fragment's bundle
                // carries a list that uploads can later be added to.
                if (presenter.mExpenseDetails?.documents == null) {
                    presenter.mExpenseDetails?.documents = ArrayList()
                }
                presenter.attachmentFragment = ZFMultipleAttachmentFragment.newInstance(buildAttachmentBundle())
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    R.id.attachment_fragment,
                    presenter.attachmentFragment!!,
                    ZFStringConstants.multiple_attachments
                )
                transaction.commit()
                // The receiver and the options are set right after commit, on the same instance
                // stored in the presenter. Because commit is asynchronous, the fragment may not be
                // attached yet when these calls run.
                presenter.attachmentFragment?.setInterfaceReceiver(this)
                presenter.attachmentFragment?.isLoadingRequired(false)//To host activity to handle downloading
                presenter.attachmentFragment?.setAccentColor(R.color.colorPrimary)
                presenter.attachmentFragment?.isMarkAsPrimaryRequired(false)
                presenter.attachmentFragment?.hideRootAttachmentOptions(true)
                presenter.attachmentFragment?.multipleAttachmentWindow(attachment_receipt_view)
                presenter.attachmentFragment?.setAttachmentFolderName("Receipts")
                presenter.attachmentFragment?.cropImageWithLocalpath(true)

            } catch (e: Exception) {}
        } else {
            presenter.attachmentFragment =
                supportFragmentManager.findFragmentByTag(ZFStringConstants.multiple_attachments) as? ZFMultipleAttachmentFragment
            presenter.attachmentFragment?.setInterfaceReceiver(this)
            presenter.attachmentFragment?.setAttachmentList(presenter.mExpenseDetails?.documents)
        }

        // If the attachment overlay was open before a rebuild or recreation, as recorded by the
        // presenter flag, it is shown again.
        if (presenter.isAttachmentFragmentVisible) {
            toggleAttachmentView(true)
        }
        setupBottomOptions()
    }

    /**
     * Draws the header card from the in-memory expense. The title is the split label when there is
     * more than one line item, so 3 items show the split label and 0 or 1 shows category_name. The
     * branch line appears only when branch_id is set.
     */
    fun updateDetailsViews() {
        details_app_bar_layout.setBackgroundResource(R.drawable.ic_details_background)
        details_card_view.visibility = View.VISIBLE
        val splitCount = presenter.mExpenseDetails?.line_items?.size ?: 0
        if (splitCount > 1) {
            toolbar_title.text = rsrc.getString(R.string.ze_common_split)
        } else {
            toolbar_title.text = presenter.mExpenseDetails?.category_name
        }
        if (!TextUtils.isEmpty(presenter.mExpenseDetails?.branch_id)) {
            branch.visibility = View.VISIBLE
            branch.text = StringBuilder().append(rsrc.getString(R.string.ze_branch_label)).append(' ')
                .append(presenter.mExpenseDetails?.branch_name).toString()
        }
        total_amount_value.text = presenter.mExpenseDetails?.total_formatted
        expense_date.text = presenter.mExpenseDetails?.date_formatted
        // The merchant line shows the per-diem label for per-diem expenses and the merchant name
        // for "non_mileage" ones. Any other mileage_type, null included, shows the mileage label.
        // Both labels are dimmed to alpha 0.7.
        if (!TextUtils.isEmpty(presenter.mExpenseDetails?.per_diem_id)) {
            expense_merchant.alpha = 0.7f
            expense_merchant.text = rsrc.getString(R.string.ze_dratania_expense_label)
        } else if (presenter.mExpenseDetails?.mileage_type.equals("non_mileage")) {
            expense_merchant.alpha = 1f
            expense_merchant.text = presenter.mExpenseDetails?.merchant_name
        } else {
            expense_merchant.alpha = 0.7f
            expense_merchant.text = rsrc.getString(R.string.ze_mileage_expense_label)
        }
        // Receipts show their receipt status and other expenses their expense status.
        // getStatusColor returns an array used as fill at index 0, text colour at index 1 and
        // stroke colour at index 2, with a stroke width of 2.
        val colorValues: IntArray = if (presenter.mExpenseDetails?.is_receipt!!) {
            status.text = presenter.mExpenseDetails?.receipt_status_formatted
            ExpenseUtil.getStatusColor(rsrc,
                presenter.mExpenseDetails?.receipt_status
            )
        } else {
            status.text = presenter.mExpenseDetails?.status_formatted
            ExpenseUtil.getStatusColor(rsrc,
                presenter.mExpenseDetails?.status
            )
        }
        // The status view's background must be a GradientDrawable, because the cast throws for any
        // other drawable type.
        val statusBackground = status.background as GradientDrawable
        status.setTextColor(colorValues[1])
        statusBackground.setStroke(2, colorValues[2])
        statusBackground.setColor(colorValues[0])
        // Both counters are reset first, so repeated calls do not add up. Any action other than
        // "block" counts as a warning: actions block, warn, block give blocking 2 and warning 1.
        presenter.blockingViolationCount = 0
        presenter.warningViolationCount = 0
        val violations = presenter.mExpenseDetails?.violations?.size ?: 0
        if (violations > 0) {
            for (violation in presenter.mExpenseDetails?.violations!!) {
                if (violation.action == "block") {
                    presenter.blockingViolationCount++
                } else {
                    presenter.warningViolationCount++
                }
            }
        }
        // Only on the approvals page, each audit insight entry adds one warning, however many
        // reasons that entry holds.
        if (presenter.source == "from_page_expense_report_approvals") {
            val auditViolations = presenter.auditInsights?.size ?: 0
            if (auditViolations > 0) {
                presenter.auditInsights?.let {
                    presenter.warningViolationCount += it.size
                }
            }
        }
        // Each badge appears only when its count is above zero, and the count is formatted into
        // the shared violation_placeholder string.
        if (presenter.blockingViolationCount > 0) {
            blocking_violation_tv?.text = rsrc.getString(
                R.string.violation_placeholder, presenter.blockingViolationCount,
                rsrc.getString(R.string.ze_blocking_violations)
            )
            blocking_violations_layout?.visibility = View.VISIBLE
        } else  {
            blocking_violations_layout?.visibility = View.GONE
        }
        if (presenter.warningViolationCount > 0) {
            warning_violation_tv?.text = rsrc.getString(
                R.string.violation_placeholder, presenter.warningViolationCount,
                rsrc.getString(R.string.ze_warning_violations)
            )
            warning_violations_layout?.visibility = View.VISIBLE
        } else {
            warning_violations_layout?.visibility = View.GONE
        }
    }

    /**
     * The snackbar container is hidden unless error_message is non-empty. In that case an
     * indefinite snackbar shows the message until it is dismissed.
     */
    fun showErrorSnackbar() {
        val snackBarPosition = findViewById<CoordinatorLayout>(R.id.snackbarPosition)
        snackBarPosition.visibility = View.GONE
        if (!TextUtils.isEmpty(presenter.mExpenseDetails?.error_message)) {
            snackBarPosition.visibility = View.VISIBLE
            val snackbar = Snackbar.make(
                snackBarPosition, presenter.mExpenseDetails?.error_message.toString(), Snackbar.LENGTH_INDEFINITE
            )
            snackbar.show()
        }
    }

    /**
     * Back closes things in a fixed order: the expanded violations sheet first, then the comments
     * panel, then the attachment overlay. Only when none of these is open does the screen finish
     * with its result.
     */
    override fun onBackPressed() {
        hideKeyboard()
        if (mExpViolationBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mExpViolationBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (comments_layout_view.visibility == View.VISIBLE) {
            comments_layout_view.visibility = View.GONE
        } else if (presenter.isAttachmentFragmentVisible) {
            toggleAttachmentView(false)
        } else {
            finishActivity()
        }
    }

    /**
     * Shows the first document as a thumbnail. When there are more documents, it darkens the
     * thumbnail and shows a "+N" count of the others. For example, 3 documents give "+2". With no
     * documents the preview is hidden and its click listener cleared.
     */
    fun updateReceiptPreview() {
        val receiptCount = presenter.mExpenseDetails?.documents?.size ?: 0
        if (receiptCount > 0) {
            attachment_receipt_view.visibility = View.VISIBLE
            // The same views are reused on every refresh, so the image, colour filter, alpha,
            // count and error badge are reset before anything new is drawn.
            expense_receipt.setImageDrawable(null)
            expense_receipt.colorFilter = null
            expense_receipt.alpha = 1.0f
            expense_receipt_count.visibility = View.GONE
            receipt_loading_error.visibility = View.GONE
            val attachmentDetails = presenter.mExpenseDetails?.documents?.get(0)!!
            val multipleReceiptExists = (presenter.mExpenseDetails?.documents?.size ?: 0) > 1
            if (FileUtil.isAnImageExtn(attachmentDetails.fileType)) {
                // Attachment is an image
                if (TextUtils.isEmpty(attachmentDetails.fileLocalPath)) {
                    try {
                        val requestCreator = BaseAppDelegate.getInstance().picassoInstance()
                            .a(
                                FinanceUtil.constructAttachmentImageUrl(
                                    AppLockUtil.context,
                                    presenter.mExpenseDetails?.expense_id,
                                    "expenses", "api/v1/",
                                    attachmentDetails.documentID, ""
                                )
                            )
                        requestCreator.a(rsrc.getDrawable(R.drawable.ic_empty_receipt))
                        requestCreator.c = true
                        requestCreator.a(ReceiptTransformation())
                        requestCreator.a(r.OFFLINE)
                        requestCreator.a(expense_receipt, multipleAttachmentLoadCallBack(this, multipleReceiptExists))
                    } catch (e: Exception) { }
                } else {
                    // An image that already has a local file is loaded from disk with no load
                    // callback, so the "+N" overlay is applied right away in this branch.
                    val image = File(attachmentDetails.fileLocalPath)
                    val requestCreator = BaseAppDelegate.getInstance().picassoInstance().a(image)
                    requestCreator.a(rsrc.getDrawable(R.drawable.ic_empty_receipt))
                    requestCreator.c = true
                    requestCreator.a(ReceiptTransformation())
                    requestCreator.a(expense_receipt, null)
                    if (multipleReceiptExists) {
                        expense_receipt_count.text = "+" + presenter.mExpenseDetails?.documents?.size?.minus(1)
                        expense_receipt.setColorFilter(
                            ContextCompat.getColor(
                                AppLockUtil.context,
                                R.color.color_black_shade_1
                            )
                        )
                        expense_receipt_count.visibility = View.VISIBLE
                    }
                }
            } else {
                // Non Image Document
                expense_receipt.setImageDrawable(
                    rsrc.getDrawable(
                        AttachmentIconUtil.getFileTypeIcon(
                            attachmentDetails.fileType
                        )
                    )
                )
                if (multipleReceiptExists) {
                    expense_receipt_count.text = "+" + presenter.mExpenseDetails?.documents?.size?.minus(1)
                    expense_receipt.setColorFilter(
                        ContextCompat.getColor(
                            AppLockUtil.context,
                            R.color.color_black_shade_1
                        )
                    )
                    expense_receipt_count.visibility = View.VISIBLE
                }
            }
        } else  {
            attachment_receipt_view.visibility = View.GONE
            attachment_receipt_view.setOnClickListener(null)
        }
    }

    /**
     * The bar has three fixed slots (left, primary and right) and a More holder for extra rows. It
     * counts the options it offers: more than three shows the More button and enables the drag
     * listener. At the end, each slot's visibility is taken from whether its label was filled in
     * during this call.
     */
    fun setupBottomOptions() {
        val noOfOptions: Int
        // The More holder and all three labels are cleared first. The empty-text checks below, in
        // both the clone placement and the final visibility pass, then reflect only what this call
        // has assigned.
        findViewById<LinearLayout>(R.id.menu_options_holder_view).removeAllViews()
        findViewById<View>(R.id.bottom_sheet_shadow_view).visibility = View.VISIBLE
        findViewById<RobotoLightTextView>(R.id.menu_option_left).text = ""
        findViewById<RobotoLightTextView>(R.id.primary_menu_option).text = ""
        findViewById<RobotoLightTextView>(R.id.menu_option_right).text = ""
        // Expenses opened outside a report get the receipt or expense options. Expenses opened
        // from a report or from approvals get the report options further down.
        if (presenter.source != "from_page_expense_report" && presenter.source != "from_page_expense_report_approvals") {
            // Receipts get an optional retry in the primary slot, edit on the left and delete on
            // the right. The count is therefore 2 or 3, so the More button never appears for
            // receipts.
            if (presenter.mExpenseDetails?.is_receipt!!) {
                var receiptOptions = 0
                // Retry option for receipts that exceeded the auto scan plan limit
                if (presenter.mExpenseDetails?.receipt_status.equals("plan_limit_exceeded")) {
                    primary_option.visibility = View.VISIBLE
                    primary_menu_option_icon.setImageResource(R.drawable.ic_retry)
                    primary_menu_option.text =
                        rsrc.getString(R.string.ze_retry_autoscan_label).replace("\n", " ")
                    primary_option_view.setOnClickListener(retryClickListener)
                    receiptOptions = 1
                }
                /******************
                 * Edit option
                 *******************/
                left_option.visibility = View.VISIBLE
                menu_option_left_icon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                menu_option_left.text = rsrc.getString(R.string.edit)
                left_option_view.setOnClickListener(editClickListener)

                /******************
                 * Delete option
                 *******************/
                right_option.visibility = View.VISIBLE
                menu_option_right_icon.setImageResource(R.drawable.ic_delete_outline)
                menu_option_right.text = rsrc.getString(R.string.zohoinvoice_android_common_delete)
                right_option_view.setOnClickListener(deleteClickListener)
                noOfOptions = receiptOptions + 1 + 1
                if (!TextUtils.isEmpty(presenter.mExpenseDetails?.error_message)) {
                    showErrorSnackbar()
                }
            } else {
                var expenseOptions: Int
                // Synced expenses not opened from the duplicate page get more options. A merged
                // expense with a merged_expense_id gets unmerge in the primary slot, plus edit on
                // the right when editing is allowed. Otherwise edit takes the primary slot when
                // allowed.
                if (!TextUtils.isEmpty(presenter.mExpenseDetails?.expense_id) && presenter.source != "from_page_duplicate_expense") {
                    val details = presenter.mExpenseDetails
                    if (details != null && details.is_merged && !TextUtils.isEmpty(details.merged_expense_id)) {
                        primary_option.visibility = View.VISIBLE
                        primary_menu_option_icon.setImageResource(R.drawable.ic_unmerge)
                        primary_menu_option.text = rsrc.getString(R.string.unmerge)
                        primary_option_view.setOnClickListener(unmergeClickListener)
                        if (presenter.canEdit()) {
                            right_option.visibility = View.VISIBLE
                            menu_option_right_icon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                            menu_option_right.text = rsrc.getString(R.string.edit)
                            right_option_view.setOnClickListener(editClickListener)
                            expenseOptions = 2
                        } else {
                            expenseOptions = 1
                        }
                    } else if (!presenter.canEdit()) {
                        expenseOptions = 0
                    } else {
                        primary_option.visibility = View.VISIBLE
                        primary_menu_option_icon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                        primary_menu_option.text = rsrc.getString(R.string.edit)
                        primary_option_view.setOnClickListener(editClickListener)
                        expenseOptions = 1
                    }
                    // Clone and split options are placed in the first free slot
                    if (!TextUtils.isEmpty(presenter.mExpenseDetails?.expense_id) && TextUtils.isEmpty(presenter.mExpenseDetails?.unique_offline_ref_id)) {
                        if (TextUtils.isEmpty(primary_menu_option.text)) {
                            primary_option.visibility = View.VISIBLE
                            primary_menu_option_icon.setImageResource(R.drawable.ic_clone)
                            primary_menu_option.text = rsrc.getString(R.string.zohoinvoice_android_common_clone)
                            // The integers 0, 1 and 2 given to ExpenseDetailsOptionListener keep
                            // the clone and split actions apart for each slot they can occupy.
                            primary_option_view.setOnClickListener(ExpenseDetailsOptionListener(0, this))
                            expenseOptions++
                            if (canSplitExpense()) {
                                right_option.visibility = View.VISIBLE
                                menu_option_right_icon.setImageResource(R.drawable.ic_forward)
                                menu_option_right.text = rsrc.getString(R.string.ze_common_split)
                                right_option_view.setOnClickListener(ExpenseDetailsOptionListener(1, this))
                                expenseOptions++
                            }
                        } else if (!TextUtils.isEmpty(menu_option_right.text)) {
                            if (expenseOptions >= 3) {
                                menu_options_holder_view.addView(
                                    createMenuOptionView(rsrc.getString(R.string.zohoinvoice_android_common_clone), R.drawable.ic_clone)
                                )
                                expenseOptions++
                                if (canSplitExpense()) {
                                    menu_options_holder_view.addView(
                                        createMenuOptionView(rsrc.getString(R.string.ze_common_split), R.drawable.ic_forward)
                                    )
                                    expenseOptions++
                                }
                            }
                        } else {
                            right_option.visibility = View.VISIBLE
                            menu_option_right_icon.setImageResource(R.drawable.ic_clone)
                            menu_option_right.text = rsrc.getString(R.string.zohoinvoice_android_common_clone)
                            right_option_view.setOnClickListener(ExpenseDetailsOptionListener(2, this))
                            expenseOptions++
                            if (canSplitExpense()) {
                                menu_options_holder_view.addView(
                                    createMenuOptionView(rsrc.getString(R.string.ze_common_split), R.drawable.ic_forward)
                                )
                                expenseOptions++
                            }
                        }
                    }
                } else if (presenter.canEdit()) {
                    primary_option.visibility = View.VISIBLE
                    primary_menu_option_icon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                    primary_menu_option.text = rsrc.getString(R.string.edit)
                    primary_option_view.setOnClickListener(editClickListener)
                    expenseOptions = 1
                } else {
                    expenseOptions = 0
                }
                // Delete goes to the left slot except on the duplicate page. Worked example: a
                // synced, unmerged, editable and splittable expense gets edit (1), clone on the
                // right (2), split in More (3) and delete (4), which makes 4 and shows the More
                // button.
                if (presenter.source != "from_page_duplicate_expense") {
                    left_option.visibility = View.VISIBLE
                    menu_option_left_icon.setImageResource(R.drawable.ic_delete_outline)
                    menu_option_left.text = rsrc.getString(R.string.zohoinvoice_android_common_delete)
                    left_option_view.setOnClickListener(deleteClickListener)
                    expenseOptions++
                }
                noOfOptions = expenseOptions
            }
        } else {
            // For report sources, approvers whose intent "count" is 1 or less get no reject
            // option. Otherwise reject appears for submitted or approved reports. Non-approval
            // report views get remove for draft, recalled or rejected reports that are not shared.
            var reportOptions: Int
            if (presenter.source == "from_page_expense_report_approvals") {
                if (presenter.intent.getIntExtra("count", 0) <= 1) {
                    reportOptions = 0
                } else if (presenter.mExpenseDetails?.report_status == "submitted" || presenter.mExpenseDetails?.report_status == "approved") {
                    right_option.visibility = View.VISIBLE
                    menu_option_right_icon.setImageResource(R.drawable.ic_rejected_hands_down)
                    menu_option_right.text = rsrc.getString(R.string.reject)
                    right_option_view.setOnClickListener(rejectClickListener)
                    reportOptions = 1
                } else {
                    reportOptions = 0
                }
            } else if ((presenter.mExpenseDetails?.report_status == "draft" || presenter.mExpenseDetails?.report_status == "recalled" ||
                    presenter.mExpenseDetails?.report_status == "rejected") && !presenter.intent.getBooleanExtra("shared", false)
            ) {
                right_option.visibility = View.VISIBLE
                menu_option_right_icon.setImageResource(R.drawable.ic_remove_expense)
                menu_option_right.text = rsrc.getString(R.string.ze_android_remove)
                right_option_view.setOnClickListener(removeClickListener)
                reportOptions = 1
            } else {
                reportOptions = 0
            }
            // Edit goes left when allowed, and comment always takes the primary slot. The total is
            // at most 1 + 2 = 3, so the More button never appears for report sources.
            if (presenter.canEdit()) {
                left_option.visibility = View.VISIBLE
                menu_option_left_icon.setImageResource(R.drawable.ic_edit_rounded_pencil)
                menu_option_left.text = rsrc.getString(R.string.edit)
                left_option_view.setOnClickListener(editClickListener)
                reportOptions++
            }
            primary_option.visibility = View.VISIBLE
            primary_menu_option_icon.setImageResource(R.drawable.ic_comments)
            primary_menu_option.text = rsrc.getString(R.string.trips_comment)
            primary_option_view.setOnClickListener(commentClickListener)
            noOfOptions = 1 + reportOptions
        }

        // Only more than three options makes the More button visible and attaches
        // ExpenseDetailsTouchListener to the sheet, with this activity as its MoreOptionsListener.
        // With three or fewer, the touch listener is removed.
        findViewById<LinearLayout>(R.id.more_option).visibility = if (noOfOptions > 3) View.VISIBLE else View.GONE
        if (noOfOptions > 3) {
            findViewById<LinearLayout>(R.id.bottom_sheet).setOnTouchListener(ExpenseDetailsTouchListener(this, this))
        } else {
            findViewById<LinearLayout>(R.id.bottom_sheet).setOnTouchListener(null)
        }

        when {
            TextUtils.isEmpty(findViewById<RobotoLightTextView>(R.id.menu_option_left).text.toString()) -> {
                findViewById<LinearLayout>(R.id.left_option).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.left_option).visibility = View.VISIBLE
            }
        }
        when {
            TextUtils.isEmpty(findViewById<RobotoLightTextView>(R.id.primary_menu_option).text.toString()) -> {
                findViewById<LinearLayout>(R.id.primary_option).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.primary_option).visibility = View.VISIBLE
            }
        }
        when (TextUtils.isEmpty(findViewById<RobotoLightTextView>(R.id.menu_option_right).text.toString())) {
            true -> findViewById<LinearLayout>(R.id.right_option).visibility = View.GONE
            else -> findViewById<LinearLayout>(R.id.right_option).visibility = View.VISIBLE
        }
    }

    /**
     * Deletes the document at the given position through request 118. Its documentID is used as
     * the URL suffix and is also stored under "document_id" in the data hash, the key that
     * notifyView type 8 reads to find the document to remove.
     */
    override fun deleteAttachment(entityId: String?, position: Int) {
        showAttachmentProgress(true)
        val dataHash = HashMap<String, Any?>()
        dataHash["document_id"] = presenter.mExpenseDetails?.documents?.get(position)?.documentID
        presenter.remoteDataSource.sendDeleteRequest(
            118, presenter.mExpenseDetails?.expense_id.toString(),
            requestTag = "BACKGROUND_REQUEST", priority = Request.Priority.IMMEDIATE,
            additionalUrl = presenter.mExpenseDetails?.documents?.get(position)?.documentID.toString(),
            dataHash = dataHash, module = "expenses"
        )
    }

    /**
     * The position and the "preview" action are stored on the presenter.
     * downloadSelectedAttachment and notifyView type 6 read them later to choose the request code
     * and the fragment callback.
     */
    override fun previewAttachment(attachment: AttachmentDetails, position: Int) {
        presenter.downloadAttachmentPosition = position
        presenter.action = "preview"
        downloadSelectedAttachment()
    }

    /**
     * Same path as a preview, but the "download" action makes notifyView type 6 call
     * onDocumentDownloaded instead of onDocumentPreview.
     */
    override fun downloadAttachment(attachment: AttachmentDetails, position: Int) {
        presenter.downloadAttachmentPosition = position
        presenter.action = "download"
        downloadSelectedAttachment()
    }

    /**
     * Uploads the chosen files through request 117, under the expense's expense_id, with their
     * paths collected by ExpenseUtil.getDocumentPaths. The progress bar stays up until notifyView
     * type 7 replaces the documents list.
     */
    override fun uploadAttachment(documentPaths: ArrayList<AttachmentDetails>?) {
        showAttachmentProgress(true)
        val dataHash = HashMap<String, Any?>()
        dataHash[ZFStringConstants.docPath] = ExpenseUtil.getDocumentPaths(documentPaths)
        dataHash[ZFStringConstants.keyToUploadDocument] = "attachment"
        presenter.remoteDataSource.sendPOSTRequest(
            117, presenter.mExpenseDetails?.expense_id.toString(),
            requestTag = "BACKGROUND_REQUEST", priority = Request.Priority.IMMEDIATE,
            dataHash = dataHash, module = "expenses"
        )
    }

    /**
     * Pauses or resumes the app lock through AppDelegate, depending on the flag the attachment
     * fragment passes in.
     */
    override fun changeAppLockState(shouldPause: Boolean) {
        if(shouldPause) {
            AppDelegate.instance.pauseAppLock()
        } else {
            AppDelegate.instance.resumeAppLock()
        }
    }

    /**
     * INVISIBLE, not GONE, keeps the fragment's space in the layout, so the spinner takes its
     * place without the layout jumping.
     */
    fun showAttachmentProgress(show: Boolean) {
        if (show) {
            attachment_progress_bar?.visibility = View.VISIBLE
            attachment_fragment?.visibility = View.INVISIBLE
        } else {
            attachment_progress_bar?.visibility = View.GONE
            attachment_fragment?.visibility = View.VISIBLE
        }
    }

    /**
     * The default argument turns loading on. Turning loading off shows the tabs, pager and sheet
     * again but leaves the receipt and violation views hidden. updateDetailsViews and
     * updateReceiptPreview decide whether those come back.
     */
    fun toggleLoading(isLoading: Boolean = true) {
        progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        tab_layout.visibility = if (isLoading) View.GONE else View.VISIBLE
        view_pager.visibility = if (isLoading) View.GONE else View.VISIBLE
        bottom_sheet.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (isLoading) {
            attachment_receipt_view.visibility = View.GONE
            policy_violations_layout.visibility = View.GONE
            warning_violations_layout.visibility = View.GONE
            blocking_violations_layout.visibility = View.GONE
        }
    }

    /**
     * Opening the view plays the 200 ms slide-up animation on the attachment layout. Both branches
     * record the state in presenter.isAttachmentFragmentVisible, so populateDetails and
     * onBackPressed see the current state.
     */
    fun toggleAttachmentView(openAttachmentView: Boolean) {
        if (openAttachmentView) {
            val attachmentView: View = attachment_layout_view
            val animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_up)
            animation.duration = 200
            attachmentView.startAnimation(animation)
            attachmentView.visibility = View.VISIBLE
            animation.setAnimationListener(ViewRevealListener(attachmentView))
            presenter.isAttachmentFragmentVisible = true
        } else {
            attachment_layout_view?.visibility = View.GONE
            presenter.isAttachmentFragmentVisible = false
        }
    }

    override fun onPagerPositionChange(position: Int) {
    }

    /**
     * Called by the attachment interface. The keyboard is hidden before the overlay slides up.
     */
    override fun openAttachmentViewFragment() {
        hideKeyboard()
        toggleAttachmentView(true)
    }

    /**
     * Comments are posted to the report rather than the expense: request 165 under report_id with
     * the "expensereports" module. The body is form-encoded as
     * "&comments=...&expense_id=...&formatneeded=true", and the temporary comment id travels in
     * the data hash under "id".
     */
    override fun addComment(comment: String, tempCommentID: String) {
        val dataHash = HashMap<String, Any?>()
        dataHash["id"] = tempCommentID
        val postData = FinanceUtil.encodeAndPrependParam(
            "&comments=", comment
        ) + FinanceUtil.encodeAndPrependParam(
            "&expense_id=", presenter.mExpenseDetails?.expense_id
        ) + "&formatneeded=true"
        presenter.remoteDataSource.sendPOSTRequest(
            165,
            presenter.mExpenseDetails?.report_id.toString(),
            postData,
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            "",
            dataHash,
            "expensereports"
        )
    }

    /**
     * Gives the attachment fragment the current documents, the expense_id as entity id, the
     * "api/v1/" root, the "expenses" module and a "7MB" size limit. An offline expense has no
     * expense_id, so its entity id is null.
     */
    fun buildAttachmentBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(ZFStringConstants.attachments, presenter.mExpenseDetails?.documents)
        bundle.putString(ZFStringConstants.entity_id, presenter.mExpenseDetails?.expense_id)
        bundle.putString(ZFStringConstants.api_root, "api/v1/")
        bundle.putString(ZFStringConstants.module, "expenses")
        bundle.putString(ZFStringConstants.maximumFileSize, "7MB")
        return bundle
    }

    override fun viewCommentDetails(entityID: String, transaction_type: String) {
    }

    /**
     * Deletes a comment through request 166 on the report, with "/" plus the comment id as the URL
     * suffix. The id is also placed under "id" in the data hash.
     */
    override fun deleteComment(commentID: String) {
        val dataHash = HashMap<String, Any?>()
        dataHash["id"] = commentID
        presenter.remoteDataSource.sendDeleteRequest(
            166, presenter.mExpenseDetails?.report_id.toString(),
            "", "FOREGROUND_REQUEST", Request.Priority.HIGH,
            "/$commentID", dataHash, "expensereports"
        )
    }

    override fun markAttachmentAsPrimary(position: Int) {
    }

    override fun openDocumentsModuleList(rootPosition: Int) {
    }

    /**
     * Replaces the document at the given position with the cropped one. Positions outside the list
     * are ignored: with 2 documents, position 2 changes nothing.
     */
    override fun croppedImageResult(attachment: AttachmentDetails, position: Int) {
        val documents = presenter.mExpenseDetails?.documents
        if (documents != null && documents.size > position) {
            documents.removeAt(position)
            documents.add(position, attachment)
        }
    }

    override fun onEmailAttachmentCheckedChange(isChecked: Boolean) {
    }

    override fun startCropActivity(sourceUri: String, destinationUri: Uri, requestCode: Int) {
    }

    /**
     * Starts CropImageActivity with the file path and the request code the fragment chose. The
     * result comes back through the 99, 100 and 101 branch of onActivityResult.
     */
    override fun startCropActivityWithPath(outputFilePath: String?, requestCode: Int) {
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("file_path", outputFilePath)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Split is offered only for "non_mileage" expenses that are not split-restricted. Tax rules
     * then depend on org_version. "india" maps to 203: split is allowed if the organisation is not
     * tax registered or gst_treatment is "out_of_scope" or "non_gst_supply". "uae" and
     * "saudiarabia" map to 208 and 209: a registered organisation needs vat_treatment
     * "out_of_scope". "uk" maps to 205: only unregistered organisations. Every other value allows
     * split.
     */
    fun canSplitExpense(): Boolean {
        if (presenter.mExpenseDetails?.mileage_type == "non_mileage") {
            val details = presenter.mExpenseDetails
            if (details != null && !details.is_split_restricted) {
                val pref = presenter.sharedPreferences
                val organizationVersion = pref.getString("org_version", "") as String
                val versionCode = when (pref.getString("org_version", "") as String) {
                    "canada" -> 207
                    "uk" -> 205
                    "us" -> 204
                    "uae" -> 208
                    "india" -> 203
                    "saudiarabia" -> 209
                    else -> 206
                }
                val result = when (versionCode) {
                    203 -> {
                        // India and the UK read the "is_tax_registered" preference, while the 208
                        // and 209 branch reads "tax_registered". Each flag is passed to
                        // ExpenseUtil.isTaxRegistered together with the organisation version.
                        val registeredVersion = pref.getBoolean("is_tax_registered", false)
                        !ExpenseUtil.isTaxRegistered(
                            organizationVersion,
                            registeredVersion
                        ) ||
                        presenter.mExpenseDetails?.gst_treatment == "out_of_scope" ||
                            presenter.mExpenseDetails?.gst_treatment == "non_gst_supply"
                    }
                    208, 209 -> {
                        val registeredVersion = pref.getBoolean("tax_registered", false)
                        if (ExpenseUtil.isTaxRegistered(
                                organizationVersion,
                                registeredVersion
                            )
                        ) {
                            presenter.mExpenseDetails?.vat_treatment == "out_of_scope"
                        } else {
                            true
                        }
                    }
                    205 -> {
                        val registeredVersion = pref.getBoolean("is_tax_registered", false)
                        !ExpenseUtil.isTaxRegistered(
                            organizationVersion,
                            registeredVersion
                        )
                    }
                    else -> true
                }
                if (result) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The clone uses expense_id, or the offline reference when there is none. Per-diem expenses
     * open RecordPerdyme. "non_mileage" expenses, or any expense with an empty distance, open
     * RecordExpense. All others open RecordMileage. Request code 3 closes this screen when the
     * clone screen returns.
     */
    fun startCloneScreen() {
        val intent: Intent
        val extra = if (!TextUtils.isEmpty(presenter.mExpenseDetails?.expense_id)) {
            presenter.mExpenseDetails?.expense_id
        } else {
            presenter.mExpenseDetails?.unique_offline_ref_id
        }
        if (!TextUtils.isEmpty(presenter.mExpenseDetails?.per_diem_id)) {
            intent = Intent(this@ExpenseDetailsActivity, RecordPerdyme::class.java)
        } else if (presenter.mExpenseDetails?.mileage_type.equals("non_mileage") ||
            TextUtils.isEmpty(presenter.mExpenseDetails?.distance)
        ) {
            intent = Intent(this@ExpenseDetailsActivity, RecordExpense::class.java)
        } else {
            intent = Intent(this@ExpenseDetailsActivity, RecordMileage::class.java)
        }
        intent.putExtra("entity_id", extra)
        intent.putExtra("src", "from_page_expense_details")
        intent.putExtra("isClone", true)
        startActivityForResult(intent, 3)
    }

    /**
     * Request code 4 makes onActivityResult finish this screen once the split screen returns data.
     */
    fun openSplitScreen() {
        val splitIntent = Intent(this@ExpenseDetailsActivity, SplitExpenseActivity::class.java)
        splitIntent.putExtra("entity_id", presenter.mExpenseDetails?.expense_id)
        startActivityForResult(splitIntent, 4)
    }

    /**
     * Hides the main bottom sheet and opens the violations sheet. The main sheet has to be made
     * hideable first, or the hidden state is not applied. With both kinds of violation the tabs
     * appear: openPage true selects tab 0 with the blocking list, false selects tab 1 with the
     * warnings. With one kind, a plain title is shown instead.
     */
    fun showViolationsSheet(openPage: Boolean = false) {
        mBottomSheetBehavior.isHideable = true
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottom_sheet_screen_overlay?.visibility = View.VISIBLE
        mExpViolationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (presenter.blockingViolationCount > 0 && presenter.warningViolationCount > 0) {
            tab_layout_cardview?.visibility = View.VISIBLE
            single_violation_title_layout?.visibility = View.GONE
            title_separator_line?.visibility = View.GONE
            if (openPage) {
                violation_tab_layout?.getTabAt(0)?.select()
                showPolicyList()
            } else {
                violation_tab_layout?.getTabAt(1)?.select()
                showViolationsList()
            }
        } else {
            tab_layout_cardview?.visibility = View.GONE
            single_violation_title_layout?.visibility = View.VISIBLE
            title_separator_line?.visibility = View.VISIBLE
            if (presenter.warningViolationCount > 0) {
                showViolationsList()
                violation_title_tv?.text = rsrc.getString(R.string.ze_warning_violations)
            } else {
                showPolicyList()
                violation_title_tv?.text = rsrc.getString(R.string.ze_blocking_violations)
            }
        }
    }

    /**
     * Lists every violation whose action is not "block", then appends one row per reason of each
     * audit insight. Only "duplicate" violations get a visible resolve action wired to
     * violationActionClickListener.
     */
    fun showViolationsList() {
        findViewById<LinearLayout>(R.id.violations_root_layout)?.removeAllViews()
        presenter.mExpenseDetails?.violations?.let {
            for (violation in it) {
                if (violation.action != "block") {
                    val violationLayout = layoutInflater.inflate(R.layout.violation_line_item, null) as RelativeLayout
                    violationLayout.findViewById<RobotoRegularTextView?>(R.id.description_tv)?.text = StringBuilder().append("* ").append(violation.description).toString()
                    if (violation.type == "duplicate") {
                        violationLayout.findViewById<RobotoMediumTextView?>(R.id.action_tv)?.visibility = View.VISIBLE
                        violationLayout.findViewById<RobotoMediumTextView?>(R.id.action_tv)?.text = rsrc.getString(R.string.ze_expense_resolve)
                        violationLayout.findViewById<RobotoMediumTextView?>(R.id.action_tv)?.setOnClickListener(violationActionClickListener)
                    } else {
                        violationLayout.findViewById<RobotoMediumTextView?>(R.id.action_tv)?.visibility = View.GONE
                    }
                    findViewById<LinearLayout>(R.id.violations_root_layout)?.addView(violationLayout)
                }
            }
        }
        presenter.auditInsights?.let {  for (iterator in it) {
                val reasons = iterator.reasons
                if (reasons != null) {
                    for (insightView in reasons) {
                        val auditLayout = layoutInflater.inflate(R.layout.violation_line_item, null) as RelativeLayout
                        auditLayout.findViewById<RobotoRegularTextView?>(R.id.description_tv)?.text = StringBuilder().append("* ").append(insightView.displayMessage).toString()
                        auditLayout.findViewById<RobotoMediumTextView?>(R.id.action_tv)?.visibility =  View.GONE
                        findViewById<LinearLayout>(R.id.violations_root_layout)?.addView(auditLayout)
                    }
                }
            }
        }
    }

    /**
     * Lists only "block" violations, none of which has an action button. The container is cleared
     * first, so switching tabs does not stack rows.
     */
    fun showPolicyList() {
        findViewById<LinearLayout>(R.id.violations_root_layout)?.removeAllViews()
        presenter.mExpenseDetails?.violations?.let {
            for (violation in it) {
                if (violation.action == "block") {
                    val violationLayout = layoutInflater.inflate(R.layout.violation_line_item, null) as RelativeLayout
                    violationLayout.findViewById<RobotoRegularTextView?>(R.id.description_tv)?.text = StringBuilder().append("* ").append(violation.description).toString()
                    violationLayout.findViewById<RobotoMediumTextView?>(R.id.action_tv)?.visibility =  View.GONE
                    findViewById<LinearLayout>(R.id.violations_root_layout)?.addView(violationLayout)
                }
            }
        }
    }

    fun hideViolationSheet() {
        mExpViolationBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Puts the More icon and label back, hides the overlay and collapses the options panel over 75
     * ms. If measuring or animating throws, the panel is hidden directly and the exception is
     * reported as non-fatal.
     */
    override fun hideMoreOptions() {
        findViewById<AppCompatImageView>(R.id.menu_option_more_icon).setImageDrawable(rsrc.getDrawable(R.drawable.ic_more_three_dot_horizontal))
        findViewById<RobotoLightTextView>(R.id.menu_option_more).text = rsrc.getString(R.string.ze_more_label)
        findViewById<View>(R.id.bottom_sheet_screen_overlay).visibility = View.GONE
        val viewHolder: View = more_menu_options_view
        try {
            viewHolder.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val measuredHeight = viewHolder.measuredHeight
            val collapseAnimation = CollapseAnimation(viewHolder, measuredHeight)
            collapseAnimation.duration = 75L
            collapseAnimation.setAnimationListener(null)
            viewHolder.startAnimation(collapseAnimation)
        } catch (e: Exception) {
            viewHolder.visibility = View.GONE
            ZAnalyticsUtil.trackNonFatalException(e)
        }
        findViewById<View>(R.id.horizontal_line).visibility = View.GONE
    }

    /**
     * Switches the More control to a close state and shows the overlay. The divider appears only
     * while the More button itself is visible.
     */
    override fun showMoreOptions() {
        findViewById<AppCompatImageView>(R.id.menu_option_more_icon).setImageDrawable(rsrc.getDrawable(R.drawable.ic_zf_close))
        findViewById<RobotoLightTextView>(R.id.menu_option_more).text = rsrc.getString(R.string.ze_common_close)
        findViewById<View>(R.id.bottom_sheet_screen_overlay).visibility = View.VISIBLE
        findViewById<View>(R.id.horizontal_line).visibility = if (findViewById<LinearLayout>(R.id.more_option).visibility == View.VISIBLE) View.VISIBLE else View.GONE
        val viewHolder: View = more_menu_options_view
        try {
            viewHolder.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val measuredHeight = viewHolder.measuredHeight
            // The panel is set to a height of 1 before it becomes visible, so the 125 ms expand
            // animation grows it from nearly closed up to the measured height. If anything throws,
            // the panel is simply shown.
            viewHolder.layoutParams.height = 1
            viewHolder.visibility = View.VISIBLE
            val expandAnimation = ExpandAnimation(viewHolder, measuredHeight)
            expandAnimation.duration = 125L
            expandAnimation.setAnimationListener(null)
            viewHolder.startAnimation(expandAnimation)
        } catch (e: Exception) {
            viewHolder.visibility = View.VISIBLE
            ZAnalyticsUtil.trackNonFatalException(e)
        }
    }

    /**
     * Lets the presenter fetch localized strings through the view.
     */
    override fun getResourceString(stringId: Int): String {
        return rsrc.getString(stringId)
    }

    /**
     * Builds one More row. Its tag is set to the label, the only per-row data available to the
     * shared optionClickListener.
     */
    fun createMenuOptionView(text: String, drawableResId: Int): LinearLayout {
        val holder = layoutInflater.inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
        holder.tag = text
        holder.setOnClickListener(optionClickListener)
        (holder.findViewById<View>(R.id.menu_option) as RobotoLightTextView).text = text
        holder.findViewById<AppCompatImageView>(R.id.menu_option_icon).setImageResource(drawableResId)
        return holder
    }

    /**
     * The presenter reports events as an integer type. 0 is a network error, 1 and 2 turn loading
     * on and off, 3 repopulates, 4 is a deletion, 5 shows a message and closes, 6 to 8 are
     * attachment downloads, uploads and deletions, 10 finishes with the result, and 11 records a
     * sync failure. Any other type is ignored.
     */
    override fun notifyView(data: Any?, type: Int) {
        when (type) {
            0 -> {
                val holder = data as ResponseHolder
                handleNetworkError(holder.code, holder.message)
            }
            1 -> toggleLoading(true)
            2 -> toggleLoading(false)
            3 -> populateDetails()
            4 -> onExpenseDeleted(true)
            5 -> {
                // The message dialog is shown and the activity finishes right away. A
                // BadTokenException, raised when the window can no longer show dialogs, is caught
                // so that finish still runs.
                val dialog = ZFDialogUtil.createSingleBtnWithoutTitleDialog(
                    this, (data as ResponseStatus).message,
                    R.string.zohoinvoice_android_common_ok, null
                )
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) { }
                finish()
            }
            // Only when both the uri and the path are present is the progress bar hidden. The
            // stored presenter action then decides between onDocumentPreview and
            // onDocumentDownloaded on the tagged attachment fragment.
            6 -> {
                val holder = data as ResponseHolder
                val uri = holder.uri
                if (uri != null) {
                    val path = holder.path
                    if (path != null) {
                        showAttachmentProgress(false)
                        if (presenter.action == "preview") {
                            (supportFragmentManager.findFragmentByTag(ZFStringConstants.multiple_attachments) as? ZFMultipleAttachmentFragment)
                                ?.onDocumentPreview(uri, path)
                        } else {
                            (supportFragmentManager.findFragmentByTag(ZFStringConstants.multiple_attachments) as? ZFMultipleAttachmentFragment)
                                ?.onDocumentDownloaded(uri, path)
                        }
                    }
                }
            }
            // The uploaded list from the response replaces the expense's documents, when the
            // response has one. The thumbnail and the fragment are refreshed either way.
            7 -> {
                val holder = data as ResponseHolder
                val attachmentDetails = if (holder.attachmentDetails != null) holder.attachmentDetails else null
                showAttachmentProgress(false)
                if (attachmentDetails != null) {
                    presenter.mExpenseDetails?.documents = attachmentDetails
                }
                updateReceiptPreview()
                val fragment = supportFragmentManager.findFragmentByTag(ZFStringConstants.multiple_attachments) as? ZFMultipleAttachmentFragment
                fragment?.onDocumentUploaded(presenter.mExpenseDetails?.documents)
            }
            // Finds the deleted document by the "document_id" stored when the request was sent. If
            // it is not found, or the list is null, the position is -1, nothing is removed, and
            // only the preview is redrawn.
            8 -> {
                val dataHash = (data as ResponseHolder).dataHash
                val documentID = dataHash?.get("document_id")?.toString()
                showAttachmentProgress(false)
                val position = presenter.mExpenseDetails?.documents?.indexOfFirst {
                    it.documentID.equals(documentID)
                } ?: -1
                if (position != -1) {
                    presenter.mExpenseDetails?.documents?.removeAt(position)
                    (supportFragmentManager.findFragmentByTag(ZFStringConstants.multiple_attachments) as? ZFMultipleAttachmentFragment)
                        ?.onDocumentDeleted(documentID)
                }
                updateReceiptPreview()
            }
            10 -> finishActivity()
            // Stores the response message as "sync_failed_reason" through update code 1, keyed by
            // the expense_id string taken from the response's data hash.
            11 -> {
                val holder = data as ResponseHolder
                val values = ContentValues()
                values.put("sync_failed_reason", holder.message)
                presenter.dataStore.updateData(1, holder.dataHash?.get("expense_id").toString(), values, true, true)
            }
        }
    }

    /**
     * The download goes ahead only when isWriteStoragePermissionNeeded returns true; otherwise the
     * permission alert is shown with code 0. A space check of 0 starts request 183 for a preview
     * or 60 for a download. A result of 1 shows the no-SD message, and any other value shows the
     * storage error.
     */
    fun downloadSelectedAttachment() {
        if(PermissionUtil.isWriteStoragePermissionNeeded(this)) {
            val selectedAttachment = presenter.mExpenseDetails?.documents?.get(presenter.downloadAttachmentPosition)
            if (selectedAttachment != null) {
                val isSpaceAvailable = FinanceUtil.isSpaceAvailable()
                if (isSpaceAvailable == 0) {
                    showAttachmentProgress(true)
                    val destination = if (presenter.action == "preview") 183 else 60
                    presenter.remoteDataSource.downloadFiles(
                        destination, presenter.mExpenseDetails?.expense_id ?: "", selectedAttachment.fileType,
                        selectedAttachment.documentID,
                        selectedAttachment.documentName,
                        module = "expenses")
                } else {
                    Toast.makeText(this@ExpenseDetailsActivity, rsrc.getString(if (isSpaceAvailable == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            PermissionUtil.showProvidePermissionAlert(
                0,
                this@ExpenseDetailsActivity
            )
        }
    }
}
