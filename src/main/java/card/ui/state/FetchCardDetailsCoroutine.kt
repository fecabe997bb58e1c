/*
 * Fetches a card by id, handing each emission to handleResult.
 */
package card.ui.state

suspend fun CardViewModel.`fetchCardDetailsCoroutine`(`cardId`: String) {
    `syncApi`.`fetchItem`(`cardId`).collect {
        handleResult(`it`, true, FetchCardDetailsContinuation(null, `cardId`, this))
    }
}
