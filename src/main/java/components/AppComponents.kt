package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zoho.expense.R

/** A modal sheet with its title over the content the caller gives. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier, sheetState = sheetState) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = colorResource(R.color.zf_black_1),
            fontWeight = FontWeight.Medium
        )
        content()
    }
}

/** Plain text in the app's dark text colour; underline draws the link look of a clear action. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = colorResource(R.color.zf_black_1),
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    underline: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        maxLines = maxLines,
        textDecoration = if (underline) TextDecoration.Underline else null
    )
}

/** Text cut with an ellipsis once it runs past its lines. */
@Composable
fun EllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.zf_black_1),
        fontSize = fontSize,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/** A secondary line in the lighter grey. */
@Composable
fun SecondaryText(text: String, modifier: Modifier = Modifier, minLines: Int = 1, maxLines: Int = Int.MAX_VALUE) {
    Text(
        text = text,
        modifier = modifier,
        color = Color(0xFF757575),
        minLines = minLines,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/** A filled button with the given colours. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color = colorResource(R.color.zf_black_1),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        Text(text = text, maxLines = 1)
    }
}

/** An outlined one-line text field; the focus requester lets the sheet focus it on opening. */
@Composable
fun AppTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    textColor: Color,
    borderColor: Color,
    focusRequester: FocusRequester
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        label = if (label.isEmpty()) null else ({ Text(label) }),
        placeholder = { Text(placeholder) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedBorderColor = borderColor,
            unfocusedBorderColor = borderColor
        )
    )
}

/** A status chip: the formatted status on a colour picked by the status key. */
@Composable
fun StatusLabel(status: String, statusFormatted: String) {
    val color = when (status) {
        "deleted", "excluded" -> colorResource(R.color.red)
        "matched", "categorized", "closed" -> colorResource(R.color.visa_status_stroke)
        else -> colorResource(R.color.colorPrimary)
    }
    Text(
        text = statusFormatted,
        modifier = Modifier
            .border(1.dp, color, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        maxLines = 1
    )
}

/** A row of an options sheet: a round icon on its colour, then the label; the row is the button. */
@Composable
fun TransactionOptionItem(
    onClick: () -> Unit,
    backgroundColor: Color,
    icon: Painter,
    iconTint: Color?,
    contentDescription: String,
    label: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(36.dp).background(backgroundColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(20.dp),
                colorFilter = iconTint?.let { ColorFilter.tint(it) }
            )
        }
        Text(text = label, modifier = Modifier.padding(start = 12.dp), color = colorResource(R.color.zf_black_1))
    }
}

/** Empty room of the given height between two rows. */
@Composable
fun VerticalSpace(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** A divider whose thickness is a dimension resource. */
@Composable
fun AppDivider(modifier: Modifier, color: Color, thicknessRes: Int) {
    HorizontalDivider(modifier = modifier, thickness = dimensionResource(thicknessRes), color = color)
}
