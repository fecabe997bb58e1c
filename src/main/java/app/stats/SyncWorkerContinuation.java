/*
 * Holds the suspended state of StatsSyncWorker.doWork. When resumed, it stores the incoming
 * result, marks itself as resumed and calls doWork again with itself as the continuation.
 */
package app.stats;

import com.zoho.zennonix.core.StatsSyncWorker;

import kt.c_2;
import kt.e_2;

/**
 * The annotation values record the owning class, source file, line and method name.
 */
@e_2(
        c = "com.zoho.zennonix.core.StatsSyncWorker",
        f = "StatsSyncWorker.kt",
        l = 22,
        m = "doWork"
)
public final class SyncWorkerContinuation extends c_2 {

    public Object result;

    public int label;

    public final StatsSyncWorker worker;

    @Override
    public final Object K(Object $result) {

        result = $result;

        // Flags the continuation as resumed before re-entering the suspended call.
        label |= Integer.MIN_VALUE;

        return worker.doWork(this);
    }

    /**
     * The caller's continuation goes to the superclass, and worker is the object whose doWork gets
     * re-entered.
     */
    public SyncWorkerContinuation(StatsSyncWorker worker, kt.c_2 commonContinuation) {

        super(commonContinuation);
        this.worker = worker;
    }
}
