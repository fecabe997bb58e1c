// Analytics SDK stand-in: the analytics SDK's core state (module kinds, loaded modules, start-up
// values) as the app's tracker reads it; the modules the start loads (tracking.ModuleLoader) are
// ZennonixModule's registered modules.
package com.zoho.zennonix.core

import java.util.concurrent.atomic.AtomicBoolean

object d_2 {
    enum class b_2 { ANALYTICS, CRASH, FEEDBACK, APP_UPDATES, RATE_US, REMOTE_CONFIG, CROSS_PROMOTION, LOGGER }

    /** The modules the SDK loaded (ZennonixModule.v() starts each). */
    @JvmField
    val e_4: LinkedHashSet<ZennonixModule> = ZennonixModule.registeredModules

    @JvmField
    val f_3 = AtomicBoolean(false)

    @JvmField
    var j: Long = 0L

    /** The battery level at the session's start (a crash report's battery status). */
    @JvmField
    var k: Int = -1

    @JvmField
    var l: Int = 0

    @JvmField
    var m: Int = 0

    /** The theme of the SDK's dialogs, which the app's main screen sets. */
    @JvmField
    var n: Int = 0

    /** The SDK's checks as its trackers call them: debug mode, connection state, network type, orientation. */
    object a_2 {
        @JvmStatic
        fun g(): Boolean = ZennonixModule.isDebugMode

        @JvmStatic
        fun e(): Int = ZennonixModule.ModuleUtils.getConnectivityState()

        @JvmStatic
        fun a(): String = ZennonixModule.ModuleUtils.getNetworkType()

        @JvmStatic
        fun f(): Int = ZennonixModule.ModuleUtils.getOrientation()
    }
}
