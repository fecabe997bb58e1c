package app.auth

import android.content.Context
import app.net.errors.ApiException
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import network.CoreNetworkInterface

/**
 * The signed-in user's access token from the sign-in SDK, and the app's network interface that
 * supplies the common request headers.
 */
object AccessTokenUtil {
    lateinit var coreNetworkInterface: CoreNetworkInterface

    /**
     * Fails with ApiException, carrying the sign-in SDK's error code, when no token can be had.
     */
    @JvmStatic
    @Throws(ApiException::class)
    fun getAccessToken(context: Context): String {
        val response = IAMOAuth2SDK.getInstance(context).getToken()
        response.token?.let { return it }
        val exception = ApiException(response.errorCode?.message)
        exception.account = response.errorCode
        throw exception
    }
}
