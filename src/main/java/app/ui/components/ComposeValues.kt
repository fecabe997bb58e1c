package app.ui.components

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

/**
 * Compose values for the decompiled Java composables: sizes, offsets and colours are Kotlin value
 * classes whose functions Java cannot call under their compiled names. A size travels as its packed
 * long (width in the high 32 bits, height in the low 32 bits), a colour as Color's value.
 */
object ComposeValues {
    /** The boxed IntSize of a packed size. */
    @JvmStatic
    fun intSize(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())

    /** The packed size of a boxed IntSize. */
    @JvmStatic
    fun packedSize(size: Any?): Long {
        val intSize = size as IntSize
        return (intSize.width.toLong() shl 32) or (intSize.height.toLong() and 0xffffffffL)
    }

    /** The packed size of a laid-out node. */
    @JvmStatic
    fun sizeOf(coordinates: LayoutCoordinates): Long = packedSize(coordinates.size)

    /** A linear gradient through [colors] from (startX, startY) to (endX, endY). */
    @JvmStatic
    fun linearGradient(colors: LongArray, startX: Float, startY: Float, endX: Float, endY: Float): Brush =
        Brush.linearGradient(colors.map { Color(it.toULong()) }, Offset(startX, startY), Offset(endX, endY))

    /** [modifier] padded by the four sides, in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** [animation] repeated from its start without end. */
    @JvmStatic
    fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>): InfiniteRepeatableSpec<T> =
        androidx.compose.animation.core.infiniteRepeatable(animation)

    /**
     * Material's Icon of [imageVector] (its compiled name holds a hyphen). Bit 4 of [defaults] leaves
     * the modifier, bit 8 the tint at its default (the content colour).
     */
    @Composable
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) {
        Icon(
            imageVector,
            contentDescription,
            if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
        )
    }

    /** [modifier] with [horizontal] dp of padding at the start and the end. */
    @JvmStatic
    fun horizontalPadding(modifier: Modifier, horizontal: Float): Modifier = modifier.padding(horizontal = horizontal.dp)

    /** [modifier] sized [size] dp square. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [modifier] that runs [onClick] when tapped (the clickable's other arguments left at their defaults). */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** Material's icon for [imageVector] in the default size and tint. */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?) {
        Icon(imageVector, contentDescription)
    }
}
