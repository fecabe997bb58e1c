package gu

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import multipart.HandleNetworkRequest
import multipart.handleNetworkRequest

/**
 * The flow a [HandleNetworkRequest] body runs (the library's flow of a block under its shrunk name, as the
 * repositories call it): [handleNetworkRequest] of the request's block.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class k0_2<T>(request: HandleNetworkRequest) : Flow<T> by (handleNetworkRequest {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (request.block as (Continuation<Any?>) -> Any?).invoke(continuation)
    }
} as Flow<T>)
