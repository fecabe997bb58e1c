package app.dispatch

import kotlinx.coroutines.CoroutineScope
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
}
