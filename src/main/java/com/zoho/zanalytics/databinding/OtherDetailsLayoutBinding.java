/*
 * Holds typed references to the three identified views of other_details_layout: a RecyclerView, a
 * ProgressBar and a LinearLayout frame. Static helpers inflate the layout or bind an existing view
 * of it. The non-deprecated overloads pass g.b as the component to deprecated overloads, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.other_details_layout and cast the
 * returned binding.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zanalytics.R;

import r0.m.g;

public abstract class OtherDetailsLayoutBinding extends ViewDataBinding {
  public final RecyclerView diagnosticInfoList;

  public final ProgressBar logProgress;

  public final LinearLayout otherDetailsFrame;

  /**
   * Subclasses supply the views, which are fixed here for the life of the binding;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  public OtherDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView diagnosticInfoList, ProgressBar logProgress, LinearLayout otherDetailsFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagnosticInfoList = diagnosticInfoList;
    this.logProgress = logProgress;
    this.otherDetailsFrame = otherDetailsFrame;
  }

  public static OtherDetailsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  public static OtherDetailsLayoutBinding inflate(LayoutInflater inflater) {
    // A null root and attachToRoot false, so the returned view hierarchy is not attached to any
    // parent.
    return inflate(inflater, g.b);
  }

  @Deprecated
  public static OtherDetailsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies the layout
    // parameters.
    return (OtherDetailsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.other_details_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static OtherDetailsLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (OtherDetailsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.other_details_layout, null, false, component);
  }

  public static OtherDetailsLayoutBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static OtherDetailsLayoutBinding bind(View view, Object component) {
    // The cast holds only if the view came from other_details_layout, since the lookup is keyed by
    // that layout id.
    return (OtherDetailsLayoutBinding)bind(component, view, R.layout.other_details_layout);
  }
}
