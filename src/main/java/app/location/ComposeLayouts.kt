/*
 * Collects Compose helpers for text selection handles along with small unrelated utilities. A
 * handle's path runs from DirectionalAlignedContent, which picks the side the handle sits on and a
 * reference point, into ContentWithAlignment, which hosts the content in a Popup placed by a
 * HandlePositionProvider. ClickableBox sizes a Spacer to the handle dimensions and draws the icon
 * on it. drawBlurredBitmap keeps a bitmap, its canvas and a draw scope in static fields of
 * AppVersionResponseParser and reuses them, so its calls share that state. The remaining functions
 * map priority codes and font settings to values, build comma-separated placeholder lists and run
 * composables or suspending blocks.
 */
package app.location

import anchors.Anchor
import android.graphics.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.core.util.Preconditions
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.geometry.Offset
import app.listeners.ClickHandler2
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.foundation.interaction.InteractionSource
import interaction.trackInteractions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.foundation.layout.Spacer
import node.LayoutDrawScope
import androidx.compose.ui.platform.NoInspectorInfo
import platform.LocalDrataNiaSectionBinding
import pointer.DragTarget
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException as PointerTimeoutException
import popup.ClickListener
import androidx.compose.ui.window.Popup
import selection.HandleDimensions
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.ui.Alignment as HandleReferencePoint
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.foundation.text.selection.OffsetProvider
import selection.SelectionHandleContent
import selection.selectionHandleIcon
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextDirection
import app.zennonix.widget.WidgetViewSupplier
import kotlin.math.ceil

@Composable
fun ContentWithAlignment(offsetProvider: OffsetProvider, referencePoint: HandleReferencePoint, content: @Composable () -> Unit) {
    // Keyed on both arguments, so the provider is rebuilt only when the reference point or the
    // offset provider changes, not on every recomposition.
    val popupPositionProvider = remember(referencePoint, offsetProvider) {
        HandlePositionProvider(referencePoint, offsetProvider)
    }
    Popup(popupPositionProvider, properties = ClickListener(false, true, 15), content = content)
}

@Composable
fun DirectionalAlignedContent(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: TextDirection,
    handlesCrossed: Boolean,
    modifier: Modifier,
) {
    val isReal2 = direction == TextDirection.Rtl
    val isReal = direction == TextDirection.Ltr
    // Which side of the anchor the handle is drawn on depends on the text direction and crossing
    val isLeft = if (isStartHandle) {
        (isReal && !handlesCrossed) || (isReal2 && handlesCrossed)
    } else {
        (!isReal || handlesCrossed) && (!isReal2 || !handlesCrossed)
    }
    // Traced: a start handle in Ltr text with uncrossed handles gives isLeft true and the TopRight
    // reference point. The end handle in the same case gives false and TopLeft. A direction that
    // is neither Ltr nor Rtl places a start handle on the right and an end handle on the left.
    val referencePoint = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
    val sectionBinding = LocalDrataNiaSectionBinding.current
    ContentWithAlignment(offsetProvider, referencePoint) {
        SelectionHandleContent(sectionBinding, modifier, isLeft, offsetProvider, isStartHandle)
    }
}

@Composable
fun ClickableBox(modifier: Modifier, iconSupplier: WidgetViewSupplier, isLeft: Boolean) {
    val sizedModifier =
        modifier.size(HandleDimensions.width, HandleDimensions.height)
    // The icon is attached through a composed modifier, whose factory runs in composition for each
    // element it is applied to, on a Spacer of fixed handle size.
    Spacer(sizedModifier.composed(NoInspectorInfo) { selectionHandleIcon(iconSupplier, isLeft) })
}

/**
 * Runs block, then switchToMain, inside a coroutineScope, so the call returns only after any
 * coroutines started by switchToMain finish. A PointerEventTimeoutCancellationException from
 * either ends the call quietly; any other exception propagates.
 */
suspend fun runWithRetry(block: () -> Unit, switchToMain: suspend CoroutineScope.() -> Unit) {
    try {
        coroutineScope {
            block()
            switchToMain()
        }
    } catch (e: PointerTimeoutException) {
        // A timeout just ends the call
    }
}

/**
 * Writes count question marks separated by commas, with no trailing comma. Count 3 appends
 * "?,?,?", and a count of 0 or below appends nothing.
 */
fun appendPlaceholders(sb: StringBuilder, count: Int) {
    for (i in 0 until count) {
        sb.append("?")
        if (i < count - 1) sb.append(",")
    }
}

@Composable
fun rememberMutableState(state: InteractionSource?): MutableState<Boolean> {
    // Remembered without a key, so the same state object keeps its current value when the
    // interaction source changes.
    val mutableState = remember { mutableStateOf(false) }
    // Keyed on the source: a new source cancels the previous coroutine and starts
    // trackInteractions again for the new one.
    LaunchedEffect(state) {
        trackInteractions(state, mutableState)
    }
    return mutableState
}

/**
 * Returns an Alpha8 bitmap at least 2 * ceil(blurRadius) pixels square, holding a blurRadius-sized
 * square at the origin and a circle of that radius centred at (blurRadius, blurRadius). Example:
 * blurRadius 2.5 gives ceil 3 and a 6 x 6 bitmap.
 */
