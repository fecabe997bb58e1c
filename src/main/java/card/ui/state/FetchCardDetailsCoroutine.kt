package card.ui.state

suspend fun CardViewModel.`fetchCardDetailsCoroutine`(`cardId`: String) {
    `syncApi`.`fetchCardDetails`(`cardId`).collect {
        // Unlike the status, delete and match calls, this passes true and gives cardId to the
        // continuation.
        handleResult(`it`, true, FetchCardDetailsContinuation(`cardId`, this))
    }
}
