package appupdate

import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The home screen's update check at launch: the alert data the in-app update module fetches from
 * its update config, or null when no update is offered.
 */
class AlertDataFetchTask(arity: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> ZennonixAppUpdateAlertData? {

    override suspend fun invoke(scope: CoroutineScope): ZennonixAppUpdateAlertData? =
        suspendCoroutineUninterceptedOrReturn { AppUpdateHelper.appUpdateModule.fetchAlertData(it) }
}
