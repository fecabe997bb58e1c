package tooltip

import android.content.Context
import android.view.View
import androidx.appcompat.widget.TooltipCompat

/**
 * Gives a view the tooltip a long press shows, from a string resource.
 */
object TooltipHelper {
    @JvmStatic
    fun setTooltip(context: Context, resId: Int, view: View) {
        TooltipCompat.setTooltipText(view, context.getString(resId))
    }
}
