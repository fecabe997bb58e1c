/*
 * Lets the user split one expense into several equal shares, by amount, by day over a date range,
 * or by count together with a chosen field, and edit each share before saving. onCreate builds an
 * ExpenseFormPresenter that holds all shared state: the source expense, the share list, pageSize
 * as the share count, and the from and to date parts. The screen is filled either at once from a
 * locally loaded expense or later through handleRequest type 3 after an API request. setSplitType
 * and validateDateRange set the share count and call splitExpenses, which builds equal shares and
 * hands them to refreshExpenseList to draw the rows and compare their sum with the source amount.
 * The splitType field decides which of two bottom sheets opens: a pick list or a read-only
 * more-fields sheet. Child screens hand edited shares back through onActivityResult.
 */
package activities.expense.splitexpense

import activities.base.RootActivity
import listeners.CustomFieldValue as CustomFieldValues
import listeners.ExpenseRecord as ExpenseDetails
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import api.ApiController
import app.binding.CustomFieldDetailsBinding
import app.binding.SplitExpenseBinding
import app.binding.TravelerItemBinding
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.common.FileUtils
import app.listeners.ActionClickListener8
import app.listeners.ActivityClickListener
import app.listeners.ClickHandler2
import app.listeners.DialogClickListener
import app.listeners.ReportClickListener as CountClickListener
import app.listeners2.ClickHandler
import app.listeners2.ReportClickListener
import app.listeners2.SettingsClickListener
import app.mention.CircleTransform
import app.picker.BottomSheetTouchListener
import app.selection.ItemSelectionListener
import app.ui.ClickActionHandler
import app.ui.listeners.EditSplitExpenseClickListener
import app.ui.listeners.ExpenseFormPresenter
import app.ui.listeners.ProgressImageLoadCallback as ReceiptLoadListener
import app.ui.listeners.RemoveSplitItemClickListener
import app.ui.listeners.RequestHandler
import app.ui.listeners.SplitCountItemClickListener
import app.ui.listeners.SplitExpenseValidationTask
import app.ui.listeners.SplitOptionItemClickListener
import app.ui3.AppUtils
import app.ui3.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.model.customfields.CustomField
import compat.ContextHelper as ResourceHelper
import database.ExpenseDatabaseHelper
import com.squareup.picasso.Picasso as ImageClient
import com.squareup.picasso.RequestCreator as ImageRequestBuilder
import model.expense.ExpenseLineItem
import model.reportingtags.ReportingTagDetails
import requests.RequestOptions
import receipt.ImageRequestOptions
import response.ResponseHolder
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Implements RequestHandler, so the presenter and listeners can drive error display, progress and
 * completion through handleRequest. It also implements the attachment action listener of
 * BottomSheetTouchListener; expandBottomSheet and collapseBottomSheet override members of these
 * supertypes.
 */
