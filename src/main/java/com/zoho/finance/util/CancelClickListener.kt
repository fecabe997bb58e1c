/*
 * Click listener that clears the autocomplete selection through the given CancelSelectionAction on
 * any click.
 */
package com.zoho.finance.util

import android.view.View

class CancelClickListener(private val onCancelSelected: CancelSelectionAction) :
    View.OnClickListener {

    override fun onClick(v: View) {
        onCancelSelected.clearSelection()
    }
}
