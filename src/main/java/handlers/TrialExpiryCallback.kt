package handlers

/**
 * What the trial expiry dialog runs after the move to the free plan succeeded: the screens that
 * open it from an error have nothing more to do (the dialog shows its own message).
 */
class TrialExpiryCallback : () -> Unit {
    override fun invoke() {
    }
}
