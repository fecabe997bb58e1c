/*
 * Reads the current user by passing FetchCurrentUserAction, which calls the DAO's
 * fetchCurrentUser, to f_2.r with manager.zennonixDB, and returns the result, which may be null.
 */
package app.db.user

import kotlinx.coroutines.CoroutineScope
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.f_2

internal class GetCurrentUserCoroutine(
    private val manager: UserManagerImpl
) : suspend (CoroutineScope) -> ZennonixUserInfo? {

    /**
     * The scope parameter is not used. The read goes through f_2.r on manager.zennonixDB.
     */
    public override suspend fun invoke(scope: CoroutineScope): ZennonixUserInfo? {
        val action = FetchCurrentUserAction()
        return f_2.r(manager.zennonixDB, action)
    }

    class FetchCurrentUserAction :
        suspend (ZennonixDB) -> ZennonixUserInfo? {
        public override suspend fun invoke(zennonixDB: ZennonixDB): ZennonixUserInfo? {
            // No user id is passed, so the DAO query alone decides which row is current.
            return zennonixDB.x().fetchCurrentUser()
        }
    }
}
