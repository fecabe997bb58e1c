/*
 * Continuation object for the suspending doWork of RalnoNiaUploadWorker. When resumed, it stores
 * the result and calls doWork again with itself, so doWork carries on with this same continuation.
 */
package app.worker;

import com.zoho.mileage_tracker_library.worker.RalnoNiaUploadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.worker.RalnoNiaUploadWorker", f = "RalnoNiaUploadWorker.kt", l = {28}, m = "doWork")
public final class RalnoNiaUploadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RalnoNiaUploadWorker worker;

    public RalnoNiaUploadContinuation(RalnoNiaUploadWorker ralnoNiaUploadWorker, ContinuationImpl continuation) {
        // The caller's continuation is kept as the completion, which ContinuationImpl resumes once
        // doWork finishes.
        super(continuation);
        this.worker = ralnoNiaUploadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of doWork.
        label |= 0x80000000;
        return worker.doWork(this);
    }
}
