package app.ralnonia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The log screen's load of one stored log (the block its view model scope launches):
 * [ralnoNiaDetailsFn] for the log id.
 */
class RalnoNiaDetailsFn(
    private val vm: RalnoNiaVM,
    private val ralnoNiaId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ralnoNiaDetailsFn(vm, ralnoNiaId)
}

/** The map screen's load of an offline log's addresses and points: [offlineCoordinatesFn]. */
class OfflineCoordinatesFn(
    private val vm: RalnoNiaVM,
    private val logId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = offlineCoordinatesFn(vm, logId)
}
