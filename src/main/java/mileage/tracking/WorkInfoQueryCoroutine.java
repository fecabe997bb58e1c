/*
 * Suspend lambda that submits an n8.p_2 built from a work manager and a work name to the executor
 * reached through workManager.d.a. It then returns whatever the cast holder s yields within five
 * seconds.
 */
package mileage.tracking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.TimeUnit;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.WorkManagerUtil$isWorkAlreadyScheduled$workInfos$1",
        f = "WorkManagerUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class WorkInfoQueryCoroutine extends SuspendLambda implements Function2{
    public final f8.l_2 workManager;
    public final String workName;

    public WorkInfoQueryCoroutine(f8.l_2 workManager, String workName, Continuation completion) {
        super(2, completion);
        this.workManager = workManager;
        this.workName = workName;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        // Run the status query on the task executor and wait up to five seconds for its result
        n8.q_2 statusRunnable = new n8.p_2(workManager, workName);
        workManager.d.a.execute(statusRunnable);
        // The wait blocks the thread running this lambda, so it belongs on a background
        // dispatcher, and any exception from get propagates to the caller.
        return ((o8.c_2) statusRunnable.s).get(5L, TimeUnit.SECONDS);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a copy through D with the same manager and name and runs it at once. The scope
        // value is unused.
        return ((WorkInfoQueryCoroutine) D((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation D(Continuation completion, Object value) {
        return new WorkInfoQueryCoroutine(workManager, workName, completion);
    }
}
