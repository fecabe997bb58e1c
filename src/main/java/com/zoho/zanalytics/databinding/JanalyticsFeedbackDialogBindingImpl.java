/*
 * Implements the feedback dialog binding with no variables and no observed fields. The constructor
 * takes six view slots from the inflated tree, hands five to the base class and keeps the root
 * LinearLayout itself. It then tags the root and schedules a first pass. The dirty state is one
 * bit, set by invalidateAll and cleared by executeBindings, so hasPendingBindings is true only
 * between those two calls.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;

import r0.m.f_2;

public class JanalyticsFeedbackDialogBindingImpl extends JanalyticsFeedbackDialogBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    /**
     * The ids take slots 1 to 5, and slot 0 holds the root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mail_detail, 1);
        sViewsWithIds.put(R.id.anoyn_switch, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.sv_feedback_text, 4);
        sViewsWithIds.put(R.id.et_janalytics_feedback, 5);
    }
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, which the base class has no field for.
     */
    public final android.widget.LinearLayout mboundView0;

    public JanalyticsFeedbackDialogBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public JanalyticsFeedbackDialogBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means there is nothing to observe, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit is 0x1; any earlier value is replaced.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only clears the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
