/*
 * A no-argument callback that, when online, shows or dismisses the enrollment dialog through the
 * view model. The dialog effect is posted when either the shared captured flag or the stored
 * preference flag is true. Otherwise the current effect is dismissed. Offline, it only shows a
 * toast and leaves the view model untouched.
 */
package app.card.ui

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import app.common.ExpenseUtil
import card.ui.state.CardUpdateEffect
import card.ui.state.CardViewModel
import com.zoho.expense.R
import kotlin.jvm.internal.Ref

internal class EnrollmentStatusCheck(
    private val context: Context,
    private val firstSelection: Ref.BooleanRef,
    private val cardPrefs: SharedPreferences,
    private val cbks: CardViewModel,
) : () -> Unit {
    override fun invoke() {
        if (ExpenseUtil.isNetworkConnected(context)) {
            // The stored flag is only read when the captured flag is not already set
            val isCardRegistrationNotCompleted =
                firstSelection.element || cardPrefs.getBoolean("is_zoho_card_enrollment_not_completed", false)
            if (isCardRegistrationNotCompleted) {
                cbks.postEffect(CardUpdateEffect.UserEnrollmentDialog(true))
            } else {
                cbks.dismissEffect()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
        }
    }
}
