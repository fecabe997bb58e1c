/*
 * Cancel-button handler that dismisses the shared dialog in EngineImpl, not the DialogInterface it
 * is passed.
 */
package com.zoho.janalytics;

import android.content.DialogInterface;

class ShakeDialogModel$2
  implements DialogInterface.OnClickListener
{
  final ShakeDialogModel model;
  
  ShakeDialogModel$2(ShakeDialogModel paramShakeDialogModel)
  {
    this.model = paramShakeDialogModel;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    EngineImpl.feedbackDialog.dismiss();
  }
}
