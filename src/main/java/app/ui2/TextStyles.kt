package app.ui2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Text, text styles and text-field options for the form-field composables (FormFieldsKt), with the
 * arguments the Java code passes: colours as Color's value, sizes as packed text units (the unit in
 * the high bits, 1 sp, 2 em, 0 unspecified; the float in the low 32), overflow as Text's number
 * (1 clip, 2 ellipsis, 3 visible). Material's Text and TextStyle.copy hold hyphens in their compiled
 * names, so Java cannot call them.
 */
object TextStyles {
    /** TextUnit.Unspecified, packed (no unit, NaN). */
    const val UNSPECIFIED_UNIT: Long = 0x7FC00000L

    private fun unitOf(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun colorOf(color: Long): Color = if (color == 0L) Color.Unspecified else Color(color.toULong())

    private fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** [style] in [color] at [fontSize]. */
    @JvmStatic
    fun sized(style: TextStyle, color: Long, fontSize: Long): TextStyle =
        style.copy(color = colorOf(color), fontSize = unitOf(fontSize))

    /** [style] with [textAlign]; a null alignment keeps the style's. */
    @JvmName("aligned")
    @JvmStatic
    fun aligned(style: TextStyle, textAlign: TextAlign?): TextStyle =
        if (textAlign == null) style else style.copy(textAlign = textAlign)

    /** Font style 1 is italic, any other normal. */
    @JvmName("fontStyle")
    @JvmStatic
    fun fontStyle(value: Int): FontStyle? = if (value == 1) FontStyle.Italic else FontStyle.Normal

    /** A span in [color] (Color's value), for a required field's "*". */
    @JvmStatic
    fun colored(color: Long): SpanStyle = SpanStyle(color = Color(color.toULong()))

    /** The text field's cursor, in the theme's primary colour. */
    @JvmStatic
    @Composable
    fun cursorBrush(): Brush = SolidColor(MaterialTheme.colorScheme.primary)

    /** Keyboard options of a keyboard type and IME action, by their numbers (KeyboardType 1 text … 9 decimal; ImeAction 6 next, 7 done). */
    @JvmStatic
    fun keyboardOptions(keyboardType: Int, imeAction: Int): KeyboardOptions {
        val type = when (keyboardType) {
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Text
        }
        val action = when (imeAction) {
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Default
        }
        return KeyboardOptions(keyboardType = type, imeAction = action)
    }

    /** Material's Text of a string, argument for argument. */
    @JvmName("text")
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier? = Modifier,
        color: Long = 0L,
        fontSize: Long = UNSPECIFIED_UNIT,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = UNSPECIFIED_UNIT,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: Long = UNSPECIFIED_UNIT,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = null,
    ) {
        Text(
            text, modifier ?: Modifier, colorOf(color), unitOf(fontSize), fontStyle, fontWeight, fontFamily,
            unitOf(letterSpacing), textDecoration, textAlign, unitOf(lineHeight), overflowOf(overflow), softWrap,
            if (maxLines < 1) Int.MAX_VALUE else maxLines, if (minLines < 1) 1 else minLines, onTextLayout,
            style ?: MaterialTheme.typography.bodyLarge,
        )
    }

    /** Material's Text of an annotated string, argument for argument. */
    @JvmName("annotatedText")
    @JvmStatic
    @Composable
    fun annotatedText(
        text: AnnotatedString,
        modifier: Modifier? = Modifier,
        color: Long = 0L,
        fontSize: Long = UNSPECIFIED_UNIT,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = UNSPECIFIED_UNIT,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: Long = UNSPECIFIED_UNIT,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent>? = null,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = null,
    ) {
        Text(
            text, modifier ?: Modifier, colorOf(color), unitOf(fontSize), fontStyle, fontWeight, fontFamily,
            unitOf(letterSpacing), textDecoration, textAlign, unitOf(lineHeight), overflowOf(overflow), softWrap,
            if (maxLines < 1) Int.MAX_VALUE else maxLines, if (minLines < 1) 1 else minLines, inlineContent ?: emptyMap(),
            onTextLayout ?: {}, style ?: MaterialTheme.typography.bodyLarge,
        )
    }
}
