/*
 * A no-argument callback that acts only when the device is online. For cards, it reads a stored
 * enrollment flag and either posts the enrollment dialog effect on the view model or dismisses the
 * current effect. Otherwise it navigates to the virtual card issue request screen. Offline, it
 * only shows a toast.
 */
package app.card.ui

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.cards.navigation.CardScreen
import app.cards.navigation.navigateUnlessCurrent
import app.common.ExpenseUtil
import card.ui.state.CardUpdateEffect
import card.ui.state.CardViewModel
import com.zoho.expense.R

internal class CardEnrollmentRouteCheck(
    private val context: Context,
    private val isCard: Boolean,
    private val cbks: CardViewModel,
    private val navController: NavController,
    private val customFlow: String?,
) : () -> Unit {
    override fun invoke() {
        if (ExpenseUtil.isNetworkConnected(context)) {
            if (isCard) {
                // The preferences are read on every call, so a flag changed since the last call is
                // picked up.
                val cardPrefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                val isCardRegistrationNotCompleted =
                    cardPrefs.getBoolean("is_zoho_card_enrollment_not_completed", false)
                if (isCardRegistrationNotCompleted) {
                    cbks.postEffect(CardUpdateEffect.UserEnrollmentDialog(true))
                } else {
                    cbks.dismissEffect()
                }
            } else {
                // A null customFlow becomes an empty request type, and the travel and tracker
                // arguments are always "false".
                navController.navigateUnlessCurrent(
                    CardScreen.IssueRequestVirtualCard.route,
                    CardScreen.IssueRequestVirtualCard.buildPath(requestType = customFlow ?: "", fromTravel = "false", fromTracker = "false")
                )
            }
        } else {
            Toast.makeText(context, context.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
        }
    }
}
