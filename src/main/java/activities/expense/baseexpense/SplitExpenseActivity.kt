/*
 * Shows the screen that splits one stored expense into several expenses, either by equal amounts,
 * by consecutive days or by a chosen field, and saves the result through an ExpensePresenter. The
 * presenter holds the original expense, the split list, the count, the split mode and the date
 * fields; the activity reads and writes them directly. onCreate loads the expense (or requests
 * it), populateExpenseDetails fills the read-only summary and the field lists, and setSplitType or
 * recalculateSplit builds equal rows. refreshExpenseViews then redraws the rows and the totals
 * banner. Nested listeners route row, sheet and dialog clicks back into these steps, and the edit
 * screen's result replaces one row.
 */
package activities.expense.baseexpense

import activities.base.RootActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import model.expense.ExpenseLineItem
import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.finance.util.FileUtil
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.util.ZFDialogUtil
import com.zoho.finance.views.RoundedTransformation
import app.common.DialogHelper
import database.ExpenseDataStore
import model.reportingtags.ReportingTagDetails
import network.ExpenseRequest
import response.ResponseHolder
import util.ImageTransformation
import util.ResourceHelper
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView
import x0.a.c.y.n
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Acts as the presenter's callback, so the presenter reports errors, progress, loaded data and a
 * finished save through onCallback. It also supplies strings to ResourceHelper through
 * getStringResource.
 */
class SplitExpenseActivity : RootActivity(), PresenterCallback, ResourceHelper.StringProvider {
    private lateinit var presenter: ExpensePresenter
    private var behaviorSelection: BottomSheetBehavior<View>? = null
    private var behaviorCustomFields: BottomSheetBehavior<View>? = null
    private var selectionAdapter: ListArrayAdapter? = null
    /**
     * Tells which bottom sheet is in use: 1 is the split-by list, 3 the number-of-expenses list, 2
     * the field list and 4 the custom fields sheet, as set by ActionClickListener. It starts at -1
     * until a sheet is opened. ListArrayAdapter and the show and hide sheet methods read it.
     */
    private var splitType = -1

    /**
     * Sum of all split row amounts. refreshExpenseViews recomputes it on each redraw, and
     * addExpenseRow and the save check compare it against the original expense amount.
     */
    private var totalAmount: BigDecimal = BigDecimal(0)
    /**
     * Id sent to the edit screen in field mode. For a custom field it is the field's
     * customfield_id; for the built-in customer and project entries it is their label string.
     */
    private var selectedCustomFieldId: String? = null


    /**
     * Shared by both sheets, so a sheet dragged or swiped into either state named below also runs
     * hideBottomSheet, which clears the overlay and the keyboard.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // 5 = hidden, 4 = collapsed
            if (newState == 5 || newState == 4) {
                hideBottomSheet()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * The presenter must exist and have its callback set before anything below can report progress
     * or results through it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.split_expense_layout_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.b(rsrc.getString(R.string.ze_split_expense_label))
        supportActionBar?.c(true)

        // A restored instance passes its saved "presenter" bundle. initPresenter builds the
        // presenter from the services and the launching intent in both cases.
        if (savedInstanceState != null) {
            initPresenter(savedInstanceState.getBundle("presenter"))
        } else {
            initPresenter(null)
        }
        presenter.callback = this

        // Each clickable area gets an ActionClickListener whose id, 0 to 7, picks the action in
        // ActionClickListener.onClick.
        findViewById<RelativeLayout>(R.id.split_by_type_layout)?.setOnClickListener(ActionClickListener(
            0, this))
        findViewById<RelativeLayout>(R.id.number_of_expenses_layout)?.setOnClickListener(ActionClickListener(
            1, this))
        findViewById<LinearLayout>(R.id.from_date_layout)?.setOnClickListener(ActionClickListener(
            2, this))
        findViewById<LinearLayout>(R.id.to_date_layout)?.setOnClickListener(ActionClickListener(
            3, this))
        findViewById<RelativeLayout>(R.id.field_type_layout)?.setOnClickListener(ActionClickListener(
            4, this))
        findViewById<FrameLayout>(R.id.add_expense_button)?.setOnClickListener(ActionClickListener(
            5, this))
        findViewById<RobotoRegularTextView>(R.id.more_fields)?.setOnClickListener(ActionClickListener(
            6, this))
        // Both sheets get the same callback, so hiding works the same way whichever sheet is in
        // use.
        behaviorSelection =
            BottomSheetBehavior.from<View>(findViewById<RelativeLayout>(R.id.selection_bottom_sheet_layout))
        behaviorSelection?.b(bottomSheetCallback)
        behaviorCustomFields =
            BottomSheetBehavior.from<View>(findViewById<RelativeLayout>(R.id.customfields_bottom_sheet_layout))
        behaviorCustomFields?.b(bottomSheetCallback)

        findViewById<AppCompatImageView>(R.id.close_bottom_sheet).setOnClickListener(ActionClickListener(
            7, this))

        // When the expense is available locally, the summary is filled first. setSplitType(0) then
        // recalculates rows from the expense amount and copies line items, and it needs both. The
        // screen opens in split-by-amount mode with the presenter's current count.
        val expenseDetails = presenter.loadExpenseDetails()
        if (expenseDetails != null) {
            presenter.expenseDetails = expenseDetails
            populateExpenseDetails()
            findViewById<RobotoRegularTextView>(R.id.split_by_type)?.text =
                rsrc.getString(R.string.ze_splity_by_amount)
            setSplitType(0)
            findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)?.text = presenter.numberOfExpenses.toString()

        } else {
            // Without local data, progress is shown through the same callback path the presenter
            // uses, and a foreground GET request is sent for the presenter's entity id with
            // formatting requested.
            presenter.callback?.onCallback(type = 1)
            presenter.apiRequest.sendGETRequest(77, presenter.entityId,
                "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH)

        }
    }

    /**
     * Stores an empty bundle under "presenter", which onCreate hands to initPresenter on restore.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("presenter", Bundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the home (up) button is handled here, and it asks before leaving instead of finishing
     * at once. The keyboard is hidden first for any item.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        when (item.itemId) {
            android.R.id.home -> confirmLeave()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the save action only while the content scroll view is visible, so it disappears while
     * showProgress shows the spinner. showProgress calls invalidateOptionsMenu to rerun this
     * check.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        if (findViewById<ScrollView>(R.id.root_view).visibility == View.VISIBLE) {
            menuInflater.inflate(R.menu.save_menu_option, menu)
            val menuItem = menu.findItem(R.id.save)
            if (menuItem != null) {
                val view = menuItem.actionView
                // The click listener sits on the action view, so the save logic runs here and not
                // in onOptionsItemSelected.
                view?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        var isValidExpenses = true
                        // Each split row needs a category id and an amount that passes the n.b
                        // check. The first failing row stops the scan and shows the empty-fields
                        // alert.
                        for (expenseDetails in presenter.splitExpensesList) {
                            if (TextUtils.isEmpty(expenseDetails.categoryId) ||
                                !n.b(expenseDetails.amount, true)) {
                                isValidExpenses = false
                                break
                            }
                        }
                        if (isValidExpenses) {
                            // A visible banner means the row total differs from the original
                            // amount, since refreshExpenseViews shows it only then. A total above
                            // the original blocks saving with a one-button alert. A total below
                            // the original lets the user confirm through ConfirmClickListener.
                            if (findViewById<RobotoRegularTextView>(R.id.error_layout_view).visibility == View.VISIBLE) {
                                if (totalAmount.compareTo(BigDecimal(presenter.expenseDetails?.amount)) == 1) {
                                    val dialog = ZFDialogUtil.createSingleBtnWithoutTitleDialog(this@SplitExpenseActivity,rsrc.getString(R.string.ze_total_amount_exceeds_alert),
                                        R.string.zohoinvoice_android_common_ok,
                                        null)
                                    dialog.show()
                                } else {
                                    val confirmListener = ConfirmClickListener(this@SplitExpenseActivity)
                                    val alertDialog = DialogHelper.createAlertDialog(this@SplitExpenseActivity,
                                        rsrc.getString(R.string.ze_total_amount_falls_short_alert),
                                        R.string.confirm,
                                        R.string.zohoinvoice_android_common_cancel,
                                        confirmListener)
                                    alertDialog.show()
                                }
                            } else {
                                // Totals match, so the save goes straight to the presenter and the
                                // menu is rebuilt. The presenter reports the outcome through
                                // onCallback.
                                presenter.saveExpense()
                                invalidateOptionsMenu()
                            }
                        } else {
                            val dialog = ZFDialogUtil.createSingleBtnWithoutTitleDialog(this@SplitExpenseActivity,
                                getString(R.string.ze_common_empty_fields_alert),
                                R.string.zohoinvoice_android_common_ok,
                                null)
                            dialog.show()
                        }
                    }
                })
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The Back key first closes whichever sheet is in the state checked below. Only when neither
     * sheet is in that state does it ask to leave the screen.
     */
    public override fun onBackPressed() {
        hideKeyboard()
        // 3 = expanded
        if ((behaviorSelection != null && behaviorSelection!!.z == 3) ||
            (behaviorCustomFields != null && behaviorCustomFields!!.z == 3)) {
            hideBottomSheet()
        } else {
            confirmLeave()
        }
    }

