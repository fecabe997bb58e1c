/*
 * Click listener that ShakeDialogBinding attaches to feedbackButton4; a click calls showDialog on
 * the bound model.
 */
package com.zoho.janalytics.databinding;

import android.view.View;

import com.zoho.janalytics.ShakeDialogModel;

public class ShakeDialogBinding$OnClickListenerImpl implements View.OnClickListener{
    private ShakeDialogModel value;
    /**
     * Returns null for a null model, so the binding detaches the listener instead of keeping one
     * with no target.
     */
    public final ShakeDialogBinding$OnClickListenerImpl setValue(ShakeDialogModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
    	this.value.showDialog();
    }
}
