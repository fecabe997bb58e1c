package app.ui.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width

import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import java.util.Locale
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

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

    /** A filter that tints an image with [color] (Color's value), as ColorFilter.tint does (SrcIn). */
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

    /** Material's icon for [imageVector] in the default size and tint. */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?) {
        Icon(imageVector, contentDescription)
    }

    /** A clickable modifier on the given interaction source; a null indication draws none. */
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource, indication, onClick = onClick)

    /** The boxed TextAlign of its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    @JvmStatic
    @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = TextAlign.values().firstOrNull { it.hashCode() == value }

    /** The value of a boxed colour (Color.value); Java holds the colour as an object. */
    @JvmStatic
    fun colorValue(color: Any): Long = (color as Color).value.toLong()

    /** A linear progress bar of the given progress, colours and stroke cap (0 butt, 1 round, 2 square). */
    @JvmStatic
    @Composable
    fun linearProgress(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int) {
        val cap = when (strokeCap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        }
        LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), cap)
    }

    /** The theme's snackbar shape. */
    @JvmStatic
    @Composable
    fun snackbarShape(): Shape = SnackbarDefaults.shape

    /** The theme's snackbar action colour, as Color's value. */
    @JvmStatic
    @Composable
    fun snackbarActionColor(): Long = SnackbarDefaults.actionContentColor.value.toLong()

    /** A surface of the given shape and colours (no elevation, no border) around content. */
    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, content: @Composable () -> Unit) {
        Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), content = content)
    }

    /** Content drawn with the given content colour (LocalContentColor). */
    @JvmStatic
    @Composable
    fun provideContentColor(color: Long, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), content = content)
    }

    /** [modifier] with a background of the given colour in the given shape. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** A clickable modifier with the default interaction. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** The theme's onSurface colour, as Color's value. */
    @JvmStatic
    @Composable
    fun themeOnSurface(): Long = MaterialTheme.colorScheme.onSurface.value.toLong()

    /** The theme's onSurfaceVariant colour, as Color's value. */
    @JvmStatic
    @Composable
    fun themeOnSurfaceVariant(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

    /** An image vector builder of the given size and viewport (dp), untinted. */
    @JvmStatic
    fun iconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
        ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    /** A solid brush of the colour. */
    @JvmStatic
    fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    /** Adds a filled path to the builder. */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: SolidColor): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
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

    /** [modifier] padded by [all] dp on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Arrangement.spacedBy([space] dp), for rows and columns alike. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy([space] dp) that packs the children by [alignment]. */
    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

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

    /** Color.copy(alpha = [alpha]) on a Color's value (its compiled name holds a hyphen). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A Color's value boxed as a Color (for lists of colours handed to a Brush). */
    @JvmStatic
    fun boxColor(color: Long): Any = Color(color.toULong())

    /** A dp value boxed as a Dp (for a nullable Dp argument; its compiled box-impl holds a hyphen). */
    @JvmStatic
    @JvmName("boxDp")
    fun boxDp(value: Float): Dp? = Dp(value)

    /** Brush.verticalGradient over boxed Colors, top to bottom. */
    @JvmStatic
    fun verticalGradient(colors: List<*>): Brush = Brush.verticalGradient(colors.map { it as Color })

    /** Modifier.wrapContentWidth() with its defaults. */
    @JvmStatic
    fun wrapContentWidth(modifier: Modifier): Modifier = modifier.wrapContentWidth()

    /** A date picker's state opened on [initialSelectedDateMillis] in picker mode. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun datePickerState(initialSelectedDateMillis: Long?, yearRange: IntRange, selectableDates: SelectableDates, locale: Locale): DatePickerState =
        DatePickerState(locale, initialSelectedDateMillis, initialSelectedDateMillis, yearRange, DisplayMode.Picker, selectableDates)

    /** DatePickerDefaults.colors with the container colour [containerColor] (Color's value). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun datePickerColors(containerColor: Long): DatePickerColors = DatePickerDefaults.colors(containerColor = Color(containerColor.toULong()))

    /** Material 3's DatePickerDialog (its compiled name holds a hyphen) with its default shape, elevation and colours. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun datePickerDialog(
        onDismissRequest: () -> Unit,
        confirmButton: Function2<Composer, Int, Any?>,
        dismissButton: Function2<Composer, Int, Any?>?,
        content: Function3<ColumnScope, Composer, Int, Any?>,
    ) {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { confirmButton.invoke(currentComposer, 0) },
            dismissButton = dismissButton?.let { { it.invoke(currentComposer, 0) } },
        ) { content.invoke(this, currentComposer, 0) }
    }

    /** A Surface with the shadow elevation [shadowElevation] (dp) and the other values at their defaults. */
    @Composable
    @JvmStatic
    fun surface(shadowElevation: Float, content: Function2<Composer, Int, Any?>) {
        Surface(shadowElevation = shadowElevation.dp) { content.invoke(currentComposer, 0) }
    }

    /** Material 3's Scaffold with a top bar and a bottom bar (either may be null) over [content]. */
    @Composable
    @JvmStatic
    fun scaffoldWithBottomBar(
        modifier: Modifier?,
        topBar: Function2<Composer, Int, Any?>?,
        bottomBar: Function2<Composer, Int, Any?>?,
        content: Function3<PaddingValues, Composer, Int, Any?>,
    ) {
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { topBar?.invoke(currentComposer, 0) },
            bottomBar = { bottomBar?.invoke(currentComposer, 0) },
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }

    /** Material 3's TopAppBar on a transparent container (its compiled name holds a hyphen), the other values at their defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun transparentTopAppBar(title: Function2<Composer, Int, Any?>, modifier: Modifier, navigationIcon: Function2<Composer, Int, Any?>) {
        TopAppBar(
            title = { title.invoke(currentComposer, 0) },
            modifier = modifier,
            navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }

    /** The theme's surface colour, as Color's value. */
    @JvmStatic
    @Composable
    fun themeSurface(): Long = MaterialTheme.colorScheme.surface.value.toLong()

    /** The theme's outline colour, as Color's value. */
    @JvmStatic
    @Composable
    fun themeOutline(): Long = MaterialTheme.colorScheme.outline.value.toLong()

    /** A border of the given width, colour and shape (Modifier.border). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** The theme's background colour, as Color's value. */
    @JvmStatic
    @Composable
    fun themeBackground(): Long = MaterialTheme.colorScheme.background.value.toLong()

    /** Modifier.height in dp (its compiled name holds a hyphen). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.size(width, height) in dp. */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** DrawScope.drawRoundRect over the whole area, corner radius in dp (its compiled names hold hyphens). */
    @JvmStatic
    fun drawRoundRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, cornerRadius: Float) = with(scope) {
        drawRoundRect(Color(color.toULong()), cornerRadius = androidx.compose.ui.geometry.CornerRadius(cornerRadius.dp.toPx()))
    }

    /** Material's Icon of [painter]; bit 8 of [defaults] leaves the tint at its default (the content colour). */
    @Composable
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, defaults: Int) =
        Icon(painter, contentDescription, modifier, if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))

    /** The theme's primary colour (MaterialTheme.colorScheme.primary) as a Color value. */
    @JvmStatic
    @Composable
    fun themePrimary(): Long = MaterialTheme.colorScheme.primary.value.toLong()

    /** A horizontal gradient over boxed Color values (its compiled name holds a hyphen). */
    @JvmStatic
    fun horizontalGradient(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { it as Color })

    /** Modifier.width in dp (its compiled name holds a hyphen). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Modifier.clickable as foundation's clickable$default takes it: bit 1 of [defaults] leaves it enabled. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = enabled || defaults and 1 != 0, onClick = onClick)

    /** CircularProgressIndicator (its compiled name holds a hyphen): colours packed, the stroke width in dp, the cap as StrokeCap's number (0 butt, 1 round, 2 square). */
    @JvmStatic
    @Composable
    fun circularProgress(modifier: Modifier = Modifier, color: Long = 0L, strokeWidth: Float = 4f, trackColor: Long = 0L, strokeCap: Int = -1) {
        CircularProgressIndicator(
            modifier, if (color == 0L) ProgressIndicatorDefaults.circularColor else Color(color.toULong()), strokeWidth.dp,
            if (trackColor == 0L) Color.Transparent else Color(trackColor.toULong()),
            when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap }
        )
    }

    /** rememberDateRangePickerState (its compiled name holds a hyphen) with the initial range and the dates that may be picked. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun dateRangePickerState(startMillis: Long?, endMillis: Long?, selectableDates: SelectableDates): DateRangePickerState =
        rememberDateRangePickerState(initialSelectedStartDateMillis = startMillis, initialSelectedEndDateMillis = endMillis, selectableDates = selectableDates)

    /** A date (range) picker state's display mode as DisplayMode's number (0 picker, 1 input). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun displayModeOf(state: Any): Int = when (state) {
        is DateRangePickerState -> if (state.displayMode == DisplayMode.Input) 1 else 0
        is DatePickerState -> if (state.displayMode == DisplayMode.Input) 1 else 0
        else -> 0
    }

    /** Sets a date (range) picker state's display mode from DisplayMode's number (0 picker, 1 input). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun setDisplayMode(state: Any, mode: Int) {
        val displayMode = if (mode == 1) DisplayMode.Input else DisplayMode.Picker
        when (state) {
            is DateRangePickerState -> state.displayMode = displayMode
            is DatePickerState -> state.displayMode = displayMode
        }
    }

    /** A full-width divider in the theme's divider colour. */
    @JvmStatic
    @Composable
    fun horizontalDivider() {
        HorizontalDivider()
    }

    /** The date picker's colours with the days inside the picked range on [rangeColor] (packed). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun dateRangeColors(rangeColor: Long): DatePickerColors =
        DatePickerDefaults.colors(dayInSelectionRangeContainerColor = Color(rangeColor.toULong()))

    /** DropdownMenu (its compiled name holds a hyphen) at the default offset, its items in [content]. */
    @JvmStatic
    @Composable
    fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, content: ComposableLambda) {
        DropdownMenu(expanded, onDismissRequest, modifier) { content.invoke(this, currentComposer, 0) }
    }

    /** The theme's extra-large shape (Material 3's dialog shape). */
    @JvmStatic
    @Composable
    fun themeExtraLargeShape(): Shape = MaterialTheme.shapes.extraLarge

    /** A Surface of the given shape with the tonal elevation [tonalElevation] (dp), the other values at their defaults. */
    @Composable
    @JvmStatic
    fun tonalSurface(modifier: Modifier, shape: Shape, tonalElevation: Float, content: Function2<Composer, Int, Any?>) {
        Surface(modifier = modifier, shape = shape, tonalElevation = tonalElevation.dp) { content.invoke(currentComposer, 0) }
    }

    /** [scaffold] on a container colour (Color's value) other than the theme's background. */
    @Composable
    @JvmStatic
    fun scaffold(
        modifier: Modifier?,
        topBar: Function2<Composer, Int, Any?>?,
        floatingActionButton: Function2<Composer, Int, Any?>?,
        containerColor: Long,
        content: Function3<PaddingValues, Composer, Int, Any?>,
    ) {
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { topBar?.invoke(currentComposer, 0) },
            floatingActionButton = { floatingActionButton?.invoke(currentComposer, 0) },
            containerColor = Color(containerColor.toULong()),
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }

    /** PaddingValues of the four sides in dp (its compiled name holds a hyphen). */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** Material 3's button colours with the container colour (Color's value), the others the theme's. */
    @Composable
    @JvmStatic
    fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

    /** Material 3's HorizontalDivider of the thickness (dp) and colour (Color's value); its compiled name holds a hyphen. */
    @Composable
    @JvmStatic
    fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long) {
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
    }

    /** Modifier.toggleable on [value], enabled and with no role (its compiled name holds a hyphen). */
    @JvmStatic
    fun toggleable(modifier: Modifier, value: Boolean, onValueChange: (Boolean) -> Unit): Modifier =
        modifier.toggleable(value = value, onValueChange = onValueChange)

    /** An empty text field value (no text, the cursor at the start). */
    @JvmStatic
    fun emptyTextFieldValue(): androidx.compose.ui.text.input.TextFieldValue = androidx.compose.ui.text.input.TextFieldValue()

    /** A Surface of the given shape and colour (Color's value) with [border] round it, the content colour the theme's. */
    @Composable
    @JvmStatic
    fun borderedSurface(modifier: Modifier, shape: Shape, color: Long, border: androidx.compose.foundation.BorderStroke?, content: Function2<Composer, Int, Any?>) {
        Surface(modifier = modifier, shape = shape, color = Color(color.toULong()), border = border) { content.invoke(currentComposer, 0) }
    }

    /** DisplayMode.Picker, boxed (a picker dialog's first display mode). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun pickerDisplayMode(): Any = DisplayMode.Picker

    /** Color.Unspecified's value (an icon drawn with it keeps its own colours). */
    @JvmField
    val unspecifiedColor: Long = Color.Unspecified.value.toLong()

    /** A tap and a long press on the modifier's element (Compose's combinedClickable). */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

    /** A filled circle of the colour (Color's value) over the draw scope, at its default radius and centre. */
    @JvmStatic
    fun drawCircle(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long) =
        scope.drawCircle(Color(color.toULong()))

    /** A boxed IntSize as its packed long (width in the high 32 bits, height in the low 32). */
    @JvmStatic
    fun intSizePacked(size: Any): Long {
        val intSize = size as IntSize
        return (intSize.width.toLong() shl 32) or (intSize.height.toLong() and 0xFFFFFFFFL)
    }

    /** The text style in the colour (Color's value) and, unless [fontSizeSp] is 0, at that size in sp (TextStyle.copy). */
    @JvmStatic
    fun textStyle(style: androidx.compose.ui.text.TextStyle, color: Long, fontSizeSp: Float): androidx.compose.ui.text.TextStyle =
        if (fontSizeSp == 0f) style.copy(color = Color(color.toULong()))
        else style.copy(color = Color(color.toULong()), fontSize = androidx.compose.ui.unit.TextUnit(fontSizeSp, androidx.compose.ui.unit.TextUnitType.Sp))

    /** The Android key event a boxed Compose KeyEvent (a key handler's argument) wraps. */
    @JvmStatic
    fun nativeKeyEvent(event: Any): android.view.KeyEvent = (event as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent

    /** material3's TimePicker on the state, with its default modifier, colours and layout. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun timePicker(state: androidx.compose.material3.TimePickerState) {
        androidx.compose.material3.TimePicker(state)
    }

    /** The remembered Lottie composition of the raw resource [resId] (Lottie's RawRes spec is a value class). */
    @JvmStatic
    @Composable
    fun rememberRawComposition(resId: Int): LottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    /** Material 3's card elevation: [defaultElevation] and [pressedElevation] in dp, the rest the defaults. */
    @JvmStatic
    @Composable
    fun cardElevation(defaultElevation: Float, pressedElevation: Float): CardElevation =
        CardDefaults.cardElevation(defaultElevation = defaultElevation.dp, pressedElevation = pressedElevation.dp)
}
