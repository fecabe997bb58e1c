package mileage.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The work-hour screens' delete request (request code 3008): deletes the schedule with the rule id
 * through the view model's repository and hands back the repository's result.
 */
public final class DeleteWorkHourContinuation extends SuspendLambda implements Function1<Continuation<?>, Object> {
    public final WorkHourViewModel viewModel;
    public final String ruleId;
    public int label;

    public DeleteWorkHourContinuation(WorkHourViewModel viewModel, String ruleId, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.ruleId = ruleId;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new DeleteWorkHourContinuation(this.viewModel, this.ruleId, continuation);
    }

    @Override
    public final Object invoke(Continuation<?> continuation) {
        return ((DeleteWorkHourContinuation) create(continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object deleted = this.viewModel.getWorkHourRepo().deleteWorkHour(this.ruleId, this);
                return deleted == suspended ? suspended : deleted;
            case 1:
                // Resumed with the repository's result once the request has finished.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
