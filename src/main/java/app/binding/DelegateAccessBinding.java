/*
 * Binds the delegate-access screen's views for the data binding library, on top of
 * BaseActivityBinding. The public constructor has mapBindings fill a 20-slot array, using VIEW_IDS
 * to place views found by ID. The private constructor casts each slot to its type and hands it to
 * the base class, wrapping slots 8 and 5 in their own bindings. mDirtyFlags, guarded by this, is
 * set to 2 by the constructor and by invalidateAll before a rebind is requested. executeBindings
 * only clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AutocompleteInputBinding;
import includes.IncludedLayoutBinding;
import app.ui.ApproverDetailsViewModel;
import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class DelegateAccessBinding extends BaseActivityBinding {
    /**
     * Maps a view ID to its slot in the array; delegate_toolbar goes to slot 9, which the
     * constructor casts to Toolbar.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(com.zoho.expense.R.id.user_autocomplete_view, 5);
        VIEW_IDS.put(com.zoho.expense.R.id.bottomsheet, 8);
        VIEW_IDS.put(com.zoho.expense.R.id.delegate_toolbar, 9);
        VIEW_IDS.put(com.zoho.expense.R.id.delegate_progressbar, 10);
        VIEW_IDS.put(com.zoho.expense.R.id.progress_bar, 11);
        VIEW_IDS.put(com.zoho.expense.R.id.access_type_label, 12);
        VIEW_IDS.put(com.zoho.expense.R.id.access_type_layout, 13);
        VIEW_IDS.put(com.zoho.expense.R.id.access_type, 14);
        VIEW_IDS.put(com.zoho.expense.R.id.user_label, 15);
        VIEW_IDS.put(com.zoho.expense.R.id.end_date, 16);
        VIEW_IDS.put(com.zoho.expense.R.id.permission_note_container, 17);
        VIEW_IDS.put(com.zoho.expense.R.id.bottom_option_save, 18);
        VIEW_IDS.put(com.zoho.expense.R.id.bottom_sheet_screen_overlay, 19);
    }

    public DelegateAccessBinding(DataBindingComponent root, View view) {
        // 20 is the array length and must stay above the highest slot used, 19.
        this(root, view, mapBindings(root, view, 20, null, VIEW_IDS));
    }

    private DelegateAccessBinding(DataBindingComponent root, View view, Object[] bindings) {
        // Arguments follow the order of BaseActivityBinding's constructor. Slots 8 and 5 become a
        // SelectionBottomSheetBinding and an AutocompleteInputBinding only when present, otherwise
        // null is passed.
        super(root, view,
                (TextView) bindings[14],
                (RelativeLayout) bindings[13],
                (TextView) bindings[18],
                (View) bindings[19],
                bindings[8] != null ? SelectionBottomSheetBinding.bind((View) bindings[8]) : null,
                (LinearLayout) bindings[10],
                (Toolbar) bindings[9],
                (TextView) bindings[16],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[17],
                (ProgressBar) bindings[11],
                (LinearLayout) bindings[1],
                bindings[5] != null ? AutocompleteInputBinding.bind((View) bindings[5]) : null);
        // These views are only type-checked, not kept.
        RobotoRegularTextView accessTypeLabel = (RobotoRegularTextView) bindings[12];
        // A view at slot 15 that is not a MandatoryTextView fails here with ClassCastException.
        MandatoryTextView userLabel = (MandatoryTextView) bindings[15];

        bottomContainer.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The bindings built for slots 4, 6 and 7 are not stored; a null slot is skipped.
        Object includedView = bindings[4];
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        Object secondIncludedView = bindings[6];
        if (secondIncludedView != null) {
            IncludedLayoutBinding.bind((View) secondIncludedView);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        Object thirdIncludedView = bindings[7];
        if (thirdIncludedView != null) {
            IncludedLayoutBinding.bind((View) thirdIncludedView);
        }
        footerContainer.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(view);
        // Mark all bindings dirty before requesting a rebind.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variable is accepted here, so every ID returns false.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ApproverDetailsViewModel viewModel) {
        // Only stores the model; no flag is set and no rebind is requested, so the views are not
        // refreshed by this call.
        this.viewModel = viewModel;
    }
}
