/*
 * Lets the user build a list of expense attendees, picked by type (users, contact persons and,
 * where enabled, physicians) through a spinner and an autocomplete field, and hands the list back
 * to the caller as the "attendees" extra with RESULT_OK. onCreate binds the views and reads the
 * intent extras. It then restores saved state, or sends request 77 and waits for its callback, or
 * goes straight to setupAutoComplete; the request path reads the expense from the local content
 * provider in onError before setting up the autocomplete. The attendees list and selectedIds are
 * the shared state: picks append to the list, chip removal deletes from it, and refreshChips
 * redraws the chips and pushes selectedIds to the adapter. setupAutoComplete must run before
 * anything that touches autoCompleteAdapter, since that field is lateinit.
 */
package activities.expense.attendeesSelection

import activities.base.RootActivity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView

import com.google.android.material.textfield.TextInputLayout
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.ZFAutocompleteTextview

import database.ContractUris


import com.zoho.zennonix.crash.ZennonixNonFatals

import utils.DialogUtils
import app.common.ExpenseUtil
import app.common.ExpenseUtil as ExpenseJsonUtils

import androidx.loader.content.CursorLoader as ContentQuery

import model.trips.tripDetails.AttendeesDetails

import app.binding.ChipLayoutBinding as ChipBinding

import app.binding.AttendeesSelectionBinding as ActivityBinding

import org.json.JSONObject

import app.binding.ProgressLayoutBinding as ProgressBinding

import api.ApiController
import requests.RequestOptions

import response.ResponseHolder

import app.lookup.AutocompleteAdapter as AutoCompleteAdapter
import com.zoho.finance.model.autocomplete.AutocompleteObject

import app.network2.NetworkCallback as ApiResponseCallback

import app.binding.ToolbarBinding

import app.binding.AutocompleteInputBinding as AutocompleteBinding

/**
 *  AttendeesSelection Screen
 */

class AttendeesSelection : RootActivity(), ApiResponseCallback {
    /**
     * defaultFlag is zero and serves as the starting loop index, the index of the single new
     * attendee and the empty-count test, not as a flag.
     */
    companion object {
        internal const val defaultFlag = 0
    }

    /**
     * Incremented once per chip drawn in refreshChips and reset to zero in removeAttendee before
     * the chips are redrawn.
     */
    private var chipCount: Int = defaultFlag
    /**
     * Comes from the "expense_id" extra; when it is non-empty and the attendees were not edited,
     * onCreate fetches the expense before showing the picker.
     */
    private var expenseId: String? = null
    /**
     * Read from prefs with "" as default; a value starting with "us" is one of the two conditions
     * for offering the physicians type.
     */
    private var orgVersion: String? = null
    /**
     * The working attendee list: set from the intent, replaced by saved state or the expense
     * cursor, appended by item clicks, shrunk by removeAttendee, and returned on Done.
     */
    lateinit var attendees: ArrayList<AttendeesDetails>
    /**
     * From the "is_enabled" extra; only when true is the contact persons type added to the
     * spinner.
     */
    var isEnabled = false
    /**
     * From the "is_mandatory" extra; when true, Done with an empty list shows an alert instead of
     * returning.
     */
    private var isMandatory = false
    private lateinit var sp: SharedPreferences
    /**
     * Records whether the loaded list was empty; refreshChips adds ids to selectedIds only when
     * this is false, and setupAutoComplete draws no chips when it is true.
     */
    private var attendeesEmpty: Boolean = false
    /**
     * From the "isAttendeesEdited" extra; when true the expense fetch is skipped and the intent
     * list is used as given.
     */
    private var attendeesEdited: Boolean = false
    private lateinit var mAPIController: ApiController

    /**
     * Set to true by refreshChips whenever the list is empty.
     */
    private var emptyState = true
    /**
     * Ids of the chosen attendees, by the same type precedence as the chips; the adapter holds
     * this same list object until removeAttendee replaces it and refreshChips hands over the new
     * one.
     */
    private var selectedIds: ArrayList<String> = ArrayList()

    /**
     * Created in setupAutoComplete; the focus and spinner listeners and refreshChips all read it,
     * so none of them may run before that method.
     */
    lateinit var autoCompleteAdapter: AutoCompleteAdapter
    lateinit var contactAutoComplete: ZFAutocompleteTextview
    private lateinit var inputLayout: TextInputLayout
    private lateinit var mBinding: ActivityBinding

