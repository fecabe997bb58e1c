package cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.cards.navigation.CardNavigationKt
import main.MainNavigationActivity

/**
 * The main screen's corporate cards page: the card screens' navigation graph (the card list first)
 * in a compose view. Its menu button opens the main screen's drawer, back leaves the page, and the
 * drawer is locked while a card screen other than the list is shown.
 */
class CardsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val host = requireActivity() as MainNavigationActivity
                // the app's theme: its colour as primary, white pages
                theme.AppTheme(false) {
                    CardNavigationKt.cardNavGraph(
                        parentFragmentManager,
                        { host.toggleNavigationDrawer() },
                        { parentFragmentManager.popBackStack() },
                        { host.setRefreshing(true) },
                        { host.setRefreshing(false) },
                        currentComposer,
                        0,
                    )
                }
            }
        }
}
