/*
 * Collects a layout's views into eight slots via ViewDataBinding.mapBindings and hands them to
 * AbstractDelegateBinding, tracking pending work with a single dirty-flag field. The constructor
 * marks the binding dirty and requests a rebind. executeBindings only clears the flag, so this
 * class writes no values into views. setViewModel stores the model without changing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import traveldetails.view.TravelDetailsViewModel2;

public final class TravelProfileBinding extends AbstractDelegateBinding {
    /**
     * Maps layout ids to slot indices in the mapBindings array. Slots 0 and 1 are not listed, so
     * those entries come from tagged views, and the constructor clears their tags.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts as -1, with all bits set, and is set to 2 in the constructor. Every read and write of
     * it in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.travel_profile_banner, 2);
        VIEW_ID_MAP.put(R.id.travel_details_toolbar, 3);
        VIEW_ID_MAP.put(R.id.travel_details_progressbar, 4);
        VIEW_ID_MAP.put(R.id.progress_bar, 5);
        VIEW_ID_MAP.put(R.id.personal_details_container, 6);
        VIEW_ID_MAP.put(R.id.address_container, 7);
    }

    public TravelProfileBinding(DataBindingComponent component, View root) {
        // 8 is the slot count: the highest index in VIEW_ID_MAP plus one. For example,
        // address_container lands in slot 7 and is passed as the first layout argument to the
        // superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_ID_MAP));
    }

    // Receives the views mapped from the root so they can be handed to the superclass.
    private TravelProfileBinding(DataBindingComponent component, View root, Object[] views) {
        // The banner slot is optional: when no view was mapped to slot 2, the superclass receives
        // null instead of a TravelBannerBinding. The other slots are cast without a null check.
        super(component, root, (LinearLayout) views[7], (LinearLayout) views[6], (ProgressBar) views[5],
                (LinearLayout) views[4], (Toolbar) views[3],
                views[2] != null ? TravelBannerBinding.bind((View) views[2]) : null);
        ((RelativeLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        // The flag is set to 2 under the lock before requestRebind, so hasPendingBindings reports
        // true until the scheduled executeBindings clears it.
        setRootTag(root);

        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(TravelDetailsViewModel2 viewModel) {
        this.viewModel = viewModel;
    }
}
