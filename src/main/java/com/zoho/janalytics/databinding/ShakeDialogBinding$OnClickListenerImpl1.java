/*
 * Listener for feedbackButton2 whose click calls the static
 * ShakeDialogModel.dismissAndClearFeedback. The stored model only decides, through setValue,
 * whether the binding attaches this listener.
 */
package com.zoho.janalytics.databinding;

import android.view.View;

import com.zoho.janalytics.ShakeDialogModel;

public class ShakeDialogBinding$OnClickListenerImpl1 implements View.OnClickListener{
    private ShakeDialogModel value;
    public final ShakeDialogBinding$OnClickListenerImpl1 setValue(ShakeDialogModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
    	ShakeDialogModel.dismissAndClearFeedback();
    }
}
