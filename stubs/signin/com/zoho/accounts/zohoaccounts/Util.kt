// Sign-in SDK stand-in: the SDK's stored preferences (called members only).
package com.zoho.accounts.zohoaccounts

import android.content.Context

object Util {
    @JvmStatic
    fun setIntoStoredPref(context: Context, key: String, value: String?) {
        PreferenceHelper.getPrefs(context).edit().putString(key, value).apply()
    }
}
