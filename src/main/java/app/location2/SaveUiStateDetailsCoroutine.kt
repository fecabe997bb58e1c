/*
 * Stores each state's autocompleteList in savedStateHandle under the key "details".
 */
package app.location2

class SaveUiStateDetailsCoroutine(private val viewModel: LocationAddressViewModel) {
    suspend operator fun invoke(result: LocationAddressUiState){
        viewModel.savedStateHandle["details"] = result.autocompleteList
    }
}
