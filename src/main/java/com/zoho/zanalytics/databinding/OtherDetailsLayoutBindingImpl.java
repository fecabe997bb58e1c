/*
 * Implements the other-details binding with no variables and no observed fields. The constructor
 * maps four slots from the inflated tree, passes the list, progress bar and frame to the base
 * class, keeps the root FrameLayout itself, tags the root and calls invalidateAll. A single dirty
 * bit marks a pending pass until executeBindings clears it.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;

import r0.m.f_2;

public class OtherDetailsLayoutBindingImpl extends OtherDetailsLayoutBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    /**
     * other_details_frame, diagnostic_info_list and log_progress take slots 1 to 3; slot 0 is the
     * root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.other_details_frame, 1);
        sViewsWithIds.put(R.id.diagnostic_info_list, 2);
        sViewsWithIds.put(R.id.log_progress, 3);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public OtherDetailsLayoutBindingImpl(f_2 bindingComponent, View root) {
        // 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OtherDetailsLayoutBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root, a FrameLayout held here because the base class only exposes the inner
        // LinearLayout frame.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit only; assignment drops any earlier value.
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
        // Every id is reported as set, but nothing is kept.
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
