@file:JvmName("LabelValueRows")

package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme.ColorPalette
import com.zoho.expense.R
import app.ui.components.TextComponents.OverlineText
import app.ui.components.TextComponents.TintedText
import app.ui.components.TextComponents.TitleText

/** A label over its value in a column. The caller's modifier is not used. */
@Composable
fun captionedLabel(label: String, value: String, modifier: Modifier?, color: Long) {
    Column(Modifier) {
        TintedText(label, labelPadding())
        OverlineText(value, valuePadding(), color)
    }
}

/** A label over its value in larger text; the value is always in the palette's default (primary) colour. */
@Composable
fun labelAndValue(label: String, value: String, modifier: Modifier?, color: Long) {
    Column(modifier ?: Modifier) {
        TintedText(label, labelPadding(), fontSizeRes = R.dimen.mt_size_15sp)
        TitleText(value, valuePadding(), ColorPalette.primaryColor, R.dimen.mt_size_18sp)
    }
}

/** A value over its label in a column. The caller's modifier is not used. */
@Composable
fun valueWithLabel(modifier: Modifier?, label: String, value: String) {
    Column(Modifier) {
        TitleText(value, labelPadding())
        TintedText(label, valuePadding())
    }
}

@Composable
private fun labelPadding(): Modifier = Modifier.padding(
    top = dimensionResource(R.dimen.mt_dimen_17dp), end = dimensionResource(R.dimen.mt_dimen_5dp),
    bottom = dimensionResource(R.dimen.mt_dimen_5dp),
)

@Composable
private fun valuePadding(): Modifier = Modifier.padding(
    end = dimensionResource(R.dimen.mt_dimen_5dp), bottom = dimensionResource(R.dimen.mt_dimen_10dp),
)
