/*
 * Concrete data binding for the delegate details screen. A static table from id to slot lets
 * ViewDataBinding.mapBindings collect the views into an 18-slot array, and the private constructor
 * hands fixed slots to the base class. No expressions are bound, so its rebind cycle only clears a
 * dirty flag. setItem stores the model without scheduling a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import app.ui.DelegatesViewModel;

import androidx.databinding.DataBindingComponent;

import views.textViewUtils.RobotoRegularTextView;

public final class DelegateDetailsBinding2 extends AbstractDelegateDetailsBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set) and becomes 2 on construction or invalidateAll. It drops to 0
     * once executeBindings runs, and any nonzero value reports pending bindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void setItem(DelegatesViewModel viewModel) {
        // Only stores the model; dirtyFlags and requestRebind are left untouched.
        this.viewModel = viewModel;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps this check consistent with
        // executeBindings and invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the model cannot be set by variable id; setItem is the
        // path.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the same value the constructor sets. It marks the binding dirty before
            // requestRebind schedules executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DelegateDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size. The table fills slots 1 to 17, and bindings[0] is read as the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewsWithIds));
    }

    private DelegateDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: R.id.user_name is put at slot 11 below, so bindings[11] becomes
        // valueText. Slots 5, 8, 10, 13 and 15 are collected but not passed on.
        super(root, (ImageView) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[4], (ProgressBar) bindings[3], (AppCompatButton) bindings[6], (Toolbar) bindings[1], bindingComponent, (RobotoRegularTextView) bindings[14], (RobotoRegularTextView) bindings[12], (RobotoRegularTextView) bindings[11]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can return this
        // instance for that view.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // Each put maps a layout id to its index in the bindings array. Changing a number here
        // requires changing the matching index in the private constructor.
        viewsWithIds.put(R.id.delegate_details_toolbar, 1);
        viewsWithIds.put(R.id.delegate_details_progressbar, 2);
        viewsWithIds.put(R.id.progress_bar, 3);
        viewsWithIds.put(R.id.empty_delegate_view, 4);
        viewsWithIds.put(R.id.delegate_empty_text, 5);
        viewsWithIds.put(R.id.add_delegate, 6);
        viewsWithIds.put(R.id.delegate_view, 7);
        viewsWithIds.put(R.id.delegate_text, 8);
        viewsWithIds.put(R.id.place_holder, 9);
        viewsWithIds.put(R.id.user_photo, 10);
        viewsWithIds.put(R.id.user_name, 11);
        viewsWithIds.put(R.id.user_email, 12);
        viewsWithIds.put(R.id.delegate_label, 13);
        viewsWithIds.put(R.id.delegate_label_value, 14);
        viewsWithIds.put(R.id.bottom_option, 15);
        viewsWithIds.put(R.id.delete, 16);
        viewsWithIds.put(R.id.edit, 17);
    }
}
