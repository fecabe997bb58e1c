/*
 * Copies colors and an icon from an AppUpdateAlertUI onto the views of the version_alert alert.
 * The constructor collects nine views, stores them, clears their tags and calls invalidateAll,
 * which schedules a first pass. mDirtyFlags records pending work under the object's lock: bit 0x1
 * for a new ui and bit 0x2 for a full refresh. executeBindings takes and clears the bits, then
 * reads the ui and writes every color when either bit is set.
 */
package com.zoho.zanalytics.inappupdates.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.inappupdates.AppUpdateAlertUI;
import com.zoho.zanalytics.inappupdates.BR;
import com.zoho.zanalytics.inappupdates.R;

public class VersionAlertBindingImpl extends VersionAlertBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alert_desc, 7);
    sViewsWithIds.put(R.id.actions, 8);
  }

  @NonNull
  public final ScrollView mboundView0;

  /**
   * Starts at -1, with all bits set, until invalidateAll in the constructor sets it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public VersionAlertBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 to 6 for views tagged in the layout, and 7 to 8 for the id lookups above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public VersionAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order fixes the casts: 0 is the ScrollView root, 1 the icon, 2 the title and 3 the
    // description. Slots 4 to 6 are the update, remind-later and ignore texts, 7 is the
    // description scroll view and 8 is the action row.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (ScrollView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.ignore.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.remindLater.setTag(null);
    this.update.setTag(null);
    this.versionAlertDesc.setTag(null);
    this.versionAlertIcon.setTag(null);
    this.versionAlertTitle.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 bit is replaced; both bits lead to the same
        // full pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the ui variable is known; any other id returns false and changes nothing.
    if (BR.ui == variableId) {
      setUi((AppUpdateAlertUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUi(@Nullable AppUpdateAlertUI Ui) {
    this.mUi = Ui;
    synchronized(this) {
      // The flag is set under the lock before requestRebind, so the scheduled pass sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ui);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock. A setUi that arrives during the
    // pass therefore sets new bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppUpdateAlertUI ui = mUi;
    int uiInversedThemeColor = 0;
    int uiThemeColor = 0;
    int uiBackgroundColor = 0;
    int uiVersionAlertIconDrawableResource = 0;
    int uiPrimaryTextColor = 0;
    int uiSecondaryTextColor = 0;

    // Either bit set, e.g. 0x2 after construction or 0x1 after setUi, causes the ui to be read.
    // With a null ui every value stays 0, which as an ARGB color is fully transparent.
    if ((dirtyFlags & 0x3L) != 0) {



        if (ui != null) {
          // read ui.inversedThemeColor
          uiInversedThemeColor = ui.getInversedThemeColor();
          // read ui.themeColor
          uiThemeColor = ui.getThemeColor();
          // read ui.backgroundColor
          uiBackgroundColor = ui.getBackgroundColor();
          // read ui.versionAlertIconDrawableResource
          uiVersionAlertIconDrawableResource = ui.getVersionAlertIconDrawableResource();
          // read ui.primaryTextColor
          uiPrimaryTextColor = ui.getPrimaryTextColor();
          // read ui.secondaryTextColor
          uiSecondaryTextColor = ui.getSecondaryTextColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.ignore.setTextColor(uiThemeColor);
      this.mboundView0.setBackground(new ColorDrawable(uiBackgroundColor));
      this.remindLater.setTextColor(uiThemeColor);
      this.update.setTextColor(uiInversedThemeColor);
      this.versionAlertDesc.setTextColor(uiSecondaryTextColor);
      // The icon goes through the static setImageBitmap helper with the resource id, which is 0
      // when ui is null.
      AppUpdateAlertUI.setImageBitmap(this.versionAlertIcon, uiVersionAlertIconDrawableResource);
      this.versionAlertTitle.setTextColor(uiPrimaryTextColor);
    }
  }
}
