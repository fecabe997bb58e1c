/*
 * Deletes a card remotely; each emission whose handleResult lambda runs marks the card deleted,
 * stops loading, shows the message as a toast, then removes the card through syncApi on the IO
 * dispatcher.
 */
package card.ui.state

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun CardViewModel.`deleteCardCoroutine`(`cardId`: String?) {
    // A null id is sent as an empty string.
    `syncApi`.`deleteCard`(`cardId` ?: "").collect {
        var `errorHandled` = false
        handleResult(`it`, false) { `result` ->
            `errorHandled` = true
            uiState.update { `state` -> `state`.copy(isCardDeleted = true, isLoading = false) }
            android.widget.Toast.makeText(context, `result`.message, android.widget.Toast.LENGTH_SHORT).show()
        }
        // Continue only if the result handler was invoked
        if (!`errorHandled`) return@collect
        withContext(Dispatchers.IO) {
            `syncApi`.`removeCard`(`cardId` ?: "")
        }
    }
}
