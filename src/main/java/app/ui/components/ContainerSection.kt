package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/** A section that lays its content out as a flow row (left to right, wrapping when a row is full). */
object ContainerSection {
    /** The content in a Layout with FlowRowMeasurePolicy; a null modifier is the empty Modifier. */
    @JvmStatic
    @Composable
    fun showActionBar(modifier: Modifier?, content: @Composable () -> Unit) {
        Layout(content = content, modifier = modifier ?: Modifier, measurePolicy = FlowRowMeasurePolicy)
    }
}
