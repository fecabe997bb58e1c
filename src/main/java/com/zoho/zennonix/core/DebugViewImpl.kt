/*
 * Runs a repeating background task while the debug view is shown. show starts one collector
 * coroutine on the default dispatcher, which reads a 15-second timer flow and launches a
 * TrackingCoroutine block on each tick, and hide cancels that collector. launchedJob holds the
 * only collector, so a second show replaces the first one rather than adding to it.
 */
package com.zoho.zennonix.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.stats.DebugView
import tracking.TrackingCoroutine
import kotlin.time.Duration.Companion.seconds

internal class DebugViewImpl: DebugView {

    private fun isFeatureEnabled(): Boolean = ZennonixModule.ModuleUtils.isFeatureEnabled()

    private var launchedJob: Job? = null

    // Emits every 15 seconds while the collecting coroutine is active
    private val timerFlow = flow {
        do {
            delay(15.seconds)
            if (currentCoroutineContext().isActive){
                emit(Unit)
            }else return@flow
        } while (true)
    }

    override fun hide() {
        isFeatureEnabled()
        // Cancelling and clearing the field makes hide a no-op when nothing is shown, and leaves
        // show free to start a fresh collector later.
        launchedJob?.cancel()
        launchedJob = null
    }

    /**
     * Does nothing unless debug mode is on; calling it again cancels the previous job before
     * starting a new one.
     */
    override fun show() {
        if (!ZennonixModule.isDebugMode) {
            isFeatureEnabled()
            return
        }
        launchedJob?.cancel()
        launchedJob = CoroutineScope(Dispatchers.Default).launch {
            isFeatureEnabled()
            timerFlow.collectLatest {
                isFeatureEnabled()
                // Each tick's work runs in its own new scope, not as a child of launchedJob, so
                // hide stops further ticks but does not cancel work that is already launched.
                CoroutineScope(Dispatchers.Default).launch(block = TrackingCoroutine())
            }
        }
    }


}
