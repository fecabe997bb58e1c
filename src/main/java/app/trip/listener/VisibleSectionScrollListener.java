/*
 * Keeps the section tabs of the trip creation screen in step with scrolling. On every scroll
 * change it builds, in fixed order, the flight, hotel, car, bus, train and ferry holders with
 * indices 0 to 5. It finds the first holder whose top falls in the window described in the loop.
 * It then selects that index's tab on the activity. If no holder matches, the tab selection is
 * left unchanged. The binding is read again for each holder and must be set, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.trip.listener;

import android.view.View;

import com.zoho.expense.R;

import java.util.Iterator;

import activities.trip.create.TripCreateActivity;
import app.binding.FabMenuBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VisibleSectionScrollListener implements View.OnScrollChangeListener {
    public final TripCreateActivity activity;

    public VisibleSectionScrollListener(TripCreateActivity tripCreateActivity) {
        this.activity = tripCreateActivity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5;
        boolean z;
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        FabMenuBinding fabMenuBinding = tripCreateActivity.binding;
        if (fabMenuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Each holder is looked up by id under the binding's root on every scroll event.
        Pair pair = new Pair(fabMenuBinding.root.findViewById(R.id.flight_holder), 0);
        FabMenuBinding fabMenuBinding2 = tripCreateActivity.binding;
        if (fabMenuBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Pair pair2 = new Pair(fabMenuBinding2.root.findViewById(R.id.hotel_holder), 1);
        FabMenuBinding fabMenuBinding3 = tripCreateActivity.binding;
        if (fabMenuBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Pair pair3 = new Pair(fabMenuBinding3.root.findViewById(R.id.car_holder), 2);
        FabMenuBinding fabMenuBinding4 = tripCreateActivity.binding;
        if (fabMenuBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Pair pair4 = new Pair(fabMenuBinding4.root.findViewById(R.id.bus_holder), 3);
        FabMenuBinding fabMenuBinding5 = tripCreateActivity.binding;
        if (fabMenuBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Pair pair5 = new Pair(fabMenuBinding5.root.findViewById(R.id.train_holder), 4);
        FabMenuBinding fabMenuBinding6 = tripCreateActivity.binding;
        if (fabMenuBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Pick the first section holder whose top lies within the current scroll window
        Iterator it = CollectionsKt.arrayListOf(pair, pair2, pair3, pair4, pair5, new Pair(fabMenuBinding6.root.findViewById(R.id.ferry_holder), 5)).iterator();
        while (true) {
            if (it.hasNext()) {
                Pair pair6 = (Pair) it.next();
                View holder = (View) pair6.getFirst();
                Integer num = (Integer) pair6.getSecond();
                // A holder id missing from the layout gives null from findViewById, and this check
                // then throws.
                Intrinsics.checkNotNull(holder);
                int[] iArr = new int[2];
                // The scrolling view's screen position is read again on each pass, into the same
                // two-element array reused for the holder.
                view.getLocationOnScreen(iArr);
                int viewTop = iArr[1];
                holder.getLocationOnScreen(iArr);
                // For example, with the view at screen y 100, the holder at 250 and a scroll of
                // 300, top = 250 - 100 + 300 = 450.
                int top = iArr[1] - viewTop + i2;
                // i2 is the new vertical scroll offset, compared against the holder's top within
                // the scrolled content (its screen y less the scrolling view's, plus i2).
                // For example, with a scroll of 300 and a holder 200 tall, a top from 300 to 500
                // matches.
                if (i2 <= top && top <= holder.getHeight() + i2) {
                    i5 = num.intValue();
                    z = true;
                    break;
                }
            } else {
                z = false;
                // This index is never used, because z being false skips the tab selection.
                i5 = 0;
                break;
            }
        }
        if (z) {
            // selectSectionTab is called on every matching scroll event, even when the index is
            // the same as before.
            tripCreateActivity.selectSectionTab(i5);
            // The chosen index is also printed to standard output.
            System.out.println("Visiblee Index " + i5);
        }
    }
}
