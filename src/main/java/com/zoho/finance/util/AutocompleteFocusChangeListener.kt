/*
 * Focus listener that passes only the new focus state to the given callback and ignores which view
 * changed.
 */
package com.zoho.finance.util

import android.view.View

class AutocompleteFocusChangeListener(private val onAutoCompleteChange: OnAutoCompleteChange) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onAutoCompleteChange.invoke(hasFocus)
    }
}
