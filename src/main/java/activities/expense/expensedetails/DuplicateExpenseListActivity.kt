/*
 * Shows one expense next to the server's possible duplicates of it and lets the user reject,
 * delete or mark entries as not duplicate. onCreate binds the layout, reads the expense id, source
 * and entity kind from the intent, and calls refreshDuplicates, which sends request 159 through an
 * ApiController that calls back into this activity. Responses arrive in onError, which switches on
 * the request id. A 159 response builds one row per record with createExpenseItemView, and the
 * action ids re-fetch, reload the list or finish. Each row carries its record as a view tag, which
 * onMoreActionClick and the shared click handler read back. The isModified flag gathers changes
 * and is handed to the caller by finishWithResult.
 */
package activities.expense.expensedetails

import activities.base.RootActivity
import listeners.ExpenseRecord as ExpenseDetails
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.viewbinding.ViewBindings
import api.ApiController
import app.binding.AttachmentBinding
import app.binding.ListItemBinding
import app.binding.LoadingSpinnerBinding
import app.camera3.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.common.FileUtils
import compat.ContextHelper as ColorHelper
import app.expense.listeners.ExpenseActionClickListener
import app.expense.listeners.MoreActionMenuListener
import app.image.ImageLoadCallback
import app.network2.NetworkCallback
import app.dratania.ActionClickListener
import app.dratania.ToolbarActionListener
import requests.RequestOptions
import app.binding.ToolbarBinding
import app.travel.settings.ClickHandler
import app.ui3.AppUtils
import app.ui3.ImageLoader
import app.ui3.PermissionHelper
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import common.AppDelegate
import receipt.ImageRequestOptions
import response.ResponseHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView

/**
 * Serves as the NetworkCallback for its own ApiController and as the attachment listener. Of the
 * attachment callbacks, only edit and remove do any work here, and both start a file download.
 */
