package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
     * 将 Snackbar 设为完全可见，并保持一段时间。
     *
     * @param durationMillis Snackbar 显示的持续时间（毫秒）。
     * @param alpha 一个可观察的透明度状态，用于控制 Composable 的可见度。
     */
   suspend fun SnackbarFadeEffect(
        durationMillis: Long,
        alpha: MutableState<Float>,
    ) {
        // 设置 Snackbar 的透明度为 1，使其立即出现
        alpha.value = 1f
        // Only holds full opacity for the duration; it never lowers alpha, so hiding is left to
        // the caller.
        delay(durationMillis)
    }
