/*
 * Adds pull-to-refresh to arbitrary content and supplies a refresh indicator whose color cycles
 * while a refresh runs. CustomPullToRefresh wraps the content in a Box that carries the pull
 * gesture and overlays the standard indicator at the top. The caller owns the refreshing flag and
 * must set it back to false when its work finishes. CustomRefreshIndicator takes an existing
 * PullToRefreshState and only changes how the indicator is colored; CustomPullToRefresh does not
 * use it.
 */
package app.ui2

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 下拉刷新组件
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomPullToRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    enabled: Boolean = true,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The modifier calls onRefresh when a pull passes the threshold and moves the indicator with the caller's refreshing flag.
    val state = rememberPullToRefreshState()
    Box(
        modifier = modifier.pullToRefresh(isRefreshing = refreshing, state = state, enabled = enabled, onRefresh = onRefresh)
    ) {
        // Content is emitted before the indicator, so the indicator is drawn on top of it.
        content()
        PullToRefreshDefaults.Indicator(
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            isRefreshing = refreshing,
            containerColor = MaterialTheme.colorScheme.surface
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomRefreshIndicator(
    state: PullToRefreshState,
    isRefreshing: Boolean,
    refreshIcons: List<Color>
) {
    val animationScope = rememberCoroutineScope()
    // The loop below reads this instead of the parameter, so it sees the latest flag without being
    // restarted.
    val currentRefreshing by rememberUpdatedState(isRefreshing)
    // refreshIcons must not be empty, because index 0 is read here and on every reset. The
    // Animatable is created once, so a later list only takes effect on the next snap or animation.
    val icon = remember { Animatable(refreshIcons[0]) }
    // A change of isRefreshing restarts the effect and cancels the previous cycling coroutine,
    // since that coroutine is its child.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            launch {
                // 刷新时循环切换颜色，结束后恢复第一个颜色
                var currentIndex = 0
                while (currentRefreshing) {
                    delay(1000)
                    // The index wraps around the list; with three colors it runs 1, 2, 0, 1, and
                    // each step takes about 1.5 seconds (a 1000 ms pause plus a 500 ms tween).
                    currentIndex = (currentIndex + 1) % refreshIcons.size
                    icon.animateTo(
                        targetValue = refreshIcons[currentIndex],
                        animationSpec = tween(durationMillis = 500)
                    )
                }
                icon.snapTo(refreshIcons[0])
            }
        } else {
            // When refreshing ends, the effect restarts on this branch and restores the first
            // color.
            icon.snapTo(refreshIcons[0])
        }
    }
    // The Animatable's current value is read during composition, so each animation frame
    // recomposes the indicator with the new color.
    PullToRefreshDefaults.Indicator(state = state, isRefreshing = isRefreshing, color = icon.value)
}
