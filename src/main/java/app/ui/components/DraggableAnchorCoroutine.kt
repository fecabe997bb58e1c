/*
 * Wraps a suspending block so that each invokeSuspend call runs it.
 */
package app.ui.components

private class DraggableAnchorCoroutine(private val block: suspend () -> Unit) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun invokeSuspend() {
        block()
    }

}
