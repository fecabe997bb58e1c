package app.common;

import continuations.ContinuationCallback;

import coroutines.ContinuationMetadata;
import coroutines.SuspendTask;

import core.ResultChecks;
import core.UnitValue;

import functions.UnaryFunction;

import app.ui3.ZennonixTracker;

import installations.DeleteCallback;
import installations.TokenInstance;
import installations.TokenService;

import listener.TaskUtils;

import platform.AppRegistry;

import suspension.SuspendState;

import java.util.HashMap;

@ContinuationMetadata(c = "util.FCMUtil$deleteFirebaseInstanceId$1", f = "FCMUtil.kt", l = {}, m = "invokeSuspend")
public final class DeleteInstanceIdCoroutine extends SuspendTask implements UnaryFunction {
    public DeleteInstanceIdCoroutine(int arity, ContinuationCallback continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ContinuationCallback continuation = (ContinuationCallback) obj;
        return new DeleteInstanceIdCoroutine(1, continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        try {
            AppRegistry appRegistry = AppRegistry.getInstance();
            // This throws if the app instance was deleted. The catch below turns that into a
            // tracked event.
            appRegistry.ensureNotDeleted();
            TokenInstance tokenInstance = (TokenInstance) appRegistry.components.get(TokenService.class);
            DeleteCallback deleteCallback = new DeleteCallback(tokenInstance);
            // The delete runs asynchronously. Its result goes to the callback, and the method
            // returns before it completes.
            TaskUtils.addCompleteListener(tokenInstance.deleteTask, deleteCallback);
        } catch (Exception e) {
            HashMap hashMap = new HashMap<>(1);
            // String.valueOf keeps a null message as the text "null" rather than failing.
            hashMap.put("error", String.valueOf(e.getMessage()));
            ZennonixTracker.trackEventWithProperties("firebase", "firebase_instance_id_delete_exception", hashMap);
        }
        return UnitValue.INSTANCE;
    }
}
