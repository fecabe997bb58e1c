/*
 * Stores crash and non-fatal exception reports in a local database and uploads them to a remote
 * endpoint in size-limited batches. Reports come in through sendStats for crashes and saveJson for
 * non-fatals. Each is written as a record stamped with device id, user id and this instance's
 * start time, then synced at once or later through syncData and checkStatus. A sync walks the
 * stored records group by group, rewrites older-format entries, posts the batch, and hands the
 * response and record ids back to the DAO. Crash and non-fatal syncs use separate mutexes but
 * share the cooldown timestamp and throttle flag in SharedPreferences, so one kind's upload can
 * make the other skip for a while.
 */
package app.exceptions

import android.content.Context
import android.content.SharedPreferences
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import app.device.sync.DeviceInfo
import app.device.sync.DeviceManager
import app.device.sync.DeviceTrackingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ixmero.ZennonixRemoteApi
import ixmero.ApiResponse
import org.json.JSONArray
import org.json.JSONObject
import app.stats.StatsOperation
import app.db.user.ZennonixUserDao
import java.util.Calendar

internal class ExceptionManagerImpl(
    val context: Context,
    private val zennonixDB: StatsOperation,
    private val zennonixAuthProtocol: ZennonixRemoteApi,
    private val zennonixDeviceManager: DeviceManager,
    private val zennonixUserManager: ZennonixUserDao,
    private val zennonixDeviceTrackingState: DeviceTrackingState,
    private val preferences: SharedPreferences
) : StatsSyncHandler {
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Captured once at construction and stamped on every record this instance writes, so all
     * reports from one instance carry the same session start value.
     */
    private val sessionStartTime = System.currentTimeMillis()
    /**
     * Serializes the whole insert-then-sync sequence of saveJson, so overlapping non-fatal reports
     * are written and synced one after another.
     */
    private val nonFatalInsertMutex = Mutex()
    /**
     * Limits the character length of the serialized JSON array sent in one request, not its byte
     * size.
     */
    private val maxPayloadSize = 500000
    private val crashRetryLimit = 3
    private val nonFatalRetryLimit = 3

    /** The retry limit the batch syncs prune by (crashes and non-fatals allow the same count). */
    val maxRetryCount: Int
        get() = nonFatalRetryLimit
    /**
     * With one mutex per record kind, two syncs of the same kind can't read and send the same
     * records twice, while a crash sync and a non-fatal sync may still overlap.
     */
    private val crashSyncMutex = Mutex()
    private val nonFatalSyncMutex = Mutex()

    /**
     * Called back by syncExceptions with the DeviceInfo it supplies; the batch goes under
     * "exceptiondetails" next to the device "meta", and the string passes through
     * ZennonixUtils.preparePayload before sending.
     */
    private fun buildPayload(exceptions: JSONArray, deviceInfo: DeviceInfo): String {
        val payload = JSONObject()
        payload.put("meta", deviceInfo.toMetaJson())
        payload.put("exceptiondetails", exceptions)
        return ZennonixUtils.preparePayload(context, payload.toString())
    }

    /**
     * Must run under crashSyncMutex. Unlike syncNonFatals, it reads the sync groups before the
     * cooldown checks.
     */
    private suspend fun syncCrashes() {
        val groups = ZennonixUtils.withDb(zennonixDB) { db -> db.crashDao().getSyncGroups() }
        val lastSyncedTime = preferences.getLong("lastExceptionsSyncedTime", 0L)
        // Both sync methods share this timestamp. If the last sync was 10 s ago, abs is 10000,
        // which falls in 1..15000, so the call returns. If it was 20 s ago and the blocked flag is
        // set, the call still returns, and only from 60 s on does it proceed. A stored 0 gives a
        // huge abs that passes both checks.
        val abs = Math.abs(lastSyncedTime - System.currentTimeMillis())
        // Skip when the last sync was too recent or the server throttled us a moment ago.
        if (1L <= abs && abs < 15001L) {
            ZennonixModule.isDebugMode()
            return
        }
        if (preferences.getBoolean("isExceptionSyncBlocked", false) && abs < 60000L) {
            ZennonixModule.isDebugMode()
            return
        }
        if (groups != null && groups.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            // Field 5 is Calendar.DATE, so the cutoff is seven days before now. The cutoff and the
            // retry limit reach deleteSyncFailed only when at least one group exists.
            calendar.add(5, -7)
            ZennonixUtils.withDb(zennonixDB) { db ->
                db.crashDao().deleteSyncFailed(calendar.timeInMillis, crashRetryLimit)
            }
        }
        if (groups == null) return
        for (group in groups) {
            val exceptions = JSONArray()
            val ids = ArrayList<Int>()
            var record: CrashRecord? = ZennonixUtils.withDb(zennonixDB) { db ->
                db.crashDao().getFirst(group.deviceId, group.userId)
            }
            // size holds the length of the batch serialized so far. A record is added only if its
            // JSON length plus size stays within 500000. With size 499000 and a 2000-character
            // record the sum is 501000, so the loop stops and that record waits for a later sync.
            // A first record longer than the limit leaves the batch empty, and the group is
            // skipped below.
            var size = 0
            // Collect records until the payload would exceed the size limit.
            while (size < maxPayloadSize) {
                val current = record ?: break
                if (current.json.length + size > maxPayloadSize) {
                    ZennonixModule.isDebugMode()
                    break
                }
                exceptions.put(JSONObject(current.json))
                ids.add(current.id)
                // Recomputed from the full serialization, which includes brackets and commas, so
                // size grows slightly faster than the sum of record lengths.
                size = exceptions.toString().length
                // Records are fetched one at a time, each getNext continuing after the id just
                // added.
                record = ZennonixUtils.withDb(zennonixDB) { db ->
                    db.crashDao().getNext(group.deviceId, group.userId, current.id)
                }
            }
            if (exceptions.length() <= 0) {
                ZennonixModule.isDebugMode()
                continue
            }
            val deviceId = group.deviceId
            val payload = convertToCurrentFormat(exceptions)
            // The literal 1 here, against 2 in syncNonFatals, is the only request argument that
            // differs between the two record kinds.
            val response = withContext(Dispatchers.IO) {
                zennonixAuthProtocol.syncExceptions(false, deviceId, group.userId, 1) { deviceInfo ->
                    buildPayload(payload, deviceInfo)
                }
            }
            // An unknown host means no request reached the server, so the cooldown clock is not
            // restarted and the next call can retry right away.
            if (response.status != ApiResponse.ApiResponseStatus.UNKNOWN_HOST) {
                preferences.edit().putLong("lastExceptionsSyncedTime", System.currentTimeMillis()).apply()
            }
            // Throttling sets the flag and ends the loop, so the remaining groups and this batch's
            // records stay stored for the next allowed sync. Any other status clears the flag.
            if (response.status == ApiResponse.ApiResponseStatus.URL_THROTTLING_ERROR) {
                preferences.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                return
            }
            preferences.edit().putBoolean("isExceptionSyncBlocked", false).apply()
            // The DAO receives the response along with the exact ids sent, so it can act on just
            // those records.
            ZennonixUtils.withDb(zennonixDB) { db -> db.crashDao().onSyncResult(response, ids) }
        }
    }

    /**
     * Same batching as syncCrashes over the non-fatal table, but the cooldown checks run before
     * any database read. Must run under nonFatalSyncMutex.
     */
    private suspend fun syncNonFatals() {
        val lastSyncedTime = preferences.getLong("lastExceptionsSyncedTime", 0L)
        val abs = Math.abs(lastSyncedTime - System.currentTimeMillis())
        // Skip when the last sync was too recent or the server throttled us a moment ago.
        if (1L <= abs && abs < 15001L) {
            return
        }
        if (preferences.getBoolean("isExceptionSyncBlocked", false) && abs < 60000L) {
            return
        }
        val groups = ZennonixUtils.withDb(zennonixDB) { db -> db.nonFatalDao().getSyncGroups() }
        if (groups != null && groups.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.add(5, -7)
            ZennonixUtils.withDb(zennonixDB) { db ->
                db.nonFatalDao().deleteSyncFailed(calendar.timeInMillis, nonFatalRetryLimit)
            }
        }
        if (groups == null) return
        for (group in groups) {
            val exceptions = JSONArray()
            val ids = ArrayList<Int>()
            var record: NonFatalRecord? = ZennonixUtils.withDb(zennonixDB) { db ->
                db.nonFatalDao().getFirst(group.deviceId, group.userId)
            }
            var size = 0
            // Collect records until the payload would exceed the size limit.
            while (size < maxPayloadSize) {
                val current = record ?: break
                if (current.json.length + size > maxPayloadSize) {
                    ZennonixModule.isDebugMode()
                    break
                }
                exceptions.put(JSONObject(current.json))
                ids.add(current.id)
                size = exceptions.toString().length
                record = ZennonixUtils.withDb(zennonixDB) { db ->
                    db.nonFatalDao().getNext(group.deviceId, group.userId, current.id)
                }
            }
            if (exceptions.length() <= 0) {
                ZennonixModule.isDebugMode()
                continue
            }
            val deviceId = group.deviceId
            val payload = convertToCurrentFormat(exceptions)
            val response = withContext(Dispatchers.IO) {
                zennonixAuthProtocol.syncExceptions(false, deviceId, group.userId, 2) { deviceInfo ->
                    buildPayload(payload, deviceInfo)
                }
            }
            if (response.status != ApiResponse.ApiResponseStatus.UNKNOWN_HOST) {
                preferences.edit().putLong("lastExceptionsSyncedTime", System.currentTimeMillis()).apply()
            }
            if (response.status == ApiResponse.ApiResponseStatus.URL_THROTTLING_ERROR) {
                preferences.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                return
            }
            preferences.edit().putBoolean("isExceptionSyncBlocked", false).apply()
            ZennonixUtils.withDb(zennonixDB) { db -> db.nonFatalDao().onSyncResult(response, ids) }
        }
    }

    // Brings exceptions stored in the older format (without "errortype") to the current field names.
    private fun convertToCurrentFormat(data: JSONArray): JSONArray {
        // Entries that already carry "errortype" pass through unchanged, and the others are edited
        // in place. For example, {"crash":"x","happendat":5} becomes
        // {"message":"x","listofhappenedtime":5,"errortype":"native","happenedcount":1,"happenedat":5}.
        val converted = JSONArray()
        for (i in 0 until data.length()) {
            if (data.optJSONObject(i).has("errortype")) {
                converted.put(data.optJSONObject(i))
            } else {
                val exception = data.getJSONObject(i)
                if (exception.has("reactnativemessage")) {
                    renameKey("reactnativemessage", "message", exception)
                    exception.put("errortype", "reactnative")
                    exception.remove("numberofoccurance")
                } else {
                    renameKey("crash", "message", exception)
                    renameKey("nonfatal", "message", exception)
                    exception.remove("networkbandwidth")
                    // Copies the old timestamp before the rename at the end. exception.get throws
                    // JSONException when "happendat" is absent.
                    exception.put("listofhappenedtime", exception.get("happendat"))
                    exception.put("errortype", "native")
                    renameKey("batteryin", "batterystatus", exception)
                }
                exception.put("happenedcount", 1)
                renameKey("happendat", "happenedat", exception)
                converted.put(exception)
            }
        }
        return converted
    }

    private fun renameKey(
        oldKey: String,
        newKey: String,
        json: JSONObject
    ) {
        // opt returns null for an absent key, so a missing key leaves the object unchanged. A JSON
        // null value is not Kotlin null, so it is still moved.
        val value = json.opt(oldKey)
        if (value != null) {
            json.remove(oldKey)
            json.put(newKey, value)
        }
    }

    /**
     * Returns the raw JSON of the last crash stored with saveAsLastCrash, or null if none was
     * stored.
     */
    override fun getName(): String? {
        return preferences.getString("lastCrashInfo", null)
    }

    /**
     * Runs on the IO dispatcher and inserts the record before any sync, so a sync started by
     * syncNow includes it.
     */
    override suspend fun sendStats(crashJson: JSONObject, isFatal: Boolean, saveAsLastCrash: Boolean, syncNow: Boolean) {
        withContext(Dispatchers.IO) {
            val record = CrashRecord(
                zennonixDeviceManager.getCurrentDeviceId(),
                zennonixUserManager.currentUserId().get(),
                sessionStartTime
            )
            record.json = crashJson.toString()
            record.isFatal = isFatal
            ZennonixUtils.withDb(zennonixDB) { db -> db.crashDao().insert(record) }
            if (saveAsLastCrash) {
                preferences.edit().putString("lastCrashInfo", crashJson.toString()).apply()
            }
            if (syncNow) {
                // Suspends until any running crash sync finishes, then syncs.
                crashSyncMutex.withLock { syncCrashes() }
            }
        }
    }

    override suspend fun fetchConfig(): Boolean {
        // True only when the crash table holds at least one record; a null count is treated as
        // none.
        val count = ZennonixUtils.withDb(zennonixDB) { db -> db.crashDao().getCount() }
        return count != null && count > 0
    }

    override fun reset() {
        // isEnabled reads this flag. It stays false until reset runs once and then persists in
        // preferences across instances.
        preferences.edit().putBoolean("isLastCrashTracked", true).apply()
    }

    /**
     * Entry point for crash upload. It runs on workerDispatcher and waits for any crash sync
     * already in progress.
     */
    override suspend fun syncData() {
        withContext(workerDispatcher) {
            crashSyncMutex.withLock { syncCrashes() }
        }
    }

    override fun saveJson(json: JSONObject) {
        if (zennonixDeviceTrackingState.isTrackingStarted()) {
            if (!ZennonixModule.isTrackingDisabled() && ZennonixModule.isNonFatalTrackingEnabled()) {
                // Launched in a new scope and not awaited, so saveJson returns at once and the
                // caller never sees a failure inside the block.
                CoroutineScope(workerDispatcher).launch {
                    nonFatalInsertMutex.withLock {
                        var deviceId = zennonixDeviceManager.getCurrentDeviceId()
                        // A device id of -1 falls back to the stored device info's rowId. If that
                        // is missing too, the event is dropped without being stored.
                        if (deviceId == -1) {
                            val deviceInfo = zennonixDeviceManager.getDeviceInfo()
                            if (deviceInfo == null) {
                                ZennonixModule.isDebugMode()
                                return@withLock
                            }
                            deviceId = deviceInfo.rowId
                        }
                        val userId = zennonixUserManager.currentUserId().get()
                        val trackingState = zennonixDeviceTrackingState.getTrackingState()
                        // States 4 and 6 store the event without a user.
                        val record = NonFatalRecord(
                            deviceId,
                            if (trackingState != 4 && trackingState != 6) userId else -1,
                            sessionStartTime
                        )
                        record.json = json.toString()
                        record.sessionState = ZennonixModule.sessionState
                        ZennonixModule.isDebugMode()
                        ZennonixUtils.withDb(zennonixDB) { db ->
                            db.nonFatalDao().insert(record)
                            ZennonixModule.isDebugMode()
                        }
                        ZennonixModule.isDebugMode()
                        // The sync runs while the insert mutex is still held, so the next
                        // non-fatal insert waits until this sync completes.
                        withContext(Dispatchers.IO) {
                            nonFatalSyncMutex.withLock { syncNonFatals() }
                        }
                    }
                }
                return
            }
        }
        ZennonixModule.isDebugMode()
        zennonixDeviceTrackingState.isTrackingStarted()
        ZennonixModule.isTrackingDisabled()
        ZennonixModule.isNonFatalTrackingEnabled()
        ZennonixModule.isDebugMode()
    }

    /**
     * Returns the flag set by reset, false by default.
     */
    override fun isEnabled(): Boolean {
        return preferences.getBoolean("isLastCrashTracked", false)
    }

    /**
     * Entry point for non-fatal upload, guarded by the same mutex as the sync inside saveJson.
     */
    override suspend fun checkStatus() {
        withContext(workerDispatcher) {
            nonFatalSyncMutex.withLock { syncNonFatals() }
        }
    }
}
