/*
 * Base binding for the sentiment dialog. It keeps four buttons, two text views, the emoji
 * container and the menu icon handed in by a subclass constructor, plus the SentimentDialogModel
 * that supplies their listeners and colours; the subclass supplies setSentimentDialogModel.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.SentimentDialogModel;

public abstract class SentimentDialogBinding extends ViewDataBinding {
  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final Button button4;

  public final TextView text1;

  public final TextView text2;

  public final LinearLayout emojiContainer1;

  public final ImageView menuIcon;

  /**
   * Model read for click targets, background and colours; the subclass's setSentimentDialogModel
   * assigns it.
   */
  public SentimentDialogModel mSentimentDialogModel;

  public SentimentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Button button3, Button button4, TextView text1,
      TextView text2, LinearLayout emojiContainer1, ImageView menuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.text1 = text1;
    this.text2 = text2;
    this.emojiContainer1 = emojiContainer1;
    this.menuIcon = menuIcon;
  }

  public abstract void setSentimentDialogModel(SentimentDialogModel sentimentDialogModel);
}
