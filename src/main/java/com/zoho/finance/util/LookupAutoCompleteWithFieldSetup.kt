/*
 * Runs the same setup as the plain lookup autocomplete, with one change: the adapter is given the
 * field's lookup_field before it is attached to the text view. Styling, the two-character
 * threshold, the loading indicator, the input layout link and empty text filtering are all the
 * same.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.R
import com.zoho.finance.adapter.ZFAutoCompleteAdapter
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview
import androidx.core.content.ContextCompat

class LookupAutoCompleteWithFieldSetup(val customField: CustomField, private val autoCompleteTextView: ZFAutocompleteTextview, private val inputLayout: TextInputLayout,
        private val customFieldAutocomplete: LinearLayout, private val handler: ZFCustomFieldsHandler, private val linearLayout: LinearLayout,
        private val index: Int) : () -> Unit {
    override fun invoke() {
        autoCompleteTextView.textSize = 16f
        autoCompleteTextView.setTextColor(ContextCompat.getColor(handler.mActivity, handler.mValueColor))
        autoCompleteTextView.hint = handler.mActivity.resources.getString(R.string.zohofinance_android_custom_field_lookup_hint)
        autoCompleteTextView.setHintTextColor(ContextCompat.getColor(handler.mActivity, R.color.zf_hint_color))
        autoCompleteTextView.typeface = handler.mCustomFieldCoupler.getTypeface()
        autoCompleteTextView.threshold = 2
        inputLayout.setPadding(0, 0, 0, 0)
        val autoCompleteAdapter = ZFAutoCompleteAdapter(
            handler.mActivity,
            FinanceUtil.constructLookUpURL(handler.mActivity, customField.autocomplete_url, ""), 2,
        customFieldAutocomplete.findViewById<View>(R.id.autocomplete_input_layout))
        // This is set before setAdapter, so the adapter carries the lookup field from the first
        // query on.
        autoCompleteAdapter.setLookupField(customField.lookup_field)
        autoCompleteTextView.setAdapter<ZFAutoCompleteAdapter>(autoCompleteAdapter)
        // If auto_loading_indicator is missing from customFieldAutocomplete, the ProgressBar cast
        // throws.
        autoCompleteTextView.setLoadingIndicator(customFieldAutocomplete.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
        autoCompleteTextView.setTextInputLayout(inputLayout)
        autoCompleteTextView.setEmptyTextFiltering(true)
    }
}
