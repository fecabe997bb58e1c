package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.common.ExpenseUtil
import com.zoho.expense.R

/** The theme colour for the Java composables: the organisation's primary colour as a packed Compose colour. */
object ThemeColors {
    /** The colour resource the app's theme colour stands under. */
    @JvmField
    val COLOR_ID: Int = R.color.primaryColor

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun primary(composer: Composer): Long = Color(ExpenseUtil.getPrimaryColor(composer.consume(LocalContext))).value.toLong()
}
