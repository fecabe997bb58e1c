package activities.expense.baseexpense

import activities.expense.attendeesSelection.AttendeesSelection
import activities.base.RootActivity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.AdapterView.OnItemClickListener
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.zoho.expense.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.PreferenceAccessor
import com.zoho.finance.views.ZFAutocompleteTextview
import app.ui3.AppUtils
import clientapi.expenses.ExpenseSettings
import model.reportingtags.ReportingTagDetails
import model.settings.Currency.Currency
import model.settings.ExpenseCategory
import model.settings.Tax
import views.textViewUtils.RobotoRegularTextView

open class BaseRecordExpense : RootActivity() {

    /** The expense being recorded and the settings it is checked against; the screens read it as `state`. */
    lateinit var presenter: BaseRecordExpensePresenter
    val state: BaseRecordExpensePresenter
        @JvmName("presenterState") get() = presenter
    fun getState(): BaseRecordExpensePresenter = presenter

    /** The resources in the user's chosen language, as the recording screens read them. */
    val localizedResources: Resources
        get() = localizedResources()

    /** The context the recording screens read their strings from. */
    fun getAppContext(): Context = this

    /** Shows [message] in a one-button warning on this screen. */
    fun showMessageDialog(message: String?) = RootActivity.showMessageDialog(this, message)

    /** An existing expense is open for editing; the screens clear it once its first policy change is applied. */
    var isEditing: Boolean = false

