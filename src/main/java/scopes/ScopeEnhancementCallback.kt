package scopes

import activities.MainActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * The sign-in SDK's answer to the launcher's scope enhancement: a token that carries an error code
 * (as "already enhanced" does) or a failure goes to the launcher's listener; a plain new token
 * needs nothing more.
 */
class ScopeEnhancementCallback(private val listener: MainActivity.ScopeEnhancementListener) : IAMTokenCallback() {
    override fun onTokenFetchInitiated() {
    }

    override fun onTokenFetchComplete(token: IAMToken) {
        val status = token.status
        if (status != null && status != IAMErrorCodes.OK) {
            listener.onEnhancementResult(status)
        }
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        listener.onEnhancementResult(errorCode)
    }
}
