/*
 * Holds the tracking screens' dependencies and the current tracking log, and exposes that log as a
 * state flow shared in the view model's scope. The mutable state starts at null. Writers set it
 * through getMutableEntity, and readers observe getEntity, which stateIn builds from a
 * SuspendingFlow over a start block and that mutable state. The start block launches a
 * TrackingSyncBlock coroutine in the view model scope, so the sync is cancelled when the view
 * model is cleared.
 */
package com.zoho.mileage_tracker_library.connectors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.CommonSubmissionBinding;
import kotlinx.coroutines.flow.StateFlowKt;
import flow.SuspendingFlow;

import kotlin.coroutines.Continuation;

import repository.MileageLogRepository;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import coupling.MileageTypography;
import coupler.AppCoupler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import tracking.TrackingSyncBlock;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TrackingVM extends ViewModel {
    public final MileageLogRepository ralnoNiaRepository;
    public final MileageTypography mileageTypography;
    public final AppCoupler appCoupler;
    public final MutableStateFlow trackingLogState;
    public final StateFlow liveTrackingLog;

    public TrackingVM(MileageLogRepository ralnoNiaRepo, MileageTypography libraryMTTypography, AppCoupler appCoupler) {

        // Each dependency is checked up front, so a null argument fails at construction with the
        // parameter's name rather than later inside a coroutine.
        Intrinsics.checkNotNullParameter(ralnoNiaRepo, "ralnoNiaRepo");
        Intrinsics.checkNotNullParameter(libraryMTTypography, "libraryMTTypography");
        Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");

        this.ralnoNiaRepository = ralnoNiaRepo;
        this.mileageTypography = libraryMTTypography;
        this.appCoupler = appCoupler;
        // Null stands for no log yet, and readers of either flow must handle it.
        this.trackingLogState = StateFlowKt.MutableStateFlow(null);

        // Built with a null continuation, this instance works only as a template: create makes a
        // fresh copy for each run.
        Object LiveTrackingLogCollector = new LiveTrackingLogCollector(null);
        // The null passed to stateIn is the initial value, so getEntity reads null until the
        // upstream emits.
        this.liveTrackingLog = FlowKt.stateIn(new SuspendingFlow((Function2)LiveTrackingLogCollector, this.trackingLogState),
                ViewModelKt.getViewModelScope(this), CommonSubmissionBinding.Companion.whileSubscribed(2, 5000L), null);
    }

    // The names the tracking sheets read these by.
    public final AppCoupler getTracker() {
        return this.appCoupler;
    }

    public final MileageTypography getTheme() {
        return this.mileageTypography;
    }

    /**
     * The cast is unchecked and returns the shared derived flow, not the mutable state, so a
     * change made through getMutableEntity reaches this flow only by way of the upstream.
     */
    public final StateFlow<OfflineRalnoNiaEntity> getEntity() {
        return (StateFlow<OfflineRalnoNiaEntity>) this.liveTrackingLog;
    }

    public final MileageLogRepository getRepository() {
        return this.ralnoNiaRepository;
    }

    public final MutableStateFlow<OfflineRalnoNiaEntity> getMutableEntity() {
        return (MutableStateFlow<OfflineRalnoNiaEntity>) this.trackingLogState;
    }

    // Runs when the live tracking log flow starts being collected and launches the tracking sync.
    @DebugMetadata(c = "com.zoho.mileage_tracker_library.connectors.TrackingVM$liveTrackingLog$1", f = "TrackingVM.kt", l = {}, m = "invokeSuspend")
    private final class LiveTrackingLogCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

        LiveTrackingLogCollector(Continuation $super_call_param$19) {
            super(2, (Continuation)$super_call_param$19);
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            // Each call builds a new instance bound to the given continuation and runs it straight
            // away with Unit as its input.
            return ((LiveTrackingLogCollector)this.create((FlowCollector)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object object, Continuation continuation) {
            return TrackingVM.this.new LiveTrackingLogCollector(continuation);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, that exception is rethrown here before
            // any sync is launched.
            ResultKt.throwOnFailure(object);
            TrackingVM trackingVM = TrackingVM.this;
            trackingVM.getClass();
            // The launch is not awaited, so this block returns at once without emitting. Because
            // the job belongs to the view model scope and not the collector's coroutine, it keeps
            // running after collection stops.
            BuildersKt.launch(ViewModelKt.getViewModelScope(trackingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingSyncBlock(trackingVM, null));
            return Unit.INSTANCE;
        }
    }
}
