// Sign-in SDK stand-in: the accounts store's entry point (called members only).
package com.zoho.accounts.zohoaccounts

import android.content.Context

class AccountsProvider {
    companion object {
        fun initialize(context: Context): IAMOAuth2SDK = IAMOAuth2SDK.getInstance(context)

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDK = IAMOAuth2SDK.getInstance(context)

        @JvmStatic
        fun from(context: Context): IAMOAuth2SDK = IAMOAuth2SDK.getInstance(context)
    }

    /** Told whether a chooser's pick signed an account in. */
    interface SignInListener {
        fun onSuccess()

        fun onFailure()
    }
}
