package tracking

import app.mileage.tracking.loadTrackingData
import com.zoho.mileage_tracker_library.connectors.TrackingVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The coroutine the tracking view model launches: it follows the repository's tracked trip. */
class TrackingSyncBlock(private val viewModel: TrackingVM, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.loadTrackingData() }.startCoroutineUninterceptedOrReturn(completion)
}
