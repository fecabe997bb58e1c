package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Starts a service in the foreground as a location service (the type Android Q and later ask for).
 */
object ForegroundServiceCompat {

    @RequiresApi(Build.VERSION_CODES.Q)
    fun start(service: Service, notification: Notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    }
}
