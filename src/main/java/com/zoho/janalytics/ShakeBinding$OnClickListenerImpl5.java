/*
 * Click listener that calls the bound model's resetToScreenShot on each click, ignoring the view;
 * setValue returns null for a null model.
 */
package com.zoho.janalytics;

import android.view.View;

public class ShakeBinding$OnClickListenerImpl5
  implements View.OnClickListener
{
  private DefaultFeedbackModel model;
  
  public final ShakeBinding$OnClickListenerImpl5 setValue(DefaultFeedbackModel paramFeedbackModel)
  {
    this.model = paramFeedbackModel;
    return this.model == null ? null : this;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.model.resetToScreenShot();
  }
}
