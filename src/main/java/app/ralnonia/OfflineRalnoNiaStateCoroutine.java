/*
 * Suspend lambda that takes a FlowCollector and, when run, launches GetOfflineLogsContinuation in
 * the view model's viewModelScope, then finishes with Unit. It emits nothing to the collector.
 * invoke builds a fresh copy through create and runs invokeSuspend with Unit.
 */
package app.ralnonia;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.dispatch.CoroutineLauncher;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

// Class: app.ralnonia.OfflineRalnoNiaStateCoroutine
@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel.RalnoNiaVM$offlineRalnoNiaState$1", f = "RalnoNiaVM.kt", l = {}, m = "invokeSuspend")
public final class OfflineRalnoNiaStateCoroutine extends SuspendLambda implements Function2 {

    public final RalnoNiaVM viewModel;

    public OfflineRalnoNiaStateCoroutine(RalnoNiaVM viewModel, Continuation<? super OfflineRalnoNiaStateCoroutine> completion) {
        // Arity 2 matches Function2: the collector and the continuation.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        FlowCollector flowValue = (FlowCollector) p0;
        Continuation completion = (Continuation) p1;
        // create ignores the collector argument, so the new instance carries only the view model.
        OfflineRalnoNiaStateCoroutine coroutine = (OfflineRalnoNiaStateCoroutine) create(completion, flowValue);
        Unit result = Unit.INSTANCE;
        return coroutine.invokeSuspend(result);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // A new instance per call keeps each run's continuation separate.
        return new OfflineRalnoNiaStateCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure result, the failure is rethrown before any work is launched.
        ResultKt.throwOnFailure(p0);

        RalnoNiaVM vm = this.viewModel;
        vm.getClass();
        // The offline-log work goes to viewModelScope, not to this lambda's own scope, and this
        // lambda returns Unit right after the launch call.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new GetOfflineLogsContinuation(vm, null), 3);

        return Unit.INSTANCE;
    }
}
