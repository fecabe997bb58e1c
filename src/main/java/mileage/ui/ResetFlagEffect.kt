package mileage.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import app.ui.components.SnackbarCommand
import kotlinx.coroutines.CoroutineScope

class ResetFlagEffect(
    private val messageChannel: Channel<SnackbarCommand>,
    private val shownFlag: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Acts only when the flag is set; it sends Start on the channel and clears the flag
     * afterwards, so a cancelled await leaves it set for the next run.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (shownFlag.value) {
            messageChannel.send(SnackbarCommand.Start)
            shownFlag.value = false
        }
    }

}
