/*
 * Lazy-list item content that shows a card whose role is a ViewModelAction of 1 with the view
 * model, holding the date filter field for the current UI state.
 */
package mileage.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.showCard
import app.launch.ViewModelAction
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM

class FooterItemContent(
    private val viewModel: RalnoNiaVM,
    private val uiState: RalnoNiaUiState,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        showCard(
            role = ViewModelAction(1, viewModel)
        ) {
            DateFilterField(uiState)
        }
    }
}
