/*
 * Builds one inflated row per custom field inside mRootView and later reads the user's input back
 * out of those rows. updateCustomFieldViews clears the root and calls addCustomFieldView for each
 * field in list order, and that method shows only the sub-views that match the field's data_type
 * and wires listeners that get this handler, the row and its index. getUpdatedList walks the
 * root's children by position, pairs child i with mCustomFields[i], and returns fresh CustomField
 * copies holding the current widget values; isMandatoryCustomFieldsFilled validates that list.
 * mRootView must be assigned before any of these run, and updateDocumentCustomFieldView writes an
 * uploaded attachment into both the model and the row at a given index.
 */
package com.zoho.finance.util

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.R
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview
import java.util.Calendar

/**
 * The init block casts the context to Activity, so building this with a non-Activity context
 * throws ClassCastException. The list is held by reference: addCustomFieldView and
 * updateDocumentCustomFieldView change its entries in place.
 */
public class ZFCustomFieldsHandler(private val mCustomFields: ArrayList<CustomField>, context: Context) {
    /**
     * Used for inflating rows, reading resources and preferences, and as the owner of the time
     * picker and warning dialogs.
     */
    private var mActivity: Activity
    /**
     * The caller must assign this before calling updateCustomFieldViews, getUpdatedList,
     * isMandatoryCustomFieldsFilled or updateDocumentCustomFieldView, because reading an unset
     * lateinit property throws. Only the addView call in addCustomFieldView is wrapped in a try.
     */
    lateinit var mRootView: LinearLayout
    /**
     * Every row inflates this one layout, so it must contain the view ids for all data types; each
     * branch below makes only its own part visible.
     */
    var layout = R.layout.custom_field_views
    /**
     * If this equals mandatory_symbol_after_label, mandatory labels get their text rebuilt by
     * FinanceUtil; any other value leaves the text as it is and tints it with mandatoryLabelColor
     * instead.
     */
    var mandatoryLabelStyle
            = ZFStringConstants.red_color_label
    var mandatoryLabelColor
            = R.color.mandatory_field_color
    /**
     * Background colour applied to the disabled formula EditText.
     */
    val disabledEditTextBgColor
            = R.color.settings_root_bg_color
    var mChipsLayout = R.layout.cf_chips_layout
    var mValueColor = R.drawable.autocomplete_text_color_selector

    lateinit var mCustomFieldCoupler: CustomFieldCoupler

    init {
        mActivity = context as Activity
    }

