package app.mileage.notification

/**
 * A service the tracker can ask whether it is on and tell to shut down.
 */
interface TrackingService {
    fun isEnabled(): Boolean

    fun shutdown()
}
