// Sign-in SDK stand-in: the SDK's account management screen. The stand-in offers no account
// management (IAMOAuth2SDK.isManageAccountsEnabled is false), so the screen closes at once.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.os.Bundle

class ManageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
