/*
 * Moves device and user records kept by an older SDK into the local database and token storage.
 * invoke runs the migration and then deletes the migration source. An early return inside
 * migrateFromOldSdk still reaches that delete, but an exception skips it. The device record is
 * written first and is built from the current device's attributes. The user record depends on a
 * second read from the migration source and is written only when that read is complete.
 */
package app.device.sync

import android.content.Context
import android.os.Build
import app.db.user.ZennonixUserInfo
import app.listeners.TextHelpers
import migration.Migration
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

class MigrateFromOldSdkCoroutine(manager: DeviceManagerImpl) {

    private val context = manager.context
    private val trackingState = manager.trackingState
    private val zennonixDb = manager.zennonixDb
    private val jwtManager = manager.jwtManager
    private val migration = manager.migration

    suspend operator fun invoke(scope: CoroutineScope) {
        // Every outcome of the migration reaches migration.delete(): full, device only, or nothing
        // found.
        migrateFromOldSdk(context, migration)
        migration.delete()
    }

    private suspend fun migrateFromOldSdk(context: Context, migration: Migration) {
        // Without an old uuid/device-id pair nothing is written, and invoke still deletes the
        // migration source.
        val oldDetails = migration.getCurrentUuidVsDeviceIdPair() ?: return
        val deviceUuid = oldDetails.first
        val zennonixDeviceId = oldDetails.second

        val instanceUUID: String? = ZennonixUtils.getGuid()
        val zennonixAccountId = ZennonixUtils.getDeviceTypeId(context)
        val appVersionCode =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val appName = ZennonixUtils.getAppName(context)
        val bundleId = ZennonixUtils.getBundleId(context)
        val timeZone = TimeZone.getDefault()
        val isRooted = ZennonixUtils.getRootedStatus(context)
        val non_jailBroken = ZennonixUtils.getJailbreakStatus()
        val screenHeight = context.resources.getDisplayMetrics().heightPixels.toString()
        val screenWidth = context.resources.getDisplayMetrics().widthPixels.toString()
        val installSource = ZennonixUtils.getInstallSource(context)
        val manufacturer = ZennonixUtils.getDeviceProfile().getManufacturer()
        val board = ZennonixUtils.getDeviceProfile().getBoard()
        val device = ZennonixUtils.getDeviceProfile().getDeviceName()
        val brand = ZennonixUtils.getDeviceProfile().getBrand()
        val product = ZennonixUtils.getDeviceProfile().getProduct()
        val model = ZennonixUtils.getDeviceProfile().getModel()
        val hardware = ZennonixUtils.getDeviceProfile().getHardware()
        val builtOn = Build.VERSION.SDK_INT.toString()

        val sdkKey = TextHelpers.nameOf(zennonixAccountId)


        // Only deviceUuid and, below, deviceId come from the old data. Every other field is read
        // fresh from the current app and device.
        val deviceInfo = DeviceInfo(
            deviceUuid, instanceUUID, sdkKey, appName,
            appVersionCode, bundleId, timeZone.id, isRooted,
            non_jailBroken, builtOn, screenWidth, screenHeight, installSource,
            manufacturer, model, hardware, board, device, brand, product
        )
        // The record takes the device id from the old data and is flagged registered, migrated and
        // synced. No network call is made here.
        deviceInfo.deviceId = zennonixDeviceId
        deviceInfo.isRegistered = true
        deviceInfo.isMigrated = true
        deviceInfo.isSynced = true
        jwtManager.storeDeviceToken(zennonixDeviceId, "", 0L)
        // The device token is stored before the record is inserted, so a failing insert leaves the
        // token in place.
        ZennonixUtils.withDatabase(zennonixDb) { db -> db.eventDao().insert(deviceInfo) }


        /**
         * Migrating user details
         */
        val userDetails = migration.getUserStateAndTracking() ?: return

        // The tracking version is applied before the key and id checks, so it is set even when the
        // user details are incomplete.
        trackingState.setVersion(userDetails.third)
        // If either value is missing, migration ends with the device record saved and no user
        // record.
        val persistentKey = userDetails.first ?: return
        val zennonixUserId = userDetails.second ?: return

        val installedFrom = ZennonixUtils.getInstallSource(context)
        val userInfo = ZennonixUserInfo(persistentKey, installedFrom, true)
        userInfo.zennonixUserId = zennonixUserId
        userInfo.isMigrated = true
        // The user token is keyed by the old device id and the migrated user id.
        jwtManager.storeUserToken(zennonixDeviceId, userInfo.zennonixUserId, "")
        ZennonixUtils.withDatabase(zennonixDb) { db -> db.migrationDao().updateUserInfo(userInfo) }
    }

}
