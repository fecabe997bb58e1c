/*
 * Binds the feedback screen's inflated layout to a SupportModel through Android data binding. Each
 * view in the layout is exposed as a final field set once by the constructor. Callers get an
 * instance either from a static inflate overload, which inflates R.layout.feedback_layout, or from
 * bind, which wraps a view already inflated from that layout. The model is read through
 * getDefaultImpl, while setting it is left to a concrete subclass.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.SupportModel;
import com.zoho.zanalytics.ZAnalyticsSwitch;

import r0.m.g;

public abstract class FeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentsTitle;

  @NonNull
  public final TextView diagnosticAction;

  @NonNull
  public final View diagnosticDivider;

  @NonNull
  public final TextView diagnosticText;

  @NonNull
  public final LinearLayout diagnosticView;

  @NonNull
  public final View emailIdDivider;

  @NonNull
  public final Spinner emailIdSpinner;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final LinearLayout feedbackFrame;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ScrollView feedbackScrollView;

  @NonNull
  public final ZAnalyticsSwitch includeDiagnostic;

  @NonNull
  public final ZAnalyticsSwitch includeLogcat;

  @NonNull
  public final View logcatDivider;

  @NonNull
  public final TextView logcatInfo;

  @NonNull
  public final TextView logcatText;

  @NonNull
  public final LinearLayout logcatView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  @Bindable
  public SupportModel mDefaultImpl;

  public FeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachmentsTitle, TextView diagnosticAction, View diagnosticDivider,
      TextView diagnosticText, LinearLayout diagnosticView, View emailIdDivider,
      Spinner emailIdSpinner, EditText feedback, LinearLayout feedbackFrame,
      LinearLayout feedbackLayout, ScrollView feedbackScrollView, ZAnalyticsSwitch includeDiagnostic,
      ZAnalyticsSwitch includeLogcat, View logcatDivider, TextView logcatInfo, TextView logcatText,
      LinearLayout logcatView, RecyclerView recyclerView, LinearLayout recyclerViewLayout) {
    // Java requires the superclass call first; ViewDataBinding receives the root view and the
    // count of locally observed fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsTitle = attachmentsTitle;
    this.diagnosticAction = diagnosticAction;
    this.diagnosticDivider = diagnosticDivider;
    this.diagnosticText = diagnosticText;
    this.diagnosticView = diagnosticView;
    this.emailIdDivider = emailIdDivider;
    this.emailIdSpinner = emailIdSpinner;
    this.feedback = feedback;
    this.feedbackFrame = feedbackFrame;
    this.feedbackLayout = feedbackLayout;
    this.feedbackScrollView = feedbackScrollView;
    this.includeDiagnostic = includeDiagnostic;
    this.includeLogcat = includeLogcat;
    this.logcatDivider = logcatDivider;
    this.logcatInfo = logcatInfo;
    this.logcatText = logcatText;
    this.logcatView = logcatView;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
  }

  /**
   * Abstract, so how a new model is stored and what it triggers is decided by the concrete binding
   * subclass.
   */
  public abstract void setDefaultImpl(@Nullable SupportModel defaultImpl);

  @Nullable
  public SupportModel getDefaultImpl() {
    return mDefaultImpl;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with g.b as the component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, g.b);
  }

  @Deprecated
  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false uses the parent only for layout parameters; true also
    // adds the inflated view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  @Deprecated
  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return a detached view tree that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_layout, null, false, component);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View view) {
    // Delegates with g.b as the component argument.
    return bind(view, g.b);
  }

  @Deprecated
  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first, then the view and layout id; the result is
    // cast because that call is declared with a general ViewDataBinding type.
    return (FeedbackLayoutBinding)bind(component, view, R.layout.feedback_layout);
  }
}