class DuplicateExpenseListActivity : RootActivity(), NetworkCallback,
    AttachmentActionListener {

    /**
     * Created in onCreate with the application context and this activity as callback, so the
     * answer to every request it sends comes back to onError or onResult in this class.
     */
    lateinit var mAPIController: ApiController
    @JvmField
    var attachmentFragment: MultipleAttachmentFragment? = null
    lateinit var  mBinding: ListItemBinding
    /**
     * Read from the "entity_id" extra in onCreate. A record with this id goes to footerLayout and
     * all others to actionLayout. Response entity ids are compared with it to choose between
     * finishing and refreshing.
     */
    lateinit var expenseId: String
    /**
     * Assigned only when a 159 response arrives; reading it earlier throws, since it is lateinit.
     */
    lateinit var expenseList: ArrayList<ExpenseDetails>
    /**
     * The "ServicePrefs" file opened with mode 0. It supplies the stored time zone and keeps the
     * last-modified stamp written after the full list loads.
     */
    lateinit var prefs: SharedPreferences
    @JvmField
    var contextId: String? = null
    /**
     * Holds "download" or "preview". downloadAttachment picks request id 183 or 60 from it, and
     * the 60/183 response branch reads it again to preview or open the file, so it must not change
     * between request and response.
     */
    var attachmentAction = "download";
    /**
     * Compared in onActivityResult; only results returned for this code can trigger a refresh.
     */
    val  requestCode = 1
    /**
     * Copied from the "src" extra. The delete branch compares it with the details and report page
     * names to choose how the screen closes after the current expense is deleted.
     */
    var source = ""
    /**
     * Copied from the "entity" extra, with 4 as the default. The value 47 makes the duplicate
     * query start with "true" and switches the more-action button and menu to the reject-only
     * rules.
     */
    var entityType = -1
    /**
     * Set by each reject, delete or not-duplicate response and returned as the "isModified" extra
     * by finishWithResult, so the caller can tell whether anything changed.
     */
    var  isModified= false
    /**
     * Set only when the current expense itself is marked not duplicate, so the follow-up 77
     * response goes on to reload the full expense list.
     */
    var  isNotDuplicateMarked = false
    /**
     * One handler shared by every row; each row stores its record as its tag so the handler can
     * tell the rows apart.
     */
    val onItemClickListener = ClickHandler(1, this)

    /**
     * The attachment header works as an overlay. Back first hides it when it is shown, and only a
     * second Back leaves the screen with the result.
     */
    override fun onBackPressed() {
        if (mBinding.headerBinding.rootLayout.visibility == View.VISIBLE) {
            mBinding.headerBinding.rootLayout.visibility = View.GONE
        } else {
            hideKeyboard()
            finishWithResult()
        }
    }

    /**
     * Returns RESULT_OK with the isModified flag so the caller can decide whether to reload. Back,
     * the up item and the reject and list responses all end here.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("isModified", isModified)
        setResult(Activity.RESULT_OK, returnIntent)
        hideKeyboard()
        finish()
    }

    /**
     * Refreshes only when a screen started with requestCode 1 returns RESULT_OK and reports
     * isModified true. Any other result, or a null intent, leaves the shown rows unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == this.requestCode &&
            data.getBooleanExtra("isModified", false)
        ) {
            refreshDuplicates()
        }
    }

    /**
     * Binds the layout by hand. Each required child is looked up by id, and `i` holds the id
     * currently being looked up so the exception at the end can name the view that was missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = layoutInflater.inflate(R.layout.duplicate_expenselist_item, null, false)
        var i = R.id.attachment_layout
        val view = ViewBindings.findChildViewById<View>(decorView, i)
        if (view != null) {
            val attachmentBinding = AttachmentBinding.bind(view)
            i = R.id.common_toolbar
            val view2 = ViewBindings.findChildViewById<View>(decorView, i)
            if (view2 != null) {
                val toolbarBinding = ToolbarBinding.bind(view2)
                i = R.id.duplicate_expenselist_item
                val view3 = ViewBindings.findChildViewById<LinearLayout>(decorView, i)
                if (view3 != null) {
                    i = R.id.progressBar
                    val view4 = ViewBindings.findChildViewById<View>(decorView, i)
                    if (view4 != null) {
                        val loadingSpinnerBinding = LoadingSpinnerBinding.bind(view4)
                        i = R.id.selected_expense_list
                        val view5 = ViewBindings.findChildViewById<LinearLayout>(decorView, i)
                        if (view5 != null) {
                            i = R.id.similar_expense_list
                            val view6 = ViewBindings.findChildViewById<LinearLayout>(decorView, i)
                            if (view6 != null) {
                                // The root is cast to RelativeLayout; a layout with a different
                                // root type would throw ClassCastException here.
                                val relativeLayout = decorView as RelativeLayout
                                mBinding = ListItemBinding(
                                    relativeLayout, attachmentBinding,
                                    toolbarBinding, view3, loadingSpinnerBinding, view5, view6
                                )
                                setContentView(relativeLayout)
                                // The toolbar must be installed as the action bar before
                                // supportActionBar can take the title and the up arrow below.
                                setSupportActionBar(mBinding.summaryBinding.toolbar as Toolbar)
                                ExpenseUtil.setSpinnerTint(
                                    mBinding.summaryBinding.toolbar,
                                    ExpenseUtil.getThemeColor(this)
                                )
                                supportActionBar?.title =
                                    requireResources().getString(R.string.possible_duplicate_expenses)
                                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                mAPIController = ApiController(applicationContext, this)
                                prefs = getSharedPreferences("ServicePrefs", 0)

                                // getStringExtra returns null for a missing extra, and toString
                                // turns that into the text "null". That text is not empty, so
                                // refreshDuplicates still sends a request for it.
                                expenseId = intent.getStringExtra("entity_id").toString()
                                source = intent.getStringExtra("src").toString()
                                entityType = intent.getIntExtra("entity", 4)
                                // The first load runs only after the controller and the extras are
                                // set, because refreshDuplicates uses both.
                                refreshDuplicates()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: ".plus(decorView.resources.getResourceName(i)))
    }

    /**
     * Sends request 159 for expenseId and swaps the item list for the loading view; the rows are
     * built later, when the response reaches onError. Nothing is sent when offline, where
     * checkNetworkAvailable shows a dialog instead, or when expenseId is empty.
     */
    fun refreshDuplicates() {
        if (checkNetworkAvailable()) {
            if (!TextUtils.isEmpty(expenseId)) {
                val apiController = mAPIController
                val sb = StringBuilder()
                // The query starts with a flag taken from entityType. For 47 the string is
                // "true&formatneeded=true"; for any other value it is "false&formatneeded=true".
                sb.append(if (entityType == 47) "true" else "false")
                sb.append("&formatneeded=true")
                // Sent with IMMEDIATE priority as a foreground request, while loadExpenseList uses
                // HIGH.
                apiController.sendRequest(
                    159,
                    expenseId,
                    sb.toString(),
                    "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE,
                    "", HashMap(), "", 0
                )
                // The loading view stays visible until onError or onResult swaps it back.
                mBinding.detailsBinding.root.visibility = View.VISIBLE
                mBinding.itemsLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates one expense row and fills it from the record: the name, date, amount and status
     * texts, an optional merchant, the type icons, the duplicate marker, the status colors, the
     * receipt preview and the more-action button. It returns the row's root LinearLayout with the
     * record as its tag and the shared item click handler attached.
     */
    fun createExpenseItemView(expenseRecord: ExpenseDetails): LinearLayout {
        val inflate = layoutInflater.inflate(R.layout.expense_list_item, null, false)
        var i = R.id.barrier1
        // Every required child view is looked up; a missing one ends in the exception below
        val barrier = ViewBindings.findChildViewById<Barrier>(inflate, R.id.barrier1)
        if (barrier != null) {
            i = R.id.card_expense
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.card_expense)
            if (imageView != null) {
                i = R.id.expense_amount
                val robotoMediumTextView = ViewBindings.findChildViewById<RobotoMediumTextView>(inflate, R.id.expense_amount)
                if (robotoMediumTextView != null) {
                    i = R.id.expense_amount_view
                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.expense_amount_view)
                    if (linearLayout != null) {
                        i = R.id.expense_date

                        val robotoRegularTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.expense_date)
                        if (robotoRegularTextView != null) {
                            i = R.id.expense_duplicate_status
                            val robotoLightTextView = ViewBindings.findChildViewById<RobotoLightTextView>(inflate, R.id.expense_duplicate_status)
                            if (robotoLightTextView != null) {
                                i = R.id.expense_duplicated_icon
                                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.expense_duplicated_icon)
                                if (imageView2 != null) {
                                    i = R.id.expense_item_rootview
                                    val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.expense_item_rootview)
                                    if (linearLayout2 != null) {
                                        i = R.id.expense_merchant_label
                                        val robotoLightTextView2 = ViewBindings.findChildViewById<RobotoLightTextView>(inflate, R.id.expense_merchant_label)
                                        if (robotoLightTextView2 != null) {
                                            i = R.id.expense_merchant_name
                                            val robotoLightTextView3 = ViewBindings.findChildViewById<RobotoLightTextView>(inflate, R.id.expense_merchant_name)
                                            if (robotoLightTextView3 != null) {
                                                i = R.id.expense_name
                                                val robotoRegularTextView2 = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.expense_name)
                                                if (robotoRegularTextView2 != null) {
                                                    i = R.id.expense_receipt
                                                    val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.expense_receipt)
                                                    if (imageView3 != null) {
                                                        i = R.id.expense_receipt_count
                                                        val robotoSlabRegularTextView = ViewBindings.findChildViewById<RobotoSlabRegularTextView>(inflate, R.id.expense_receipt_count)
                                                        if (robotoSlabRegularTextView != null) {
                                                            i = R.id.expense_receipt_view
                                                            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.expense_receipt_view)
                                                            if (frameLayout != null) {
                                                                i = R.id.expense_status
                                                                val robotoSlabRegularTextView2 = ViewBindings.findChildViewById<RobotoSlabRegularTextView>(inflate, R.id.expense_status)
                                                                if (robotoSlabRegularTextView2 != null) {
                                                                    i = R.id.expense_status_view
                                                                    val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.expense_status_view)
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.expense_sync_error
                                                                        val imageView4 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.expense_sync_error)
                                                                        if (imageView4 != null) {
                                                                            i = R.id.expense_syncing
                                                                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.expense_syncing)
                                                                            if (progressBar != null) {
                                                                                i = R.id.expense_type_icons_view
                                                                                val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.expense_type_icons_view)
                                                                                if (linearLayout4 != null) {
                                                                                    i = R.id.horizontal_divider
                                                                                    val view = ViewBindings.findChildViewById<View>(inflate, R.id.horizontal_divider)
                                                                                    if (view != null) {
                                                                                        i = R.id.mileage_expense
                                                                                        val imageView5 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.mileage_expense)
                                                                                        if (imageView5 != null) {
                                                                                            i = R.id.more_action
                                                                                            val imageButton = ViewBindings.findChildViewById<ImageButton>(inflate, R.id.more_action)
                                                                                            if (imageButton != null) {
                                                                                                i = R.id.policy_violation
                                                                                                val imageView6 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.policy_violation)
                                                                                                if (imageView6 != null) {
                                                                                                    i = R.id.receipt_loading_error
                                                                                                    val imageView7 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.receipt_loading_error)
                                                                                                    if (imageView7 != null) {
                                                                                                        i = R.id.reimbursable_expense
                                                                                                        val imageView8 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.reimbursable_expense)
                                                                                                        if (imageView8 != null) {
                                                                                                            i = R.id.retry_autoscan
                                                                                                            val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.retry_autoscan)
                                                                                                            if (linearLayout5 != null) {
                                                                                                                i = R.id.retry_autoscan_icon
                                                                                                                val imageView9 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.retry_autoscan_icon)
                                                                                                                if (imageView9 != null) {
                                                                                                                    i = R.id.select_item
                                                                                                                    val checkBox = ViewBindings.findChildViewById<CheckBox>(inflate, R.id.select_item)
                                                                                                                    if (checkBox != null) {

                                                                                                                        val linearLayout6 = inflate as LinearLayout
                                                                                                                        // These four views are made visible outright. The
                                                                                                                        // merchant, duplicate status and icon views below
                                                                                                                        // are shown only when the record calls for them and
                                                                                                                        // otherwise keep their visibility from the layout.
                                                                                                                        robotoRegularTextView2.visibility = View.VISIBLE
                                                                                                                        robotoRegularTextView.visibility = View.VISIBLE
                                                                                                                        robotoMediumTextView.visibility = View.VISIBLE
                                                                                                                        view.visibility = View.VISIBLE
                                                                                                                        // The row's title shows the category, not a separate
                                                                                                                        // expense name.
                                                                                                                        robotoRegularTextView2.text = expenseRecord.category
                                                                                                                        robotoRegularTextView.text = expenseRecord.dateFormatted
                                                                                                                        robotoMediumTextView.text = expenseRecord.amountFormatted
                                                                                                                        robotoSlabRegularTextView2.text = expenseRecord.statusFormatted
                                                                                                                        // The merchant label and name appear together and
                                                                                                                        // only when merchantName is not empty. Otherwise
                                                                                                                        // both keep their layout visibility.
                                                                                                                        if (!TextUtils.isEmpty(expenseRecord.merchantName)) {
                                                                                                                            robotoLightTextView2.visibility = View.VISIBLE
                                                                                                                            robotoLightTextView3.visibility = View.VISIBLE
                                                                                                                            robotoLightTextView3.text = expenseRecord.merchantName
                                                                                                                        }
                                                                                                                        // 0 and 8 are the values of View.VISIBLE and
                                                                                                                        // View.GONE. The mileage icon shows only when
                                                                                                                        // distance is not empty, and the policy icon only
                                                                                                                        // when policyViolated is true.
                                                                                                                        imageView5.visibility = (if (TextUtils.isEmpty(expenseRecord.distance)) 8 else 0)
                                                                                                                        imageView6.visibility = (if (expenseRecord.policyViolated) 0 else 8)
                                                                                                                        // The reimbursable icon is set both ways, so it
                                                                                                                        // never depends on the layout default.
                                                                                                                        if (expenseRecord.reimbursable) {
                                                                                                                            imageView8.visibility = View.VISIBLE
                                                                                                                        } else {
                                                                                                                            imageView8.visibility = View.GONE
                                                                                                                        }
                                                                                                                        // The comparison is case-sensitive (ignoreCase
                                                                                                                        // false). "skipped" shows the formatted duplicate
                                                                                                                        // status text, "duplicate" shows the duplicate icon,
                                                                                                                        // and any other value shows neither.
                                                                                                                        if (expenseRecord.duplicateStatus.equals("skipped", false)) {
                                                                                                                            robotoLightTextView.visibility = View.VISIBLE
                                                                                                                            robotoLightTextView.text = expenseRecord.duplicateStatusFormatted
                                                                                                                        } else if (expenseRecord.duplicateStatus.equals("duplicate", false)) {
                                                                                                                            imageView2.visibility = View.VISIBLE
                                                                                                                        }
                                                                                                                        // The color array is read by position. Index 0 fills
                                                                                                                        // the status badge, 1 colors its text and 2 colors a
                                                                                                                        // 2-pixel border. The badge background must be a
                                                                                                                        // GradientDrawable or the cast throws.
                                                                                                                        val statusColors = ExpenseUtil.getStatusColors(requireResources(), expenseRecord.status)
                                                                                                                        val drawable = robotoSlabRegularTextView2.background
                                                                                                                        val gradientDrawable = drawable as GradientDrawable
                                                                                                                        gradientDrawable.setColor(statusColors[0])
                                                                                                                        robotoSlabRegularTextView2.setTextColor(statusColors[1])
                                                                                                                        gradientDrawable.setStroke(2, statusColors[2])
                                                                                                                        // The preview is reset first. Any exception while
                                                                                                                        // building it is caught and dropped, so the row is
                                                                                                                        // still returned with whatever preview state had
                                                                                                                        // been reached.
                                                                                                                        try {
                                                                                                                            imageView3.setImageDrawable(null)
                                                                                                                            imageView3.clearColorFilter()
                                                                                                                            imageView3.alpha = 1.0f
                                                                                                                            val expenseAttachments = expenseRecord.attachments
                                                                                                                            // A null attachment list counts as zero, so such a
                                                                                                                            // record takes the empty-receipt branch.
                                                                                                                            if ((if (expenseAttachments != null) expenseAttachments!!.size else 0) > 0) {
                                                                                                                                imageView3.setOnClickListener(
                                                                                                                                    ExpenseActionClickListener(
                                                                                                                                        this@DuplicateExpenseListActivity,
                                                                                                                                        expenseRecord,
                                                                                                                                        expenseAttachments,
                                                                                                                                        0
                                                                                                                                    )
                                                                                                                                )
                                                                                                                                // Every row with attachments sets the same kind of
                                                                                                                                // listener on the header close button, so the button
                                                                                                                                // ends with the one from the last such row.
                                                                                                                                mBinding.headerBinding.closeButton
                                                                                                                                    .setOnClickListener(
                                                                                                                                        ActionClickListener(
                                                                                                                                            2,
                                                                                                                                            this@DuplicateExpenseListActivity
                                                                                                                                        )
                                                                                                                                    )
                                                                                                                                if (expenseAttachments != null) {
                                                                                                                                    // Only the first attachment is previewed. The last
                                                                                                                                    // flag tells loadAttachmentPreview whether more
                                                                                                                                    // attachments follow.
                                                                                                                                    val expenseAttachment = expenseAttachments!![0] as AttachmentDetails?
                                                                                                                                    if (expenseAttachment != null) {
                                                                                                                                        loadAttachmentPreview(
                                                                                                                                            expenseRecord.expenseId.toString(),
                                                                                                                                            expenseAttachment,
                                                                                                                                            imageView3,
                                                                                                                                            expenseAttachments!!.size > 1,
                                                                                                                                            robotoSlabRegularTextView,
                                                                                                                                            imageView7
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                // The count badge shows how many attachments there
                                                                                                                                // are beyond the first: three attachments give "+2".
                                                                                                                                // With one attachment no text is set.
                                                                                                                                if ((if (expenseAttachments != null) expenseAttachments!!.size else 0) > 1) {
                                                                                                                                    robotoSlabRegularTextView.text = "+" + ((if (expenseAttachments != null) expenseAttachments!!.size - 1 else null).toString() + "")
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Records with no attachments show the empty-receipt
                                                                                                                                // drawable, and their receipt view gets no click
                                                                                                                                // listener.
                                                                                                                                imageView3.setImageDrawable(requireResources().getDrawable(R.drawable.ic_empty_receipt))
                                                                                                                            }
                                                                                                                        } catch (unused: Exception) {
                                                                                                                        }
                                                                                                                        // The more-action button follows the same rules as
                                                                                                                        // the menu in onMoreActionClick. For entity 47 it is
                                                                                                                        // shown only for approved or submitted records and
                                                                                                                        // otherwise keeps its layout visibility. For other
                                                                                                                        // entities it shows only for duplicates that are not
                                                                                                                        // reimbursed.
                                                                                                                        if (entityType == 47) {
                                                                                                                            if (expenseRecord.status == "approved" || expenseRecord.status == "submitted") {
                                                                                                                                imageButton.visibility = View.VISIBLE
                                                                                                                            }
                                                                                                                        } else if (expenseRecord.duplicateStatus != "duplicate" || expenseRecord.status == "reimbursed") {
                                                                                                                            imageButton.visibility = View.GONE
                                                                                                                        } else {
                                                                                                                            imageButton.visibility = View.VISIBLE
                                                                                                                        }
                                                                                                                        // Both the button and the row carry the record,
                                                                                                                        // which onMoreActionClick and the click handler read
                                                                                                                        // back.
                                                                                                                        imageButton.tag = expenseRecord
                                                                                                                        linearLayout6.setTag(expenseRecord)
                                                                                                                        linearLayout6.setOnClickListener(this.onItemClickListener)
                                                                                                                        return linearLayout6
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.retry_autoscan_icon
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.retry_autoscan
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.reimbursable_expense
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.receipt_loading_error
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.policy_violation
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.more_action
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.mileage_expense
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; `i` holds the id of the view that was not found.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    /**
     * Sends request 1 for the full expense list across all types and statuses, and shows the
     * loading view. Its response in onError stores a last-modified stamp and then finishes the
     * activity.
     */
    fun loadExpenseList() {
        val apiController = mAPIController
        apiController.sendListRequest(
            1,
            "&formatneeded=true",
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.HIGH,
            true,
            "Type.All,Status.All",
            "",
            "",
            HashMap(),
            0
        )
        mBinding.detailsBinding.root.visibility = View.VISIBLE
        mBinding.itemsLayout.visibility = View.GONE
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        hideKeyboard()
        // The up item in the toolbar is matched by this id and finishes with the result. The item
        // is still passed on to the superclass afterwards.
        if (menuItem.itemId == 16908332) {
            finishWithResult()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Builds the action menu for the record in the clicked view's tag. The view must carry an
     * ExpenseDetails tag, as the more-action button from createExpenseItemView does, or the cast
     * throws. Items are only ever made visible here, so anything not switched on keeps the state
     * set in the menu resource.
     */
    fun onMoreActionClick(view: View) {
        val popupMenu = PopupMenu(this, view)
        val expenseRecord = view.getTag() as ExpenseDetails

        // The map passes the record's id to MoreActionMenuListener. The matching responses read
        // "entity_id" back from dataHash to tell the current expense from the others.
        val hashMap = HashMap<String, String>()
        hashMap["entity_id"] = expenseRecord.expenseId
        popupMenu.menuInflater.inflate(R.menu.duplicate_expense_more_actions, popupMenu.menu)
        // For entity 47, an approved or submitted record gets reject. For other entities, a
        // duplicate whose status is not approved, submitted or reimbursed gets both
        // not-a-duplicate and delete. An approved or submitted duplicate gets only
        // not-a-duplicate, and a reimbursed one gets neither.
        if (entityType == 47) {
            if (expenseRecord.status == "approved" || expenseRecord.status == "submitted") {
                popupMenu.menu.findItem(R.id.expense_reject).isVisible = true
            }
        } else if (expenseRecord.duplicateStatus == "duplicate" && expenseRecord.status != "reimbursed") {
            if (expenseRecord.status != "approved" && expenseRecord.status != "submitted") {
                popupMenu.menu.findItem(R.id.not_a_duplicate).isVisible = true
                popupMenu.menu.findItem(R.id.delete_expense).isVisible = true
            } else {
                popupMenu.menu.findItem(R.id.not_a_duplicate).isVisible = true
            }
        }
        // The listener receives this activity, so the requests it starts report back to onError
        // and onResult here.
        popupMenu.setOnMenuItemClickListener(
            MoreActionMenuListener(
                this,
                expenseRecord, hashMap
            )
        )
        popupMenu.show()
    }

    /**
     * Dispatches on the request id. 159 fills the lists, 160 handles marking as not duplicate, 77
     * is that follow-up, 51 a rejection, 8 a deletion, 1 the full expense list, and 60 or 183 a
     * finished download. Any other id does nothing. obj must be a ResponseHolder or the cast
     * throws.
     */
    override fun onError(i: Int?, obj: Any?) {
        val responseHolder = obj as ResponseHolder
        if (i == 159) {
            // The list is replaced on every 159 response. Both containers are cleared before rows
            // are added, so a refresh does not stack duplicate rows.
            expenseList = responseHolder.expenses as ArrayList<ExpenseDetails>
            mBinding.detailsBinding.root.visibility = View.GONE
            mBinding.itemsLayout.visibility = View.VISIBLE
            if (expenseList.size > 0) {
                mBinding.footerLayout.removeAllViews()
                mBinding.actionLayout.removeAllViews()
                // Rows are added only when at least two records come back; with exactly one, the
                // containers stay cleared and empty. For example, three records, one of them
                // matching expenseId, put one row in footerLayout and two in actionLayout.
                if (expenseList.size > 1) {
                    val it: Iterator<*> = expenseList.iterator()
                    while (it.hasNext()) {
                        val expenseRecord = it.next() as ExpenseDetails
                        if (expenseId.equals(expenseRecord.expenseId)) {
                            mBinding.footerLayout.addView(createExpenseItemView(expenseRecord))
                        } else {
                            mBinding.actionLayout.addView(createExpenseItemView(expenseRecord))
                        }
                    }
                }
            } else {
                // An empty duplicate list leads to loading the full list, whose response then
                // finishes the screen.
                loadExpenseList()
            }
        } else if (i != 160) {
            if (i != 8) {
                if (i == 77) {
                    // After the current expense is marked not duplicate, this 77 response leads to
                    // loadExpenseList and from there to finishing. In any other case only the
                    // progress indicator is hidden.
                    setProgressVisible(false)
                    if (isNotDuplicateMarked) {
                        loadExpenseList()
                    }
                } else if (i == 51) {
                    isModified = true
                    setProgressVisible(false)
                    Toast.makeText(
                        this, requireResources().getString(R.string.expense_rejected), Toast.LENGTH_SHORT
                    )
                        .show()
                    // Rejecting the expense this screen was opened for ends the screen with the
                    // result. Rejecting any other record only re-fetches the duplicates.
                    if (responseHolder.dataHash?.get("entity_id") == expenseId) {
                        finishWithResult()
                    } else {
                        refreshDuplicates()
                    }
                } else if (i == 1) {
                    mBinding.detailsBinding.root.visibility = View.GONE
                    // The stamp is the current time formatted with a numeric zone offset, in the
                    // time zone stored under "timezone", or "Asia/Calcutta" when none is stored.
                    val gregorianCalendar = Calendar.getInstance() as GregorianCalendar
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    simpleDateFormat.timeZone = TimeZone.getTimeZone(
                        prefs.getString(
                            "timezone", "Asia/Calcutta"
                        )
                    )
                    // apply writes the preference in the background, so finishing right after it
                    // does not wait for the write.
                    prefs.edit().putString("expense_list_last_modified_time", simpleDateFormat.format(gregorianCalendar.time)).apply()
                    finishWithResult()
                } else if (i == 60 || i == 183) {
                    // Both uri and path must be present; otherwise the attachment spinner stays
                    // shown. The file is handed to the fragment tagged "multiple_attachments",
                    // previewed or opened according to attachmentAction.
                    val uri = responseHolder.uri
                    if (uri != null) {
                        val path = responseHolder.path
                        if (path != null) {
                            showLoading(false)
                            if (attachmentAction.equals("preview")) {
                                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment).run {
                                    this?.previewAttachment(uri, path)
                                }
                            } else {
                                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment).run {
                                    this?.openAttachment(uri, path)
                                }
                            }
                        }
                    }
                }
            } else {
                // Deletion response (id 8): the change is recorded before deciding how to leave.
                isModified = true
                setProgressVisible(false)
                // The id of the deleted record, compared with expenseId below to choose how to
                // leave.
                val str = responseHolder.dataHash?.get("entity_id")
                Toast.makeText(
                    this, requireResources().getString(R.string.zohoinvoice_android_expense_selete_deletedMessage),
                    Toast.LENGTH_SHORT
                ).show()
                // Deleting the current expense from the details page sends the list request and
                // then finishes at once with "deleted" set. From either report page the screen
                // finishes with RESULT_OK and no extras. Deleting any other record re-fetches the
                // duplicates.
                if (source == "from_page_expense_details" && str == expenseId) {
                    loadExpenseList()
                    val returnIntent = Intent()
                    returnIntent.putExtra("deleted", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                    hideKeyboard()
                    finish()
                    return
                } else if ((source == "from_page_expense_report" || source == "from_page_expense_report_approvals") && str == expenseId) {
                    // This path returns no intent, so the isModified extra is not sent.
                    setResult(Activity.RESULT_OK)
                    finish()
                    return
                } else {
                    refreshDuplicates()
                }
            }
        } else {
            // Not-duplicate response (id 160): marks the change, hides the progress indicator and
            // shows a confirmation toast.
            isModified = true
            setProgressVisible(false)
            Toast.makeText(
                this, requireResources().getString(R.string.expense_marked_as_not_duplicate),
                Toast.LENGTH_SHORT
            ).show()
            // When the current expense was marked, request 77 is sent for it with progress shown,
            // and the flag makes its response reload the list. If expenseId is empty nothing more
            // is sent. Marking any other record only re-fetches the duplicates.
            val str2 = responseHolder.dataHash?.get("entity_id")
            if (str2 == expenseId) {
                isNotDuplicateMarked = true
                if (!TextUtils.isEmpty(expenseId)) {
                    mAPIController.sendRequest(
                        77,
                        expenseId,
                        "&formatneeded=true",
                        "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.IMMEDIATE,
                        "", HashMap(), "", 0
                    )
                    // Progress stays visible until the 77 response hides it in onError.
                    setProgressVisible(true)
                    return
                }
                return
            }
            refreshDuplicates()
        }
    }

    /**
     * Error path. It hides the progress indicator, puts the item list back in place of the loading
     * view and passes the response code and message to handleError. For download ids 60 and 183
     * the attachment spinner is hidden first.
     */
    override fun onResult(i: Int?, obj: Any?, requestTag: String) {
        val responseHolder = obj as ResponseHolder
        setProgressVisible(false)
        // Download failures handle the error here, and the shared handleError call below skips
        // ids 60 and 183.
        if (i == 60 || i == 183) {
            showLoading(false)
            handleError(responseHolder.code, responseHolder.message, requestTag)
        }
        mBinding.detailsBinding.root.visibility = View.GONE
        mBinding.itemsLayout.visibility = View.VISIBLE
        if (i != 60 && i != 183) {
            handleError(responseHolder.code, responseHolder.message, requestTag)
        }
        // The result is ignored; the call only shows the network warning again when the device is
        // offline.
        checkNetworkAvailable()
    }

    /**
     * Returns true when connected. Otherwise it stores and shows a single-button network warning
     * and returns false, so refreshDuplicates sends nothing.
     */
    fun checkNetworkAvailable(): Boolean {
        if (ExpenseUtil.isNetworkConnected(this)) {
            return true
        }
        errorDialog = DialogHelper.showSingleButtonWarning(
            this,
            requireResources().getString(R.string.zohoinvoice_android_common_networkProblem),
            ToolbarActionListener(2, this)
        )
        errorDialog?.show()
        return false
    }

    /**
     * Fills a row's receipt preview from one attachment. str is the expense id used in the
     * attachment URL, and z is true when the expense has more than one attachment.
     */
    fun loadAttachmentPreview(
        str: String, attachmentDetails: AttachmentDetails,
        imageView: AppCompatImageView, z: Boolean,
        robotoSlabRegularTextView: RobotoSlabRegularTextView,
        imageView2: ImageView
    ) {
        // The error icon and the count badge start hidden. Only the non-image branch or the
        // image-load callback, which receives both views and z, shows them again.
        imageView2.visibility = View.GONE
        robotoSlabRegularTextView.visibility = View.GONE
        val fileType = attachmentDetails.fileType
        // Extensions are compared ignoring case. Any type other than jpg, jpeg, gif, png or bmp
        // gets a file-type icon instead of a downloaded image.
        if (!fileType.equals("jpg", true) && !fileType.equals(
                "gif",
                true
            ) && !fileType.equals("png", true) && !fileType.equals(
                "jpeg",
                true
            ) && !fileType.equals("bmp", true)
        ) {
            imageView.setImageDrawable(requireResources().getDrawable(FileUtils.getReceiptFileIcon(attachmentDetails.fileType)))
            // When there are more attachments, the icon is dimmed by a color filter and the "+N"
            // badge text set by createExpenseItemView is shown.
            if (z) {
                imageView.setColorFilter(
                    ColorHelper.ColorResolver.getColor(
                        this,
                        R.color.color_black_shade_1
                    )
                )
                robotoSlabRegularTextView.visibility = View.VISIBLE
                return
            }
            return
        }

        try {

            // Loads the image from the expenses attachment URL built for the document id, with the
            // empty-receipt drawable as both placeholder and error image. An exception while
            // starting the load is dropped, and the row keeps its cleared preview.
            ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                imageView,
                0,
                AppUtils.buildAttachmentUrl(
                    this,
                    str,
                    "expenses",
                    "api/v1/", attachmentDetails.getDocumentID(), ""
                ),
                R.drawable.ic_empty_receipt,
                R.drawable.ic_empty_receipt,
                ImageRequestOptions(),
                3,
                false,
                true,
                null,
                ImageLoadCallback(z, imageView, robotoSlabRegularTextView, imageView2),
                0
            )
        } catch (unused: Exception) {
        }
    }

    /**
     * true shows the header spinner and makes the attachment container invisible while keeping its
     * space; false reverses both.
     */
    fun showLoading(
        z: Boolean

    ) {
        if (z) {
            mBinding.headerBinding.progressBar.visibility = View.VISIBLE
            mBinding.headerBinding.attachmentContainer.visibility = View.INVISIBLE
            return
        }
        mBinding.headerBinding.progressBar.visibility = View.GONE
        mBinding.headerBinding.attachmentContainer.visibility = View.VISIBLE
    }

    override fun onAttachmentsChanged() {

    }

    override fun onAttachmentDeleted(
        i: Int

    ) {

    }

    /**
     * Both the edit and remove callbacks start a download. Edit sets "preview" first, so the
     * response is previewed; remove sets "download", so the response is opened.
     */
    override fun onAttachmentEdited(
        expenseAttachment: AttachmentDetails, i: Int
    ) {
        attachmentAction = "preview"
        downloadAttachment(expenseAttachment)
    }

    override fun onAttachmentOpened(
        attachmentDetails: AttachmentDetails, i: Int
    ) {

    }

    override fun onAttachmentRemoved(
        expenseAttachment: AttachmentDetails,
        i: Int
    ) {
        attachmentAction = "download"
        downloadAttachment(expenseAttachment)
    }

    override fun onAttachmentsLoaded(arrayList: ArrayList<AttachmentDetails>?) {

    }

    override fun onImageSelected(i: Int, uri: Uri?, str: String?) {

    }

    override fun onPositionSelected(i: Int) {

    }

    override fun onDocumentUpdated(i: Int, str: String?) {

    }

    /**
     * Needs storage permission; without it a permission dialog is shown and nothing is downloaded.
     * With storage status 0 it shows the spinner and requests the file with id 183 for a preview
     * or 60 otherwise. Status 1 shows the no-SD message, and any other status shows the general
     * storage error.
     */
    fun downloadAttachment(expenseAttachment: AttachmentDetails) {
        if (PermissionHelper.hasStoragePermission(this)) {
            val externalStorageStatus = AppUtils.getExternalStorageStatus()
            if (externalStorageStatus == 0) {
                showLoading(true)
                val str =
                    if (attachmentAction.equals("preview")) 183 else 60
                // A null contextId is sent as an empty string.
                val obj = this.contextId ?: ""

                this.mAPIController.downloadFile(
                    str,
                    obj,
                    expenseAttachment.getFileType(),
                    expenseAttachment.getDocumentID(),
                    expenseAttachment.getDocumentName(),
                    "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.IMMEDIATE,
                    HashMap(),
                    "",
                    "",
                    0
                )
            } else {
                Toast.makeText(
                    this,
                    requireResources().getString(
                        if (externalStorageStatus == 1) R.string.zohoinvoice_android_common_storage_nosd_error
                        else R.string.zohoinvoice_android_common_storage_error
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            PermissionHelper.showPermissionDialog(0, this)
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        const val initMarker = 0
    }
}
