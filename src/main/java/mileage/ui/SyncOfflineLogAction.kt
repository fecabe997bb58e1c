/*
 * Syncs one offline log when a network is available. It marks the entry's id in the view model's
 * uploadedIds and launches the upload in the view model's scope. With no active available network
 * it only shows a no-internet toast.
 */
package mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.ralnonia.RalnoNiaVM
import app.ralnonia.uploadRalnoNiaContinuation
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SyncOfflineLogAction(
    private val context: Context,
    private val viewModel: RalnoNiaVM,
    private val offlineRalnoNiaEntity: OfflineRalnoNiaEntity,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isAvailable) {
            // The id is added before the upload is launched, so cards that check uploadedIds show
            // the in-progress state at once.
            viewModel.uiState.update {
                it.copy(
                    uploadedIds = it.uploadedIds + listOf(offlineRalnoNiaEntity.offlineRalnoNiaId)
                )
            }

            viewModel.viewModelScope.launch {
                viewModel.uploadRalnoNiaContinuation(offlineRalnoNiaEntity)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.need_internet_msg), Toast.LENGTH_SHORT).show()
        }

        // onComplete runs on both paths and right after the launch, without waiting for the upload
        // to finish.
        onComplete()
    }
}
