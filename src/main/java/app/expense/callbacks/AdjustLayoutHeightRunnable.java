/*
 * Resizes the fragment's address list after its contents change. When the view model's map type is
 * "gmaps", the list height becomes wrap-content for fewer than four addresses, or three measured
 * rows plus 25 pixels otherwise. For any map type, both the list and the surrounding content
 * layout are then asked to lay out again. An unset view model or binding raises Kotlin's
 * uninitialized-property exception.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.view.View;
import android.view.ViewGroup;

import app.binding.AbstractTabsBinding;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableArrayList;

public final class AdjustLayoutHeightRunnable implements Runnable {
    public final CalculateDistanceMapFragment fragment;
    /**
     * The address list whose size chooses between wrap-content and the fixed three-row height.
     */
    public final ObservableArrayList selectedAddress;

    public AdjustLayoutHeightRunnable(CalculateDistanceMapFragment calculateDistanceMapFragment, ObservableArrayList itemList) {

        this.fragment = calculateDistanceMapFragment;
        this.selectedAddress = itemList;
    }

    @Override
    public final void run() {

        CalculateDistanceMapFragment this$0 = this.fragment;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ObservableArrayList itemList = this.selectedAddress;

        Intrinsics.checkNotNullParameter(itemList, "$selectedAddress");

        DistanceMapViewModel distanceMapViewModel = this$0.vm;
        if (distanceMapViewModel != null) {

            // Only the Google Maps layout gets a new height; other map types just request layout
            // below.
            if (Intrinsics.areEqual(distanceMapViewModel.mapType.getValue(), "gmaps")) {

                AbstractTabsBinding abstractTabsBinding = this$0.mBinding;
                if (abstractTabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ViewGroup.LayoutParams layoutParams = abstractTabsBinding.recyclerView.getLayoutParams();

                int i2;

                // Wrap short lists; from four entries on, show three rows
                if (itemList.size() < 4) {

                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so zero to three addresses size
                    // the list to its content.
                    i2 = -2;
                } else {

                    AbstractTabsBinding abstractTabsBinding2 = this$0.mBinding;
                    if (abstractTabsBinding2 != null) {
                        View childAt = abstractTabsBinding2.recyclerView.getChildAt(0);
                        // The first child's measured height is used as the row height, so a 40 px
                        // row gives 40*3+25 = 145 px. With no child laid out yet, the height
                        // becomes 25 px.
                        i2 = (childAt != null ? childAt.getMeasuredHeight() : 0) * 3 + 25;
                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }

                // The new height is applied only when the requestLayout calls below run.
                layoutParams.height = i2;
            }

            AbstractTabsBinding abstractTabsBinding3 = this$0.mBinding;
            if (abstractTabsBinding3 != null) {
                abstractTabsBinding3.recyclerView.requestLayout();

                AbstractTabsBinding abstractTabsBinding4 = this$0.mBinding;
                if (abstractTabsBinding4 != null) {
                    abstractTabsBinding4.contentLayout.requestLayout();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
    }
}
