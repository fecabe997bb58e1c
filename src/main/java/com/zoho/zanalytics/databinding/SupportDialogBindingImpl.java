/*
 * Binds a SupportDialogModel to the support dialog's views: text, button and separator colours,
 * the frame background, and four button click listeners. setDialogVar and onFieldChange only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the model properties whose bit or the full-rebind bit is set, and
 * pushes them to the views. The click listeners are created once, cached in fields, and on each
 * rebind they are pointed at the current model through setValue.
 */
package com.zoho.zanalytics.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.SupportDialogModel;

import r0.m.f_2;

public class SupportDialogBindingImpl extends SupportDialogBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * all eleven array slots that mapBindings fills are the tagged, bound views.
     */
    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView4;
    /**
     * The three LinearLayouts at slots 4, 6 and 8 get only a separatorColor background, so they
     * live here and not in the base class.
     */
    public final LinearLayout mboundView6;
    public final LinearLayout mboundView8;
    // listeners
    public OnClickListenerImpl mDialogVarCallFeedbackActivityAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on the first rebind with a non-null model, and
     * is reused on every rebind after that.
     */
    public OnClickListenerImpl3 mDialogVarCallReportActivityAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mDialogVarDisableAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mDialogVarDismissAndroidViewViewOnClickListener;
    // bit 0: dialogVar, bits 1-4: its bound properties, bit 5: full rebind
    public long mDirtyFlags = -1L;

    public SupportDialogBindingImpl(f_2 bindingComponent, View root) {
        // 11 is the size of the bindings array, so indices 0 to 10 are valid; the next constructor
        // casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SupportDialogBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots and matches the single slot 0 used by
        // updateRegistration in setDialogVar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags that mapBindings used to find each view leaves the views with no
        // layout tag once they are bound.
        this.janalyticsBugReport.setTag(null);
        this.janalyticsDisableDismiss.setTag(null);
        this.janalyticsDismiss.setTag(null);
        this.janalyticsFeedback.setTag(null);
        this.janalyticsFeedbackMessage.setTag(null);
        this.janalyticsFeedbackTitle.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.sentimentFrame.setTag(null);
        this.shakeDialogIcon.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty word is set to the full-rebind bit alone, not OR-ed in. Every mask in
                // executeBindings contains 0x20, so every read and every view update runs on the
                // next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending from the moment any bit is set until executeBindings clears
            // the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the dialogVar id is accepted; returning false for any other id tells the caller the
        // variable does not belong to this layout.
        if (BR.dialogVar == variableId) {
            setDialogVar((SupportDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogVar(SupportDialogModel DialogVar) {
        // Registering in slot 0 replaces any model observed before, so later property changes on
        // the new model arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, DialogVar);
        this.mDialogVar = DialogVar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogVar);
        // Setting a new model, even null, always sets bit 0, so listeners and all four properties
        // are re-read on the next pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so changes from any other slot return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVar((SupportDialogModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its own dirty bit and returns true so a rebind is scheduled. For
     * example, a textColor change sets 0x4. An unknown property id returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeDialogVar(SupportDialogModel DialogVar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundRes) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.separatorColor) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonColor) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogVarTextColor = 0;
        android.graphics.drawable.Drawable dialogVarBackgroundRes = null;
        int dialogVarSeparatorColor = 0;
        int dialogVarButtonColor = 0;
        com.zoho.zanalytics.SupportDialogModel dialogVar = mDialogVar;
        OnClickListenerImpl dialogVarCallFeedbackActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 dialogVarCallReportActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogVarDisableAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 dialogVarDismissAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listeners depend only on which model is bound, so only bit 0 or the full-rebind
            // bit (0x21) re-reads them.
            if ((dirtyFlags & 0x21L) != 0) {

                    // With a null model all four locals stay null, and the later
                    // setOnClickListener calls then remove the buttons' listeners.
                    if (dialogVar != null) {
                        // read dialogVar::callFeedbackActivity
                        dialogVarCallFeedbackActivityAndroidViewViewOnClickListener = (((mDialogVarCallFeedbackActivityAndroidViewViewOnClickListener == null) ? (mDialogVarCallFeedbackActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogVarCallFeedbackActivityAndroidViewViewOnClickListener).setValue(dialogVar));
                        // read dialogVar::disable
                        dialogVarDisableAndroidViewViewOnClickListener = (((mDialogVarDisableAndroidViewViewOnClickListener == null) ? (mDialogVarDisableAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogVarDisableAndroidViewViewOnClickListener).setValue(dialogVar));
                        // read dialogVar::dismiss
                        dialogVarDismissAndroidViewViewOnClickListener = (((mDialogVarDismissAndroidViewViewOnClickListener == null) ? (mDialogVarDismissAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDialogVarDismissAndroidViewViewOnClickListener).setValue(dialogVar));
                        // read dialogVar::callReportActivity
                        dialogVarCallReportActivityAndroidViewViewOnClickListener = (((mDialogVarCallReportActivityAndroidViewViewOnClickListener == null) ? (mDialogVarCallReportActivityAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDialogVarCallReportActivityAndroidViewViewOnClickListener).setValue(dialogVar));
                    }
            }
            // For example, a backgroundRes change alone leaves flags at 0x2. 0x2 & 0x23 is
            // non-zero, so the drawable is read and sentimentFrame updated, while 0x2 & 0x21 is
            // zero and the listeners are left alone.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (dialogVar != null) {
                        // read dialogVar::backgroundRes
                        dialogVarBackgroundRes = dialogVar.getBackgroundRes();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    if (dialogVar != null) {
                        // read dialogVar::textColor
                        dialogVarTextColor = dialogVar.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    if (dialogVar != null) {
                        // read dialogVar::separatorColor
                        dialogVarSeparatorColor = dialogVar.getSeparatorColor();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialogVar != null) {
                        // read dialogVar::buttonColor
                        dialogVarButtonColor = dialogVar.getButtonColor();
                    }
            }
        }
        // The same textColor colours the four text views and tints the icon. With a null model the
        // colour stays 0.
        if ((dirtyFlags & 0x25L) != 0) {

            this.janalyticsBugReport.setTextColor(dialogVarTextColor);
            this.janalyticsFeedback.setTextColor(dialogVarTextColor);
            this.janalyticsFeedbackMessage.setTextColor(dialogVarTextColor);
            this.janalyticsFeedbackTitle.setTextColor(dialogVarTextColor);
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // untinted image.
            if(getBuildSdkInt() >= 21) {
                this.shakeDialogIcon.setImageTintList(android.content.res.ColorStateList.valueOf(dialogVarTextColor));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.janalyticsBugReport.setOnClickListener(dialogVarCallReportActivityAndroidViewViewOnClickListener);
            this.janalyticsDisableDismiss.setOnClickListener(dialogVarDisableAndroidViewViewOnClickListener);
            this.janalyticsDismiss.setOnClickListener(dialogVarDismissAndroidViewViewOnClickListener);
            this.janalyticsFeedback.setOnClickListener(dialogVarCallFeedbackActivityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.janalyticsDisableDismiss.setTextColor(dialogVarButtonColor);
            this.janalyticsDismiss.setTextColor(dialogVarButtonColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Each separator gets its own ColorDrawable, so no drawable instance is shared between
            // views.
            this.mboundView4.setBackground(new ColorDrawable(dialogVarSeparatorColor));
            this.mboundView6.setBackground(new ColorDrawable(dialogVarSeparatorColor));
            this.mboundView8.setBackground(new ColorDrawable(dialogVarSeparatorColor));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.sentimentFrame.setBackground(dialogVarBackgroundRes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportDialogModel value;
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the model. value is non-null here, because setValue returns
            // null for a null model and such a listener is never attached.
            this.value.callFeedbackActivity(view); 
        }

        public OnClickListenerImpl setValue(com.zoho.zanalytics.SupportDialogModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportDialogModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.callReportActivity(view); 
        }

        public OnClickListenerImpl3 setValue(com.zoho.zanalytics.SupportDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportDialogModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.disable(view); 
        }

        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.SupportDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportDialogModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.dismiss(view); 
        }

        public OnClickListenerImpl2 setValue(com.zoho.zanalytics.SupportDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
