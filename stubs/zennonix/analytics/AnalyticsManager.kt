// Analytics SDK stand-in: the SDK's manager (called members only); services start and stop nothing,
// the device state keeps the tracking status in memory.
package analytics

import android.content.Context

object AnalyticsManager {
    @JvmField
    var context: Context? = null

    fun appContext(): Context = context!!

    @JvmStatic
    fun getAppContext(): Context = appContext()

    /** The real SDK reads its configuration here; the stand-in's is ready once the context is set. */
    @JvmStatic
    fun init() {
        appContext()
    }

    private val state = DeviceState()

    fun deviceState(): DeviceState = state

    @JvmStatic
    fun getInstance(): AnalyticsManager = this

    /** The tracking level the user chose, kept as the device's tracking status. */
    fun setTrackingState(code: Int) {
        state.setStatus(code)
    }

    fun coreService(): Service = Service

    fun syncService(): Service = Service

    val listeners = Listeners()

    val statsListener = Any()

    val lifecycleDispatcher: Dispatcher get() = Dispatcher(appContext())

    class DeviceState {
        private var status = -2
        fun getStatus(): Int = status
        fun setStatus(value: Int) {
            status = value
        }
    }

    object Service {
        fun start() {}
    }

    class Listeners {
        private val items = ArrayList<Any>()
        fun addListener(listener: Any) {
            items.add(listener)
        }
    }

    class Dispatcher(val context: Context)
}