    /**
     * index is the field's position in mCustomFields and also the row's position in mRootView,
     * because updateCustomFieldViews adds the rows in list order. Listeners receive it together
     * with the row so they can address the same row later.
     */
    private fun addCustomFieldView(customField: CustomField, index: Int){
        var customLayout : LinearLayout ?= null
        // The view is inflated with no parent. The `as?` yields null if the layout root is not a
        // LinearLayout, and every lookup below is null-safe in that case.
        customLayout = mActivity.getLayoutInflater().inflate(layout, null) as? LinearLayout

        val label : TextView ?= customLayout?.findViewById<TextView>(R.id.label)
        label?.setText(customField.label)
        // A mandatory label gets either the symbol-suffixed text or the mandatory colour, never
        // both, depending on mandatoryLabelStyle.
        if(customField.is_mandatory) {
            if (mandatoryLabelStyle.equals(ZFStringConstants.mandatory_symbol_after_label)) {
                label?.setText(FinanceUtil.constructMandatoryFieldLabel(mActivity, customField.label))
            } else {
                label?.setTextColor(ContextCompat.getColor(mActivity,mandatoryLabelColor ))
            }
        }
        // The shared label is shown for every type. The check_box branch hides it again and moves
        // the text to the toggle's own label.
        label?.setVisibility(View.VISIBLE)
        // A null or empty data_type skips the whole type chain and falls through to the plain
        // untyped EditText at the bottom.
        if(!TextUtils.isEmpty(customField.data_type)){
            // Each branch compares data_type with a DataType constant, and the first match wins. A
            // type matched by no branch uses the generic EditText branch.
            if(customField.data_type.equals(DataType.attachment)){
                val attachmentLayout : LinearLayout ?= customLayout?.findViewById(R.id.attachment_layout)
                attachmentLayout?.setVisibility(View.VISIBLE)
                val attachFileBtn : Button ?= customLayout?.findViewById(R.id.attach_file_btn)
                val removeAttachment : android.widget.ImageButton ?= customLayout?.findViewById(R.id.remove_attachment)
                val attachmentName : TextView? = customLayout?.findViewById(R.id.attachment_name)
                val attachmentImage : ImageView? = customLayout?.findViewById(R.id.attachment_type)
                
                attachFileBtn?.setOnClickListener(AttachFileClickListener(customField,this, customLayout,index))
                
                removeAttachment?.setOnClickListener(RemoveAttachmentClickListener(customField,attachFileBtn, this, customLayout,index))
                
                // The attachment view replaces the attach button only when both the stored id
                // (value) and the display name (value_formatted) are non-empty. Otherwise only the
                // button shows.
                if(!(TextUtils.isEmpty(customField.value)) && !(TextUtils.isEmpty(customField.getValue_formatted()))){
                    attachFileBtn?.setVisibility(View.GONE)
                    val attachmentView : RelativeLayout? = customLayout?.findViewById(R.id.attachment_view_layout)
                    attachmentView?.setVisibility(View.VISIBLE)
                    attachmentName?.text = customField.getValue_formatted()
                    attachmentImage?.setImageResource(FileUtil.getCustomFieldFileTypeDrawable(customField.file_type))
                }
            }else if(customField.data_type.equals(DataType.amount)){
                // The currency code comes from the "ServicePrefs" preferences and falls back to
                // "". It is displayed only for base-currency amounts.
                val currency_code = getCurrencyCode()
                val amountLayout : LinearLayout ?= customLayout?.findViewById(R.id.customfield_amount_layout)
                amountLayout?.setVisibility(View.VISIBLE)
                val amountEt : EditText? = customLayout?.findViewById(R.id.amount_value)
                // Setting the value through post defers it to a later pass of the main-thread
                // queue, after this method has added the row to mRootView.
                amountEt?.post(AmountValueSetter(customField, amountEt))
                if(customField.is_basecurrency_amount){
                    val amountCurrency : TextView? = customLayout?.findViewById(R.id.amount_currency)
                    amountCurrency?.setText(currency_code)
                }
            }else if (customField.data_type.equals(DataType.autonumber)) {
                // The auto number is shown read-only in a TextView. getUpdatedList reads this text
                // back as the value.
                val autoNumber : TextView ?= customLayout?.findViewById(R.id.auto_number)
                autoNumber?.setText(customField.getValue())
                autoNumber?.setVisibility(View.VISIBLE)
            }else if(customField.data_type.equals(DataType.check_box)){
                val toggleSwitch : AppCompatCheckBox? = customLayout?.findViewById(R.id.value_switch)
                val toggleLabel : TextView? = customLayout?.findViewById(R.id.value_switch_label)
                val toggleLayout : LinearLayout? = customLayout?.findViewById(R.id.value_switch_layout)
                toggleLayout?.setVisibility(View.VISIBLE)
                // Hides the generic label so the field name is not shown twice beside the
                // checkbox.
                label?.setVisibility(View.GONE)
                toggleLabel?.setText(customField.label)
                if(customField.is_mandatory){
                    if (mandatoryLabelStyle.equals(ZFStringConstants.mandatory_symbol_after_label)) {
                        toggleLabel?.setText(FinanceUtil.constructMandatoryFieldLabel(mActivity, customField.label))
                    } else {
                        toggleLabel?.setTextColor(ContextCompat.getColor(mActivity.applicationContext,mandatoryLabelColor ))
                    }
                }
                toggleSwitch?.post(CheckBoxValueSetter(customField, toggleSwitch))
            }else if(customField.data_type.equals(DataType.date)){
                var dateField : TextView ?= customLayout?.findViewById<TextView>(R.id.date)
                val removeDate : ImageButton ?= customLayout?.findViewById(R.id.remove_date)
                val datelayout : LinearLayout? = customLayout?.findViewById(R.id.customfield_date_layout)
                datelayout?.setVisibility(View.VISIBLE)
                dateField?.setVisibility(View.VISIBLE)
                // The date format comes from preferences and defaults to "MM/dd/yyyy". The stored
                // value is converted into this format for display, and getUpdatedList converts the
                // text back with the same preference, so both directions depend on that setting
                // staying the same.
                val dateFormat = getDateFormat()
                dateField?.setHint(dateFormat)
                // One Calendar instance per row, handed to the click listener that edits this
                // date.
                val calendar = Calendar.getInstance()
                removeDate?.setOnClickListener(ClearDateListener(dateField, removeDate))
                dateField?.setOnClickListener(DateFieldClickListener(dateField, calendar, dateFormat, removeDate,this, customLayout, index))
                // The clear button appears only when a stored date was shown.
                if(!TextUtils.isEmpty(customField.value)){
                    dateField?.setText(FinanceUtil.convertToDesiredDateFormat(customField.value, dateFormat))
                    removeDate?.setVisibility(View.VISIBLE)
                }
            }else if(customField.data_type.equals(DataType.date_time)) {
                // The date_time type uses separate date and time TextViews that share a single
                // clear button.
                var dateField: TextView ?= customLayout?.findViewById<TextView>(R.id.date_field)
                val timeField : TextView ?= customLayout?.findViewById<TextView>(R.id.time_field)
                val removeDateTime : ImageButton ?= customLayout?.findViewById(R.id.remove_date_time)
                val datetimelayout: LinearLayout? = customLayout?.findViewById(R.id.customfield_date_time_layout)
                datetimelayout?.setVisibility(View.VISIBLE)
                val dateFormat = getDateFormat()
                dateField?.setHint(dateFormat)
                val calendar = Calendar.getInstance()
                removeDateTime?.setOnClickListener(ClearDateTimeListener(dateField, timeField, removeDateTime))
                dateField?.setOnClickListener(DateTimeFieldClickListener(dateField, calendar, dateFormat, removeDateTime, timeField, this, customLayout, index))
                timeField?.setOnClickListener(TimeFieldClickListener(timeField, removeDateTime, this, customLayout, index))
                if(!TextUtils.isEmpty(customField.value)){
                   // Stored value is "<date> <time>"
                   val dateTimeArray  = customField.value!!.split(" ")
                    // Part 0 of the split goes through date conversion. Part 1 is shown as it is,
                    // and callTimePicker later parses it as "HH:mm", so the value needs exactly
                    // one space separating two parts.
                    dateField?.setText(FinanceUtil.convertToDesiredDateFormat(dateTimeArray[0], dateFormat))
                    timeField?.setText(dateTimeArray[1])
                    removeDateTime?.setVisibility(View.VISIBLE)
                }
            }else if(customField.data_type.equals(DataType.multiselect)){
                // This list is shared by the chip updater and the item-selected listener, so both
                // see the same chip state.
                val chipArraylist = ArrayList<String>()
                val createChipViews = MultiSelectUpdater(customField, chipArraylist, this, customLayout,index)
                val setChipData = MultiSelectDisplay(customField, createChipViews, this, customLayout, index)
                val spinnerDummy : AppCompatSpinner?= customLayout?.findViewById<AppCompatSpinner>(R.id.custom_fields_multi_select_spinner)
                val multiLayout : LinearLayout? = customLayout?.findViewById(R.id.multi_value_dropdown_layout)

                multiLayout?.setVisibility(View.VISIBLE)

                // This ensures ms_value is non-null. isMandatoryCustomFieldsFilled reads
                // ms_value?.size!! for mandatory multiselect fields, and that would throw on a
                // null list.
                if(customField.ms_value == null){
                    customField.ms_value = ArrayList()
                }

                // Both helpers are invoked right away to draw the initial chips. setChipData holds
                // a reference to createChipViews.
                createChipViews()
                setChipData()

                spinnerDummy?.setOnItemSelectedListener(MultiSelectItemSelectedListener(customField, chipArraylist, createChipViews, setChipData))
            }else if(customField.data_type.equals(DataType.dropdown)){
                var spinner : AppCompatSpinner?= customLayout?.findViewById<AppCompatSpinner>(R.id.custom_fields_spinner)
                val valueLayout : LinearLayout? = customLayout?.findViewById(R.id.value_dropdown_layout)

                valueLayout?.setVisibility(View.VISIBLE)

                // Position 0 of the adapter list is always the "none" string, followed by the
                // names of non-null entries that have a non-null name. For example, values [A,
                // null, B] give ["none", "A", "B"], so a spinner position does not always equal
                // the values index plus one.
                val dropdownSpinnerList = customField.values
                val  dropdownStringList = ArrayList<String>()
                dropdownStringList.add(mActivity.resources.getString(R.string.zohoinvoice_android_common_none))
                for(i in 0 until (dropdownSpinnerList?.size ?: 0)){
                    if(dropdownSpinnerList != null && dropdownSpinnerList.get(i) != null && dropdownSpinnerList.get(i).name != null){
                        dropdownStringList.add(dropdownSpinnerList.get(i).name)
                    }
                }

                // The same string list is passed twice, together with the handler, the row and its
                // index.
                val dropDownAdapter = DropDownAdapter(dropdownStringList, mActivity, android.R.layout.simple_spinner_item,dropdownStringList, this, customLayout, index)
                dropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner?.setAdapter(dropDownAdapter)

                // An empty stored value posts the default-selection runnable. Otherwise a runnable
                // that gets the adapter is posted, and both run after the spinner is attached.
                if(TextUtils.isEmpty(customField.value)){
                    spinner?.post(SpinnerDefaultSelector(spinner))
                }else{
                    spinner?.post(SpinnerValueSelector(customField, spinner, dropDownAdapter))
                }
            }else if(customField.data_type.equals(DataType.percent)){
                val percentlayout : LinearLayout ?= customLayout?.findViewById(R.id.customfield_percentage_layout)
                percentlayout?.setVisibility(View.VISIBLE)
                val percentEt : EditText? = customLayout?.findViewById(R.id.percentage_value)
                percentEt?.setVisibility(View.VISIBLE)
                // Percent values use their own EditText (percentage_value), and getUpdatedList
                // reads that text back without changing it.
                percentEt?.post(PercentValueSetter(customField, percentEt))
            }

            else if(customField.data_type.equals(DataType.lookup)){
                val autocomplete : LinearLayout?= customLayout?.findViewById(R.id.custom_field_autocomplete)
                val lookuplayout : LinearLayout ?= customLayout?.findViewById(R.id.lookup_custom_field_layout)
                lookuplayout?.setVisibility(View.VISIBLE)
                // These lookups use `!!` and unchecked casts, so they throw if the layout lacks
                // the views. Unlike addView, they are outside the try.
                val autocompletetv : ZFAutocompleteTextview = autocomplete?.findViewById(R.id.auto_title)!!
                val auto_input_layout : TextInputLayout = autocomplete?.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                val cancel_action : ImageButton = autocomplete?.findViewById<View>(R.id.cancel_action) as ImageButton

                // Four helpers share the field, the text view and the input layout. The three
                // listeners below only wrap them and pass events on.
                val autoCallback = LookupFieldHelper(customField, autocompletetv, auto_input_layout, autocomplete, this, customLayout, index)
                val selectionHandler = LookupSelectionHandler(customField, auto_input_layout, cancel_action, autocompletetv)
                val focusChangeHandler = LookupFocusHandler(customField, autocompletetv, auto_input_layout)
                val cancelClickHandler = LookupCancelHandler(customField, cancel_action, auto_input_layout, autocompletetv)

                autocompletetv.setOnItemClickListener(LookupItemClickListener(selectionHandler))
                autocompletetv.setOnFocusChangeListener(LookupFocusChangeListener(focusChangeHandler))
                cancel_action.setOnClickListener(LookupCancelClickListener(cancelClickHandler))

                // The setup helper runs once. Then, if a value is already stored, the selection
                // handler is called directly with the stored value and value_formatted to prefill
                // the row.
                autoCallback.invoke()
                if(!TextUtils.isEmpty(customField.value)){
                    selectionHandler.invoke(customField.value,customField.value_formatted)
                }
            }

            else if(customField.data_type.equals(DataType.external_lookup)){
                val autocomplete : LinearLayout?= customLayout?.findViewById(R.id.custom_field_autocomplete)
                val externalLookuplayout : LinearLayout ?= customLayout?.findViewById(R.id.lookup_custom_field_layout)
                externalLookuplayout?.setVisibility(View.VISIBLE)
                var autocompletetv : ZFAutocompleteTextview = autocomplete?.findViewById(R.id.auto_title)!!
                val auto_input_layout : TextInputLayout = autocomplete?.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                val cancel_action : ImageButton = autocomplete?.findViewById<View>(R.id.cancel_action) as ImageButton

                // This mirrors the lookup branch, using the same view ids but the External
                // counterparts of each helper and listener.
                val autoCallback = ExternalLookupFieldHelper(customField, autocompletetv, auto_input_layout, autocomplete, this, customLayout, index)
                val selectionHandler = ExternalLookupSelectionHandler(customField, auto_input_layout, cancel_action, autocompletetv)
                val focusChangeHandler = ExternalLookupFocusHandler(customField, autocompletetv, auto_input_layout)
                val cancelClickHandler = ExternalLookupCancelHandler(customField, cancel_action, auto_input_layout, autocompletetv)

                autocompletetv.setOnItemClickListener(ExternalLookupItemClickListener(selectionHandler))
                autocompletetv.setOnFocusChangeListener(ExternalLookupFocusChangeListener(focusChangeHandler))
                cancel_action.setOnClickListener(ExternalLookupCancelClickListener(cancelClickHandler))

                autoCallback.invoke()
                if(!TextUtils.isEmpty(customField.value)){
                    selectionHandler.invoke(customField.value,customField.value_formatted)
                }
            }

            else if(customField.data_type.equals(DataType.formula)){

                // The formula result is shown in a disabled, tinted EditText. getUpdatedList
                // always returns "" for formula fields, so this text is never sent back.
                val formulaEt: EditText? = customLayout?.findViewById(R.id.value)
                formulaEt?.setVisibility(View.VISIBLE)
                if(!TextUtils.isEmpty(customField.value)) {
                    formulaEt?.post(FormulaValueSetter(customField, formulaEt))
                }
                formulaEt?.setBackgroundColor(ContextCompat.getColor(mActivity, disabledEditTextBgColor))
                formulaEt?.setEnabled(false)
            }

            else{
                // This covers every data_type not matched above. number, decimal, email and
                // multiline change the input type, and any other type keeps the input type set in
                // the layout.
                var dynamicEdittext = customLayout?.findViewById<EditText>(R.id.value)
                dynamicEdittext?.setVisibility(View.VISIBLE)
                dynamicEdittext?.post(TextValueSetter(customField, dynamicEdittext))
                if(customField.data_type.equals(DataType.number)){
                    // number accepts signed integers, and decimal adds the decimal-point flag to
                    // the same signed number class.
                    dynamicEdittext?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                }else if(customField.data_type.equals(DataType.decimal)){
                    dynamicEdittext?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                }else if(customField.data_type.equals(DataType.email)){
                    dynamicEdittext?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                }else if (customField.data_type.equals(DataType.multiline)) {
                    dynamicEdittext?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    // Multiline fields also get a hint from a string resource.
                    dynamicEdittext?.hint = mActivity.getString(R.string.zohofinance_android_custom_field_multitext_hint)
                }
            }
        }else {
            // A field without a data_type gets the plain EditText and its own setter.
            // getUpdatedList also copies index for these fields.
            val dynamicEdittext = customLayout?.findViewById<EditText>(R.id.value)
            dynamicEdittext?.setVisibility(View.VISIBLE)
            dynamicEdittext?.post(UntypedValueSetter(customField, dynamicEdittext))
        }

        // Failures while attaching the row (including an unset root view) are ignored
        try {
            mRootView.addView(customLayout)
        }catch (e : Exception){}
    }

