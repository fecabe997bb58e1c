package network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import app.auth.AccessTokenUtil
import app.auth.DemoMode
import common.Hilt_AppDelegate
import network.CoreNetworkInterface
import app.net.errors.ApiException
import app.net.errors.NoInternetException
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Rewrites each request onto the expense host, attaches auth headers and, for demo accounts,
 * answers locally without calling the server.
 */
class ExpenseApiInterceptor(
    val coreNetworkInterface: CoreNetworkInterface,
    val context: Hilt_AppDelegate
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val protocol = Protocol.HTTP_1_1
        val originalRequest = chain.request()

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Fails fast before any token fetch or host rewrite when no network is reported.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
            throw NoInternetException()
        }

        try {
            // Blocks the OkHttp worker thread until the token is fetched, since intercept must
            // return synchronously.
            val accessToken: String = runBlocking { AccessTokenUtil.getAccessToken(context) }

            // Only the host changes; scheme, path and query of the original URL are kept. The
            // server the app is set to (ServicePrefs "zf_service_url", as ApiController reads it)
            // stands for the data centre's: its scheme, host and port.
            val serviceUrl = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zf_service_url", "")?.toHttpUrlOrNull()
            val hostUrl = if (serviceUrl != null) originalRequest.url.newBuilder().scheme(serviceUrl.scheme).host(serviceUrl.host).port(serviceUrl.port).build()
                else originalRequest.url.newBuilder().host(buildRequestPrefix()).build()
            val hostRequest = originalRequest.newBuilder().url(hostUrl).build()
            val authorizedRequest = hostRequest.newBuilder()
                .headers(
                    coreNetworkInterface.addAuthHeaders(
                        accessToken,
                        hostRequest.headers
                    )
                ).build()
            val url = authorizedRequest.url.toString()
            if (!DemoMode.isDemoMode(context)) {
                return chain.proceed(authorizedRequest)
            }
            // Demo accounts are answered locally instead of going to the server
            val demoData = DemoMode.loadDemoData(context, url)
            try {
                return Response.Builder()
                    .request(hostRequest)
                    .protocol(protocol)
                    .code(200).message("Ok")
                    .body(demoData.toResponseBody("application/json".toMediaType()))
                    .build()
            } catch (e: IllegalArgumentException) {
                // This fallback sets no status code, so Response.Builder's own validation decides
                // whether it can be built at all.
                return Response.Builder()
                    .request(hostRequest)
                    .protocol(protocol)
                    .body("{\"code\":-10380,\"message\":\"You cannot access this in demo account\"}".toResponseBody("application/json".toMediaType()))
                    .build()
            }
        } catch (e: SocketTimeoutException){
            throw e
        } catch (e: ApiException) {
            throw e
        } catch (e: Exception) {
            throw NoInternetException()
        }
    }

    /**
     * With prefix "eu" and domain "example.com" this gives "eu-expense.example.com"; without a
     * prefix, "expense.example.com".
     */
    fun buildRequestPrefix(): String {
        var path = ""
        if (coreNetworkInterface.hasRegionPrefix()) {
            path = path + coreNetworkInterface.getRegionPrefix() + "-"
        }
        path += "expense.${coreNetworkInterface.getDomain()}"
        return path
    }
}
