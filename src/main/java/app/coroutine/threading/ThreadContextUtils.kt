/*
 * Sets up and later restores per-thread state for a coroutine context as a matched pair of calls,
 * so the value updateThreadContext returns must be passed back to restoreThreadContext. An element
 * count is read by folding the context. Zero yields a marker that turns restore into a no-op, and
 * an Int count yields a ThreadState gathered by another fold. Any other value is treated as a
 * single ThreadContextElement.
 */
package app.coroutine.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUtils {
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        val countOrElement = oldState ?: readThreadCount(context)
        return when {
            countOrElement === 0 -> noThreadElements
            countOrElement is Int -> {
                context.fold(ThreadState(countOrElement, context), threadContextKey)
            }
            else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === noThreadElements -> return
            oldState is ThreadState -> {
                // restore the elements in reverse order
                oldState.run {
                    // Walking backwards undoes the last-updated element first.
                    for (i in elements.indices.reversed()) {
                        val element = elements[i]!!
                        val state = values[i]
                        element.o0(state)
                    }
                }
            }
            else -> {
                val element = context.fold(null, elementKey) as ThreadContextElement<Any?>
                element.o0(oldState)
            }
        }
    }

    fun readThreadCount(context: CoroutineContext): Any = context.fold(0, countKey)!!

    val noThreadElements = ThreadContextMarker(0, "NO_THREAD_ELEMENTS") // marker value
    val threadContextKey = ThreadContextKey()
    val countKey = CountKey()
    val elementKey = ElementKey()
}
