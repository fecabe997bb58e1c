package common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import androidx.work.Configuration
import app.auth.AccessTokenUtil
import com.zoho.finance.common.BaseAppDelegate
import dagger.hilt.android.HiltAndroidApp
import network.CoreNetworkInterface
import okhttp3.Headers
import kotlin.coroutines.Continuation

/**
 * The Application: keeps the process-wide instance for the app's own classes; injection runs in
 * Hilt_AppDelegate before BaseAppDelegate's setup.
 */
@HiltAndroidApp(BaseAppDelegate::class)
class AppDelegate : Hilt_AppDelegate(), Configuration.Provider {

    lateinit var workConfiguration: Configuration

    lateinit var coreNetworkInterface: CoreNetworkInterface

    override val workManagerConfiguration: Configuration
        get() = workConfiguration

    override fun onCreate() {
        instance = this
        Companion.mInstance = this
        userAgent = StringBuilder("$packageName/${packageManager.getPackageInfo(packageName, 0).versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
        super.onCreate()
        AccessTokenUtil.coreNetworkInterface = coreNetworkInterface
    }

    /**
     * Headers that every request made through the app's client carries.
     */
    override fun createNetworkEngine(context: Context): Headers {
        return Headers.headersOf("User-Agent", getUserAgent().toString())
    }

    /** The signed-in user's id, as the sign-in stored it; empty when nobody is signed in. */
    val zuid: String
        get() = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", "") ?: ""

    /**
     * Removes the current organization's rows behind a content uri; other organizations' rows stay.
     */
    fun deleteCompanyData(uri: Uri) {
        contentResolver.delete(uri, "companyID=?", arrayOf(orgId))
    }

    /**
     * Clearing the synced data runs as a coroutine; the data stores take its continuation.
     */
    class SyncedDataCleaner {
        abstract class ClearSyncedDataCoroutine : Continuation<Any?>
    }

    object InstanceAccess {
        @JvmStatic
        fun getInstance(): AppDelegate = instance
    }

    companion object {
        @JvmField
        var mInstance: AppDelegate? = null

        lateinit var instance: AppDelegate
            @JvmName("requireInstance") get

        @JvmStatic
        fun getInstance(): AppDelegate = instance

        @JvmStatic
        fun getInstanceOrNull(): AppDelegate? = mInstance

        /** Whether the installed build is debuggable. */
        @JvmStatic
        fun isDebugBuild(): Boolean = (instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
