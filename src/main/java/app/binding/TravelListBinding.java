package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.travel.settings.AdvanceViewModel;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.zoho.expense.R;

import androidx.databinding.DataBindingComponent;

/**
 * Data-binding class for the travel list, which hides its content while the view model reports
 * loading.
 */
public final class TravelListBinding extends AbstractFabBinding {

    /**
     * Slots start at 2, leaving slots 0 and 1 for views not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.attachment_layout, 2);
        sViewsWithIds.put(R.id.travel_list_toolbar, 3);
        sViewsWithIds.put(R.id.travel_progressbar, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.empty_add_traveldoc, 6);
        sViewsWithIds.put(R.id.traveldoc_container, 7);
        sViewsWithIds.put(R.id.add_travel_fab, 8);
    }

    // Observes the loading state and hides the content while it is loading
    @Override
    protected final void executeBindings() {
        // Flags are copied and cleared under the lock so that a change arriving during the bind
        // marks a fresh pass instead of getting lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdvanceViewModel advanceViewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4: the loading field changing, a new view model, and the
        // first bind (invalidateAll).
        long loadingDirty = dirtyFlags & 7L;
        int contentVisibility = 0;
        if (loadingDirty != 0L) {
            Boolean loadingValue = null;
            // A null view model is handled as having no loading state.
            androidx.lifecycle.MutableLiveData<Boolean> loading = advanceViewModel != null ? advanceViewModel.loading : null;
            // Registers the loading state as observed local field 0 (a null one detaches the
            // earlier observer, so it stops calling back).
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            boolean isLoading;
            // A null or missing value counts as not loading, so the content stays visible.
            if (loadingValue == null) {
                isLoading = false;
            } else {
                isLoading = loadingValue;
            }
            if (loadingDirty != 0L) {
                // Bits 8 and 16 record which branch was taken; no check on them is shown here.
                dirtyFlags |= isLoading ? 16L : 8L;
            }
            if (isLoading) {
                // 8 is View.GONE and the default 0 is View.VISIBLE.
                contentVisibility = 8;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
    }

    // Tells whether a binding is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks the loading state dirty when observed field 0 changes
    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Only field 0, the loading live data, is watched; other ids are ignored and reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1, which falls inside the mask 7 that executeBindings checks.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public TravelListBinding(DataBindingComponent component, View view) {
        // Nine slots, 0 to 8; slot 2 holds the root of an included layout, which may be missing.
        this(component, view, mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private TravelListBinding(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view,
                (AddFloatingActionButton) bindings[8],
                bindings[2] != null ? AttachmentBinding.bind((View) bindings[2]) : null,
                (AppCompatButton) bindings[6],
                (LinearLayout) bindings[1],
                (ProgressBar) bindings[5],
                (Toolbar) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public TravelListBinding(DataBindingComponent dataBindingComponent, View view, AddFloatingActionButton addFloatingActionButton, AttachmentBinding attachmentBinding, AppCompatButton appCompatButton, LinearLayout linearLayout, ProgressBar progressBar, Toolbar toolbar, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(dataBindingComponent, view, addFloatingActionButton, attachmentBinding, appCompatButton, linearLayout, progressBar, toolbar, linearLayout2, linearLayout3);
    }

    @Override // app.binding.AbstractFabBinding
    public final void bindViewModel(AdvanceViewModel advanceViewModel) {
        this.viewModel = advanceViewModel;
        synchronized (this) {
            // Bit 2 forces the loading state to be read again and the observer to be set again on
            // the new view model.
            this.mDirtyFlags |= 2;
        }
        synchronized (this) {
        }
        requestRebind();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Binds a view inflated from traveldocuments_list_fragment by the ids above; slot 1, the empty
     * state that also shows while the list loads, is content_layout.
     */
    public static TravelListBinding bind(View root) {
        TravelListBinding binding = new TravelListBinding(null, root, root.findViewById(R.id.add_travel_fab),
                AttachmentBinding.bind(root.findViewById(R.id.attachment_layout)), root.findViewById(R.id.empty_add_traveldoc),
                root.findViewById(R.id.content_layout), root.findViewById(R.id.progress_bar), root.findViewById(R.id.travel_list_toolbar),
                root.findViewById(R.id.travel_progressbar), root.findViewById(R.id.traveldoc_container));
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }
}
