/*
 * Declares the typed binding for the single_diagnostic_info layout. It holds final references to a
 * text view, its enclosing RelativeLayout and a divider view, plus a SpannableString variable. A
 * subclass implements the variable's setter to push the text into the view. The static inflate and
 * bind overloads resolve R.layout.single_diagnostic_info through ViewDataBinding, with the short
 * forms passing g.b as the component.
 */
package com.zoho.zanalytics.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;

import r0.m.g;

public abstract class SingleDiagnosticInfoBinding extends ViewDataBinding {
  public final TextView diagnosticInfo;

  public final RelativeLayout diagnosticLayout;

  public final View divider;

  /**
   * The string last given to setDiagnosisVar. getDiagnosisVar returns it unchanged, or null before
   * any set.
   */
  public SpannableString mDiagnosisVar;

  /**
   * Only stores the three views; the subclass chooses the observed field count.
   */
  public SingleDiagnosticInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView diagnosticInfo, RelativeLayout diagnosticLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagnosticInfo = diagnosticInfo;
    this.diagnosticLayout = diagnosticLayout;
    this.divider = divider;
  }

  public abstract void setDiagnosisVar(SpannableString diagnosisVar);

  public SpannableString getDiagnosisVar() {
    return mDiagnosisVar;
  }

  public static SingleDiagnosticInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  public static SingleDiagnosticInfoBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view.
    return inflate(inflater, g.b);
  }

  public static SingleDiagnosticInfoBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static SingleDiagnosticInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SingleDiagnosticInfoBinding>inflateInternal(inflater, R.layout.single_diagnostic_info, root, attachToRoot, component);
  }

  @Deprecated
  public static SingleDiagnosticInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SingleDiagnosticInfoBinding>inflateInternal(inflater, R.layout.single_diagnostic_info, null, false, component);
  }

  @Deprecated
  public static SingleDiagnosticInfoBinding bind(View view, Object component) {
    return (SingleDiagnosticInfoBinding)bind(component, view, R.layout.single_diagnostic_info);
  }
}
