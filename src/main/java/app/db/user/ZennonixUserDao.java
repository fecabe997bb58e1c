/*
 * Declares user lookups, saves and deletes. Four suspend-style methods end with a Kotlin
 * Continuation and three end with an i_2, while reset() and getSyncCounter() take neither.
 */
package app.db.user;

import kotlin.coroutines.Continuation;

import kt.i_2;

import java.util.concurrent.atomic.AtomicInteger;


public interface ZennonixUserDao {
    void reset();

    Object getCurrentUser(String userId, Continuation continuation);

    Object getAllUserInfo(i_2 continuation);

    Object deleteUser(String userId, Continuation continuation);

    AtomicInteger getSyncCounter();

    Object saveUserOrg(String userId, String orgId, Continuation continuation);

    Object getUserInfoByRowId(int rowId, i_2 continuation);

    Object getCrashByRowId(int rowId, i_2 continuation);

    Object findUserByZennonixId(String userId, Continuation continuation);
}
