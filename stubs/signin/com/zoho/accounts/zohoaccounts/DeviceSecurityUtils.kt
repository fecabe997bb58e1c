// Sign-in SDK stand-in: the SDK's device checks before a sign-in (called members only).
package com.zoho.accounts.zohoaccounts

import android.app.AlertDialog
import android.content.Context
import com.zoho.expense.R
import java.io.File
import session.RootCheckListener

object DeviceSecurityUtils {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    /** A device is taken as rooted when an su binary or the superuser app is on it. */
    @JvmStatic
    fun isRooted(context: Context): Boolean = suPaths.any { File(it).exists() }

    /** Warns of the rooted device: going on tells the listener onSuccess, backing out onFailure. */
    @JvmStatic
    fun showRootedDeviceDialog(context: Context, listener: RootCheckListener) {
        AlertDialog.Builder(context)
            .setMessage(R.string.sso_rooted_device_desc)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onSuccess() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onFailure() }
            .setCancelable(false)
            .show()
    }

    /** "a=1&b=2" as a map; null or empty text gives an empty map. */
    @JvmStatic
    fun parseQueryParams(query: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (query.isNullOrEmpty()) return params
        for (pair in query.split("&")) {
            val index = pair.indexOf('=')
            if (index > 0) {
                params[pair.substring(0, index)] = pair.substring(index + 1)
            }
        }
        return params
    }

    /** The login parameters as the library stores them ("a=1&b=2") as a map. */
    @JvmStatic
    fun parseLoginParams(params: String?): HashMap<String, String> = parseQueryParams(params)

    /** The error code of that name; general_error for an unknown one. */
    @JvmStatic
    fun getErrorCode(name: String?): AccountsErrorCode =
        AccountsErrorCode.values().firstOrNull { it.name == name } ?: AccountsErrorCode.general_error
}
