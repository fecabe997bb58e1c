package app.dispatch

import concurrency.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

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

    /**
     * kotlinx.coroutines' launch in [scope] as the decompiled Java calls it: a null context or
     * start takes launch's default (the last argument is the defaults mask of that call).
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
