// Sign-in SDK stand-in: the library's Google sign-in screen (called members only).
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.os.Bundle

/**
 * Started with the app's Google client id ("google client id"): signs in through the stand-in's
 * Google sign-in, which answers the registered Google callback, and closes.
 */
class GoogleSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IAMOAuth2SDK.getInstance(this).startGoogleSignIn(this, intent.getStringExtra("google client id"))
        finish()
    }
}
