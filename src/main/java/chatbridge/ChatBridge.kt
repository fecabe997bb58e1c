package chatbridge

import com.zoho.livechat.android.config.DeviceConfig

/** The app's link to the support chat library: whether the library's preferences were there when it was first read. */
object ChatBridge {
    @JvmField
    val initState: Boolean = DeviceConfig.getPreferences() != null
}