class SplitExpenseActivity : RootActivity(), RequestHandler, BottomSheetTouchListener.AttachmentActionListener {
    companion object {
        /**
         * Split mode used on first display. In setSplitType, 0 is the by-amount layout, and
         * onCreate and handleRequest set the by-amount label next to it.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Assigned first thing in onCreate. Every view access goes through it, so nothing that touches
     * views may run before onCreate inflates it.
     */
    lateinit var mBinding: SplitExpenseBinding

    /**
     * Holds the source expense and the share list. In the shown code, pageSize is the share count,
     * loadedCount/totalCount/pageLimit are the from date, scrollPosition/pageCursor/nextOffset are
     * the to date, and pageOffset records the split mode. Created by initPresenter.
     */
    lateinit var mPstr: ExpenseFormPresenter

    /**
     * Behaviour of the pick-list sheet, which is used for the split-by, count and field choices.
     */
    var selectionBottomSheet: BottomSheetBehavior<View>? = null
    /**
     * Behaviour of the more-fields sheet, which is opened instead of the pick-list sheet whenever
     * the splitType field is 4.
     */
    var moreFieldsBottomSheet: BottomSheetBehavior<View>? = null

    /**
     * Shared by both sheets. When the user drags or flings a sheet shut, this runs
     * collapseBottomSheet so the keyboard closes and the dimming overlay is removed; otherwise the
     * overlay would stay over the form.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int,
        ) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_HIDDEN
            ) {
                collapseBottomSheet()
            }
        }

        // Only final states matter here, so slide progress is ignored.
        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float,
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar and every listener below are wired.
        mBinding = SplitExpenseBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar.toolbar as Toolbar)
        supportActionBar?.title = requireResources().getString(R.string.ze_split_expense_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both branches build a fresh presenter from the launching intent, so no presenter state
        // carries over from the saved bundle.
        if (savedInstanceState != null) {
            savedInstanceState.getBundle("presenter")
            initPresenter()
        } else {
            initPresenter()
        }
        // Must follow initPresenter and come before the fallback branch below, which calls back
        // through mPstr.view to show progress.
        mPstr.view = this@SplitExpenseActivity

        // Each row opens its picker or dialog through a listener constructed with a numeric action
        // code and this activity.
        mBinding.splitByTypeLayout.setOnClickListener(ActionClickListener8(2, this@SplitExpenseActivity))
        mBinding.numberOfExpensesLayout.setOnClickListener(CountClickListener(2, this@SplitExpenseActivity))
        mBinding.fromDateLayout.setOnClickListener(DialogClickListener(2, this@SplitExpenseActivity))
        mBinding.toDateLayout.setOnClickListener(ActivityClickListener(4, this@SplitExpenseActivity))
        mBinding.fieldTypeLayout.setOnClickListener(ClickHandler(3, this@SplitExpenseActivity))

        mBinding.addExpenseButton.setOnClickListener(ClickActionHandler(1, this@SplitExpenseActivity))
        mBinding.moreFields.setOnClickListener(SettingsClickListener(5, this@SplitExpenseActivity))

        // Both sheets get the same callback, so either one closing by gesture clears the overlay.
        selectionBottomSheet = BottomSheetBehavior.from<View>(mBinding.selectionBottomSheetView.bottomSheet)
        selectionBottomSheet?.addBottomSheetCallback(bottomSheetCallback)

        moreFieldsBottomSheet = BottomSheetBehavior.from<View>(mBinding.moreFieldsSheet.root)
        moreFieldsBottomSheet?.addBottomSheetCallback(bottomSheetCallback)

        mBinding.moreFieldsSheet.closeBottomSheet.setOnClickListener(ReportClickListener(3, this@SplitExpenseActivity))
        // When the presenter supplies the expense without a network call, the screen is filled at
        // once with the default by-amount split. Otherwise progress is shown and the API request
        // is sent, and handleRequest type 3 later runs the same four steps.
        mPstr.loadExpenseDetails()?.let {
            mPstr.expense = it
            populateFields()
            mBinding.splitByType.text = requireResources().getString(R.string.ze_splity_by_amount)
            setSplitType(
                DEFAULT_TYPE,
            )
            // Shows the share count that the default split just used.
            mBinding.numberOfExpensesValue.text = mPstr.pageSize.toString()
        } ?: run {
            // Type 1 shows the progress bar and hides the form, which also drops the save menu
            // item.
            mPstr.view?.handleRequest("FOREGROUND_REQUEST", 1, null)
            mPstr.mAPIController.sendRequest(
                77,
                mPstr.mEntityId,
                "&formatneeded=true",
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH,
                "", HashMap(), "", 0,
            )
        }

        // Handle Theme Color
        val themeColor = ExpenseUtil.getThemeColor(this@SplitExpenseActivity)
        // The add button's background uses the theme color at 10% alpha, while its text and icon
        // use the full color.
        val backgroundColor = ExpenseUtil.getThemeColorWithAlpha(this@SplitExpenseActivity, 0.1f)
        ExpenseUtil.setSpinnerTint(mBinding.toolbar.toolbar, themeColor)
        mBinding.addExpense.setTextColor(themeColor)
        mBinding.moreFields.setTextColor(themeColor)
        // mutate gives these drawables their own state, so tinting them does not recolour other
        // views that use the same resource drawable.
        mBinding.addExpense.compoundDrawablesRelative[0]?.mutate()?.setTint(themeColor)
        mBinding.addExpenseButton.background?.mutate()?.setTint(backgroundColor)
    }

    /**
     * Called from onCreate before any presenter use. Builds the presenter from the API controller,
     * the expense database helper, the private "ServicePrefs" preferences and the launching
     * intent.
     */
    fun initPresenter() {
        val ctrl = ApiController(applicationContext)
        val db = ExpenseDatabaseHelper(applicationContext)
        val prefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        mPstr = ExpenseFormPresenter(ctrl, db, prefs, intent)
    }

    /**
     * Opens the sheet that matches the splitType field: 4 means the more-fields sheet, and any
     * other value means the pick-list sheet. The keyboard is closed first, and the overlay dims
     * the form behind the sheet.
     */
    override fun expandBottomSheet() {
        this.hideKeyboard()
        if (splitType == 4) {
            moreFieldsBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            selectionBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE
    }

    /**
     * Mirror of expandBottomSheet. splitType must still hold the value used to open the sheet;
     * otherwise the other sheet is hidden and the open one stays up.
     */
    override fun collapseBottomSheet() {
        this.hideKeyboard()
        if (splitType == 4) {
            moreFieldsBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            selectionBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        mBinding.bottomSheetScreenOverlay.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only an empty bundle is stored under "presenter"; onCreate rebuilds everything from the
        // intent.
        outState.putBundle("presenter", Bundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Inflate Menu Option
     *
     * @param menu Menu
     * @return boolean
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt on every prepare: cleared, then given the save action only while the
        // form is visible, so the action is absent during loading. showProgress calls
        // invalidateOptionsMenu to re-run this.
        menu.clear()
        if (mBinding.rootView.visibility == View.VISIBLE) {
            menuInflater.inflate(R.menu.save_menu_option, menu)
            ExpenseUtil.setupSaveMenuAction(this, menu, SplitExpenseValidationTask(this))
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Fills the pick-list sheet for the current splitType field (1 for split-by options, 3 for
     * share counts, 2 for fields) and opens it. For other values no list is set, and
     * expandBottomSheet decides which sheet opens.
     */
    fun showSplitOptions() {
        mBinding.selectionBottomSheetView.searchLayout.visibility = View.GONE
        mBinding.selectionBottomSheetView.selectionBottomSheetTitle.visibility = View.VISIBLE
        mBinding.selectionBottomSheetView.departArriveTimePreferenceLayout.visibility = View.GONE
        // Lets the sheet's bottom area size itself to the short list instead of keeping a fixed
        // height.
        mBinding.selectionBottomSheetView.bottomLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (splitType == 1) { // Split by
            mBinding.selectionBottomSheetView.selectionBottomSheetTitle.text = resources.getString(R.string.ze_split_by_label)
            val splitOptions = listOf(
                requireResources().getString(R.string.ze_splity_by_amount),
                requireResources().getString(R.string.ze_splity_by_days),
                requireResources().getString(R.string.ze_splity_by_field),
            )
            splitOptions.let {
                // The current split-by label decides which option shows the tick in
                // ListArrayAdapter.
                val selectedValue = mBinding.splitByType.text.toString().trim()
                val arrayAdapter = ListArrayAdapter(this@SplitExpenseActivity, it, selectedValue)
                mBinding.selectionBottomSheetView.bottomSheetListView.adapter = arrayAdapter
                mBinding.selectionBottomSheetView.bottomSheetListView.onItemClickListener = SplitOptionItemClickListener(this@SplitExpenseActivity, it)
            }
        } else if (splitType == 3) { // Expense Count
            mBinding.selectionBottomSheetView.selectionBottomSheetTitle.text = resources.getString(R.string.ze_number_of_expenses_label)
            // The offered counts run from 2 to 15, matching the limit in refreshExpenseList, which
            // hides the add button at 15 shares.
            val countList = listOf("2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15")
            countList.let {
                val selectedValue = mBinding.splitByType.text.toString().trim()
                val arrayAdapter = ListArrayAdapter(this@SplitExpenseActivity, it, selectedValue)
                mBinding.selectionBottomSheetView.bottomSheetListView.adapter = arrayAdapter
                mBinding.selectionBottomSheetView.bottomSheetListView.onItemClickListener = SplitCountItemClickListener(this@SplitExpenseActivity, it)
            }
        } else if (splitType == 2) { // Field Type
            mBinding.selectionBottomSheetView.selectionBottomSheetTitle.text = resources.getString(R.string.ze_field_label)
            // In field mode the list holds CustomField objects, and ListArrayAdapter checks
            // each item's type to decide whether to read it as a CustomField or a String.
            val fieldList = mPstr.allCustomFields as List<Any>
            // The tick goes to the field whose label matches the text already shown in the field
            // row.
            val selectedValue = mBinding.fieldType.text.toString().trim()
            mPstr.allCustomFields.let {
                val arrayAdapter = ListArrayAdapter(this@SplitExpenseActivity, fieldList, selectedValue)
                mBinding.selectionBottomSheetView.bottomSheetListView.adapter = arrayAdapter
                mBinding.selectionBottomSheetView.bottomSheetListView.onItemClickListener = ItemSelectionListener(1, this@SplitExpenseActivity)
            }
        }
        this@SplitExpenseActivity.expandBottomSheet()
    }

    /**
     * Shows or hides a label and its value together. Hidden rows use GONE, so they take no space
     * in the more-fields sheet.
     */
    fun setFieldVisibility(
        label: View,
        value: View,
        show: Boolean,
    ) {
        label.visibility = if (show) View.VISIBLE else View.GONE
        value.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the share list with pageSize new records, all with the same amount. The percentage
     * per share is 100 / pageSize at 3 decimals, rounded half-up (BigDecimal rounding mode 4).
     * Each amount is that percentage times the total divided by 100, at the currency's decimal
     * places. Example: 3 shares of 100.00 with 2 places gives 33.333%, then 3333.300 / 100 = 33.33
     * each, so the shares total 99.99 and refreshExpenseList reports a 0.01 shortfall.
     */
    fun splitExpenses(clearExpenses: Boolean) {
        // Starts a new list, so shares and edits from the earlier split are dropped.
        mPstr.expenses = ArrayList()

        for (i in 0 until mPstr.pageSize) {
            mPstr.expenses.add(
                buildExpenseDetails(),
            )
        }
        // receiptUrl holds the per-share percentage, for example 25.000 for four shares.
        var receiptUrl =
            BigDecimal(100).divide(
                BigDecimal(mPstr.pageSize),
                3,
                4,
            )
        var amount =
            receiptUrl.multiply(
                BigDecimal(
                    mPstr.expense?.amount,
                ),
            )
        amount = amount.divide(
            BigDecimal(100),
            Integer.parseInt(mPstr.getDecimalPlaces()),
            4,
        )
        for (i in 0 until mPstr.expenses.size) {
            var expenseRecord = mPstr.expenses[i]
            expenseRecord.amount = amount.toString()
            expenseRecord.amountFormatted = mPstr.mCurrencySymbol + "" + amount
            // The percentage text is stored on every share in its receiptImageUrl field.
            expenseRecord.receiptImageUrl = receiptUrl.toString()
            mPstr.expenses[i] = expenseRecord
        }
        // clearExpenses is forwarded as the flag that makes refreshExpenseList assign a date to
        // each share.
        refreshExpenseList(clearExpenses)
    }

    /**
     * Builds one share from the presenter's copy of the source expense and attaches the
     * presenter's custom fields. When both reporting-tag preferences are on and the source's first
     * line item has tags, it also attaches the source's line items. Requires loadExpenseDetails to
     * return a record, because the final !! throws on null.
     */
    fun buildExpenseDetails(): ExpenseDetails {
        var expenseRecord = mPstr.loadExpenseDetails()
        if (expenseRecord != null) {
            expenseRecord.customFields = mPstr.customFieldsById
            if (mPstr.preferences.getBoolean("reporting_tag_enabled", false)) {
                if (mPstr.preferences.getBoolean("is_expense_level_tag_enabled", false)) {
                    var size = 0
                    // Line items are read only when the source has at least one, so index 0 below
                    // exists.
                    if (mPstr.expense != null && mPstr.expense!!.lineItems != null) {
                        size = mPstr.expense!!.lineItems!!.size
                    }
                    if (size > 0) {
                        if (mPstr.expense?.lineItems!![0].tags != null) {
                            expenseRecord.lineItems = mPstr.expense?.lineItems
                        }
                    }
                }
            }
        }
        return expenseRecord!!
    }

    /**
     * Redraws one row per share, sums the amounts, and flags any gap between that sum and the
     * source amount. When singleView is true and a from date is set (loadedCount is not 0), share
     * i is dated i days after the from date.
     */
    fun refreshExpenseList(singleView: Boolean) {
        // Rows are rebuilt from scratch on each call, so a row's position always equals the list
        // index handed to its listeners.
        mBinding.singleExpensesView.removeAllViews()
        totalAmount = BigDecimal(0)
        for (i in 0 until mPstr.expenses.size) {
            var itemView =
                this@SplitExpenseActivity.layoutInflater.inflate(
                    R.layout.individual_split_expense_view,
                    null,
                    false,
                ) as LinearLayout
            var expenseAmount = itemView.findViewById<RobotoMediumTextView>(R.id.expense_amount)
            var expenseCategory = itemView.findViewById<RobotoRegularTextView>(R.id.expense_category)
            var expenseDate = itemView.findViewById<RobotoRegularTextView>(R.id.expense_date)
            var expenseNumber = itemView.findViewById<RobotoRegularTextView>(R.id.expense_number)
            var removeExpense = itemView.findViewById<ImageButton>(R.id.remove_expense)
            var expenseRecord = mPstr.expenses[i]
            expenseNumber.text = requireResources().getString(R.string.expense) + " " + (i + 1)
            expenseAmount.text = expenseRecord.amountFormatted
            expenseCategory.text = expenseRecord.category
            // Amounts are summed as BigDecimal from their text, so no binary floating-point
            // rounding enters the comparison with the source amount.
            totalAmount = totalAmount.add(BigDecimal(expenseRecord.amount))

            if (singleView) {
                if (mPstr.loadedCount != 0) {
                    if (i == 0) {
                        // "#00.###" pads month and day to two digits (3 becomes 03) to form
                        // yyyy-MM-dd. Calendar months are 0-based, hence totalCount + 1 for the
                        // text while formatDate receives totalCount itself.
                        val decimalFormat = DecimalFormat("#00.###")
                        decimalFormat.setDecimalSeparatorAlwaysShown(false)
                        expenseRecord.date = "" + mPstr.loadedCount + "-" + decimalFormat.format(mPstr.totalCount + 1) + "-" + decimalFormat.format(mPstr.pageLimit)
                        expenseRecord.dateFormatted = ExpenseUtil.formatDate(
                            mPstr.loadedCount,
                            mPstr.totalCount,
                            mPstr.pageLimit,
                            mPstr.preferences.getString("date_format", "MM/dd/yyyy"),
                        )
                    } else {
                        // Later shares parse the unpadded from date; SimpleDateFormat accepts
                        // single-digit month and day here. Adding i days rolls over month and year
                        // ends: from the 30th of a 31-day month, i = 2 lands on the 1st of the
                        // next month.
                        var startDate = "" + mPstr.loadedCount + "-" + (mPstr.totalCount + 1) + "-" + mPstr.pageLimit
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val calendar = Calendar.getInstance()
                        calendar.time = dateFormat.parse(startDate)
                        calendar.add(Calendar.DATE, i)
                        val year = calendar[Calendar.YEAR]
                        val month = calendar[Calendar.MONTH]
                        val date = calendar[Calendar.DATE]
                        val decimalFormat = DecimalFormat("#00.###")
                        decimalFormat.setDecimalSeparatorAlwaysShown(false)
                        expenseRecord.date = "" + year + "-" + decimalFormat.format(month + 1) + "-" + decimalFormat.format(date)
                        // The 0-based month goes to formatDate, the same convention as the first
                        // share, while the stored text uses month + 1.
                        expenseRecord.dateFormatted = ExpenseUtil.formatDate(`year`, `month`, `date`, mPstr.preferences.getString("date_format", "MM/dd/yyyy"))
                    }
                }
            }
            expenseDate.text = expenseRecord.dateFormatted
            // Only shares from the third on get a remove listener, so the remove buttons cannot
            // take the list below two rows.
            if ((i == 0) or (i == 1)) {
                removeExpense.visibility = View.GONE
            } else {
                removeExpense.setOnClickListener(RemoveSplitItemClickListener(this@SplitExpenseActivity, i))
            }
            // Tapping a row passes its index to the editor listener; onActivityResult puts an
            // edited share back at the returned index.
            itemView.setOnClickListener(EditSplitExpenseClickListener(this@SplitExpenseActivity, i))
            mBinding.singleExpensesView.addView(itemView)
            // Writes the record back so the dates set above stay in the presenter's list.
            mPstr.expenses[i] = expenseRecord
        }
        // compareTo ignores scale, so 100.0 and 100.00 count as equal. A result of 1 means the
        // shares exceed the source: the excess is shown in red. Any other difference is a
        // shortfall, shown in yellow.
        if (totalAmount.compareTo(BigDecimal(mPstr.expense?.amount)) != 0) {
            mBinding.errorLayoutView.visibility = View.VISIBLE
            if (totalAmount.compareTo(BigDecimal(mPstr.expense?.amount)) == 1) {
                var bl = totalAmount.subtract(BigDecimal(mPstr.expense?.amount))
                val message = requireResources().getString(R.string.ze_total_amount_exceeds, mPstr.mCurrencySymbol + "" + bl)
                mBinding.errorLayoutView.text = message
                val colorPicker = requireResources().getColor(R.color.error_text_color)
                mBinding.errorLayoutView.setTextColor(colorPicker)

                mBinding
                    .errorLayoutView
                    .background
                    .setColorFilter(
                        ResourceHelper.ColorResolver.getColor(this@SplitExpenseActivity, R.color.light_fab_red),
                        PorterDuff.Mode.SRC_ATOP,
                    )
            } else {
                var bl = BigDecimal(mPstr.expense?.amount).subtract(
                    totalAmount,
                )
                val message = requireResources().getString(R.string.ze_total_amount_falls_short, mPstr.mCurrencySymbol + "" + bl)
                mBinding.errorLayoutView.text = message
                val colorPicker = requireResources().getColor(R.color.fab_perdym_pressed)
                mBinding.errorLayoutView.setTextColor(colorPicker)
                mBinding
                    .errorLayoutView
                    .background
                    .setColorFilter(
                        ResourceHelper.ColorResolver.getColor(this@SplitExpenseActivity, R.color.light_fab_yellow),
                        PorterDuff.Mode.SRC_ATOP,
                    )
            }
        } else {
            mBinding.errorLayoutView.visibility = View.GONE
        }
        // At 15 or more shares the add button is INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        mBinding.addExpenseButton.visibility = if (mPstr.pageSize >= 15) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Sum of all share amounts from the last refreshExpenseList run.
     */
    var totalAmount = BigDecimal(0)
    var expenseDetails: String? = null

    @JvmField
    var splitType = -1

    /**
     * Records the chosen mode in mPstr.pageOffset and shows the rows that mode needs: 0 amount
     * shows the count, 1 days shows the date range, 2 field shows the count and the field. It then
     * re-splits evenly without dates. The parameter shadows the splitType field, which stays
     * unchanged; values outside 0 to 2 only re-split.
     */
    fun setSplitType(splitType: Int) {
        mPstr.pageOffset = splitType
        when (splitType) {
            0 -> {
                mBinding.expensesCountLabel.visibility = View.VISIBLE
                mBinding.numberOfExpensesLayout.visibility = View.VISIBLE
                mBinding.fromToDateLayout.visibility = View.GONE
                mBinding.fieldLabel.visibility = View.GONE
                mBinding.fieldTypeLayout.visibility = View.GONE
            }
            1 -> {
                mBinding.expensesCountLabel.visibility = View.GONE
                mBinding.numberOfExpensesLayout.visibility = View.GONE
                mBinding.fromToDateLayout.visibility = View.VISIBLE
                mBinding.fieldLabel.visibility = View.GONE
                mBinding.fieldTypeLayout.visibility = View.GONE
            }
            2 -> {
                mBinding.expensesCountLabel.visibility = View.VISIBLE
                mBinding.numberOfExpensesLayout.visibility = View.VISIBLE
                mBinding.fromToDateLayout.visibility = View.GONE
                mBinding.fieldLabel.visibility = View.VISIBLE
                mBinding.fieldTypeLayout.visibility = View.VISIBLE
            }
        }
        splitExpenses(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this.hideKeyboard()
        val itemId = item.itemId
        when (itemId) {
            // The toolbar's up arrow asks for confirmation instead of closing at once.
            android.R.id.home -> confirmLeave()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        this.hideKeyboard()
        // 3 is BottomSheetBehavior.STATE_EXPANDED. Back first closes an open sheet, and asks to
        // leave only when no sheet is expanded.
        if (selectionBottomSheet?.state == 3 || moreFieldsBottomSheet?.state == 3) {
            collapseBottomSheet()
        } else {
            confirmLeave()
        }
    }

    /**
     * Single callback for the presenter and listeners. Type 0 shows the ResponseHolder's error; 1
     * and 2 show and hide progress; 3 fills the screen with the default split once the expense is
     * loaded; 4 finishes with RESULT_OK and isModified set to true. Other types do nothing.
     */
    override fun handleRequest(
        tag: String,
        `type`: Int,
        `object`: Any?,
    ) {
        if (`type` == 0) {
            // Type 0 requires object to be a ResponseHolder; any other value throws
            // ClassCastException here.
            var errorString = `object` as ResponseHolder
            this.handleError(errorString.code, errorString.message, tag)
        } else if (`type` == 1) {
            showProgress(true)
        } else if (`type` == 2) {
            showProgress(false)
        } else if (`type` == 3) {
            populateFields()
            mBinding.splitByType.text = requireResources().getString(R.string.ze_splity_by_amount)
            setSplitType(DEFAULT_TYPE)
            mBinding.numberOfExpensesValue.text = mPstr.pageSize.toString()
        } else if (`type` == 4) {
            var resultIntent = Intent()
            resultIntent.putExtra("isModified", true)
            setResult(RESULT_OK, resultIntent)
            this.hideKeyboard()
            finish()
        }
    }

    /**
     * Fills the read-only parts from mPstr.expense: the receipt preview, the field list used for
     * field splits, the more-fields sheet and the reporting tags, then the amount. It also loads
     * saved custom field values, line items and tags from the local database into the presenter.
     * Both callers run it before setSplitType, whose shares are built from that state.
     */
    fun populateFields() {
        var attachmentCount = mPstr.expense?.attachments?.size ?: 0

        // Only the first attachment is previewed. When there are more, a dimming filter and count
        // badge mark it; for remote images ReceiptLoadListener receives that flag instead.
        if (attachmentCount > 0) {
            var documentDetails = mPstr.expense?.attachments?.get(0)!!
            var hasMultipleAttachments = (mPstr.expense?.attachments?.size ?: 0) > 1
            mBinding.receiptLoadingError.visibility = View.GONE
            mBinding.expenseReceiptCount.visibility = View.GONE
            val fileType = documentDetails.fileType
            // Image types, matched ignoring case, are drawn from the file itself; any other type
            // shows an icon chosen by FileUtils.
            if (fileType.equals("jpg", true) ||
                fileType.equals("gif", true) ||
                fileType.equals("png", true) ||
                fileType.equals("jpeg", true) ||
                fileType.equals("bmp", true)
            ) {
                //If there is no local path available then download the attachment. Else load the attachment from local path available.
                if (TextUtils.isEmpty(documentDetails.fileLocalPath)) {
                    try {
                        // Any exception from starting the remote load is caught and ignored, and
                        // the rest of the screen still fills.
                        ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                            mBinding.expenseReceipt,
                            0,
                            AppUtils
                                .buildAttachmentUrl(
                                    this,
                                    mPstr.mEntityId,
                                    "expenses",
                                    "api/v1/",
                                    documentDetails.documentID,
                                    "",
                                ),
                            R.drawable.ic_empty_receipt,
                            R.drawable.ic_empty_receipt,
                            ImageRequestOptions(),
                            3,
                            false,
                            true,
                            null,
                            ReceiptLoadListener(hasMultipleAttachments, this), 0,
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                        mBinding.expenseReceipt,
                        3,
                        documentDetails.fileLocalPath,
                        R.drawable.ic_empty_receipt,
                        null,
                        ImageRequestOptions(),
                        0,
                        false,
                        true,
                        null,
                        null, 0,
                    )
                    if (hasMultipleAttachments) {
                        val color = ResourceHelper.ColorResolver.getColor(this@SplitExpenseActivity, R.color.color_black_shade_1)
                        mBinding.expenseReceipt.setColorFilter(color)
                        mBinding.expenseReceiptCount.visibility = View.VISIBLE
                    }
                }
            } else {
                //Figure-out the icon for the corresponding file type.
                var resourceId: Drawable? = null
                resourceId = requireResources().getDrawable(FileUtils.getReceiptFileIcon(documentDetails.fileType))
                mBinding.expenseReceipt.setImageDrawable(resourceId)
                if (hasMultipleAttachments) {
                    val color = ResourceHelper.ColorResolver.getColor(this@SplitExpenseActivity, R.color.color_black_shade_1)
                    mBinding.expenseReceipt.setColorFilter(color)
                    mBinding.expenseReceiptCount.visibility = View.VISIBLE
                }
            }
        }
        // The category's page_layout_id selects which custom fields apply; with no category, null
        // is passed.
        var category = mPstr.expense?.categoryId?.let { mPstr.getExpenseCategory(it) }
        //Load Custom Fields
        var customFields = mPstr.loadCustomFields(category?.page_layout_id)
        // When enabled, customer and project are added as pickable fields ahead of the layout's
        // custom fields, using the expense's names as values.
        if (mPstr.hasEnabledCustomField("customer")) {
            var customField = CustomField()
            customField.label = requireResources().getString(R.string.customer)
            customField.value = mPstr.expense?.customerName
            mPstr.allCustomFields.add(customField)
        }
        if (mPstr.hasEnabledCustomField("project")) {
            var customField = CustomField()
            customField.label = requireResources().getString(R.string.ze_project_label)
            customField.value = mPstr.expense?.projectName
            mPstr.allCustomFields.add(customField)
        }

        if (customFields != null) {
            mPstr.allCustomFields.addAll(customFields)
        }
        // A tax exemption takes precedence: with an exemption code and a tax name, the tax row
        // shows the exemption label and the tax name.
        if (!TextUtils.isEmpty(mPstr.expense?.taxExemptionCode) && !TextUtils.isEmpty(mPstr.expense?.taxName)) {
            setFieldVisibility(mBinding.moreFieldsSheet.taxLabel, mBinding.moreFieldsSheet.taxValue, true)
            mBinding
                .moreFieldsSheet
                .taxLabel
                .text = getString(
                R.string.ze_tax_exemption_label,
            )
            mBinding
                .moreFieldsSheet
                .taxValue
                .text = mPstr.expense?.taxName
        } else if (!TextUtils.isEmpty(mPstr.expense?.taxId)) {
            setFieldVisibility(mBinding.moreFieldsSheet.taxLabel, mBinding.moreFieldsSheet.taxValue, true)
            mBinding
                .moreFieldsSheet
                .taxLabel
                .text = getString(
                R.string.tax,
            )
            val expense = mPstr.expense
            // The tax row shows the name and percentage, for example "Tax  (5%)" for a 5 percent
            // tax.
            mBinding
                .moreFieldsSheet
                .taxValue
                .text = expense?.taxName + "  (" + expense?.taxPercentage + "%)"
            if (!TextUtils.isEmpty(mPstr.expense?.taxAmount)) {
                setFieldVisibility(mBinding.moreFieldsSheet.taxAmountLabel, mBinding.moreFieldsSheet.taxAmountValue, true)
                mBinding
                    .moreFieldsSheet
                    .taxAmountValue
                    .text = mPstr.expense?.taxAmount
            } else {
                setFieldVisibility(mBinding.moreFieldsSheet.taxAmountLabel, mBinding.moreFieldsSheet.taxAmountValue, false)
            }
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.taxLabel, mBinding.moreFieldsSheet.taxValue, false)
            setFieldVisibility(mBinding.moreFieldsSheet.taxAmountLabel, mBinding.moreFieldsSheet.taxAmountValue, false)
        }
        if (!TextUtils.isEmpty(mPstr.expense?.description)) {
            setFieldVisibility(mBinding.moreFieldsSheet.descriptionLabel, mBinding.moreFieldsSheet.descriptionValue, true)
            mBinding
                .moreFieldsSheet
                .descriptionValue
                .text = mPstr.expense?.description
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.descriptionLabel, mBinding.moreFieldsSheet.descriptionValue, false)
        }

        // Payment mode and paid-through rows need both the field enabled in hasEnabledCustomField
        // and a non-empty value on the expense.
        if (mPstr.hasEnabledCustomField("payment_mode") && !TextUtils.isEmpty(mPstr.expense?.paymentMode)) {
            setFieldVisibility(mBinding.moreFieldsSheet.paymentModeLabel, mBinding.moreFieldsSheet.paymentModeValue, true)
            mBinding
                .moreFieldsSheet
                .paymentModeValue
                .text = mPstr.expense?.paymentMode
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.paymentModeLabel, mBinding.moreFieldsSheet.paymentModeValue, false)
        }

        if (mPstr.hasEnabledCustomField("paid_through") && !TextUtils.isEmpty(mPstr.expense?.paidThroughAccountId)) {
            setFieldVisibility(mBinding.moreFieldsSheet.paidThroughLabel, mBinding.moreFieldsSheet.paidThroughValue, true)
            mBinding
                .moreFieldsSheet
                .paidThroughValue
                .text = mPstr.expense?.paidThroughAccountName
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.paidThroughLabel, mBinding.moreFieldsSheet.paidThroughValue, false)
        }

        if (!TextUtils.isEmpty(mPstr.expense?.customerId)) {
            setFieldVisibility(mBinding.moreFieldsSheet.customerLabel, mBinding.moreFieldsSheet.customerValue, true)
            mBinding
                .moreFieldsSheet
                .customerValue
                .text = mPstr.expense?.customerName
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.customerLabel, mBinding.moreFieldsSheet.customerValue, false)
        }

        if (!TextUtils.isEmpty(mPstr.expense?.projectId)) {
            setFieldVisibility(mBinding.moreFieldsSheet.projectLabel, mBinding.moreFieldsSheet.projectValue, true)
            mBinding
                .moreFieldsSheet
                .projectValue
                .text = mPstr.expense?.projectName
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.projectLabel, mBinding.moreFieldsSheet.projectValue, false)
        }
        if (!TextUtils.isEmpty(mPstr.expense?.referenceNumber)) {
            setFieldVisibility(mBinding.moreFieldsSheet.referenceLabel, mBinding.moreFieldsSheet.referenceValue, true)
            mBinding
                .moreFieldsSheet
                .referenceValue
                .text = mPstr.expense?.referenceNumber
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.referenceLabel, mBinding.moreFieldsSheet.referenceValue, false)
        }

        // Each attendee gets its own inflated row in the attendees container.
        if ((mPstr.expense?.attendees?.size ?: 0) > 0) {
            mBinding.moreFieldsSheet.attendeesLabel.visibility = View.VISIBLE
            val expense = mPstr.expense
            val attendees = expense?.attendees
            for (i in 0 until expense?.attendees?.size!!) {
                val travelerItemBinding = TravelerItemBinding.inflate(layoutInflater)
                val travelerProfileImage = travelerItemBinding.photoImage
                val photoUrl = attendees?.get(i)?.photoUrl
                if (!TextUtils.isEmpty(photoUrl)) {
                    // The thumbnail URL is built from the ID query parameter of the stored photo
                    // URL. Attendees without a photo get the empty-user drawable through Picasso
                    // with the same circular crop.
                    val thumbUrl = AppUtils.buildContactsThumbUrl(this@SplitExpenseActivity, Uri.parse(photoUrl).getQueryParameter("ID"))
                    try {
                        ImageLoader.loadImageWithDefaults(ImageLoader.instance,
                            travelerProfileImage,
                            0,
                            thumbUrl!!,
                            R.drawable.zf_empty_user_photo,
                            R.drawable.zf_empty_user_photo,
                            CircleTransform(
                                travelerProfileImage.width,
                                travelerProfileImage.height,
                                true,
                            ),
                            0,
                            false,
                            false,
                            null,
                            null, 0,
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    val imageClient = ImageClient.get()
                    val request = imageClient.load(R.drawable.zf_empty_user_photo)
                    request.placeholder(R.drawable.zf_empty_user_photo)
                    request.error(R.drawable.zf_empty_user_photo)
                    request.transform(
                        CircleTransform(
                            travelerProfileImage.width,
                            travelerProfileImage.height,
                            true,
                        ),
                    )
                    request.into(travelerProfileImage, null)
                }
                travelerItemBinding.nameLabel.text = attendees?.get(i)?.userName
                if (TextUtils.isEmpty(attendees?.get(i)?.userEmail)) {
                    // INVISIBLE keeps the row height the same whether or not an email exists.
                    travelerItemBinding.emailLabel.visibility = View.INVISIBLE
                } else {
                    travelerItemBinding.emailLabel.text = attendees?.get(i)?.userEmail
                }
                mBinding.moreFieldsSheet.attendeesValue.addView(travelerItemBinding.rootView)
            }
        } else {
            setFieldVisibility(mBinding.moreFieldsSheet.attendeesLabel, mBinding.moreFieldsSheet.attendeesValue, false)
        }
        // Local rows are keyed by organisation and expense id or, when there is no expense id, by
        // offline reference id. The !! throws if both ids are missing.
        var selection = ""
        var selectionArgs: Array<String> = emptyArray()
        if (!TextUtils.isEmpty(mPstr.expense?.expenseId)) {
            selection = "companyID=? AND expense_id=?"
            selectionArgs = arrayOf(mPstr.mOrgId, mPstr.expense?.expenseId!!)
        } else {
            selection = "companyID=? AND unique_offline_ref_id=?"
            selectionArgs =
                arrayOf(
                    mPstr.mOrgId,
                    mPstr.expense?.offlineRefId!!,
                )
        }
        var valueList =
            mPstr.database.queryWithDefaults(
                151,
                selection = selection,
                selectionArgs = selectionArgs,
            ) as ArrayList<CustomFieldValues>
        // Each field scans the saved values until it finds its id: a mismatch clears the field,
        // and a match fills it and stops the scan. So a field ends up filled only if some value
        // matches. Example with values for A and B and field B: A clears B, then B fills it. With
        // no saved values at all, fields keep what they had.
        if (valueList.size > 0) {
            for (i in 0 until mPstr.customFieldsById.size) {
                for (j in 0 until valueList.size) {
                    if (mPstr.customFieldsById[i].customfield_id != valueList[j].customFieldId) {
                        mPstr.customFieldsById[i].value = ""
                        mPstr.customFieldsById[i].value_formatted = ""
                        if (mPstr.customFieldsById[i].data_type == "multiselect") {
                            mPstr.customFieldsById[i].ms_value = arrayListOf()
                        }
                    } else {
                        mPstr.customFieldsById[i].value = valueList[j].customFieldValue
                        mPstr.customFieldsById[i].value_formatted = valueList[j].valueFormatted
                        if (mPstr.customFieldsById[i].data_type == "multiselect") {
                            mPstr.customFieldsById[i].convertJsonToMultiSelectValue(valueList[j].multiSelectValue)
                        }
                        break
                    }
                }
            }
        }
        // The expense and every share built later by buildExpenseDetails refer to this same field
        // list.
        mPstr.expense?.customFields = mPstr.customFieldsById
        mBinding.moreFieldsSheet.customFieldsView.removeAllViews()
        // Only fields with a formatted value get a row in the sheet.
        if (mPstr.customFieldsById.size > 0) {
            for (i in 0 until mPstr.customFieldsById.size) {
                val customField = mPstr.customFieldsById[i]
                if (!TextUtils.isEmpty(customField.value_formatted)) {
                    val childView = CustomFieldDetailsBinding.inflate(this.layoutInflater)
                    childView.label.text = customField.label
                    childView.value.text = customField.value_formatted
                    mBinding.moreFieldsSheet.customFieldsView.addView(childView.root)
                }
            }
        }
        // Reporting tags apply only when both preferences are true.
        if (mPstr.preferences.getBoolean("reporting_tag_enabled", false)) {
            if (mPstr.preferences.getBoolean("is_expense_level_tag_enabled", false)) {
                // Line items are read from the database only when the expense has none loaded.
                if (mPstr.expense?.lineItems == null) {
                    var selection2 = ""
                    var selectionArgs2: Array<String> = emptyArray()
                    if (!TextUtils.isEmpty(mPstr.expense?.expenseId)) {
                        selection2 = "companyID=? AND expense_id=?"
                        selectionArgs2 = arrayOf(mPstr.mOrgId, mPstr.expense?.expenseId!!)
                    } else {
                        selection2 = "companyID=? AND unique_offline_ref_id=?"
                        selectionArgs2 =
                            arrayOf(
                                mPstr.mOrgId,
                                mPstr.expense?.offlineRefId!!,
                            )
                    }
                    mPstr.expense?.lineItems =
                        mPstr.database.queryWithDefaults(
                            149,
                            selection = selection2,
                            selectionArgs = selectionArgs2,
                        ) as ArrayList<ExpenseLineItem>
                }
                // Tag definitions are loaded once. An expense that still has no line items then
                // gets a single line item carrying all tags.
                if (mPstr.reportingTags == null) {
                    //Read from local database
                    if (mPstr.reportingTags == null) {
                        mPstr.reportingTags =
                            mPstr.database.queryWithDefaults(
                                155,
                            ) as ArrayList<ReportingTagDetails>
                    }

                    if (mPstr.expense!!.lineItems == null || mPstr.expense!!.lineItems!!.size == 0) {
                        mPstr.expense!!.lineItems = ArrayList<ExpenseLineItem>()
                        var lineItem = ExpenseLineItem()
                        lineItem.tags = mPstr.reportingTags
                        mPstr.expense!!.lineItems!!.add(lineItem)
                        mPstr.filterActiveTagOptions()
                    }
                }

                // Each line item with an id gets a fresh copy of every tag definition, with the
                // selected option taken from its saved row that has the same tag_id. Items without
                // an id or without saved tags use the presenter's tag list as it is.
                for (row in 0 until mPstr.expense?.lineItems!!.size) {
                    var item = mPstr.expense?.lineItems!!.get(row)
                    var savedTags = arrayListOf<ReportingTagDetails>()
                    if (!TextUtils.isEmpty(item.lineItemID)) {
                        var lineItemId = item.lineItemID!!
                        var SELECTION_ARGS = StringBuilder()
                        var selectionList = mutableListOf<String>()
                        // The clause is built in the same order as selectionList, so each ? binds
                        // to the matching value.
                        SELECTION_ARGS.append("companyID=? AND ")
                        selectionList.add(mPstr.mOrgId)
                        if (TextUtils.isEmpty(mPstr.expense?.expenseId)) {
                            SELECTION_ARGS.append("unique_offline_ref_id=? AND ")
                            selectionList.add(mPstr.expense?.offlineRefId!!)
                        } else {
                            SELECTION_ARGS.append("expense_id=? AND ")
                            selectionList.add(mPstr.expense?.expenseId!!)
                        }
                        if (!TextUtils.isEmpty(lineItemId)) {
                            SELECTION_ARGS.append("item_id=?")
                            selectionList.add(lineItemId)
                        }

                        savedTags =
                            mPstr.database.queryWithDefaults(
                                157,
                                selection = SELECTION_ARGS.toString(),
                                selectionArgs = selectionList.toTypedArray(),
                            ) as ArrayList<ReportingTagDetails>
                    }
                    if (savedTags.size > 0) {
                        item.tags = ArrayList<ReportingTagDetails>()
                        for (i in 0 until mPstr.reportingTags!!.size) {
                            var tag = ReportingTagDetails(mPstr.reportingTags!!.get(i))
                            for (j in 0 until savedTags.size) {
                                if (tag.tag_id == savedTags.get(j).tag_id) {
                                    tag.seleced_tag_option_id = savedTags.get(j).seleced_tag_option_id
                                    tag.seleced_tag_option_name = savedTags.get(j).seleced_tag_option_name
                                    break
                                }
                            }
                            item.tags!!.add(tag)
                        }
                    } else {
                        item.tags = mPstr.reportingTags!!
                    }
                }
                // Runs once after every line item has its tags.
                mPstr.filterActiveTagOptions()
            }
        }
        // Shows the source expense's formatted amount, the target that the shares are compared
        // against.
        var amountText = mPstr.expense?.amountFormatted
        mBinding.amountText.text = amountText
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode 5 with RESULT_OK returns one edited share under "expense_details" and its
        // position under "index" (default 0). That share is replaced and the rows are redrawn
        // without re-dating, so edited dates stay.
        if ((data != null) && (resultCode == RESULT_OK) && (requestCode == 5)) {
            var expense = data.getSerializableExtra("expense_details") as ExpenseDetails
            var position = data.getIntExtra("index", 0)
            mPstr.expenses[position] = expense
            refreshExpenseList(false)
        }
    }

    /**
     * Asks before leaving. ClickHandler2 with code 4 handles the answer, and the dialog is kept in
     * errorDialog.
     */
    fun confirmLeave() {
        DialogHelper.showWarningWithoutTitle(
            this@SplitExpenseActivity,
            requireResources().getString(R.string.zb_common_leavingpagewarning),
            requireResources().getString(R.string.yes),
            requireResources().getString(R.string.no),
            ClickHandler2(4, this@SplitExpenseActivity),
            null,
        ).also { errorDialog = it }.show()
    }

    /**
     * The from date is (loadedCount, totalCount, pageLimit) and the to date is (scrollPosition,
     * pageCursor, nextOffset), each as year, month, day. A to date before the from date, or a
     * range of 15 or more days, clears the to date. Otherwise the count is inclusive: from 1 to 5
     * gives 4 days, so 5 expenses.
     */
    fun validateDateRange() {
        // Runs only after a to date has been picked.
        if (!TextUtils.isEmpty(mBinding.toDateValue.text.toString().trim())) {
            // Both calendars start at the current time and then get a year, month and day, so
            // their times of day nearly match; roundToInt below absorbs the small remainder.
            val currentDate = Calendar.getInstance()
            val selectedDate = Calendar.getInstance()
            currentDate.set(
                mPstr.loadedCount, mPstr.totalCount, mPstr.pageLimit,
            )
            selectedDate.set(mPstr.scrollPosition, mPstr.pageCursor, mPstr.nextOffset)
            // compareTo returns 1 when the from date is later than the to date.
            if (currentDate.compareTo(selectedDate) == 1) {
                mBinding.toDateValue.text = ""
                // The to-date parts are reset to 0 together with the text, so no stale to date is
                // left.
                mPstr.scrollPosition = 0
                mPstr.pageCursor = 0
                mPstr.nextOffset = 0
                Toast
                    .makeText(
                        this@SplitExpenseActivity,
                        requireResources().getString(R.string.ze_select_valid_to_date_message),
                        Toast.LENGTH_SHORT,
                    ).show()
            } else {
                val difference = selectedDate.getTimeInMillis() - currentDate.getTimeInMillis()
                val days = difference.toFloat() / (24 * 60 * 60 * 1000)
                if (days >= 15f) {
                    mBinding.toDateValue.text = ""
                    mPstr.scrollPosition = 0
                    mPstr.pageCursor = 0
                    mPstr.nextOffset = 0
                    Toast
                        .makeText(
                            this@SplitExpenseActivity,
                            requireResources().getString(R.string.ze_select_max_days_message),
                            Toast.LENGTH_SHORT,
                        ).show()
                } else {
                    // pageSize becomes the inclusive day count, and the shares are rebuilt with a
                    // date each (true).
                    mPstr.pageSize = days.roundToInt() + 1
                    splitExpenses(true)
                }
            }
        }
    }

    /**
     * true swaps the form for the progress bar and false restores it. The menu is invalidated so
     * onPrepareOptionsMenu adds or drops the save action to match.
     */
    fun showProgress(bool: Boolean) {
        mBinding.progressbar.root.visibility = if (bool) View.VISIBLE else View.GONE
        mBinding.rootView.visibility = if (bool) View.GONE else View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * Adapter for the pick-list sheet. Items are Strings or CustomFields, and selectedText decides
     * which row shows the tick.
     */
    inner class ListArrayAdapter(
        activity: SplitExpenseActivity,
        arrayList: List<Any>,
        val selectedText: String,
    ) : ArrayAdapter<Any>(activity, R.layout.simple_list_view_holder_with_icon, arrayList) {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val holder: ViewHolder
            val view: View
            val menuItem = getItem(position)
            // Holder reuse: a recycled view keeps its text and tick views in its tag, so
            // findViewById runs only for newly inflated rows.
            if (convertView == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(context).inflate(R.layout.simple_list_view_holder_with_icon, parent, false)
                val option = view.findViewById<View>(android.R.id.text1) as RobotoRegularTextView
                holder.text = option
                val iconView = view.findViewById<View>(R.id.icon1) as AppCompatImageView
                holder.selectedIcon = view.findViewById<View>(R.id.selection_tick) as AppCompatImageView
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            // Fields are compared with the tick text by label, strings by their own value.
            if (menuItem is CustomField) {
                val customField = menuItem as CustomField
                holder.text.text = customField.label
                if (customField.label == selectedText) {
                    holder.selectedIcon.visibility = View.VISIBLE
                } else {
                    holder.selectedIcon.visibility = View.GONE
                }
            } else {
                holder.text.text = menuItem as String
                if (menuItem == selectedText) {
                    holder.selectedIcon.visibility = View.VISIBLE
                } else {
                    holder.selectedIcon.visibility = View.GONE
                }
            }
            return view
        }

        /**
         * Filled once when a row view is created and stored in that view's tag.
         */
        inner class ViewHolder {
            lateinit var text: RobotoRegularTextView
            lateinit var selectedIcon: AppCompatImageView
        }
    }
}
