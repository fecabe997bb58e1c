package activities.receipt

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The work after an organization is picked in the receipt preview's sheet (as [CompanyBinder] launches it): the
 * sheet slides away, then the activity stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CompanyChangeCoroutine(
    private val sheetState: SheetState,
    private val activity: PreviewReceiptPhotoActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            sheetState.hide()
            activity.isComposeVisible = false
        }.startCoroutineUninterceptedOrReturn(continuation)
}
