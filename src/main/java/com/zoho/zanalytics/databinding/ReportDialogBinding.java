/*
 * Declares the typed binding for the report_dialog layout. It keeps final references to the
 * dialog's frame, its title and its three buttons, plus the ReportDialogModel variable.
 * setDialogVar is left to a concrete subclass, which writes the model into those views. The static
 * inflate and bind overloads are the entry points. Their short forms pass g.b as the component to
 * the deprecated forms, which hand R.layout.report_dialog to ViewDataBinding.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.ReportDialogModel;

import r0.m.g;

public abstract class ReportDialogBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setDialogVar. getDialogVar returns it as is, and it is null
   * until a model is set.
   */
  public ReportDialogModel mDialogVar;

  public final Button negativeButton;

  public final Button neutralButton;

  public final Button positiveButton;

  public final TextView reportBugTitle;

  public final LinearLayout reportDialogFrame;

  /**
   * Only stores the view references. _localFieldCount tells ViewDataBinding how many observed
   * fields the subclass may register.
   */
  public ReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negativeButton, Button neutralButton, Button positiveButton, TextView reportBugTitle,
      LinearLayout reportDialogFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.reportBugTitle = reportBugTitle;
    this.reportDialogFrame = reportDialogFrame;
  }

  public abstract void setDialogVar(ReportDialogModel dialogVar);

  public ReportDialogModel getDialogVar() {
    return mDialogVar;
  }

  public static ReportDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  public static ReportDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, g.b);
  }

  public static ReportDialogBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static ReportDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReportDialogBinding>inflateInternal(inflater, R.layout.report_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ReportDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ReportDialogBinding>inflateInternal(inflater, R.layout.report_dialog, null, false, component);
  }

  @Deprecated
  public static ReportDialogBinding bind(View view, Object component) {
    // The cast expects a view inflated from report_dialog. The layout id is passed so
    // ViewDataBinding can pick the binding for that layout.
    return (ReportDialogBinding)bind(component, view, R.layout.report_dialog);
  }
}
