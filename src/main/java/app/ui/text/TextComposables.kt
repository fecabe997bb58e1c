package app.ui.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette

/**
 * The title and body texts of the decompiled Java screens (manage payments), with the arguments Java passes: the
 * colour as its packed value, sizes as packed text units (a unit type in the high bits, 1 sp, 2 em, the float in
 * the low 32), the alignment as its number (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end) and the overflow
 * as Text's (1 clip, 2 ellipsis, 3 visible). An omitted colour is the app's title or body colour.
 */
object TextComposables {
    private const val UNSPECIFIED = 0L

    private fun unitOf(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun alignOf(value: Int?): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    private fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** A section title in the title style. */
    @JvmStatic
    @Composable
    fun TitleText(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: Int? = null,
        color: Long = ColorPalette.primaryColor,
        fontSize: Long = UNSPECIFIED,
        letterSpacing: Long = UNSPECIFIED,
        lineHeight: Long = UNSPECIFIED,
        overflow: Int = 1,
        fontWeight: FontWeight? = null,
    ) {
        Text(
            text, modifier, Color(color.toULong()), unitOf(fontSize), fontWeight = fontWeight,
            letterSpacing = unitOf(letterSpacing), textAlign = alignOf(textAlign), lineHeight = unitOf(lineHeight),
            overflow = overflowOf(overflow), style = MaterialTheme.typography.titleMedium
        )
    }

    /** Body text in the body style; [style], when given, replaces it. */
    @JvmStatic
    @Composable
    fun BodyText(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: Int? = null,
        color: Long = ColorPalette.secondaryColor,
        fontSize: Long = UNSPECIFIED,
        letterSpacing: Long = UNSPECIFIED,
        lineHeight: Long = UNSPECIFIED,
        overflow: Int = 1,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        softWrap: Boolean = true,
        style: TextStyle? = null,
    ) {
        Text(
            text, modifier, Color(color.toULong()), unitOf(fontSize), fontWeight = fontWeight,
            letterSpacing = unitOf(letterSpacing), textAlign = alignOf(textAlign), lineHeight = unitOf(lineHeight),
            overflow = overflowOf(overflow), softWrap = softWrap, maxLines = if (maxLines < 1) Int.MAX_VALUE else maxLines,
            style = style ?: MaterialTheme.typography.bodyMedium
        )
    }
}
