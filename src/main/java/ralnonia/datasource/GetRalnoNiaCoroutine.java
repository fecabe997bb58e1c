/*
 * Suspend lambda that looks up one mileage log by its id inside a coroutine. invoke clones the
 * lambda for the given completion through D, then runs invokeSuspend with Unit. invokeSuspend
 * first rethrows any failure carried in its input, then returns whatever the DAO's getRalnoNia
 * gives, finishing in one step with no suspension point.
 */
package ralnonia.datasource;

import dao.MileageLogDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of getRalnoNia: reads a single mileage log by its id from the local DAO.
 */
@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.data.datasource.MileageLogsLocalDataSource$getRalnoNia$2", f = "MileageLogsLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class GetRalnoNiaCoroutine extends SuspendLambda implements Function2 {
    // These are captured arguments, copied into every clone that D makes.
    public final MileageLogsLocalDataSource dataSource;
    public final String logId;

    public GetRalnoNiaCoroutine(MileageLogsLocalDataSource dataSource, String logId, Continuation<? super GetRalnoNiaCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the completion.
        super(2, (Continuation) continuation);
        this.dataSource = dataSource;
        this.logId = logId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((GetRalnoNiaCoroutine) this.D((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    // Creates a fresh instance of this coroutine bound to the given completion.
    @Override
    public final Continuation D(Continuation completion, Object value) {
        return new GetRalnoNiaCoroutine(this.dataSource, this.logId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // ralnoNiaDao is cast to MileageLogDao, and its lookup result becomes the coroutine's
        // result.
        return ((MileageLogDao) dataSource.ralnoNiaDao).getRalnoNia(this.logId);
    }
}
