/*
 * Runs a one-shot coroutine body that fetches the token component from the app registry and
 * attaches a delete callback to its delete task, so that callback handles the deletion result, not
 * this body. Any exception raised during this setup is reported to the analytics tracker instead
 * of being thrown.
 */
package app.common;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui3.ZennonixTracker;

import installations.DeleteCallback;
import installations.TokenInstance;
import installations.TokenService;

import listener.TaskUtils;

import platform.AppRegistry;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;

@DebugMetadata(c = "util.FCMUtil$deleteFirebaseInstanceId$1", f = "FCMUtil.kt", l = {}, m = "invokeSuspend")
public final class DeleteInstanceIdCoroutine extends SuspendLambda implements Function1 {
    public DeleteInstanceIdCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each invocation builds a fresh instance bound to the given continuation and runs the
        // body at once, with Unit as the resumed value.
        return new DeleteInstanceIdCoroutine(1, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        try {
            AppRegistry appRegistry = AppRegistry.getInstance();
            appRegistry.ensureNotDeleted();
            TokenInstance tokenInstance = (TokenInstance) appRegistry.components.get(TokenService.class);
            DeleteCallback deleteCallback = new DeleteCallback(tokenInstance);
            TaskUtils.addCompleteListener(tokenInstance.deleteTask, deleteCallback);
        } catch (Exception e) {
            HashMap hashMap = new HashMap<>(1);
            hashMap.put("error", String.valueOf(e.getMessage()));
            ZennonixTracker.trackEventWithProperties("firebase", "firebase_instance_id_delete_exception", hashMap);
        }
        // Returns Unit without suspending, leaving the delete task's outcome to the listener.
        return Unit.INSTANCE;
    }
}
