// Sign-in SDK stand-in: the SDK's scope ordering (called members only).
package com.zoho.accounts.zohoaccounts

object DBHelper {
    /** The comma-separated scopes trimmed, without repeats, in order: one form for the same set of scopes. */
    @JvmStatic
    fun getOrderedScopes(scopes: String): String =
        scopes.split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct().sorted().joinToString(",")
}
