/*
 * Handles taps, drag starts and removals on the map screen's list of stops, forwarding them to the
 * fragment. Each action is ignored while the fragment's recyclerView is disabled, so disabling the
 * list locks out editing. A removal edits the stop list in the view model in place, clears the
 * search query, and posts a list refresh to run later.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import adapter.LocationItemListener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTabsBinding;
import kotlin.jvm.internal.Intrinsics;

import model.expense.LocationCoordinates;

import androidx.databinding.ObservableArrayList;

public final class ItemTouchListener implements LocationItemListener.Callback {
    public final CalculateDistanceMapFragment fragment;

    public ItemTouchListener(CalculateDistanceMapFragment calculateDistanceMapFragment) {
        this.fragment = calculateDistanceMapFragment;
    }

    @Override
    public final void onItemClick(int i, LocationCoordinates locationCoordinates) {
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
        if (abstractTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (abstractTabsBinding.recyclerView.isEnabled()) {
            calculateDistanceMapFragment.selectionBottomSheet(i);
        }
    }

    @Override
    public final void onStartDrag(MotionEvent motionEvent, LocationItemListener.ItemViewHolder itemViewHolder) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Intrinsics.checkNotNullParameter(itemViewHolder, "viewHolder");
        // Only ACTION_DOWN (masked action 0) starts a drag; the move and up events of the same
        // gesture do nothing here.
        if (motionEvent.getActionMasked() == 0) {
            CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
            AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
            if (abstractTabsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else if (abstractTabsBinding.recyclerView.isEnabled()) {
                AbstractTabsBinding abstractTabsBinding2 = calculateDistanceMapFragment.mBinding;
                if (abstractTabsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (abstractTabsBinding2.recyclerView.isEnabled()) {
                    // itemTouchHelper must be set up by the fragment before any drag; otherwise
                    // the uninitialized-property exception is thrown.
                    ItemTouchHelper itemTouchHelper = calculateDistanceMapFragment.itemTouchHelper;
                    if (itemTouchHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                        throw null;
                    }
                    // Starts the drag of this row (ItemTouchHelper checks that dragging is enabled).
                    itemTouchHelper.startDrag(itemViewHolder);
                }
            }
        }
    }

    @Override
    public final void onItemRemove(int i, LocationCoordinates locationCoordinates) {
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
        if (abstractTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (abstractTabsBinding.recyclerView.isEnabled()) {
            DistanceMapViewModel distanceMapViewModel = calculateDistanceMapFragment.vm;
            if (distanceMapViewModel != null) {
                // The list is edited in place, so LiveData observers of locations are not
                // notified; only the ObservableArrayList's own listeners see the change.
                ObservableArrayList<LocationCoordinates> d = distanceMapViewModel.locations.getValue();
                if (d != null) {
                    // At least two rows always remain. With more than two, the row is removed;
                    // otherwise it is replaced by an empty LocationCoordinates. Removing index 1
                    // of [A, B, C] leaves [A, C], while removing index 1 of [A, B] leaves [A,
                    // empty].
                    if (d.size() > 2) {
                        d.remove(i);
                    } else {
                        d.set(i, new LocationCoordinates());
                    }
                    DistanceMapViewModel distanceMapViewModel2 = calculateDistanceMapFragment.vm;
                    if (distanceMapViewModel2 != null) {
                        distanceMapViewModel2.searchQuery.setValue("");
                        AbstractTabsBinding abstractTabsBinding2 = calculateDistanceMapFragment.mBinding;
                        if (abstractTabsBinding2 != null) {
                            // The refresh is posted to the list view rather than run directly, so
                            // it runs on a later turn of the main thread's queue, after this
                            // removal returns.
                            abstractTabsBinding2.recyclerView.post(new listeners.ViewRunnable(1, calculateDistanceMapFragment));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
        }
    }
}
