@file:JvmName("RalnoNiaUiStates")

package app.ralnonia

import kotlinx.coroutines.flow.update

/** Shows the notes sheet's progress while the notes upload runs (the edit sheet's save). */
fun showNotesProgress(viewModel: RalnoNiaVM) {
    viewModel.uiState.update { it.copy(canShowNotesProgressBar = true) }
}
