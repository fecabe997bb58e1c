package chatsdk

import android.content.res.Configuration
import chatconfig.ChatComponent
import com.zoho.expense.R
import com.zoho.livechat.android.config.DeviceConfig

/**
 * The support chat library as the app's screens set it up: its title, the parts of the chat screen
 * it hides (kept in the chat's "siq_session" preferences) and its theme. The library is there only
 * once its preferences are ([DeviceConfig] has a context); until then [instance] is null.
 */
class LiveChatSdkHolder private constructor() {

    /**
     * Picks the chat screens' theme: the fixed base theme when "SYNC_WITH_OS" is off, otherwise the
     * dark or light one that follows the device's night mode.
     */
    fun updateTheme() {
        val pref = DeviceConfig.getPreferences() ?: return
        if (!pref.getBoolean("SYNC_WITH_OS", true)) {
            ChatSettings.theme = R.style.Theme_SalesIQ_Base
        } else {
            when (DeviceConfig.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> ChatSettings.theme = R.style.Theme_SalesIQ_Base_Dark
                Configuration.UI_MODE_NIGHT_NO -> ChatSettings.theme = R.style.Theme_SalesIQ_Base_DarkActionBar
            }
        }
    }

    object ChatSettings {
        @JvmField
        var title: String? = null

        @JvmField
        var theme: Int = R.style.Theme_SalesIQ_Base

        @JvmStatic
        fun hideComponent(component: ChatComponent) {
            val pref = DeviceConfig.getPreferences() ?: return
            pref.edit().putBoolean(component.preferenceKey, false).apply()
        }
    }

    companion object {
        private val holder = LiveChatSdkHolder()

        @JvmStatic
        val instance: LiveChatSdkHolder?
            get() = if (DeviceConfig.getPreferences() != null) holder else null
    }
}
