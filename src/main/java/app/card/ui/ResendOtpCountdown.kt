/*
 * Lowers count by one each second until it reaches zero, then sets showResend to false. If count
 * already starts at zero, the flag is cleared at once. Nothing happens when showResend starts
 * false.
 */
package app.card.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resendOtpCountdown(showResend: MutableState<Boolean>, count: MutableIntState) {
    if (showResend.value) {
        while (count.intValue > 0) {
            delay(1000L)
            count.intValue -= 1
        }
        showResend.value = false
    }
}
