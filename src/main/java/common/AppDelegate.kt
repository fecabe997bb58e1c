package common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import androidx.work.Configuration
import app.auth.AccessTokenUtil
import com.zoho.finance.common.BaseAppDelegate
import database.ContractUris
import dagger.hilt.android.HiltAndroidApp
import network.CoreNetworkInterface
import okhttp3.Headers
import kotlin.coroutines.Continuation
import javax.inject.Inject

/**
 * The Application: keeps the process-wide instance for the app's own classes; injection runs in
 * Hilt_AppDelegate before BaseAppDelegate's setup.
 */
@HiltAndroidApp(BaseAppDelegate::class)
class AppDelegate : Hilt_AppDelegate(), Configuration.Provider {

    @Inject
    lateinit var workConfiguration: Configuration

    @Inject
    lateinit var coreNetworkInterface: CoreNetworkInterface

    override val workManagerConfiguration: Configuration
        get() = workConfiguration

    override fun onCreate() {
        instance = this
        Companion.mInstance = this
        userAgent = StringBuilder("$packageName/${packageManager.getPackageInfo(packageName, 0).versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
        migrateSharedPreference()
        super.onCreate()
        AccessTokenUtil.coreNetworkInterface = coreNetworkInterface
    }

    /** Moves an older version's settings (its preference files) into the current ones, off the main thread. */
    private fun migrateSharedPreference() {
        @Suppress("UNCHECKED_CAST")
        val migration = app.di2.MigrateSharedPreferenceTask(this, null) as suspend () -> Unit
        concurrency.ApplicationScope.launch { migration() }
    }

    /**
     * Headers that every request made through the app's client carries.
     */
    override fun createNetworkEngine(context: Context): Headers {
        return Headers.headersOf("User-Agent", getUserAgent().toString())
    }

    /** Whether the current organisation has trips, as the sign-in stored it with the organisation. */
    var isTripEnabled = false

    /** The current organisation's name, as the sign-in stored it with the organisation. */
    val orgName: String
        get() = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("org_name", "") ?: ""

    /** The current organisation's currency, as the sign-in stored it. */
    @JvmField
    var currencyCode = ""

    /** The organisation settings read with the others in memory. */
    override fun loadPreferences() {
        super.loadPreferences()
        isTripEnabled = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_trip_enabled", false)
        currencyCode = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("currency_code", "") ?: ""
    }

    // The signed-in user's permissions in the current organisation, one map an entity: flag name
    // to Boolean. Empty until loadPermissions has read them.
    var tripPermissions = HashMap<String, Any>()
    @JvmField var expenseReportPermissions = HashMap<String, Any>()
    @JvmField var approvalPermissions = HashMap<String, Any>()
    @JvmField var employeeReimbursementPermissions = HashMap<String, Any>()
    var employeeAdvancePermissions = HashMap<String, Any>()
    var settingPermissions = HashMap<String, Any>()
    var purchaseRequestPermissions = HashMap<String, Any>()
    var travelDocumentPermissions = HashMap<String, Any>()

    // The report screens read these maps through getters, the dashboard under shorter names.
    fun getExpenseReportPermissions() = expenseReportPermissions
    fun getApprovalPermissions() = approvalPermissions
    fun getEmployeeReimbursementPermissions() = employeeReimbursementPermissions
    val reportPermissions get() = expenseReportPermissions
    val advancePermissions get() = employeeAdvancePermissions

    /** Reads the permissions stored for the current organisation, one row an entity. */
    fun loadPermissions() {
        val byEntity = HashMap<String, HashMap<String, Any>>()
        contentResolver.query(ContractUris.UserPermissionsContract.contentUri, null, "companyID=?", arrayOf(orgId), null)?.use { cursor ->
            val entityColumn = cursor.getColumnIndexOrThrow("entity")
            while (cursor.moveToNext()) {
                val entity = cursor.getString(entityColumn) ?: continue
                val flags = HashMap<String, Any>()
                for (i in 0 until cursor.columnCount) {
                    val name = cursor.getColumnName(i)
                    if (name !in NOT_FLAGS) {
                        flags[name] = cursor.getInt(i) != 0
                    }
                }
                byEntity[entity] = flags
            }
        }
        tripPermissions = byEntity["trips"] ?: HashMap()
        expenseReportPermissions = byEntity["expense_report"] ?: HashMap()
        approvalPermissions = byEntity["approvals"] ?: HashMap()
        employeeReimbursementPermissions = byEntity["employee_reimbursement"] ?: HashMap()
        employeeAdvancePermissions = byEntity["employee_advance"] ?: HashMap()
        settingPermissions = byEntity["setting"] ?: HashMap()
        purchaseRequestPermissions = byEntity["purchase_request"] ?: HashMap()
        travelDocumentPermissions = byEntity["travel_document"] ?: HashMap()
    }

    /** Forgets the permissions read for the organisation; loadPermissions reads them again. */
    fun clearPermissions() {
        tripPermissions = HashMap()
        expenseReportPermissions = HashMap()
        approvalPermissions = HashMap()
        employeeReimbursementPermissions = HashMap()
        employeeAdvancePermissions = HashMap()
        settingPermissions = HashMap()
        purchaseRequestPermissions = HashMap()
        travelDocumentPermissions = HashMap()
    }

    /** Forgets the organisation held in memory; the next sign-in step loads it again. */
    fun clearOrganizationData() {
        orgId = ""
        isTripEnabled = false
    }

    /** The signed-in user's id, as the sign-in stored it; empty when nobody is signed in. */
    val zuid: String
        get() = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", "") ?: ""

    /**
     * Removes the current organization's rows behind a content uri; other organizations' rows stay.
     */
    fun deleteCompanyData(uri: Uri) {
        contentResolver.delete(uri, "companyID=?", arrayOf(orgId))
    }

    /** Empties the table behind a content uri, the rows of every organisation. */
    fun clearTable(uri: Uri) {
        contentResolver.delete(uri, null, null)
    }

    /** Empties the app's database, as a full sign-out does. */
    fun clearDatabase() = clearDatabaseTables(false)

    /** Empties the app's database but keeps what was saved offline and not synced yet. */
    fun dropDbExceptOfflineData() = clearDatabaseTables(true)

    private fun clearDatabaseTables(keepOfflineData: Boolean) {
        val client = contentResolver.acquireContentProviderClient("com.zoho.expense") ?: return
        try {
            val provider = client.localContentProvider as? database.ZExpenseProvider ?: return
            database.ExpenseDatabaseHelper2.clearTables(provider.dbHelper.writableDatabase, keepOfflineData)
        } finally {
            client.close()
        }
    }

    /**
     * Starts the analytics SDK's core and sync services once the user is signed in and the first
     * download is done, when the user allows analytics.
     */
    fun startSyncServices() {
        if (isZennonixEnabled) {
            analytics.AnalyticsManager.coreService().start()
            analytics.AnalyticsManager.syncService().start()
        }
    }

    /** Sets the support chat up for the signed-in user. */
    fun initLiveChat() = app.chat.ChatUtils.onCreate(this, null)

    /** Empties a cache table, as clearTable does. */
    fun clearCache(uri: Uri) = clearTable(uri)

    /**
     * Clearing the synced data runs as a coroutine; the data stores take its continuation.
     */
    class SyncedDataCleaner {
        abstract class ClearSyncedDataCoroutine : Continuation<Any?>
    }

    object InstanceAccess {
        @JvmStatic
        fun getInstance(): AppDelegate = instance
    }

    companion object {
        private val NOT_FLAGS = setOf("_id", "companyID", "entity", "user_permissions")

        @JvmField
        var mInstance: AppDelegate? = null

        lateinit var instance: AppDelegate
            @JvmName("requireInstance") get

        @JvmStatic
        fun getInstance(): AppDelegate = instance

        @JvmStatic
        fun getInstanceOrNull(): AppDelegate? = mInstance

        /** Whether the installed build is debuggable. */
        @JvmStatic
        fun isDebugBuild(): Boolean = (instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
