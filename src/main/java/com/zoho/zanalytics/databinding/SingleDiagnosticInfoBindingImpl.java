/*
 * Writes a SpannableString into the diagnostic text view, tracked by a two-bit dirty flag.
 * setDiagnosisVar stores the string, sets bit 0x1 and asks for a rebind. executeBindings takes and
 * clears the flags under the lock. If either bit is set, it passes the text view and the current
 * string to q0.a.b.a.g.k.a.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

import r0.m.f_2;

public class SingleDiagnosticInfoBindingImpl extends SingleDiagnosticInfoBinding  {

    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider has no bound value, so it is found by its view id and stored at index 2
        // rather than through a layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
    }

    public SingleDiagnosticInfoBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SingleDiagnosticInfoBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Edits to the SpannableString after
        // it is set go unnoticed, and only a new setDiagnosisVar call triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Only the two views found by tag have tags to clear; the divider was found by id.
        this.diagnosticInfo.setTag(null);
        this.diagnosticLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.diagnosisVar == variableId) {
            setDiagnosisVar((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiagnosisVar(android.text.SpannableString DiagnosisVar) {
        this.mDiagnosisVar = DiagnosisVar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diagnosisVar);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString diagnosisVar = mDiagnosisVar;
        // 0x3 covers both the variable bit and the initial 0x2, so the first pass writes the text
        // even when the string is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            q0.a.b.a.g.k.a(this.diagnosticInfo, diagnosisVar);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diagnosisVar
        flag 1 (0x2L): null
    flag mapping end*/
}
