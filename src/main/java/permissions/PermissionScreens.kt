package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.expense.R
import coupler.AppCoupler
import mileage.tracking.PermissionChecker

/**
 * The mileage permission screen: one row for each requirement PermissionChecker finds unmet, each
 * with the action that grants it. The list is built again whenever a request or a settings screen
 * returns.
 */
object PermissionScreens {

    @JvmStatic
    @Composable
    fun PermissionScreen(navController: NavHostController, appCoupler: AppCoupler, finishOnBack: Boolean, viewModel: ViewModel?) {
        val context = LocalContext.current
        var missing by remember { mutableStateOf(missingPermissions(context)) }
        // Runtime permissions the user has refused and asked not to be asked again: their row opens the
        // app's details screen, the only place left to grant them.
        var declined by remember { mutableStateOf(setOf<String>()) }
        var requested by remember { mutableStateOf("") }
        val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            missing = missingPermissions(context)
        }
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val activity = findActivity(context)
            if (!granted && activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, requested)) {
                declined = declined + requested
            }
            missing = missingPermissions(context)
        }
        BackHandler {
            if (finishOnBack) findActivity(context)?.finish() else navController.popBackStack()
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.mt_permissions_required))
            for (key in missing) {
                val (title, description) = labels(key)
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                Text(stringResource(title))
                Text(stringResource(description))
                Button(onClick = {
                    val permission = runtimePermission(context, key)
                    when {
                        permission == null -> settingsLauncher.launch(settingsIntent(context, key))
                        permission in declined -> settingsLauncher.launch(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        )
                        else -> {
                            requested = permission
                            permissionLauncher.launch(permission)
                        }
                    }
                }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.mt_allow_permissions))
                }
            }
        }
    }

    // mileage.tracking's Context.findActivity lives in a file outside the normal build, hence this walk.
    private fun findActivity(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    private fun missingPermissions(context: Context): List<String> {
        val list = ArrayList<String>()
        PermissionChecker.collectMissingPermissions(
            list,
            context,
            PermissionChecker.hasBackgroundLocationPermission(context),
            PermissionChecker.hasActivityRecognitionPermission(context),
            PermissionChecker.hasNotificationPermission(context)
        )
        return list
    }

    private fun labels(key: String): Pair<Int, Int> = when (key) {
        "enable_device_location_permission" -> R.string.location to R.string.location_desc
        "location_permission" -> R.string.loc_permission to R.string.loc_permission_desc
        "activity_recognition_permission" -> R.string.physical_activity to R.string.physical_activity_desc
        "battery_optimization_permission" -> R.string.battery_optimization to R.string.battery_optimization_desc
        "notification_permission" -> R.string.notification_permission to R.string.notification_permission_desc
        else -> R.string.battery_saver to R.string.battery_saver_desc
    }

    /** The runtime permission a key asks for, or null where only a settings screen can grant it. */
    private fun runtimePermission(context: Context, key: String): String? = when (key) {
        // Background location can be asked for only once fine location is granted.
        "location_permission" ->
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ) Manifest.permission.ACCESS_FINE_LOCATION else Manifest.permission.ACCESS_BACKGROUND_LOCATION
        "activity_recognition_permission" -> Manifest.permission.ACTIVITY_RECOGNITION
        "notification_permission" -> Manifest.permission.POST_NOTIFICATIONS
        else -> null
    }

    private fun settingsIntent(context: Context, key: String): Intent = when (key) {
        "enable_device_location_permission" -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        "battery_optimization_permission" ->
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        else -> Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
    }
}
