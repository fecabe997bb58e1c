package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a coroutine body on the IO dispatcher without waiting for it, as the tracker's receivers and
 * location callbacks do for their debug-log writes and address look-ups.
 */
object ApplicationScope {
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch(block = block)
}
