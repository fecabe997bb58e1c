/*
 * A concrete binding for the switch email prompt that connects a SupportModel to the two buttons.
 * setDialogVar registers the model as observed field 0, stores it, sets dirty bit 0x1 and asks for
 * a rebind. onFieldChange sets the same bit on a whole-object change notification. executeBindings
 * copies and clears the flags under the lock; when bit 0x1 or 0x2 is set, it reuses or creates two
 * listener objects aimed at the model and installs them. The negative button calls
 * changeToggleToChecked and the positive button calls dismissDialog; without a model, both buttons
 * get a null listener.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

import r0.m.f_2;

public class EmailPromptDialogForSwitchBindingImpl extends EmailPromptDialogForSwitchBinding {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The prompt text is the only view found by id, at slot 3; the frame and buttons occupy
        // slots 0 to 2 and have their tags cleared after mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_prompt_text, 3);
    }
    // listeners
    public OnClickListenerImpl mDialogVarChangeToggleToCheckedAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mDialogVarDismissDialogAndroidViewViewOnClickListener;

    public EmailPromptDialogForSwitchBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EmailPromptDialogForSwitchBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observation; index 0 is the one setDialogVar registers
        // the model under.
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
                // 0x2 is a bit no setter touches, which lets invalidateAll request a complete
                // rebind without claiming the model changed; the 0x3 mask in executeBindings
                // accepts either bit.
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
        // Registering the model under slot 0 makes its change callbacks arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, DialogVar);
        this.mDialogVar = DialogVar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property-change notice goes out first; the UI update itself waits for the scheduled
        // executeBindings.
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
        // Single-property notifications return false and leave the listeners alone, because the
        // handlers depend only on which model is bound.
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
            // Swapping the flags to zero inside the lock means any change made while the rest of
            // this method runs sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zanalytics.SupportModel dialogVar = mDialogVar;
        OnClickListenerImpl dialogVarChangeToggleToCheckedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogVarDismissDialogAndroidViewViewOnClickListener = null;

        // Example: after the constructor mDirtyFlags is 0x2, and 0x2 & 0x3 equals 0x2, so the
        // listeners are computed even before any model exists.
        if ((dirtyFlags & 0x3L) != 0) {



                // If no model is bound, both locals remain null and the setOnClickListener calls
                // below remove any earlier handlers.
                if (dialogVar != null) {
                    // read dialogVar::changeToggleToChecked
                    dialogVarChangeToggleToCheckedAndroidViewViewOnClickListener = (((mDialogVarChangeToggleToCheckedAndroidViewViewOnClickListener == null) ? (mDialogVarChangeToggleToCheckedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogVarChangeToggleToCheckedAndroidViewViewOnClickListener).setValue(dialogVar));
                    // read dialogVar::dismissDialog
                    dialogVarDismissDialogAndroidViewViewOnClickListener = (((mDialogVarDismissDialogAndroidViewViewOnClickListener == null) ? (mDialogVarDismissDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogVarDismissDialogAndroidViewViewOnClickListener).setValue(dialogVar));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.negativeButton.setOnClickListener(dialogVarChangeToggleToCheckedAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(dialogVarDismissDialogAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        /**
         * A null model gives null, so no listener is installed; a non-null model gives back this
         * same instance for reuse.
         */
        public OnClickListenerImpl setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the model that was current at the last rebind.
            this.value.changeToggleToChecked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.zoho.zanalytics.SupportModel value;
        /**
         * Same rule as the other listener: null in gives null out, otherwise the reused instance.
         */
        public OnClickListenerImpl1 setValue(com.zoho.zanalytics.SupportModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.dismissDialog(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
