/*
 * Send-button handler for the feedback dialog. With a network connection and non-blank text, it
 * shows a toast, starts a SendThread with the text and the current activity, hides the keyboard
 * and dismisses the dialog. Otherwise it only shows a toast saying why nothing was sent, and the
 * dialog stays open.
 */
package com.zoho.janalytics;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

class ShakeDialogModel$3
  implements View.OnClickListener
{
  final ShakeDialogModel model;
  final EditText editText;
  
  ShakeDialogModel$3(ShakeDialogModel paramShakeDialogModel, EditText paramEditText)
  {
    this.model = paramShakeDialogModel;
    this.editText = paramEditText;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (Utils.isNetworkConnected())
    {
      // Blank text only shows a prompt toast, so the dialog stays open for more typing.
      if ((this.editText.getText() != null) && (!this.editText.getText().toString().trim().equals("")))
      {
        Toast.makeText(Utils.getActivity(), "Sending feedback", 0).show();
        try
        {
          String str = this.editText.getText().toString();
          if ((str != null) && (!str.trim().isEmpty()))
          {
            // The untrimmed text is passed, and SendThread trims it itself. The thread starts
            // before the dialog is dismissed, and exceptions from either step are caught and
            // dropped.
            new ShakeDialogModel$SendThread(this.model, str, Utils.getActivity()).start();
            ((InputMethodManager)Utils.getContext().getSystemService("input_method")).hideSoftInputFromWindow(EngineImpl.feedbackDialog.getWindow().getDecorView().getWindowToken(), 0);
            EngineImpl.feedbackDialog.dismiss();
          }
          else
          {
            ((InputMethodManager)Utils.getContext().getSystemService("input_method")).hideSoftInputFromWindow(EngineImpl.feedbackDialog.getWindow().getDecorView().getWindowToken(), 0);
            EngineImpl.feedbackDialog.dismiss();
          }
        }
        catch (Exception localException)
        {
          localException.getMessage();
        }
      }
      else
      {
        Toast.makeText(Utils.getContext(), "Enter few lines about your feedback", 0).show();
      }
    }
    else {
      Toast.makeText(Utils.getContext(), "Uh oh… Looks like your internet connection is lost.", 0).show();
    }
  }
}
