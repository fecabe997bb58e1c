package observers

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.travel.settings.TravelDocumentsFragment

/**
 * The travel documents page's refresh request (fragment result key "isRefreshRequired", posted by
 * the document form after a save or delete): the page reloads its documents.
 */
class RefreshObserver(private val kind: Int, private val target: Any) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as TravelDocumentsFragment
        if (requestKey == "isRefreshRequired" && result.getBoolean("isRefreshRequired")) {
            fragment.binding?.viewModel?.start()
        }
    }
}
