package app.admin

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.advancepayment.AdvancePaymentScreenKt
import listeners.CallbackProvider
import listeners.ViewProvider2

/**
 * The admin section of [ComposeFragment]: the advances list, the approvals' list when the
 * arguments carry "Admin" (the dashboard's pending-advances entry sets it). Its menu button opens
 * the navigation drawer (CallbackProvider 1) and back pops the list (ViewProvider2 1). The
 * arguments default to the fragment's own.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AdminSectionContent(arguments: Bundle? = null, fragment: ComposeFragment) {
    val fromApprovals = (arguments ?: fragment.arguments)?.getBoolean("Admin", false) ?: false
    AdvancePaymentScreenKt.AdvancePaymentScreen(
        fromApprovals,
        CallbackProvider(1, fragment) as Function0<Unit>,
        ViewProvider2(1, fragment) as Function0<Unit>,
        currentComposer,
        0,
    )
}