    /** The currency picked on the form, and the exchange-rate row with its input, which the screens show for a foreign one. */
    var selectedCurrency: Currency? = null
    var currentLayout: View? = null
    var activeEditText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BaseRecordExpensePresenter(this, intent)
        isEditing = !presenter.isAdd
        presenter.loadCustomFields()
    }

    /** A screen that takes the tax picked in the tax list. */
    interface TaxSelectionListener {
        fun onTaxSelected(selectedTax: Tax)
        fun isTaxEnabled(): Boolean
    }

    /**
     * Dispatches on kind: 0 fills the project from the "project" custom field's default value and
     * label, 1 fills the location from the "location" custom field's default value; any other kind
     * throws NullPointerException.
     */
    class DefaultFieldLoader(private val kind: Int, private val owner: Any) : Runnable {
        override fun run() {
            if (kind != 0) {
                if (kind != 1)
                    // Unknown kinds throw rather than silently doing nothing, so a listener built
                    // with a bad kind fails on first use.
                    throw NullPointerException()
                (owner as BaseRecordExpense).setLocation((owner as BaseRecordExpense).presenter.customFields!!["location"]!!.`default_value`)
                return
            }
            (owner as BaseRecordExpense).selectProject(((owner as BaseRecordExpense).presenter.customFields!!["project"]!!.`default_value`).toString(), ((owner as BaseRecordExpense).presenter.customFields!!["project"]!!.`default_value_label`).toString())
        }

    }

    /**
     * Kind 0 opens attendee selection when a network is available; kind 1 only disables the form
     * fields.
     */
    class AttendeesClickListener(private val kind: Int, private val owner: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            if (kind != 0) {
                if (kind != 1)
                    throw NullPointerException()

                (owner as BaseRecordExpense).setFieldsEnabled(false)
                return
            }
            val organizeRecord = owner as BaseRecordExpense
            // Attendee selection needs a connection; offline the user gets a toast instead, and
            // both branches record a tracking event with an online or offline label.
            if (AppUtils.isNetworkAvailable(organizeRecord)) {
                val attendees = Intent(organizeRecord, AttendeesSelection::class.java)
                attendees.putExtra("attendees", organizeRecord.presenter.expenseDetails!!.attendees)
                // The enabled flag is taken from the "customer" field's state, while the mandatory
                // flag comes from the "attendees" field.
                attendees.putExtra("is_enabled", organizeRecord.presenter.isFieldEnabled("customer"))
                attendees.putExtra("is_mandatory", organizeRecord.presenter.isFieldMandatory("attendees"))
                attendees.putExtra("expense_id", organizeRecord.presenter.expenseDetails!!.expenseId)
                // Passing attendeesChanged lets the selection screen know earlier edits in this
                // session were not yet saved.
                attendees.putExtra("isAttendeesEdited", organizeRecord.attendeesChanged)
                // The result comes back through onActivityResult with the activity's own
                // requestCode.
                organizeRecord.startActivityForResult(attendees, organizeRecord.requestCode)

                AppUtils.trackEvent(organizeRecord.resources.getString(R.string.ga_category_expense), organizeRecord.resources.getString(R.string.ze_attendees_label), organizeRecord.resources.getString(R.string.ga_label_online))
            } else {
                Toast.makeText(organizeRecord,
                        organizeRecord.resources.getString(R.string.need_internet_perform_action),
                        Toast.LENGTH_SHORT).show()
                AppUtils.trackEvent(organizeRecord.resources.getString(R.string.ga_category_expense), organizeRecord.resources.getString(R.string.ze_attendees_label), organizeRecord.resources.getString(R.string.ga_label_offline))
            }

        }

    }

    /**
     * Kind 0 picks a location, kind 1 a project, kind 2 a reporting tag option for the field held
     * in infoView.
     */
    class AutocompleteItemClickListener(private val kind: Int, private val owner: Any) : OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
            when (kind) {
                0 -> {
                    val selection = parent!!.getItemAtPosition(pos) as AutocompleteObject
                    (owner as BaseRecordExpense).setLocation(selection.display_name)
                    // The chosen display name is also copied into the expense details so it
                    // survives without reading the view again.
                    owner.presenter.expenseDetails?.displayName = selection.display_name

                }
                1 -> {
                    val selection = parent.getItemAtPosition(pos) as AutocompleteObject
                    (owner as BaseRecordExpense).selectProject(selection.id.toString(), selection.text.toString())
                }

                2 -> {
                    (owner as BaseRecordExpense).hideKeyboard()
                    // The tag row's LinearLayout sits three levels above the field and carries the
                    // tag id as its view tag.
                    val parentLinearLayout = (owner as BaseRecordExpense).infoView?.getParent()?.getParent()?.getParent() as LinearLayout
                    val tagId = parentLinearLayout.tag.toString()
                    var index = 0
                    lateinit var tagDetails: ReportingTagDetails
                    // Only the first line item's reporting tags are searched. index ends as the
                    // matched tag's position; if no tag matches, tagDetails stays uninitialised
                    // and reading it below throws.
                    for (tag in (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].reportingTags!!) {
                        if (tag.tag_id == tagId) {
                            tagDetails = tag
                            break
                        }
                        index++
                    }
                    val tagOption = parent.getItemAtPosition(pos) as String
                    // The option is matched by its display name; the first option with that name
                    // wins, and if none matches, nothing is stored but the text is still set.
                    for (option in tagDetails.tag_options!!) {
                        if (tagOption.equals(option.tag_option_name)) {
                            (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].reportingTags!![index].seleced_tag_option_id = option.tag_option_id
                            (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].reportingTags!![index].seleced_tag_option_name = option.tag_option_name
                            break
                        }
                    }
                    ((owner as BaseRecordExpense).infoView as AppCompatAutoCompleteTextView).setText(tagOption)
                    (owner as BaseRecordExpense).infoView?.setEnabled(false)
                }
                else -> throw NullPointerException()
            }

        }

    }

    // kind selects the field: location (0), project (1), tax amount (2) or reporting tag (3)
    class FocusChangeListener(private val kind: Int, private val owner: Any) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, activated: Boolean) {
            when (kind) {
                0 -> {
                    if (activated) {
                        (owner as BaseRecordExpense).findViewById<View>(R.id.location_autocomplete_view)?.findViewById<View>(R.id.cancel_action)?.visibility = View.GONE
                        // The dropdown opens on focus only while no location has been chosen yet;
                        // leaving the field without a choice clears the typed text and any error.
                        if (!(owner as BaseRecordExpense).locationSelected) {
                            (owner as BaseRecordExpense).locationAutoComp.canInitiateQuery(true)
                            (owner.locationAutoComp as ZFAutocompleteTextview).showDropDown()
                        }
                    } else {
                        (owner as BaseRecordExpense).locationAutoComp.canInitiateQuery(false)
                        if (!(owner as BaseRecordExpense).locationSelected){
                            (owner as BaseRecordExpense).locationAutoComp.setText("")
                            (owner as BaseRecordExpense).locationInputLayout.error = null
                            (owner as BaseRecordExpense).locationInputLayout.isErrorEnabled = false
                        }

                    }
                }
                1 -> {
                    if (activated) {
                        // Same rule as location: the dropdown opens only while no project has been
                        // chosen, and unchosen text is cleared when focus leaves.
                        if (!(owner as BaseRecordExpense).projectSelected) {
                            (owner as BaseRecordExpense).projectAutoComp.canInitiateQuery(true)
                            (owner.projectAutoComp as ZFAutocompleteTextview).showDropDown()
                        }
                    } else {
                        (owner as BaseRecordExpense).projectAutoComp.canInitiateQuery(false)
                        if (!(owner as BaseRecordExpense).projectSelected){
                            (owner as BaseRecordExpense).projectAutoComp.setText("")
                            (owner as BaseRecordExpense).projectInputLayout.error = null
                            (owner as BaseRecordExpense).projectInputLayout.isErrorEnabled = false
                        }
                    }
                }
                2 -> {
                    // The tax amount field sits two levels below its item row and three below the
                    // layout holding the total.
                    val itemLayout = view.parent.parent as LinearLayout
                    val parentLayout = view.parent.parent.parent as LinearLayout
                    // The total is recomputed on every focus change, gain or loss, but only while
                    // the total row is visible.
                    if (parentLayout.findViewById<LinearLayout>(R.id.total_tax_amount_layout).visibility == View.VISIBLE) {
                        parentLayout.findViewById<RobotoRegularTextView>(R.id.total_tax_amount).text = (owner as BaseRecordExpense).sumTaxAmounts(itemLayout, false)
                    }
                }
                3 -> {
                    if (activated) {
                        (owner as BaseRecordExpense).infoView = view
                        if ((view as AppCompatAutoCompleteTextView).performClick()) {
                            // If the click was handled, ExpenseSettings is posted to the view
                            // after a 300 ms delay.
                            view.postDelayed(ExpenseSettings(view), 300L)
                        }
                    } else {
                        val tagId = (view.parent.parent.parent as LinearLayout).tag.toString()
                        var index = 0
                        // If no tag id matches, index ends equal to the list size and the lookup
                        // below throws IndexOutOfBoundsException.
                        for (option in (owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].reportingTags!!) {
                            if (option.tag_id == tagId) {
                                break
                            }
                            index++
                        }
                        if(TextUtils.isEmpty((owner as BaseRecordExpense).presenter.expenseDetails!!.lineItems!![0].reportingTags!![index].seleced_tag_option_id)){
                            (view as AppCompatAutoCompleteTextView).setText("")
                            (view as AppCompatAutoCompleteTextView).setEnabled(true)
                        }
                    }
                }
                else -> throw NullPointerException()
            }

        }
    }

    /**
     * The click acts only when the list shows categories; for any list type the bottom sheet is
     * closed afterwards.
     */
    class CategoryItemClickListener(private val listAdapter: ListArrayAdapter) : OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val listType = listAdapter.listType
            val record = listAdapter.outer
            val `object` = listAdapter.filteredListItems[position]

            if (listType == record.categoryViewType) {

                // category_id is formatted with "%s" so the id is passed as a String whatever its
                // type.
                record.selectCategory(String.format("%s",(`object` as ExpenseCategory).category_id))
            }
            listAdapter.outer.hideBottomSheet()
        }

    }


    class CategoryClickListener(private val kind: Int, private val owner: Any) : View.OnClickListener {

        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    var stateExpense=(owner as BaseRecordExpense).mPstr.expenseDetails
                    // With a customer set and the "category_dependent_field" preference on,
                    // categories depend on the customer; cached ones are shown, otherwise they are
                    // fetched if online.
                    if (!TextUtils.isEmpty(stateExpense?.customerId) && PreferenceAccessor.getPrefernces((owner as BaseRecordExpense).mPstr.sharedPreferences, "category_dependent_field", false)) {
                        if(((owner as BaseRecordExpense).mPstr.categories?.size ?: 0) > 0){
                            (owner as BaseRecordExpense).showSelectionSheet((owner as BaseRecordExpense).categoryViewType)
                        }else if (AppUtils.isNetworkAvailable((owner as BaseRecordExpense))) {
                            // The visible progress bar serves as an in-flight marker, so repeated
                            // taps do not start a second fetch.
                            if ((owner as BaseRecordExpense).findViewById<View>(R.id.category_fetching_progressbar).visibility != View.VISIBLE) {
                                (owner as BaseRecordExpense).findViewById<TextView>(R.id.category_name).hint = (owner as BaseRecordExpense).resources.getString(R.string.ze_fetching_category)
                                (owner as BaseRecordExpense).findViewById<ProgressBar>(R.id.category_fetching_progressbar).visibility = View.VISIBLE
                                (owner as BaseRecordExpense).mPstr.fetchCategories()
                            }
                        } else {
                            Toast.makeText(owner, R.string.need_internet_perform_action, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        (owner as BaseRecordExpense).showSelectionSheet((owner as BaseRecordExpense).categoryViewType)
                    }
                }
                1 -> {
                    (owner as BaseRecordExpense).showSelectionSheet((owner as BaseRecordExpense).branchViewType)
                }
                2 -> {
                    (owner as BaseRecordExpense).clearReportFields()
                }
                3 -> {
                    (owner as BaseRecordExpense).clearSearchText()
                }
                4 -> {
                    (owner as BaseRecordExpense).hideBottomSheet()
                }
                else -> throw NullPointerException()
            }
        }
    }

    class DialogClickListener (private val kind: Int, private val owner: Any) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (kind){
                0 -> {
                    (owner as BaseRecordExpense).finish()
                }
                1 -> {
                    // parseDateParts must return at least three parts; they are stored in order
                    // before the date is redrawn.
                    val str = (owner as BaseRecordExpense).presenter.parseDateParts()
                    (owner as BaseRecordExpense).presenter.firstPart = (str[0])
                    (owner as BaseRecordExpense).presenter.secondPart = (str[1])
                    (owner as BaseRecordExpense).presenter.thirdPart = (str[2])
                    (owner as BaseRecordExpense).updateDate()
                    // The mileage rate depends on the date, so it is refreshed only after the new
                    // date is set, and only when updateMileage is on.
                    if ((owner as BaseRecordExpense).presenter.updateMileage) {
                        (owner as BaseRecordExpense).updateMileageRate()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * A shared, stateless click handler for any ZFAutocompleteTextview.
     */
    object DropdownClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            val autocomplete = view as ZFAutocompleteTextview
            // With no adapter or an empty one, querying is enabled so results can load; otherwise
            // existing results are shown without a new query.
            if (autocomplete.adapter == null || (autocomplete.adapter).isEmpty) {
                autocomplete.canInitiateQuery(true)
                autocomplete.showDropDown()
                // Setting the text to its current value runs the text-change path again so the
                // adapter filters on it.
                autocomplete.setText(autocomplete.text.toString())
            } else {
                // In this branch the adapter is non-null because the first check failed, so
                // querying is always turned off here.
                if (autocomplete.adapter == null) {
                    autocomplete.canInitiateQuery(true)
                } else {
                    autocomplete.canInitiateQuery(false)
                }
                autocomplete.showDropDown()
                autocomplete.setText(autocomplete.text.toString())
            }
        }

    }

    /** The recording screen the base's listeners call back; RecordMileage and RecordPerdyme set it to themselves. */
    var parentExpense: BaseRecordExpense? = null

    /** The bound layout of the mileage form (RecordMileage) and of the per diem form (RecordPerdyme). */
    var recordBinding: app.binding.FormBinding? = null
    var baseBinding: app.binding.RecordPerdymeBinding? = null

    /** The adapter of the list the selection sheet shows, and the list it is (the sheet's request code). */
    var attachmentAdapter: app.picker.CursorSelectorAdapter? = null
    var adapterMode: Int = 0

    /** Puts [toolbar] up as the screen's action bar, with the arrow back. */
    fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Takes back the expense kept in [savedInstanceState] by [onSaveInstanceState]; a new expense starts empty. */
    fun restoreState(savedInstanceState: Bundle?, screen: BaseRecordExpense) {
        parentExpense = screen
        val saved = savedInstanceState?.getSerializable("expense") as? listeners.ExpenseRecord
        if (saved != null) {
            presenter.expense = saved
        } else if (presenter.isAdd && presenter.expense == null) {
            presenter.expense = listeners.ExpenseRecord()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.expense?.let { outState.putSerializable("expense", it) }
        super.onSaveInstanceState(outState)
    }

    /** The selection sheet's icons take the theme colour; the screens tint their own views after this. */
    open fun applyTintColors() {
        val themeColor = app.common.ExpenseUtil.getThemeColor(this)
        for (id in intArrayOf(R.id.close_bottom_sheet, R.id.cancel_search, R.id.add_new_data)) {
            findViewById<android.widget.ImageView>(id)?.setColorFilter(themeColor)
        }
    }

    /** The user's policies fill the per diem form's policy row, the expense's own policy picked. */
    fun fetchPolicies() {
        val spinner = baseBinding?.selectPolicyLayout?.policySpinner ?: return
        val policies = presenter.getPolicies()
        spinner.adapter = android.widget.ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, policies.map { it.name })
        val selected = policies.indexOfFirst { it.policy_id == (presenter.expense?.policyId ?: presenter.policyId) }
        if (selected >= 0) spinner.setSelection(selected)
    }

    /** The form's currency changed: the exchange rate of the old one no longer holds and is emptied. */
    open fun refreshCurrency() {
        presenter.expense?.exchangeRate = ""
        activeEditText?.setText("")
    }

    /** The currency picked in the list becomes the expense's. */
    open fun onCurrencyChanged() {
        presenter.expense?.currencyCode = selectedCurrency?.currency_code
        presenter.expense?.currencyId = selectedCurrency?.currency_id
    }

    /** The reimbursable switch: the expense is reimbursable or not. */
    open fun onReimbursableChanged(isReimbursable: Boolean) {
        presenter.expense?.reimbursable = isReimbursable
    }

    /** The string [resId] in the user's chosen language. */
    open fun getLocalizedString(resId: Int): String = localizedResources().getString(resId)
}
