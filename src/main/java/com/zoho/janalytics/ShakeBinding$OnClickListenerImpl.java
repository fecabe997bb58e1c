/*
 * On click, casts the activity from Utils.getActivity() to ShakeForFeedbackActivity and reads its
 * trimmed feedback text. It then shows a short toast and starts a thread running
 * ShakeForFeedbackActivity$1 with that text. Any exception, such as a failed cast, is swallowed.
 */
package com.zoho.janalytics;

import android.view.View;
import android.widget.Toast;

public class ShakeBinding$OnClickListenerImpl
  implements View.OnClickListener
{
  private DefaultFeedbackModel model;
  
  public final ShakeBinding$OnClickListenerImpl setValue(DefaultFeedbackModel model)
  {
    this.model = model;
    // A null model yields a null listener, so the binding sets a null click handler on the view.
    return this.model == null ? null : this;
  }
  
  @Override
  public void onClick(View paramView)
  {
    DefaultFeedbackModel localDefaultFeedbackModel = this.model;
    try
    {
      ShakeForFeedbackActivity localShakeForFeedbackActivity = (ShakeForFeedbackActivity)Utils.getActivity();
      String str = null;
      if (localShakeForFeedbackActivity.feedbackEditText != null) {
        str = localShakeForFeedbackActivity.feedbackEditText.getText().toString().trim();
      }
      Toast.makeText(Utils.getActivity(), "Sending Bug Report", 0).show();
      new Thread(new ShakeForFeedbackActivity$1(localShakeForFeedbackActivity, str)).start();
    }
    catch (Exception localException) {}
  }
}
