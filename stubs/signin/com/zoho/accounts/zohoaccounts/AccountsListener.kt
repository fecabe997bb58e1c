// Sign-in SDK stand-in: the SDK's sign-in listener as its callers implement it (the tree's
// BaseMenuHelper): the token of a finished sign-in, the error code of a failed one, a reset.
package com.zoho.accounts.zohoaccounts

interface AccountsListener {
    fun onResult(result: TokenResponse)

    fun onError(error: AccountsErrorCode)

    fun onReset()
}
