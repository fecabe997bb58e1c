/*
 * Resumable state for the static WorkManagerUtil.isWorkAlreadyScheduled that keeps no locals, only
 * the resumed value in result and the step in label. invokeSuspend sets the sign bit of label
 * before calling the method again with this object.
 */
package mileage.tracking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.WorkManagerUtil",
        f = "WorkManagerUtil.kt",
        l = {93},
        m = "isWorkAlreadyScheduled"
)
public final class WorkAlreadyScheduledContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public WorkAlreadyScheduledContinuation(Continuation completion) {
        super(completion);

    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        label |=Integer.MIN_VALUE;
        return WorkManagerUtil.isWorkAlreadyScheduled(null, null, this);
    }
}
