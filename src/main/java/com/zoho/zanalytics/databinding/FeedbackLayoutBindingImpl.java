/*
 * Binds the views of the feedback layout to the fields of FeedbackLayoutBinding and tracks one
 * SupportModel variable, defaultImpl, in a bit set of dirty flags. The constructor pulls 19 view
 * slots out of the inflated tree and passes them to the base class. It then tags the root with
 * this binding and calls invalidateAll, which marks flag 1 and requests a rebind. A whole-object
 * change report for defaultImpl through onFieldChange sets flag 0 under the same lock, and the
 * flags stay nonzero until the next binding pass.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

import r0.m.f_2;

public class FeedbackLayoutBindingImpl extends FeedbackLayoutBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root view, so the ids take slots 1 to 18.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_id_spinner, 1);
        sViewsWithIds.put(R.id.email_id_divider, 2);
        sViewsWithIds.put(R.id.feedback_layout, 3);
        sViewsWithIds.put(R.id.feedback_scroll_view, 4);
        sViewsWithIds.put(R.id.feedback, 5);
        sViewsWithIds.put(R.id.recycler_view_layout, 6);
        sViewsWithIds.put(R.id.attachments_title, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.diagnostic_divider, 9);
        sViewsWithIds.put(R.id.diagnostic_view, 10);
        sViewsWithIds.put(R.id.diagnostic_text, 11);
        sViewsWithIds.put(R.id.include_diagnostic, 12);
        sViewsWithIds.put(R.id.diagnostic_action, 13);
        sViewsWithIds.put(R.id.logcat_divider, 14);
        sViewsWithIds.put(R.id.logcat_view, 15);
        sViewsWithIds.put(R.id.logcat_text, 16);
        sViewsWithIds.put(R.id.include_logcat, 17);
        sViewsWithIds.put(R.id.logcat_info, 18);
    }
    /**
     * Bit 0x1 marks a defaultImpl change and 0x2 a full invalidation. It starts with every bit
     * set, but the constructor's invalidateAll overwrites it with 0x2 before the binding is used.
     * The methods here read and write it only while holding the lock on this.
     */
    public long mDirtyFlags = -1L;

    public FeedbackLayoutBindingImpl(f_2 bindingComponent, View root) {
        // The size 19 covers the root at index 0 plus the 18 ids above; an id mapped to a slot of
        // 19 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FeedbackLayoutBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single case in
        // onFieldChange. Each cast takes the slot given in sViewsWithIds: for example, bindings[5]
        // is the view with id feedback, passed as the EditText, and bindings[0] is the root
        // LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (com.zoho.zanalytics.ZAnalyticsSwitch) bindings[12]
            , (com.zoho.zanalytics.ZAnalyticsSwitch) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the root's tag, then setRootTag records this binding on root so that a later bind
        // on that view can find it. invalidateAll runs last, after every view field is assigned,
        // because it schedules a binding pass.
        this.feedbackFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 set at construction, counts as pending until
            // executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the defaultImpl id is accepted; for any other id nothing is stored and false is
        // returned. A non-SupportModel value throws ClassCastException at the cast, while null
        // passes through.
        if (BR.defaultImpl == variableId) {
            setDefaultImpl((com.zoho.zanalytics.SupportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultImpl(com.zoho.zanalytics.SupportModel DefaultImpl) {
        // Only assigns the field; mDirtyFlags is left as it is and no rebind is requested.
        this.mDefaultImpl = DefaultImpl;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultImpl((com.zoho.zanalytics.SupportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultImpl(com.zoho.zanalytics.SupportModel DefaultImpl, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a report for any
        // single property returns false and leaves the flags alone.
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
        // no bound expressions; only clears the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): defaultImpl
        flag 1 (0x2L): null
    flag mapping end*/
}
