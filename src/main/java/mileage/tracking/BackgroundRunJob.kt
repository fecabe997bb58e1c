/*
 * Holds a suspending block and runs it on each invokeSuspend call.
 */
package mileage.tracking

class BackgroundRunJob(private val block: suspend () -> Unit) {
    suspend fun invokeSuspend() {
        block()
    }
}
