/*
 * Text watcher that keeps the shared dialog's positive Send button in step with the input text;
 * the before and after callbacks do nothing.
 */
package com.zoho.janalytics;

import android.text.Editable;
import android.text.TextWatcher;

class ShakeDialogModel$1
  implements TextWatcher
{
  final ShakeDialogModel model;
  
  ShakeDialogModel$1(ShakeDialogModel paramShakeDialogModel)
  {
    this.model = paramShakeDialogModel;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable) {}
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  // the send button is enabled only while there is non-blank text
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Skipped when no dialog exists yet. Whitespace-only text such as three spaces trims to empty
    // and disables the button; -1 is the positive-button id.
    if (EngineImpl.feedbackDialog != null) {
      if ((paramCharSequence != null) && (!paramCharSequence.toString().trim().equals(""))) {
        EngineImpl.feedbackDialog.getButton(-1).setEnabled(true);
      } else {
        EngineImpl.feedbackDialog.getButton(-1).setEnabled(false);
      }
    }
  }
}
