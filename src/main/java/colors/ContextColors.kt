package colors

import android.content.Context
import androidx.core.graphics.ColorUtils
import app.common.ExpenseUtil

/** The organisation's theme colour of a context, at a share of its strength (alpha). */
object ContextColors {
    @JvmStatic
    fun tintedColor(context: Context, fraction: Float): Int =
        ColorUtils.setAlphaComponent(ExpenseUtil.getPrimaryColor(context), (fraction * 255).toInt())
}
