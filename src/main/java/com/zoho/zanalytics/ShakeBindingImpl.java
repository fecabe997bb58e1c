/*
 * Binds the shake feedback layout to a DefaultFeedbackModel. The constructor resolves views from
 * an index array built with sViewsWithIds, and a long of dirty bits records pending work. setModel
 * and invalidateAll set bits; n() takes and clears them under the object lock, then reads
 * drawables from the model and attaches one cached click listener per model action to the views.
 * Each listener wraps the current model and forwards clicks to one of its methods, so a click
 * reaches the model bound at the most recent refresh.
 */
package com.zoho.zanalytics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ShakeBindingImpl extends ShakeBinding {

    /**
     * Maps layout view ids to slots 9 through 24 of the bindings array. Slots 0 to 8 are not
     * listed here, but the private constructor still reads them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_activity_card_face, 9);
        sViewsWithIds.put(R.id.civ_touchview, 10);
        sViewsWithIds.put(R.id.main_activity_card_back, 11);
        sViewsWithIds.put(R.id.mail_detail, 12);
        sViewsWithIds.put(R.id.anoyn_switch, 13);
        sViewsWithIds.put(R.id.email, 14);
        sViewsWithIds.put(R.id.sv_feedback_text, 15);
        sViewsWithIds.put(R.id.et_feedback, 16);
        sViewsWithIds.put(R.id.hellofab, 17);
        sViewsWithIds.put(R.id.ll_undo, 18);
        sViewsWithIds.put(R.id.iv_undo, 19);
        sViewsWithIds.put(R.id.ll_redo, 20);
        sViewsWithIds.put(R.id.iv_redo, 21);
        sViewsWithIds.put(R.id.iv_send, 22);
        sViewsWithIds.put(R.id.iv_next, 23);
        sViewsWithIds.put(R.id.iv_back, 24);
    }
    // views
    public final LinearLayout mboundView2;

    // variables
    public OnClickListenerImpl mModelOnCloseClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mModelOnScreenshotClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mModelOnSendClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mModelRestartAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mModelOnFabClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mModelResetAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so q() reports pending changes until n() clears it. Bit 0x1 is
     * set by setModel and bit 0x2 by invalidateAll, and n() acts on either one.
     */
    public long mDirtyFlags = -1L;

    /**
     * The bindings array is sized 25, so the highest slot, 24 (R.id.iv_back), fits.
     */
    public ShakeBindingImpl(b0.l.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 25, sViewsWithIds));
    }

    /**
     * Each argument casts one slot to the type ShakeBinding expects; a slot holding a different
     * view type throws ClassCastException. For example, slot 13 comes from R.id.anoyn_switch and
     * becomes anonymousSwitch, and slot 1 becomes backgroundLayout.
     */
    private ShakeBindingImpl(b0.l.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Switch) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TouchView) bindings[10]
                , (TextView) bindings[14]
                , (EditText) bindings[16]
                , (FrameLayout) bindings[0]
                , (JpFab) bindings[17]
                , (ImageView) bindings[24]
                , (ImageView) bindings[23]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[18]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (ScrollView) bindings[15]
        );
        // The three image views get fixed string tags, while the other bound containers have their
        // tags set to null.
        this.arrowView.setTag("arrow");
        this.blurView.setTag("blur");
        this.scribbleView.setTag("scribble");
        this.janalyticsDialogFeedback.setTag(null);
        this.llAllow.setTag(null);
        this.llSend.setTag(null);
        this.llLeft.setTag(null);
        this.backgroundLayout.setTag(null);
        // Slot 2 has no field in ShakeBinding, so this class keeps it itself; n() sets its
        // background from model.getPicture().
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        a(root);
        // Marks the binding dirty before any model is set. A refresh that runs before setModel
        // therefore puts null listeners and null drawables on the bound views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is replaced by 0x2. The 0x3
            // mask in n() still treats the result as dirty.
            mDirtyFlags = 2L;
        }
        r();
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setModel((com.zoho.zanalytics.DefaultFeedbackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.zoho.zanalytics.DefaultFeedbackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(10);
        super.r();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void n() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelGetNextDrawable = null;
        // Every local below stays null when model is null, so the views then lose their listeners
        // and images.
        com.zoho.zanalytics.DefaultFeedbackModel model = mModel;
        android.graphics.drawable.Drawable modelLeftLayoutBackground = null;
        android.graphics.drawable.Drawable modelGetPicture = null;
        com.zoho.zanalytics.ShakeBindingImpl.OnClickListenerImpl5 modelAllowLayoutBtn = null;
        android.graphics.drawable.Drawable modelGetScribbleDrawable = null;
        com.zoho.zanalytics.ShakeBindingImpl.OnClickListenerImpl1 modelTakeScreenshot = null;
        com.zoho.zanalytics.ShakeBindingImpl.OnClickListenerImpl modelClose = null;
        com.zoho.zanalytics.ShakeBindingImpl.OnClickListenerImpl2 modelSend = null;
        com.zoho.zanalytics.ShakeBindingImpl.OnClickListenerImpl4 modelJpFab = null;
        android.graphics.drawable.Drawable modelSendLayoutBackground = null;
        com.zoho.zanalytics.ShakeBindingImpl.OnClickListenerImpl3 modelTryAgain = null;
        android.graphics.drawable.Drawable modelCardBackground = null;

        // Either bit (0x1 from setModel, 0x2 from invalidateAll) triggers the full read. With
        // flags at 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getScribbleDrawable()
                    modelGetScribbleDrawable = model.getScribbleDrawable();
                    // read model.getNextDrawable()
                    modelGetNextDrawable = model.getNextDrawable();
                    // read model.getPicture()
                    modelGetPicture = model.getPicture();


                        // Each listener object is created once and then reused. setValue points it
                        // at the current model and returns it, or returns null when the model is
                        // null.
                        if (mModelOnCloseClickAndroidViewViewOnClickListener == null) { mModelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl();}       modelClose = mModelOnCloseClickAndroidViewViewOnClickListener.setValue(model);


                        if (mModelOnScreenshotClickAndroidViewViewOnClickListener == null) { mModelOnScreenshotClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();}       modelTakeScreenshot = mModelOnScreenshotClickAndroidViewViewOnClickListener.setValue(model);


                        if (mModelOnSendClickAndroidViewViewOnClickListener == null) { mModelOnSendClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();}       modelSend = mModelOnSendClickAndroidViewViewOnClickListener.setValue(model);


                        if (mModelRestartAndroidViewViewOnClickListener == null) { mModelRestartAndroidViewViewOnClickListener = new OnClickListenerImpl3();}       modelTryAgain = mModelRestartAndroidViewViewOnClickListener.setValue(model);


                    // read model.getDrawable()
                    modelLeftLayoutBackground = model.getDrawable();


                        if (mModelOnFabClickAndroidViewViewOnClickListener == null) { mModelOnFabClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();}       modelJpFab = mModelOnFabClickAndroidViewViewOnClickListener.setValue(model);


                    // read model.getBack()
                    modelCardBackground = model.getBack();


                        if (mModelResetAndroidViewViewOnClickListener == null) { mModelResetAndroidViewViewOnClickListener = new OnClickListenerImpl5();}       modelAllowLayoutBtn = mModelResetAndroidViewViewOnClickListener.setValue(model);

                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Wiring by model method: arrowView calls onFabClick and shows getDrawable(); blurView
            // calls onCloseClick and shows getNextDrawable(); scribbleView calls
            // onScreenshotClick; llAllow calls reset, llSend calls restart and llLeft calls
            // onSendClick.
            this.arrowView.setOnClickListener(modelJpFab);
            this.arrowView.setImageDrawable(modelLeftLayoutBackground);
            this.blurView.setOnClickListener(modelClose);
            this.blurView.setImageDrawable(modelGetNextDrawable);
            this.scribbleView.setOnClickListener(modelTakeScreenshot);
            this.scribbleView.setImageDrawable(modelGetScribbleDrawable);
            this.llAllow.setOnClickListener(modelAllowLayoutBtn);
            this.llSend.setOnClickListener(modelTryAgain);
            this.llLeft.setOnClickListener(modelSend);
            // backgroundLayout, the root passed as mainActivityRoot, takes getBack() as its
            // background, and the slot 2 container takes getPicture().
            this.backgroundLayout.setBackground(modelCardBackground);
            this.mboundView2.setBackground(modelGetPicture);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public DefaultFeedbackModel model;
        /**
         * Returning null for a null model lets n() pass null straight to setOnClickListener, which
         * removes the handler.
         */
        public OnClickListenerImpl setValue(DefaultFeedbackModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on model being non-null; setValue hands this object out only for a non-null
            // model.
            this.model.onCloseClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public DefaultFeedbackModel model;
        public OnClickListenerImpl1 setValue(DefaultFeedbackModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onScreenshotClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public DefaultFeedbackModel model;
        public OnClickListenerImpl2 setValue(DefaultFeedbackModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onSendClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public DefaultFeedbackModel model;
        public OnClickListenerImpl3 setValue(DefaultFeedbackModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Ignores the clicked view and calls restart() with no argument. n() attaches this
            // listener to llSend.
            this.model.restart();
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public DefaultFeedbackModel model;
        public OnClickListenerImpl4 setValue(DefaultFeedbackModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // n() attaches this listener to arrowView.
            this.model.onFabClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public DefaultFeedbackModel model;
        public OnClickListenerImpl5 setValue(DefaultFeedbackModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls reset(); n() attaches this listener to llAllow.
            this.model.reset();
        }
    }
}
