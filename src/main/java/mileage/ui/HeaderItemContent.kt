/*
 * Lazy-list item content that shows a card whose role is a DeferredAction of 3 with the view
 * model, holding the mileage status field, followed by a spacer.
 */
package mileage.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.expense.R
import advancepayment2.DeferredAction
import app.ui.components.showCard
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM

class HeaderItemContent(
    private val viewModel: RalnoNiaVM,
    private val uiState: RalnoNiaUiState,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        showCard(
            role = DeferredAction(3, viewModel)
        ) {
            MileageStatusField(uiState)
        }
        // Horizontal padding of mt_dimen_8dp on each side gives the otherwise empty spacer its
        // only width, twice that dimension.
        Spacer(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.mt_dimen_8dp)))
    }
}
