package app.ui.components;

import app.collections.CollectionUtils;
import app.collections.MapUtils;
import app.expense.managepayments.AdvanceActionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Flow layout: places children left to right, wrapping to a new row when the next child would
 * exceed the maximum width.
 */
public final class FlowRowMeasurePolicy implements MeasurePolicy {
    public static final FlowRowMeasurePolicy INSTANCE = new FlowRowMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope Layout, List<? extends Measurable> measurables, long constraints) {
        Intrinsics.checkNotNullParameter(Layout, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        Iterable iterable = (Iterable) measurables;
        ArrayList placeables = new ArrayList(CollectionUtils.sizeOf(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each child is measured with the parent's full constraints, so a single child may be
            // as wide as the maximum width.
            placeables.add(((Measurable) it.next()).measure(constraints));
        }
        // Break the placeables into rows that fit within the maximum width.
        ArrayList currentRow = new ArrayList();
        ArrayList rows = new ArrayList();
        Iterator placeableIterator = placeables.iterator();
        int rowWidth = 0;
        while (true) {
            if (!placeableIterator.hasNext()) {
                break;
            }
            Placeable placeable = (Placeable) placeableIterator.next();
            // A child fits if the running width plus its own stays within the max; e.g. max 100,
            // widths 40, 50, 30 give rows [40, 50] and [30].
            if (placeable.width + rowWidth <= Constraints.getMaxWidth(constraints)) {
                rowWidth += placeable.width;
                currentRow.add(placeable);
            } else {
                // When the very first child is wider than the max, an empty row is pushed before
                // it, and the height loop then throws NoSuchElementException.
                rows.add(currentRow);
                rowWidth = placeable.width;
                currentRow = CollectionUtils.mutableListOf(new Placeable[]{placeable});
            }
        }
        // The last partial row is added only if it holds something, so no children yield no rows
        // and zero height.
        if (!currentRow.isEmpty()) {
            rows.add(currentRow);
        }
        // The total height is the sum of the tallest placeable of each row.
        Iterator rowIterator = rows.iterator();
        int totalHeight = 0;
        while (rowIterator.hasNext()) {
            Iterator cellIterator = ((Iterable) rowIterator.next()).iterator();
            if (cellIterator.hasNext()) {
                int rowHeight = ((Placeable) cellIterator.next()).height;
                while (cellIterator.hasNext()) {
                    int height = ((Placeable) cellIterator.next()).height;
                    if (rowHeight < height) {
                        rowHeight = height;
                    }
                }
                // Each row contributes its tallest child; e.g. rows of heights [20, 35] and [10]
                // give 45.
                totalHeight += rowHeight;
            } else {
                throw new NoSuchElementException();
            }
        }
        // Width is always the maximum constraint, not the widest row; placement of the rows is
        // left to the dispatcher.
        return Layout.layout(Constraints.getMaxWidth(constraints), totalHeight, MapUtils.EMPTY_MAP, new AdvanceActionDispatcher(2, rows));
    }
}
