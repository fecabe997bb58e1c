/*
 * Click listener that forwards each click, with its view, to the bound model's onFeedbackClick;
 * setValue returns null for a null model.
 */
package com.zoho.janalytics;

import android.view.View;

public class ShakeBinding$OnClickListenerImpl1
  implements View.OnClickListener
{
  private DefaultFeedbackModel model;
  
  public final ShakeBinding$OnClickListenerImpl1 setValue(DefaultFeedbackModel paramFeedbackModel)
  {
    this.model = paramFeedbackModel;
    return this.model == null ? null : this;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.model.onFeedbackClick(paramView);
  }
}
