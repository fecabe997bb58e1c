package flow

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import mileage.tracking.UnregisterListenerAction

/**
 * Suspends until this producer is closed, then runs [block].
 *
 * Must be invoked from the producer's own coroutine. [block] also runs when the wait
 * ends with an exception or cancellation.
 */
suspend fun ExpenseSaveHandler.collectUntilClosed(block: UnregisterListenerAction) {
    // Comparing the calling coroutine's Job by identity with this producer rejects calls made from
    // any other coroutine before suspending.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // Runs in finally so cleanup also happens when the suspension is cancelled, not only after
        // a normal close.
        block()
    }
}
