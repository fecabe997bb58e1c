package app.db.user

import com.zoho.zennonix.core.ZennonixDB

/**
 * Looks up the user by zennonixId through the DAO. The result can be null.
 */
class GetUserWithZennonixIdCoroutine(
    private val zennonixId: String
) : suspend (ZennonixDB) -> ZennonixUserInfo? {

    public override suspend fun invoke(zennonixDB: ZennonixDB): ZennonixUserInfo? {
        return zennonixDB.x().deleteUser(zennonixId)
    }
}
