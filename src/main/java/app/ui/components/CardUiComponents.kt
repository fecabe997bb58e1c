package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.zoho.expense.R

/** Body text in the dark text colour. */
@Composable
fun NormalText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.zf_black_1),
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

/** A title or value: medium weight. */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.zf_black_1),
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Medium)
}

/** A field's label: the lighter grey. */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Text(text = text, modifier = modifier, color = Color(0xFF757575), fontSize = fontSize, textAlign = textAlign)
}

/** Empty room between two blocks (16 dp unless given). */
@Composable
fun Gap(height: Dp = 16.dp) {
    Spacer(modifier = Modifier.height(height))
}

/** A round icon button: the drawable on a circle of buttonSize, tinted when a tint is given. */
@Composable
fun CircleIconButton(
    icon: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color? = null,
    buttonSize: Dp = 40.dp,
    iconSize: Dp = 24.dp,
    onClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier.size(buttonSize).clip(CircleShape).clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize),
                colorFilter = tint?.let { ColorFilter.tint(it) }
            )
        }
    }
}

/** A confirm/dismiss dialog with an optional icon over its title. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    icon: Int? = null,
    iconColorFilter: ColorFilter? = null,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
        icon = icon?.let { { Image(painter = painterResource(it), contentDescription = null, colorFilter = iconColorFilter) } },
        title = { Text(title) },
        text = { Text(message) },
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside)
    )
}

/** The screen's top bar: back arrow, title over an optional subtitle, the actions, an optional divider. */
@Composable
fun AppTopBar(
    title: String,
    onBackClick: () -> Unit,
    subtitle: String? = null,
    showDivider: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {}
) {
    Column {
        Row(modifier = Modifier.background(Color.White), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_24), contentDescription = null)
            }
            Column(modifier = Modifier.weight(1f).padding(vertical = 8.dp)) {
                Text(text = title, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle != null) {
                    Text(text = subtitle, color = Color(0xFF757575), maxLines = 1)
                }
            }
            actions()
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
