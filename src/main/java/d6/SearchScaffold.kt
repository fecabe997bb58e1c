package d6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import advancepayment4.AdvancePaymentViewModel
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem

/**
 * The advance search screen ([j3_2.b]): a query field beside a back arrow, and [content] showing
 * what the view model pages for the query typed.
 */
@Composable
fun SearchScaffold(
    navController: NavController,
    placeholder: String,
    viewModel: AdvancePaymentViewModel,
    content: @Composable (LazyPagingItems<AdvancePaymentListItem>) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val results = viewModel.pagingFlow.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            TextField(
                value = uiState.searchText,
                onValueChange = { viewModel.updateSearchQuery(it) },
                placeholder = { Text(placeholder) },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        }
        content(results)
    }
}
