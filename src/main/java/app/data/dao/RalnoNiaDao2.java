/*
 * Declares four DAO operations, each taking a Kotlin Continuation as its last parameter and
 * returning Object, the Java form of Kotlin suspend functions.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface RalnoNiaDao2 {
    Object deleteByModule(String moduleConstant, Continuation clearRemoteKeysCoroutine);

    Object insertMileageLogs(ArrayList list, Continuation insertRemoteContinuation);

    Object insertRemoteKeys(Continuation clearAllKeysCoroutine);

    Object updateRemoteKeys(String repoId, String moduleConstant, String orgId, Continuation getRemoteKeysContinuation);
}
