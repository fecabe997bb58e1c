/*
 * Lets the user record a per diem expense whose amount is worked out by the screen rather than
 * typed. The user picks a travel location rate, can remove its components and add its supplements,
 * and can give start and end times that select a duration band. The rate is read from the per diem
 * rates content provider into rateDetails. showComponents and showSupplements rebuild the chips
 * and the selected lists from it, and recalculateAmount turns the rate, the selections, the times
 * and the policy into the amount field. Currency changes go through onFieldSelectionChanged or
 * setFcyCurrency, which show a rate of 1, reuse the stored rate or request a new one; the result
 * comes back through request and is shown by updateExchangeAmount. isTaxRequired validates,
 * recalculates once more and writes amount, times, selections and exchange rate onto the expense.
 */
package activities.expense.record

import activities.ListActivity
import activities.expense.baseexpense.BaseRecordExpense

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import app.picker.CursorSelectorAdapter

import api.parsers.ExchangeRateHolder as ExchangeRate

import com.zoho.expense.R

import common.AppDelegate

import database.ContractUris

import app.binding.ChipLayoutBinding
import app.binding.RecordPerdymeBinding

import app.listeners2.DialogClickHandler

import app.dratania.DrataNiaFocusListener

import app.listeners.DialogActionClickListener as BusArrivalCityItemClickListener
import listeners.ItemClickListener as RateItemClickListener
import android.content.ContentUris

import java.math.BigDecimal
import java.text.SimpleDateFormat

import androidx.loader.content.CursorLoader as CursorQuery

import model.expense.DrataniaDurationBasedRates
import model.expense.dratania.Components
import model.expense.dratania.PerDymeRateDetails
import model.expense.dratania.Rules
import model.settings.Tax

import app.expense.listeners2.DrataNiaComponentItemClickListener
import app.expense.listeners2.DrataNiaSupplementItemClickListener
import app.expense.listeners2.RecordPerdymeCheckedListener
import app.expense.listeners2.RecordPerdymeDropdownTouchListener
import app.expense.listeners2.RecordPerdymeFieldTouchListener
import app.expense.listeners2.RecordPerdymeFocusListener
import app.expense.listeners2.RecordPerdymeSupplementRemoveListener

import perdiemrules.evaluate
import perdiemrules.mapExpression

import response.ResponseHolder

import app.ui3.AppUtils

import util.DialogUtil
import app.common.ExpenseUtil

import listeners.RequestHandler

/**
 * The per diem form activity. As RequestHandler it receives the results of state requests in
 * request(). As QueryBuilder it supplies the travel location search arguments in buildQuery. The
 * calculation state below is shared by all the methods and by the separate listener classes, which
 * are handed this activity.
 */
