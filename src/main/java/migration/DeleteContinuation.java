/*
 * Coroutine block that deletes the "crazy_db" database through the Context of a
 * ZennonixMigrationImpl. ZennonixMigrationImpl.delete passes a fresh instance to withContext,
 * which calls invoke. invoke makes a copy through D and runs invokeSuspend, and the Boolean from
 * deleteDatabase becomes the block's value.
 */
package migration;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.zoho.zennonix.core.migration.ZennonixMigrationImpl$delete$2",
        f = "ZennonixMigrationImpl.kt",
        l = {},
        m = "invokeSuspend")
public final class DeleteContinuation extends SuspendLambda implements Function2 {

    public final ZennonixMigrationImpl impl;

    public DeleteContinuation(ZennonixMigrationImpl impl, Continuation<? super DeleteContinuation> completion) {
        super(2, (Continuation<Object>) completion);
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        return ((DeleteContinuation) D((Continuation<?>) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Object> D(Continuation<?> completion, Object value) {

        // Each run gets its own instance bound to the caller's completion, sharing only impl.
        return new DeleteContinuation(impl, (Continuation<? super DeleteContinuation>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object IntrinsicsCoroutineSuspendedCurrent = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // delete.
        ResultKt.throwOnFailure(result);

        // This is true only if deleteDatabase removed the file; delete() discards the value.
        return impl.context.deleteDatabase("crazy_db");
    }
}
