/*
 * Base binding for the sentiment screen layout. It keeps the three emoji images, the menu options
 * text, the content frame and the toolbar handed in by a subclass constructor, and the
 * SentimentModel bound to them; the subclass supplies setSentimentModel.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.SentimentModel;

public abstract class SentimentLayoutBinding extends ViewDataBinding {
  public final ImageView angryEmoji;

  public final ImageView neutralEmoji;

  public final ImageView happyEmoji;

  public final TextView menuOptions;

  public final FrameLayout content;

  public final Toolbar sentimentToolbar;

  /**
   * Model bound to this layout; the subclass's setSentimentModel assigns it.
   */
  public SentimentModel mSentimentModel;

  public SentimentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView angryEmoji, ImageView neutralEmoji, ImageView happyEmoji,
      RelativeLayout bottomMenu, TextView menuOptions, ProgressBar loader, FrameLayout content,
      Toolbar sentimentToolbar) {
    // _localFieldCount is passed to the superclass unchanged; the subclass constructor decides its
    // value.
    super(_bindingComponent, _root, _localFieldCount);
    this.angryEmoji = angryEmoji;
    this.neutralEmoji = neutralEmoji;
    this.happyEmoji = happyEmoji;
    this.menuOptions = menuOptions;
    this.content = content;
    this.sentimentToolbar = sentimentToolbar;
  }

  public abstract void setSentimentModel(SentimentModel sentimentModel);
}
