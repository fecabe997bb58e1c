/*
 * Enables the feedback dialog's Send button only while the typed text has non-whitespace content.
 * It does nothing if the shared dialog is null.
 */
package com.zoho.zanalytics;

import android.text.Editable;
import android.text.TextWatcher;

public class ShakeDialogModel$1 implements TextWatcher {

	public ShakeDialogModel$1(ShakeDialogModel shakedialogmodel) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {

    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if(ShakeForFeedbackEngine.dialog!=null){
            if(charsequence != null && !charsequence.toString().trim().equals("")){
                // -1 is DialogInterface.BUTTON_POSITIVE, the Send button. For example, text of two
                // spaces trims to empty, so the else branch disables the button.
                ShakeForFeedbackEngine.dialog.getButton(-1).setEnabled(true);
            } else{
                ShakeForFeedbackEngine.dialog.getButton(-1).setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }
}
