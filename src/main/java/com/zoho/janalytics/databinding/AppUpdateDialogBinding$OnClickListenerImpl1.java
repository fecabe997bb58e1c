/*
 * Click listener that the app-update dialog binding attaches to its skip button; a click calls
 * ignoreUpdate on the bound AppUpdate.
 */
package com.zoho.janalytics.databinding;

import android.view.View;

import com.zoho.janalytics.AppUpdate;

public class AppUpdateDialogBinding$OnClickListenerImpl1 implements View.OnClickListener{
    private AppUpdate value;
    /**
     * Returns null for a null value, so the binding detaches the button's listener instead of
     * keeping one with no target.
     */
    public final AppUpdateDialogBinding$OnClickListenerImpl1 setValue(AppUpdate value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
    	this.value.ignoreUpdate();
    }
}
