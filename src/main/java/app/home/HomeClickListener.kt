package app.home

import android.view.View

/**
 * Clicks on the home screen's parts; type picks the part: 0 is the screen overlay of
 * [HomeFragment], which a tap hides.
 */
class HomeClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as HomeFragment).mBinding.homeScreenOverlay.visibility = View.GONE
        }
    }
}