fun drawBlurredBitmap(drawScope: LayoutDrawScope, blurRadius: Float): ImageBitmap {
    val targetSize = ceil(blurRadius).toInt() * 2

    // The bitmap, its canvas and the draw scope are read from shared static fields, so each call
    // reuses what earlier calls left there.
    var cachedImage = AppVersionResponseParser.responseCache
    var controller = AppVersionResponseParser.requestQueue
    var density = AppVersionResponseParser.responseStore

    // The cached bitmap is reused only while it is large enough
    if (cachedImage == null ||
        controller == null ||
        targetSize > cachedImage.bitmap.width ||
        targetSize > cachedImage.bitmap.height
    ) {
        // A new bitmap and a canvas wrapping it are made together. A cached bitmap larger than
        // needed is kept: a 10 x 10 bitmap still serves a later request for 6.
        cachedImage = ImageBitmap(targetSize, targetSize, ImageBitmapConfig.Alpha8)
        AppVersionResponseParser.responseCache = cachedImage

        controller = AndroidCanvas()
        controller.canvas = Canvas(cachedImage.asAndroidBitmap())
        AppVersionResponseParser.requestQueue = controller
    }

    if (density == null) {
        density = CanvasDrawScope()
        AppVersionResponseParser.responseStore = density
    }

    // drawSize follows the cached bitmap, not targetSize, so a reused larger bitmap is cleared
    // over its whole area.
    val previousLayoutDirection = drawScope.canvasDrawScope.layoutDirection
    val drawSize = Size(
        cachedImage.bitmap.width.toFloat(),
        cachedImage.bitmap.height.toFloat()
    )

    // The four draw parameters of the shared scope are saved here and put back after drawing, so
    // the scope is left as it was found.
    val layoutDirectionScope = density.drawParams
    val previousCanvas = layoutDirectionScope.density
    val previousSize = layoutDirectionScope.layoutDirection
    val previousDensity = layoutDirectionScope.canvas
    val previousGraphicsLayer = layoutDirectionScope.size

    // The scope draws with the caller's density and layout direction, but onto the cached bitmap's
    // canvas at its full size.
    layoutDirectionScope.density = drawScope
    layoutDirectionScope.layoutDirection = previousLayoutDirection
    layoutDirectionScope.canvas = controller
    layoutDirectionScope.size = drawSize

    // Paired with restore below, so the canvas state is the same after each call.
    controller.save()

    // The whole bitmap is cleared first, so any previous content is removed before the shapes are
    // drawn.
    density.drawRect(
        color = Color.Fill,
        size = density.size,
        blendMode = BlendMode.Clear
    )

    // The square fills the top-left quarter of the circle's bounding box, so that corner is sharp
    // while the other three are rounded.
    density.drawRect(
        color = Color(0xFF000000),
        topLeft = Offset.Zero,
        size = Size(blurRadius, blurRadius)
    )

    density.drawCircle(
        color = Color(0xFF000000),
        radius = blurRadius,
        center = Offset(blurRadius, blurRadius)
    )

    controller.restore()

    // Restore the previous draw parameters
    layoutDirectionScope.density = previousCanvas
    layoutDirectionScope.layoutDirection = previousSize
    layoutDirectionScope.canvas = previousDensity
    layoutDirectionScope.size = previousGraphicsLayer

    return cachedImage
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

/**
 * Combines weight and style into one code. W600 or heavier counts as bold, and priority, read as a
 * FontStyle value, is compared with Italic. Example: W700 italic gives 3, W700 upright gives 1,
 * W400 italic gives 2 and W400 upright gives 0.
 */
fun priorityToMode(fontWeight: FontWeight, priority: Int): Int {
    val shouldBeSmall = fontWeight >= FontWeight.W600
    val shouldBeLarge = FontStyle(priority) == FontStyle.Italic

    return when {
        shouldBeLarge && shouldBeSmall -> 3
        shouldBeSmall -> 1
        shouldBeLarge -> 2
        else -> 0
    }
}

fun invokeComposable(composer: Composer, composable: @Composable () -> Unit) {
    // The composable lambda is treated as a function of a Composer and an Int. It is called with
    // the given composer and 1 as the Int.
    val function = composable as Function2<Composer, Int, Unit>
    function(composer, 1)
}

suspend fun awaitCenterAlignment(target: DragTarget) {
    // Suspends in drag with the centre anchor and the default handler; the callback ignores its
    // three arguments.
    target.drag(Anchor.Center, ClickHandler2.Default) { _, _, _ -> }
}

fun checkPriority(priority: Int) {
    // Accepts only 100, 102, 104 and 105, the same codes priorityName knows. Any other value
    // throws IllegalArgumentException with the value formatted into the message.
    val validPriorities = setOf(102, 100, 104, 105)
    Preconditions.checkArgument(validPriorities.contains(priority), "priority %d must be a Priority.PRIORITY_* constant", priority)
}

/**
 * Maps each code accepted by checkPriority to its name. Any other code throws
 * IllegalArgumentException without a message.
 */
fun priorityName(priority: Int): String {
    return when (priority) {
        100 -> "HIGH_ACCURACY"
        102 -> "BALANCED_POWER_ACCURACY"
        104 -> "LOW_POWER"
        105 -> "PASSIVE"
        else -> throw java.lang.IllegalArgumentException()
    }
}
