/*
 * Implements ZennonixUserDao by passing user-record reads and writes to zennonixDB, mostly on
 * Dispatchers.IO. It also keeps the current user's row id in an atomic cache. clearAll refreshes
 * that cache in the background from getAllUserInfo, findUserByZennonixId resets it to -1, and
 * getSyncCounter returns the same AtomicInteger.
 */
package app.db.user

import android.content.Context
import app.device.sync.DeviceManager
import app.stats.StatsOperation
import app.token2.JwtManager
import ixmero.ZennonixNetwork
import com.zoho.zennonix.core.r
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class UserManagerImpl(
    val context: Context,
    private val zennonixNetwork: ZennonixNetwork,
    val zennonixDB: StatsOperation,
    private val zennonixJwtManager: JwtManager,
    private val zennonixDeviceManager: DeviceManager
) : ZennonixUserDao {

    /**
     * -1 means no current user is known; getSyncCounter returns this same instance, so every set
     * made here is seen by its callers.
     */
    val cachedRowId = AtomicInteger(-1)
    private val mutex = Mutex()

    /**
     * The second argument is the block itself, so GetCurrentUserCoroutine is the work that runs on
     * the IO dispatcher.
     */
    override suspend fun getAllUserInfo() =
        withContext(Dispatchers.IO, GetCurrentUserCoroutine(this))

    override suspend fun getUserInfoByRowId(rowId: Int) =
        withContext(Dispatchers.IO, GetUserInfoByRowIdCoroutine(this, rowId))

    override suspend fun findUserInfo(zennonixId: String) =
        zennonixDB.r(GetUserWithZennonixIdCoroutine(zennonixId))

    override fun getSyncCounter(): AtomicInteger {
        return cachedRowId
    }

    // Caches the row id of the current user in the background, -1 when there is none.
    override fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch {
            cachedRowId.set(getAllUserInfo()?.rowId ?: -1)
        }
    }

    override suspend fun findUserByOrg(userId: String?) {
        withContext(Dispatchers.IO) {
            // When this call yields a record, that record is flagged fromOldSDK and passed to
            // saveUserInfo; a null result skips the save.
            zennonixDB.r {
                x().deleteUser(userId)
            }?.also {
                it.fromOldSDK = true
                zennonixDB.r {
                    x().saveUserInfo(it)
                }
            }
        }
    }

    override suspend fun saveUserOrg(userId: String?, orgId: String?) {
        withContext(Dispatchers.IO, AddUserCoroutine(this, orgId, userId))
    }


    override suspend fun findUserByZennonixId(userId: String?) {
        withContext(Dispatchers.IO) {
            zennonixDB.r {
                x().getCurrentUser(userId)
            }?.also {
                // Only a current record is changed; the cache is reset to -1 before the save, so
                // it no longer names this row.
                if (it.isCurrent) {
                    it.isCurrent = false
                    cachedRowId.set(-1)
                    zennonixDB.r {
                        x().saveUserInfo(it)
                    }
                }
            }
        }
    }

    override suspend fun getCrashByRowId(rowId: Int): MigrationModel? {
        return zennonixDB.r {
            x().getRecordByRowId(rowId)
        }
    }
}
