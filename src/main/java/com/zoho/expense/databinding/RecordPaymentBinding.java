package com.zoho.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;

import androidx.databinding.DataBindingUtil;

/**
 * Binding for the record_payment layout, exposing its card, progress bar and scroll view.
 */
public abstract class RecordPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View progressbar;

  @NonNull
  public final ScrollView rootView;

  public RecordPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View progressbar, ScrollView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.progressbar = progressbar;
    this.rootView = rootView;
  }

  @NonNull
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so every overload without an explicit component
    // shares it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to container right away.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater, not ViewGroup, so there is no need
   * to attach it to the parent.
   *
   * <p>
   * This API is not recommended for most developers. Consider {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use for this binding.
   * @return The instance of the View corresponding to the layout.
   * @deprecated This API is designed for use in unusual scenarios only. Most developers should use
   * {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so layout params from a container are not
    // applied.
    return (RecordPaymentBinding)inflateInternal(inflater, R.layout.record_payment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to record_payment; the cast holds only because this class is bound to
    // that layout.
    return (RecordPaymentBinding)inflateInternal(inflater, R.layout.record_payment, container, attachToParent, component);
  }

  /**
   * This method receives View, not ViewGroup, so there is no need to attach it
   * to the parent.
   *
   * <p>
   * This API is not recommended for most developers. Consider {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
   *
   * @param view The view to find data Binding components under.
   * @param component The DataBindingComponent to use for this binding.
   * @return The instance of the view corresponding to the given layout, or
   * null if the view did not have the layout corresponding to the given view ID or
   * the layout for the given view ID is not a databinding layout.
   * @deprecated This API is designed for use in unusual scenarios only. Most developers should use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static RecordPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a record_payment layout, or the returned binding is null.
    return (RecordPaymentBinding)ViewDataBinding.bind(component, view, R.layout.record_payment);
  }
}
