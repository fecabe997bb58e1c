/*
 * Keeps the report dialog's five views in step with a ReportDialogModel, using a bit set of dirty
 * flags. Setting the model, or a change notification from it, sets bits under the object's lock
 * and asks for a rebind. executeBindings later takes and clears the bits in one locked step. It
 * then reads only the model properties whose bits are set and writes them to the views. The three
 * button click listeners are cached nested objects. Each one forwards a click to one model method
 * and is re-pointed at the current model rather than recreated.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;

import r0.m.f_2;

public class ReportDialogBindingImpl extends ReportDialogBinding  {

    public static final ViewDataBinding.j_2 sIncludes;
    /**
     * Both are null, so mapBindings uses no includes and no lookup by view id; every view is found
     * by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These listener objects are created on first use in executeBindings and reused afterwards.
     * Only their model reference changes.
     */
    public OnClickListenerImpl mDialogVarCallReportActivityAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mDialogVarDisableDialogAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mDialogVarOpenShareAndroidViewViewOnClickListener;

    public ReportDialogBindingImpl(f_2 bindingComponent, View root) {
        // mapBindings fills an array of five views. The next constructor takes index 0 as the
        // frame, 1 as the title, 2 as the positive button, 3 as the negative button and 4 as the
        // neutral button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ReportDialogBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setDialogVar uses for the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings relied on to find these views.
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.positiveButton.setTag(null);
        this.reportBugTitle.setTag(null);
        this.reportDialogFrame.setTag(null);
        setRootTag(root);
        // Sets the initial flag, so the first executeBindings writes every view even before a
        // model is set. With no model this gives text color 0, a null background and no click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x10, the flag tied to no property, rather than OR-ing it in. Every
                // mask in executeBindings includes 0x10, so all views refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. This stays true until the next pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.dialogVar and leaves the binding unchanged.
     * Any other non-null object passed with that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.dialogVar == variableId) {
            setDialogVar((com.zoho.zanalytics.ReportDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogVar(com.zoho.zanalytics.ReportDialogModel DialogVar) {
        // Points observer slot 0 at the new model, so property changes from it come back through
        // onFieldChange with local field id 0.
        updateRegistration(0, DialogVar);
        this.mDialogVar = DialogVar;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings. A new model, or null, therefore
            // refreshes every view and every listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogVar);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVar((com.zoho.zanalytics.ReportDialogModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model notification to one bit. BR._all sets 0x1 for a full refresh. backgroundRes,
     * textColor and buttonColor set 0x2, 0x4 and 0x8, which refresh only the frame background, the
     * title color or the button colors. Returning true asks ViewDataBinding for a rebind; any
     * other field id returns false.
     */
    private boolean onChangeDialogVar(com.zoho.zanalytics.ReportDialogModel DialogVar, int fieldId) {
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
        else if (fieldId == BR.buttonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the view
            // updates sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable dialogVarBackgroundRes = null;
        int dialogVarTextColor = 0;
        com.zoho.zanalytics.ReportDialogModel dialogVar = mDialogVar;
        int dialogVarButtonColor = 0;
        android.view.View.OnClickListener dialogVarCallReportActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogVarDisableDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogVarOpenShareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogVarDisableDialogAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 dialogVarOpenShareAndroidViewViewOnClickListenerValue = null;

        // 0x1f covers all five bits. When none is set, nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is 0x10 and 0x1 plus one property bit. For example, a backgroundRes
            // notification sets only 0x2, which matches 0x13 but not 0x15 or 0x19, so only
            // getBackgroundRes is called.
            if (((dirtyFlags & 0x13L) != 0)) {
                    // With a null model the locals keep their defaults, so the views get color 0
                    // and a null background.
                    if (dialogVar != null) {
                        // read dialogVar.backgroundRes
                        dialogVarBackgroundRes = dialogVar.getBackgroundRes();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (dialogVar != null) {
                        // read dialogVar.textColor
                        dialogVarTextColor = dialogVar.getTextColor();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (dialogVar != null) {
                        // read dialogVar.buttonColor
                        dialogVarButtonColor = dialogVar.getButtonColor();
                    }
            }
        // Listeners depend only on which model is bound, not on its properties, so only a new
        // model or a full invalidation rebuilds them.
        if ((dirtyFlags & 0x11L) != 0) {
            // Each cached listener is created once, then setValue points it at this model and
            // returns it. setValue returns null for a null model, but the null check here keeps
            // that branch out.
            if (dialogVar != null) {
                // read (dialogVar)::callReportActivity
                dialogVarCallReportActivityAndroidViewViewOnClickListener = (((mDialogVarCallReportActivityAndroidViewViewOnClickListener == null) ? (mDialogVarCallReportActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogVarCallReportActivityAndroidViewViewOnClickListener).setValue(dialogVar));
                // read (dialogVar)::disableDialog
                dialogVarDisableDialogAndroidViewViewOnClickListenerValue = (((mDialogVarDisableDialogAndroidViewViewOnClickListener == null) ? (mDialogVarDisableDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogVarDisableDialogAndroidViewViewOnClickListener).setValue(dialogVar));
                dialogVarDisableDialogAndroidViewViewOnClickListener = ((View.OnClickListener) dialogVarDisableDialogAndroidViewViewOnClickListenerValue);
                // read (dialogVar)::openShare
                dialogVarOpenShareAndroidViewViewOnClickListenerValue = (((mDialogVarOpenShareAndroidViewViewOnClickListener == null) ? (mDialogVarOpenShareAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDialogVarOpenShareAndroidViewViewOnClickListener).setValue(dialogVar));
                dialogVarOpenShareAndroidViewViewOnClickListener = ((View.OnClickListener) dialogVarOpenShareAndroidViewViewOnClickListenerValue);
            }
        }
        }
        // When the model is null the listener locals stay null, so the buttons' click listeners
        // are removed.
        if ((dirtyFlags & 0x11L) != 0) {

            this.negativeButton.setOnClickListener(dialogVarCallReportActivityAndroidViewViewOnClickListener);
            this.neutralButton.setOnClickListener(dialogVarDisableDialogAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(dialogVarOpenShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All three buttons share the single color read from getButtonColor.
            this.negativeButton.setTextColor(dialogVarButtonColor);
            this.neutralButton.setTextColor(dialogVarButtonColor);
            this.positiveButton.setTextColor(dialogVarButtonColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.reportBugTitle.setTextColor(dialogVarTextColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.reportDialogFrame.setBackground(dialogVarBackgroundRes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model to call on click. onClick dereferences it without a check, which is why a
         * listener is only installed when setValue received a non-null model.
         */
        public com.zoho.zanalytics.ReportDialogModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a null model yields no listener
         * at all.
         */
        public OnClickListenerImpl setValue(com.zoho.zanalytics.ReportDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the negative button land here and go to callReportActivity with the
            // clicked view.
            this.value.callReportActivity(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to disableDialog. It is
     * installed on the neutral button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.ReportDialogModel value;
        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.ReportDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.disableDialog(arg0); 
        }
    }
    /**
     * Forwards clicks to openShare and is installed on the positive button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.ReportDialogModel value;
        public OnClickListenerImpl2 setValue(com.zoho.zanalytics.ReportDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openShare(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogVar
        flag 1 (0x2L): dialogVar.backgroundRes
        flag 2 (0x4L): dialogVar.textColor
        flag 3 (0x8L): dialogVar.buttonColor
        flag 4 (0x10L): null
    flag mapping end*/
}
