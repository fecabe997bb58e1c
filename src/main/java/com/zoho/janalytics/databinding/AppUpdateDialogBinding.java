/*
 * Data binding for the app-update dialog layout. bind checks the root's layout tag, the
 * constructor pulls the root LinearLayout and five TextViews out of the view tree, and setVariable
 * stores an AppUpdate and schedules a rebind. executeBindings copies the update's texts into the
 * title and message views and shows or hides the skip and later buttons by status. It also routes
 * the three button clicks to download, ignoreUpdate and remindLater through cached listener
 * objects. mDirtyFlags, guarded by the binding's own lock, records whether a rebind is pending.
 */
package com.zoho.janalytics.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.janalytics.AppUpdate;

public class AppUpdateDialogBinding extends ViewDataBinding {

	private final LinearLayout mboundView0;

	/**
	 * Both lookup tables are null, so mapBindings finds every view through its binding tag alone.
	 */
	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	public final TextView laterButton;
	public final TextView messageText;
	public final TextView skipButton;
	public final TextView titleText;
	public final TextView updateButton;
	private AppUpdate appUpdate;
	/**
	 * Each listener is created on first bind and reused afterwards; a rebind only swaps the
	 * AppUpdate it points to.
	 */
	private AppUpdateDialogBinding$OnClickListenerImpl1 mAppUpdateSkipAndroidViewViewOnClickListener;
	private AppUpdateDialogBinding$OnClickListenerImpl2 mAppUpdateLaterAndroidViewViewOnClickListener;
	private AppUpdateDialogBinding$OnClickListenerImpl mAppUpdateUpdateAndroidViewViewOnClickListener;

	private AppUpdateDialogBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// collect the layout's views into their binding slots
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		// Slots follow the layout's binding tags: 0 is the root, 1 the title, 2 the message, 3
		// update, 4 skip and 5 later. setTag(null) removes each binding tag once the view is
		// captured.
		this.laterButton = (TextView) bindings[5];
		this.laterButton.setTag(null);
		this.messageText = (TextView) bindings[2];
		this.messageText.setTag(null);
		this.skipButton = (TextView) bindings[4];
		this.skipButton.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.updateButton = (TextView) bindings[3];
		this.updateButton.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// mark all bindings dirty and schedule a rebind
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * True until executeBindings consumes the dirty bits.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * The flags are copied and cleared under the lock before binding, so a change arriving during
	 * this pass sets fresh bits and requests another pass. With no AppUpdate, the listeners and
	 * texts stay null and the status stays 0. That clears the click handlers and texts, shows the
	 * skip button and hides the later button.
	 */
	@Override
	protected final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		AppUpdate appUpdate = this.appUpdate;
		int skipButtonAndroidViewViewGONES8OrBoole = 0;
		int laterButtonAndroidViewViewGONES8Late = 0;
		String messageGetMessage = null;
		AppUpdateDialogBinding$OnClickListenerImpl appUpdateUpdateandroidViewViewOnClickListener = null;
		String messageReleaseNotes = null;
		AppUpdateDialogBinding$OnClickListenerImpl1 appUpdateSkipandroidViewViewOnClickListener = null;
		int appUpdateStatus = 0;
		AppUpdateDialogBinding$OnClickListenerImpl2 appUpdateLateranDroidViewViewOnClickListener = null;
		// 0x2 is set by the constructor, invalidateAll and setVariable, and the 0x3 mask covers
		// it.
		if ((dirtyFlags & 0x3L) != 0) {
			if (appUpdate != null) {
				messageGetMessage = appUpdate.getMessage();
				if (mAppUpdateUpdateAndroidViewViewOnClickListener == null) {
					mAppUpdateUpdateAndroidViewViewOnClickListener = new AppUpdateDialogBinding$OnClickListenerImpl();
				}
				appUpdateUpdateandroidViewViewOnClickListener = mAppUpdateUpdateAndroidViewViewOnClickListener.setValue(appUpdate);
				messageReleaseNotes = appUpdate.getReleaseNotes();
				if (mAppUpdateSkipAndroidViewViewOnClickListener == null) {
					mAppUpdateSkipAndroidViewViewOnClickListener = new AppUpdateDialogBinding$OnClickListenerImpl1();
				}
				appUpdateSkipandroidViewViewOnClickListener = mAppUpdateSkipAndroidViewViewOnClickListener.setValue(appUpdate);
				appUpdateStatus = appUpdate.getStatus();
				if (mAppUpdateLaterAndroidViewViewOnClickListener == null) {
					mAppUpdateLaterAndroidViewViewOnClickListener = new AppUpdateDialogBinding$OnClickListenerImpl2();
				}
				appUpdateLateranDroidViewViewOnClickListener = mAppUpdateLaterAndroidViewViewOnClickListener.setValue(appUpdate);
			}
			// Status 3 hides the skip button (8 is View.GONE), and status 1 is the only value that
			// shows the later button. For example, status 2 leaves skip visible and later gone.
			boolean appUpdateStatusComZohoJanalyticsAppUpdateSkippedBooleanFalseBoolean3 = appUpdateStatus == 3;
			boolean appUpdateStatusComZohoJanalyticsAppUpdateSkippedBooleanFalseBoolean7 = appUpdateStatus == 1;
			if ((dirtyFlags & 0x3L) != 0) {
				if (appUpdateStatusComZohoJanalyticsAppUpdateSkippedBooleanFalseBoolean3) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (appUpdateStatusComZohoJanalyticsAppUpdateSkippedBooleanFalseBoolean7) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			skipButtonAndroidViewViewGONES8OrBoole = appUpdateStatusComZohoJanalyticsAppUpdateSkippedBooleanFalseBoolean3 ? 8 : 0;
			laterButtonAndroidViewViewGONES8Late = appUpdateStatusComZohoJanalyticsAppUpdateSkippedBooleanFalseBoolean7 ? 0 : 8;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.updateButton.setOnClickListener(appUpdateUpdateandroidViewViewOnClickListener);
			this.laterButton.setOnClickListener(appUpdateLateranDroidViewViewOnClickListener);
			this.laterButton.setVisibility(laterButtonAndroidViewViewGONES8Late);
			this.skipButton.setOnClickListener(appUpdateSkipandroidViewViewOnClickListener);
			this.skipButton.setVisibility(skipButtonAndroidViewViewGONES8OrBoole);
			// The message view receives getReleaseNotes and the title view receives getMessage.
			TextViewBindingAdapter.setText(this.messageText, messageReleaseNotes);
			TextViewBindingAdapter.setText(this.titleText, messageGetMessage);
		}
	}

	public static AppUpdateDialogBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any root not inflated from the app_update_dialog layout and reports the tag it
		// found.
		if (!"layout/app_update_dialog_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AppUpdateDialogBinding(bindingComponent, view);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * The variableId is ignored, so any AppUpdate is accepted under any id. Other objects,
	 * including null, are rejected and leave the current model in place.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (!(variable instanceof AppUpdate)) {
			return false;
		}
		this.appUpdate = (AppUpdate) variable;
		invalidateAll();
		return true;
	}

	/**
	 * No observable fields are tracked, so field changes never trigger a rebind by themselves.
	 */
	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * All bits stay set until the constructor replaces them with 0x2.
	 */
	private long mDirtyFlags = -1L;
}
