/*
 * Declares the data-binding holder for the shake feedback screen. It keeps a final reference to
 * each view the layout exposes, plus the DefaultFeedbackModel that was last bound. A concrete
 * subclass supplies the views through the constructor and implements setModel to store the model
 * and refresh the views from it.
 */
package com.zoho.zanalytics;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShakeBinding extends ViewDataBinding {
  public final Switch anonymousSwitch;

  public final ImageView arrowView;

  public final ImageView backIcon;

  public final RelativeLayout backgroundLayout;

  public final ImageView blurView;

  public final TouchView civTouchview;

  public final TextView email;

  public final EditText etFeedback;

  public final JpFab hellofab;

  public final ImageView ivNext;

  public final FrameLayout janalyticsDialogFeedback;

  public final LinearLayout llAllow;

  public final LinearLayout llLeft;

  public final LinearLayout llRedo;

  public final LinearLayout llSend;

  public final LinearLayout llUndo;

  public final RelativeLayout mailDetail;

  public final RelativeLayout mainActivityCardBack;

  public final RelativeLayout mainActivityCardFace;

  /**
   * Assigned by the subclass's setModel. It is the model whose drawables and click handlers get
   * bound, and it may be null.
   */
  public DefaultFeedbackModel mModel;

  public final ImageView scribbleView;

  /**
   * Receives every view resolved by the subclass. Only the fields declared above are kept.
   */
  public ShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch anonymousSwitch, ImageView arrowView, ImageView blurView, ImageView scribbleView,
      TouchView civTouchview, TextView email, EditText etFeedback,
      FrameLayout janalyticsDialogFeedback, JpFab hellofab, ImageView backIcon, ImageView ivNext,
      ImageView ivRedo, ImageView ivSend, ImageView ivUndo, LinearLayout llAllow,
      LinearLayout llSend, LinearLayout llRedo, LinearLayout llLeft, LinearLayout llUndo,
      RelativeLayout mailDetail, RelativeLayout mainActivityCardBack,
      RelativeLayout mainActivityCardFace, RelativeLayout mainActivityRoot, ScrollView svFeedbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anonymousSwitch = anonymousSwitch;
    this.arrowView = arrowView;
    this.blurView = blurView;
    this.scribbleView = scribbleView;
    this.civTouchview = civTouchview;
    this.email = email;
    this.etFeedback = etFeedback;
    this.janalyticsDialogFeedback = janalyticsDialogFeedback;
    this.hellofab = hellofab;
    this.backIcon = backIcon;
    this.ivNext = ivNext;
    this.llAllow = llAllow;
    this.llSend = llSend;
    this.llRedo = llRedo;
    this.llLeft = llLeft;
    this.llUndo = llUndo;
    this.mailDetail = mailDetail;
    this.mainActivityCardBack = mainActivityCardBack;
    this.mainActivityCardFace = mainActivityCardFace;
    // The view passed as mainActivityRoot is stored under the name backgroundLayout;
    // ShakeBindingImpl passes slot 1 of its bindings array here.
    this.backgroundLayout = mainActivityRoot;
  }

  /**
   * Implementations store the model in mModel and mark the binding dirty, so the views are rebound
   * from the new model.
   */
  public abstract void setModel(DefaultFeedbackModel model);
}
