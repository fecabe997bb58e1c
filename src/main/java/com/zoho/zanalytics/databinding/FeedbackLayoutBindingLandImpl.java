/*
 * Does the same work as FeedbackLayoutBindingImpl: it uses the same id-to-slot table, the same
 * view casts and the same two-bit dirty scheme over the defaultImpl SupportModel. Construction
 * maps 19 slots from the inflated tree, feeds them to FeedbackLayoutBinding, tags the root and
 * calls invalidateAll to schedule the first pass. A whole-object change to defaultImpl sets bit
 * 0x1 and a full invalidation sets 0x2, and hasPendingBindings reports true while either bit is
 * set.
 */
package com.zoho.zanalytics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

import r0.m.f_2;

public class FeedbackLayoutBindingLandImpl extends FeedbackLayoutBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the 18 ids fill slots 1 through 18 of the bindings array.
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
     * The initial value of all bits set is replaced by 0x2 in the constructor; the methods below
     * touch it only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FeedbackLayoutBindingLandImpl(f_2 bindingComponent, View root) {
        // 19 slots: the root plus one for each entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FeedbackLayoutBindingLandImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the defaultImpl model handled as case 0 in
        // onFieldChange. Casts follow the slot table, so bindings[12] and bindings[17] are the two
        // ZAnalyticsSwitch views with ids include_diagnostic and include_logcat.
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
        // The root's tag is cleared and then replaced by this binding through setRootTag; the
        // first rebind is requested only once all view fields are set.
        this.feedbackFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the single full-invalidation bit.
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
        // Returns true only for BR.defaultImpl; other ids leave the binding unchanged and return
        // false. The cast fails for a value that is not a SupportModel.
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
        // Stores the reference and nothing more; the dirty flags are not changed here.
        this.mDefaultImpl = DefaultImpl;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the only local field, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultImpl((com.zoho.zanalytics.SupportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultImpl(com.zoho.zanalytics.SupportModel DefaultImpl, int fieldId) {
        // Only BR._all counts as a change worth a rebind; other field ids return false and leave
        // bit 0x1 clear.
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
