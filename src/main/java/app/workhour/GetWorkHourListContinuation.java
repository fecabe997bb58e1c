/*
 * Holds the state of one suspended getWorkHourList call on WorkHourRepoImpl so it can resume:
 * result keeps the value delivered on resumption, label the step reached, and workHourEntity and
 * workHourId carry values across suspension.
 */
package app.workhour;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state for one suspended getWorkHourList call, resumed through invokeSuspend.
 */
@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.modules.workhour.data.repo.WorkHourRepoImpl",
        f = "WorkHourRepoImpl.kt",
        l = {53, 61},
        m = "getWorkHourList"
)
public final class GetWorkHourListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final WorkHourRepoImpl repo;
    public Object workHourEntity;
    public String workHourId;

    public GetWorkHourListContinuation(WorkHourRepoImpl repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By the Kotlin coroutine convention, setting the sign bit of label marks a resumption, so
        // getWorkHourList continues from the state saved here.
        this.label |= Integer.MIN_VALUE;
        String workHourId = null;
        return this.repo.getWorkHourList(workHourId, this);
    }
}
