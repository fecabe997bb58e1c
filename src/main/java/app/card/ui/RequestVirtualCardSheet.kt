package app.card.ui

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.CustomBottomSheet
import card.ui.state.CardUiState
import card.ui.state.CardViewModel
import com.zoho.expense.R

@OptIn(ExperimentalMaterial3Api::class)
@RequiresApi(Build.VERSION_CODES.Q)
@Composable
fun RequestVirtualCardSheet(
    viewmodel: CardViewModel,
    uiState: CardUiState,
    navController: NavController
) {
    val context = LocalContext.current

    // skipPartiallyExpanded makes the sheet open fully, matching the fixed height below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val configuration = LocalConfiguration.current
    // The sheet is fixed at 80% of screen height, e.g. 640dp on an 800dp screen, by using the same
    // min and max height.
    val height = (configuration.screenHeightDp * 0.8f).dp

    val modifier = Modifier
        .background(colorResource(id = R.color.white), RectangleShape)
        .heightIn(min = height, max = height)
        .fillMaxWidth()

    CustomBottomSheet(
        onDismissRequest = { viewmodel.hideRequestVirtualCardSheet() },
        modifier = modifier,
        sheetState = sheetState,
        title = stringResource(id = R.string.ze_request_virtual_card),
        bottomSheetContent = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(id = R.dimen.zf_size_16dp))
                    .padding(bottom = dimensionResource(id = R.dimen.zf_size_20dp)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_15dp))
            ) {
                // Content comes from EmptyStateAction, so the sheet shows the same request flow as
                // the empty list state.
                EmptyStateAction(uiState, context, viewmodel, navController)
            }
        }
    )
}
