/*
 * Returns at once if the lifecycle is already STARTED or later. Otherwise it suspends with an
 * ExpenseMEditpage observer added, which finally removes even on cancellation.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.whenStarted(
) {
    if (currentState >= Lifecycle.State.STARTED) return

    var observer: ExpenseMEditpage? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val newObserver = ExpenseMEditpage(cont)
            observer = newObserver
            addObserver(newObserver)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}
