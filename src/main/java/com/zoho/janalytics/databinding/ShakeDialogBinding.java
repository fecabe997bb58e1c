/*
 * Data binding for the shake-dialog layout that wires four buttons to a ShakeDialogModel. bind
 * checks the root's layout tag, the constructor maps the root, buttons, icon, title and message
 * into fields, and setShakeModel or setVariable stores the model and schedules a rebind.
 * executeBindings points feedbackButton1 at openFeedbackScreen, feedbackButton2 at
 * dismissAndClearFeedback, feedbackButton3 at dismissDialog and feedbackButton4 at showDialog. It
 * reuses one listener object per action. Only click listeners are bound; the icon, title and
 * message are exposed as fields and left unchanged.
 */
package com.zoho.janalytics.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.janalytics.ShakeDialogModel;

public class ShakeDialogBinding extends ViewDataBinding {

	private final LinearLayout mboundView0;

	private static final IncludedLayouts sIncludes = null;

	/**
	 * Views without binding tags are found by resource id and given fixed slots 5, 6 and 7, after
	 * the tagged slots 0 to 4.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.shake_dialog_icon, 5);
		sViewsWithIds.put(R.id.janalytics_feedback_title, 6);
		sViewsWithIds.put(R.id.janalytics_feedback_message, 7);
	}

	public final Button feedbackButton1;
	public final Button feedbackButton2;
	public final Button feedbackButton3;
	public final Button feedbackButton4;
	public final TextView feedbackMessage;
	public final TextView feedbackTitle;
	public final ImageView shakeDialogIcon;
	private ShakeDialogModel mShakeModel;
	private ShakeDialogBinding$OnClickListenerImpl2 mShakeModelOpenFeedbackScreenAndroidViewViewOnClickListener;
	private ShakeDialogBinding$OnClickListenerImpl1 mShakeModelDismissAndClearFeedbackAndroidViewViewOnClickListener;
	private ShakeDialogBinding$OnClickListenerImpl3 mShakeModelDismissDialogAndroidViewViewOnClickListener;
	private ShakeDialogBinding$OnClickListenerImpl mShakeModelShowDialogAndroidViewViewOnClickListener;

	private ShakeDialogBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// collect the layout's views into their binding slots
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		// Among the tagged slots, 1 is feedbackButton4 and 2 to 4 are feedbackButton1 to 3. Only
		// these and the root have a binding tag to clear; the id-mapped views in slots 5 to 7 are
		// left as they are.
		this.feedbackButton1 = (Button) bindings[2];
		this.feedbackButton1.setTag(null);
		this.feedbackButton2 = (Button) bindings[3];
		this.feedbackButton2.setTag(null);
		this.feedbackButton3 = (Button) bindings[4];
		this.feedbackButton3.setTag(null);
		this.feedbackButton4 = (Button) bindings[1];
		this.feedbackButton4.setTag(null);
		this.feedbackMessage = (TextView) bindings[7];
		this.feedbackTitle = (TextView) bindings[6];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.shakeDialogIcon = (ImageView) bindings[5];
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
	 * Sets bit 0x1, announces property id 3 (the same id setVariable accepts) and requests a
	 * rebind. A null model makes the next bind remove all four click listeners.
	 */
	public final void setShakeModel(ShakeDialogModel shakeModel) {
		this.mShakeModel = shakeModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	/**
	 * The flags are copied and cleared under the lock, so an update during binding is picked up by
	 * a later pass. Listeners are prepared only when something is dirty and a model exists;
	 * otherwise every listener stays null.
	 */
	@Override
	protected final void executeBindings() {
		ShakeDialogBinding$OnClickListenerImpl3 dismissDialogListener = null;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ShakeDialogModel shakeModel = this.mShakeModel;
		ShakeDialogBinding$OnClickListenerImpl showDialogListener;
		ShakeDialogBinding$OnClickListenerImpl1 dismissAndClearFeedbackListener;
		ShakeDialogBinding$OnClickListenerImpl2 openFeedbackScreenListener;
		if ((dirtyFlags & 0x3L) != 0 && shakeModel != null) {
			if (mShakeModelShowDialogAndroidViewViewOnClickListener == null) {
				mShakeModelShowDialogAndroidViewViewOnClickListener = new ShakeDialogBinding$OnClickListenerImpl();
			}
			// setValue returns null only for a null model, which this branch excludes, so each
			// button receives its cached listener.
			showDialogListener = mShakeModelShowDialogAndroidViewViewOnClickListener.setValue(shakeModel);
			if (mShakeModelDismissAndClearFeedbackAndroidViewViewOnClickListener == null) {
				mShakeModelDismissAndClearFeedbackAndroidViewViewOnClickListener = new ShakeDialogBinding$OnClickListenerImpl1();
			}
			dismissAndClearFeedbackListener = mShakeModelDismissAndClearFeedbackAndroidViewViewOnClickListener.setValue(shakeModel);
			if (mShakeModelOpenFeedbackScreenAndroidViewViewOnClickListener == null) {
				mShakeModelOpenFeedbackScreenAndroidViewViewOnClickListener = new ShakeDialogBinding$OnClickListenerImpl2();
			}
			openFeedbackScreenListener = mShakeModelOpenFeedbackScreenAndroidViewViewOnClickListener.setValue(shakeModel);
			if (mShakeModelDismissDialogAndroidViewViewOnClickListener == null) {
				mShakeModelDismissDialogAndroidViewViewOnClickListener = new ShakeDialogBinding$OnClickListenerImpl3();
			}
			dismissDialogListener = mShakeModelDismissDialogAndroidViewViewOnClickListener.setValue(shakeModel);
		} else {
			openFeedbackScreenListener = null;
			dismissAndClearFeedbackListener = null;
			showDialogListener = null;
		}
		// The 0x3 mask covers both 0x1 from setShakeModel and 0x2 from the constructor and
		// invalidateAll.
		if ((dirtyFlags & 0x3L) != 0) {
			this.feedbackButton1.setOnClickListener(openFeedbackScreenListener);
			this.feedbackButton2.setOnClickListener(dismissAndClearFeedbackListener);
			this.feedbackButton3.setOnClickListener(dismissDialogListener);
			this.feedbackButton4.setOnClickListener(showDialogListener);
		}
	}

	public static ShakeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any root not inflated from the shake_dialog layout and reports the tag it found.
		if (!"layout/shake_dialog_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ShakeDialogBinding(bindingComponent, view);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Only variable id 3 is accepted. An object passed under that id that is not a
	 * ShakeDialogModel fails the cast with ClassCastException.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (variableId != 3) {
			return false;
		}
		setShakeModel((ShakeDialogModel) variable);
		return true;
	}

	/**
	 * No observable fields are tracked, so field changes never trigger a rebind.
	 */
	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * All bits stay set until the constructor overwrites them with 0x2.
	 */
	private long mDirtyFlags = -1L;
}
