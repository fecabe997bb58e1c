package app.ui.components

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自定义下拉刷新容器，封装 androidx.compose.material3 的 pulltorefresh API。
 * 包含顶部指示条、状态管理以及自定义样式和动画。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomPullToRefresh(
    modifier: Modifier,
    refreshing: Boolean,
    enabled: Boolean = true,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // 下拉刷新状态（内置）
    val state = rememberPullToRefreshState(
        enabled = { enabled }
    )

    Box(
        modifier = modifier
            .nestedScroll(state.nestedScrollConnection)
    ) {
        // 可滚动列表内容
        content()

        // 触发刷新回调
        if (state.isRefreshing) {
            // Keyed on true, so onRefresh runs once each time a pull turns isRefreshing true, but
            // not when the caller's flag started it; leaving this branch cancels the effect, and
            // the next refresh enters it afresh.
            LaunchedEffect(true) {
                if (!refreshing) onRefresh()
            }
        }

        // 同步外部刷新状态到内部
        LaunchedEffect(refreshing) {
            // Drives the internal state from the caller's flag, so a refresh started by the caller
            // also shows the indicator; a pull alone only calls onRefresh and expects the caller
            // to set refreshing.
            if (refreshing) state.startRefresh() else state.endRefresh()
        }

        // 顶部刷新提示，带自定义配色和平滑动画
        PullToRefreshContainer(
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            indicator = { pullState ->
                CustomRefreshIndicator(
                    pullState,
                    listOf(Color(0xFF0000AA), Color(0xFF111111))
                )
            },
            // 容器背景色取自主题配色
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        )
    }
}

/**
 * 自定义下拉刷新指示器，用作 PullToRefreshContainer 的指示器。
 * 支持颜色循环切换动画。
 *
 * @param state 下拉刷新状态，由外部或上层提供
 * @param colors 指示器可循环显示的颜色列表
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomRefreshIndicator(
    state: PullToRefreshState,
    colors: List<Color>
) {

    // 使用 Animatable 来控制指示器颜色动画
    val scope = rememberCoroutineScope()
    // colors must not be empty: colors[0] is read here and on every reset, so an empty list
    // throws.
    val indicatorColor = remember { Animatable(colors[0]) }

    // 根据刷新状态在不同颜色之间循环切换
    LaunchedEffect(state.isRefreshing) {
        if (state.isRefreshing) {
            // Launched in the effect's scope, so it is cancelled when isRefreshing changes and
            // never runs beside the loop of a later refresh.
            launch {
                var idx = 0
                while (state.isRefreshing) {
                    delay(1000)
                    // With two colors, idx goes 1, 0, 1, …, so the color changes about every 1.5
                    // s: a 1000 ms pause plus a 500 ms tween.
                    idx = (idx + 1) % colors.size
                    indicatorColor.animateTo(
                        targetValue = colors[idx],
                        animationSpec = tween(durationMillis = 500)
                    )
                }
                // 刷新结束后重置为第一个颜色
                indicatorColor.snapTo(colors[0])
            }
        } else {
            // Snaps back at once when not refreshing, so the next pull starts from the first
            // color.
            indicatorColor.snapTo(colors[0])
        }
    }
    PullToRefreshDefaults.Indicator(
        state = state,
        color = indicatorColor.value,
    )
}
