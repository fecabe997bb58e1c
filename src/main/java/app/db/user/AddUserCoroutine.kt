/*
 * Makes userId the current user, sets its orgId from previousId, and returns the stored row read
 * back by the cached row id. invoke first fetches the stored entry for userId. If there is none,
 * it builds a new current ZennonixUserInfo and writes it through an action that puts the returned
 * row id into manager.cachedRowId. If there is one, it reconciles orgId with previousId, then sets
 * that row's rowId in the cache. Each database step is a nested action object passed to f_2.r with
 * manager.zennonixDB. The final read uses manager.getUserInfoByRowId, so cachedRowId must be set
 * before it.
 */
package app.db.user

import ixmero.ApiResponse
import kotlinx.coroutines.CoroutineScope
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.f_2

internal class AddUserCoroutine(
    private val manager: UserManagerImpl,
    private val previousId: String?,
    private val userId: String
) : suspend (CoroutineScope) -> ApiResponse {

    override suspend fun invoke(p1: CoroutineScope): ApiResponse {
        val fetchUserInfoAction = FetchUserInfoAction(userId)
        // FetchUserInfoAction asks the DAO for getCurrentUser(userId), and a null result sends
        // control into the insert branch.
        val userInfo = f_2.r(manager.zennonixDB, fetchUserInfoAction)
        if (userInfo == null) {
            // No stored user yet: insert a new current user and cache its row id
            if (!previousId.isNullOrBlank()) {
                val newUser = ZennonixUserInfo(userId, f_2.b(manager.context), true)
                newUser.orgId = previousId
                val insertUserWithIdAction =
                    InsertUserWithIdAction(newUser, manager, userId)
                f_2.r(manager.zennonixDB, insertUserWithIdAction)
            } else {
                val newUser = ZennonixUserInfo(userId, f_2.b(manager.context), true)
                val updateUserIdAction =
                    UpdateUserIdAction(newUser, manager, userId)
                f_2.r(manager.zennonixDB, updateUserIdAction)
            }
            // cachedRowId holds the id from updateUserInfo only when that id was positive.
            // Otherwise it keeps whatever was cached before this call.
            return manager.getUserInfoByRowId(manager.cachedRowId.get())
        }
        // Here only null counts as absent, so a blank previousId takes this branch. For example, a
        // stored orgId "a" with previousId "" differs, so orgId becomes "" and zennonixOrgId is
        // cleared.
        if (previousId != null) {
            // A blank stored orgId is filled in and zennonixOrgId is left alone. An orgId already
            // equal to previousId causes no write at all.
            if (userInfo.orgId.isBlank()) {
                userInfo.orgId = previousId
                val insertUserAction =
                    InsertUserAction(userInfo)
                f_2.r(manager.zennonixDB, insertUserAction)
            } else if (userInfo.orgId != previousId) {
                userInfo.orgId = previousId
                // zennonixOrgId is cleared whenever orgId is changed to a different non-blank
                // value.
                userInfo.zennonixOrgId = ""

                val updateUserAction =
                    UpdateUserAction(userInfo)
                f_2.r(manager.zennonixDB, updateUserAction)
            }
        } else {
            // With no previousId, any stored orgId and zennonixOrgId are cleared, and a row that is
            // already blank is not written again.
            if (userInfo.orgId.isNotBlank()) {
                userInfo.orgId = ""
                userInfo.zennonixOrgId = ""
                val resetUserAction = ResetUserAction(userInfo)
                f_2.r(manager.zennonixDB, resetUserAction)
            }
        }
        // The row's own rowId replaces the cached id on both paths, so the final read returns this
        // row rather than an older cached one.
        if (userInfo.isCurrent) {
            manager.cachedRowId.set(userInfo.rowId)

            val deleteUserAction = DeleteUserAction(userInfo)
            f_2.r(manager.zennonixDB, deleteUserAction)

        } else {
            // Setting the flag before SaveUserAction persists isCurrent together with any orgId
            // change made above.
            userInfo.isCurrent = true
            manager.cachedRowId.set(userInfo.rowId)

            val saveUserAction = SaveUserAction(userInfo)
            f_2.r(manager.zennonixDB, saveUserAction)
        }
        return manager.getUserInfoByRowId(manager.cachedRowId.get())
    }

    class FetchUserInfoAction(private val userId: String) :
        suspend (ZennonixDB) -> ZennonixUserInfo? {
        public override suspend fun invoke(zennonixDB: ZennonixDB): ZennonixUserInfo? {
            return zennonixDB.x().getCurrentUser(userId)
        }
    }

    class SaveUserAction(private val user: ZennonixUserInfo) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            dao.saveUserInfo(user)
            dao.getUserByUserId(user.userId)
        }
    }

    class DeleteUserAction(private val user: ZennonixUserInfo) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            dao.getUserByUserId(user.userId)
        }
    }

    class InsertUserAction(private val user: ZennonixUserInfo) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            dao.saveUserInfo(user)
        }
    }

    class UpdateUserAction(private val user: ZennonixUserInfo) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            dao.saveUserInfo(user)
        }
    }

    class ResetUserAction(private val user: ZennonixUserInfo) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            dao.saveUserInfo(user)
        }
    }

    class InsertUserWithIdAction(
        private val user: ZennonixUserInfo,
        private val manager: UserManagerImpl,
        private val userId: String
    ) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            // The value returned by updateUserInfo is used as the row id. Zero or negative values
            // leave the cache untouched, and positive ones are narrowed with toInt.
            val rowId = dao.updateUserInfo(user)
            if (rowId > 0) {
                manager.cachedRowId.set(rowId.toInt())
            }
            dao.getUserByUserId(userId)
        }
    }

    class UpdateUserIdAction(
        private val user: ZennonixUserInfo,
        val manager: UserManagerImpl,
        private val userId: String
    ) : suspend (ZennonixDB) -> Unit {
        public override suspend fun invoke(zennonixDB: ZennonixDB) {
            val dao = zennonixDB.x()
            // Same rule as InsertUserWithIdAction: only a positive returned id is written into
            // manager.cachedRowId.
            val rowId = dao.updateUserInfo(user)
            if (rowId > 0) {
                manager.cachedRowId.set(rowId.toInt())
            }
            dao.getUserByUserId(userId)
        }
    }

}
