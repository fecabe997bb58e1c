/*
 * Holds typed references to the eight identified views of report_bug_layout, including a TouchView
 * and several ImageView controls, together with a SupportModel field named mDefaultImpl. The
 * static inflate and bind helpers forward to the deprecated overloads with g.b as the component.
 * Those overloads call ViewDataBinding.inflateInternal or bind with R.layout.report_bug_layout and
 * cast the result. Storing the model is left to a subclass through the abstract setDefaultImpl,
 * while getDefaultImpl reads the field back.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.SupportModel;
import com.zoho.janalytics.TouchView;

import r0.m.g;

public abstract class ReportBugLayoutBinding extends ViewDataBinding {
  public final ImageView bArrow;

  public final ImageView bBlur;

  public final ImageView bScribble;

  public final LinearLayout cardFace;

  public final ImageView ivBin;

  public final ImageView ivMask;

  public final FrameLayout toolkit;

  public final TouchView touchview;

  /**
   * The model that getDefaultImpl returns; it stays null until something assigns it.
   */
  public SupportModel mDefaultImpl;

  /**
   * The views are stored once in final fields exactly as passed, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public ReportBugLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bArrow, ImageView bBlur, ImageView bScribble, LinearLayout cardFace, ImageView ivBin,
      ImageView ivMask, FrameLayout toolkit, TouchView touchview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bArrow = bArrow;
    this.bBlur = bBlur;
    this.bScribble = bScribble;
    this.cardFace = cardFace;
    this.ivBin = ivBin;
    this.ivMask = ivMask;
    this.toolkit = toolkit;
    this.touchview = touchview;
  }

  /**
   * Each subclass decides how the model is kept; getDefaultImpl returns whatever that
   * implementation leaves in mDefaultImpl.
   */
  public abstract void setDefaultImpl(SupportModel defaultImpl);

  public SupportModel getDefaultImpl() {
    return mDefaultImpl;
  }

  public static ReportBugLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  public static ReportBugLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent: a null root and attachToRoot false.
    return inflate(inflater, g.b);
  }

  @Deprecated
  public static ReportBugLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ReportBugLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.report_bug_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static ReportBugLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ReportBugLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.report_bug_layout, null, false, component);
  }

  public static ReportBugLayoutBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static ReportBugLayoutBinding bind(View view, Object component) {
    // The cast is valid only when the view was inflated from report_bug_layout, because the lookup
    // uses that layout id.
    return (ReportBugLayoutBinding)bind(component, view, R.layout.report_bug_layout);
  }
}
