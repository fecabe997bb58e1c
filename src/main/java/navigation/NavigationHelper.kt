package navigation

import android.content.Context
import android.view.View

/**
 * Names a navigation control (close, back) for accessibility, from a string resource.
 */
object NavigationHelper {
    @JvmStatic
    fun setContentDescription(context: Context, resId: Int, view: View) {
        view.contentDescription = context.getString(resId)
    }
}
