package com.zoho.zennonix.core

import android.content.Context
import android.net.ConnectivityManager

/** Whether a network connection is up. */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}
