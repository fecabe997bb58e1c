/*
 * Tracks which itinerary card is on screen as the form scrolls. On each scroll change it walks the
 * cards in the holder view in order, reports the index of the first one that overlaps the visible
 * band to updateVisibleItinerary, then stops.
 */
package app.trip.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import activities.trip.create.TripCreateActivity;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ItineraryScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TripCreateActivity activity;

    public ItineraryScrollListener(TripCreateActivity tripCreateActivity) {
        this.activity = tripCreateActivity;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        ViewGroup viewGroup = tripCreateActivity.itineraryHolderCardView;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itineraryHolderCardView");
            throw null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup viewGroup2 = tripCreateActivity.itineraryHolderCardView;
            if (viewGroup2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itineraryHolderCardView");
                throw null;
            }
            View childAt = viewGroup2.getChildAt(i);
            int[] location = new int[2];
            // Screen coordinates are used, so the child's top is adjusted by the sheet's own
            // scroll offset before the visibility test.
            childAt.getLocationOnScreen(location);
            int top = location[1];
            FabMenuBinding fabMenuBinding = tripCreateActivity.mBinding;
            if (fabMenuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            int scrollY = top - fabMenuBinding.sheetScroll.getScrollY();
            FabMenuBinding fabMenuBinding2 = tripCreateActivity.mBinding;
            if (fabMenuBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // A card counts as visible when its adjusted top is at most the options view's height
            // and its bottom is above zero. For example, top 300, scroll 100, height 500 and card
            // height 150 give 200 ≤ 500 and 350 > 0, so that index is reported. If no card
            // qualifies, nothing is reported.
            if (scrollY <= fabMenuBinding2.optionsScroll.getHeight() && childAt.getHeight() + scrollY > 0) {
                tripCreateActivity.updateVisibleItinerary(i);
                return;
            }
        }
    }
}
