/*
 * Continuation object for the suspending doWork of DebugFileCleanupWorker. When resumed, it stores
 * the result and calls doWork again with itself, so doWork carries on with this same continuation.
 */
package app.worker;

import com.zoho.mileage_tracker_library.worker.DebugFileCleanupWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.worker.DebugFileCleanupWorker", f = "DebugFileCleanupWorker.kt", l = {31}, m = "doWork")
public final class DebugFileCleanupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DebugFileCleanupWorker cachedWorker;
    public final DebugFileCleanupWorker worker;

    public DebugFileCleanupContinuation(DebugFileCleanupWorker worker, ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion, which ContinuationImpl resumes once
        // doWork finishes.
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of doWork.
        label |= 0x80000000;
        return worker.doWork(this);
    }
}
