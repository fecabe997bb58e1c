package advance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.advancepayment.AdvancePaymentScreenKt
import app.home.BaseHiltFragment
import main.MainNavigationActivity

/**
 * The advances list of the navigation screen: hosts the advance list screen (its own navigation
 * between the list and the search, its Hilt view model). The "Admin" argument opens the approvals'
 * list; its menu button opens the navigation drawer and back leaves the list.
 */
class AdvancePaymentListFragment : BaseHiltFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fromApprovals = arguments?.getBoolean("Admin", false) ?: false
        return ComposeView(requireContext()).apply {
            setContent {
                AdvancePaymentScreenKt.AdvancePaymentScreen(
                    fromApprovals,
                    { (activity as? MainNavigationActivity)?.toggleNavigationDrawer() },
                    { parentFragmentManager.popBackStack() },
                    currentComposer,
                    0,
                )
            }
        }
    }
}
