/*
 * Declares lookups keyed by user id strings or an int row id, plus writes of a ZennonixUserInfo;
 * each method ends with a Kotlin Continuation and returns Object, which is how a Kotlin suspend
 * function appears to Java.
 */
package app.db.user;

import kotlin.coroutines.Continuation;

public interface ZennonixDeviceDao {
    Object getUserByZennonixUserId(String zennonixUserId, Continuation continuation);

    Object updateUserInfo(ZennonixUserInfo userInfo, Continuation continuation);

    Object getRecordByRowId(int id, Continuation continuation);

    Object getCurrentUser(Continuation continuation);

    Object executeForUserId(String userId, Continuation continuation);

    Object getUserByUserId(String userId, Continuation continuation);

    Object saveUserInfo(ZennonixUserInfo userInfo, Continuation continuation);
}
