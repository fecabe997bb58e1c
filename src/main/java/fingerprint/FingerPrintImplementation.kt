package fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

/** Whether the device can unlock the app with a fingerprint. */
object FingerPrintImplementation {

    /** The device's fingerprint service, or null below Android 6 or without the hardware feature. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getFingerprintManager(context: Context): FingerprintManager? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        if (!context.packageManager.hasSystemFeature("android.hardware.fingerprint")) return null
        return context.getSystemService(FingerprintManager::class.java)
    }

    /** True when the sensor is there and at least one fingerprint is enrolled. */
    @JvmStatic
    @Suppress("DEPRECATION", "MissingPermission")
    fun isFingerprintAvailable(manager: FingerprintManager): Boolean =
        try {
            manager.isHardwareDetected && manager.hasEnrolledFingerprints()
        } catch (e: SecurityException) {
            false
        }
}
