/*
 * Click handler whose kind picks one of three actions over two untyped arguments. Kind 0 opens the
 * work-hour screen when online, kind 1 clears a dialog flag and marks the card terminated, and any
 * other kind excludes a transaction. The arguments are cast according to kind, so callers must
 * pass the types that match it.
 */
package app.mileage.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.listeners.ViewUtils
import app.mileage.nav.MileageNavGraphKt.navigateToRouteUnlessCurrent
import card.ui.state.CardUpdateEffect
import card.ui.state.CardViewModel
import com.zoho.expense.R

class NavigationActionTask(
    private val kind: Int,
    private val context: Any?,
    private val navController: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 takes a Context and a NavController. When offline it shows a toast and
                // does not navigate.
                val context = context as Context
                val navController = navController as NavController

                if (isInternetAvailable(context)) {
                    val rule_id = arrayOf(" ")
                    val route = "work_hour_screen" + "/${rule_id[0]}"
                    navigateToRouteUnlessCurrent(
                        navController,
                        "work_hour_screen",
                        route
                    )
                } else {
                    ViewUtils.showToast(context, R.string.need_internet_msg, context, 0)
                }
            }
            1 -> {
                val viewModel = context as CardViewModel
                @Suppress("UNCHECKED_CAST")
                val scope = navController as MutableState<Boolean>

                // The flag is cleared before the status update is requested.
                scope.value = false
                viewModel.updateCardStatus("terminated")

            }
            else -> {
                val viewModel = context as CardViewModel
                // Any other kind reads navController as a nullable transaction id, and a null id
                // is sent as an empty string.
                val scope = navController as String?
                viewModel.updateTransaction(action = "exclude", transactionId = scope ?: "")
                // After the update, the exclude dialog effect is sent with empty text and false.
                viewModel.sendEffect(CardUpdateEffect.TransactionExcludeDialog("", false))
            }
        }

    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }
}
