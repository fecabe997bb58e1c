@file:JvmName("Dividers")

package components

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider as MaterialHorizontalDivider
import androidx.compose.material3.VerticalDivider as MaterialVerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * Material's dividers as the log details call them: thickness in dp, colour as Color's value; a
 * zero thickness or colour stands for Material's default (the shrunk calls pass zeros there).
 */

@Composable
fun HorizontalDivider(modifier: Modifier, thickness: Float = 0f, color: Long = 0L) {
    MaterialHorizontalDivider(
        modifier,
        if (thickness == 0f) DividerDefaults.Thickness else thickness.dp,
        if (color == 0L) DividerDefaults.color else Color(color.toULong()),
    )
}

@Composable
fun VerticalDivider(modifier: Modifier, thickness: Float, color: Long) {
    MaterialVerticalDivider(
        modifier,
        if (thickness == 0f) DividerDefaults.Thickness else thickness.dp,
        if (color == 0L) DividerDefaults.color else Color(color.toULong()),
    )
}
