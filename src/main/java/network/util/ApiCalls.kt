/*
 * Thin wrappers over kotlinx.coroutines flow operators, plus one helper that runs an API call in a
 * given coroutine context and turns its outcome into an ApiResult through SafeApiCallLambda. Most
 * functions only forward to a library operator. The custom logic is in buffer, which rewrites
 * CONFLATED into an explicit overflow policy. It is also in collectFlow, whose action runs through
 * produceFlow and so through transformLatest.
 */
package network.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer as bufferFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first as firstElement
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext as b_2
import com.zoho.mileage_tracker_library.common.api.ApiResult

internal fun <T> createStateFlow(stateFlow: MutableStateFlow<T>): StateFlow<T> =
    stateFlow.asStateFlow()

internal fun <T> Flow<T>.buffer(capacity: Int): Flow<T> {
    // Any negative capacity other than BUFFERED or CONFLATED fails here with
    // IllegalArgumentException; RENDEZVOUS and UNLIMITED pass as non-negative values.
    require(capacity >= 0 || capacity == Channel.BUFFERED || capacity == Channel.CONFLATED) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    var _capacity = capacity
    var onBufferOverflow = BufferOverflow.SUSPEND
    // Only CONFLATED is rewritten: buffer(Channel.CONFLATED) becomes bufferFlow(0, DROP_OLDEST),
    // which keeps just the latest value; every other capacity passes through unchanged with
    // SUSPEND.
    when (capacity) {
        Channel.CONFLATED -> {
            _capacity = 0
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        }

    }
    return bufferFlow(_capacity, onBufferOverflow)
}

/**
 * Because produceFlow uses transformLatest, a new upstream value cancels an action still running
 * for the previous value, and buffer(0) adds a rendezvous hand-off before the terminal collect.
 */
internal suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) =
    produceFlow<T, Unit> { value -> emit(action(value)) }.buffer(0).collect()

public fun <T> ReceiveChannel<T>.toChannelFlow(): Flow<T> =
    consumeAsFlow()

/**
 * A StateFlow already skips consecutive equal values, so only other flows get
 * distinctUntilChanged.
 */
internal fun <T> Flow<T>.ensureSafeFlow(): Flow<T> = when (this) {
    is StateFlow<*> -> this
    else -> distinctUntilChanged()
}

internal suspend inline fun <T> FlowCollector<T>.emitFlow(flow: Flow<T>){
    emitAll(flow)
}

internal suspend fun <T> Flow<T>.first(): T =
    firstElement()
internal suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T =
    firstElement(predicate)

// First value of the flow matching the predicate, or null when none does.
internal suspend fun <T> transformFlow(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? =
    flow.firstOrNull(predicate)

// Runs the call in the given context and wraps its outcome in an ApiResult.
internal suspend fun withScope(context: b_2, block: suspend () -> Any?): ApiResult<*> {
    return withContext(context) { SafeApiCallLambda(block).invoke() }
}

fun <T> Flow<T>.stateInScope(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): StateFlow<T> = stateIn(scope, started, initialValue)

internal fun <T, R> Flow<T>.produceFlow(transform: suspend FlowCollector<R>.(value: T) -> Unit): Flow<R> =
    transformLatest(transform)
