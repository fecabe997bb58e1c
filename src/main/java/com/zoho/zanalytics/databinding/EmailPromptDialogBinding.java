/*
 * Base binding for the email prompt dialog. It keeps the container, prompt text and two sentiment
 * buttons handed in by a subclass constructor, and the SentimentModel those buttons act on; the
 * subclass supplies setSentimentModel.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.SentimentModel;

public abstract class EmailPromptDialogBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView emailPromptText;

  public final Button sentimentNegativeButton;

  public final Button sentimentPositiveButton;

  /**
   * Model that the buttons' click listeners call; the subclass's setSentimentModel assigns it.
   */
  public SentimentModel mSentimentModel;

  public EmailPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emailPromptText, Button sentimentNegativeButton,
      Button sentimentPositiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emailPromptText = emailPromptText;
    this.sentimentNegativeButton = sentimentNegativeButton;
    this.sentimentPositiveButton = sentimentPositiveButton;
  }

  public abstract void setSentimentModel(SentimentModel sentimentModel);
}