    /**
     * Callback types from the presenter are 0 for an error carried in a ResponseHolder and 1 or 2
     * to show or hide progress. Type 3 fills the summary, and type 4 ends the screen with
     * RESULT_OK and "isModified" set to true.
     */
    override fun onCallback(obj: Any?, type: Int) {

        when (type) {
            0 -> {
                val holder = obj as ResponseHolder
                handleErrorCode(holder.getCode(), holder.message)
            }
            1 -> showProgress(true)
            2 -> showProgress(false)
            3 -> populateExpenseDetails()
            4 -> {
                val intent = Intent()
                intent.putExtra("isModified", true)
                setResult(Activity.RESULT_OK, intent)
                hideKeyboard()
                finish()
            }
        }
    }

    override fun getStringResource(stringId: Int): String {
        return rsrc.getString(stringId)
    }

    /**
     * Builds the presenter from the network request helper, the local data store, the private
     * service preferences and the launching intent. The bundle argument is not passed on.
     */
    private fun initPresenter(savedInstanceState: Bundle?) {
        this.presenter = ExpensePresenter(ExpenseRequest(applicationContext),
                ExpenseDataStore(applicationContext),
                getSharedPreferences(FinanceUtil.SERVICE_PREFS, Context.MODE_PRIVATE),
                intent)
    }

