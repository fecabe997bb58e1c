/*
 * Builds one row per custom field inside a caller-supplied LinearLayout, and later reads the
 * edited values back out of those rows. The caller sets mRootView and mCustomFieldCoupler, then
 * calls buildFields. That inflates a view per field, wires pickers, spinners, chips and lookups,
 * and links dependent lookups so that a parent's chosen value is added to each child's search url.
 * collectFieldValues walks the root's children in step with the customFields list, so child i must
 * be the row of customFields[i]; validateMandatoryFields, setAttachment and the getter aliases all
 * depend on that. The companion holds view helpers that work only on the views, fields and builder
 * passed to them.
 */
package app.ui3

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import app.lookup.AutocompleteAdapter as ZFAutoCompleteAdapter
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DependencyDetails
import com.zoho.finance.model.customfields.DependentColumnList
import com.zoho.finance.model.customfields.DropDownValue
import views.textViewUtils.RobotoMediumTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import app.ui.binding.TableLineItemBinding
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * mCustomFields is kept as the same list object, not copied. buildFields, its listeners and
 * setAttachment write values, dependency links and multiselect choices into these CustomField
 * objects, while collectFieldValues returns fresh copies. The context must be an Activity, or the
 * cast in the activity initializer throws ClassCastException.
 */
class CustomFieldViewBuilder(mCustomFields: ArrayList<CustomField>, context: Context) {

    /**
     * Holds the caller's list itself, so changes made here to its CustomField objects are visible
     * to the caller too.
     */
    private val customFields: ArrayList<CustomField>
    /**
     * Must be assigned before buildFields or any reader runs. Every child added to it is one field
     * row; every row except a table row is tagged with its field's placeholder.
     */
    lateinit var mRootView: LinearLayout
    /**
     * One layout serves every non-table field. buildFields reveals and fills only the section for
     * the field's data type, so a replacement layout needs the same view ids.
     */
    var layoutRes: Int = R.layout.custom_field_views
    /**
     * Every dialog, inflater, resource and preference lookup in this class goes through this
     * activity.
     */
    @JvmField val activity : Activity = context as Activity
    /**
     * Only "mandatory_symbol_after_label" switches mandatory labels to the text built by
     * AppUtils.createRequiredLabel. Any other value, including this default, colours the label
     * with mandatoryColorRes instead.
     */
    var mandatoryStyle: String = "red_color_label"
    private var mandatoryColorRes: Int = R.color.mandatory_field_color
    private var autocompleteTextColorRes: Int = R.drawable.autocomplete_text_color_selector
    /**
     * Must be set before buildFields reaches a lookup field, which reads its typeface, and before
     * date or date_time values are collected, which read its locale; otherwise the lateinit access
     * throws.
     */
    lateinit var mCustomFieldCoupler: CustomFieldCoupler

    /**
     * Read from the ServicePrefs preferences on every access, so a changed setting applies to the
     * next build or collect. It falls back to the pattern "MM/dd/yyyy" when the key is absent.
     * Showing a date and reading it back both use this pattern, so it must not change between the
     * two.
     */
    val dateFormat: String
        get() {
            val sharedPreferences = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            return sharedPreferences.getString("date_format", "MM/dd/yyyy")!!
        }

    /**
     * Callbacks from the builder to its host. The three event methods do nothing by default and
     * locale defaults to the device locale, so an implementer only has to supply typeface, which
     * lookup fields apply to their input.
     */
    interface CustomFieldCoupler {
        /**
         * In this class it is called only by a table's add-line-item button, with the table's
         * api_name as value, -1 as purpose and false as entityIdChanged.
         */
        fun onLookupChanged(value: String?, purpose: Int, entityIdChanged: Boolean) {}
        fun onItemSelected(selectedIndex: Int, customFieldId: String?) {}

        val locale: Locale
            get() = LocaleHelper.defaultLocale

        val typeface: Typeface

        fun onValueChanged(index: Int, value: String?) {}

        /**
         * The getter calls Locale.getDefault() on each read, so a change of the device locale
         * reaches the next collect.
         */
        object LocaleHelper {
            val defaultLocale: Locale
                get() = Locale.getDefault()
        }
    }

    init {
        this.customFields = mCustomFields
    }

