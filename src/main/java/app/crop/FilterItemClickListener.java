/*
 * Handles a tap on a filter row. It marks only the tapped item as selected, rebinds all rows, then
 * gives the tapped item's filter type to the crop activity held as the presenter's target, which
 * stores it and converts the image. Both the bound position and the holder's current adapter
 * position are kept, and each one serves a different step.
 */
package app.crop;

import android.view.View;

import app.account.AddAccountCallback;
import app.crop.filter.FilterItem;
import app.expense.callbacks.UiUpdateRunnable;

import com.zoho.scanner.edgev2.activity.CropViewActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final int position;
    public final FilterAdapter.FilterViewHolder holder;

    public FilterItemClickListener(FilterAdapter adapter, int position, FilterAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        FilterAdapter adapter = this.adapter;
        int position = this.position;
        FilterAdapter.FilterViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        ArrayList<FilterItem> list = adapter.items;
        int index = 0;
        for (Object item : list) {
            int indexCopy = index;
            index++;
            if (indexCopy < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FilterItem item2 = (FilterItem) item;
            // Items are compared by equality: with [A, B, C] and a tap on B the flags become
            // [false, true, false], and any other item equal to B would also be marked.
            list.get(indexCopy).selected = Intrinsics.areEqual(
                    list.get(indexCopy),
                    list.get(holder.getAdapterPosition())
            );
        }

        adapter.notifyItemRangeChanged(0, list.size());
        // The filter type is read at the position captured at bind time, not at the holder's
        // current position.
        int itemFilterType = list.get(position).filterType;

        AddAccountCallback presenter = adapter.presenter;
        // Throws NullPointerException if the adapter was built without a presenter, before target
        // is read.
        presenter.getClass();

        int defaultIndex = CropViewActivity.DEFAULT_INDEX;
        CropViewActivity activity = (CropViewActivity) presenter.target;

        activity.updateResetVisibility(true);
        activity.runOnUiThread(new UiUpdateRunnable(1, (Object) activity));
        // imageFilterType is stored first, then convertImage is called with the same value.
        activity.imageFilterType = itemFilterType;
        activity.convertImage(itemFilterType);
    }
}
