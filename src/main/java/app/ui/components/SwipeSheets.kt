@file:JvmName("SwipeSheets")

package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zoho.expense.R
import kotlin.math.roundToInt

/**
 * A list item that slides sideways over its action panes. The state's offset drives both the
 * slide and the panes; each change of offset runs previousStateHandling. The panes' colours are the
 * app's edit and delete colours whatever backgrounds are given.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> SwipeEditItem(
    state: AnchoredDraggableState<T>,
    endContentWidthDp: Float,
    shapeSize: Float,
    startContent: (@Composable () -> Unit)?,
    endContent: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
    startContentBackground: Long = 0L,
    endContentBackground: Long = 0L,
    enableDrag: Boolean = true,
    previousStateHandling: suspend () -> Unit,
) {
    val startColor = colorResource(R.color.swipe_edit_color).value.toLong()
    val endColor = colorResource(R.color.mt_light_red_bg).value.toLong()
    val offset = state.offset
    LaunchedEffect(if (offset.isNaN()) 0.0f else offset) {
        previousStateHandling()
    }
    SwipeBackgroundLayers(
        state,
        content = { content() },
        startContent = {
            DraggableContent(startContent, endContent, shapeSize, endContentWidthDp, state, true, startColor, endColor)
        },
        endContent = {
            DraggableContent(startContent, endContent, shapeSize, endContentWidthDp, state, false, startColor, endColor)
        },
        enableDrag = enableDrag,
    )
}

/**
 * Draws the start and/or end action panes behind a swipe item. Either pane may be null and is
 * then skipped entirely.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> BoxScope.DraggableContent(
    startContent: (@Composable () -> Unit)?,
    endContent: (@Composable () -> Unit)?,
    shapeSize: Float,
    endContentWidthDp: Float,
    state: AnchoredDraggableState<T>,
    enableDrag: Boolean,
    startContentBackground: Long,
    endContentBackground: Long,
) {
    val radius = dimensionResource(R.dimen.mt_dimen_10dp)
    Box(Modifier.matchParentSize(), contentAlignment = if (enableDrag) Alignment.CenterStart else Alignment.CenterEnd) {
        if (startContent != null) {
            val offsetLambda: Density.() -> IntOffset = remember(enableDrag, state, shapeSize) {
                {
                    if (enableDrag) {
                        IntOffset((-state.requireOffset() - shapeSize).roundToInt(), 0)
                    } else {
                        IntOffset((-state.requireOffset() + shapeSize).roundToInt(), 0)
                    }
                }
            }
            val shape = if (endContent == null) {
                if (enableDrag) {
                    RoundedCornerShape(topStart = radius, bottomStart = radius)
                } else {
                    RoundedCornerShape(topEnd = radius, bottomEnd = radius)
                }
            } else {
                val none = dimensionResource(R.dimen.mt_dimen_0dp)
                RoundedCornerShape(topEnd = none, bottomEnd = none)
            }
            Box(
                Modifier.width(endContentWidthDp.dp).fillMaxHeight().offset(offsetLambda)
                    .background(Color(startContentBackground.toULong()), shape),
                contentAlignment = Alignment.Center,
            ) {
                startContent()
            }
        }
        if (endContent != null) {
            val offsetLambda: Density.() -> IntOffset = remember(enableDrag, state, shapeSize) {
                {
                    if (enableDrag) {
                        IntOffset((-state.requireOffset() * 0.5f - shapeSize).roundToInt(), 0)
                    } else {
                        IntOffset((-state.requireOffset() * 0.5f + shapeSize).roundToInt(), 0)
                    }
                }
            }
            val shape = if (enableDrag) {
                RoundedCornerShape(topStart = radius, bottomStart = radius)
            } else {
                RoundedCornerShape(topEnd = radius, bottomEnd = radius)
            }
            Box(
                Modifier.width(endContentWidthDp.dp).fillMaxHeight().offset(offsetLambda)
                    .background(Color(endContentBackground.toULong()), shape),
                contentAlignment = Alignment.Center,
            ) {
                endContent()
            }
        }
    }
}

/**
 * Stacks the end and start layers under the content layer, then offsets the content by the
 * state's offset, so the layers show as the content slides.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> SwipeBackgroundLayers(
    state: AnchoredDraggableState<T>,
    content: @Composable BoxScope.() -> Unit,
    startContent: (@Composable BoxScope.() -> Unit)?,
    endContent: (@Composable BoxScope.() -> Unit)?,
    enableDrag: Boolean,
) {
    Box(
        Modifier.wrapContentHeight().padding(bottom = dimensionResource(R.dimen.mt_dimen_10dp)).fillMaxWidth()
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        if (endContent != null) {
            endContent()
        }
        if (startContent != null) {
            startContent()
        }
        val offsetModifier = Modifier.fillMaxWidth().align(Alignment.CenterStart)
            .offset { IntOffset(state.requireOffset().roundToInt(), 0) }
        val dragModifier = if (enableDrag) {
            Modifier.anchoredDraggable(state, reverseDirection = true, orientation = Orientation.Horizontal, enabled = true)
        } else {
            Modifier
        }
        Box(offsetModifier.then(dragModifier), contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
