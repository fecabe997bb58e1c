// Sign-in SDK stand-in: the SDK's profile photo crop screen. There is no account photo here, so the
// screen closes at once as cancelled.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.os.Bundle

class ProfileCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED, intent)
        finish()
    }
}
