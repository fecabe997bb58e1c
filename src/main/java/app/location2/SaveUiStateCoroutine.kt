/*
 * Collects the view model's uiState with collectLatest and saves each new state's details.
 */
package app.location2

import kotlinx.coroutines.flow.collectLatest

class SaveUiStateCoroutine(private val viewModel: LocationAddressViewModel) {
    suspend operator fun invoke(){
        viewModel.uiState.collectLatest(
            SaveUiStateDetailsCoroutine(viewModel)::invoke
        )
    }
}
