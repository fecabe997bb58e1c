package common

import android.content.ContentValues
import database.ContractUris
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The permissions the screens check (settings rows, the trial dialog's upgrade button ...) come
 * from the rows stored for the current organisation, one an entity.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    private fun row(org: String, entity: String, vararg flags: Pair<String, Boolean>) = ContentValues().apply {
        put("companyID", org)
        put("entity", entity)
        flags.forEach { put(it.first, it.second) }
    }

    @Test
    fun onlyTheCurrentOrganisationsRowsAreReadAndAnEntityWithoutARowHasNone() {
        val app = RuntimeEnvironment.getApplication() as AppDelegate
        val resolver = app.contentResolver
        resolver.insert(ContractUris.UserPermissionsContract.contentUri,
            row("10", "setting", "manage_users" to true, "currency" to false, "subscriptions_view" to true))
        resolver.insert(ContractUris.UserPermissionsContract.contentUri, row("10", "trips", "can_submit" to true))
        resolver.insert(ContractUris.UserPermissionsContract.contentUri, row("20", "setting", "manage_users" to false))
        app.orgId = "10"

        app.loadPermissions()

        assertEquals(true, app.settingPermissions["manage_users"])
        assertEquals(false, app.settingPermissions["currency"])
        assertEquals(true, app.settingPermissions["subscriptions_view"])
        // A flag the row does not carry reads as not granted.
        assertEquals(false, app.settingPermissions["update_org_profile"])
        assertEquals(true, app.tripPermissions["can_submit"])
        assertTrue(app.purchaseRequestPermissions.isEmpty())
    }
}
