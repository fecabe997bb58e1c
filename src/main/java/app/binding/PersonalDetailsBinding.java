/*
 * A concrete data binding for the personal details layout. The root is mapped once into an array
 * of views, which is passed to ToolbarComposeBinding. A dirty flag lets the data binding framework
 * tell whether a rebind is pending. No variables are bound: executeBindings only clears the flag,
 * setVariable accepts nothing, and setViewModel stores the model without scheduling a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.zoho.expense.R;

import ui.personaldetails.PersonalDetailsViewModel;

public final class PersonalDetailsBinding extends ToolbarComposeBinding {
    /**
     * Maps view IDs to slots in the array that mapBindings returns. Slots 1 to 4 hold the toolbar,
     * loading layout, progress bar and Compose container, and slot 0 holds the root.
     */
    public static final SparseIntArray sparseIds;

    /**
     * The constructor overwrites this with 2. Any non-zero value means bindings are pending, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sparseIds = sparseArray;
        sparseArray.put(R.id.personal_details_toolbar, 1);
        sparseIds.put(R.id.personal_details_progressbar, 2);
        sparseIds.put(R.id.progress_bar, 3);
        sparseIds.put(R.id.personal_details_container, 4);
    }

    public PersonalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array is computed in the argument of this() because Java needs the super call first.
        // Mapping once here lets the private constructor read five slots from one lookup. The
        // count 5 matches slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sparseIds));
    }

    // Receives the views mapped once from the root.
    private PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: Compose view from slot 4, loading layout
        // from slot 2, toolbar from slot 1, progress bar from slot 3.
        super(
                bindingComponent,
                root,
                (ComposeView) bindings[4],
                (LinearLayout) bindings[2],
                (Toolbar) bindings[1],
                (ProgressBar) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marking the binding dirty before requestRebind makes hasPendingBindings report true
            // until executeBindings runs and clears the flag.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag under the same
        // lock that hasPendingBindings reads it with.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so a variable set through the generic API is reported as not
        // handled.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Restores the pending state and schedules a rebind, which clears the flag again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(PersonalDetailsViewModel viewState) {
        // Only stores the model. No flag is set and no rebind is requested, so nothing in the
        // layout updates as a result of this call.
        super.viewModel = viewState;
    }
}