    /**
     * Builds the binding by hand, then either restores the list, starts request 77, or sets up the
     * autocomplete at once; the Done item stays hidden while the request runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be one or the cast throws.
        val view = layoutInflater.inflate(R.layout.attendees_selection_layout, null, false)

        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.attendee_holder_item_view
        // Each nested lookup sets missingViewId before it looks, so if any view is absent control
        // falls through to the throw with that view's name.
        val attendeeHolderItemView = view.findViewById<LinearLayout>(R.id.attendee_holder_item_view)
        if (attendeeHolderItemView != null) {
            missingViewId = R.id.attendees_box_layout
            val attendeesBoxLayout = view.findViewById<LinearLayout>(R.id.attendees_box_layout)
            if (attendeesBoxLayout != null) {
                missingViewId = R.id.attendees_layout_cardview
                val attendeesLayoutCardView = view.findViewById<CardView>(R.id.attendees_layout_cardview)
                if (attendeesLayoutCardView != null) {
                    missingViewId = R.id.attendees_type_spinner
                    val attendeesTypeSpinner = view.findViewById<AppCompatSpinner>(R.id.attendees_type_spinner)
                    if (attendeesTypeSpinner != null) {
                        missingViewId = R.id.common_toolbar
                        val commonToolbar = view.findViewById<View>(R.id.common_toolbar)
                        if (commonToolbar != null) {
                            // The toolbar, progress and autocomplete views are included layouts
                            // and get their own bindings before being passed to the activity
                            // binding.
                            val toolbarBinding = ToolbarBinding.bind(commonToolbar)
                            missingViewId = R.id.progressBar
                            val progressBar = view.findViewById<View>(R.id.progressBar)
                            if (progressBar != null) {
                                val progressBinding = ProgressBinding.bind(progressBar)
                                missingViewId = R.id.select_attendees
                                val selectAttendees = view.findViewById<LinearLayout>(R.id.select_attendees)
                                if (selectAttendees != null) {
                                    missingViewId = R.id.zf_autocomplete
                                    val zfAutocomplete = view.findViewById<View>(R.id.zf_autocomplete)
                                    if (zfAutocomplete != null) {
                                        val autocompleteBinding = AutocompleteBinding.bind(zfAutocomplete)
                                        // Binding order here must match the ActivityBinding
                                        // constructor; every required view is non-null at this
                                        // point.
                                        mBinding = ActivityBinding((view as LinearLayout),
                                                attendeeHolderItemView, attendeesBoxLayout,
                                                attendeesLayoutCardView, attendeesTypeSpinner,
                                                toolbarBinding, progressBinding, selectAttendees,
                                                autocompleteBinding)
                                        setContentView(mBinding.root)
                                        this.setSupportActionBar(mBinding.commonToolbar.toolbar)
                                        this.supportActionBar?.setTitle(rsrc.getString(R.string.ze_attendees_label))
                                        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                        // "ServicePrefs" supplies the org version, the physicians
                                        // flag, the data-centre settings for autocomplete URLs and
                                        // the org id for the local expense query.
                                        sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                        orgVersion = sp.getString("org_version", "")
                                        val appContext = this.applicationContext
                                        mAPIController = ApiController(appContext, this)
                                        // The is-check gives an empty list when the extra is
                                        // missing or of another type; the elements themselves are
                                        // cast unchecked.
                                        attendees = if (intent.getSerializableExtra("attendees") is ArrayList<*>) {
                                            intent.getSerializableExtra("attendees") as ArrayList<AttendeesDetails>
                                        } else {
                                            ArrayList()
                                        }
                                        // Taken from the intent list; both the saved-state path
                                        // and onError later recompute it from the list they load.
                                        attendeesEmpty = attendees.size <= 0
                                        isEnabled = intent.getBooleanExtra("is_enabled", false)
                                        isMandatory = intent.getBooleanExtra("is_mandatory", false)
                                        expenseId = intent.getStringExtra("expense_id")
                                        attendeesEdited = intent.getBooleanExtra("isAttendeesEdited", false)
                                        contactAutoComplete = mBinding.zfAutocomplete.autoTitle
                                        inputLayout = mBinding.zfAutocomplete.autocompleteInputLayout
                                        contactAutoComplete.textSize = 16.0f
                                        contactAutoComplete.setHintTextColor(rsrc.getColor(R.color.gray_hint_color))
                                        inputLayout.setPadding(0, 0, 0, 0)
                                        // Spinner labels in order: users always first, contact
                                        // persons only if isEnabled, physicians only for a "us"
                                        // org with physicians_enabled; with isEnabled false and
                                        // physicians on, the list is users then physicians.
                                        val attendeesTypeNames = ArrayList<String>()
                                        attendeesTypeNames.add(rsrc.getString(R.string.ze_users))
                                        if (isEnabled) {
                                            attendeesTypeNames.add(rsrc.getString(R.string.ze_contact_persons))
                                        }
                                        // With the "" default an org with no stored version does
                                        // not start with "us", so physicians are not offered.
                                        if (orgVersion!!.startsWith("us") &&
                                                sp.getBoolean("physicians_enabled", false)) {
                                            attendeesTypeNames.add(rsrc.getString(R.string.ze_physicians))
                                        }
                                        // The listeners compare the spinner's selected label with
                                        // these same resource strings to choose the search type,
                                        // so the labels here and there must stay identical.
                                        val adapter: ArrayAdapter<String> = ArrayAdapter(this,
                                                android.R.layout.simple_spinner_dropdown_item, attendeesTypeNames)
                                        (mBinding.attendeesTypeSpinner).adapter = adapter
                                        // Saved state wins over the intent and skips the network
                                        // request, so edits made before a recreation are kept.
                                        if (savedInstanceState != null) {
                                            attendees = savedInstanceState.getSerializable("attendees")
                                                    as ArrayList<AttendeesDetails>
                                            attendeesEmpty = this.attendees.size <= 0
                                            setupAutoComplete()
                                        } else {
                                            // Fetch path: progress shown and card hidden; since
                                            // onPrepareOptionsMenu adds Done only while the card
                                            // is visible, Done appears only after a callback shows
                                            // the card and invalidates the menu.
                                            if (!(TextUtils.isEmpty(expenseId)) && !attendeesEdited) {
                                                mBinding.progressBar.progressLayout.visibility = View.VISIBLE
                                                mBinding.attendeesLayoutCardView.visibility = View.GONE
                                                // The request code 77 is the one onError checks
                                                // before reading the expense from the local store.
                                                mAPIController.sendRequest(77, expenseId!!, "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
                                            } else {
                                                setupAutoComplete()
                                            }
                                        }
                                        // Returning here is the only way to avoid the throw below.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the
        // resource name of the first missing view.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingViewId)))
    }

    /**
     * Click listener
     */
    private val dialogListener = DialogInterface.OnClickListener { _, _ ->
        finish()
    }
    /**
     * Itemclick listener
     */
    private val itemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        val item = parent.getItemAtPosition(position)
        // Stays null when the item is not an AutocompleteObject or the label matches no type, so
        // nothing is added.
        var selectedPersonObj: ArrayList<AttendeesDetails>? = null
        // The adapter gives AutocompleteObjects; the spinner's label tells users, contact persons
        // and physicians apart, as it picks their autocomplete URL.
        val type = mBinding.attendeesTypeSpinner.selectedItem
        when {
            item !is AutocompleteObject -> Unit
            type == rsrc.getString(R.string.ze_users) -> {
                val employeeName = item.text
                val employeeId = item.id
                val emailId = item.email
                selectedPersonObj = ArrayList()
                // A user entry carries its id as the second argument and null customer and
                // physician ids, which is why refreshChips later draws it with the user style.
                selectedPersonObj.add(AttendeesDetails(employeeName, employeeId, null, null, emailId, null, null, null, null))
                selectedIds.add(item.id)
            }
            type == rsrc.getString(R.string.ze_contact_persons) -> {
                val contactName = item.text
                // These casts throw if the result carries no customer or contact person id. The
                // string "null" marks a missing contact person id and is replaced by a single
                // space, not an empty string.
                val customerID = item.customer_id as String
                var contactPersonID = item.id as String
                val primaryContact = item.email
                if (TextUtils.equals("null", contactPersonID)) {
                    contactPersonID = " "
                }
                selectedPersonObj = ArrayList()
                // A contact person entry uses its id both as the second argument and as the
                // contact person id, with the customer id third; the non-null customer id marks it
                // as a contact in refreshChips.
                selectedPersonObj.add(AttendeesDetails(contactName, contactPersonID, customerID, contactPersonID, primaryContact, null, null, null, null))
                selectedIds.add(item.id as String)
            }
            type == rsrc.getString(R.string.ze_physicians) -> {
                val userName = item.text
                val userID = item.zuid
                val physicianId = item.id as String
                val primaryContact = item.email
                selectedPersonObj = ArrayList()
                // A physician entry repeats its id as the second and seventh arguments and stores
                // zuid as the eighth; the seventh is what refreshChips and removeAttendee read
                // back as the physician id.
                selectedPersonObj.add(AttendeesDetails(userName, physicianId, null, null, primaryContact, null, physicianId, userID, null))
                selectedIds.add(item.id as String)
            }
        }
        if (selectedPersonObj !== null) {
            this.attendees.forEach {
                // Duplicates are matched on user name, customer id or physician id. Users carry a
                // null customer id and physician id, so those ids match only when the existing
                // entry has one; only a name match blocks a repeated user.
                if (it.getUserName().equals(selectedPersonObj[defaultFlag].getUserName()) ||
                        (it.getCustomerID() != null && it.getCustomerID().equals(selectedPersonObj[defaultFlag].getCustomerID())) ||
                        (it.getPhysician_id() != null && it.getPhysician_id().equals(selectedPersonObj[defaultFlag].getPhysician_id()))) {
                    // Leaving the lambda here keeps the list, chips and typed text unchanged for a
                    // duplicate.
                    return@OnItemClickListener
                }
            }
            // Only the first element of the one-item list is appended; the list exists only to
            // carry it.
            this.attendees.add(selectedPersonObj[defaultFlag])
            mBinding.attendeesBoxLayout.removeAllViews()
            refreshChips() // To refresh the chips field when new contact added
            // Clearing the text makes the field ready for the next search once the pick is shown
            // as a chip.
            contactAutoComplete.text.clear()
        }
    }
    /**
     * Focuschange listener
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus && autoCompleteAdapter.count == defaultFlag) {
            contactAutoComplete.dismissDropDown()
        } else {
            contactAutoComplete.showDropDown()
        }
    }

    /**
     * Item selected listener
     */
    private val spinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(adapterView: AdapterView<*>) {
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The data-centre settings are read on every change, with "eu" as the prefix default
            // and "" as the domain default, so the URL follows the stored values.
            val prefix = sp.getBoolean("is_prefix", false)
            val dcPrefix = sp.getString("dc_prefix", "eu")
            val dcBaseDomain = sp.getString("dc_basedomain", "")
            when {
                mBinding.attendeesTypeSpinner.selectedItem == rsrc.getString(R.string.ze_users) -> {
                    autoCompleteAdapter.url = ExpenseUtil.getAutocompleteUrl("autocomplete/users", "", dcBaseDomain, dcPrefix, prefix)
                    // Users use searchType 1, while contact persons and physicians both use 2,
                    // matching the value setupAutoComplete starts with for users.
                    autoCompleteAdapter.searchType = 1
                    contactAutoComplete.hint = rsrc.getString(R.string.ze_android_autocomp_select, getString(R.string.ze_user))
                }
                mBinding.attendeesTypeSpinner.selectedItem == rsrc.getString(R.string.ze_contact_persons) -> {
                    autoCompleteAdapter.url = ExpenseUtil.getAutocompleteUrl("autocomplete/contactpersons", "", dcBaseDomain, dcPrefix, prefix)
                    autoCompleteAdapter.searchType = 2
                    contactAutoComplete.hint = rsrc.getString(R.string.ze_android_autocomp_select, getString(R.string.ze_contact_person))
                }
                mBinding.attendeesTypeSpinner.selectedItem == rsrc.getString(R.string.ze_physicians) -> {
                    autoCompleteAdapter.url = ExpenseUtil.getAutocompleteUrl("autocomplete/physicians", "", dcBaseDomain, dcPrefix, prefix)
                    autoCompleteAdapter.searchType = 2
                    contactAutoComplete.hint = rsrc.getString(R.string.ze_android_autocomp_select, getString(R.string.ze_physician))
                }
            }
        }
    }

    /**
     * Home finishes without a result; the Done item is matched by title because
     * onPrepareOptionsMenu adds it without an id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this@AttendeesSelection.hideKeyboard()
        when {
            item.itemId == android.R.id.home -> finish()
            item.title == rsrc.getString(R.string.zohoinvoice_android_common_done) -> {
                // With a mandatory field and no attendees, the alert's OK button has no listener,
                // so the screen stays open for more picks.
                if (isMandatory && attendees.size <= 0) {
                    val msg: String = rsrc.getString(R.string.ze_expense_error_attendees)
                    val alert: AlertDialog = AlertDialog.Builder(this).create()
                    alert.setMessage(msg)
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, rsrc.getString(R.string.zohoinvoice_android_common_ok),
                            null as DialogInterface.OnClickListener?)
                    // An exception from showing the alert is caught so it does not reach the menu
                    // handler.
                    try {
                        alert.show()
                    } catch (e: Exception) {
                    }
                } else {
                    val intent = Intent()
                    // The list goes back under the same "attendees" key that onCreate reads, so a
                    // caller can pass it straight back in.
                    intent.putExtra("attendees", attendees)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // The superclass is consulted for every item, after this handling has run.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stored under "attendees", the key the savedInstanceState branch of onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("attendees", attendees)
        super.onSaveInstanceState(outState)
    }

    /**
     * Done is offered only while the attendee card is visible, which hides it during the expense
     * fetch.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (mBinding.attendeesLayoutCardView.visibility == View.VISIBLE) {
            menu.add(R.string.zohoinvoice_android_common_done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The superclass is never called, so back always asks for confirmation and only the Yes action
     * leaves the screen.
     */
    override fun onBackPressed() {
        this@AttendeesSelection.hideKeyboard()
        val orgExitDialog = DialogUtils.showConfirmDialog(this, rsrc.getString(R.string.zb_common_leavingpagewarning), R.string.zohoinvoice_android_common_yes,
                R.string.zohoinvoice_android_common_no, dialogListener)
        try {
            orgExitDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            if (BaseAppDelegate.getInstance().nonFatalsEnabled) {
                ZennonixNonFatals.a(e, null)
            }
        }
    }

    /**
     * Starts the adapter on the users endpoint with searchType 1, matching the spinner's first
     * entry, shares selectedIds with it, installs every field and spinner listener, and draws
     * chips for a non-empty list.
     */
    private fun setupAutoComplete() {
        val autoTxtView = contactAutoComplete
        // Threshold 1 starts a search after one typed character.
        autoTxtView.threshold = 1
        val prefix = sp.getBoolean("is_prefix", false)
        val dcPrefix = sp.getString("dc_prefix", "eu")
        val dcBaseDomain = sp.getString("dc_basedomain", "")
        try {
            // The adapter is given the same input layout that onCreate stored in inputLayout, cast
            // to TextInputLayout.
            autoCompleteAdapter = AutoCompleteAdapter(this, ExpenseUtil.getAutocompleteUrl("autocomplete/users", "", dcBaseDomain, dcPrefix, prefix), 1, mBinding.zfAutocomplete.autocompleteInputLayout as TextInputLayout)
            autoCompleteAdapter.selectedIds = selectedIds
        } catch (ex: Exception) {
        }
        contactAutoComplete.setAdapter(autoCompleteAdapter)
        mBinding.attendeesTypeSpinner.onItemSelectedListener = spinnerItemSelectedListener
        contactAutoComplete.setLoadingIndicator(mBinding.zfAutocomplete.loadingIndicator)
        contactAutoComplete.setTextInputLayout(inputLayout)
        contactAutoComplete.setEmptyTextFiltering(true)
        contactAutoComplete.onItemClickListener = itemClickListener
        contactAutoComplete.onFocusChangeListener = focusChangeListener
        // For an empty list no chips are drawn, so the select_attendees section keeps the
        // visibility it has in the layout.
        if (!attendeesEmpty) {
            refreshChips()
        }
    }

    /**
     * Any error callback shows the attendee card again; only for request 77 does it also refresh
     * the menu, load the expense from the local store and set up the autocomplete.
     */
    override fun onError(responseCode: Int?, response: Any?) {
        mBinding.progressBar.progressLayout.visibility = View.GONE
        mBinding.attendeesLayoutCardView.visibility = View.VISIBLE
        if (responseCode == 77) {
            invalidateOptionsMenu()
            // loadInBackground runs the query on the calling thread; the selection limits rows to
            // the stored org_id and this expense id, and the cursor must be non-null.
            parseExpenseCursor(ContentQuery(applicationContext, ContractUris.ExpensesContract.contentUri, null, "companyID=? AND expense_id=?",
                    arrayOf(sp.getString("org_id", ""), expenseId), null).loadInBackground()!!)
            // Recomputed from the loaded list so refreshChips adds the loaded ids to selectedIds.
            attendeesEmpty = this.attendees.size <= 0
            setupAutoComplete()
        }
    }

    /**
     * A result callback hides the progress, shows the card, makes Done available and passes the
     * holder's code and message to handleError.
     */
    override fun onResult(responseCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as ResponseHolder
        mBinding.progressBar.progressLayout.visibility = View.GONE
        mBinding.attendeesLayoutCardView.visibility = View.VISIBLE
        invalidateOptionsMenu()
        handleError(holder.code, holder.message, "")
    }

    /**
     * Reads every column of each matching expense row and runs the JSON helpers, but attendees is
     * the only field this method assigns; the cursor is closed after the loop.
     */
    private fun parseExpenseCursor(cur: Cursor) {
        // Declared outside the loop so each row's parse result, or null on failure, is what the
        // end of the loop stores.
        var attendeeDetails: ArrayList<AttendeesDetails>?

        while (cur.moveToNext()) {
            // Each named column must be present in the cursor; the query passes a null projection,
            // which returns all columns.
            val expenseId = cur.getString(cur.getColumnIndex("expense_id"))
            val categoryName = cur.getString(cur.getColumnIndex("category"))
            val categoryId = cur.getString(cur.getColumnIndex("category_id"))
            val date = cur.getString(cur.getColumnIndex("date_formatted"))
            val amount = cur.getString(cur.getColumnIndex("amount"))
            val amountFormatted = cur.getString(cur.getColumnIndex("amount_formatted"))
            val merchantName = cur.getString(cur.getColumnIndex("merchant"))
            val merchantId = cur.getString(cur.getColumnIndex("merchant_id"))
            val expReport = cur.getString(cur.getColumnIndex("exp_report"))
            val expReportId = cur.getString(cur.getColumnIndex("exp_report_id"))
            val reportStatus = cur.getString(cur.getColumnIndex("exp_report_status"))
            val rcyCurrencyId = cur.getString(cur.getColumnIndex("rcy_currency_id"))
            val rcyCurrencyCode = cur.getString(cur.getColumnIndex("rcy_currency_code"))
            val rcyFormattedAmount = cur.getString(cur.getColumnIndex("rcy_total_formatted"))
            val isReimbursable = cur.getInt(cur.getColumnIndex("is_reimbursable"))
            val description = cur.getString(cur.getColumnIndex("description"))
            val dateNormal = cur.getString(cur.getColumnIndex("date"))
            val status = cur.getString(cur.getColumnIndex("status"))
            val statusFormatted = cur.getString(cur.getColumnIndex("status_formatted"))
            val isReceiptOnly = cur.getInt(cur.getColumnIndex("is_receipt_only"))
            val distance = cur.getString(cur.getColumnIndex("distance"))
            val actualDistance = cur.getString(cur.getColumnIndex("actual_distance"))
            val mileageRate = cur.getString(cur.getColumnIndex("mileage_rate"))
            val mileageRateFormatted = cur.getString(cur.getColumnIndex("mileage_rate_formatted"))
            val mileageUnit = cur.getString(cur.getColumnIndex("mileage_unit"))
            val currencyCode = cur.getString(cur.getColumnIndex("currency_code"))
            val isCustom = cur.getInt(cur.getColumnIndex("is_custom"))
            val categoryIcon = cur.getString(cur.getColumnIndex("category_icon"))
            val mileageType = cur.getString(cur.getColumnIndex("mileage_type"))
            val paidThroughId = cur.getString(cur.getColumnIndex("paid_through_account_id"))
            val paidThroughValue = cur.getString(cur.getColumnIndex("paid_through_account_name"))
            val referenceNumber = cur.getString(cur.getColumnIndex("reference_number"))
            val exchangeRate = cur.getString(cur.getColumnIndex("exchange_rate"))
            val currencyId = cur.getString(cur.getColumnIndex("currency_id"))
            val startReading = cur.getString(cur.getColumnIndex("start_reading"))
            val endReading = cur.getString(cur.getColumnIndex("end_reading"))
            val syncFailedReason = cur.getString(cur.getColumnIndex("sync_failed_reason"))
            val uniqueOfflineId = cur.getString(cur.getColumnIndex("unique_offline_ref_id"))
            val action = cur.getString(cur.getColumnIndex("action"))
            val isUncategorized = cur.getInt(cur.getColumnIndex("is_uncategorized"))
            val isBillable = cur.getInt(cur.getColumnIndex("is_billable"))
            val customerId = cur.getString(cur.getColumnIndex("customer_id"))
            val customerName = cur.getString(cur.getColumnIndex("customer_name"))
            val projectId = cur.getString(cur.getColumnIndex("project_id"))
            val projectName = cur.getString(cur.getColumnIndex("project_name"))
            val paymentModes = cur.getString(cur.getColumnIndex("payment_mode"))
            val isAddedfromCard = cur.getInt(cur.getColumnIndex("is_added_from_card"))
            val isExpired = cur.getInt(cur.getColumnIndex("is_expired"))
            val dueDays = cur.getString(cur.getColumnIndex("due_days"))
            val taxId = cur.getString(cur.getColumnIndex("tax_id"))
            val taxName = cur.getString(cur.getColumnIndex("tax_name"))
            val taxPercentage = cur.getString(cur.getColumnIndex("tax_percentage"))
            val totalValue = cur.getString(cur.getColumnIndex("total"))
            val totalFormatted = cur.getString(cur.getColumnIndex("total_formatted"))
            val isInclusiveTax = cur.getInt(cur.getColumnIndex("is_inclusive_tax"))
            val location = cur.getString(cur.getColumnIndex("location"))
            val vehicleType = cur.getString(cur.getColumnIndex("vehicle_type"))
            val vehicleId = cur.getString(cur.getColumnIndex("vehicle_id"))
            val fuelType = cur.getString(cur.getColumnIndex("fuel_type"))
            val engineCapacity = cur.getString(cur.getColumnIndex("engine_capacity_range"))
            val isReclaimVat = cur.getInt(cur.getColumnIndex("reclaim_vat"))
            val customFieldSize = cur.getInt(cur.getColumnIndex("custom_field_size"))
            val hasMultipleLineItem = cur.getInt(cur.getColumnIndex("has_multiple_line_item"))
            val drataNiaRateId = cur.getString(cur.getColumnIndex("per_dyme_rate_id"))
            val drataNiaRate = cur.getDouble(cur.getColumnIndex("per_dyme_rate"))
            val drataNiaRateFormatted = cur.getString(cur.getColumnIndex("per_diem_rate_formatted"))
            val drataNiaTravelLoc = cur.getString(cur.getColumnIndex("per_diem_travel_location"))
            val drataNiaDays = cur.getDouble(cur.getColumnIndex("per_dyme_days"))
            val importedTransactionId = cur.getString(cur.getColumnIndex("imported_transaction_id"))
            val isCardExpense = cur.getInt(cur.getColumnIndex("is_card_expense"))
            val isPreGst = cur.getInt(cur.getColumnIndex("is_pre_gst"))
            val destinationOfSupplyFormatted = cur.getString(cur.getColumnIndex("destination_of_supply_formatted"))
            val destinationOfSupply = cur.getString(cur.getColumnIndex("destination_of_supply"))
            val customerGstin = cur.getString(cur.getColumnIndex("gst_in"))
            val customerSAC = cur.getString(cur.getColumnIndex("sac"))
            val taxExemptionCode = cur.getString(cur.getColumnIndex("tax_exemption_code"))
            val taxExemptionId = cur.getString(cur.getColumnIndex("tax_exemption_id"))
            val vendorGstTreatment = cur.getString(cur.getColumnIndex("gst_treatment"))
            val productType = cur.getString(cur.getColumnIndex("product_type"))
            val itcEligibility = cur.getString(cur.getColumnIndex("ineligible_for_ITC"))
            val isReverseCharge = cur.getInt(cur.getColumnIndex("is_reverse_charge"))
            val isPreTax = cur.getInt(cur.getColumnIndex("is_pre_tax"))
            val placeOfSupply = cur.getString(cur.getColumnIndex("place_of_supply"))
            val place_of_supply_formatted = cur.getString(cur.getColumnIndex("place_of_supply_formatted"))
            val tax_treatment = cur.getString(cur.getColumnIndex("tax_treatment"))
            val tax_treatment_formatted = cur.getString(cur.getColumnIndex("tax_treatment_formatted"))
            val attendeeCount = cur.getString(cur.getColumnIndex("attendee_count"))
            val isPersonal = cur.getInt(cur.getColumnIndex("is_personal"))
            val duplicateCount = cur.getInt(cur.getColumnIndex("duplicates_count"))
            val duplicateStatus = cur.getString(cur.getColumnIndex("duplicate_status"))
            val duplicateStatusFormatted = cur.getString(cur.getColumnIndex("duplicate_status_formatted"))
            val taxAmount = cur.getString(cur.getColumnIndex("tax_amount"))
            val isSyncing = cur.getInt(cur.getColumnIndex("expense_syncing"))
            val isFromOffline = cur.getInt(cur.getColumnIndex("saved_offline"))
            val start_time_column_index = cur.getString(cur.getColumnIndex("start_time"))
            val end_time_column_index = cur.getString(cur.getColumnIndex("end_time"))
            val is_travel_day_column_index = cur.getInt(cur.getColumnIndex("is_travel_day"))
            val duration_column_index = cur.getString(cur.getColumnIndex("duration"))
            val duration_type_column_index = cur.getString(cur.getColumnIndex("duration_type"))
            val deduction_type_column_index = cur.getString(cur.getColumnIndex("deduction_type"))
            val is_multipage = cur.getInt(cur.getColumnIndex("is_multipage"))
            val claim_type_id_column_index = cur.getString(cur.getColumnIndex("claim_type_id"))
            val policy_id_column_index = cur.getString(cur.getColumnIndex("policy_id"))
            val branchIdColIndex = cur.getString(cur.getColumnIndex("branch_id"))
            val branchNameColIndex = cur.getString(cur.getColumnIndex("branch_name"))
            val receiptStatusColIndex = cur.getString(cur.getColumnIndex("receipt_status"))
            val receiptStatusFormattedColIndex = cur.getString(cur.getColumnIndex("receipt_status_formatted"))

            val prId = cur.getString(cur.getColumnIndex("purchase_request_id"))
            val prItemId = cur.getString(cur.getColumnIndex("purchase_request_item_id"))
            val prNumber = cur.getString(cur.getColumnIndex("purchase_request_number"))
            val prItemName = cur.getString(cur.getColumnIndex("purchase_request_item_name"))
            val prItemAccountName = cur.getString(cur.getColumnIndex("purchase_request_item_account_name"))
            val prItemAmountFormatted = cur.getString(cur.getColumnIndex("purchase_request_item_amount_formatted"))
            val prItemDescription = cur.getString(cur.getColumnIndex("purchase_request_item_description"))

            // Each JSON column gets its own try block, so a null or malformed value in one column
            // does not stop the others or the attendees parse.
            try {
                val attachmentJson = JSONObject(cur.getString(cur.getColumnIndex("attachment_json")))
                ExpenseJsonUtils.parseAttachments(attachmentJson)
            } catch (ex: Exception) {
            }

            try {
                // A null or malformed attendees_json is caught here and leaves attendeeDetails
                // null.
                val attendeesJson = JSONObject(cur.getString(cur.getColumnIndex("attendees_json")))
                attendeeDetails = ExpenseJsonUtils.parseAttendees(attendeesJson)
            } catch (ignored: Exception) {
                attendeeDetails = null
            }

            try {
                val taxJson = JSONObject(cur.getString(cur.getColumnIndex("taxes")))
                ExpenseJsonUtils.parseTaxes(taxJson)
            } catch (ex: Exception) {
            }

            try {
                val policyJson = JSONObject(cur.getString(cur.getColumnIndex("policy_violations")))
                ExpenseJsonUtils.parsePolicyViolations(policyJson)
            } catch (ex: Exception) {
            }

            try {
                val expenseTypesJson = JSONObject(cur.getString(cur.getColumnIndex("expense_types")))
                ExpenseJsonUtils.parseComponentTypeIds("expense_types", expenseTypesJson)
            } catch (ex: Exception) {

            }

            try {
                val supplementsTypesJson = JSONObject(cur.getString(cur.getColumnIndex("supplements")))
                ExpenseJsonUtils.parseComponentTypeIds("supplements", supplementsTypesJson)
            } catch (ex: Exception) {

            }

            // Only the last cursor row's attendees are kept, since each row overwrites this list.
            // If that row's attendees_json is missing or unparsable, attendeeDetails is null and
            // the list is empty. An empty cursor leaves the list from the intent or saved state
            // unchanged.
            this.attendees = attendeeDetails ?: ArrayList()
        }
        // Closed here, after all rows are read, whether the cursor had rows or not.
        cur.close()

    }

    /*
       Adding the autocomplete contact names in chips widget
     */
    private fun refreshChips() {
        val attendeesArray: ArrayList<AttendeesDetails> = attendees
        val size: Int = attendees.size
        mBinding.attendeesBoxLayout.removeAllViews()
        if (size > defaultFlag) {
            mBinding.selectAttendees.visibility = View.VISIBLE
        } else {
            mBinding.selectAttendees.visibility = View.GONE
            emptyState = true
        }
        // The counter starts at zero and is advanced inside the element access below.
        var i = defaultFlag
        while (i < size) {
            // The index is copied before i++ so each remove handler keeps its own slot; with i at
            // 0, position is 0 and i becomes 1.
            val position = i
            val trip = attendeesArray[i++]
            val chipBinding = ChipBinding.inflate(layoutInflater)
            when {
                // Kind is chosen by precedence: a customer id means contact person, else a
                // physician id means physician, else user; users built from suggestions have
                // neither.
                !(TextUtils.isEmpty(trip.getCustomerID())) -> {
                    chipBinding.chipContainer.setBackgroundResource(
                            R.drawable.chips_drawable_contacts)
                    if (!attendeesEmpty) {
                        // Contact chips contribute the contact person id, which must be non-null
                        // here, just as removeAttendee expects.
                        selectedIds.add(trip.getContact_person_id()!!)
                    }
                }
                !(TextUtils.isEmpty(trip.getPhysician_id())) -> {
                    chipBinding.chipContainer.setBackgroundResource(
                            R.drawable.chips_drawable_physicians)
                    if (!attendeesEmpty) {
                        selectedIds.add(trip.getPhysician_id()!!)
                    }
                }
                else -> {
                    chipBinding.chipContainer.setBackgroundResource(
                            R.drawable.chips_drawable_user)
                    if (!attendeesEmpty) {
                        selectedIds.add(trip.getUserID()!!)
                    }
                }
            }
            chipBinding.chipName.text = trip.getUserName()

            // The captured index stays valid because every removal redraws all chips with fresh
            // indexes.
            chipBinding.chipRemove.setOnClickListener { removeAttendee(position) }
            chipCount++
            mBinding.attendeesBoxLayout.addView(chipBinding.root)
        }
        // Reassigned so the adapter sees the current list even after removeAttendee replaced
        // selectedIds with a new object.
        autoCompleteAdapter.selectedIds = selectedIds
    }

    /**
     * Removes one attendee by index, rebuilds selectedIds from scratch with the same type
     * precedence as refreshChips, resets the chip counter and redraws; with three attendees and
     * pos 1, two remain and their chips get indexes 0 and 1.
     */
    fun removeAttendee(pos: Int) {
        attendees.removeAt(pos)
        // A fresh list rather than removing one id, so the ids always match the remaining
        // attendees exactly.
        selectedIds = ArrayList()
        for (attendee in attendees) {
            if (!(TextUtils.isEmpty(attendee.getCustomerID()))) {
                selectedIds.add(attendee.getContact_person_id()!!)
            } else {
                if (!(TextUtils.isEmpty(attendee.getPhysician_id()))) {
                    selectedIds.add(attendee.getPhysician_id()!!)
                } else {
                    selectedIds.add(attendee.getUserID()!!)
                }
            }
        }
        // Reset before the redraw, so after it the counter equals the number of attendees left.
        chipCount = defaultFlag
        refreshChips()
    }
}
