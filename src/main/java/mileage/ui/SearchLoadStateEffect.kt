/*
 * Reacts to the paging refresh state. It clears the view model's loading flag once refresh fails
 * or finishes, and on failure it also shows the error message as a toast.
 */
package mileage.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ralnonia.ApiState
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia

fun SearchLoadStateEffect(
    pagingItems: LazyPagingItems<RalnoNia>,
    viewModel: RalnoNiaVM,
    context: Context,
    uiState: MutableState<RalnoNiaUiState>
) {
    // While refresh is still Loading, neither branch runs, so the loading flag stays as it was
    // set.
    if (pagingItems.loadState.refresh is LoadState.Error) {
        viewModel.setLoading(false)
        val refresh = pagingItems.loadState.refresh as LoadState.Error
        // toString turns a null message into the text "null".
        Toast.makeText(context,
            refresh.error.message.toString(),
            Toast.LENGTH_LONG).show()
        uiState.value.searchUiState.value = ApiState.Loading.INSTANCE
    } else if (pagingItems.loadState.refresh is LoadState.NotLoading) {
        viewModel.setLoading(false)
    }
}
