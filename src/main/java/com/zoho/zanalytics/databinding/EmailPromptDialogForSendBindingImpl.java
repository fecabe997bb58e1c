/*
 * A concrete binding for the send email prompt that turns a SupportModel into click listeners on
 * the two buttons. setDialogVar stores the model, registers it as observed field 0, sets dirty bit
 * 0x1 and requests a rebind. onFieldChange sets the same bit when the model reports a change to
 * all of its properties. executeBindings takes and clears the dirty flags under the lock; if bit
 * 0x1 or 0x2 is set, it points two reusable listener objects at the model and installs them. The
 * positive button calls proceedToSend and the negative button calls showEmailChooser; with no
 * model, both listeners are null.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

import r0.m.f_2;

public class EmailPromptDialogForSendBindingImpl extends EmailPromptDialogForSendBinding {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_prompt_text, 3);
    }
    // listeners
    public OnClickListenerImpl mDialogVarProceedToSendAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mDialogVarShowEmailChooserAndroidViewViewOnClickListener;

    public EmailPromptDialogForSendBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EmailPromptDialogForSendBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setDialogVar uses for the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.emailPromptFrame.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x2, so invalidateAll forces a full rebind while the model
                // bit stays clear; executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.dialogVar == variableId) {
            setDialogVar((com.zoho.zanalytics.SupportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogVar(com.zoho.zanalytics.SupportModel DialogVar) {
        // Registering the model as observed field 0 routes its change notifications to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DialogVar);
        this.mDialogVar = DialogVar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that dialogVar changed, and executeBindings is only
        // scheduled here, not run.
        notifyPropertyChanged(BR.dialogVar);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVar((com.zoho.zanalytics.SupportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVar(com.zoho.zanalytics.SupportModel DialogVar, int fieldId) {
        // Only a whole-object change marks the binding dirty; single-property notifications return
        // false, since the listeners depend only on the model reference.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a change arriving during the
            // rest of this method sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zanalytics.SupportModel dialogVar = mDialogVar;
        OnClickListenerImpl dialogVarProceedToSendAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogVarShowEmailChooserAndroidViewViewOnClickListener = null;

        // Example: right after construction mDirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so this
        // block runs even though no model has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the setOnClickListener calls below
                // clear any handlers left by a previous model.
                if (dialogVar != null) {
                    // read dialogVar::proceedToSend
                    dialogVarProceedToSendAndroidViewViewOnClickListener = (((mDialogVarProceedToSendAndroidViewViewOnClickListener == null) ? (mDialogVarProceedToSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogVarProceedToSendAndroidViewViewOnClickListener).setValue(dialogVar));
                    // read dialogVar::showEmailChooser
                    dialogVarShowEmailChooserAndroidViewViewOnClickListener = (((mDialogVarShowEmailChooserAndroidViewViewOnClickListener == null) ? (mDialogVarShowEmailChooserAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogVarShowEmailChooserAndroidViewViewOnClickListener).setValue(dialogVar));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.negativeButton.setOnClickListener(dialogVarShowEmailChooserAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(dialogVarProceedToSendAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        /**
         * Returns null for a null model so the caller installs no listener; otherwise it returns
         * this, so one instance serves every rebind.
         */
        public OnClickListenerImpl setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the model captured at the last rebind.
            this.value.proceedToSend(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        /**
         * Mirrors OnClickListenerImpl.setValue: null in gives null out, otherwise the same reused
         * instance.
         */
        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showEmailChooser(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