    /**
     * Creates a new CustomField per child row and copies the metadata from customFields at the
     * same index. The value comes from the row's views or, for types whose views write straight
     * into the model, from the model itself. The result has one entry per child of mRootView, so
     * buildFields must have produced exactly one child per field, in list order.
     */
    fun collectFieldValues(): ArrayList<CustomField> {
        val customFields = ArrayList<CustomField>()

        // The loop counts children, not fields; customFields[i] throws if the root holds more
        // children than there are fields.
        val childCount = mRootView.childCount
        for (i in 0 until childCount) {
            val customField = CustomField()
            val oldCustomField = this.customFields[i]
            customField.label = oldCustomField.label
            customField.customfield_id = oldCustomField.customfield_id
            customField.data_type = oldCustomField.data_type
            customField.is_basecurrency_amount = oldCustomField.is_basecurrency_amount
            customField.is_mandatory = oldCustomField.is_mandatory
            customField.is_active = oldCustomField.is_active
            customField.file_type = oldCustomField.file_type
            customField.api_name = oldCustomField.api_name
            customField.isInheritedValue = oldCustomField.isInheritedValue
            customField.default_value = oldCustomField.default_value
            customField.placeholder = oldCustomField.placeholder
            customField.optionValue = oldCustomField.optionValue
            customField.optionLabel = oldCustomField.optionLabel
            customField.dependencyDetails = oldCustomField.dependencyDetails
            // A field without a data type was built as a plain EditText, so its text is read back,
            // and empty text becomes "". Only this branch copies index into the result.
            if (TextUtils.isEmpty(oldCustomField.data_type)) {
                val label = mRootView.getChildAt(i).findViewById<EditText>(R.id.value)
                val value : String?= label?.text.toString()
                if (TextUtils.isEmpty(value)) {
                    customField.value= ""
                } else {
                    customField.value= value
                }
                customField.index=oldCustomField.index
            } else if (oldCustomField.data_type == "check_box") {
                val dummyChildView = mRootView.getChildAt(i).findViewById<View>(R.id.value_switch)
                val switchSelected = if (dummyChildView is AppCompatCheckBox) dummyChildView else null
                customField.value= (switchSelected?.isChecked).toString()
            } else if (oldCustomField.data_type == "amount") {
                val field = mRootView.getChildAt(i).findViewById<EditText>(R.id.amount_value)
                val amountFieldValue = field?.text.toString()
                if (!TextUtils.isEmpty(amountFieldValue)) {
                    customField.value= field?.text.toString()
                } else {
                    customField.value=""
                }
            } else if (oldCustomField.data_type == "dropdown") {
                customField.values=oldCustomField.values
                val customFieldsSpinner = mRootView.getChildAt(i).findViewById<AppCompatSpinner>(R.id.custom_fields_spinner)
                if (customFieldsSpinner != null && customFieldsSpinner.selectedItemPosition == 0) {
                    customField.value=""
                } else {
                    customField.value= customFieldsSpinner?.selectedItem.toString()
                }
            } else if (oldCustomField.data_type == "date") {
                val dateField = mRootView.getChildAt(i).findViewById<TextView>(R.id.date)
                val datefieldValue = dateField?.text.toString()
                if (!TextUtils.isEmpty(datefieldValue)) {
                    customField.value= AppUtils.parseDateToIsoLocale(dateField?.text.toString(), dateFormat, mCustomFieldCoupler.locale)
                } else {
                    customField.value=""
                }
            } else if (oldCustomField.data_type == "date_time") {
                val dateField = mRootView.getChildAt(i).findViewById<TextView>(R.id.date_field)
                val timeField = mRootView.getChildAt(i).findViewById<TextView>(R.id.time_field)
                if (!TextUtils.isEmpty(dateField?.text.toString()) && !TextUtils.isEmpty(timeField?.text.toString())) {
                    customField.value= (AppUtils.parseDateToIsoLocale(dateField?.text.toString(), dateFormat, mCustomFieldCoupler.locale) + " " + timeField?.text)
                } else {
                    customField.value=""
                }
            } else if (oldCustomField.data_type == "percent") {
                val percentField = mRootView.getChildAt(i).findViewById<EditText>(R.id.percentage_value)
                customField.value= (percentField?.text).toString()
            } else if (oldCustomField.data_type == "autonumber") {
                val autoNumber = mRootView.getChildAt(i).findViewById<View>(R.id.auto_number) as? TextView
                customField.value=autoNumber?.text.toString()
            } else if (oldCustomField.data_type == "attachment") {
                customField.value= oldCustomField.value
                if (!TextUtils.isEmpty(customField.value)) {
                    customField.value_formatted= mRootView.getChildAt(i).findViewById<TextView>(R.id.attachment_name).text.toString()
                }
            } else if (oldCustomField.data_type == "multiselect") {
                customField.ms_value= oldCustomField.ms_value
                customField.values= oldCustomField.values
            } else if (oldCustomField.data_type == "lookup" || oldCustomField.data_type == "external_lookup") {
                customField.autocomplete_url= oldCustomField.autocomplete_url
                customField.value= oldCustomField.value
                customField.value_formatted= oldCustomField.value_formatted
                customField.lookup_field = oldCustomField.lookup_field
            } else if (oldCustomField.data_type == "table") {
                customField.table_values= oldCustomField.table_values
            } else {
                var fieldValue = mRootView.getChildAt(i).findViewById<EditText>(R.id.value).text.toString()
                val percentageSymbol = activity.resources.getString(R.string.zohofinance_common_percentage_symbol)
                if (!TextUtils.isEmpty(fieldValue)) {
                    if (fieldValue.contains(percentageSymbol, false)) {
                        fieldValue = fieldValue.replace(percentageSymbol, "")
                    }
                    customField.value = fieldValue
                } else {
                    customField.value = ""
                }
            }

            customFields.add(customField)
        }

        return customFields
    }

    /** The fields with the values their views hold now. */
    fun getCustomFields(): ArrayList<CustomField> = collectFieldValues()

    /**
     * Each read collects anew from the views, so two reads may differ and each returns a separate
     * list.
     */
    val fields: ArrayList<CustomField>
        get() = collectFieldValues()

    /** True when every mandatory field has a value (the custom module form's check before saving). */
    fun isValidationRequired(): Boolean = validateMandatoryFields()

    /** Shows an uploaded document in the attachment field at position. */
    fun setDocument(position: Int, documentId: String, documentName: String?, fileType: String) =
        setAttachment(position, documentId, documentName, fileType)

    /** Every mandatory field holds a value (the form's continue handler reads it so). */
    val isValid: Boolean
        get() = validateMandatoryFields()

    /** The values the user entered, as the expense keeps them. */
    val customFieldsJson: ArrayList<CustomField>
        get() = collectFieldValues()

    /**
     * Collects fresh values so the check sees what the views show now. It stops at the first
     * mandatory field found empty in child order, shows one alert with that field's label and
     * returns false; it returns true only when no mandatory field is empty. Formula fields are
     * never checked, and multiselect fields are judged by the size of ms_value instead of value.
     */
    fun validateMandatoryFields(): Boolean {
        val validatedCustomFields = collectFieldValues()
        val childCount = mRootView.childCount
        for (i in 0 until childCount) {
            val customField = validatedCustomFields[i]
            if (customField.is_mandatory && !validatedCustomFields[i].data_type.equals("formula", false) &&
                    !validatedCustomFields[i].data_type.equals("multiselect", false) &&
                    TextUtils.isEmpty(validatedCustomFields[i].value)) {
                // The message is the mandatory-empty warning string with the field's label filled
                // in.
                val alertDialog = DialogHelper.showAlertDialog(activity, activity.resources.getString(R.string.zohoinvoice_android_mandatory_empty_warning,
                        validatedCustomFields[i].label))
                // Removes any dismiss listener from the returned dialog, so closing the warning
                // triggers nothing else.
                alertDialog.setOnDismissListener(null)
                // If the dialog cannot be shown, the form is still treated as invalid, so the
                // caller does not go on as if no field were missing.
                try {
                    alertDialog.show()
                } catch (e: Exception) {
                    return false
                }

                return false
            }
            // A mandatory multiselect with no chosen entry fails the same way, whatever its value
            // field holds.
            if (customField.is_mandatory && validatedCustomFields[i].data_type.equals("multiselect", false)) {
                val customFieldMandatoryValue = validatedCustomFields[i].ms_value
                val mandatoryValueSize = customFieldMandatoryValue?.size
                if (mandatoryValueSize!! == 0) {
                    val alertDialog = DialogHelper.showAlertDialog(activity, activity.resources.getString(R.string.zohoinvoice_android_mandatory_empty_warning,
                            validatedCustomFields[i].label))
                    alertDialog.setOnDismissListener(null)
                    try {
                        alertDialog.show()
                    } catch (e: Exception) {
                        return false
                    }

                    return false
                }
            }
        }
        return true
    }

    /**
     * currentTime must be "HH:mm" text: "09:30" splits into "09" and "30" and the dialog opens at
     * 9:30, while empty text opens at 00:00. The dialog runs in 24-hour mode, and
     * TimePickerListener, built with the time view and the clear button, receives the chosen time.
     */
    fun showTimePicker(timePickerImageButton: ImageButton?, time: TextView, currentTime: String?) {
        var time_option = arrayOf("00", "00")
        if (!TextUtils.isEmpty(currentTime))
            time_option = currentTime!!.split(":").toTypedArray()
        val listener = TimePickerListener( time, timePickerImageButton)
        val tpd = TimePickerDialog(activity, listener, Integer.parseInt(time_option[0]),
                Integer.parseInt(time_option[1]), true)
        // Relabels both buttons with the app's strings; passing the dialog as its own click
        // handler keeps its normal handling for each button.
        tpd.setButton(TimePickerDialog.BUTTON_POSITIVE, activity.resources.getString(R.string.zohoinvoice_android_common_ok), tpd)
        tpd.setButton(TimePickerDialog.BUTTON_NEGATIVE, activity.resources.getString(R.string.zohoinvoice_android_common_cancel), tpd)
        tpd.show()
    }

