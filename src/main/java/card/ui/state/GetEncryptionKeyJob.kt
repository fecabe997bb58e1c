/*
 * Loads a key map from the cards repository. For each key and public-key pair in a HashMap
 * response, it stores both in state and then loads the states for that key.
 */
package card.ui.state

class GetEncryptionKeyJob(
    private val viewModel: CardEnrollmentViewModel,
) {
    suspend fun execute() {
        viewModel.cardsRepository.fetchAll().collect {
            viewModel.applyResult(it, showLoader = false) { response ->
                if (response is HashMap<*, *>) {
                    response.forEach { key, publicKey ->
                        viewModel.updateState { copy(stateKey = key as String, publicKey = publicKey as String) }
                        viewModel.getStates(key as String)
                    }
                }
            }
        }
    }
}
