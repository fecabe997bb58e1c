/*
 * Cancel-button listener that dismisses the shared feedback dialog. It expects
 * ShakeForFeedbackEngine.dialog to be set when the tap happens.
 */
package com.zoho.zanalytics;

import android.content.DialogInterface;

public class ShakeDialogModel$2 implements android.content.DialogInterface.OnClickListener
{

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        ShakeForFeedbackEngine.dialog.dismiss();
    }

	public ShakeDialogModel$2(ShakeDialogModel shakedialogmodel) {
    }
}
