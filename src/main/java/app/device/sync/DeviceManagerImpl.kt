/*
 * Keeps a stored device-details row in the local stats database in step with the device's present
 * state and serves it to callers. init starts a background coroutine that holds infoLock while it
 * runs a one-time migration step, builds a fresh DeviceInfo from system and library calls,
 * compares it with the stored row and inserts a new row only when they differ, caching the
 * resulting id. The read methods take the same infoLock, so a read that starts after init's
 * coroutine has taken the lock waits for that check to finish. Retry, registration and migration
 * work is handed to helper coroutines that receive this instance.
 */
package app.device.sync

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import manager.AnalyticsManager
import app.listeners.TextHelpers
import app.token2.JwtManager
import app.stats.StatsOperation
import ixmero.ZennonixNetwork
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import migration.Migration
import java.util.TimeZone
import java.util.UUID

/**
 * Default implementation of [DeviceManager].
 */
class DeviceManagerImpl(
    private val context: Context,
    private val zennonixNetwork: ZennonixNetwork,
    private val zennonixDb: StatsOperation,
    private val jwtManager: JwtManager,
    private val trackingState: DeviceTrackingState,
    private val migration: Migration,
    private val preferences: SharedPreferences
) : DeviceManager {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Volatile so an id written by init's background coroutine is seen by getCachedId on other
     * threads; it stays -1 until a stored row matches or an insert returns an id.
     */
    @Volatile
    private var cachedId = -1
    private val lock = Mutex()
    /**
     * Mutex is not reentrant, so code already holding it must read through
     * getCurrentDeviceInfoWithoutLock instead of the locking getters.
     */
    private val infoLock = Mutex()

    override suspend fun getCurrentDeviceInfo(): DeviceInfo? = withContext(dispatcher) {
        infoLock.withLock {
            ZennonixUtils.withDb(zennonixDb) {
                it.getEventDao().getDeviceInfo()
            }
        }
    }

    override fun init() {
        val sdkScope = CoroutineScope(dispatcher)
        // init returns at once and callers cannot await this coroutine; the scope is not kept, so
        // nothing here cancels it.
        sdkScope.launch {
            infoLock.withLock {

                // Check whether data from the old SDK was already migrated
                val isMigratedFromOldSDK = preferences.getBoolean("isMigratedFromOldSDK", false)
                // The flag is written only after the migration call returns, so if that call
                // throws the flag stays false and the next init tries again.
                if (!isMigratedFromOldSDK) {
                    // Migrate data from the old SDK
                    withContext(Dispatchers.IO) {
                        MigrateFromOldSdkCoroutine(this@DeviceManagerImpl)
                    }
                    // commit writes synchronously, so the flag is persisted before the device
                    // comparison continues.
                    preferences.edit().putBoolean("isMigratedFromOldSDK", true).commit()
                }
                val sysInfo = buildDeviceInfo(context)

                // infoLock is already held here, so calling getCurrentDeviceInfo would suspend
                // forever waiting on the same Mutex.
                val exist = getCurrentDeviceInfoWithoutLock()
                var shouldInit = false

                // A match under DeviceInfo's equals reuses the stored id and skips the insert
                // entirely.
                if (exist != null && exist == sysInfo) {
                    cachedId = exist.id
                } else {
                    sysInfo.needsUpdate = true
                    sysInfo.needsInsert = true

                    // Only an app version or carrier change against an existing row resets
                    // is_version_archived; a first run with no stored row leaves that preference
                    // untouched.
                    if (exist != null && (exist.app_version != sysInfo.app_version || exist.carrier_name != sysInfo.carrier_name)) {
                        AnalyticsManager.getPreferences().edit()
                            .putBoolean("is_version_archived", false).apply()
                    }


                    // Push credentials are not part of the system snapshot, so they are copied
                    // from the previous row; with no previous row both become empty strings.
                    sysInfo.pushToken = exist?.pushToken ?: ""
                    sysInfo.pushAuthKey = exist?.pushAuthKey ?: ""

                    shouldInit = true

                }

                if (shouldInit) {
                    val id = insertDInfo(sysInfo)
                    // A null insert result leaves cachedId as it was, for example still -1 on a
                    // first run.
                    id?.let { cachedId = it.toInt() }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher without taking infoLock.
     */
    override suspend fun getDeviceInfoById(id: Int) = withContext(dispatcher) {
        return@withContext SyncDeviceWithRetry(this@DeviceManagerImpl, id)
    }

    override fun getCachedId(): Int {
        return this.cachedId
    }

    override suspend fun getDeviceInfoWithId(id: Int): DeviceInfo? = withContext(dispatcher) {
        infoLock.withLock {
            ZennonixUtils.withDb(zennonixDb) {
                it.getEventDao().getDeviceInfoById(id)
            }
        }
    }

    /**
     * Callers must already hold infoLock; in this class only init's locked block calls it.
     */
    private suspend fun getCurrentDeviceInfoWithoutLock(): DeviceInfo? {
        return ZennonixUtils.withDb(zennonixDb) {
            it.getEventDao().getDeviceInfo()
        }
    }

    private suspend fun insertDInfo(info: DeviceInfo): Long? = withContext(dispatcher) {
        ZennonixUtils.withDb(zennonixDb) {
            it.getEventDao().insertDeviceInfo(info)
        }
    }

    /**
     * Public but not an override, so callers need the concrete type; forceUpdate and isAnonymous
     * both default to false.
     */
    suspend fun registerDevice(
        info: DeviceInfo,
        userId: String,
        forceUpdate: Boolean = false,
        isAnonymous: Boolean = false
    ) = withContext(Dispatchers.IO) {
        RegisterDeviceCoroutine(
            this@DeviceManagerImpl,
            info,
            userId,
            isAnonymous,
            forceUpdate
        )
    }

    // ==================== SYSTEM INFO BUILDER ====================

    private fun buildDeviceInfo(context: Context): DeviceInfo {
        // The id is generated once and reused on later builds while preferences survive; apply
        // saves it asynchronously, but the new value is returned immediately.
        val randomId = preferences.getString("randomId", null)
            ?: run {
                val newId = UUID.randomUUID().toString()
                preferences.edit().putString("randomId", newId).apply()
                newId
            }

        val sdkVersion = ZennonixUtils.getSdkVersion()
        val network = ZennonixUtils.getNetworkStatus(context)
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val carrier = ZennonixUtils.getCarrierName(context)
        val deviceName = ZennonixUtils.getDeviceName(context)
        val timezone = TimeZone.getDefault().id
        val packageName = ZennonixUtils.getAppPackageName(context)
        val locale = ZennonixUtils.getLocale()
        // Display metrics follow the current orientation, so height and width are swapped between
        // portrait and landscape launches.
        val height = context.resources.displayMetrics.heightPixels.toString()
        val width = context.resources.displayMetrics.widthPixels.toString()
        val brand = ZennonixUtils.getBrand(context)
        val modelNumber = ZennonixUtils.getDeviceDetails().getModelNumber()
        val manufacture = ZennonixUtils.getDeviceDetails().getManufacture()
        val cpuAbis = ZennonixUtils.getDeviceDetails().getCpuAbis()
        val os = ZennonixUtils.getDeviceDetails().getOs()
        val firmware = ZennonixUtils.getDeviceDetails().getFirmware()
        val build = ZennonixUtils.getDeviceDetails().getBuild()
        val bootId = ZennonixUtils.getDeviceDetails().getBootId()

        // os_version stores the numeric API level, for example "34", rather than a release name.
        val sdk = Build.VERSION.SDK_INT.toString()
        val networkType = TextHelpers.networkTypeName(network)

        return DeviceInfo(
            random_id = randomId,
            sdk_version = sdkVersion,
            network_type = networkType,
            carrier_name = carrier,
            app_version = versionCode,
            device_name = deviceName,
            timezone = timezone,
            package_name = packageName,
            locale = locale,
            os_version = sdk,
            screen_width = width,
            screen_height = height,
            brand = brand,
            model_number = modelNumber,
            firmware = build,
            firmware_time = bootId,
            manufacture = manufacture,
            cpu_abis = cpuAbis,
            os = os,
            build_type = firmware
        )
    }
}
