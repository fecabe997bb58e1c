/*
 * Connects a shake dialog layout to a ShakeDialogModel. The constructor sorts an 11-slot bindings
 * array into four buttons, title, message, icon, the root and three colour strips, then marks
 * everything dirty. setModel stores the model, sets bit 1 and requests a rebind. executeBindings
 * then reads the model's colours and drawable, attaches one reused click listener per button and
 * paints the views. Nothing is registered for observation, so changes inside the model show only
 * after setModel or invalidateAll runs again.
 */
package com.zoho.zanalytics.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.ShakeDialogModel;

public class ShakeDialogBindingImpl extends ShakeDialogBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout colorLayoutA;
    public final LinearLayout colorLayoutB;
    public final LinearLayout colorLayoutC;
    /**
     * Listener caches, built on the first rebind with a non-null model and re-pointed at the
     * current model on each later rebind.
     */
    public OnClickListenerImpl mModelDismissDialogAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mModelDismissFeedbackDialogAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mModelOpenFeedbackScreenAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mModelShowFeedbackDialogAndroidViewViewOnClickListener;
    public final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2; bit 1 marks a
     * model change and bit 2 a full rebind.
     */
    public long mDirtyFlags = -1;

    public static class OnClickListenerImpl implements View.OnClickListener {
        public ShakeDialogModel value;

        public OnClickListenerImpl setValue(ShakeDialogModel value) {
            this.value = value;
            // Returning null for a null model means the button gets no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.dismissDialog();
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public ShakeDialogModel value;

        public OnClickListenerImpl1 setValue(ShakeDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.dismissFeedbackDialog();
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public ShakeDialogModel value;

        public OnClickListenerImpl2 setValue(ShakeDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openFeedbackScreen();
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public ShakeDialogModel value;

        public OnClickListenerImpl3 setValue(ShakeDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showFeedbackDialog();
        }
    }

    public ShakeDialogBindingImpl(b0.l.f bindingComponent, View root) {
        // Passes the array that ViewDataBinding.a returns for 11 slots with no id map.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 11, sViewsWithIds));
    }

    private ShakeDialogBindingImpl(b0.l.f bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 7 is buttonOne, 9 buttonTwo, 10
        // buttonThree, 5 buttonFour, 3 title, 2 message and 1 icon. The 0 means no observed local
        // fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[9], (Button) bindings[10], (Button) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Slot 0 is the root and slots 4, 6 and 8 are the colour strips, which only this subclass
        // holds.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorLayoutA = (LinearLayout) bindings[4];
        this.colorLayoutA.setTag(null);
        this.colorLayoutB = (LinearLayout) bindings[6];
        this.colorLayoutB.setTag(null);
        this.colorLayoutC = (LinearLayout) bindings[8];
        this.colorLayoutC.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2 rather than OR-ing them in; 2 lies inside the mask of
            // 3, so the next executeBindings repaints everything.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3, the id setModel announces through notifyPropertyChanged, is accepted; other
        // ids return false.
        if (3 != variableId) {
            return false;
        }
        setModel((ShakeDialogModel) variable);
        return true;
    }

    /**
     * A null model is allowed; the rebind it requests then clears every button listener.
     */
    public void setModel(ShakeDialogModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int getBlackColor;
        int getGreenColor;
        Drawable getWhiteDrawable;
        int getGreyColor;
        OnClickListenerImpl1 textViewOnClickAndroidViewViewOnClickListener;
        OnClickListenerImpl2 imageViewOnClickAndroidViewViewOnClickListener;
        OnClickListenerImpl3 onSwipeLeftAndroidViewViewOnClickListener;
        OnClickListenerImpl onSwipeRightAndroidViewViewOnClickListener;
        // Reading and zeroing the bits under the lock lets a setModel made during binding schedule
        // its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShakeDialogModel model = this.mModel;
        // With no model, every listener and the drawable are null and every colour is 0, a fully
        // transparent colour int. These defaults are applied only when a bit is set, so after
        // setModel(null) the buttons lose their listeners and the text turns transparent.
        if ((dirtyFlags & 3) == 0 || model == null) {
            textViewOnClickAndroidViewViewOnClickListener = null;
            imageViewOnClickAndroidViewViewOnClickListener = null;
            onSwipeLeftAndroidViewViewOnClickListener = null;
            onSwipeRightAndroidViewViewOnClickListener = null;
            getWhiteDrawable = null;
            getBlackColor = 0;
            getGreenColor = 0;
            getGreyColor = 0;
        } else {
            // Each listener is created once and then pointed at this model, while the colours and
            // the white drawable are re-read from the model on every rebind.
            onSwipeRightAndroidViewViewOnClickListener = (this.mModelDismissDialogAndroidViewViewOnClickListener == null ? (this.mModelDismissDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mModelDismissDialogAndroidViewViewOnClickListener).setValue(model);
            textViewOnClickAndroidViewViewOnClickListener = (this.mModelDismissFeedbackDialogAndroidViewViewOnClickListener == null ? (this.mModelDismissFeedbackDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mModelDismissFeedbackDialogAndroidViewViewOnClickListener).setValue(model);
            getGreenColor = model.getGreenColor();
            imageViewOnClickAndroidViewViewOnClickListener = (this.mModelOpenFeedbackScreenAndroidViewViewOnClickListener == null ? (this.mModelOpenFeedbackScreenAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mModelOpenFeedbackScreenAndroidViewViewOnClickListener).setValue(model);
            getGreyColor = model.getGreyColor();
            getBlackColor = model.getBlackColor();
            onSwipeLeftAndroidViewViewOnClickListener = (this.mModelShowFeedbackDialogAndroidViewViewOnClickListener == null ? (this.mModelShowFeedbackDialogAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mModelShowFeedbackDialogAndroidViewViewOnClickListener).setValue(model);
            getWhiteDrawable = model.getWhiteDrawable();
        }
        // The pairing follows the calls, not the local names: buttonOne dismisses the feedback
        // dialog, buttonTwo shows it, buttonThree opens the feedback screen and buttonFour
        // dismisses the dialog. Buttons one and four, title, message and the icon tint use black,
        // while buttons two and three use green.
        if ((dirtyFlags & 3) != 0) {
            this.buttonOne.setTextColor(getBlackColor);
            this.buttonOne.setOnClickListener(textViewOnClickAndroidViewViewOnClickListener);
            this.buttonTwo.setOnClickListener(onSwipeLeftAndroidViewViewOnClickListener);
            this.buttonTwo.setTextColor(getGreenColor);
            this.buttonThree.setOnClickListener(imageViewOnClickAndroidViewViewOnClickListener);
            this.buttonThree.setTextColor(getGreenColor);
            this.buttonFour.setOnClickListener(onSwipeRightAndroidViewViewOnClickListener);
            this.buttonFour.setTextColor(getBlackColor);
            this.titleText.setTextColor(getBlackColor);
            this.messageText.setTextColor(getBlackColor);
            this.mboundView0.setBackground(getWhiteDrawable);
            // Each strip gets a new ColorDrawable built from the grey colour int on every rebind;
            // with no model that colour is 0.
            this.colorLayoutA.setBackground(new ColorDrawable(getGreyColor));
            this.colorLayoutB.setBackground(new ColorDrawable(getGreyColor));
            this.colorLayoutC.setBackground(new ColorDrawable(getGreyColor));
            if (p >= 21) {
                this.iconImage.setImageTintList(ColorStateList.valueOf(getBlackColor));
            }
        }
    }
}
