package app.ui2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * A field's dashed border line: dashes of 10 on and 10 off across the whole canvas, along its vertical
 * middle and as thick as the canvas is high, in [color] (Color's value).
 */
class FieldBorderDraw(private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val middle = scope.size.height / 2
        scope.drawLine(
            Color(color.toULong()), Offset(0f, middle), Offset(scope.size.width, middle), scope.size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
        )
    }
}

/** A tag chip's background: its status colour at 5 % opacity, in a rectangle with 4dp corners. */
class TagChipBackground(private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val radius = with(scope) { 4.dp.toPx() }
        scope.drawRoundRect(Color(color.toULong()).copy(alpha = 0.05f), cornerRadius = CornerRadius(radius, radius))
    }
}

/** Material's horizontal divider of [thickness] dp in [color] (Color's value); its compiled name holds a hyphen. */
object FieldDividers {
    @JvmStatic
    @Composable
    fun divider(modifier: Modifier, thickness: Float, color: Long) {
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
    }
}
