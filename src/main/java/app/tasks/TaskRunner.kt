package app.tasks

import concurrency.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Starts a coroutine body without waiting for it: the Java callers' form of
 * ApplicationScope.launch, the app's one fire-and-forget scope.
 */
object TaskRunner {
    @JvmStatic
    fun run(block: suspend CoroutineScope.() -> Unit): Job = ApplicationScope.launch(block)
}