    /**
     * One sheet layout serves three lists. Search and time-preference parts are hidden and the
     * height set to wrap content so only the title and list show. The current value shown on
     * screen is passed as the selected text so the adapter can tick the matching row.
     */
    private fun showSelectionBottomSheet() {
        findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
        findViewById<RobotoRegularTextView>(R.id.selection_bottom_sheet_title).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.depart_arrive_time_preference_layout).visibility = View.GONE
        val bottomSheetLayoutLayoutParams = findViewById<LinearLayout>(R.id.bottom_layout).layoutParams
        bottomSheetLayoutLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        if (splitType == 1) {
            findViewById<RobotoRegularTextView>(R.id.selection_bottom_sheet_title).text = resources.getString(R.string.ze_split_by_label)
            val dataList = listOf(rsrc.getString(R.string.ze_splity_by_amount),
                    rsrc.getString(R.string.ze_splity_by_days),
                    rsrc.getString(R.string.ze_splity_by_field))
            // Holds the split-by label now on screen, which matches one of the three list strings
            // when ticking.
            val currentNumberOfExpenses = (findViewById<RobotoRegularTextView>(R.id.split_by_type)?.text).toString().trim()
            selectionAdapter = ListArrayAdapter(this, dataList as List<Any>, currentNumberOfExpenses)
            findViewById<ListView>(R.id.bottom_sheet_list_view).adapter = selectionAdapter
            findViewById<ListView>(R.id.bottom_sheet_list_view).onItemClickListener = SplitExpenseItemClickListener(0, this, dataList)
        } else if (splitType == 3) {

            findViewById<RobotoRegularTextView>(R.id.selection_bottom_sheet_title).text = resources.getString(R.string.ze_number_of_expenses_label)
            // The choice of 2 to 15 matches the limit in refreshExpenseViews, which hides the add
            // button once the count reaches 15.
            val dataList = listOf("2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15")
            val currentSelectedValue = (findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)?.text).toString().trim()
            selectionAdapter = ListArrayAdapter(this, dataList as List<Any>, currentSelectedValue)
            findViewById<ListView>(R.id.bottom_sheet_list_view).adapter = selectionAdapter
            findViewById<ListView>(R.id.bottom_sheet_list_view).onItemClickListener = SplitExpenseItemClickListener(1, this, dataList)
        } else if (splitType == 2) {
            // The field list is presenter.customFieldList, which populateExpenseDetails fills with
            // the customer and project entries and then the layout's custom fields. Rows are
            // CustomField objects and not strings.
            findViewById<RobotoRegularTextView>(R.id.selection_bottom_sheet_title).text = resources.getString(R.string.ze_field_label)
            val currentValue = (findViewById<RobotoRegularTextView>(R.id.field_type)?.text).toString().trim()
            selectionAdapter = ListArrayAdapter(this, presenter.customFieldList as List<Any>,
                    currentValue)
            findViewById<ListView>(R.id.bottom_sheet_list_view).adapter = selectionAdapter
            findViewById<ListView>(R.id.bottom_sheet_list_view).onItemClickListener = object: AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val selectedValue = presenter.customFieldList[position].label
                    // The customer and project entries are built locally in populateExpenseDetails
                    // without a customfield_id, so their label string stands in as the selected
                    // id. Other entries use their real customfield_id.
                    if (selectedValue == rsrc.getString(R.string.customer)) {
                        selectedCustomFieldId = rsrc.getString(R.string.customer)
                    } else if (selectedValue == rsrc.getString(R.string.ze_project_label)) {
                        selectedCustomFieldId = rsrc.getString(R.string.ze_project_label)
                    } else {
                        selectedCustomFieldId = presenter.customFieldList[position].customfield_id
                    }
                    findViewById<RobotoRegularTextView>(R.id.field_type).text = selectedValue
                    hideBottomSheet()
                }
            }
        }
        showBottomSheet()
    }

    /**
     * Shows or hides a label and its value as a pair, using GONE so hidden pairs take no space.
     */
    private fun setLabelVisibility(label: View, value: View, show: Boolean) {
        label.visibility = if (show) View.VISIBLE else View.GONE
        value.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * splitType 4 means the custom fields sheet was opened, and every other value means the
     * selection sheet. The dimming overlay is always removed.
     */
    override fun hideBottomSheet() {
        hideKeyboard()
        // 5 = hidden
        if (splitType == 4) {
            behaviorCustomFields?.c(5)
        } else {
            behaviorSelection?.c(5)
        }
        val bottomSheetScreenOverlay = findViewById<View>(R.id.bottom_sheet_screen_overlay)
        bottomSheetScreenOverlay.visibility = View.GONE
    }

    /**
     * Picks the sheet by the same splitType rule as hideBottomSheet, so a sheet is opened and
     * closed as a pair, and then shows the overlay.
     */
    override fun showBottomSheet() {
        hideKeyboard()
        // 3 = expanded
        if (splitType == 4) {
            behaviorCustomFields?.c(3)
        } else {
            behaviorSelection?.c(3)
        }
        findViewById<View>(R.id.bottom_sheet_screen_overlay).visibility = View.VISIBLE
    }

    /**
     * Shows the first attachment in the receipt view. The error icon and the count badge are reset
     * first so a previous attachment's state does not remain. If the expense has more than one
     * document, the image is tinted and the count badge shown.
     */
    private fun loadReceiptImage(details: AttachmentDetails, hasMoreDocuments: Boolean) {
        findViewById<ImageView>(R.id.receipt_loading_error).visibility = View.GONE
        findViewById<RobotoSlabRegularTextView>(R.id.expense_receipt_count).visibility = View.GONE
        // Image types go through Picasso. A remote image is requested only when there is no local
        // path, and a local file is loaded directly. Other file types show the icon that
        // DialogHelper gives for their type.
        if (FileUtil.isAnImageExtn(details.fileType)) {
            if (TextUtils.isEmpty(details.fileLocalPath)) {
                try {
                    val picasso = BaseAppDelegate.getInstance().picassoInstance()
                    val requestCreator = picasso.load(FinanceUtil.constructAttachmentImageUrl(this,
                            presenter.entityId, "expenses", "api/v1/", details.documentID, ""))
                    requestCreator.a(rsrc.getDrawable(R.drawable.ic_empty_receipt))
                    requestCreator.c = true
                    requestCreator.transform(ImageTransformation())
                    // Picasso's OFFLINE policy skips the network and uses only cached data, so a
                    // receipt that is not cached ends in onError. The error icon then shows only
                    // when n.d passes for this activity.
                    requestCreator.networkPolicy(NetworkPolicy.OFFLINE)
                    requestCreator.into(findViewById<AppCompatImageView>(R.id.expense_receipt), object : Callback {
                        override fun onError() {
                            if (n.d(this@SplitExpenseActivity)) {
                                findViewById<ImageView>(R.id.receipt_loading_error).visibility = View.VISIBLE
                            }
                        }

                        // The tint and badge are applied only after a successful load, so a failed
                        // remote image never shows the many-documents badge.
                        override fun onSuccess() {
                            if (hasMoreDocuments) {
                                findViewById<AppCompatImageView>(R.id.expense_receipt)
                                        .setColorFilter(ContextCompat.getColor(this@SplitExpenseActivity,
                                                R.color.color_black_shade_1))
                                findViewById<RobotoSlabRegularTextView>(R.id.expense_receipt_count).visibility = View.VISIBLE
                            }
                        }
                    })
                } catch (anException: Exception) {
                }
                return
            }
            // A local file needs no callback, so the tint and badge are applied right away instead
            // of waiting for a load.
            val file = File(details.fileLocalPath)
            val requestCreator = BaseAppDelegate.getInstance().picassoInstance().load(file)
            requestCreator.a(rsrc.getDrawable(R.drawable.ic_empty_receipt))
            requestCreator.c = true
            requestCreator.transform(ImageTransformation())
            requestCreator.into(findViewById<AppCompatImageView>(R.id.expense_receipt), null)
            if (hasMoreDocuments) {
                findViewById<AppCompatImageView>(R.id.expense_receipt)
                        .setColorFilter(ContextCompat.getColor(this, R.color.color_black_shade_1))
                findViewById<RobotoSlabRegularTextView>(R.id.expense_receipt_count).visibility = View.VISIBLE
            }
        } else {
            findViewById<AppCompatImageView>(R.id.expense_receipt)
                    .setImageDrawable(rsrc.getDrawable(DialogHelper.getFileTypeIcon(details.fileType)))
            if (hasMoreDocuments) {
                findViewById<AppCompatImageView>(R.id.expense_receipt)
                        .setColorFilter(ContextCompat.getColor(this, R.color.color_black_shade_1))
                findViewById<RobotoSlabRegularTextView>(R.id.expense_receipt_count).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the read-only summary of the original expense and prepares the data the split rows
     * copy: the field list, stored custom field values and reporting tags. It reads
     * presenter.expenseDetails throughout and must run before any recalculation, because
     * createExpenseDetails copies the line items set here.
     */
    @SuppressLint("SetTextI18n")
    private fun populateExpenseDetails() {
        if ((presenter.expenseDetails?.documents?.size ?: 0) > 0) {
            val attachment = presenter.expenseDetails?.documents?.get(0)
            val hasMoreDocuments = (presenter.expenseDetails?.documents?.size ?: 0) > 1
            loadReceiptImage(attachment!!, hasMoreDocuments)
        }
        // The category's page layout id picks which custom fields belong to this expense. With no
        // category, a null layout id is passed.
        val selectedCategory = presenter.expenseDetails?.categoryId?.let { presenter.getCategory(it) }
        val customFields = presenter.getCustomFieldsForLayout(selectedCategory?.page_layout_id)
        // The built-in customer and project entries are added ahead of the layout fields, only
        // when those features are enabled. Their labels and values come from the expense.
        if (presenter.isFieldEnabled("customer")) {
            val defaultField = CustomField()
            defaultField.label = rsrc.getString(R.string.customer)
            defaultField.value = presenter.expenseDetails?.customerName
            presenter.customFieldList.add(defaultField)
        }
        if (presenter.isFieldEnabled("project")) {
            val defaultField = CustomField()
            defaultField.label = rsrc.getString(R.string.ze_project_label)
            defaultField.value = presenter.expenseDetails?.projectName
            presenter.customFieldList.add(defaultField)
        }
        if (customFields != null) {
            presenter.customFieldList.addAll(customFields)
        }

        // A tax exemption takes precedence over a tax id. With both an exemption id and a tax
        // name, only the exemption name is shown and the tax amount pair keeps its prior
        // visibility.
        if (!TextUtils.isEmpty(presenter.expenseDetails?.taxExemptionId) && !TextUtils.isEmpty(presenter.expenseDetails?.taxName))
        {
            setLabelVisibility(findViewById(R.id.tax_label),
                findViewById(R.id.tax_value), true)
            findViewById<RobotoLightTextView>(R.id.tax_label).text = getString(R.string.ze_tax_exemption_label)
            findViewById<RobotoRegularTextView>(R.id.tax_value).text = presenter.expenseDetails?.taxName
        }
        else if (!TextUtils.isEmpty(presenter.expenseDetails?.taxId)) {
            setLabelVisibility(findViewById(R.id.tax_label),
                    findViewById(R.id.tax_value), true)
            findViewById<RobotoLightTextView>(R.id.tax_label).text = getString(R.string.tax)
            // The tax text is the name followed by two spaces and the percentage in brackets, for
            // example "VAT  (5%)".
            val taxName = presenter.expenseDetails?.taxName
            val taxPercent = "  (" + presenter.expenseDetails?.taxPercentage + "%)"
            findViewById<RobotoRegularTextView>(R.id.tax_value).text = taxName + taxPercent

            if (!TextUtils.isEmpty(presenter.expenseDetails?.taxAmount)) {
                setLabelVisibility(findViewById(R.id.tax_amount_label),
                        findViewById(R.id.tax_amount_value), true)
                findViewById<RobotoRegularTextView>(R.id.tax_amount_value).text = presenter.expenseDetails?.taxAmount
            } else {
                setLabelVisibility(findViewById(R.id.tax_amount_label),
                        findViewById(R.id.tax_amount_value), false)
            }
        } else {
            setLabelVisibility(findViewById(R.id.tax_label),
                    findViewById(R.id.tax_value), false)
            setLabelVisibility(findViewById(R.id.tax_amount_label),
                    findViewById(R.id.tax_amount_value), false)
        }

        if (!TextUtils.isEmpty(presenter.expenseDetails?.description)) {
            setLabelVisibility(findViewById(R.id.description_label),
                    findViewById(R.id.description_value), true)
            findViewById<RobotoRegularTextView>(R.id.description_value).text = presenter.expenseDetails?.description
        } else {
            setLabelVisibility(findViewById(R.id.description_label),
                    findViewById(R.id.description_value), false)
        }

        // Payment mode and paid-through each show only when the field is enabled and the expense
        // has a value. Paid-through is tested on its account id but shows the account name.
        if (presenter.isFieldEnabled("payment_mode") && !TextUtils.isEmpty(presenter.expenseDetails?.paymentMode)) {
            setLabelVisibility(findViewById(R.id.payment_mode_label),
                    findViewById(R.id.payment_mode_value), true)
            findViewById<RobotoRegularTextView>(R.id.payment_mode_value).text = presenter.expenseDetails?.paymentMode
        } else {
            setLabelVisibility(findViewById(R.id.payment_mode_label),
                    findViewById(R.id.payment_mode_value), false)
        }

        if (presenter.isFieldEnabled("paid_through") && !TextUtils.isEmpty(presenter.expenseDetails?.paidThroughAccountId)) {
            setLabelVisibility(findViewById(R.id.paidthrough_label),
                    findViewById(R.id.paidthrough_value), true)
            findViewById<RobotoRegularTextView>(R.id.paidthrough_value).text = presenter.expenseDetails?.paidThroughAccountName
        } else {
            setLabelVisibility(findViewById(R.id.paidthrough_label),
                    findViewById(R.id.paidthrough_value), false)
        }
        // Customer, project and reference show whenever the expense has a value, without any
        // field-enabled check.
        if (!TextUtils.isEmpty(presenter.expenseDetails?.customerId)) {
            setLabelVisibility(findViewById(R.id.customer_label),
                    findViewById(R.id.customer_value), true)
            findViewById<RobotoRegularTextView>(R.id.customer_value).text = presenter.expenseDetails?.customerName
        } else {
            setLabelVisibility(findViewById(R.id.customer_label),
                    findViewById(R.id.customer_value), false)
        }

        if (!TextUtils.isEmpty(presenter.expenseDetails?.projectId)) {
            setLabelVisibility(findViewById(R.id.project_label),
                    findViewById(R.id.project_value), true)
            findViewById<RobotoRegularTextView>(R.id.project_value).text = presenter.expenseDetails?.projectName
        } else {
            setLabelVisibility(findViewById(R.id.project_label),
                    findViewById(R.id.project_value), false)
        }
        if (!TextUtils.isEmpty(presenter.expenseDetails?.referenceNumber)) {
            setLabelVisibility(findViewById(R.id.reference_label),
                    findViewById(R.id.reference_value), true)
            findViewById<RobotoRegularTextView>(R.id.reference_value).text = presenter.expenseDetails?.referenceNumber
        } else {
            setLabelVisibility(findViewById(R.id.reference_label),
                    findViewById(R.id.reference_value), false)
        }
        // Adds one inflated row per attendee to attendees_value, with photo, name and email. Rows
        // are appended without clearing the container first.
        if ((presenter.expenseDetails?.attendees?.size ?: 0) > 0) {
            findViewById<RobotoLightTextView>(R.id.attendees_label).visibility = View.VISIBLE
            for (i in 0 until presenter.expenseDetails?.attendees?.size!!) {
                val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val expensesOtherTravelersDetailLayout = inflater.inflate(
                        R.layout.other_travelers_details_layout, null)
                val imageView = expensesOtherTravelersDetailLayout.findViewById<View>(
                        R.id.user_photo) as ImageView
                val userDetails =
                        presenter.expenseDetails?.attendees?.get(i)
                // The stored photo URL is parsed only for its "ID" query parameter, and
                // FinanceUtil builds the photo URL from that id. Attendees without a URL get the
                // placeholder drawable.
                if (!TextUtils.isEmpty(userDetails?.photoUrl)) {
                    var photoUrl = userDetails?.photoUrl
                    val userDetailUri = Uri.parse(photoUrl)
                    photoUrl = FinanceUtil.constructPhotoUrl(userDetailUri.getQueryParameter("ID"), this)
                    try {
                        BaseAppDelegate.getInstance().picassoInstance().load(Uri.parse(photoUrl)).apply {
                            b(R.drawable.zf_empty_user_photo)
                            a(R.drawable.zf_empty_user_photo)
                            transform(RoundedTransformation(imageView.width, imageView.height, true))
                            into(imageView, null)
                        }
                    } catch (anException: Exception) {
                    }
                } else {
                    Picasso.with(this).load(R.drawable.zf_empty_user_photo).apply {
                        b(R.drawable.zf_empty_user_photo)
                        a(R.drawable.zf_empty_user_photo)
                        transform(RoundedTransformation(imageView.width, imageView.height, true))
                        into(imageView, null)
                    }
                }
                val userName = expensesOtherTravelersDetailLayout.findViewById<View>(
                        R.id.user_name) as TextView
                userName.text = userDetails?.name
                // A missing email is hidden with INVISIBLE, so the row keeps the same height as
                // rows that have one.
                if (TextUtils.isEmpty(userDetails?.email)) {
                    expensesOtherTravelersDetailLayout.findViewById<View>(R.id.user_email).visibility = View.INVISIBLE
                } else {
                    val userEmail = expensesOtherTravelersDetailLayout.findViewById<View>(
                            R.id.user_email) as TextView
                    userEmail.text = userDetails?.email
                }

                findViewById<LinearLayout>(R.id.attendees_value).addView(expensesOtherTravelersDetailLayout)
            }
        } else {
            setLabelVisibility(findViewById(R.id.attendees_label),
                    findViewById(R.id.attendees_value), false)
        }
        // 151: stored custom field values of the expense
        val customFieldValues: ArrayList<CustomFieldValues>
        // Saved expenses are looked up by expense id and offline ones by their unique offline
        // reference id, both within the current organization. The same rule is used for line items
        // and their tags below.
        if (!TextUtils.isEmpty(presenter.expenseDetails?.expenseId)) {
            customFieldValues = presenter.dataStore.queryData(151,
                    selection = "companyID=? AND expense_id=?",
                    selectionArgs = arrayOf(presenter.orgId, presenter.expenseDetails?.expenseId!!)) as ArrayList<CustomFieldValues>
        } else {
            customFieldValues = presenter.dataStore.queryData(151,
                    selection = "companyID=? AND unique_offline_ref_id=?",
                    selectionArgs = arrayOf(presenter.orgId, presenter.expenseDetails?.uniqueOfflineRefId!!)) as ArrayList<CustomFieldValues>
        }
        // Each layout field ends with the stored value whose customFieldId matches its
        // customfield_id and is cleared otherwise. For fields A and B with stored values only for
        // B, A is cleared, and B is first cleared on the A entry and then filled on the B entry.
        // Multiselect fields also get their list reset or rebuilt from the stored JSON.
        if (customFieldValues.size > 0) {
            for (j in 0 until presenter.customFieldsArrayList.size) {
                for (i in customFieldValues.indices) {
                    if (presenter.customFieldsArrayList[j].customfield_id != customFieldValues[i].customFieldId) {
                        presenter.customFieldsArrayList[j].value = ""
                        presenter.customFieldsArrayList[j].value_formatted = ""
                        if (presenter.customFieldsArrayList[j].data_type == DataType.multiselect.name) {
                            presenter.customFieldsArrayList[j].ms_value = ArrayList()
                        }
                        continue
                    }
                    presenter.customFieldsArrayList[j].value = customFieldValues[i].value
                    presenter.customFieldsArrayList[j].value_formatted = customFieldValues[i].valueFormatted
                    if (presenter.customFieldsArrayList[j].data_type == DataType.multiselect.name) {
                        presenter.customFieldsArrayList[j].convertJsonToMultiSelectValue(customFieldValues[i].multiSelectValue)
                    }
                    break
                }
            }
        }
        // The expense now points at presenter.customFieldsArrayList, the same list
        // createExpenseDetails hands to each split row.
        presenter.expenseDetails?.customFields = presenter.customFieldsArrayList

        // Custom field rows are rebuilt from scratch, and only fields with a non-empty formatted
        // value are shown.
        findViewById<LinearLayout>(R.id.custom_fields_view).removeAllViews()
        if (presenter.customFieldsArrayList.size > 0) {
            val customFieldsList = presenter.customFieldsArrayList
            for (i in 0 until customFieldsList.size) {
                if ((!TextUtils.isEmpty(customFieldsList[i].value_formatted)) ) {
                    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val customFieldView = inflater.inflate(
                            R.layout.custom_fields_details_view, null)
                    customFieldView.findViewById<RobotoLightTextView>(R.id.label).text = customFieldsList[i].label
                    customFieldView.findViewById<RobotoRegularTextView>(R.id.value).text = customFieldsList[i].value_formatted
                    findViewById<LinearLayout>(R.id.custom_fields_view).addView(customFieldView)
                }
            }
        }
        // Reporting tags are prepared only when both tag preferences are on. Missing line items
        // are read from the store.
        if (presenter.prefs.getBoolean("reporting_tag_enabled", false)) {
            if (presenter.prefs.getBoolean("is_expense_level_tag_enabled", false)) {
                if (presenter.expenseDetails?.lineItems == null) {

                    // 149: line items of the expense
                    val expenseLineItemTags: ArrayList<ExpenseLineItem>
                    if (!TextUtils.isEmpty(presenter.expenseDetails?.expenseId)) {
                        expenseLineItemTags = presenter.dataStore.queryData(149,
                                selection = "companyID=? AND exp_id=?",
                                selectionArgs = arrayOf(presenter.orgId, presenter.expenseDetails?.expenseId!!)) as ArrayList<ExpenseLineItem>
                    } else {
                        expenseLineItemTags = presenter.dataStore.queryData(149,
                                selection = "companyID=? AND unique_offline_ref_id=?",
                                selectionArgs = arrayOf(presenter.orgId, presenter.expenseDetails?.uniqueOfflineRefId!!)) as ArrayList<ExpenseLineItem>
                    }
                    presenter.expenseDetails?.lineItems = expenseLineItemTags
                }
                // The tag configuration is read from the store once. When it is first read and the
                // expense has no line items, a single line item carrying the full configuration is
                // created so every split has a tag set to copy.
                if (presenter.reportingTagConfigList == null) {
                    // 155: reporting tag configuration
                    presenter.reportingTagConfigList = presenter.dataStore.queryData(155) as ArrayList<ReportingTagDetails>
                    if (presenter.expenseDetails!!.lineItems == null || presenter.expenseDetails!!.lineItems!!.size == 0) {
                        presenter.expenseDetails!!.lineItems = ArrayList()
                        val expenseLineItem = ExpenseLineItem()
                        expenseLineItem.tags = (presenter.reportingTagConfigList)
                        presenter.expenseDetails!!.lineItems!!.add(expenseLineItem)
                        presenter.refreshReportingTags()
                    }
                }

                // For each line item with an item id, its stored tag selections are read. A new
                // tag list is then built in configuration order, with each entry copied from the
                // configuration and filled with the stored option for the same tag_id.
                // Configuration entries without a stored selection stay unselected.
                for (j in 0 until presenter.expenseDetails?.lineItems!!.size) {
                    val expenseLineItem = presenter.expenseDetails?.lineItems!![j]
                    var expenseLineItemTagDetailsList = ArrayList<ReportingTagDetails>()
                    if (!TextUtils.isEmpty(expenseLineItem.itemId)) {
                        val itemId = expenseLineItem.itemId!!

                        // The selection always starts with the organization and then either the
                        // offline reference id or the expense id. The item id clause is appended
                        // only when present, so the placeholder count always matches the argument
                        // list.
                        val stringBuilder = StringBuilder()
                        val selectionValues = ArrayList<String>()
                        stringBuilder.append("companyID=? AND ")
                        selectionValues.add(presenter.orgId)
                        if (TextUtils.isEmpty(presenter.expenseDetails?.expenseId)) {
                            stringBuilder.append("unique_offline_ref_id" + "=? AND ")
                            selectionValues.add(presenter.expenseDetails?.uniqueOfflineRefId!!)
                        } else {
                            stringBuilder.append("expense_id" + "=? AND ")
                            selectionValues.add(presenter.expenseDetails?.expenseId!!)
                        }

                        if (!TextUtils.isEmpty(itemId)) {
                            stringBuilder.append("item_id" + "=?")
                            selectionValues.add(itemId)
                        }
                        // 157: selected reporting tags of a line item
                        expenseLineItemTagDetailsList = presenter.dataStore.queryData(
                                157,
                                selection = stringBuilder.toString(),
                                selectionArgs = selectionValues.toTypedArray()
                        ) as ArrayList<ReportingTagDetails>

                    }
                    if (expenseLineItemTagDetailsList.size > 0) {
                        expenseLineItem.tags = ArrayList()
                        val aTagList = presenter.reportingTagConfigList!!

                        for (i in 0 until aTagList.size) {
                            val reportingTagDetails = ReportingTagDetails(presenter.reportingTagConfigList!![i])

                            for (k in expenseLineItemTagDetailsList.indices) {
                                if (reportingTagDetails.tag_id == expenseLineItemTagDetailsList[k].tag_id) {
                                    reportingTagDetails.seleced_tag_option_id = expenseLineItemTagDetailsList[k].seleced_tag_option_id
                                    reportingTagDetails.seleced_tag_option_name = expenseLineItemTagDetailsList[k].seleced_tag_option_name
                                    break
                                }
                            }
                            expenseLineItem.tags!!.add(reportingTagDetails)
                        }
                    } else {
                        // With no stored selections, the line item uses the configuration list
                        // itself and not a copy.
                        expenseLineItem.tags = presenter.reportingTagConfigList!!
                    }
                }
                presenter.refreshReportingTags()
            }
        }
        // The original amount is shown last, as the formatted string from the presenter's expense.
        findViewById<RobotoMediumTextView>(R.id.expense_amount)?.text = presenter.expenseDetails?.formattedAmount
    }

    /**
     * Only results for request code 5, which openEditExpense uses, are handled. Cancelled results
     * and results with no data are ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            5 -> {
                val expenseDetails: ExpenseDetails = data.getSerializableExtra("expense_details") as ExpenseDetails
                val index = data.getIntExtra("index", 0)
                // The edited row replaces the row at its index, and the view is redrawn without
                // date recalculation, so the row's own amount and date are kept.
                presenter.splitExpensesList[index] = expenseDetails
                refreshExpenseViews(false)
            }
        }
    }

    /**
     * The parameter shadows the splitType field, so only presenter.splitMode changes here. Mode 0
     * (amount) shows the count picker, 1 (days) shows the date range and 2 (field) shows both the
     * count picker and the field picker.
     */
    private fun setSplitType(splitType: Int) {
        presenter.splitMode = splitType
        if (splitType == 0) {
            findViewById<RobotoLightTextView>(R.id.expenses_count_label).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.number_of_expenses_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.from_to_date_layout).visibility = View.GONE
            findViewById<RobotoLightTextView>(R.id.field_label).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.field_type_layout).visibility = View.GONE
        } else if (splitType == 1) {
            findViewById<RobotoLightTextView>(R.id.expenses_count_label).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.number_of_expenses_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.from_to_date_layout).visibility = View.VISIBLE
            findViewById<RobotoLightTextView>(R.id.field_label).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.field_type_layout).visibility = View.GONE

        } else if (splitType == 2) {
            findViewById<RobotoLightTextView>(R.id.expenses_count_label).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.number_of_expenses_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.from_to_date_layout).visibility = View.GONE
            findViewById<RobotoLightTextView>(R.id.field_label).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.field_type_layout).visibility = View.VISIBLE
        }
        // Any mode change rebuilds all rows with equal amounts, which discards edits made to
        // individual rows.
        recalculateSplit(false)
    }

    /**
     * Adds one more row and counts it, then redraws. The count is shown on screen, and the add
     * button hides at 15 during the redraw.
     */
    private fun addExpenseRow() {
        val expenseDetails = createExpenseDetails()

        // A new row gets the amount still missing from the original, or "0" when rows already
        // reach or exceed it. For an original of 100 and rows summing to 90, the new row gets 10.
        var amount = if (totalAmount.compareTo(BigDecimal(presenter.expenseDetails?.amount)) == 0) {
            "0"
        } else if (totalAmount.compareTo(BigDecimal(presenter.expenseDetails?.amount)) == 1) {
            "0"
        } else {
            (BigDecimal(presenter.expenseDetails?.amount) - totalAmount).toString()
        }

        expenseDetails.amount = amount
        expenseDetails.formattedAmount = presenter.currencySymbol + amount

        presenter.splitExpensesList.add(expenseDetails)
        presenter.numberOfExpenses++
        findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)?.setText(presenter.numberOfExpenses.toString())
        refreshExpenseViews(false)
    }

    /**
     * Each row starts from a fresh load of the original expense. It shares the presenter's custom
     * field list and, when tags are enabled and the first line item has tags, the original's line
     * item list. The load is asserted non-null.
     */
    private fun createExpenseDetails(): ExpenseDetails {
        val expDetails = presenter.loadExpenseDetails()

        expDetails?.customFields = presenter.customFieldsArrayList

        if (presenter.prefs.getBoolean("reporting_tag_enabled", false)) {
            if (presenter.prefs.getBoolean("is_expense_level_tag_enabled", false)) {
                val count: Int = if ((presenter.expenseDetails != null
                                && presenter.expenseDetails?.lineItems != null)) {
                    presenter.expenseDetails?.lineItems?.size ?: 0
                } else {
                    0
                }
                if (count > 0 && presenter.expenseDetails?.lineItems!![0].tags != null) {
                    expDetails?.lineItems = presenter.expenseDetails?.lineItems
                }
            }
        }
        return expDetails!!
    }

    /**
     * Redraws every row from presenter.splitExpensesList and recomputes totalAmount from the row
     * amounts. With isRecalculate, rows get consecutive dates from the presenter's from-date. It
     * then sets the banner that tells whether the total exceeds or falls short of the original,
     * and hides the add button at 15 rows.
     */
    private fun refreshExpenseViews(isRecalculate: Boolean) {

        findViewById<LinearLayout>(R.id.single_expenses_view).removeAllViews()
        // The total restarts at zero so the sum reflects only the rows drawn in this pass.
        totalAmount = BigDecimal(0)

        var viewIndex = 0
        var expenseDetails: ExpenseDetails
        while (viewIndex < presenter.splitExpensesList.size) {
            val individualSplitExpense = layoutInflater.inflate(R.layout.individual_split_expense_view, null)
            expenseDetails = presenter.splitExpensesList[viewIndex] as ExpenseDetails
            individualSplitExpense.findViewById<RobotoRegularTextView>(R.id.expense_number).setText(rsrc.getString(R.string.expense) + " " + (viewIndex + 1))
            individualSplitExpense.findViewById<RobotoMediumTextView>(R.id.expense_amount).setText(expenseDetails.formattedAmount)
            individualSplitExpense.findViewById<RobotoRegularTextView>(R.id.expense_category).setText(expenseDetails.categoryName)
            totalAmount += BigDecimal(expenseDetails.amount)
            if (isRecalculate) {
                // Dates are assigned only when a from-date year has been set. Row 0 takes the
                // from-date itself and each later row adds its index in days.
                if (presenter.fromYear != 0) {
                    if (viewIndex == 0) {
                        // The "#00.###" pattern pads months and days to two digits. Months are
                        // stored zero-based, so month 2 is written as "03".
                        val numberFormat = DecimalFormat("#00.###")
                        numberFormat.isDecimalSeparatorAlwaysShown = false
                        expenseDetails.apiDate = StringBuilder().append(presenter.fromYear).append("-").append(numberFormat.format((presenter.fromMonth + 1)))
                                .append("-").append(numberFormat.format((presenter.fromDay))).toString()

                        val prefFormat = presenter.prefs.getString("date_format", "MM/dd/yyyy")
                        expenseDetails.displayDate = n.a(prefFormat,
                                presenter.fromYear,
                                presenter.fromMonth,
                                presenter.fromDay
                        )
                    } else {
                        // The from-date is parsed and rolled forward by the row index, so month
                        // and year carry over. From the 30th of a 31-day month, row 2 lands on the
                        // 1st of the next month.
                        val fDate = presenter.fromYear.toString() + "-" + (presenter.fromMonth + 1) + "-" + presenter.fromDay
                        val sdf = SimpleDateFormat("yyyy-MM-dd")

                        val c = Calendar.getInstance()

                        c.setTime(sdf.parse(fDate))

                        c.add(Calendar.DATE, viewIndex)


                        val dateValues: Array<Int?> = arrayOfNulls<Int>(3)
                        for (i in dateValues.indices) {
                            dateValues[i] = 0
                        }
                        dateValues[0] = c.get(Calendar.DAY_OF_MONTH)
                        dateValues[1] = c.get(Calendar.MONTH)
                        dateValues[2] = c.get(Calendar.YEAR)
                        val numberFormat = DecimalFormat("#00.###")
                        numberFormat.isDecimalSeparatorAlwaysShown = false
                        expenseDetails.apiDate = StringBuilder().apply {
                            append(dateValues[2].toString())
                            append("-")
                            append(numberFormat.format((dateValues[1]!! + 1)))
                            append("-")
                            append(numberFormat.format((dateValues[0]!!)))
                        }.toString()

                        val prefFormat = presenter.prefs.getString("date_format", "MM/dd/yyyy")
                        expenseDetails.displayDate = n.a(prefFormat,
                                dateValues[2] ?: 0,
                                dateValues[1] ?: 0,
                                dateValues[0] ?: 0
                        )
                    }
                }
            }
            individualSplitExpense.findViewById<RobotoRegularTextView>(R.id.expense_date).text = expenseDetails.displayDate
            // The first two rows have no remove button, so the split never drops below two rows by
            // removal. Every row opens the edit screen when tapped.
            if (viewIndex == 0 || viewIndex == 1) {
                individualSplitExpense.findViewById<ImageButton>(R.id.remove_expense).visibility = View.GONE
            } else {
                individualSplitExpense.findViewById<ImageButton>(R.id.remove_expense)
                        .setOnClickListener(RemoveSplitItemClickListener(0, viewIndex, this))
            }
            // Each listener holds the row index of this pass. Each removal redraws all rows, so
            // indices stay current after a removal.
            individualSplitExpense.setOnClickListener(RemoveSplitItemClickListener(1, viewIndex, this))
            findViewById<LinearLayout>(R.id.single_expenses_view).addView(individualSplitExpense)
            // Writes the row back so the dates set above are kept on the stored row.
            presenter.splitExpensesList[viewIndex] = expenseDetails
            viewIndex++
        }
        val expenseTotalAmount: String? = presenter.expenseDetails?.amount
        val addExpenseButton = findViewById<FrameLayout>(R.id.add_expense_button)
        val error_layout_view = findViewById<RobotoRegularTextView>(R.id.error_layout_view)
        // Any difference from the original amount shows the banner. An excess gets error-red text
        // on a light red tint, and a shortfall gets a yellow tint. Either way the text includes
        // the currency symbol and the exact difference.
        if (totalAmount.compareTo(BigDecimal(expenseTotalAmount)) != 0) {
            error_layout_view.visibility = View.VISIBLE
            if (totalAmount.compareTo(BigDecimal(presenter.expenseDetails?.amount)) == 1) {
                val amt = totalAmount.subtract(BigDecimal(presenter.expenseDetails?.amount))
                error_layout_view.text = rsrc.getString(R.string.ze_total_amount_exceeds, presenter.currencySymbol + amt)
                error_layout_view.setTextColor(rsrc.getColor(R.color.error_text_color))
                val background = error_layout_view.background
                background.setColorFilter(ContextCompat.getColor(this, R.color.light_fab_red), PorterDuff.Mode.SRC_ATOP)
            } else {
                val amt: BigDecimal = BigDecimal(presenter.expenseDetails?.amount).subtract(totalAmount)
                error_layout_view.text = rsrc.getString(R.string.ze_total_amount_falls_short, presenter.currencySymbol + amt)
                error_layout_view.setTextColor(rsrc.getColor(R.color.fab_perdym_pressed))
                val background = error_layout_view.background
                background.setColorFilter(ContextCompat.getColor(this, R.color.light_fab_yellow), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            error_layout_view.visibility = View.GONE
        }
        addExpenseButton.visibility = if (presenter.numberOfExpenses >= 15) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Rebuilds the list with numberOfExpenses fresh rows, each given the same percentage and
     * amount. For 100.00 split three ways with 2 decimal places, the percentage is 33.333, each
     * row gets 33.33 and the total is 99.99, so the banner shows a 0.01 shortfall.
     */
    private fun recalculateSplit(isRecalculate: Boolean) {

        presenter.splitExpensesList = ArrayList()
        for (index in 0 until presenter.numberOfExpenses) {
            val expenseDetails = createExpenseDetails()
            presenter.splitExpensesList.add(expenseDetails)
        }
        // The percentage is rounded half up to three decimals before the amount is derived from
        // it, so rounding errors can add up across rows.
        val splitPercentage = BigDecimal(100)
                .divide(BigDecimal(presenter.numberOfExpenses), 3, BigDecimal.ROUND_HALF_UP)
        // The amount scale comes from the presenter's decimal places, which is parsed as an
        // integer and must not be null.
        val splitAmount = BigDecimal(presenter.expenseDetails?.amount)
                .multiply(splitPercentage)
                .divide(BigDecimal(100),
                        Integer.parseInt(presenter.getDecimalPlaces()!!),
                        BigDecimal.ROUND_HALF_UP
                )

        var expenseDetails: ExpenseDetails
        for (index in presenter.splitExpensesList.indices) {
            expenseDetails = presenter.splitExpensesList[index] as ExpenseDetails
            expenseDetails.amount = splitAmount.toString()
            expenseDetails.formattedAmount = presenter.currencySymbol + splitAmount
            expenseDetails.splitPercentage = splitPercentage.toString()
            presenter.splitExpensesList[index] = expenseDetails
        }
        // isRecalculate is passed through so only date-driven splits assign dates to rows.
        refreshExpenseViews(isRecalculate)
    }

    /**
     * Confirming leaves without setting a result, so the caller sees no modification.
     */
    private fun confirmLeave() {
        val alertDialog = DialogHelper.createAlertDialog(this, rsrc.getString(R.string.zb_common_leavingpagewarning),
                R.string.yes, R.string.no, DialogInterface.OnClickListener { _, _ -> finish() })
        alertDialog.show()
    }

    /**
     * Swaps the spinner and the content view, and invalidates the menu so onPrepareOptionsMenu
     * hides or restores the save action.
     */
    private fun showProgress(show: Boolean) {
        if (findViewById<View>(R.id.progressbar) != null)
            findViewById<View>(R.id.progressbar).visibility = if (show) View.VISIBLE else View.GONE
        if (findViewById<ScrollView>(R.id.root_view) != null)
            findViewById<ScrollView>(R.id.root_view).visibility = if (show) View.GONE else View.VISIBLE
        invalidateOptionsMenu()
    }


    /**
     * Inner class, so getView reads the activity's current splitType. With 2 it treats rows as
     * CustomField and compares labels, otherwise it treats rows as strings. selectedText marks the
     * ticked row.
     */
    inner class ListArrayAdapter(context: Context, arrayList: List<Any>,
        var selectedText: String) : ArrayAdapter<Any>(context,
            R.layout.simple_list_view_holder_with_icon, arrayList) {

        /**
         * Views are reused through the ViewHolder kept in the row's tag, so the tick visibility is
         * always set explicitly for each row.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            lateinit var holder: ViewHolder
            val rowItem = getItem(position)
            var rowView = convertView
            if (rowView == null) {
                holder = ViewHolder()
                rowView = LayoutInflater.from(context)
                    .inflate(R.layout.simple_list_view_holder_with_icon,
                            parent,
                            false
                    )
                holder.text = rowView.findViewById<View>(android.R.id.text1) as RobotoRegularTextView
                holder.icon = rowView.findViewById<View>(R.id.icon1) as AppCompatImageView
                holder.selectedIcon = rowView.findViewById<View>(R.id.selection_tick) as AppCompatImageView
                rowView.tag = holder
            } else {
                holder = rowView.tag as ViewHolder
            }

            if (splitType == 2) {
                val customField = rowItem as CustomField
                holder.text.setText(customField.label)
                if (customField.label == selectedText) {
                    holder.selectedIcon.visibility = View.VISIBLE
                } else {
                    holder.selectedIcon.visibility = View.GONE
                }
            } else {
                holder.text.setText(rowItem as String)
                if (rowItem == selectedText) {
                    holder.selectedIcon.visibility = View.VISIBLE
                } else {
                    holder.selectedIcon.visibility = View.GONE
                }
            }
            return rowView
        }

        internal inner class ViewHolder {
            lateinit var text: RobotoRegularTextView
            lateinit var icon: AppCompatImageView
            lateinit var selectedIcon: AppCompatImageView
        }
    }

    /**
     * The id chosen in onCreate maps each clickable area to an action. Ids 0, 1 and 4 set
     * splitType and open the selection sheet, 2 opens the from-date picker and 3 checks the
     * to-date. Id 5 adds a row, 6 opens the custom fields sheet and 7 closes a sheet.
     */
    class ActionClickListener(val id: Int, private val activity: SplitExpenseActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            when (id) {
                0 -> {
                    activity.splitType = 1
                    activity.showSelectionBottomSheet()
                }
                1 -> {
                    activity.splitType = 3
                    activity.showSelectionBottomSheet()
                }
                2 -> showFromDatePicker(activity)
                3 -> validateToDate(activity)
                4 -> {
                    activity.splitType = 2
                    activity.showSelectionBottomSheet()
                }
                5 -> activity.addExpenseRow()
                6 -> {
                    activity.splitType = 4
                    activity.showBottomSheet()
                }
                7 -> activity.hideBottomSheet()
            }
        }
    }

    /**
     * Type 0 handles the split-by list, where position 0, 1 or 2 becomes the split mode directly.
     * Type 1 handles the count list. Both close the sheet afterwards.
     */
    class SplitExpenseItemClickListener(val type: Int, private val activity: SplitExpenseActivity,
        private val dataList: List<String>) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

            if (type == 0) {
                if (position == 0) {
                    activity.setSplitType(0)
                } else if (position == 1) {
                    activity.setSplitType(1)
                } else if (position == 2) {
                    activity.setSplitType(2)
                }
                activity.findViewById<RobotoRegularTextView>(R.id.split_by_type)?.text = dataList[position]
            } else if (type == 1) {
                // The chosen string such as "4" becomes the new count, and the rows are rebuilt
                // with equal shares.
                activity.presenter.numberOfExpenses = parent.adapter.getItem(position).toString().toInt()
                activity.findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)?.text = parent.adapter.getItem(position).toString()
                activity.recalculateSplit(false)
            }
            activity.hideBottomSheet()
        }
    }

    /**
     * Type 0 removes the row at its captured index, type 1 opens it for editing.
     */
    class RemoveSplitItemClickListener(val type: Int, private val index: Int,
        private val activity: SplitExpenseActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            if (type == 0) {
                // The count is lowered to match the list, and the redraw renumbers rows and
                // refreshes every row listener's index.
                activity.presenter.splitExpensesList.removeAt(index)
                activity.presenter.numberOfExpenses--
                activity.findViewById<RobotoRegularTextView>(R.id.number_of_expenses_value)?.setText(activity.presenter.numberOfExpenses.toString())
                activity.refreshExpenseViews(false)
            } else {
                openEditExpense(activity, index)
            }
        }
    }


    /**
     * Used by the falls-short alert, so the save goes ahead only when the positive button is
     * pressed.
     */
    class ConfirmClickListener(private val activity: SplitExpenseActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.presenter.saveExpense()
                activity.invalidateOptionsMenu()
            }
        }
    }


    companion object {
        /**
         * Opens the edit screen for one row with request code 5. It passes the row, its index,
         * whether tax may be shown and whether billable is enabled. In field mode it also passes
         * the selected field id, along with the original amount. onActivityResult writes the
         * returned row back at the same index.
         */
        fun openEditExpense(activity: SplitExpenseActivity, index: Int) {
            val intent = Intent(activity,
                    AddSplitExpenseActivity::class.java)
            intent.putExtra("expense_details", activity.presenter.splitExpensesList[index])
            intent.putExtra("index", index)
            // Tax is offered only when n.a passes for the organization and the tax-registered
            // flag, the tax field is enabled and at least one tax exists.
            intent.putExtra("tax",
                    n.a(activity.presenter.orgVersion, activity.presenter.prefs.getBoolean("is_tax_registered", false)) && activity.presenter.isFieldEnabled(
                            "tax") && activity.presenter.getTaxes().size > 0
            )
            if (activity.presenter.splitMode == 2) {
                intent.putExtra("customfield_id", activity.selectedCustomFieldId)
            }
            intent.putExtra("is_billable", activity.presenter.isFieldEnabled("is_billable"))
            intent.putExtra("amount", activity.presenter.expenseDetails?.amount)
            activity.startActivityForResult(intent, 5)
        }

        /**
         * Runs when the to-date area is tapped and only once a to-date is shown. It uses the from
         * and to fields held by the presenter. A to-date before the from-date, or 15 or more days
         * after it, is cleared with a message. Otherwise the count becomes the day span plus one
         * and the rows are rebuilt with dates.
         */
        fun validateToDate(activity: SplitExpenseActivity) {
            val toDate = activity.findViewById<RobotoRegularTextView>(R.id.to_date_value).text.toString()

            if (!TextUtils.isEmpty(toDate.trim())) {
                // set(year, month, day) keeps each calendar's current time of day, so the two
                // times differ only by the milliseconds between the two getInstance calls.
                val cal1 = Calendar.getInstance()
                val cal2 = Calendar.getInstance()
                cal1.set(activity.presenter.fromYear,
                        activity.presenter.fromMonth,
                        activity.presenter.fromDay
                )
                cal2.set(activity.presenter.toYear,
                        activity.presenter.toMonth,
                        activity.presenter.toDay
                )
                val result = cal1.compareTo(cal2)
                var shouldUpdateExpenses = true
                // compareTo gives 1 when the from-date is later than the to-date.
                if (result == 1) {
                    activity.findViewById<RobotoRegularTextView>(R.id.to_date_value).text = ""
                    activity.presenter.toYear = 0
                    activity.presenter.toMonth = 0
                    activity.presenter.toDay = 0
                    shouldUpdateExpenses = false

                    Toast.makeText(activity,
                            activity.rsrc.getString(R.string.ze_select_valid_to_date_message),
                            Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val to = cal2.timeInMillis
                    val from = cal1.timeInMillis
                    val diff = to - from
                    // Whole days come from the millisecond difference. roundToInt in the else
                    // branch absorbs the small time-of-day gap and any daylight-saving hour.
                    val days = diff.toFloat() / (24 * 60 * 60 * 1000)
                    // A span of 14 days gives 15 expenses, the same maximum as the count list and
                    // the add button.
                    if (days >= 15) {
                        activity.findViewById<RobotoRegularTextView>(R.id.to_date_value).text = ""
                        activity.presenter.toYear = 0
                        activity.presenter.toMonth = 0
                        activity.presenter.toDay = 0
                        shouldUpdateExpenses = false

                        Toast.makeText(activity,
                                activity.rsrc.getString(R.string.ze_select_max_days_message),
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        shouldUpdateExpenses = true
                        // Both ends count, so a from-date to a to-date four days later gives 5
                        // expenses.
                        activity.presenter.numberOfExpenses = days.roundToInt() + 1
                    }
                }
                if (shouldUpdateExpenses) {
                    activity.recalculateSplit(true)
                }
            }
        }

        /**
         * Opens a date picker whose result goes to FromDateSetListener for this activity.
         */
        fun showFromDatePicker(activity: SplitExpenseActivity) {
            val fromDate = activity.findViewById<RobotoRegularTextView>(R.id.from_date_value).text.toString()
            val fromDateSetListener = FromDateSetListener(activity)

            // The picker opens on the stored from-date, or on today when none has been chosen
            // yet.
            val cal = Calendar.getInstance()
            if (!TextUtils.isEmpty(fromDate.trim())) {
                cal.set(activity.presenter.fromYear,
                        activity.presenter.fromMonth,
                        activity.presenter.fromDay
                )
            }
            val dialog = DatePickerDialog(activity,
                    fromDateSetListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH))
            // The picker dialog is its own button listener, so only the button labels are replaced
            // and the standard handling stays.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    activity.rsrc.getString(R.string.zohoinvoice_android_common_ok),
                    dialog)
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    activity.rsrc.getString(R.string.zohoinvoice_android_common_cancel),
                    dialog)
            dialog.show()

        }
    }
}
