// Sign-in SDK stand-in: the SDK's callback for a token request or a logout (called members only).
package auth

import com.zoho.accounts.zohoaccounts.IAMToken

interface TokenListener {
    fun onTokenReceived(token: IAMToken)

    fun onLogout()
}
