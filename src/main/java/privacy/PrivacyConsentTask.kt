package privacy

import analytics.AnalyticsManager
import app.ui3.ZennonixTracker
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The consent step HomeFragment runs when the privacy banner first shows for a signed-in login: the
 * banner starts the user with the diagnostic, anonymous and crash permissions on, and the analytics'
 * device state is brought to the tracking level the stored permissions give. Written from its caller.
 */
class PrivacyConsentTask(private val loginId: String, private val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (loginId.isEmpty()) {
            return
        }
        val context = BaseAppDelegate.requireInstance()
        AnalyticsManager.deviceState().setStatus(ZennonixTracker.getTrackingLevel(context).code)
    }
}
