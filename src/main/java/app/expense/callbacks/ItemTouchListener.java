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

/**
 * Routes clicks, drags and removals in the location list to the map fragment, and ignores them
 * while the list is disabled.
 */
public final class ItemTouchListener implements LocationItemListener.Callback {
    public final CalculateDistanceMapFragment fragment;

    public ItemTouchListener(CalculateDistanceMapFragment calculateDistanceMapFragment) {
        this.fragment = calculateDistanceMapFragment;
    }

    @Override
    public final void onItemClick(int i, LocationCoordinates locationCoordinates) {
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
        // A missing binding throws rather than being skipped, so these callbacks must not fire
        // before the view is bound.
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
        // Only ACTION_DOWN (0) starts a drag, and moves and ups on the handle are ignored.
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
                    ItemTouchHelper itemTouchHelper = calculateDistanceMapFragment.itemTouchHelper;
                    if (itemTouchHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                        throw null;
                    }
                    RecyclerView recyclerView = itemTouchHelper.mRecyclerView;
                    int movementFlags = itemTouchHelper.mCallback.getMovementFlags(recyclerView, itemViewHolder);
                    // Drag flags occupy the third byte of the absolute movement flags
                    if ((ItemTouchHelper.d_2.b(movementFlags, recyclerView.getLayoutDirection()) & 0xff0000) == 0) {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                    } else if (itemViewHolder.itemView.getParent() != itemTouchHelper.mRecyclerView) {
                        Log.e("ItemTouchHelper",
                                "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    } else {
                        // The old tracker is recycled before a new one is obtained, so each drag
                        // starts with fresh velocity and zero offsets.
                        VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                        }
                        itemTouchHelper.mVelocityTracker = VelocityTracker.obtain();
                        itemTouchHelper.mDy = 0.0f;
                        itemTouchHelper.mDx = 0.0f;
                        // Action state 2 selects the holder for dragging.
                        itemTouchHelper.select(itemViewHolder, 2);
                    }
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
                ObservableArrayList<LocationCoordinates> d = distanceMapViewModel.locations.getValue();
                if (d != null) {
                    // At least two rows always remain. With three or more the row is removed, and
                    // with two it is blanked to an empty LocationCoordinates instead.
                    if (d.size() > 2) {
                        d.remove(i);
                    } else {
                        d.set(i, new LocationCoordinates());
                    }
                    DistanceMapViewModel distanceMapViewModel2 = calculateDistanceMapFragment.vm;
                    if (distanceMapViewModel2 != null) {
                        // Clears the search query so the cleared or removed row is not refilled
                        // from stale text.
                        distanceMapViewModel2.searchQuery.setValue("");
                        AbstractTabsBinding abstractTabsBinding2 = calculateDistanceMapFragment.mBinding;
                        if (abstractTabsBinding2 != null) {
                            // The refresh is posted, so it runs after the current touch event
                            // finishes.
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
