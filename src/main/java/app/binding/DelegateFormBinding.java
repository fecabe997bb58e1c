/*
 * Data binding for the delegate form screen: the constructor collects the layout's views into a
 * sixteen-slot array, hands them to ScreenBase and clears their tags. A single dirtyFlags word,
 * guarded by synchronizing on the instance, records pending work. The constructor and
 * invalidateAll set it and call requestRebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. No variable or observable field triggers a rebind, and
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

import app.ui.binding.AutocompleteInputBinding;
import app.ui.DelegateDetailViewModel;
import includes.IncludedLayoutBinding;
import views.textViewUtils.MandatoryTextView;

public final class DelegateFormBinding extends ScreenBase {

    /**
     * Maps a view id to its slot in the bindings array; slots absent here, such as 0, 2 and 6 to
     * 8, are filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.user_autocomplete_view, 5);
        viewIdMap.put(R.id.holiday_delegate_toolbar, 9);
        viewIdMap.put(R.id.delegate_progressbar, 10);
        viewIdMap.put(R.id.progress_bar, 11);
        viewIdMap.put(R.id.delegate_user_label, 12);
        viewIdMap.put(R.id.start_date, 13);
        viewIdMap.put(R.id.end_date, 14);
        viewIdMap.put(R.id.save_delegate, 15);
    }

    public DelegateFormBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the length of the bindings array, one more than 15, the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private DelegateFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[10], (RobotoRegularTextView) bindings[14],
                (LinearLayout) bindings[4], (Toolbar) bindings[9], (ProgressBar) bindings[11], (TextView) bindings[15],
                (RobotoRegularTextView) bindings[13], (LinearLayout) bindings[3], (LinearLayout) bindings[1],
                bindings[5] != null ? AutocompleteInputBinding.bind((View) bindings[5]) : null);
        // only the type of the label view is checked, it is not kept
        MandatoryTextView delegateUserLabel = (MandatoryTextView) bindings[12];

        footer.setTag(null);
        CoordinatorLayout rootTopLayout = (CoordinatorLayout) bindings[0];
        // bindings[0] and bindings[2] are used without a null check, so the layout must provide
        // both, while slots 6 to 8 may be absent.
        rootTopLayout.setTag(null);
        View included1 = (View) bindings[6];
        if (included1 != null) {
            IncludedLayoutBinding.bind(included1);
        }

        LinearLayout contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        View included2 = (View) bindings[7];
        if (included2 != null) {
            IncludedLayoutBinding.bind(included2);
        }
        included2 = (View) bindings[8];
        if (included2 != null) {
            IncludedLayoutBinding.bind(included2);
        }

        listLayout.setTag(null);
        actionLayout.setTag(null);


        setRootTag(root);
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object)  {
        // Accepts no variable id, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(DelegateDetailViewModel ViewModel) {
        // Only the field is set; dirtyFlags is left as it is and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
