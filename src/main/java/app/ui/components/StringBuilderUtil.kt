package app.ui.components

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * The snackbar row's measure policy (SnackbarLayout.renderSnackbarContent): the "text" part takes the
 * width the "action" and "dismissAction" parts leave (and 8dp more room when there is no dismiss
 * action); the actions sit at the end, centred on the row. One line of text gives a 48dp row, more
 * lines a 68dp row (or the text's height, if taller).
 */
class StringBuilderUtil : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val containerWidth = min(constraints.maxWidth, 600.dp.roundToPx())
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val action = measurables.firstOrNull { it.layoutId == "action" }?.measure(loose)
        val dismiss = measurables.firstOrNull { it.layoutId == "dismissAction" }?.measure(loose)
        val actionWidth = action?.width ?: 0
        val dismissWidth = dismiss?.width ?: 0
        val extraSpacing = if (dismissWidth == 0) 8.dp.roundToPx() else 0
        val textMaxWidth = max(containerWidth - actionWidth - dismissWidth - extraSpacing, 0)
        val text = measurables.first { it.layoutId == "text" }
            .measure(loose.copy(maxWidth = textMaxWidth))
        val firstBaseline = text[FirstBaseline]
        val lastBaseline = text[LastBaseline]
        val oneLine = firstBaseline == lastBaseline
        val rowHeight = if (oneLine) 48.dp.roundToPx() else 68.dp.roundToPx()
        val containerHeight = max(
            max(rowHeight, text.height),
            max(action?.height ?: 0, dismiss?.height ?: 0),
        )
        val dismissX = containerWidth - dismissWidth
        val actionX = dismissX - actionWidth
        return layout(containerWidth, containerHeight) {
            text.placeRelative(0, (containerHeight - text.height) / 2)
            dismiss?.placeRelative(dismissX, (containerHeight - dismiss.height) / 2)
            action?.placeRelative(actionX, (containerHeight - action.height) / 2)
        }
    }
}
