// Sign-in SDK stand-in: the sign-in SDK's error codes (only the ones the stand-in gives).
package com.zoho.accounts.zohoaccounts

enum class AccountsErrorCode(@JvmField var message: String) {
    no_user("No User present");

    @JvmField
    var stackTrace: Throwable = Exception("No Exception")
}
