package app.dispatch

import concurrency.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' builders under the name the app's Java files call them by.
 */
object CoroutineLauncher {
    @JvmStatic
    @Throws(IOException::class)
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /**
     * Starts [block] on the IO dispatcher, bound to no screen, so it may still run after the
     * screen that started it has finished.
     */
    @JvmStatic
    fun launch(block: suspend () -> Unit): Job = ApplicationScope.launch { block() }
}
