// Sign-in SDK stand-in: the SDK's preference store (its keys live in the SDK's preferences).
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(private val context: Context) {
    fun getPreferences(): SharedPreferences = PreferenceHelper.getPrefs(context)
}
