package advance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.advancepayment.AdvancePaymentScreenKt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import main.MainNavigationActivity

/**
 * The advances list of the navigation screen: hosts the advance list screen (its own navigation
 * between the list and the search, its Hilt view model). The "Admin" argument opens the approvals'
 * list; its menu button opens the navigation drawer and back leaves the list.
 * Hilt's part (each Hilt fragment's own, as the Hilt bases here each inject their own type): the
 * fragment's component, whose view model factory the screen's view model comes from; the list has
 * no injected fields, so attaching injects nothing.
 */
class AdvancePaymentListFragment : Fragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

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
