package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.zoho.expense.R

/** A value or title: dark, medium weight. */
@Composable
fun richText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.zf_black_1),
    fontSize: TextUnit = 14.sp
) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Medium)
}

/** A label: plain weight, in the colour given. */
@Composable
fun plainText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(id = R.color.zf_black_1),
    fontSize: TextUnit = 13.sp
) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize)
}

/** A one-pixel rule between rows. */
@Composable
fun LineDivider(modifier: Modifier = Modifier, color: Color = colorResource(id = R.color.list_line)) {
    HorizontalDivider(modifier = modifier, color = color)
}
