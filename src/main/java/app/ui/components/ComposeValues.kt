package app.ui.components

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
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
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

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

    /** Material's icon for [imageVector] in the default size and tint. */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?) {
        Icon(imageVector, contentDescription)
    }

    /**
     * [modifier] padded by the four sides, in dp, as the compiled `padding(start, top, end, bottom)` with
     * defaults: bits 1, 2, 4 and 8 of [defaults] leave start, top, end and bottom at 0.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp,
            if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp,
            if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** [modifier] with [horizontal] dp at the start and end and [vertical] dp at the top and bottom. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** As [padding] (horizontal, vertical); bits 1 and 2 of [defaults] leave horizontal and vertical at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** [modifier] filled with the colour [color] (Color's value) in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** [modifier] padded by [all] dp on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Arrangement.spacedBy([space] dp), for rows and columns alike. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy([space] dp) that packs the children by [alignment]. */
    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

    /** ColorFilter.tint of the colour [color] (Color's value), default blend mode. */
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

    /**
     * Material 3's Scaffold (its compiled name holds a hyphen) with a top bar and a floating action
     * button (either may be null) over [content]; the other slots and colours at their defaults.
     */
    @Composable
    @JvmStatic
    fun scaffold(
        modifier: Modifier?,
        topBar: Function2<Composer, Int, Any?>?,
        floatingActionButton: Function2<Composer, Int, Any?>?,
        content: Function3<PaddingValues, Composer, Int, Any?>,
    ) {
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { topBar?.invoke(currentComposer, 0) },
            floatingActionButton = { floatingActionButton?.invoke(currentComposer, 0) },
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }

    /** Material 3's FloatingActionButton in [shape] with the colours [containerColor] and [contentColor] (Color's values). */
    @Composable
    @JvmStatic
    fun floatingActionButton(onClick: () -> Unit, shape: Shape, containerColor: Long, contentColor: Long, content: Function2<Composer, Int, Any?>) {
        FloatingActionButton(
            onClick = onClick,
            shape = shape,
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
        ) { content.invoke(currentComposer, 0) }
    }

    /** [modifier] between [min] and [max] dp high; bits 1 and 2 of [defaults] leave min and max unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(
            if (defaults and 1 != 0) Dp.Unspecified else min.dp,
            if (defaults and 2 != 0) Dp.Unspecified else max.dp,
        )

    /** Material's Icon of [painter] (its compiled name holds a hyphen) tinted with [tint] (Color's value). */
    @Composable
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
    }
}
