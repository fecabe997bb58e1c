package mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.listeners.ViewUtils
import app.ralnonia.RalnoNiaVM
import app.ralnonia.uploadMileageLogsContinuation
import com.zoho.expense.R
import kotlinx.coroutines.launch

class MileageLogsNavIcon(
    private val context: Context,
    private val viewModel: RalnoNiaVM
) : () -> Unit {
    override fun invoke() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no default network; isAvailable does not prove the
        // internet is reachable.
        val networkInfo = manager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // The upload runs in viewModelScope and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.uploadMileageLogsContinuation() }
        } else {
            ViewUtils.showToast(context, R.string.need_internet_msg, context, Toast.LENGTH_SHORT)
        }
    }
}
