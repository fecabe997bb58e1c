package app.dispatch

import filesystem.TextUnits
import threading.DispatchedContinuation
import threading.DispatchedContinuationSymbols
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base [ContinuationInterceptor] that wraps continuations so that their execution is handed to [dispatch].
 **/
@OptIn(ExperimentalStdlibApi::class)
abstract class TaskDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    /**
     * Creates a view of the current dispatcher that limits the parallelism to the given [parallelism] value.
     */
    open fun limitedParallelism(parallelism: Int, name: String?): TaskDispatcher {
        // The parallelism value is checked before the limited view is built.
        TextUnits.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism, name)
    }

    /**
     * Requests execution of a runnable [block] in this dispatcher.
     *
     * @param context the original context for the task being dispatched
     * @param block the task to be dispatched for execution
     */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Dispatches [block] for a yield; by default the same as [dispatch].
     */
    open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    /**
     * Returns `false` for the unconfined dispatcher, `true` otherwise.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    /**
     * Every continuation gets wrapped, so releaseInterceptedContinuation can cast it back to
     * DispatchedContinuation.
     */
    final override fun <T> interceptContinuation(continuation: Continuation<T>): DispatchedContinuation<T> =
        DispatchedContinuation(this, continuation)

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        val dispatched = continuation as DispatchedContinuation<*>
        // Waits while the reusable slot is claimed, then detaches the continuation stored in it
        while (DispatchedContinuation.reusableContinuationUpdater.get(dispatched) === DispatchedContinuationSymbols.reusableClaimed) {
        }
        val reusable = DispatchedContinuation.reusableContinuationUpdater.get(dispatched) as? ReusableContinuation
        // When the slot holds no ReusableContinuation, nothing is detached.
        reusable?.detachChild()
    }

    /**
     * Polymorphic key handling lets a subclass key, as well as ContinuationInterceptor, remove or
     * find this element.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}"

    /**
     * A key for TaskDispatcher under ContinuationInterceptor; lookups give null when the
     * interceptor is not a TaskDispatcher.
     */
    companion object Key :
        AbstractCoroutineContextKey<ContinuationInterceptor, TaskDispatcher>(
            ContinuationInterceptor,
            { it as? TaskDispatcher }
        )
}
