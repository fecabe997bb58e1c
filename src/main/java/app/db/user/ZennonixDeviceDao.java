package app.db.user;

import kt.i_2;

/**
 * Suspending device and user calls; each Object return is either the result or a suspension
 * marker.
 */
public interface ZennonixDeviceDao {
    Object insertUser(FetchCurrentUserAction continuation);

    Object updateUserInfo(ZennonixUserInfo userInfo, i_2 continuation);

    Object getRecordByRowId(int id, GetUserWithRowId continuation);

    Object getCurrentUser(String userId, i_2 continuation);

    Object deleteUser(String userId, i_2 continuation);

    Object getUserByUserId(String userId, i_2 continuation);

    Object saveUserInfo(ZennonixUserInfo userInfo, i_2 continuation);
}
