/*
 * Reacts to a stop by sending the ON_STOP session event, hiding the debug view and then flushing
 * in-memory engagement data through the engagement manager. onStop follows the Kotlin
 * suspending-function convention: it takes a continuation and returns either the suspension marker
 * or Unit. The three collaborators are passed in once through the constructor and held in final
 * fields.
 */
package app.stats;

import app.callbacks.LifecycleDispatcher;

import zennonix.callbacks.LifecycleEvent;

import app.engagement.EngagementManager;

import androidx.lifecycle.LifecycleObserver;

import kotlin.Unit;

import app.coroutines.a_2;

import app.kotlin.l_2;

public final class StatsLifecycleObserver implements LifecycleObserver {

    public final EngagementManager engagementManager;
    public final LifecycleDispatcher lifeCycleDispatcher;
    public final DebugView debugView;

    public final Object onStop(Throwable error, SuspendCallback<? super Unit> continuation) {

        LifecycleDispatcher.dispatchSessionEvent(LifecycleEvent.ON_STOP);

        this.debugView.hide();

        // This step runs last, so the event has already been sent and the view already hidden even
        // if this call suspends.
        final Object res = this.engagementManager.processInMemEngagements(continuation);

        // When the engagement call suspends, its marker is returned so the caller suspends too;
        // any other result means the work finished, and Unit is returned in its place.
        return res == a_2.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
    }

    public StatsLifecycleObserver(EngagementManager engagementManager, LifecycleDispatcher lifeCycleDispatcher, DebugView debugViewImpl) {

        l_2.g(engagementManager, "engagementManager");

        l_2.g(lifeCycleDispatcher, "lifeCycleDispatcher");

        l_2.g(debugViewImpl, "debugViewImpl");
        this.engagementManager = engagementManager;
        this.lifeCycleDispatcher = lifeCycleDispatcher;
        this.debugView = debugViewImpl;
    }
}
