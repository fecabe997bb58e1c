package app.ui2

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The form's label and value texts (FormFieldsKt.labelText / valueText) with the arguments the Java composables
 * pass: the colour packed (0 or unspecified: the content colour), sizes as packed text units (a unit type in the
 * high bits, 1 sp, 2 em, the float in the low 32), the alignment boxed (TextAlign) or null, and the overflow as
 * its number (1 clip, 2 ellipsis, 3 visible).
 */
object FormTexts {
    private fun unitOf(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    @Composable
    private fun colorOf(color: Long): Color =
        if (color == 0L || color == Color.Unspecified.value.toLong()) LocalContentColor.current else Color(color.toULong())

    /** A field's label in the body style. */
    @JvmStatic
    @Composable
    fun labelText(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: Any? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        letterSpacing: Long = 0L,
        lineHeight: Long = 0L,
        maxLines: Int = Int.MAX_VALUE,
        fontWeight: Any? = null,
        overflow: Int = 1,
        softWrap: Boolean = true,
        onTextLayout: Any? = null,
    ) {
        Text(
            text, modifier, colorOf(color), unitOf(fontSize), fontWeight = fontWeight as? FontWeight,
            letterSpacing = unitOf(letterSpacing), textAlign = textAlign as? TextAlign, lineHeight = unitOf(lineHeight),
            overflow = overflowOf(overflow), softWrap = softWrap, maxLines = if (maxLines < 1) Int.MAX_VALUE else maxLines,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /** A field's value in the body style, on one line. */
    @JvmStatic
    @Composable
    fun valueText(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: Any? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        letterSpacing: Long = 0L,
        lineHeight: Long = 0L,
        maxLines: Int = 1,
        fontWeight: Any? = null,
    ) {
        Text(
            text, modifier, colorOf(color), unitOf(fontSize), fontWeight = fontWeight as? FontWeight,
            letterSpacing = unitOf(letterSpacing), textAlign = textAlign as? TextAlign, lineHeight = unitOf(lineHeight),
            overflow = TextOverflow.Ellipsis, maxLines = if (maxLines < 1) 1 else maxLines,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
