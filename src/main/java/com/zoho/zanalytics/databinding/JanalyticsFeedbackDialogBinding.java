/*
 * Holds typed references to the five identified views of the janalytics_feedback_dialog layout and
 * provides static helpers that inflate that layout or bind an existing view of it. The plain
 * inflate and bind overloads forward to the deprecated ones with g.b as the component. Those in
 * turn call ViewDataBinding.inflateInternal or bind with R.layout.janalytics_feedback_dialog and
 * cast the result. A subclass supplies the views through the constructor, which stores each one
 * once in a final field.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;

import r0.m.g;

public abstract class JanalyticsFeedbackDialogBinding extends ViewDataBinding {
  public final Switch anoynSwitch;

  public final TextView email;

  public final EditText etJanalyticsFeedback;

  public final RelativeLayout mailDetail;

  public final ScrollView svFeedbackText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments are stored exactly
   * as given.
   */
  public JanalyticsFeedbackDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch anoynSwitch, TextView email, EditText etJanalyticsFeedback,
      RelativeLayout mailDetail, ScrollView svFeedbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anoynSwitch = anoynSwitch;
    this.email = email;
    this.etJanalyticsFeedback = etJanalyticsFeedback;
    this.mailDetail = mailDetail;
    this.svFeedbackText = svFeedbackText;
  }

  public static JanalyticsFeedbackDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  public static JanalyticsFeedbackDialogBinding inflate(LayoutInflater inflater) {
    // Without a parent, inflation is detached: it passes a null root with attachToRoot false.
    return inflate(inflater, g.b);
  }

  @Deprecated
  public static JanalyticsFeedbackDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // the layout parameters.
    return (JanalyticsFeedbackDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.janalytics_feedback_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static JanalyticsFeedbackDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return (JanalyticsFeedbackDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.janalytics_feedback_dialog, null, false, component);
  }

  public static JanalyticsFeedbackDialogBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static JanalyticsFeedbackDialogBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from janalytics_feedback_dialog, since the library
    // returns the binding made for that layout id.
    return (JanalyticsFeedbackDialogBinding)bind(component, view, R.layout.janalytics_feedback_dialog);
  }
}
