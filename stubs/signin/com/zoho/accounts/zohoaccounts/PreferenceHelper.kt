// Sign-in SDK stand-in: the SDK's own preferences (privacy policy accepted, the login parameters).
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    private const val PREFS = "iam_sdk_prefs"

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getRawPreference(context: Context, key: String): String? = getPrefs(context).getString(key, null)
}
