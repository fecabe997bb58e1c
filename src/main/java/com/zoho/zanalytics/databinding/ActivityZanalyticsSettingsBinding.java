/*
 * Binds the settings screen layout to typed, final view fields and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The inflate and bind
 * overloads that take no component argument pass g.b on to their deprecated counterparts. Every
 * path therefore ends in ViewDataBinding.inflateInternal or bind with the same layout resource.
 * The constructor only stores the widgets it is handed; which view lands in which field is decided
 * by the subclass that pulls them out of the inflated hierarchy.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;

import r0.m.g;

public abstract class ActivityZanalyticsSettingsBinding extends ViewDataBinding {
  /**
   * crashReport and includeEmail are RelativeLayout containers; each of the three rows also has a
   * title TextView, a description TextView and a toggle, where the email toggle is a CheckBox and
   * the other two are Switch widgets.
   */
  public final RelativeLayout crashReport;

  public final RelativeLayout includeEmail;

  public final TextView shareCrashDesc;

  public final Switch shareCrashSwitch;

  public final TextView shareCrashTitle;

  public final TextView shareEmailDesc;

  public final CheckBox shareEmailSwitch;

  public final TextView shareEmailTitle;

  public final TextView shareStatsDesc;

  public final Switch shareStatsSwitch;

  public final TextView shareStatsTitle;

  /**
   * The widget parameters are filled positionally by the subclass, so their order here must match
   * the casts there; _localFieldCount is handed straight to ViewDataBinding.
   */
  public ActivityZanalyticsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout crashReport, RelativeLayout includeEmail,
      TextView shareCrashDesc, Switch shareCrashSwitch, TextView shareCrashTitle,
      TextView shareEmailDesc, CheckBox shareEmailSwitch, TextView shareEmailTitle,
      TextView shareStatsDesc, Switch shareStatsSwitch, TextView shareStatsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crashReport = crashReport;
    this.includeEmail = includeEmail;
    this.shareCrashDesc = shareCrashDesc;
    this.shareCrashSwitch = shareCrashSwitch;
    this.shareCrashTitle = shareCrashTitle;
    this.shareEmailDesc = shareEmailDesc;
    this.shareEmailSwitch = shareEmailSwitch;
    this.shareEmailTitle = shareEmailTitle;
    this.shareStatsDesc = shareStatsDesc;
    this.shareStatsSwitch = shareStatsSwitch;
    this.shareStatsTitle = shareStatsTitle;
  }

  /**
   * Inflates with a null parent and attachToRoot false, by way of the deprecated overload below.
   */
  public static ActivityZanalyticsSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, g.b);
  }

  @Deprecated
  public static ActivityZanalyticsSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityZanalyticsSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zanalytics_settings, null, false, component);
  }

  /**
   * The root and attachToRoot arguments are passed through unchanged to inflateInternal together
   * with the settings layout id.
   */
  public static ActivityZanalyticsSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g.b);
  }

  @Deprecated
  public static ActivityZanalyticsSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityZanalyticsSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zanalytics_settings, root, attachToRoot, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from the settings layout; the cast assumes
   * the returned binding belongs to that layout.
   */
  public static ActivityZanalyticsSettingsBinding bind(View view) {
    return bind(view, g.b);
  }

  @Deprecated
  public static ActivityZanalyticsSettingsBinding bind(View view,
      Object component) {
    return (ActivityZanalyticsSettingsBinding)bind(component, view, R.layout.activity_zanalytics_settings);
  }
}