class RecordPerdyme : BaseRecordExpense(), RequestHandler,
    BaseRecordExpense.TaxSelectionListener, CursorSelectorAdapter.QueryBuilder {
    companion object {
        /** Read by the click listeners when they touch this class. */
        const val NONE: Int = 0
    }

    /**
     * Request code for the payment mode list started by onPaymentModeClick. onActivityResult only
     * acts on results that carry it.
     */
    private val paymentModeRequestCode = 9
    /**
     * Maps expense_type_id to the loaded rate's component and is filled in updateTimeFields.
     * distributeAmount reads each component's percentage from here, not from the component passed
     * to it, so a type missing from this map is treated as 0 percent.
     */
    val componentExpenseType = HashMap<String?, Components>()
    /**
     * Maps expense_type_id to the loaded rate's supplement and is filled in updateTimeFields.
     * setSupplementAmounts reads a fixed amount or a percentage from here.
     */
    val supplementExpenseType = HashMap<String?, Components>()
    /**
     * Parses the "HH:mm" custom properties in recalculateAmount. SimpleDateFormat places the
     * parsed time on 1 January 1970 in the device's default time zone, and .time gives the
     * milliseconds of that instant.
     */
    private val timeFormat = SimpleDateFormat("HH:mm")
    /**
     * recalculateAmount sets this to false when per diem rules exist but none match, and back to
     * true when one matches. isTaxRequired refuses to save while it is false.
     */
    var rateConfigured: Boolean = true
    /**
     * Computed on first read, with this activity as context, and then kept. When true, the time
     * fields are shown, the component and supplement rows are built even without configured
     * components, and the selections are always written to the expense on save.
     */
    val isMultiPolicyEnabled: Boolean by lazy { ExpenseUtil.isMultiPolicyEnabled(this@RecordPerdyme) }
    /**
     * Each listener is created once with this activity and reused each time populateExpenseForm
     * binds it to its view.
     */
    private val componentTouchListener = RecordPerdymeDropdownTouchListener(this)
    private val componentItemClickListener = DrataNiaComponentItemClickListener(this)
    private val supplementTouchListener = RecordPerdymeFieldTouchListener(this)
    private val supplementItemClickListener = DrataNiaSupplementItemClickListener(this)
    /**
     * The second argument 1 is passed through to DrataNiaFocusListener unchanged.
     */
    private val noOfDaysFocusListener = DrataNiaFocusListener(this, 1)
    private val timeFocusListener = RecordPerdymeFocusListener(this)
    private val checkedChangeListener = RecordPerdymeCheckedListener(this)

    /**
     * On Item selected listener for policy selection
     */
    private val policySelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Positions past the end of state.policies are ignored, so the spinner's entries must
            // be in the same order as that list.
            val policies = state.policies
            if (position >= policies.size) return
            val policy = policies[position]
            // The selected policy only changes the expense when multi-policy is off; with it on,
            // picking a policy does nothing here.
            if (!isMultiPolicyEnabled) {
                state.expense?.policyId = policy.policy_id
                // For the user's default policy: reset the currency to the default, re-read the
                // duration flag, then either re-apply the per diem category (editing) or reload
                // the times and rate. For another policy, only an edited record is re-synced.
                if ((state.prefs.getString("user_default_policy_id", "") as String) == policy.policy_id) {
                    state.expense?.currencyCode = state.defaultCurrencyCode
                    applyCurrency(state.defaultCurrencyCode)
                    // Read before the category or time update below, so that work sees this
                    // policy's flag value.
                    durationBasedRatesConfigured =
                        state.prefs.getBoolean("is_duration_based_rates_configured", false)
                    if (isEditing) {
                        onCategorySelected(state.prefs.getString("per_diem_category_id", "") as String)
                    } else {
                        updateTimeFields()
                    }
                } else if (isEditing) {
                    syncRecordData()
                }

                // While editing, refreshCurrency clears the chosen rate, location and amount, so
                // the user must pick a travel location again. Unless the expense is report-based,
                // the record fields are reset as well.
                if (isEditing) {
                    refreshCurrency()
                    if (!state.prefs.getBoolean("report_based_expense", false)) {
                        resetRecordFields()
                    }
                }
                checkCategoryDependentField()
                fetchPolicies()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Gates the time fields and the duration-based percentages. It is set from the stored
     * preference (populateExpenseForm and policy selection) or from the page layout's duration
     * rates (applyPolicyCurrency).
     */
    var durationBasedRatesConfigured: Boolean = false
    /**
     * Components offered in the component dropdown. setupComponentSpinner and updateTimeFields set
     * it from rateDetails. When a per diem rule matches, recalculateAmount replaces it with that
     * rule's components, without the ones only for actuals.
     */
    var rateComponents: ArrayList<Components>? = null
    @JvmField
    var selectedComponents: ArrayList<Components>? = null
    /**
     * Supplements currently shown as chips and added to the amount. showSupplements rebuilds it
     * from scratch each time.
     */
    @JvmField
    var selectedSupplements: ArrayList<Components>? = null
    /**
     * The rate of the chosen travel location. refreshCurrency sets it back to null. While it is
     * null, the calculations use a rate amount of 0.0 and no components or supplements.
     */
    var rateDetails: PerDymeRateDetails? = null
    /**
     * Assigned in onCreate before any view is touched. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RecordPerdymeBinding

    override fun onTaxSelected(selectedTax: Tax) {
        Tax()
    }

    /**
     * Reads from localizedResources, not from the activity's own resources, so the text follows
     * whatever locale those resources carry.
     */
    override fun getLocalizedString(id: Int): String = localizedResources.getString(id)

    /**
     * Decides whether an exchange rate is needed for currency id. When the default policy applies,
     * or the policy row is hidden, and the expense has no report or its report is in the default
     * currency, it compares against the default currency through setFcyCurrency. Otherwise it
     * compares against the report currency. For example, with a report in GBP and a non-default
     * policy shown, id GBP hides the rate and sets it to 1, while id USD requests a USD rate for
     * the report currency.
     */
    override fun onFieldSelectionChanged(
        id: String,
        doCalculation: Boolean
    ) {
        val policyId = state.policyId
        val defaultPolicyId = state.prefs.getString("user_default_policy_id", "") as String
        if (policyId == defaultPolicyId || mBinding.selectPolicyLayout.policyLayout.visibility != View.VISIBLE) {
            if (TextUtils.isEmpty(state.expense?.reportId)) {
                setFcyCurrency(id, doCalculation)
                return
            }
            if (state.defaultCurrencyCode == state.expense?.reportCurrencyCode) {
                setFcyCurrency(id, doCalculation)
                return
            }
        }
        if (id == state.expense?.reportCurrencyCode) {
            state.expense?.exchangeRate = ""
            currentLayout?.visibility = View.GONE
            mBinding.exchangeRateViewLayout.convertedAmountLayout.visibility = View.GONE
            // A currency equal to the report's converts at 1, so the rate field is hidden and
            // holds "1".
            activeEditText?.setText("1")
        } else {
            mBinding.exchangeRateViewLayout.foreignCurrencyLabel.setText(localizedResources.getString(R.string.fcy_label, id))
            mBinding.exchangeRateViewLayout.baseCurrency.setText(state.expense?.reportCurrencyCode)
            // When no recalculation is asked for and the expense already uses the selected
            // currency, the stored rate is shown again instead of being fetched.
            if (!doCalculation && !TextUtils.isEmpty(state.expense?.currencyCode)
                && state.expense?.currencyCode == selectedCurrency?.currency_code
            ) {
                updateExchangeAmount()
                return
            }
            // Online, the rate field is cleared behind a loader and the rate is requested; it
            // arrives in request(). Offline, the rate is emptied and the field shown for manual
            // entry.
            if (ExpenseUtil.isNetworkAvailable(this)) {
                setExchangeRateVisible(true)
                state.fetchExchangeRates(id, state.expense?.reportCurrencyId.toString())
            } else {
                state.expense?.exchangeRate = ""
                currentLayout?.visibility = View.VISIBLE
                activeEditText?.setText("")
            }
        }
    }

    /**
     * Applies the selected currency to the expense and recalculates the amount
     */
    override fun onCurrencyChanged() {
        val currencyCode = selectedCurrency?.currency_code
        if (currencyCode != null) {
            onFieldSelectionChanged(currencyCode, false)
        }
        state.expense?.currencyCode = currencyCode
        state.expense?.currencyId = selectedCurrency?.currency_id
        // The amount is recalculated after the currency fields are written.
        recalculateAmount()
    }

    override fun refreshCurrency() {
        // After the base refresh, drops the chosen rate, hides the time, component and supplement
        // sections, and zeroes the amount and the expense's rate id and location. A new currency
        // or policy therefore always needs a new travel location.
        super.refreshCurrency()
        rateDetails = null
        mBinding.perdymeView.drataniaTimeDurationLayout.visibility = View.GONE
        mBinding.perdymeView.drataniaComponentsLayoutView.visibility = View.GONE
        mBinding.perdymeView.drataniaSupplementsLayoutView.visibility = View.GONE
        mBinding.perdymeView.drataniaTravelLocation.travelLocation.setText("")
        mBinding.perdymeView.drataniaTravelLocation.travelLocation.error = null
        mBinding.amountLayoutView.amount.setText("0")
        state.expense?.drataNiaRateId = ""
        state.expense?.drataNiaTravelLocation = ""
    }

    /**
     * Receives the payment mode chosen in the list screen
     * @param requestCode {Int}
     * @param resultCode {Int}
     * @param intent {Intent}
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result without data leaves the payment mode unchanged.
        if (intent != null) {
            when (requestCode) {
                paymentModeRequestCode -> {
                    // Throws if no expense is loaded. The chosen name is both stored on the
                    // expense and shown.
                    state.expense!!.paymentMode = intent.getStringExtra("name")
                    mBinding.paymentModeLayout.paymentModeValue.setText(intent.getStringExtra("name"))
                }
            }
        }
    }

    /**
     * Sets each component's amount as a string, in one of two modes. With the per diem settings
     * enabled, the amount is split equally across the selected components: 90.0 over 3 gives
     * "30.0" each. If nothing is selected, each gets "0.00". Otherwise each component gets its
     * configured percentage of the amount: 40 percent of 90.0 gives "36.0". A missing or empty
     * percentage counts as 0.
     */
    fun distributeAmount(rateComponents: ArrayList<Components>?, amount: Double) {
        if (rateComponents != null) {
            for (component in rateComponents) {
                // In this mode every component in the list gets the equal share, selected or not,
                // but the divisor is the number of selected components. Four components with two
                // selected and 90.0 give "45.0" each.
                if (state.pageLayout?.drataNiaSettings?.enabled == true) {
                    // Split the amount equally across the selected components
                    component.amount = if ((selectedComponents?.size ?: 0) > 0) {
                        (amount / selectedComponents!!.size).toString()
                    } else {
                        "0.00"
                    }
                    continue
                }
                // The lookup key is the component's expense type, so two components of the same
                // type get the same percentage.
                val percentage = componentExpenseType[component.expense_type_id]?.percentage
                val drataniaComponent = if (percentage != null && percentage.isNotEmpty()) percentage else "0"
                component.amount =
                    (drataniaComponent.toDouble() * amount / 100).toString()
            }
        }
    }

    /**
     * Setup component spinner with respect to the travel location rates
     */
    fun setupComponentSpinner() {
        // Does nothing unless the state holds per diem rates, so the dropdown keeps its previous
        // adapter and hint.
        if (state.getDrataNiaRates().size > 0) {
            val components = rateDetails?.components
            // Resets rateComponents to the rate's full component list, discarding any
            // rule-filtered list set by recalculateAmount.
            rateComponents = components
            if ((components?.size ?: 0) > 0) {
                // Components only for actuals are mapped to null and dropped, so the dropdown
                // lists names of the components that can be chosen. The text is cleared so no
                // stale pick remains.
                val items = (0 until rateComponents!!.size).map {
                    rateComponents!![it].takeIf { !it.is_only_for_actuals() }?.name
                }
                val filteredItems = items.filterNotNull()
                // A rate whose components are all only for actuals disables the dropdown, just
                // like a rate with none.
                if (filteredItems.isEmpty()) {
                    mBinding.perdymeView.componentItemSearchBox.hint = localizedResources.getString(R.string.ze_no_component_available)
                    mBinding.perdymeView.componentItemSearchBox.isEnabled = false
                } else {
                    val adapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        filteredItems
                    )
                    mBinding.perdymeView.componentItemSearchBox.setAdapter(adapter)
                    mBinding.perdymeView.componentItemSearchBox.setText("")
                    mBinding.perdymeView.componentItemSearchBox.isEnabled = true
                    mBinding.perdymeView.componentItemSearchBox.hint = localizedResources.getString(R.string.ze_select_component_label)
                }
            } else {
                mBinding.perdymeView.componentItemSearchBox.hint = localizedResources.getString(R.string.ze_no_component_available)
                mBinding.perdymeView.componentItemSearchBox.isEnabled = false
            }
        }
    }

    /**
     * Setup supplement spinner with respect to the travel location rates
     */
    fun setupSupplementSpinner() {
        // Same rules as setupComponentSpinner, applied to rateDetails.supplements. rateComponents
        // is not touched here.
        if (state.getDrataNiaRates().size > 0) {
            if ((rateDetails?.supplements?.size ?: 0) > 0) {
                val items = (0 until (rateDetails?.supplements?.size ?: 0)).map {
                    val component = rateDetails?.supplements?.get(it)
                    if (component != null && component.is_only_for_actuals()) {
                        null
                    } else {
                        rateDetails?.supplements?.get(it)?.name
                    }
                }
                val filteredItems = items.filterNotNull()
                if (filteredItems.isEmpty()) {
                    mBinding.perdymeView.supplementItemSearchBox.hint = localizedResources.getString(R.string.ze_no_supplement_available)
                    mBinding.perdymeView.supplementItemSearchBox.isEnabled = false
                    return
                }
                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    filteredItems
                )
                mBinding.perdymeView.supplementItemSearchBox.setAdapter(adapter)
                mBinding.perdymeView.supplementItemSearchBox.setText("")
                mBinding.perdymeView.supplementItemSearchBox.isEnabled = true
                mBinding.perdymeView.supplementItemSearchBox.hint = localizedResources.getString(R.string.ze_select_supplement_label)
                return
            }
            mBinding.perdymeView.supplementItemSearchBox.hint = localizedResources.getString(R.string.ze_no_supplement_available)
            mBinding.perdymeView.supplementItemSearchBox.isEnabled = false
        }
    }

    /**
     * Returns the percentage of the rate to pay for the entered duration, or 0.0 when no band
     * applies. It needs configured duration bands for the organisation and policy, per diem rates,
     * a travel location, the duration flag, a rate that allows duration bands, and valid times.
     * validateTimes(false) also rewrites both time fields into "HH:mm".
     */
    fun getDurationBasedPercentage(country: String): Double {
        val selectionArgs = arrayOf(state.orgId, state.policyId)
        var durationBasedRates = state.database.queryEntities(
            174, null, "companyID=? AND policy_id=?", selectionArgs, ""
        ) as ArrayList<DrataniaDurationBasedRates>
        var percentage: Double? = null
        if (durationBasedRates.size > 0 && state.getDrataNiaRates().size > 0
            && !TextUtils.isEmpty(mBinding.perdymeView.drataniaTravelLocation.travelLocation.text) && durationBasedRatesConfigured
        ) {
            if (rateDetails?.is_duration_based_rates_applicable() == true && validateTimes(false)) {
                // Times become numbers by turning the colon into a point, so "08:30" is 8.3 and
                // "14:45" minus "08:30" gives 6.15. Band bounds are converted the same way, so
                // both sides are compared on one scale.
                val startTimeValue =
                    mBinding.perdymeView.drataniaStartTime.text.toString().replace(":", ".").toDouble()
                var finalTime =
                    mBinding.perdymeView.drataniaEndTime.text.toString().replace(":", ".").toDouble() - startTimeValue
                // For poland, a stored expense duration, converted the same way, replaces the
                // start-to-end difference, and only bands of the expense's duration type are kept.
                if (country == "poland") {
                    var duration = 0.0
                    if (!TextUtils.isEmpty(state.expense?.duration)) {
                        duration = state.expense?.duration?.replace(":", ".")!!.toDouble()
                    }
                    if (!TextUtils.isEmpty(state.expense?.duration)) {
                        finalTime = duration
                    }
                }
                if (country == "poland") {
                    durationBasedRates = durationBasedRates.filterTo(ArrayList()) { rate ->
                        rate.duration_type == state.expense?.durationType
                    }
                }
                var highestDurationTime = 0.0
                // Bands are read in query order. The first band whose start is at most the
                // duration and whose end is above it decides the result; its end is exclusive, so
                // 8.0 falls in an 8–14 band, not a 0–8 band. A matching band without a percentage
                // stops the search with no percentage.
                for (rate in durationBasedRates) {
                    val startTime = rate.start_time?.replace(":", ".")?.toDouble()
                    val endTime = rate.end_time?.replace(":", ".")?.toDouble()
                    // Start and end times are asserted non-null, so a band missing either throws
                    // here.
                    if (finalTime >= startTime!! && finalTime < endTime!!) {
                        val ratePercentage = rate.percentage
                        if (ratePercentage != null) {
                            percentage = ratePercentage.toDouble()
                        }
                        break
                    }
                    // Records the highest end among the bands checked before a match. A duration
                    // past all of them is paid in full, as described below.
                    if (endTime!! > highestDurationTime) {
                        highestDurationTime = endTime
                    }
                }
                // If percentage value is not there and entered travel duration higher than configured duration,
                // considers 100 percentage.
                if (percentage == null && finalTime > highestDurationTime) {
                    percentage = 100.0
                }
            }
        }
        // With bands 0–8 at 0, 8–14 at 50 and 14–24 at 100, a duration of 10.0 gives 50.0. A
        // duration of 30.0 gives 100.0. No bands at all gives 0.0.
        return percentage ?: 0.0
    }

    /**
     * Calculates the per diem amount for the selected rate based on the policy configuration
     */
    fun recalculateAmount() {
        // Without a current policy nothing is recalculated. Otherwise the amount comes from one of
        // four paths: per diem rules, germany, poland, or the default duration-percentage path.
        val policy = state.findPolicy()
        if (policy != null) {
            if (policy.is_per_diem_rules_enabled()) {
                // Starts from the rate amount. A matching rule may replace it, and deductions and
                // supplements then adjust it.
                var totalAmount = rateDetails?.amount ?: 0.0
                // Copies the trip day count and the day number from the custom properties onto the
                // expense before the rules are evaluated.
                state.expense?.totalTripDays = state.expense?.customProperties?.getValue("total_trip_days")
                state.expense?.dayNumber = state.expense?.customProperties?.getValue("day_number")
                if ((rateDetails?.rules?.size ?: 0) > 0) {
                    val mappedParameters = HashMap<String, Any>()
                    // The number of components that can be chosen minus the number kept, so five
                    // with three selected gives 2.
                    val componentsCount = rateDetails?.components?.filterNot {
                        it.is_only_for_actuals()
                    }?.size ?: 0
                    mappedParameters["deducted_components"] =
                        (componentsCount - (selectedComponents?.size ?: 0)).toLong()
                    // A missing time property parses "00:00". A failed parse yields null and then 0L,
                    // so a rule comparing times sees midnight or epoch.
                    mappedParameters["arrival_time"] = timeFormat.parse(
                        state.expense?.customProperties?.getValue("arrival_time") ?: "00:00"
                    )?.time ?: 0L
                    mappedParameters["departure_time"] = timeFormat.parse(
                        state.expense?.customProperties?.getValue("departure_time") ?: "00:00"
                    )?.time ?: 0L
                    mappedParameters["travel_duration"] = timeFormat.parse(
                        state.expense?.customProperties?.getValue("travel_duration") ?: "00:00"
                    )?.time ?: 0L
                    // Trip days and day number must be whole-number strings. A missing value
                    // counts as 0, and any other text throws NumberFormatException.
                    mappedParameters["total_trip_days"] =
                        (state.expense?.customProperties?.getValue("total_trip_days") ?: "0").toLong()
                    // Only the exact text "true" marks a travel day.
                    mappedParameters["is_travel_day"] =
                        if (state.expense?.customProperties?.getValue("is_travel_day") == "true") 1L else 0L
                    mappedParameters["day_number"] =
                        (state.expense?.customProperties?.getValue("day_number") ?: "0").toLong()

                    // First rule whose criteria matches the mapped parameters
                    var matchedRule: Rules? = null
                    // Rules are tried in list order and the first match wins. With two or more
                    // columns, each column's result is stored under its position counted from 1,
                    // and mapExpression decides from these results and the criteria string
                    // stripped of whitespace. With one column, that column alone decides. A rule
                    // with no columns never matches.
                    for (rule in rateDetails?.rules!!) {
                        val columnCount = rule.criteria?.columns?.size ?: 0
                        if (columnCount > 1) {
                            val columnResults = HashMap<Int, Boolean>()
                            var columnIndex = 0
                            for (column in rule.criteria?.columns!!) {
                                columnIndex++
                                columnResults[columnIndex] = column.evaluate(mappedParameters)
                            }
                            val criteriaString = rule.criteria?.criteria_string ?: ""
                            val expression = criteriaString.replace(Regex("\\s"), "").toCharArray()
                            if (!mapExpression(expression, columnResults)) {
                                continue
                            }
                        } else {
                            val column = rule.criteria?.columns?.getOrNull(0)
                            if (column == null || !column.evaluate(mappedParameters)) {
                                continue
                            }
                        }
                        matchedRule = rule
                        break
                    }

                    val rules = matchedRule
                    if (rules != null) {
                        state.expense?.drataNiaRuleId = rules.per_diem_rule_id
                        // For "main_rate", the percentage is applied to the rate amount. Example:
                        // amount 45.8 at 50 percent gives 22.9.
                        if (rules.allowance_type == "main_rate") {
                            val rateAmount = rateDetails?.amount ?: 0.0
                            totalAmount = (rules.percentage ?: "0").toDouble() * rateAmount / 100
                        } else if (rules.allowance_type == "flat_rate") {
                            totalAmount = rules.amount ?: 0.0
                        }
                        // The matched rule's components and supplements, minus those only for
                        // actuals, replace the dropdown lists. The adapters are rebuilt from them
                        // before the amounts are set.
                        rateComponents = rules.components?.filterNotTo(ArrayList()) {
                            it.is_only_for_actuals()
                        }
                        rateDetails?.supplements = rules.supplements?.filterNotTo(ArrayList()) {
                            it.is_only_for_actuals()
                        }
                        setupComponentAdapter()
                        setupSupplementAdapter()
                        val nullSafeRateComponents = rateComponents
                        // Component amounts are split from the rule's total and written back onto
                        // the rule, where the deduction loop below reads them.
                        distributeAmount(nullSafeRateComponents, totalAmount)
                        rules.components = nullSafeRateComponents
                        val supplementComponents = rateDetails?.supplements
                        setSupplementAmounts(supplementComponents)
                        rules.supplements = supplementComponents

                        // When the per diem settings are enabled, distributeAmount already split the
                        // total among the selected components only, so nothing is subtracted.
                        if (state.pageLayout?.drataNiaSettings?.enabled != true) {
                            // Each component that is not selected is deducted. With a total of
                            // 40.0 and components A and B at 25 percent each (10.0), keeping A
                            // only gives 40.0 − 10.0 = 30.0.
                            val ruleComponents = rules.components
                            if (ruleComponents != null) {
                                for (component in ruleComponents) {
                                    var include = true
                                    val selected = selectedComponents
                                    if (selected != null) {
                                        for (selectedComponent in selected) {
                                            if (selectedComponent.expense_type_id == component.expense_type_id) {
                                                include = false
                                            }
                                        }
                                    }
                                    if (include) totalAmount -= (component.amount ?: "0").toDouble()
                                }
                            }
                        }
                        // Each selected supplement adds the amount of the rule supplement with the
                        // same expense type. A type selected twice is added twice.
                        val supplementsSelected = selectedSupplements
                        if (supplementsSelected != null) {
                            for (supplement in supplementsSelected) {
                                val ruleSupplements = rules.supplements
                                if (ruleSupplements != null) {
                                    for (ruleSupplement in ruleSupplements) {
                                        if (ruleSupplement.expense_type_id == supplement.expense_type_id) {
                                            totalAmount += (ruleSupplement.amount ?: "0").toDouble()
                                        }
                                    }
                                }
                            }
                        }
                        mBinding.topErrorLayout.errorLayout.visibility = View.GONE
                        rateConfigured = true
                    } else {
                        // No rule matches this trip: an error is shown and saving is blocked
                        // through rateConfigured.
                        mBinding.topErrorLayout.errorLayout.visibility = View.VISIBLE
                        mBinding.topErrorLayout.errorMessage.setText(
                            getString(R.string.ze_dratania_not_configured_error_msg)
                        )
                        rateConfigured = false
                        mBinding.amountLayoutView.amount.setText("0")
                    }
                } else {
                    // Without rules, the rate itself is used. Its components and supplements lose
                    // those only for actuals, and the filtered lists are stored back onto
                    // rateDetails, so they stay filtered for later calls.
                    val details = rateDetails
                    if (details != null) {
                        val nullSafeRateComponents = details.components?.filterNotTo(ArrayList()) {
                            it.is_only_for_actuals()
                        }
                        distributeAmount(nullSafeRateComponents, rateDetails?.amount ?: 0.0)
                        details.components = nullSafeRateComponents
                    }
                    val supplementDetails = rateDetails
                    if (supplementDetails != null) {
                        val nullSafeSupplements = supplementDetails.supplements?.filterNotTo(ArrayList()) {
                            it.is_only_for_actuals()
                        }
                        setSupplementAmounts(nullSafeSupplements)
                        supplementDetails.supplements = nullSafeSupplements
                    }
                    // Same deduction and addition as in the rule path, using the rate's own
                    // components and supplements.
                    if (state.pageLayout?.drataNiaSettings?.enabled != true) {
                        val components = rateDetails?.components
                        if (components != null) {
                            for (component in components) {
                                var include = true
                                val selected = selectedComponents
                                if (selected != null) {
                                    for (selectedComponent in selected) {
                                        if (component.expense_type_id == selectedComponent.expense_type_id) {
                                            include = false
                                        }
                                    }
                                }
                                if (include) totalAmount -= (component.amount ?: "0").toDouble()
                            }
                        }
                    }
                    val supplementsSelected = selectedSupplements
                    if (supplementsSelected != null) {
                        for (supplement in supplementsSelected) {
                            val supplements = rateDetails?.supplements
                            if (supplements != null) {
                                for (rateSupplement in supplements) {
                                    if (rateSupplement.expense_type_id == supplement.expense_type_id) {
                                        totalAmount += (rateSupplement.amount ?: "0").toDouble()
                                    }
                                }
                            }
                        }
                    }
                }
                // Deductions can exceed the rate; 20.0 − 25.0 gives −5.0, which becomes 0.0 before
                // scaling.
                val finalAmount = if (totalAmount < 0.0) 0.0 else totalAmount
                state.expense?.amount = state.toScaledDecimal(finalAmount.toString()).toString()
                mBinding.amountLayoutView.amount.setText(state.expense?.amount)
            } else {
                val drataniaCountry = policy.dratania_country
                // germany: the rate amount comes from the duration band that holds the expense
                // duration, which is converted by turning the colon into a point; "08:30" is 8.3.
                // Without a matching band, the expense's stored rate is used.
                if (drataniaCountry == "germany") {
                    val durationBasedRates: ArrayList<DrataniaDurationBasedRates>? = rateDetails?.duration_based_rates
                    val durationTime = if (!TextUtils.isEmpty(state.expense?.duration)) {
                        state.expense?.duration?.replace(":", ".")!!.toDouble()
                    } else {
                        0.0
                    }
                    var rateAmount: Double? = null
                    if ((durationBasedRates?.size ?: 0) > 0) {
                        for (rate in durationBasedRates!!) {
                            val startTime = rate.start_time?.replace(":", ".")?.toDouble()
                            val endTime = rate.end_time?.replace(":", ".")?.toDouble()
                            if (durationTime >= startTime!! && durationTime < endTime!!) {
                                rateAmount = rate.amount?.toDouble()
                                break
                            }
                        }
                    }
                    var amount: Double? = rateAmount ?: state.expense?.drataNiaRate
                    // The base for percentage deductions is the travel day allowance on travel
                    // days, the rate amount for main_rate, the current amount for reduced_rate,
                    // and 0.0 otherwise, in which case non-travel-day deductions are zero.
                    val travelDayPercentage = if (state.expense?.travelDay == true) {
                        rateDetails?.travel_day_allowance ?: 0.0
                    } else if (state.expense?.deductionType?.equals("main_rate", ignoreCase = true) == true) {
                        rateDetails?.amount ?: 0.0
                    } else if (state.expense?.deductionType?.equals("reduced_rate", ignoreCase = true) == true) {
                        amount ?: 0.0
                    } else {
                        0.0
                    }

                    // The amount is rounded to the state's scale before deductions.
                    if (state.toScaledDecimal(amount.toString()) != null) {
                        amount = state.toScaledDecimal(amount.toString())?.toDouble()
                    }
                    // Deductions only run when a selection list exists. On travel days each
                    // unselected component deducts its fixed amount; on other days it deducts its
                    // percentage of the base, so 20 percent of 28.0 takes off 5.6. A missing value
                    // anywhere makes the amount null.
                    if ((rateDetails?.components?.size ?: 0) > 0 && selectedComponents != null) {
                        for (component in rateDetails?.components!!) {
                            var isSelected = false
                            for (selectedComponent in selectedComponents!!) {
                                if (selectedComponent.expense_type_id == component.expense_type_id) {
                                    isSelected = true
                                    break
                                }
                            }
                            if (!isSelected) {
                                val percentageValue: Double? = if (state.expense?.travelDay == true) {
                                    component.amount?.toDouble()
                                } else {
                                    component.percentage?.toDouble()?.let { it * travelDayPercentage / 100 }
                                }
                                val currentAmount = amount
                                amount = if (percentageValue != null && currentAmount != null) {
                                    currentAmount - percentageValue
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    // Each selected supplement adds its amount, matched by expense type.
                    val supplements = rateDetails?.supplements
                    if (supplements != null) {
                        for (components in supplements) {
                            val supplementsSelected = selectedSupplements
                            if (supplementsSelected != null) {
                                for (supplement in supplementsSelected) {
                                    if (supplement.expense_type_id == components.expense_type_id) {
                                        val supplementAmount = components.amount?.toDouble()
                                        val currentAmount = amount
                                        amount = if (supplementAmount != null && currentAmount != null) {
                                            currentAmount + supplementAmount
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val finalAmount = amount
                    if (finalAmount != null && finalAmount < 0.0) {
                        amount = 0.0
                    }
                    state.expense?.amount = state.toScaledDecimal(amount.toString()).toString()
                    mBinding.amountLayoutView.amount.setText(state.expense?.amount)
                } else if (drataniaCountry == "poland") {
                    // poland: the paid rate is the rate amount times the duration percentage. An
                    // amount of 45.0 at 50 percent gives 22.5.
                    val durationRates = getDurationBasedPercentage("poland")
                    var mileageRate: Double? = rateDetails?.let { it.amount * durationRates / 100 }
                    // The base for component percentages is the full rate amount for main_rate and
                    // the reduced rate for reduced_rate. Otherwise it is 0.0, so no component
                    // deducts anything.
                    val travelDayPercentage = if (state.expense?.deductionType == "main_rate") {
                        rateDetails?.amount ?: 0.0
                    } else {
                        val reducedRate = mileageRate
                        if (state.expense?.deductionType == "reduced_rate" && reducedRate != null) {
                            reducedRate
                        } else {
                            0.0
                        }
                    }
                    val selectedComponentIds = ArrayList<String>()
                    val selected = selectedComponents
                    if (selected != null) {
                        for (component in selected) {
                            val expenseTypeId = component.expense_type_id
                            if (expenseTypeId != null) {
                                selectedComponentIds.add(expenseTypeId)
                            }
                        }
                    }
                    // Each unselected component deducts its percentage of the base, rounded to the
                    // state's scale. With a main_rate base of 45.0, a 25 percent component takes
                    // off 11.25 from 22.5, leaving 11.25. Supplements are not added on this path.
                    if ((rateDetails?.components?.size ?: 0) > 0) {
                        for (components in rateDetails?.components!!) {
                            if (!selectedComponentIds.contains(components.expense_type_id)) {
                                val componentPercentage =
                                    components.percentage?.toDouble()?.let { it * travelDayPercentage / 100 }
                                val componentAmount = state.toScaledDecimal(componentPercentage?.toString())
                                val currentRate = mileageRate
                                mileageRate = if (componentAmount != null && currentRate != null) {
                                    currentRate - componentAmount.toDouble()
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    val finalRate = mileageRate
                    if (finalRate != null && finalRate < 0.0) {
                        mileageRate = 0.0
                    }
                    state.expense?.amount = state.toScaledDecimal(mileageRate.toString()).toString()
                    mBinding.amountLayoutView.amount.setText(state.expense?.amount)
                } else {
                    // Default path: a duration percentage applies only when the flag is on and the
                    // rate allows duration bands. The percentage may be 0.0 when no band matches,
                    // which makes the result zero, while null leaves amounts unscaled.
                    var percentage: Double? = null
                    if (durationBasedRatesConfigured && rateDetails?.is_duration_based_rates_applicable() == true) {
                        percentage = getDurationBasedPercentage("")
                    }
                    var totalAmount: Double
                    // With components configured, the amount is the sum of the selected components
                    // only, and each component that allows duration bands is scaled by the
                    // percentage. Unselected components add nothing, and an unparsable component
                    // amount throws at the assertion.
                    if (rateDetails?.is_components_configured() == true) {
                        val selectedComponentIds = ArrayList<String>()
                        val selected = selectedComponents
                        if (selected != null) {
                            for (component in selected) {
                                val expenseTypeId = component.expense_type_id
                                if (expenseTypeId != null) {
                                    selectedComponentIds.add(expenseTypeId)
                                }
                            }
                        }
                        totalAmount = 0.0
                        if ((rateDetails?.components?.size ?: 0) > 0) {
                            for (component in rateDetails?.components!!) {
                                if (selectedComponentIds.contains(component.expense_type_id)) {
                                    var amount = state.toScaledDecimal(component.amount)?.toDouble()
                                    if (durationBasedRatesConfigured && component.is_duration_based_rates_applicable() && percentage != null) {
                                        amount = amount?.let { percentage * it / 100 }
                                    }
                                    totalAmount += amount!!
                                }
                            }
                        }
                    } else {
                        // Without components, the rate amount is scaled by the percentage, so 40.0
                        // at 50 percent gives 20.0. This path does not clamp negative values.
                        totalAmount = rateDetails?.amount ?: 0.0
                        if (percentage != null) {
                            totalAmount = percentage * totalAmount / 100
                        }
                    }
                    state.expense?.amount = state.toScaledDecimal(totalAmount.toString()).toString()
                    mBinding.amountLayoutView.amount.setText(state.expense?.amount)
                }
            }
        }
    }

    /**
     * Setup supplement adapter
     */
    fun setupSupplementAdapter() {
        // Offers the supplements that are not yet selected and not only for actuals. rateDetails
        // and its supplements must be non-null here. The selected-items check runs only when a
        // selection list exists; the actuals filter below applies either way.
        val items = ArrayList(rateDetails?.supplements!!)
        for (component in rateDetails?.supplements!!) {
            val supplementsSelected = selectedSupplements
            if (supplementsSelected != null) {
                for (supplement in supplementsSelected) {
                    if (component.expense_type_id == supplement.expense_type_id) {
                        items.remove(component)
                    }
                    if (component.is_only_for_actuals()) {
                        items.remove(component)
                    }
                }
            }
        }
        val drataNiaSupplementItems = (items.indices).map {
            items[it].takeIf { !it.is_only_for_actuals() }?.name
        }.filterNotNull()
        val drataNiaSupplementNames = drataNiaSupplementItems
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            drataNiaSupplementNames
        )
        // The adapter holds names only, and the box's current text is left as it is.
        mBinding.perdymeView.supplementItemSearchBox.setAdapter(adapter)
    }

    /**
     * Setup component adapter
     */
    fun setupComponentAdapter() {
        // Same as setupSupplementAdapter, over rateComponents and selectedComponents. Both must be
        // non-null, or the assertions throw.
        val items =
            ArrayList(rateComponents!!)
        for (component in rateComponents!!) {
            for (chip in selectedComponents!!) {
                if (component.expense_type_id == chip.expense_type_id) {
                    items.remove(component)
                }
                if (component.is_only_for_actuals()) {
                    items.remove(component)
                }
            }
        }
        val drataNiaComponentItems = (items.indices).map {
            items[it].takeIf { !it.is_only_for_actuals() }?.name
        }.filterNotNull()
        val drataNiaComponentNames = drataNiaComponentItems
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            drataNiaComponentNames
        )
        mBinding.perdymeView.componentItemSearchBox.setAdapter(adapter)
    }

    /**
     * Validate that entered start and end time is correct or not.
     * @return {Boolean}
     */
    fun validateTimes(showError: Boolean): Boolean {
        // Start and end get the same checks. More than one colon is an error. A bare number of up
        // to two digits above 23 resets to "00:00". Otherwise the missing hour or minute becomes
        // "00", excess minutes carry into the hour, and the field is rewritten as "HH:mm". For
        // example, "7" becomes "07:00", "8:" becomes "08:00" and "22:75" becomes "23:15".
        // Non-digit text throws NumberFormatException.
        if (!TextUtils.isEmpty(mBinding.perdymeView.drataniaStartTime.text.toString().trim())) {
            val isValueWithoutColon = mBinding.perdymeView.drataniaStartTime.text.toString().trim().replace(":", "")
            if (mBinding.perdymeView.drataniaStartTime.text.toString().trim().length - isValueWithoutColon.length > 1) {
                if (showError) {
                    mBinding.perdymeView.drataniaStartTime.requestFocusFromTouch()
                    mBinding.perdymeView.drataniaStartTime.error =
                        localizedResources.getString(R.string.ze_enter_valid_start_time_alert)
                }
                return false
            } else if ((mBinding.perdymeView.drataniaStartTime.text.toString().trim()).length == isValueWithoutColon.length && mBinding.perdymeView.drataniaStartTime.text.toString().trim().length < 3 && (mBinding.perdymeView.drataniaStartTime.text.toString().trim().toInt() > 23)) {
                mBinding.perdymeView.drataniaStartTime.setText("00:00")
                return false
            } else {
                val hourAndMinutes = mBinding.perdymeView.drataniaStartTime.text.toString().trim().split(":").toMutableList()
                if (hourAndMinutes.size == 1) {
                    hourAndMinutes.add(1, "00")
                }
                if (hourAndMinutes[0].isNullOrEmpty()) {
                    hourAndMinutes[0] = "00"
                }
                if (hourAndMinutes[1].isNullOrEmpty()) {
                    hourAndMinutes[1] = "00"
                }
                // An hour of up to two digits and minutes of up to five are normalised. Longer
                // parts reset to "00:00" without failing, so the field still counts as filled.
                if (((hourAndMinutes[0]).length < 3) && (hourAndMinutes[1]).length <= 5) {
                    if ((hourAndMinutes[0]).toInt() > 23) {
                        mBinding.perdymeView.drataniaStartTime.setText("00:00")
                        return false
                    } else if ((hourAndMinutes[0]).toInt() == 23) {
                        if (hourAndMinutes[1].toInt() > 59) {
                            mBinding.perdymeView.drataniaStartTime.setText("00:00")
                            return false
                        }
                    }
                    // Minutes of 60 or more move into the hour, so "20:300" adds 5 hours, reaching
                    // 25, and resets to "00:00".
                    val hour = hourAndMinutes[1].toInt() / 60
                    val finalHour = hourAndMinutes[0].toInt() + hour
                    if (finalHour > 23) {
                        mBinding.perdymeView.drataniaStartTime.setText("00:00")
                        return false
                    }
                    hourAndMinutes[0] =
                        hourAndMinutes[0].toInt().plus(hour).toString().padStart(2, '0')
                    val mins = hourAndMinutes[1].toInt().rem(60)
                    hourAndMinutes[1] = mins.toString().padStart(2, '0')
                    mBinding.perdymeView.drataniaStartTime.setText(hourAndMinutes[0] + ":" + hourAndMinutes[1])
                } else {
                    mBinding.perdymeView.drataniaStartTime.setText("00:00")
                }
            }
        } else if (showError) {
            mBinding.perdymeView.drataniaStartTime.requestFocusFromTouch()
            mBinding.perdymeView.drataniaStartTime.error = localizedResources.getString(R.string.ze_enter_valid_start_time_alert)
        }

        if (!TextUtils.isEmpty(mBinding.perdymeView.drataniaEndTime.text.toString().trim())) {
            val isValueWithoutColon = mBinding.perdymeView.drataniaEndTime.text.toString().trim().replace(":", "")
            if (mBinding.perdymeView.drataniaEndTime.text.toString().trim().length - isValueWithoutColon.length > 1) {
                if (showError) {
                    mBinding.perdymeView.drataniaEndTime.requestFocusFromTouch()
                    mBinding.perdymeView.drataniaEndTime.error =
                        localizedResources.getString(R.string.ze_enter_valid_end_time_alert)
                }
                return false
            } else if ((mBinding.perdymeView.drataniaEndTime.text.toString().trim()).length == isValueWithoutColon.length && mBinding.perdymeView.drataniaEndTime.text.toString().trim().length < 3 && (mBinding.perdymeView.drataniaEndTime.text.toString().trim().toInt() > 23)) {
                mBinding.perdymeView.drataniaEndTime.setText("00:00")
                return false
            } else {
                val hourAndMinutes = mBinding.perdymeView.drataniaEndTime.text.toString().trim().split(":").toMutableList()
                if (hourAndMinutes.size == 1) {
                    hourAndMinutes.add(1, "00")
                }
                if (hourAndMinutes[0].isNullOrEmpty()) {
                    hourAndMinutes[0] = "00"
                }
                if (hourAndMinutes[1].isNullOrEmpty()) {
                    hourAndMinutes[1] = "00"
                }
                if (((hourAndMinutes[0]).length < 3) && (hourAndMinutes[1]).length <= 5) {
                    if ((hourAndMinutes[0]).toInt() > 23) {
                        mBinding.perdymeView.drataniaEndTime.setText("00:00")
                        return false
                    } else if ((hourAndMinutes[0]).toInt() == 23) {
                        if (hourAndMinutes[1].toInt() > 59) {
                            mBinding.perdymeView.drataniaEndTime.setText("00:00")
                            return false
                        }
                    }
                    val hour = hourAndMinutes[1].toInt() / 60
                    val finalHour = hourAndMinutes[0].toInt() + hour
                    if (finalHour > 23) {
                        mBinding.perdymeView.drataniaEndTime.setText("00:00")
                        return false
                    }

                    hourAndMinutes[0] =
                        hourAndMinutes[0].toInt().plus(hour).toString().padStart(2, '0')
                    val mins = hourAndMinutes[1].toInt().rem(60)
                    hourAndMinutes[1] = mins.toString().padStart(2, '0')
                    mBinding.perdymeView.drataniaEndTime.setText(hourAndMinutes[0] + ":" + hourAndMinutes[1])
                } else {
                    mBinding.perdymeView.drataniaEndTime.setText("00:00")
                }
            }
        } else if (showError) {
            mBinding.perdymeView.drataniaEndTime.requestFocusFromTouch()
            mBinding.perdymeView.drataniaEndTime.error = localizedResources.getString(R.string.ze_enter_valid_end_time_alert)
        }
        // True only when both fields hold text after the rewrites above, so a field reset to
        // "00:00" passes.
        return !TextUtils.isEmpty(mBinding.perdymeView.drataniaStartTime.text.toString().trim()) && !TextUtils.isEmpty(mBinding.perdymeView.drataniaEndTime.text.toString().trim())
    }

    /**
     * Opens the payment mode list
     */
    fun onPaymentModeClick(view: View) {
        // Opens the list screen for entity 58. The chosen name comes back in onActivityResult
        // under paymentModeRequestCode.
        val listIntent = Intent(this, ListActivity::class.java)
        listIntent.putExtra("entity", 58)
        startActivityForResult(listIntent, paymentModeRequestCode)
    }

    /**
     * Inflate layout
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parentExpense and baseBinding are handed to the base class before the state is restored
        // and the form is filled.
        parentExpense = this@RecordPerdyme

        mBinding = RecordPerdymeBinding.inflate(layoutInflater)
        baseBinding = mBinding
        setContentView(mBinding.root)
        val toolbar = mBinding.commonToolbar.toolbar as Toolbar
        setupToolbar(toolbar)
        restoreState(savedInstanceState, this)
        // Four starts. An expense id in the intent with no restored expense loads that expense
        // first. Prefilling from a previous expense, or starting without any expense, opens a new
        // form. A restored expense only refreshes the view and menu.
        if (state.expense == null && !TextUtils.isEmpty(intent.getStringExtra("entity_id"))) {
            loadExpense(intent.getStringExtra("entity_id").toString())
            // The stored expense is shown in the form, whose fields get their listeners there.
            populateExpenseForm(true)
        } else if (state.prefillPrevious) {
            populateExpenseForm(true)
        } else if (state.expense != null) {
            refreshViewAndMenu()
        } else {
            populateExpenseForm(true)
        }

        // Report-based expenses show the report row at the top; the others show it at the bottom.
        if (state.prefs.getBoolean("report_based_expense", false)) {
            mBinding.reportTopView.visibility = View.VISIBLE
        } else {
            mBinding.reportBottomView.visibility = View.VISIBLE
        }
        super.applyTintColors()
        val colorAccent = ExpenseUtil.getThemeColor(this)
        val disabledColor = ExpenseUtil.getThemeColorWithAlpha(this, 0.4F)
        ExpenseUtil.tintProgressBar(mBinding.progressbar.progressBar, colorAccent)
        ExpenseUtil.tintToolbar(mBinding.commonToolbar.toolbar as Toolbar, colorAccent)
        mBinding.categoryViewLayout.categoryProgress.indeterminateTintList = ColorStateList.valueOf(colorAccent)
        mBinding.amountLayoutView.currencyLabel.compoundDrawablesRelative[0]?.mutate()?.setTint(colorAccent)
        mBinding.reimbursableCheckboxView.reimbursableSwitch.thumbTintList = ExpenseUtil.getSwitchTintList(colorAccent, ContextCompat.getColor(this, R.color.colorPrimaryWhite))
        mBinding.reimbursableCheckboxView.reimbursableSwitch.trackTintList = ExpenseUtil.getSwitchTintList(disabledColor, ContextCompat.getColor(this, R.color.semi_light_gray))
    }

    /**
     * Populate expenses related to perdyme
     * @param newRecord {Boolean}
     */
    override fun populateExpenseForm(newRecord: Boolean) {
        super.populateExpenseForm(newRecord)
        // Currency and amount are disabled and dimmed because the amount is always calculated,
        // never typed.
        mBinding.amountLayoutView.currencyCode.isEnabled = false
        mBinding.amountLayoutView.amount.isEnabled = false
        mBinding.amountLayoutView.currencyCode.alpha = 0.4F
        mBinding.amountLayoutView.amountLayout.alpha = 0.3F
        applyStoredFlag(this)
        bindDateField(false)
        super.bindClickListeners()
        mBinding.reimbursableCheckboxView.reimbursableSwitch.setOnCheckedChangeListener(checkedChangeListener)
        mBinding.perdymeView.drataniaTravelLocation.travelLocation.setOnClickListener(BusArrivalCityItemClickListener(5, this))
        mBinding.perdymeView.perdymeNoOfDays.onFocusChangeListener = noOfDaysFocusListener
        mBinding.perdymeView.componentItemSearchBox.onItemClickListener = componentItemClickListener
        mBinding.perdymeView.componentItemSearchBox.setOnTouchListener(componentTouchListener)
        mBinding.perdymeView.supplementItemSearchBox.onItemClickListener = supplementItemClickListener
        mBinding.perdymeView.supplementItemSearchBox.setOnTouchListener(supplementTouchListener)
        mBinding.perdymeView.drataniaStartTime.onFocusChangeListener = timeFocusListener
        mBinding.perdymeView.drataniaEndTime.onFocusChangeListener = timeFocusListener
        applyCurrency(null)
        // A new expense without a category gets the per diem category from preferences.
        if (state.expense?.categoryId == null) {
            onCategorySelected(state.prefs.getString("per_diem_category_id", "") as String)
        }
        refreshRecordDetails()
        // The exchange rate can be edited unless the loaded setting permissions forbid overwriting
        // it. The check is skipped when no permissions are loaded.
        if (AppDelegate.getInstance().settingPermissions.size > 0) {
            mBinding.exchangeRateViewLayout.exchangeRate.isEnabled =
                !(AppDelegate.getInstance().settingPermissions["prevent_exchange_rate_overwrite"] as Boolean)
        }
        // Without multiple policies, the duration flag comes from preferences and the policies are
        // fetched here.
        if (!state.prefs.getBoolean("is_user_in_multiple_policy_enabled", false) && !isMultiPolicyEnabled) {
            durationBasedRatesConfigured =
                state.prefs.getBoolean("is_duration_based_rates_configured", false)
            fetchPolicies()
        }
        // Set once the row is filled, so that only the user's picks reach it.
        mBinding.selectPolicyLayout.policySpinner.onItemSelectedListener = policySelectionListener
    }

    /**
     * Registers this screen for request callbacks
     */
    override fun onStart() {
        // Registered before the base onStart, so request results are routed to this screen's
        // request method.
        state.requestHandler = this
        super.onStart()
    }

    /**
     * Update exchange rate amount
     */
    fun updateExchangeAmount() {
        // Does nothing when no rate is stored. The check below compares strings, so "0.5" passes,
        // while "0" and "-1" are treated as no rate and the field is emptied for entry.
        if (!TextUtils.isEmpty(state.expense?.exchangeRate)) {
            if (state.expense?.exchangeRate!!.compareTo("0") > 0) {
                currentLayout?.visibility = View.VISIBLE
                activeEditText?.setText(state.expense?.exchangeRate)
                // The converted amount is rate times amount, rounded half up to 2 places; 1.1 ×
                // 45.80 gives 50.38. While editing, it is labelled with the report currency.
                // Otherwise it uses the default policy currency code and symbol from the
                // "ServicePrefs" preferences.
                if (!TextUtils.isEmpty(mBinding.amountLayoutView.amount.text)) {
                    mBinding.exchangeRateViewLayout.convertedAmountLayout.visibility = View.VISIBLE
                    val currencyCode = state.expense?.reportCurrencyCode
                    val currencySymbol = if (currencyCode != null) {
                        state.findCurrency(currencyCode)?.currency_symbol
                    } else {
                        null
                    }
                    if (isEditing) {
                        val appendColon = "${state.expense?.reportCurrencyCode}:"
                        val amount = BigDecimal(mBinding.exchangeRateViewLayout.exchangeRate.text.toString())
                            .multiply(BigDecimal(mBinding.amountLayoutView.amount.text.toString()))
                        val amountValue = currencySymbol + " " + amount.setScale(2, BigDecimal.ROUND_HALF_UP)
                        mBinding.exchangeRateViewLayout.convertedCurrencyLabel.setText(appendColon)
                        mBinding.exchangeRateViewLayout.convertedAmount.setText(amountValue)
                    } else {
                        val appendColon = "${getSharedPreferences("ServicePrefs", 0)
                            .getString("user_default_policy_currency_code", "")}:"
                        val policyCurrencySymbol = getSharedPreferences("ServicePrefs", 0)
                            .getString("policy_currency_symbol", "")
                        val amount = BigDecimal(mBinding.exchangeRateViewLayout.exchangeRate.text.toString())
                            .multiply(BigDecimal(mBinding.amountLayoutView.amount.text.toString()))
                        val amountValue = policyCurrencySymbol + " " + amount.setScale(2, BigDecimal.ROUND_HALF_UP)
                        mBinding.exchangeRateViewLayout.convertedCurrencyLabel.setText(appendColon)
                        mBinding.exchangeRateViewLayout.convertedAmount.setText(amountValue)
                    }
                } else {
                    mBinding.exchangeRateViewLayout.convertedAmountLayout.visibility = View.GONE
                }

            } else {
                currentLayout?.visibility = View.VISIBLE
                activeEditText?.setText("")
                mBinding.exchangeRateViewLayout.convertedAmountLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Show/Hide exchange rate editText
     * @param visible {Boolean}
     */
    fun setExchangeRateVisible(visible: Boolean) {
        // Showing the loader also clears the stored and displayed rate, so an old rate is not kept
        // while a new one is fetched. request hides it again for type 15.
        mBinding.exchangeRateViewLayout.exchangeRateLoader.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            state.expense?.exchangeRate = ""
            activeEditText?.setText("")
        }
    }

    /**
     * Set exchange values for the foreign currency
     * @param foreignCurrency {String}
     * @param onStart {Boolean}
     */
    fun setFcyCurrency(foreignCurrency: String, onStart: Boolean) {
        // Like onFieldSelectionChanged, but compares against the default currency. onStart true
        // always takes the fetch or offline path, even when the currency is unchanged.
        if (state.defaultCurrencyCode == foreignCurrency) {
            currentLayout?.visibility = View.GONE
            mBinding.exchangeRateViewLayout.convertedAmountLayout.visibility = View.GONE
            activeEditText?.setText("1")
        } else {
            mBinding.exchangeRateViewLayout.foreignCurrencyLabel.setText(localizedResources.getString(R.string.fcy_label, foreignCurrency))
            mBinding.exchangeRateViewLayout.baseCurrency.setText(state.defaultCurrencyCode)
            if (!onStart && !TextUtils.isEmpty(state.expense!!.currencyCode) && state.expense!!.currencyCode == selectedCurrency?.currency_code) {
                updateExchangeAmount()
            } else if (ExpenseUtil.isNetworkAvailable(this)) {
                setExchangeRateVisible(true)
                // The rate requested is for selectedCurrency's code, with an empty report currency
                // id; without a selected currency no request is sent.
                selectedCurrency?.currency_code?.let {
                    state.fetchExchangeRates(
                        it, ""
                    )
                }
            } else {
                state.expense?.exchangeRate = ""
                currentLayout?.visibility = View.VISIBLE
                activeEditText?.setText("")
            }
        }
    }

    /**
     * bind server details to the EditText in the layout
     */
    override fun bindExpenseViews() {
        super.bindExpenseViews()
        mBinding.perdymeView.root.visibility = View.VISIBLE
        mBinding.perdymeView.drataniaTravelLocation.travelLocation.setText(state.expense?.drataNiaTravelLocation)
        // The expense must be non-null here.
        mBinding.perdymeView.perdymeNoOfDays.setText(state.expense!!.drataNiaDays.toString())
        mBinding.amountLayoutView.amount.setText(state.expense!!.amount)
        mBinding.paymentModeLayout.paymentModeValue.setText(state.expense!!.paymentMode)
        val policy = state.findPolicy()
        // && binds tighter than ||, so the fields lock when per diem rules are enabled or when the
        // policy's country is germany or poland. Category, policy, date, location and times can
        // then no longer be changed.
        if (policy != null && policy.is_per_diem_rules_enabled() || !TextUtils.isEmpty(policy?.dratania_country) && (policy?.dratania_country == "germany" || policy?.dratania_country == "poland")) {
            mBinding.categoryViewLayout.categorySelectionLayout.visibility = View.GONE
            mBinding.selectPolicyLayout.policySpinner.isEnabled = false
            mBinding.expenseDateViewLayout.expenseDate.isEnabled = false
            mBinding.perdymeView.drataniaTravelLocation.travelLocation.isEnabled = false
            mBinding.perdymeView.drataniaStartTime.isEnabled = false
            mBinding.perdymeView.drataniaEndTime.isEnabled = false
            mBinding.expenseDateViewLayout.expenseDate.alpha = 0.4F
            mBinding.perdymeView.drataniaTravelLocation.travelLocation.alpha = 0.4F
            mBinding.perdymeView.drataniaStartTime.alpha = 0.4F
            mBinding.perdymeView.drataniaEndTime.alpha = 0.4F

        } else {
            mBinding.categoryViewLayout.categorySelectionLayout.visibility = View.VISIBLE
            mBinding.selectPolicyLayout.policySpinner.isEnabled = true
        }
        // Reloads the stored rate, selections and amount for the bound expense.
        updateTimeFields()
    }

    /**
     * Override common and perdyme fields by policy currency
     */
    override fun applyPolicyCurrency() {
        super.applyPolicyCurrency()
        if (isEditing) {
            // While editing, the category is set back to the per diem category from preferences.
            state.expense?.categoryId = state.prefs.getString("per_diem_category_id", "")
        }
        // The duration flag follows whether the page layout lists any duration rates.
        durationBasedRatesConfigured = state.pageLayout?.drataNiaSettings?.durationRates?.isNotEmpty() == true
        refreshViewAndMenu()
        // Cleared after the refresh, so later policy and currency handling treats the form as not
        // editing.
        isEditing = false
    }

    /**
     * Loads the selected travel location rate with its components and supplements
     */
    override fun onDetailLoaded(result: Int, entityId: Long) {
        super.onDetailLoaded(result, entityId)
        // Only result 1005 loads a rate here. The query runs directly on the calling thread, and
        // the cursor is closed whether or not it had a row.
        if (result == 1005) {
            val rateCursor = CursorQuery(
                this,
                ContentUris.withAppendedId(ContractUris.PerdymeRatesContract.contentUri, entityId),
                null,
                null,
                null,
                null
            ).loadInBackground()

            if (rateCursor != null) {
                if (rateCursor.moveToFirst()) {
                    rateDetails = PerDymeRateDetails(rateCursor)
                    // Copies the rate's id, amount, formatted amount and location name onto the
                    // expense, then switches the form to the rate's currency.
                    state.expense?.drataNiaRateId = rateDetails?.per_diem_id
                    state.expense?.drataNiaRate = rateDetails?.amount!!
                    state.expense?.drataNiaRateFormatted = rateDetails?.amount_formatted
                    state.expense?.drataNiaTravelLocation = rateDetails?.name
                    mBinding.perdymeView.drataniaTravelLocation.travelLocation.setText(state.expense?.drataNiaTravelLocation)
                    mBinding.perdymeView.drataniaTravelLocation.travelLocation.error = null
                    applyCurrency(rateDetails?.currency_code)
                    if (rateDetails?.is_components_configured() == true) {
                        if ((rateDetails?.components?.size ?: 0) > 0) {
                            // The spinner is set up first so rateComponents exists before
                            // showComponents builds its adapter from it. Every component of a new
                            // rate starts selected, so nothing is deducted until the user removes
                            // chips.
                            setupComponentSpinner()
                            showComponents(rateDetails?.components)
                        } else {
                            mBinding.perdymeView.drataniaComponentsLayoutView.visibility = View.GONE
                        }
                        if ((rateDetails?.supplements?.size ?: 0) > 0) {
                            setupSupplementSpinner()
                            showSupplements(rateDetails?.supplements)
                        } else {
                            mBinding.perdymeView.drataniaSupplementsLayoutView.visibility = View.GONE
                        }
                    } else {
                        mBinding.perdymeView.drataniaComponentsLayoutView.visibility = View.GONE
                        mBinding.perdymeView.drataniaSupplementsLayoutView.visibility = View.GONE
                    }

                    // Times are asked for only when the flag is on and this rate allows duration
                    // bands.
                    if (durationBasedRatesConfigured && rateDetails?.is_duration_based_rates_applicable() == true) {
                        mBinding.perdymeView.drataniaTimeDurationLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.perdymeView.drataniaTimeDurationLayout.visibility = View.GONE
                    }
                    recalculateAmount()
                }
            }
            rateCursor?.close()
        }
    }

    /**
     * Re-validates against the reporting currency when the expense belongs to a report
     */
    override fun resetRecordFields() {
        // For report expenses whose report currency differs from the default, the rate is checked
        // again and always refetched (onStart true) before the base reset.
        if (!TextUtils.isEmpty(state.expense?.reportId)) {
            if (state.defaultCurrencyCode != state.expense?.reportCurrencyCode) {
                setFcyCurrency(state.expense?.currencyCode.toString(), true)
            }
        }
        super.resetRecordFields()
    }

    override fun onReimbursableChanged(isReimbursable: Boolean) {
        super.onReimbursableChanged(isReimbursable)
        // The payment mode label gets the required marker when the field is mandatory, and the row
        // is shown only when the field is enabled.
        mBinding.paymentModeLayout.paymentModeLabel.setText(
            if (state.isCustomFieldMandatory("payment_mode")) AppUtils.createRequiredLabel(this, localizedResources.getString(R.string.payment_mode))
            else localizedResources.getString(R.string.payment_mode)
        )

        mBinding.paymentModeLayout.paymentModeContainer.visibility = if (state.isCustomFieldEnabled("payment_mode")) View.VISIBLE else View.GONE
    }

    /**
     * Sets up the travel location list in the selection bottom sheet
     */
    override fun showSelectionList(type: Int) {
        super.showSelectionList(type)
        // Only type 1005 is set up here: a full-height sheet listing this organisation's and
        // policy's travel locations by name. The current rate is marked through per_diem_id, and
        // the search template's placeholders are filled by buildQuery.
        adapterMode = type
        if (type == 1005) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            mBinding.selectionBottomSheetView.bottomSheetLayout.layoutParams.height = -1
            mBinding.selectionBottomSheetView.bottomSheetTitle.setText(resources.getString(R.string.ze_label_travel_location))
            mBinding.selectionBottomSheetView.searchLayout.visibility = View.VISIBLE
            val uri = ContractUris.PerdymeRatesContract.contentUri
            val selectionArgs = arrayOf(state.orgId, state.policyId)
            val query = CursorQuery(this, uri, null, "companyID=? AND policy_id=?", selectionArgs, "name ASC")
            val bundle = Bundle()
            bundle.putString("uri", uri.toString())
            bundle.putString("currentSelectionId", state.expense?.drataNiaRateId)
            bundle.putString("currentSelectionColumn", "per_diem_id")
            bundle.putString("searchQueryColumns", "companyID=? AND policy_id=? AND name LIKE ?")
            attachmentAdapter = CursorSelectorAdapter(this, query, adapterMode, bundle, this)
            mBinding.selectionBottomSheetView.selectionList.setAdapter(attachmentAdapter)
            mBinding.selectionBottomSheetView.selectionList.onItemClickListener = RateItemClickListener(this)
        }
        expandBottomSheet()
    }

    /** The travel location search: this organisation's and policy's locations whose name holds the typed text. */
    override fun buildQuery(mode: Int, constraint: CharSequence, columns: String?, columnCount: Int): Pair<String?, Array<String?>?> =
        Pair(columns, arrayOf<String?>(state.orgId, state.policyId) + Array<String?>(columnCount) { "%$constraint%" })

    /**
     * Each request type updates this screen, and handleResponse is always called afterwards
     * for every type.
     */
    override fun <T> request(response: T, requestType: Int?, isSuccess: Boolean, tag: String) {
        when (requestType) {
            22 -> setPlaceholderVisible(true)
            23 -> setPlaceholderVisible(false)
            5 -> {
                // The response must be an exchange rate holder, or the cast throws. An empty rate
                // leaves the field empty for manual entry.
                val exchangeRate = response as ExchangeRate
                if (!TextUtils.isEmpty(exchangeRate.rate)) {
                    state.expense!!.exchangeRate = exchangeRate.rate
                    updateExchangeAmount()
                } else {
                    state.expense?.exchangeRate = ""
                    currentLayout?.visibility = View.VISIBLE
                    activeEditText?.setText("")
                }
            }
            15 -> setExchangeRateVisible(false)
            21 -> {
                // Replaces the page layout and the expense with the server's copies, then applies
                // the policy currency.
                val holder = response as ResponseHolder
                state.pageLayout = holder.expenseMEditpage
                state.expense = holder.expenseDetails
                applyPolicyCurrency()
            }
            24 -> {
                val isLoading = response as Boolean
                mBinding.perdymeView.drataniaTravelLocation.travelLocationLoader.visibility =
                    if (!isLoading) View.GONE else View.VISIBLE
            }
            26 -> updateTimeFields()
        }
        handleResponse(response, requestType, isSuccess, tag)
    }

    /**
     * Set start and end time of per dyme to Edit Text.
     */
    fun updateTimeFields() {
        // Stored times are copied into the fields only when they can be shown.
        if (durationBasedRatesConfigured || isMultiPolicyEnabled) {
            mBinding.perdymeView.drataniaStartTime.setText(state.expense?.startTime)
            mBinding.perdymeView.drataniaEndTime.setText(state.expense?.endTime)
        }
        // With a rate id on the expense, the rate is reloaded by organisation and per_diem_id, and
        // its components and supplements are recorded by expense type for the amount lookups.
        if (!TextUtils.isEmpty(state.expense?.drataNiaRateId)) {
            val componentCursor = CursorQuery(
                this,
                ContractUris.PerdymeRatesContract.contentUri,
                null,
                "companyID=? AND per_diem_id=?",
                arrayOf(
                    state.orgId,
                    state.expense?.drataNiaRateId
                ),
                null
            ).loadInBackground()

            if (componentCursor != null && componentCursor.moveToFirst()) {
                val details = PerDymeRateDetails(componentCursor)
                rateDetails = details
                details.components?.forEach { component ->
                    componentExpenseType[component.expense_type_id] = component
                }
                rateDetails?.supplements?.forEach { component ->
                    supplementExpenseType[component.expense_type_id] = component
                }
            }
            componentCursor?.close()
        }

        // The time row is shown when multi-policy is on, or when the flag is on and the rate
        // allows duration bands.
        if ((!durationBasedRatesConfigured || rateDetails?.is_duration_based_rates_applicable() != true) && !isMultiPolicyEnabled) {
            mBinding.perdymeView.drataniaTimeDurationLayout.visibility = View.GONE
        } else {
            mBinding.perdymeView.drataniaTimeDurationLayout.visibility = View.VISIBLE
        }

        // Saved expense types are matched against the rate's components, case-sensitively, to
        // rebuild the chips. Without saved types, a rate with components gets empty chips and an
        // open dropdown.
        if ((state.expense?.expenseTypes?.size ?: 0) > 0 && state.getDrataNiaRates().size > 0) {
            rateComponents = rateDetails?.components
            selectedComponents = ArrayList()
            if ((rateComponents?.size ?: 0) > 0) {
                for (component in rateComponents!!) {
                    for (activeComponent in state.expense?.expenseTypes!!) {
                        if (activeComponent.expense_type_id.equals(
                                component.expense_type_id,
                                ignoreCase = false
                            )
                        ) selectedComponents?.add(component)
                    }
                }
            }
            showComponents(selectedComponents)
        } else if (rateDetails?.is_components_configured() == true || isMultiPolicyEnabled) {
            if ((rateDetails?.components?.size ?: 0) > 0) {
                showComponents(null)
            }
        }

        // Supplements are rebuilt the same way from the expense's saved supplements.
        if ((state.expense?.supplements?.size ?: 0) > 0 && state.getDrataNiaRates().size > 0) {
            selectedSupplements = ArrayList()
            if ((rateDetails?.supplements?.size ?: 0) > 0) {
                for (supplements in rateDetails?.supplements!!) {
                    for (activeSupplements in state.expense?.supplements!!) {
                        if (activeSupplements.expense_type_id.equals(
                                supplements.expense_type_id,
                                ignoreCase = false
                            )
                        ) selectedSupplements?.add(supplements)
                    }
                }
            }
            showSupplements(selectedSupplements)
        } else if (rateDetails?.is_components_configured() == true || isMultiPolicyEnabled) {
            if ((rateDetails?.supplements?.size ?: 0) > 0) {
                showSupplements(null)
            }
        }
        recalculateAmount()
    }

    /**
     * Show components
     * @param components {ArrayList<Components>}
     */
    fun showComponents(components: ArrayList<Components>?) {
        // Clears the chips and rebuilds selectedComponents from the argument. Mandatory components
        // get no delete icon, so they cannot be removed.
        selectedComponents = ArrayList()
        mBinding.perdymeView.drataniaComponentsLayoutView.visibility = View.VISIBLE
        mBinding.perdymeView.componentHolderItemView.removeAllViews()
        mBinding.perdymeView.componentsBoxLayout.visibility = View.GONE
        if ((components?.size ?: 0) > 0) {
            mBinding.perdymeView.componentsBoxLayout.visibility = View.VISIBLE
            for (component in components!!) {
                val view = ChipLayoutBinding.inflate(layoutInflater)
                view.chipLayout.setBackgroundResource(R.drawable.chips_drawable_user)
                view.chipText.text = component.name
                view.deleteIcon.visibility = if (component.is_mandatory()) View.GONE else View.VISIBLE
                view.deleteIcon.setOnClickListener(DialogClickHandler(this@RecordPerdyme, component, 2))
                mBinding.perdymeView.componentHolderItemView.addView(view.rootView)
                selectedComponents?.add(component)
            }
            // When every component that can be chosen is already a chip, the dropdown is disabled.
            // Otherwise it offers the rest. This is false when rateComponents is null.
            val isAllItemsAdded = rateComponents?.let { items ->
                items.filterNot { it.is_only_for_actuals() }.size == selectedComponents?.size
            } ?: false
            if (isAllItemsAdded) {
                mBinding.perdymeView.componentItemSearchBox.hint = localizedResources.getString(R.string.ze_no_component_available)
                mBinding.perdymeView.componentItemSearchBox.isEnabled = false
            } else {
                setupComponentAdapter()
                mBinding.perdymeView.componentItemSearchBox.hint = localizedResources.getString(R.string.ze_select_component_label)
                mBinding.perdymeView.componentItemSearchBox.isEnabled = true
            }
        } else {
            // With nothing to show, the full list is offered and the selection stays empty.
            setupComponentSpinner()
        }
        // Every change to the chips recalculates the amount.
        recalculateAmount()
    }

    /**
     * Show supplement
     * @param components {ArrayList<Components>}
     */
    fun showSupplements(components: ArrayList<Components>?) {
        // Same as showComponents for supplements. The delete icon uses the supplement remove
        // listener, and the supplement section is shown even when empty.
        selectedSupplements = ArrayList()
        mBinding.perdymeView.supplementHolderItemView.removeAllViews()
        mBinding.perdymeView.supplementsBoxLayout.visibility = View.GONE
        mBinding.perdymeView.drataniaSupplementsLayoutView.visibility = View.VISIBLE
        if ((components?.size ?: 0) > 0) {
            mBinding.perdymeView.supplementsBoxLayout.visibility = View.VISIBLE
            for (component in components!!) {
                val view = ChipLayoutBinding.inflate(layoutInflater)
                view.chipLayout.setBackgroundResource(R.drawable.chips_drawable_user)
                view.chipText.text = component.name
                view.deleteIcon.visibility = if (component.is_mandatory()) View.GONE else View.VISIBLE
                view.deleteIcon.setOnClickListener(RecordPerdymeSupplementRemoveListener(this, component))
                mBinding.perdymeView.supplementHolderItemView.addView(view.rootView)
                selectedSupplements?.add(component)
            }
            val isAllItemsAdded = rateDetails?.supplements?.let { items ->
                items.filterNot { it.is_only_for_actuals() }.size == selectedSupplements?.size
            } ?: false
            if (isAllItemsAdded) {
                mBinding.perdymeView.supplementItemSearchBox.hint = localizedResources.getString(R.string.ze_no_supplement_available)
                mBinding.perdymeView.supplementItemSearchBox.isEnabled = false
            } else {
                setupSupplementAdapter()
                mBinding.perdymeView.supplementItemSearchBox.hint = localizedResources.getString(R.string.ze_select_supplement_label)
                mBinding.perdymeView.supplementItemSearchBox.isEnabled = true
            }
        } else {
            setupSupplementSpinner()
        }
        recalculateAmount()
    }

    /**
     * Set supplement amounts and percentage
     * @param components {ArrayList<Components>}
     */
    fun setSupplementAmounts(components: ArrayList<Components>?) {
        if (components != null) {
            for (component in components) {
                val drataNiaSupplement: String?
                if (!TextUtils.isEmpty(supplementExpenseType[component.expense_type_id]?.amount)) {
                    drataNiaSupplement = supplementExpenseType[component.expense_type_id]?.amount
                } else {
                    val rateAmount = rateDetails?.amount ?: 0.0
                    val percentage = supplementExpenseType[component.expense_type_id]?.percentage
                    val supplementPercentage =
                        if (percentage != null && !TextUtils.isEmpty(percentage)) percentage else "0"
                    drataNiaSupplement = (supplementPercentage.toDouble() * rateAmount / 100).toString()
                }
                component.amount = drataNiaSupplement
            }
        }
    }

    /**
     * Validates the common fields and the mandatory payment mode
     */
    override fun isTaxEnabled(): Boolean {
        // Starts from the common field checks and adds the payment mode check only when that row
        // is visible and mandatory.
        var totalFieldValidations = this.validateFields()
        if (mBinding.paymentModeLayout.paymentModeContainer.visibility == View.VISIBLE && state.isCustomFieldMandatory("payment_mode")) {
            if (TextUtils.isEmpty(state.expense!!.paymentMode)) {
                val errorText = localizedResources.getString(R.string.ze_expense_error_paymentmode)
                showMessageDialog(errorText)
                totalFieldValidations = false
            }
        }
        return totalFieldValidations
    }


    /**
     * Validates the per diem fields and writes the values to the expense
     * @return {Boolean}
     */
    override fun isTaxRequired(): Boolean {
        // Stops at once when recalculateAmount found no matching per diem rule.
        if (!rateConfigured) {
            return false
        }
        var isValidated = validateExpense()

        // Without any per diem rates, an alert is shown and saving stops.
        if (state.getDrataNiaRates().size == 0) {
            DialogUtil.getAlertDialog(
                this,
                localizedResources.getString(R.string.ze_configure_dratania_rates_alert),
                null
            ).show()
            return false
        }
        if (TextUtils.isEmpty(mBinding.perdymeView.drataniaTravelLocation.travelLocation.text)) {
            mBinding.perdymeView.drataniaTravelLocation.travelLocation.error = localizedResources.getString(R.string.ze_expense_error_dratania)
            isValidated = false
        }

        // Times are checked, with errors shown, only when duration bands apply. They are stored on
        // the expense only if an amount was calculated.
        if (durationBasedRatesConfigured && state.getDrataNiaRates().size > 0 && rateDetails?.is_duration_based_rates_applicable() == true) {
            if (validateTimes(true)) {
                if (!TextUtils.isEmpty(mBinding.amountLayoutView.amount.text.toString().trim())) {
                    state.expense?.startTime = mBinding.perdymeView.drataniaStartTime.text.toString()
                    state.expense?.endTime = mBinding.perdymeView.drataniaEndTime.text.toString()
                } else {
                    DialogUtil.getAlertDialog(
                        this,
                        localizedResources.getString(R.string.ze_dratania_time_duration_not_configured),
                        null
                    ).show()
                    isValidated = false
                }
            } else isValidated = false
        }
        // A new expense is marked as per diem.
        if (state.isAdd) {
            state.expense!!.mileageType = "per_diem"
        }
        // The expense is sent with its per diem rate, days and times (toJson reads this flag).
        state.expense?.drataNiaEnabled = true
        // The days typed on the form (in quarter days, see DrataNiaFocusListener) are sent as its per diem days.
        mBinding.perdymeView.perdymeNoOfDays.text.toString().trim().toDoubleOrNull()?.let { state.expense?.drataNiaDays = it }
        // Recalculates once more so the amount read next matches the latest selections.
        recalculateAmount()
        val drataniaRate = mBinding.amountLayoutView.amount.text.toString().trim()
        // A positive amount is copied to the expense. A zero or empty amount blocks saving only
        // when the rate has components or supplements.
        if (!TextUtils.isEmpty(drataniaRate) && drataniaRate.toDouble() > 0.0) {
            state.expense?.amount = drataniaRate
        } else {
            if (rateDetails?.is_components_configured() == true || isMultiPolicyEnabled) {
                if ((rateDetails?.components?.size ?: 0) > 0) {
                    DialogUtil.getAlertDialog(
                        this, this.resources.getString(R.string.zohoinvoice_android_expense_errormsg_amount), null
                    ).show()
                    return false
                }
                if ((rateDetails?.supplements?.size ?: 0) > 0) {
                    DialogUtil.getAlertDialog(
                        this, this.resources.getString(R.string.zohoinvoice_android_expense_errormsg_amount), null
                    ).show()
                    return false
                }
            }
        }
        state.expense!!.currencyId = selectedCurrency?.currency_id
        // A visible, empty exchange rate is sent as "-1". Text that is not a valid number is
        // marked as an error.
        if (mBinding.exchangeRateViewLayout.exchangeRateLayout.visibility == View.VISIBLE) {
            val exchangeRate = mBinding.exchangeRateViewLayout.exchangeRate.text.toString().trim()
            state.expense?.exchangeRate = exchangeRate
            if (TextUtils.isEmpty(exchangeRate)) {
                state.expense?.exchangeRate = "-1"
            } else if (!ExpenseUtil.isValidNumber(exchangeRate, true)) {
                mBinding.exchangeRateViewLayout.exchangeRate.requestFocusFromTouch()
                mBinding.exchangeRateViewLayout.exchangeRate.error = localizedResources.getString(R.string.enter_valid_exchange_rate)
                isValidated = false
            }
        }
        // With multi-policy, the selections are always written. Otherwise they are written only
        // when the rate has components or supplements.
        if (isMultiPolicyEnabled) {
            state.expense?.expenseTypes = selectedComponents
            state.expense?.supplements = selectedSupplements
        }
        if (rateDetails?.is_components_configured() == true || isMultiPolicyEnabled) {
            if ((rateDetails?.components?.size ?: 0) > 0) {
                state.expense?.expenseTypes = selectedComponents
            }
        }
        if (rateDetails?.is_components_configured() == true || isMultiPolicyEnabled) {
            if ((rateDetails?.supplements?.size ?: 0) > 0) {
                state.expense?.supplements = selectedSupplements
            }
        }

        // A category mapped to the report type stops the save with an alert naming the category
        // and the report.
        if (isCategoryMapped()) {
            if (!TextUtils.isEmpty(state.expense?.categoryId)) {
                val errorText = getString(
                    R.string.alert_category_not_associated_in_report_type,
                    state.expense?.category, state.expense?.reportName
                )
                showMessageDialog(errorText)
                return false
            }
        }
        return isValidated
    }
}
