package app.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import com.zoho.expense.R

/*
 * The app's text styles. Colours come as packed colour values (ColorPalette's), sizes as dimension
 * resources; an omitted size keeps the theme style's own. maxLines and overflow are the Text ones
 * (overflow 1 clip, 2 ellipsis, 3 visible).
 */

private fun Long.asColor(): Color = Color(toULong())

private fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** The size resource as sp without density scaling (the resource's dp value taken as sp). */
@Composable
private fun rawSp(fontSizeRes: Int): TextUnit = dimensionResource(fontSizeRes).value.sp

/** The size resource converted to sp through the screen density. */
@Composable
private fun dpToSp(fontSizeRes: Int): TextUnit = with(LocalDensity.current) { dimensionResource(fontSizeRes).toSp() }

private fun TextStyle.sized(size: TextUnit?): TextStyle = if (size == null) this else copy(fontSize = size)

/**
 * The app's text composables, called from the decompiled Java as TextComponents.X(...) and from
 * Kotlin qualified, so they do not clash with other texts of the package.
 */
object TextComponents {
    /** Body text; always on one unlimited, clipped run of lines. */
    @JvmStatic
    @Composable
    fun BodyText(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = ColorPalette.secondaryColor,
        fontSizeRes: Int? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: Int = 1,
    ) {
        val style = MaterialTheme.typography.bodyMedium.sized(fontSizeRes?.let { rawSp(it) })
        Text(text, modifier, color.asColor(), overflow = TextOverflow.Clip, maxLines = Int.MAX_VALUE, style = style)
    }

    /** A field's label in the label colour; a required field's label ends in a red " *". */
    @JvmStatic
    @Composable
    @JvmName("FieldLabel")
    fun FieldLabel(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSizeRes: Int?,
        textAlign: TextAlign?,
        required: Boolean,
    ) {
        val labelColor = colorResource(R.color.common_label_color)
        val errorColor = colorResource(R.color.mt_error_text_color)
        val label = buildAnnotatedString {
            append(text)
            if (required) {
                withStyle(SpanStyle(color = errorColor)) {
                    append(" *")
                }
            }
        }
        val style = MaterialTheme.typography.labelLarge.sized(dpToSp(fontSizeRes ?: R.dimen.mt_dimen_13dp))
        Text(label, modifier, labelColor, textAlign = textAlign, style = style)
    }

    /** A caption in the primary colour. */
    @JvmStatic
    @Composable
    fun CaptionText(text: String, modifier: Modifier, color: Long, fontSizeRes: Int?) {
        Text(text, modifier, ColorPalette.primaryColor.asColor(), style = MaterialTheme.typography.headlineMedium)
    }

    @JvmStatic
    @Composable
    @JvmName("TintedText")
    fun TintedText(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = ColorPalette.secondaryColor,
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
        letterSpacingRes: Int? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeightRes: Int? = null,
        overflow: Int = 1,
    ) {
        val style = MaterialTheme.typography.headlineSmall.sized(fontSizeRes?.let { dpToSp(it) })
        val letterSpacing = letterSpacingRes?.let { dpToSp(it) } ?: TextUnit.Unspecified
        val lineHeight = lineHeightRes?.let { dpToSp(it) } ?: TextUnit.Unspecified
        Text(
            text, modifier, color.asColor(), letterSpacing = letterSpacing, textAlign = textAlign, lineHeight = lineHeight,
            overflow = overflowOf(overflow), maxLines = maxLines, style = style,
        )
    }

    @JvmStatic
    @Composable
    @JvmName("SubtitleText")
    fun SubtitleText(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = ColorPalette.primaryColor,
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
        letterSpacingRes: Int? = null,
    ) {
        val style = MaterialTheme.typography.headlineLarge.sized(fontSizeRes?.let { dpToSp(it) })
        val letterSpacing = letterSpacingRes?.let { dpToSp(it) } ?: TextUnit.Unspecified
        Text(text, modifier, color.asColor(), letterSpacing = letterSpacing, textAlign = textAlign, style = style)
    }

    /** A label; annotatedText and letterSpacingRes are taken but the plain text is shown. */
    @JvmStatic
    @Composable
    @JvmName("AnnotatedLabelText")
    fun AnnotatedLabelText(
        text: String,
        annotatedText: androidx.compose.ui.text.AnnotatedString? = null,
        modifier: Modifier = Modifier,
        color: Long = ColorPalette.primaryColor,
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
        letterSpacingRes: Int? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: Int = 1,
    ) {
        val style = MaterialTheme.typography.headlineMedium.sized(fontSizeRes?.let { rawSp(it) })
        Text(
            text, modifier, color.asColor(), letterSpacing = TextUnit.Unspecified, textAlign = textAlign,
            overflow = overflowOf(overflow), maxLines = maxLines, style = style,
        )
    }

    @JvmStatic
    @Composable
    fun HintText(text: String, modifier: Modifier = Modifier, color: Long, fontSizeRes: Int? = null) {
        val style = MaterialTheme.typography.titleSmall.sized(fontSizeRes?.let { rawSp(it) })
        Text(text, modifier, color.asColor(), style = style)
    }

    @JvmStatic
    @Composable
    @JvmName("TitleText")
    fun TitleText(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = ColorPalette.primaryColor,
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
    ) {
        val style = MaterialTheme.typography.titleLarge.sized(fontSizeRes?.let { dpToSp(it) })
        Text(text, modifier, color.asColor(), textAlign = textAlign, style = style)
    }

    /**
     * Body text with the alignment, letter spacing and line count the log details' rows pass
     * (a null modifier is the default one).
     */
    @JvmStatic
    @Composable
    @JvmName("BodyText")
    fun BodyText(
        text: String,
        modifier: Modifier?,
        color: Long = ColorPalette.secondaryColor,
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
        letterSpacingRes: Int? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeightRes: Int? = null,
        overflow: Int = 1,
    ) {
        val style = MaterialTheme.typography.bodyMedium.sized(fontSizeRes?.let { rawSp(it) })
        Text(
            text, modifier ?: Modifier, color.asColor(), textAlign = textAlign,
            letterSpacing = letterSpacingRes?.let { dpToSp(it) } ?: TextUnit.Unspecified,
            lineHeight = lineHeightRes?.let { dpToSp(it) } ?: TextUnit.Unspecified,
            overflow = overflowOf(overflow), maxLines = maxLines, style = style,
        )
    }

    /**
     * Title text with an optional annotated form (shown in place of the plain text when given),
     * as the log details' rows pass it (a null modifier is the default one).
     */
    @JvmStatic
    @Composable
    @JvmName("TitleText")
    fun TitleText(
        text: String,
        annotatedText: androidx.compose.ui.text.AnnotatedString?,
        modifier: Modifier? = null,
        color: Long = ColorPalette.primaryColor,
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
        letterSpacingRes: Int? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: Int = 1,
    ) {
        val style = MaterialTheme.typography.titleLarge.sized(fontSizeRes?.let { dpToSp(it) })
        val letterSpacing = letterSpacingRes?.let { dpToSp(it) } ?: TextUnit.Unspecified
        if (annotatedText != null) {
            Text(
                annotatedText, modifier ?: Modifier, color.asColor(), letterSpacing = letterSpacing, textAlign = textAlign,
                overflow = overflowOf(overflow), maxLines = maxLines, style = style,
            )
        } else {
            Text(
                text, modifier ?: Modifier, color.asColor(), letterSpacing = letterSpacing, textAlign = textAlign,
                overflow = overflowOf(overflow), maxLines = maxLines, style = style,
            )
        }
    }

    /** Overline text, always in the primary colour and the theme's size. */
    @JvmStatic
    @Composable
    fun OverlineText(text: String, modifier: Modifier = Modifier, color: Long = ColorPalette.primaryColor, fontSizeRes: Int? = null) {
        Text(text, modifier, ColorPalette.primaryColor.asColor(), style = MaterialTheme.typography.titleMedium)
    }

    /** Text in the surrounding style and content colour (a button's label) unless a colour or size is given. */
    @JvmStatic
    @Composable
    @JvmName("PlainText")
    fun PlainText(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = Color.Unspecified.value.toLong(),
        fontSizeRes: Int? = null,
        textAlign: TextAlign? = null,
        letterSpacingRes: Int? = null,
    ) {
        val style = LocalTextStyle.current.sized(fontSizeRes?.let { dpToSp(it) })
        val letterSpacing = letterSpacingRes?.let { dpToSp(it) } ?: TextUnit.Unspecified
        Text(text, modifier, color.asColor(), letterSpacing = letterSpacing, textAlign = textAlign, style = style)
    }
}