    /**
     * Called with a parent lookup's chosen value. In dependentChildColumnList, dependentOn holds
     * the child's placeholder, because buildFields builds these reverse links that way. Each
     * child's row is found by that tag, its adapter url gains the fragment, and the child's
     * enabled state is checked again.
     */
    fun updateChildLookups(value: String, dependentCustomField: CustomField) {
        // update child lookup params
        val dependencyDetails = dependentCustomField.dependencyDetails

        if (dependencyDetails != null && dependencyDetails.dependentChildColumnList != null) {
            for (child in dependencyDetails.dependentChildColumnList!!) {
                // Rows carry their field's placeholder as tag, set in buildFields, so this finds
                // the child's row.
                val dependantLayout = mRootView.findViewWithTag<LinearLayout>(child.dependentOn)
                val autoCompleteTextview = dependantLayout.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
                var lookupParamValue = child.paramName
                lookupParamValue += "="
                // This builds a query fragment such as "&paramName=", and the encoded parent value
                // is appended to it. The child's adapter url keeps growing with each call.
                // resetChildLookups removes the same fragment again by exact string match, so both
                // sides must build it identically.
                lookupParamValue = "&$lookupParamValue"
                val escapedValue = AppUtils.appendUrlEncodedJson(lookupParamValue, value)

                val lookupAdapter = autoCompleteTextview.adapter as ZFAutoCompleteAdapter
                // With paramName region, the url gains "&region=" followed by whatever
                // appendUrlEncodedJson appends for the value.
                lookupAdapter.url = lookupAdapter.url + escapedValue

                var lookupDependsValue = child.dependentOn
                if (lookupDependsValue == null)
                    lookupDependsValue=""


                // The child is enabled now only if every field it depends on has a non-empty value
                // in the model.
                updateDependentLookups(lookupDependsValue, true)

            }
        }
    }

    /**
     * value is a placeholder, not a field value. A field with emptyLookupSearch set is left
     * untouched. Otherwise the lookup is first disabled; when enableLookup is true, it is enabled
     * again only if it has a dependency list and every field it depends on has a non-empty model
     * value. Example: lookup C depends on A and B; with A filled and B empty C stays disabled, and
     * once B has a value C is enabled.
     */
    fun updateDependentLookups(value: String, enableLookup: Boolean) {
        val customField = customFields
                .firstOrNull { it.placeholder == value }

        if (customField != null && customField.emptyLookupSearch) {
            return
        }

        val lookupDependencyDetails = customField?.dependencyDetails

        // check if this lookup contains dependentColumnList
        val dependentColumnLists = lookupDependencyDetails?.dependentColumnList

        // The row is found by the placeholder tag set in buildFields.
        val lookupView = mRootView.findViewWithTag<LinearLayout>(customField?.placeholder)
        // The second argument means disable, so the lookup is disabled here. With enableLookup
        // false this is the final state, which is how resetChildLookups leaves a child whose
        // parent was cleared.
        setLookupEnabled(lookupView, true)
        if (enableLookup) {
            // The lookup is enabled only when none of the fields it depends on is empty
            val dependenciesFilled = dependentColumnLists != null && dependentColumnLists.none { nestedDependency ->
                customFields.any { nestedCustomField ->
                    nestedCustomField.placeholder == nestedDependency.dependentOn &&
                            TextUtils.isEmpty(nestedCustomField.value)
                }
            }
            setLookupEnabled(lookupView, !dependenciesFilled)

        }
    }

    /** A lookup's picked value: its child lookups now search with it (resetChildLookups takes it out again). */
    fun notifySelection(value: String?, customField: CustomField) {
        if (value != null) {
            updateChildLookups(value, customField)
        }
    }

    /**
     * Undoes updateChildLookups for value. Each child's url loses the fragment built from this
     * value, the child's value is cleared, its own children are reset with the child's old value,
     * and the child is then disabled. Example with A → B → C: clearing A strips A's fragment from
     * B's url and clears B, then strips B's fragment from C's url, clears C and disables C, and
     * finally disables B.
     */
    fun resetChildLookups(value: String?, customField: CustomField) {
        // remove this field's value from the child lookup params and clear the children
        val dependencyDetails = customField.dependencyDetails

        if (dependencyDetails != null && dependencyDetails.dependentChildColumnList != null) {
            for (child in dependencyDetails.dependentChildColumnList!!) {
                // The child field is matched through the placeholder that the link's dependentOn
                // holds.
                val childCustomField = customFields.firstOrNull { it.placeholder == child.dependentOn }
                val escapedValue = AppUtils.appendUrlEncodedJson("&" + child.paramName + "=", value)
                val childLayout = mRootView.findViewWithTag<LinearLayout>(childCustomField?.placeholder)
                val childLookup = childLayout?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                val lookupAdapter = childLookup.adapter as ZFAutoCompleteAdapter
                val url: String = lookupAdapter.url
                lookupAdapter.url = url.replace(escapedValue!!, "")
                // Read before clearLookupValue blanks it, because the grandchildren's urls contain
                // this old value.
                val childValue = childCustomField?.value
                clearLookupValue(childLayout, childCustomField)
                // The recursion ends at a lookup that has no child links.
                val grandChildCount = childCustomField?.dependencyDetails?.dependentChildColumnList?.size ?: 0
                if (grandChildCount > 0 && childCustomField != null) {
                    resetChildLookups(childValue, childCustomField)
                }
                // Disables the child now that its parent has no value, unless that child has
                // emptyLookupSearch set.
                updateDependentLookups(child.dependentOn ?: "", false)
            }
        }
    }

    /**
     * Turns a stored value into the text a view shows, switching on data_type. Lookup, external
     * lookup and attachment fields show value_formatted instead of value, and any type not listed
     * shows value unchanged.
     */
    fun formatFieldValue(customField: CustomField): String? {
        val format_value: String?
        when (customField.data_type) {
            "date" -> format_value = AppUtils.formatDateFromIso(customField.value, dateFormat)
            "date_time" -> {
                val value = customField.value
                format_value = if (value == null) { null } else {
                    // Exactly two space-separated parts are required; a value with no space or
                    // with several spaces shows as null.
                    val values = value.split(" ").let { if (it.size == 2) it else null }
                    if (values == null) null else AppUtils.formatDateFromIso(values[0], dateFormat) + " " + values[1]
                }
            }
            "lookup" -> format_value = customField.value_formatted
            "external_lookup" -> format_value = customField.value_formatted
            "multiselect" -> format_value = if (customField.ms_value != null) TextUtils.join(", ", customField.ms_value!!) else null
            "attachment" -> format_value = customField.value_formatted
            "percent", "decimal" -> {
                // Trailing zeros are dropped only when a decimal point is present: "12.500"
                // becomes "12.5", and "12.000" becomes "12." and then "12". "100" has no point, so
                // it stays "100" instead of losing its zeros.
                format_value =if (customField.value?.contains(".") == true) customField.value!!.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "") else customField.value
            }
            else -> format_value = customField.value
        }

