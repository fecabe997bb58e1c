package common

import android.content.ContentValues
import database.ContractUris
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signing out empties the app's database: all of it (clearDatabase), or all but what was saved
 * offline and not synced yet (dropDbExceptOfflineData: the offline sync log and the expenses saved
 * offline).
 */
@RunWith(RobolectricTestRunner::class)
class SignOutDataTest {

    private val app = RuntimeEnvironment.getApplication() as AppDelegate

    private fun count(uri: android.net.Uri): Int =
        app.contentResolver.query(uri, null, null, null, null)!!.use { it.count }

    private fun fill() {
        val resolver = app.contentResolver
        resolver.insert(ContractUris.ExpensesContract.contentUri, ContentValues().apply {
            put("companyID", "10"); put("expense_id", "1"); put("saved_offline", false)
        })
        resolver.insert(ContractUris.ExpensesContract.contentUri, ContentValues().apply {
            put("companyID", "10"); put("unique_offline_ref_id", "off-1"); put("saved_offline", true)
        })
        resolver.insert(ContractUris.RalnoNia.uri, ContentValues().apply {
            put("companyID", "10"); put("unique_offline_ref_id", "off-1"); put("module", "EXPENSE")
        })
        resolver.insert(ContractUris.UserPermissionsContract.contentUri, ContentValues().apply {
            put("companyID", "10"); put("entity", "setting")
        })
    }

    @Test
    fun keepingOfflineDataLeavesTheOfflineLogAndTheExpensesSavedOffline() {
        fill()

        app.dropDbExceptOfflineData()

        assertEquals(1, count(ContractUris.ExpensesContract.contentUri))
        assertEquals(1, count(ContractUris.RalnoNia.uri))
        assertEquals(0, count(ContractUris.UserPermissionsContract.contentUri))
    }

    @Test
    fun aFullSignOutEmptiesEveryTable() {
        fill()

        app.clearDatabase()

        assertEquals(0, count(ContractUris.ExpensesContract.contentUri))
        assertEquals(0, count(ContractUris.RalnoNia.uri))
        assertEquals(0, count(ContractUris.UserPermissionsContract.contentUri))
    }
}
