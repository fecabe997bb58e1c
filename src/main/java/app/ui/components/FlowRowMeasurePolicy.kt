package app.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import app.mileage.ui.SelectorCallback

/**
 * Flow layout: places children left to right, wrapping to a new row when the next child would
 * exceed the maximum width.
 */
object FlowRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Each child is measured with the parent's maximum constraints and no minimum, so a single
        // child may be as wide as the maximum width.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // Break the placeables into rows that fit within the maximum width.
        var currentRow = ArrayList<Placeable>()
        val rows = ArrayList<List<Placeable>>()
        var rowWidth = 0
        for (placeable in placeables) {
            // A child fits if the running width plus its own stays within the max; e.g. max 100,
            // widths 40, 50, 30 give rows [40, 50] and [30].
            if (placeable.width + rowWidth <= constraints.maxWidth) {
                rowWidth += placeable.width
                currentRow.add(placeable)
            } else {
                // When the very first child is wider than the max, an empty row is pushed before
                // it, and the height loop then throws NoSuchElementException.
                rows.add(currentRow)
                rowWidth = placeable.width
                currentRow = arrayListOf(placeable)
            }
        }
        // The last partial row is added only if it holds something, so no children yield no rows
        // and zero height.
        if (currentRow.isNotEmpty()) {
            rows.add(currentRow)
        }
        // The total height is the sum of the tallest placeable of each row; e.g. rows of heights
        // [20, 35] and [10] give 45.
        val totalHeight = rows.sumOf { row -> row.maxOf { it.height } }
        // Width is always the maximum constraint, not the widest row; SelectorCallback kind 1
        // places the rows.
        @Suppress("UNCHECKED_CAST")
        return layout(constraints.maxWidth, totalHeight, emptyMap(), SelectorCallback(1, rows) as Placeable.PlacementScope.() -> Unit)
    }
}
