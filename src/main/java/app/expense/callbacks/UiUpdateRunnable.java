/*
 * Runnable whose mode picks one of two UI refreshes: mode 0 tells the map fragment's stop-list
 * adapter that its data changed, and any other mode shows the crop container of a
 * CropViewActivity.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.scanner.edgev2.activity.CropViewActivity;

public final class UiUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public UiUpdateRunnable(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.target;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                // A null adapter makes this a no-op. notifyDataSetChanged rebinds every row, which
                // covers removals and replacements alike.
                RecyclerView.Adapter<?> adapter = calculateDistanceMapFragment.getLocationAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                CropViewActivity cropViewActivity = (CropViewActivity) this.target;
                Intrinsics.checkNotNullParameter(cropViewActivity, "this$0");
                CropViewActivity.showCropContainer(cropViewActivity);
                return;
            }
        }
    }
}
