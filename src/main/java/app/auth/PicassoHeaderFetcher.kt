package app.auth

import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the access token for the image loader's Authorization header.
 */
class PicassoHeaderFetcher(val app: BaseAppDelegate, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<String>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<String>): Any? =
        AccessTokenUtil.getAccessToken(app)
}
