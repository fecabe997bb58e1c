// Sign-in SDK stand-in: the SDK's lookups in the device's account manager (called members only).
package com.zoho.accounts.zohoaccounts

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

class AccountsHandler private constructor(private val context: Context) {
    /** The device account of the given type stored under the given name, or null. */
    fun getAccountFromAccountManager(type: String, name: String?): Account? =
        AccountManager.get(context).getAccountsByType(type).firstOrNull { it.name == name }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AccountsHandler = AccountsHandler(context.applicationContext ?: context)
    }
}
