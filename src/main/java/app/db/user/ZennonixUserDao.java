package app.db.user;

import app.token2.OnUserRemoved;
import app.token2.RefreshTokenRequestBuilder;

import kt.i_2;

import java.util.concurrent.atomic.AtomicInteger;

import tracking.MarkUserContinuation;
import tracking.RemoveUserContinuation;

/**
 * Methods that take a continuation are suspending calls; each returns its result or a suspension
 * marker, so the return type is Object.
 */
public interface ZennonixUserDao {
    void reset();

    Object getCurrentUser(String userId, MarkUserContinuation continuation);

    Object getAllUserInfo(i_2 continuation);

    Object deleteUser(String userId, RemoveUserContinuation continuation);

    /**
     * A shared counter that callers change directly; this interface puts no limits on it.
     */
    AtomicInteger getSyncCounter();

    Object saveUserOrg(String userId, String orgId, RefreshTokenRequestBuilder continuation);

    Object getUserInfoByRowId(int rowId, i_2 continuation);

    Object getCrashByRowId(int rowId, i_2 continuation);

    Object findUserByZennonixId(String userId, OnUserRemoved continuation);
}