    fun setCustomFieldCoupler(customFieldCoupler : CustomFieldCoupler){
        this.mCustomFieldCoupler = customFieldCoupler
    }
    

    /**
     * Defaults to 00:00 when initialTime is null or empty. Otherwise the text is split on ":" and
     * the first two parts are read as hour and minute; for example, "09:30" opens at 9 and 30.
     * Non-numeric parts throw NumberFormatException, and text without a colon throws an index
     * error.
     */
    internal fun callTimePicker(initialTime: String?, timeField:TextView?, clearTime:ImageButton?){
        // Time is held as "HH:mm"
        var timeArray = arrayOf("00","00")
        if(!TextUtils.isEmpty(initialTime)) timeArray = initialTime!!.split(":").toTypedArray()
        // The final true argument selects 24-hour mode, matching the "HH:mm" text that the time
        // field holds.
        val mTimePicker: TimePickerDialog =
                TimePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog,
                        TimeSetListener(timeField,clearTime),
                        timeArray[0].toInt(), timeArray[1].toInt(), true)
        // The button labels are replaced with app strings. The dialog itself is passed as the
        // click listener, so the positive button still delivers the time to TimeSetListener.
        mTimePicker.setButton(TimePickerDialog.BUTTON_POSITIVE, mActivity.resources.getString(R.string.zohoinvoice_android_common_ok), mTimePicker)
        mTimePicker.setButton(TimePickerDialog.BUTTON_NEGATIVE, mActivity.resources.getString(R.string.zohoinvoice_android_common_cancel), mTimePicker)
        // The window background is cleared so that only the Holo dialog theme's own frame is
        // drawn.
        mTimePicker.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mTimePicker.show()
    }

    private fun getCurrencyCode() : String{
        val settingsPref = PreferenceAccessor.getPrefs(mActivity,  "ServicePrefs")
        return settingsPref.getString("currency_code", "") as String
    }

    /**
     * getDateFormat reads the preference again on every call. Building rows and reading them back
     * each look it up separately.
     */
    private fun getDateFormat() : String{
        val settingsPref = PreferenceAccessor.getPrefs(mActivity,  "ServicePrefs")
        return settingsPref.getString("date_format", "MM/dd/yyyy") as String
    }

    /**
     * Clears any dismiss listener before showing the dialog and ignores a failure to show it. Both
     * paths return false, so callers can return the result directly as "not filled".
     */
    private fun showWarningDialogforMandantoryCustomField(label: String?): Boolean{
        val dialog = ZFDialogUtil.createDialog(mActivity, mActivity.getResources().getString(R.string.zohoinvoice_android_mandatory_empty_warning,  label));
        dialog.setOnDismissListener(null);
        try {
            dialog.show();
        } catch (e: Exception) {
            return false;
        }
        return false;
    }

    
    /**
     * Creates a new CustomField for each child of mRootView, using the entry at the same index in
     * mCustomFields. It copies the metadata and then takes the value from the row's widgets
     * according to data_type. Row i must belong to mCustomFields[i], which holds when the rows
     * were built by updateCustomFieldViews.
     */
    fun getUpdatedList(): ArrayList<CustomField> {
        val customFieldList : ArrayList<CustomField> = ArrayList()
        val customFields = mCustomFields

        for (i in 0 until (mRootView.getChildCount())) {
            val customField = CustomField()
            val customField1 = customFields.get(i)

            customField.label = customField1.label
            customField.customfield_id = customField1.customfield_id
            customField.data_type = customField1.data_type
            customField.is_basecurrency_amount = customField1.is_basecurrency_amount
            customField.is_mandatory = customField1.is_mandatory
            customField.is_active = customField1.is_active
            customField.file_type = customField1.file_type

            if (!TextUtils.isEmpty(customField1?.data_type)) {
                if (customField1.data_type.equals(DataType.check_box)) {
                    val value_switch = mRootView.getChildAt(i).findViewById<View>(R.id.value_switch) as? AppCompatCheckBox
                    // isChecked is a nullable Boolean here, so the value is "true" or "false", or
                    // the text "null" if the checkbox is not found.
                    customField.value = value_switch?.isChecked.toString()
                } else if (customField1.data_type.equals(DataType.amount)) {
                    val amount_value = mRootView.getChildAt(i).findViewById<EditText>(R.id.amount_value)
                    if(!TextUtils.isEmpty(amount_value?.text.toString())){
                        customField.value = amount_value?.text.toString()
                    }else{
                        customField.value =""
                    }

                }
                    else if(customField1.data_type.equals(DataType.dropdown)){
                    // The spinner shows names, so the value saved is the selected option's name.
                    // Position 0 is "none", which becomes "".
                    customField.setValues(customField1.getValues())
                    val spinner = mRootView.getChildAt(i).findViewById<AppCompatSpinner>(R.id.custom_fields_spinner)
                    // Position 0 is the "none" entry
                    if(spinner != null && spinner.getSelectedItemPosition() == 0){
                        customField.value = ""
                    }else{
                        customField.value = spinner?.selectedItem.toString()
                    }


                }else if(customField1.data_type.equals(DataType.date)){
                    val date = mRootView.getChildAt(i).findViewById<TextView>(R.id.date)
                    if(!TextUtils.isEmpty(date?.text.toString())){
                        // Converts the shown date back to the standard format, using the same
                        // date_format preference that was used for display.
                        customField.value =FinanceUtil.convertToStandardDateFormat(date?.text.toString(), getDateFormat())
                    }else{
                        customField.value =""
                    }

                }else if(customField1.data_type.equals(DataType.date_time)){
                    val date = mRootView.getChildAt(i).findViewById<TextView>(R.id.date_field)
                    val time = mRootView.getChildAt(i).findViewById<TextView>(R.id.time_field)
                    if(!TextUtils.isEmpty(date?.text.toString()) && !TextUtils.isEmpty(time?.text.toString())){
                        // Both parts must be non-empty. The result is "<standard date> <time>",
                        // the same shape addCustomFieldView splits, and if either part is empty
                        // the value is "".
                        customField.value =FinanceUtil.convertToStandardDateFormat(date?.text.toString(), getDateFormat()) + " " + time?.text.toString()
                    }else{
                        customField.value =""
                    }

                }else if(customField1.data_type.equals(DataType.percent)){
                    val percentageValue = mRootView.getChildAt(i).findViewById<EditText>(R.id.percentage_value)
                    customField.value = percentageValue?.text.toString()
                }
                else if(customField1.data_type.equals(DataType.autonumber)){
                    val autoNumberValue : TextView? = mRootView.getChildAt(i).findViewById<View>(R.id.auto_number) as? TextView
                    customField.value = autoNumberValue?.text.toString()
                }
                else if(customField1.data_type.equals(DataType.attachment)){

                    // The id comes from the model, which updateDocumentCustomFieldView keeps
                    // current. Only the shown file name is read from the row, and only when an id
                    // exists.
                    customField.value = customField1.value
                    if(!TextUtils.isEmpty(customField.value)){
                        val attachment_name : TextView = mRootView.getChildAt(i).findViewById(R.id.attachment_name)
                        customField.setValue_formatted(attachment_name.text.toString())
                    }
                }else if(customField1.data_type.equals(DataType.multiselect)){

                    // ms_value and values are passed by reference, not copied, so the returned
                    // field shares these lists with the model.
                    customField.ms_value = customField1.ms_value
                    customField.values = customField1.values

                }
                else if(customField1.data_type.equals(DataType.lookup) || customField1.data_type.equals(DataType.external_lookup)){
                    // Lookup results are taken from the model, not the widgets, so only changes
                    // the handlers write into customField show up here.
                    customField.autocomplete_url = customField1.autocomplete_url
                    customField.value = customField1.value
                    customField.value_formatted = customField1.value_formatted
                }
                else if(customField1.data_type.equals(DataType.formula)){
                    customField.value = ""
                }
                else{
                    // Every occurrence of the percentage symbol string is removed from the text.
                    // For example, with symbol "S", "12S" becomes "12"; empty text becomes "".
                    val edt : EditText = mRootView.getChildAt(i).findViewById(R.id.value)
                    val value = edt.text.toString()
                    val zf_percentage_symbol = mActivity.getResources().getString(R.string.zohofinance_common_percentage_symbol)
                    if(!TextUtils.isEmpty(value)){
                        val replacedValue = if(value.contains(zf_percentage_symbol))value.replace(zf_percentage_symbol, "") else value
                        customField.value = replacedValue
                    }else{
                        customField.value = ""
                    }

                }

            }else{
                // Untyped rows read the same value EditText. This is the only branch that copies
                // index.
                val edt = mRootView.getChildAt(i).findViewById<EditText>(R.id.value)
                val value = edt?.text.toString()
                if(!TextUtils.isEmpty(value)){
                    customField.value = value
                }else{
                    customField.value = ""
                }
                customField.index = customField1.index
            }
            customFieldList.add(customField)
        }
        return customFieldList
    }


    /**
     * Works on getUpdatedList, so it checks current widget contents. Rows are scanned in display
     * order, and the first failing row shows the warning and ends the check.
     */
    fun isMandatoryCustomFieldsFilled(): Boolean {
        val customFieldList : ArrayList<CustomField>? = getUpdatedList()

        for(i in 0 until (mRootView.getChildCount())){
            // Formula fields are never required, and multiselect fields are skipped here because
            // their value is never filled in. The next check tests them by their chip list.
            if(customFieldList?.get(i) != null && customFieldList?.get(i)?.is_mandatory!! && !customFieldList?.get(i)?.data_type.equals(DataType.formula) && !customFieldList?.get(i)?.data_type.equals(DataType.multiselect) && TextUtils.isEmpty(customFieldList?.get(i)?.value)){
                // Only the first empty mandatory field triggers the dialog. The result is false
                // whether or not the dialog shows.
                return showWarningDialogforMandantoryCustomField(customFieldList?.get(i)?.label)
            }
            // A mandatory multiselect fails when ms_value is empty. The `!!` depends on
            // addCustomFieldView having replaced a null ms_value with an empty list.
            if(customFieldList?.get(i) != null && customFieldList?.get(i)?.is_mandatory!! && customFieldList?.get(i)?.data_type.equals(DataType.multiselect) && customFieldList?.get(i)?.ms_value?.size!! == 0){
                return showWarningDialogforMandantoryCustomField(customFieldList?.get(i)?.label)
            }
        }
        // Reached only when no mandatory row was empty.
        return true
    }

        /**
         * With an empty list nothing happens: existing rows and the root's visibility are left as
         * they are. Otherwise removeAllViews runs first so rebuilding does not duplicate rows, and
         * the indices restart at 0 to match list positions.
         */
        fun updateCustomFieldViews(){
        if(mCustomFields.size > 0){
        var index = 0
        mRootView.removeAllViews()
        for (customField in mCustomFields ){
            addCustomFieldView(customField, index)
            index++
        }
        mRootView.setVisibility(View.VISIBLE)
    }
    }

    /**
     * Updates the model's value and file_type and the row's display for the field at
     * indexOfCustomField. documentName is only shown in the row, and getUpdatedList later reads it
     * back as value_formatted. A row must exist at that index.
     */
    fun updateDocumentCustomFieldView(indexOfCustomField : Int, documentID: String, documentName : String, fileType : String){
        val customField = mRootView.getChildAt(indexOfCustomField)
        val modelToUpdate = mCustomFields.get(indexOfCustomField)

        val attachmentLayout : LinearLayout = customField.findViewById(R.id.attachment_layout)
        attachmentLayout.setVisibility(View.VISIBLE)
        val attachFileBtn : Button ?= customField.findViewById(R.id.attach_file_btn)
        modelToUpdate.value = documentID
        modelToUpdate.file_type = fileType
        // The `!!` requires the attach button to exist in the row. Hiding it lets the attachment
        // view take its place, as addCustomFieldView does for stored attachments.
        attachFileBtn!!.setVisibility(View.GONE)
        val attachmentView : RelativeLayout = customField.findViewById(R.id.attachment_view_layout)
        attachmentView.setVisibility(View.VISIBLE)
        customField.findViewById<TextView>(R.id.attachment_name).text = documentName
        val attachmentImage : ImageView? = customField.findViewById(R.id.attachment_type)
        attachmentImage?.setImageResource(FileUtil.getCustomFieldFileTypeDrawable(fileType))
    }

    /**
     * The host's callback contract, stored through setCustomFieldCoupler. onAttachDocumentClick
     * receives a row index and a document id.
     */
    interface CustomFieldCoupler{
        fun onAttachDocumentClick(itemIndex : Int, documentID : String)
        fun getTypeface() : Typeface
    }
}
