// Sign-in SDK stand-in: the answer to a token request, a token or an error code.
package com.zoho.accounts.zohoaccounts

class TokenResponse(@JvmField val token: String?, @JvmField val errorCode: AccountsErrorCode?) {
    /** With the token's time left, which the stand-in does not keep. */
    constructor(token: String?, errorCode: AccountsErrorCode?, expiresIn: Int) : this(token, errorCode)
}
