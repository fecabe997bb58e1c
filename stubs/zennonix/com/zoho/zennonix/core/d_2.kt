// Analytics SDK stand-in: the analytics SDK's core state (module kinds, loaded modules, start-up
// values) as the app's tracker reads it; the SDK itself is not in the tree, so no module is loaded.
package com.zoho.zennonix.core

import java.util.concurrent.atomic.AtomicBoolean

object d_2 {
    enum class b_2 { ANALYTICS, CRASH, FEEDBACK, APP_UPDATES, RATE_US, REMOTE_CONFIG, CROSS_PROMOTION, LOGGER }

    /** A module the SDK loaded; v() starts it. */
    interface Module {
        fun v()
    }

    @JvmField
    val e_4: MutableList<Module> = ArrayList()

    @JvmField
    val f_3 = AtomicBoolean(false)

    @JvmField
    var j: Long = 0L

    @JvmField
    var k: String = ""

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
