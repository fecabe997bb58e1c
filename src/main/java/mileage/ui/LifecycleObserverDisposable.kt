package mileage.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the observer from the owner's lifecycle when the effect is disposed.
 */

class LifecycleObserverDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: SnackbarLifecycleObserver,
) : DisposableEffectResult {
    /**
     * Pairs with the observer added when the effect started, so it stops receiving events once the
     * composable leaves.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
