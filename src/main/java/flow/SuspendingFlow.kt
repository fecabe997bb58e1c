package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/** [upstream], with [action] run each time a collector starts collecting it. */
class SuspendingFlow<T>(action: suspend FlowCollector<T>.() -> Unit, upstream: Flow<T>) : Flow<T> by upstream.onStart(action)
