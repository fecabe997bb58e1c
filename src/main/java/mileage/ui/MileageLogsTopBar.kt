package mileage.ui

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.mileage.nav.MileageNavGraphKt
import app.mileage.ui2.UiCallbacks
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import com.zoho.expense.R
import mileage.tracking.findActivity

/**
 * The mileage logs' bar, as the list's own title, icon and actions have it: the title (in
 * selection, the count picked of the loaded logs), the drawer icon when a host screen holds the
 * list (a back arrow without one, a close icon that ends the selection), and the search.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MileageLogsTopBar(
    uiState: RalnoNiaUiState,
    lazyItems: LazyPagingItems<*>,
    viewModel: RalnoNiaVM,
    navController: NavController?,
    uiCallbacks: UiCallbacks?,
    context: Context
) {
    TopAppBar(
        title = {
            if (uiState.isMultiSelectEnabled) {
                Text("${uiState.selectedIds.size}/${lazyItems.itemCount} " + stringResource(R.string.mt_selected))
            } else {
                Text(stringResource(R.string.mileage_logs))
            }
        },
        navigationIcon = {
            when {
                uiState.isMultiSelectEnabled -> IconButton(onClick = { viewModel.setSelectionMode(false) }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                uiCallbacks != null -> IconButton(onClick = { uiCallbacks.showEmpty() }) {
                    Icon(Icons.Filled.Menu, contentDescription = null)
                }
                else -> IconButton(onClick = { context.findActivity()?.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            }
        },
        actions = {
            if (!uiState.isMultiSelectEnabled && navController != null) {
                IconButton(onClick = { MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "search_screen", null) }) {
                    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.mt_search))
                }
            }
        }
    )
}
