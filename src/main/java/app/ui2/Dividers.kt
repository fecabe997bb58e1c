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
import androidx.compose.ui.res.dimensionResource

/**
 * A vertical line [thickness] (a dimension resource) wide in [color] (Color's value), filling the
 * height it is given: the line that joins one transaction comment's dot to the next.
 */
@Composable
fun VerticalDivider(modifier: Modifier = Modifier, color: Long, @DimenRes thickness: Int) {
    Box(modifier.fillMaxHeight().width(dimensionResource(thickness)).background(Color(color.toULong())))
}
