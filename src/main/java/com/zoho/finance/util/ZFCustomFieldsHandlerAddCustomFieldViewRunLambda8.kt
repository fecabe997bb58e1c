/*
 * Appends the spinner's picked entry to a multi-select field's ms_value. It then refreshes the
 * adapter and rebuilds the chips through ZFCustomFieldsHandlerAddCustomFieldViewRunLambda7.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import kotlin.jvm.internal.Ref

internal class ZFCustomFieldsHandlerAddCustomFieldViewRunLambda8(
    private val field: CustomField,
    // Holder of the caller's list, read at selection time
    private val customDropDownValuesArrayList: Ref.ObjectRef<ArrayList<DropDownValue>>,
    private val setAdapter: ZFCustomFieldsHandlerAddCustomFieldViewRunLambda6,
    private val setFlexLayout: ZFCustomFieldsHandlerAddCustomFieldViewRunLambda7
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Position 0 adds nothing. Higher positions map one lower into the list, so pos 3 reads
        // element 2.
        if (pos > 0) {
            val value = customDropDownValuesArrayList.element.get(pos-1)
            field.ms_value!!.add(value.name!!)
            setAdapter.invoke()
            setFlexLayout.invoke()
        }
    }

    /**
     * Clearing the selection leaves ms_value unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
