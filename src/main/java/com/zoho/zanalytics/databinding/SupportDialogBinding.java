/*
 * Declares the typed binding for the support_dialog layout. It holds final references to four
 * buttons, a title and a message text view, a LinearLayout frame and an icon, plus the
 * SupportDialogModel variable. setDialogVar is abstract, so a concrete subclass decides how the
 * model reaches these views. Callers get an instance through the static inflate and bind
 * overloads. Their short forms pass g.b as the component to the deprecated forms, which hand
 * R.layout.support_dialog to ViewDataBinding.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.SupportDialogModel;

import r0.m.g;

public abstract class SupportDialogBinding extends ViewDataBinding {
  public final Button janalyticsBugReport;

  public final Button janalyticsDisableDismiss;

  public final Button janalyticsDismiss;

  public final Button janalyticsFeedback;

  public final TextView janalyticsFeedbackMessage;

  public final TextView janalyticsFeedbackTitle;

  public final LinearLayout sentimentFrame;

  public final ImageView shakeDialogIcon;

  /**
   * Holds the model last given to setDialogVar. getDialogVar returns it, and it is null before the
   * first set.
   */
  public SupportDialogModel mDialogVar;

  /**
   * Assigns the eight views in the order given. Several parameters share a type, so swapping two
   * buttons or two text views would still compile and would silently wire the wrong view.
   */
  public SupportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button janalyticsBugReport, Button janalyticsDisableDismiss, Button janalyticsDismiss,
      Button janalyticsFeedback, TextView janalyticsFeedbackMessage,
      TextView janalyticsFeedbackTitle, LinearLayout sentimentFrame, ImageView shakeDialogIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.janalyticsBugReport = janalyticsBugReport;
    this.janalyticsDisableDismiss = janalyticsDisableDismiss;
    this.janalyticsDismiss = janalyticsDismiss;
    this.janalyticsFeedback = janalyticsFeedback;
    this.janalyticsFeedbackMessage = janalyticsFeedbackMessage;
    this.janalyticsFeedbackTitle = janalyticsFeedbackTitle;
    this.sentimentFrame = sentimentFrame;
    this.shakeDialogIcon = shakeDialogIcon;
  }

  public abstract void setDialogVar(SupportDialogModel dialogVar);

  public SupportDialogModel getDialogVar() {
    return mDialogVar;
  }

  public static SupportDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  public static SupportDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, g.b);
  }

  public static SupportDialogBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static SupportDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SupportDialogBinding>inflateInternal(inflater, R.layout.support_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static SupportDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false, so the returned root is not attached to any view.
    return ViewDataBinding.<SupportDialogBinding>inflateInternal(inflater, R.layout.support_dialog, null, false, component);
  }

  @Deprecated
  public static SupportDialogBinding bind(View view, Object component) {
    return (SupportDialogBinding)bind(component, view, R.layout.support_dialog);
  }
}
