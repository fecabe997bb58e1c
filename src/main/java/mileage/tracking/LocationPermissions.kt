package mileage.tracking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Foreground location: precise location granted, which tracking a trip needs while the app is open.
 */
fun isFGLocationGranted(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * Automatic tracking needs both: precise location, and background location from Android Q on.
 */
fun areLocationPermissionsGranted(context: Context): Boolean =
    isFGLocationGranted(context) && PermissionChecker.hasBackgroundLocationPermission(context)
