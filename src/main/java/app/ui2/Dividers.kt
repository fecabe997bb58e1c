@file:JvmName("DividersKt")

package app.ui2

import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.expense.R

/**
 * A vertical line [thickness] (a dimension resource, 1dp by default) wide in [color] (Color's
 * value, the field border colour by default), filling the height it is given: the line that joins
 * one transaction comment's dot to the next, the separator between a card's pending and unapproved
 * counts.
 */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Long = colorResource(R.color.ze_field_border_color).value.toLong(),
    @DimenRes thickness: Int = R.dimen.size_1dp
) {
    Box(modifier.fillMaxHeight().width(dimensionResource(thickness)).background(Color(color.toULong())))
}