        return format_value
    }

    /** The text a field's view shows, as the posted text updaters read it. */
    fun getDisplayValue(customField: CustomField): String? = formatFieldValue(customField)

    /** The stored value, as the check box updater reads it ("true" checks the box). */
    fun getFieldValue(customField: CustomField): String? = customField.value

    /** The stored dropdown entry, which the spinner's adapter holds by name. */
    fun findDropDownValue(customField: CustomField): String? = customField.value

    /** The coupler, as the date pickers read its locale. */
    fun getCoupler(): CustomFieldCoupler = mCustomFieldCoupler

    /**
     * Returns the same object as getCoupler.
     */
    fun getSettings(): CustomFieldCoupler = mCustomFieldCoupler

    /** Shows the message under a date field (hidden when empty); the clear button stays as it is. */
    fun showError(clearButton: ImageButton?, errorView: TextView?, message: String) {
        errorView?.text = message
        errorView?.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds the whole form from customFields. It clears the root, adds one row per field in
     * list order, then passes each filled lookup's value to its children. With an empty list it
     * returns before clearing, so rows from an earlier build stay and the root's visibility is
     * unchanged.
     */
    fun buildFields() {
        if (customFields.size <= 0) {
            return
        }
        // Old rows are removed first so that child positions match indices in customFields again.
        mRootView.removeAllViews()
        for ((i, customField) in this.customFields.withIndex()) {
            // Table fields use their own layout and get no placeholder tag, so the lookup helpers
            // never find them by tag.
            val isTableField = customField.data_type == "table"
            val rootView = if (isTableField) {
                val tableView = LayoutInflater.from(activity).inflate(R.layout.zf_cf_table_view, mRootView, false)
                // These three views are required; if one is missing, a NullPointerException naming
                // its resource is thrown at once.
                val addLineItem = ViewBindings.findChildViewById<LinearLayout>(tableView, R.id.add_line_item)
                        ?: throw NullPointerException("Missing required view with ID: " + tableView.resources.getResourceName(R.id.add_line_item))
                val lineItemView = ViewBindings.findChildViewById<LinearLayout>(tableView, R.id.line_items)
                        ?: throw NullPointerException("Missing required view with ID: " + tableView.resources.getResourceName(R.id.line_items))
                val tableTitle = ViewBindings.findChildViewById<RobotoMediumTextView>(tableView, R.id.table_title)
                        ?: throw NullPointerException("Missing required view with ID: " + tableView.resources.getResourceName(R.id.table_title))
                val root = tableView as LinearLayout
                tableTitle.text = customField.label
                buildTableValues(lineItemView, customField.api_name, customField.table_values)
                // The button does not add a row here. It reports the table's api_name to the
                // coupler with purpose -1, and the host takes it from there.
                addLineItem.setOnClickListener {
                    mCustomFieldCoupler.onLookupChanged(customField.api_name, -1, false)
                }
                root
            } else {
                // Inflated without being attached, so the row is added only after it is filled in.
                // The safe cast gives null if the layout root is not a LinearLayout, and then no
                // row is added for this field.
                val rootView = (activity.layoutInflater.inflate(layoutRes, mRootView, false) as? LinearLayout)

                var label = rootView?.findViewById<TextView>(R.id.label)
                // updateChildLookups, resetChildLookups and updateDependentLookups find this row
                // later through this tag.
                rootView?.tag=customField.placeholder

                label?.text = customField.label

                // Label set for the mandatory field
                if (customField.is_mandatory) {
                    if (mandatoryStyle == "mandatory_symbol_after_label") {
                        val mandatoryLabel = AppUtils.createRequiredLabel(activity, customField.label)
                        label?.text = mandatoryLabel
                    } else {
                        label?.setTextColor(ContextCompat.getColor(activity, mandatoryColorRes))
                    }
                }
                label?.visibility= View.VISIBLE

                // Each branch reveals and fills only the section for its data type; every other
                // section of the shared layout keeps the state the layout file gives it.
                if (!TextUtils.isEmpty(customField.data_type)) {
                    if (customField.data_type == "attachment") {
                        rootView?.findViewById<LinearLayout>(R.id.attachment_layout)?.visibility= View.VISIBLE
                        val attachField = rootView?.findViewById<Button>(R.id.attach_file_btn)
                        val removeAttachAction = rootView?.findViewById<ImageButton>(R.id.remove_attachment)
                        val attachmentName = rootView?.findViewById<TextView>(R.id.attachment_name)
                        val attachmentType = rootView?.findViewById<ImageView>(R.id.attachment_type)
                        // i is both the row index in mRootView and the index in customFields,
                        // which is the pair setAttachment expects as its position.
                        attachField?.setOnClickListener(CustomFieldClickListener2(this, i, customField))
                        // Clears only the model and switches the views back to the attach button;
                        // collectFieldValues then reads "" from the model.
                        removeAttachAction?.setOnClickListener {
                            customField.value = ""
                            customField.value_formatted = ""
                            attachField?.visibility = View.VISIBLE
                            rootView?.findViewById<RelativeLayout>(R.id.attachment_view_layout)?.visibility = View.GONE
                        }

                        // A stored attachment is shown only when both the id and the display name
                        // are present.
                        if (!TextUtils.isEmpty(customField.value) && !TextUtils.isEmpty(customField.value_formatted)) {
                            attachField?.visibility= View.GONE
                            rootView?.findViewById<RelativeLayout>(R.id.attachment_view_layout)?.visibility= View.VISIBLE
                            attachmentName?.text = formatFieldValue(customField)
                            attachmentType?.setImageResource(FileUtils.getSimpleFileIcon(customField.file_type))
                        }

                    } else if (customField.data_type == "amount") {
                        // Only base-currency amounts show the currency_code preference next to the
                        // input, and a missing preference shows "". Other amounts leave that label
                        // as the layout has it.
                        val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                        val currency = prefs.getString("currency_code", "")!!
                        rootView?.findViewById<LinearLayout>(R.id.customfield_amount_layout)?.visibility= View.VISIBLE
                        rootView?.findViewById<EditText>(R.id.amount_value)?.apply {
                            // The text is applied in a posted runnable, which gets the input, this
                            // builder and the field, and runs after this build pass.
                            post(ApplyCustomFieldTextRunnable(this, this@CustomFieldViewBuilder, customField))
                        }

                        if (customField.is_basecurrency_amount) {
                            val currencyCode = rootView?.findViewById<TextView>(R.id.amount_currency)
                            currencyCode?.text=currency
                        }

                    } else if (customField.data_type == "autonumber") {
                        val numberView = rootView?.findViewById<TextView>(R.id.auto_number)
                        numberView?.text = formatFieldValue(customField)
                        numberView?.visibility= View.VISIBLE
                    } else if (customField.data_type == "check_box") {
                        // The checkbox carries its own text, so the separate label is hidden and
                        // the mandatory styling is applied to the checkbox instead.
                        label = rootView?.findViewById(R.id.label)
                        label?.visibility= View.GONE

                        val valueSwitch = rootView?.findViewById<AppCompatCheckBox>(R.id.value_switch)
                        valueSwitch?.visibility= View.VISIBLE
                        valueSwitch?.text=customField.label
                        if (customField.is_mandatory) {
                            if (mandatoryStyle == "mandatory_symbol_after_label") {
                                val mandatoryLabel = AppUtils.createRequiredLabel(activity, customField.label)
                                valueSwitch?.text=mandatoryLabel
                            } else {
                                valueSwitch?.setTextColor(ContextCompat.getColor(activity.applicationContext, mandatoryColorRes))
                            }
                        }

                        valueSwitch?.post(CheckboxStateUpdater(valueSwitch, this, customField))
                    } else if (customField.data_type == "date") {
                        val dateField = rootView?.findViewById<LinearLayout>(R.id.customfield_date_layout)
                        val datePicker = rootView?.findViewById<TextView>(R.id.date)
                        val removeDate = rootView?.findViewById<ImageButton>(R.id.remove_date)

                        dateField?.visibility=View.VISIBLE

                        datePicker?.visibility = View.VISIBLE
                        // Read once here, so the hint, the picker listener and the shown value all
                        // use the same pattern during this build.
                        val dateFormat = dateFormat
                        datePicker?.hint = dateFormat
                        val calendar = Calendar.getInstance()

                        // Clearing blanks the text, which collectFieldValues then stores as "",
                        // and hides the clear button itself.
                        removeDate?.setOnClickListener {
                            datePicker?.text = ""
                            removeDate.visibility = View.GONE
                        }
                        datePicker?.setOnClickListener(DatePickerClickListener2(this, datePicker,
                                calendar, dateFormat, removeDate))

                        // A stored value is shown through formatFieldValue, in dateFormat, and the
                        // clear button appears with it.
                        if (!TextUtils.isEmpty(customField.value)) {
                            datePicker?.text=formatFieldValue(customField)
                            removeDate?.visibility= View.VISIBLE
                        }

                    } else if (customField.data_type == "date_time") {
                        val dateField = rootView?.findViewById<LinearLayout>(R.id.customfield_date_time_layout)
                        val datePicker = rootView?.findViewById<TextView>(R.id.date_field)
                        val timePicker = rootView?.findViewById<TextView>(R.id.time_field)
                        val removeDate = rootView?.findViewById<ImageButton>(R.id.remove_date_time)

                        dateField?.visibility = View.VISIBLE

                        val dateFormat = dateFormat
                        datePicker?.hint = dateFormat
                        val calendar = Calendar.getInstance()

                        // One clear button serves both parts; its listener gets the date view, the
                        // time view and the button itself.
                        removeDate?.setOnClickListener(ClearFieldsClickListener(datePicker, timePicker, removeDate))
                        datePicker?.setOnClickListener(DatePickerClickListener(this, datePicker,
                                calendar, dateFormat, removeDate, timePicker))

                        timePicker?.setOnClickListener {
                            // Opens at the time already shown, or at 00:00 when the view is empty,
                            // and passes the clear button along.
                            showTimePicker(removeDate, timePicker, timePicker.text.toString())
                        }

                        if (!TextUtils.isEmpty(customField.value)) {
                            // Split on the single space that collectFieldValues writes between the
                            // two parts; the date part is formatted and the time part is shown as
                            // it is.
                            val dateTab = customField.value!!.split(" ")
                            datePicker?.text=AppUtils.formatDateFromIso(dateTab[0], dateFormat)
                            timePicker?.text=dateTab[1]
                            removeDate?.visibility= View.VISIBLE
                        }

                    } else if (customField.data_type == "multiselect") {
                        // A Ref lets populateMultiSelect put a new options list in its element,
                        // while the item listener and the chip remove listeners, which hold the
                        // same Ref, see the new list.
                        val spinnerValues = Ref.ObjectRef<ArrayList<DropDownValue>>()
                        spinnerValues.element=ArrayList()
                        val spinner = rootView?.findViewById<AdapterView<*>>(R.id.custom_fields_multi_select_spinner)
                        val multiSelectLayout = rootView?.findViewById<LinearLayout>(R.id.multi_value_dropdown_layout)
                        multiSelectLayout?.visibility =View.VISIBLE

                        // An empty list is created because the multiselect helpers read ms_value
                        // with !!.
                        if (customField.ms_value == null)
                            customField.ms_value=ArrayList()

                        // populateMultiSelect fills the spinner with the entries not chosen yet,
                        // and refreshMultiSelectChips shows the chosen ones as chips.
                        populateMultiSelect(rootView, customField, spinnerValues, this)
                        refreshMultiSelectChips(rootView, customField, spinnerValues, this)
                        spinner?.onItemSelectedListener = DropDownItemSelectedListener(
                                rootView, customField, spinnerValues, this)

                    } else if (customField.data_type == "dropdown") {
                        val spinner = rootView?.findViewById<AppCompatSpinner>(R.id.custom_fields_spinner)
                        val dropDownLayout = rootView?.findViewById<LinearLayout>(R.id.value_dropdown_layout)
                        dropDownLayout?.visibility =View.VISIBLE

                        val customFieldSpinnerItems = customField.values
                        // Position 0 is "None", so entry k of values sits at adapter position k +
                        // 1 as long as no name is null. A null name is skipped, which moves every
                        // later entry down by one.
                        val adapterValues = ArrayList<String?>()
                        adapterValues.add(activity.resources.getString(R.string.zohoinvoice_android_common_none))
                        val itemCount = customFieldSpinnerItems?.size ?: 0
                        for (itemKey in 0 until itemCount) {
                            val name = customFieldSpinnerItems?.get(itemKey)?.name
                            if (name != null) adapterValues.add(name)
                        }

                        val spinnerAdapter = ZfSpinnerAdapter(adapterValues, this, activity)
                        spinnerAdapter.setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
                        spinner?.adapter = spinnerAdapter

                        // An empty value selects "None", which collectFieldValues reads back as
                        // "". A stored value is matched in a posted runnable that gets the
                        // spinner, the adapter and the field.
                        if (TextUtils.isEmpty(customField.value)) {
                            spinner?.post { spinner.setSelection(0) }
                        } else {
                            spinner?.post(SpinnerSelectionRunnable(spinner, spinnerAdapter, this, customField))
                        }
                    } else if (customField.data_type == "percent") {
                        val percentField = rootView?.findViewById<LinearLayout>(R.id.customfield_percentage_layout)
                        percentField?.visibility =View.VISIBLE

                        val percentageValue = rootView?.findViewById<EditText>(R.id.percentage_value)
                        percentageValue?.visibility =View.VISIBLE

                        percentageValue?.post( CustomFieldTextRunnable(percentageValue, this, customField))
                    } else if (customField.data_type == "lookup" && customField.isSupportedLookupField) {

                        // For each field this lookup depends on, a reverse link is added to that
                        // parent: a DependentColumnList whose dependentOn is this lookup's
                        // placeholder and whose paramName is the query name this lookup expects.
                        // updateChildLookups and resetChildLookups follow these links from the
                        // parent. The search runs over the whole list, so a parent placed after
                        // this lookup is found too.
                        val lookupDependencyDetails = customField.dependencyDetails
                        if (lookupDependencyDetails != null && lookupDependencyDetails.dependentColumnList != null) {
                            val dependentColumnLists = lookupDependencyDetails.dependentColumnList
                            for (dependency in dependentColumnLists!!) {
                                var nestedDependentCustomField: CustomField? = null
                                for (nestedCustomField in customFields) {
                                    if (nestedCustomField.placeholder == dependency.dependentOn) {
                                        nestedDependentCustomField = nestedCustomField
                                        break
                                    }
                                }
                                if (nestedDependentCustomField != null) {
                                    val child = DependentColumnList()
                                    child.dependentOn = customField.placeholder
                                    child.label = customField.label
                                    child.paramName = dependency.paramName
                                    var nestedDependentCustomFieldParent = nestedDependentCustomField.dependencyDetails
                                    if (nestedDependentCustomFieldParent == null) {
                                        nestedDependentCustomFieldParent = DependencyDetails()
                                        nestedDependentCustomField.dependencyDetails = nestedDependentCustomFieldParent
                                    }
                                    // contains compares by equality, so a link equal to one
                                    // already present, such as one from an earlier build, is not
                                    // added again.
                                    if (!nestedDependentCustomFieldParent.dependentChildColumnList.contains(child)) {
                                        nestedDependentCustomFieldParent.dependentChildColumnList.add(child)
                                    }
                                }
                            }
                        }

                        val autocompleteLayout = rootView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)
                        val lookupLayout = rootView?.findViewById<LinearLayout>(R.id.lookup_custom_field_layout)
                        lookupLayout?.visibility=View.VISIBLE

                        val autoCompleteTextview = autocompleteLayout?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                        val customFieldInputLayout = autocompleteLayout!!.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                        val cancelAction = autocompleteLayout.findViewById<View>(R.id.cancel_action) as ImageButton
                        autoCompleteTextview.onItemClickListener = CustomFieldItemClickListener(customField, this, customFieldInputLayout, cancelAction, autoCompleteTextview)
                        autoCompleteTextview.onFocusChangeListener = CustomFieldFocusListener(customField, autoCompleteTextview, customFieldInputLayout)

                        // The value is read before clearLookupValue blanks it, because
                        // resetChildLookups must remove the fragment built from that same value
                        // from the children's urls.
                        cancelAction.setOnClickListener {
                            val lookupValue = customField.value
                            clearLookupValue(rootView, customField)
                            resetChildLookups(lookupValue, customField)
                        }

                        autoCompleteTextview.textSize = 16F
                        autoCompleteTextview.setTextColor(ContextCompat.getColor(activity, autocompleteTextColorRes))
                        autoCompleteTextview.hint = activity.resources.getString(R.string.zohofinance_android_custom_field_lookup_hint)
                        autoCompleteTextview.setHintTextColor(ContextCompat.getColor(activity, R.color.zf_hint_color))
                        autoCompleteTextview.setTypeface(mCustomFieldCoupler.typeface)
                        autoCompleteTextview.threshold = 2
                        customFieldInputLayout.setPadding(0, 0, 0, 0)
                        val lookupAdapter = ZFAutoCompleteAdapter(
                                activity, AppUtils.buildApiUrl(activity, customField.autocomplete_url),
                                customField.lookupFieldAutocompleteConstant,
                                autocompleteLayout.findViewById(R.id.autocomplete_input_layout))
                        // Only when lookupFieldAutocompleteConstant is 16 does the adapter get a
                        // map holding this field's display_param and entityIDParam.
                        if(customField.lookupFieldAutocompleteConstant== 16)
                            lookupAdapter.setCustomFieldMap(mapOf(Pair("display_param",customField.display_param),
                                    Pair("entity_id",customField.entityIDParam)))
                        autoCompleteTextview.setAdapter(lookupAdapter)
                        // The option value and option label go to the adapter only when
                        // optionValue is set.
                        if (!TextUtils.isEmpty(customField.optionValue))
                            lookupAdapter.lookupFields=arrayOf(customField.optionValue ,customField.optionLabel)
                        autoCompleteTextview.loadingIndicator = autocompleteLayout.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar
                        autoCompleteTextview.setTextInputLayout(customFieldInputLayout)
                        autoCompleteTextview.setEmptyTextFiltering(true)

                        // A stored value locks the field and shows its formatted text; otherwise
                        // the field is cleared and enabled.
                        if (!TextUtils.isEmpty(customField.value)) {
                            setLookupValue(customField, customFieldInputLayout, cancelAction, autoCompleteTextview, customField.value, formatFieldValue(customField))
                        } else {
                            clearLookupValue(rootView, customField)
                        }

                        val dependentColumnListLookup = customField.dependencyDetails?.dependentColumnList
                        val dependencyCount = dependentColumnListLookup?.size ?: 0
                        // A dependent lookup that starts empty is disabled here, since true means
                        // disable. The pass at the end of buildFields enables it again if every
                        // field it depends on has a value.
                        if (dependencyCount > 0 && customField.dependencyDetails != null && !customField.dependencyDetails!!.emptyLookupSearch && TextUtils.isEmpty(customField.value)) {
                            setLookupEnabled(rootView, true)
                        }
                    } else if (customField.data_type == "external_lookup") {
                        val autocompleteLayout = rootView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)
                        val lookupLayout = rootView?.findViewById<LinearLayout>(R.id.lookup_custom_field_layout)
                        lookupLayout?.visibility=View.VISIBLE

                        val autoCompleteTextview = autocompleteLayout?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                        val customFieldInputLayout = autocompleteLayout!!.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                        val cancelAction = autocompleteLayout.findViewById<View>(R.id.cancel_action) as ImageButton
                        autoCompleteTextview.onItemClickListener = CustomFieldItemClickListener2(cancelAction, customFieldInputLayout, customField, autoCompleteTextview)
                        autoCompleteTextview.onFocusChangeListener = CustomFieldFocusListener2(customField, autoCompleteTextview, customFieldInputLayout)

                        cancelAction.setOnClickListener(CustomFieldClickListener(this,  customField, rootView))
                        autoCompleteTextview.textSize = 16F
                        autoCompleteTextview.setTextColor(ContextCompat.getColor(activity, autocompleteTextColorRes))
                        autoCompleteTextview.hint = activity.resources.getString(R.string.zohofinance_android_custom_field_lookup_hint)
                        autoCompleteTextview.setHintTextColor(ContextCompat.getColor(activity, R.color.zf_hint_color))
                        autoCompleteTextview.setTypeface(mCustomFieldCoupler.typeface)
                        autoCompleteTextview.threshold = 2
                        customFieldInputLayout.setPadding(0, 0, 0, 0)
                        val lookupAdapter = ZFAutoCompleteAdapter(
                                activity, AppUtils.buildApiUrl(activity, customField.autocomplete_url),
                                2,
                                autocompleteLayout.findViewById(R.id.autocomplete_input_layout))
                        lookupAdapter.lookupFields = arrayOf(customField.lookup_field)

                        autoCompleteTextview.setAdapter(lookupAdapter)

                        autoCompleteTextview.loadingIndicator = autocompleteLayout.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar
                        autoCompleteTextview.setTextInputLayout(customFieldInputLayout)
                        autoCompleteTextview.setEmptyTextFiltering(true)
                        if (!TextUtils.isEmpty(customField.value)) {
                            setExternalLookupValue(customField, customFieldInputLayout, cancelAction, autoCompleteTextview, customField.value, formatFieldValue(customField))
                        }
                    } else {
                        val fieldValue = rootView?.findViewById<EditText>(R.id.value)
                        fieldValue?.visibility=View.VISIBLE
                        fieldValue?.post( SetCustomFieldTextRunnable(fieldValue, this, customField))
                        // number allows signed integers and decimal also allows a decimal point.
                        // email uses the address variation, and multiline allows line breaks and
                        // adds a hint. Every other type keeps the input type from the layout.
                        if (customField.data_type == "number") {
                            fieldValue?.inputType= InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                        } else if (customField.data_type == "decimal") {
                            fieldValue?.inputType= InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                        } else if (customField.data_type == "email") {
                            fieldValue?.inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        } else if (customField.data_type == "multiline") {
                            fieldValue?.inputType= InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                            fieldValue?.hint = activity.getString(R.string.zohofinance_android_custom_field_multitext_hint)
                        }
                    }
                } else {
                    // A field with no data type shows its raw value, not the result of
                    // formatFieldValue.
                    val fieldValue = rootView?.findViewById<EditText>(R.id.value)
                    fieldValue?.visibility = View.VISIBLE
                    fieldValue?.post { fieldValue.setText(customField.value) }
                }
                rootView
            }

            // Add the field view to the root layout
            try {
                if (rootView != null) {
                    mRootView.addView(rootView)
                }
            } catch (exception: Exception) {
                // Only failures of table views are reported as non-fatals
                if (isTableField) {
                    val appDelegate = BaseAppDelegate.getInstance()
                    // The exception is reported only when the app delegate exists and its flag is
                    // enabled; otherwise it is dropped.
                    if (appDelegate != null && appDelegate.isZennonixEnabled) {
                        ZennonixNonFatals.a(exception, null)
                    }
                }
            }
        }
        // Runs after every row is attached. updateChildLookups finds children by tag under
        // mRootView and follows links that the loop above added only when each dependent lookup
        // was built.
        for (customField in customFields) {
            if (customField.data_type == "lookup" && !TextUtils.isEmpty(customField.value)) {
                updateChildLookups(customField.value ?: "", customField)
            }
        }
        // The root is made visible only after a non-empty build.
        mRootView.visibility=View.VISIBLE
    }

    /**
     * position must index both mRootView's children and customFields. The model is updated first
     * so collectFieldValues returns the new id; then the attach button is replaced by the file
     * name and the icon for fileType.
     */
    fun setAttachment(position: Int, attachment_id: String, attachment_name: String?, fileType: String) {
        val attachmentView = mRootView.getChildAt(position)
        val customField = customFields[position]

        attachmentView.findViewById<LinearLayout>(R.id.attachment_layout).visibility=View.VISIBLE
        val attachField = attachmentView.findViewById<Button>(R.id.attach_file_btn)
        customField.value=attachment_id
        customField.file_type=fileType
        customField.value_formatted=attachment_name

        attachField.visibility= View.GONE
        attachmentView.findViewById<RelativeLayout>(R.id.attachment_view_layout).visibility= View.VISIBLE
        attachmentView.findViewById<TextView>(R.id.attachment_name).text=attachment_name
        val attachmentTypeImage = attachmentView.findViewById<ImageView>(R.id.attachment_type)
        attachmentTypeImage?.apply {
            setImageResource(FileUtils.getSimpleFileIcon(fileType))
        }
    }

    /**
     * Redraws a table field's rows: one line-item view for each non-null row, listing only the
     * cells whose formatted value is non-blank. tablePlaceHolder receives the table's api_name and
     * is handed, with the row index, to each row's click and remove listeners.
     */
    fun buildTableValues(lineItemView: LinearLayout,
                         tablePlaceHolder: String?,
                         tableValues: ArrayList<ArrayList<CustomField>>?) {
        // buildFields passes the line_items view itself, and findViewById also matches a view's
        // own id, so this returns that same layout.
        val lineItems: LinearLayout? = lineItemView.findViewById(R.id.line_items)
        lineItems?.removeAllViews()
        // Hidden when the list is null or empty; for an empty list the loop below adds nothing.
        lineItems?.visibility =
                if (tableValues == null || tableValues.isEmpty()) View.GONE else View.VISIBLE
        if (tableValues == null) {
            return
        }

        // row also counts null rows, so the indices given to the listeners stay the positions in
        // tableValues.
        for ((row, cells) in tableValues.withIndex()) {
            if (cells != null) {
                val lineItemCell = LayoutInflater.from(activity).inflate(
                        R.layout.zf_cf_table_line_item_view, lineItems!!, false
                )
                val addedFields = ViewBindings.findChildViewById<LinearLayout>(lineItemCell, R.id.line_item_data)
                        ?: throw NullPointerException("Missing required view with ID: " + lineItemCell.resources.getResourceName(R.id.line_item_data))
                val separator = ViewBindings.findChildViewById<View>(lineItemCell, R.id.line_item_separator)
                        ?: throw NullPointerException("Missing required view with ID: " + lineItemCell.resources.getResourceName(R.id.line_item_separator))
                val btnRemove = ViewBindings.findChildViewById<AppCompatImageView>(lineItemCell, R.id.remove)
                        ?: throw NullPointerException("Missing required view with ID: " + lineItemCell.resources.getResourceName(R.id.remove))
                val item = lineItemCell as LinearLayout
                addedFields.removeAllViews()
                cells.forEach { cell ->
                    formatFieldValue(cell) ?.let { formatted ->
                        if(formatted.isBlank()) {
                            null
                        }else {
                            TableLineItemBinding.inflate(
                                    LayoutInflater.from(activity), addedFields)
                                    .apply {
                                        labelText.text = cell.label
                                        valueText.text = formatted
                                        addedFields.addView(rootLayout)
                                    }
                        }
                    }
                }

                // The separator is shown above every row except the first
                separator.visibility =
                        if (row != 0) View.VISIBLE else View.GONE

                item.setOnClickListener(ValueClickListener(this, tablePlaceHolder, row))

                btnRemove.setOnClickListener(ActionClickListener(this, tablePlaceHolder, row))

                lineItems.addView(item)
            }
        }
    }

    /**
     * Helpers that work on the views and fields passed in; populateMultiSelect and
     * refreshMultiSelectChips take the builder for its activity.
     */
    companion object {

        /**
         * The layout passed is the field's row, and the lookup input is found inside it. true dims
         * the row to half opacity and disables the input; false restores full opacity and enables
         * it.
         */
        fun setLookupEnabled(autoCompleteTextview: LinearLayout?, shouldDisableLookup: Boolean) {
            val lookup = autoCompleteTextview?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
            if (shouldDisableLookup) {
                autoCompleteTextview!!.alpha = 0.5f
                lookup.isEnabled = false
            } else {
                autoCompleteTextview!!.alpha = 1f
                lookup.isEnabled = true
            }
        }

        /**
         * Blanks the model's value and formatted value, hides the cancel button, clears any error
         * and enables the input, and clears the text in a posted call. Whether the lookup should
         * be disabled again is up to the caller, as updateDependentLookups does after
         * resetChildLookups.
         */
        fun clearLookupValue(rootView: LinearLayout?, childCustomField: CustomField?) {
            childCustomField?.value_formatted =""
            childCustomField?.value =""
            val childLookup = rootView?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
            val autoCompleteTextview = rootView.findViewById<LinearLayout>(R.id.custom_field_autocomplete)

            (autoCompleteTextview?.findViewById<View>(R.id.cancel_action) as ImageButton).visibility=View.GONE
            val customFieldInputLayout = autoCompleteTextview!!.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
            customFieldInputLayout.error=null
            customFieldInputLayout.isErrorEnabled =false
            childLookup.isEnabled=true
            childLookup.post { childLookup.setText("") }
        }

        /**
         * Options are the field's values minus every entry whose name is already chosen. Example:
         * values A, B and C with B chosen give spinnerValues [A, C] and adapter entries [None, A,
         * C], so position p shows spinnerValues.element[p - 1] as long as no name is null. Two
         * options sharing a chosen name are both left out.
         */
        fun populateMultiSelect(rootView: LinearLayout?, customField: CustomField, spinnerValues: Ref.ObjectRef<ArrayList<DropDownValue>>, cfBuilder: CustomFieldViewBuilder) {
            val spinner = rootView?.findViewById<AppCompatSpinner>(R.id.custom_fields_multi_select_spinner)

            // A new list object replaces the old one inside the Ref, so every holder of the Ref
            // sees only the new options.
            spinnerValues.element=ArrayList()
            //eliminating values already selected
            for (value in customField.values!!) {
                var flag = true
                for (msValue in customField.ms_value!!) {
                    if (value.name == msValue) {
                        flag = false
                        break
                    }
                }
                if (flag) {
                    spinnerValues.element.add(value)
                }
            }

            val adapterValues = ArrayList<String?>()
            adapterValues.add(cfBuilder.activity.resources.getString(R.string.zohoinvoice_android_common_none))

            for (i in spinnerValues.element.indices) {
                val name = spinnerValues.element[i].name
                if (name != null) adapterValues.add(name)
            }

            val spinnerAdapter = ZfSpinnerAdapterAlt(adapterValues, cfBuilder,cfBuilder.activity)
            spinnerAdapter.setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
            spinner?.adapter = spinnerAdapter
            // Set back to "None" after each rebuild, so the spinner never shows an entry that is
            // already a chip.
            spinner?.post { spinner.setSelection(0) }

        }

        /**
         * Rebuilds every chip from ms_value, so each remove listener's index is that chip's
         * current position in ms_value. The chip box is shown only when at least one entry is
         * chosen.
         */
        fun refreshMultiSelectChips(rootView: LinearLayout?, customField: CustomField, spinnerValues: Ref.ObjectRef<ArrayList<DropDownValue>>, cfBuilder: CustomFieldViewBuilder) {
            val flexboxLayout = rootView?.findViewById<FlexboxLayout>(R.id.flexlayout)

            flexboxLayout?.removeAllViews()

            var index = 0

            for (name in customField.ms_value!!) {
                val view = cfBuilder.activity.layoutInflater.inflate(R.layout.cf_chips_layout, flexboxLayout, false)
                val value = view.findViewById<TextView>(R.id.value)
                val img = view.findViewById<ImageView>(R.id.delete_entry)
                // The name is set in a posted call, and the lambda looks the text view up again
                // from the chip.
                value?.post { view.findViewById<TextView>(R.id.value).text = name }

                val removeMunltiSelect = RemoveMultiSelectValueListener(customField, index, rootView, spinnerValues, cfBuilder)
                img.setOnClickListener(removeMunltiSelect)
                flexboxLayout?.addView(view)

                index++
            }

            if (customField.ms_value!!.size > 0) {
                rootView?.findViewById<LinearLayout>(R.id.ms_box_layout)?.visibility=View.VISIBLE
            } else {
                rootView?.findViewById<LinearLayout>(R.id.ms_box_layout)?.visibility=View.GONE
            }
        }

        /**
         * Stores both the value and its shown text in the model and clears any error. It then
         * locks the input by disabling it and turning manual search off, so the cancel button is
         * the way to pick again. The text is set through a posted SetAutoCompleteTextRunnable.
         */
        fun setLookupValue(customField: CustomField, customFieldInputLayout: TextInputLayout, cancelAction: ImageButton, autoCompleteTextview: ZFAutocompleteTextview, value: String?, formattedValue: String?) {
            customField.value_formatted=formattedValue
            customField.value=value
            customFieldInputLayout.error=null
            customFieldInputLayout.isErrorEnabled =false
            cancelAction.visibility=View.VISIBLE
            autoCompleteTextview.setManualSearch(false)
            autoCompleteTextview.isEnabled=false
            autoCompleteTextview.post(SetAutoCompleteTextRunnable(autoCompleteTextview, formattedValue))
            autoCompleteTextview.error=null
        }

        /**
         * Same steps as setLookupValue, except the text is set in a posted lambda instead of
         * SetAutoCompleteTextRunnable.
         */
        fun setExternalLookupValue(customField: CustomField, customFieldInputLayout: TextInputLayout, cancelAction: ImageButton, autoCompleteTextview: ZFAutocompleteTextview, value: String?, formattedValue: String?) {
            customField.value_formatted=formattedValue
            customField.value=value
            customFieldInputLayout.error=null
            customFieldInputLayout.isErrorEnabled =false
            cancelAction.visibility=View.VISIBLE
            autoCompleteTextview.setManualSearch(false)
            autoCompleteTextview.isEnabled=false
            autoCompleteTextview.post { autoCompleteTextview.setText(formattedValue) }
            autoCompleteTextview.error=null
        }


    }

}
