/*
 * Contract for one sync run that reports its outcome through the given continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface SyncTask {
    public Object sync(Continuation continuation);
}
