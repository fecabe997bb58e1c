@file:JvmName("TypographyStyles")

package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's Compose theme parts (AppTypography, AppTheme) in the form their Java builds them. */

/** A font family of the font resource [resId]. */
fun resourceFontFamily(resId: Int): FontFamily = FontFamily(Font(resId))

/** A text style of [sizeSp] sp in [weight] of [family]. */
fun textStyle(sizeSp: Int, weight: FontWeight, family: FontFamily): TextStyle =
    TextStyle(fontSize = sizeSp.sp, fontWeight = weight, fontFamily = family)

/** Material typography with the four styles the app sets; the others keep their defaults. */
fun typography(headlineSmall: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle): Typography =
    Typography(headlineSmall = headlineSmall, titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall)

/** The light colour scheme with the app's colours (packed Compose colour values, as AppColors holds them). */
fun colorScheme(primary: Long, onPrimary: Long, onSecondary: Long, background: Long, surface: Long, outline: Long): ColorScheme =
    lightColorScheme(primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()), onSecondary = Color(onSecondary.toULong()),
        background = Color(background.toULong()), surface = Color(surface.toULong()), outline = Color(outline.toULong()))

/** Material shapes whose smallest corners are rounded by [cornerDp] dp. */
fun shapes(cornerDp: Int): Shapes = Shapes(extraSmall = RoundedCornerShape(cornerDp.dp))
