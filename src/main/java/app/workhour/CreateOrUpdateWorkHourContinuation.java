/*
 * Holds the state of one suspended createOrUpdateWorkHour call on WorkHourRepoImpl so it can
 * resume: result keeps the value delivered on resumption, label the step reached, and
 * workHourEntity and workHourId carry values across suspension.
 */
package app.workhour;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state for one suspended createOrUpdateWorkHour call, resumed through invokeSuspend.
 */
@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.modules.workhour.data.repo.WorkHourRepoImpl",
        f = "WorkHourRepoImpl.kt",
        l = {22, 38},
        m = "createOrUpdateWorkHour"
)
public final class CreateOrUpdateWorkHourContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final WorkHourRepoImpl repo;
    public Object workHourEntity;
    public String workHourId;

    public CreateOrUpdateWorkHourContinuation(WorkHourRepoImpl repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By the Kotlin coroutine convention, setting the sign bit of label marks a resumption, so
        // the repository method continues from the label and fields saved here.
        this.label |= Integer.MIN_VALUE;
        String workHourId = null;
        String workScheduleId = null;
        return this.repo.createOrUpdateWorkHour(workHourId, workScheduleId, null, this);
    }
}
