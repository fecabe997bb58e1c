/*
 * Holds typed references to the views of the version_alert layout and to the AppUpdateAlertUI
 * object bound to them. The inflate and bind overloads pass the default binding component,
 * together with layout version_alert, through to the data-binding library. The library then yields
 * VersionAlertBindingImpl through the module's mapper. Subclasses set mUi in setUi and apply its
 * colors and icon.
 */
package com.zoho.zanalytics.inappupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.inappupdates.AppUpdateAlertUI;
import com.zoho.zanalytics.inappupdates.R;

public abstract class VersionAlertBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ScrollView alertDesc;

  @NonNull
  public final TextView ignore;

  @NonNull
  public final TextView remindLater;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView versionAlertDesc;

  @NonNull
  public final ImageView versionAlertIcon;

  @NonNull
  public final TextView versionAlertTitle;

  /**
   * Read by getUi and written by the subclass's setUi; null until setUi is called.
   */
  @Bindable
  public AppUpdateAlertUI mUi;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  public VersionAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actions, ScrollView alertDesc, TextView ignore, TextView remindLater,
      TextView update, TextView versionAlertDesc, ImageView versionAlertIcon,
      TextView versionAlertTitle) {
    super( _bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.alertDesc = alertDesc;
    this.ignore = ignore;
    this.remindLater = remindLater;
    this.update = update;
    this.versionAlertDesc = versionAlertDesc;
    this.versionAlertIcon = versionAlertIcon;
    this.versionAlertTitle = versionAlertTitle;
  }

  public abstract void setUi(@Nullable AppUpdateAlertUI ui);

  @Nullable
  public AppUpdateAlertUI getUi() {
    return mUi;
  }

  @NonNull
  public static VersionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
    // a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VersionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.version_alert, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static VersionAlertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The root view must carry the tag "layout/version_alert_0"; the mapper throws when the tag is
    // missing or different.
    return (VersionAlertBinding)bind(bindingComponent, view, R.layout.version_alert);
  }

  @NonNull
  public static VersionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VersionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root. A non-null root also supplies the
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.version_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VersionAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
