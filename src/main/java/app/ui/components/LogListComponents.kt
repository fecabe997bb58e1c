package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.ColorPalette
import coil3.compose.AsyncImage
import com.zoho.expense.R

/*
 * The mileage log list's building blocks, under the names the Kotlin list screen calls them by:
 * texts in the theme's colours sized from a dimension resource, images, the row menu, the
 * selection check box, the action buttons, the tracking banners, the filter sheet and its list,
 * and the confirm dialog.
 */

/** Where a swiped log row rests: its start actions shown, centred, or its end actions shown. */
enum class SwipeAnchor { Start, Center, End }

private fun paletteColor(color: Long) = Color(color.toULong())

/** The font size a dimension resource holds, or unspecified (the style's own) without one. */
@Composable
private fun textSizeOf(resId: Int?): TextUnit =
    if (resId == null) TextUnit.Unspecified else dimensionResource(resId).value.sp

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = paletteColor(ColorPalette.secondaryColor),
    resId: Int? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text,
        modifier,
        color = color,
        fontSize = textSizeOf(resId),
        maxLines = maxLines,
        minLines = minLines,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.black_semi_transparent_light),
    resId: Int? = null
) {
    Text(text, modifier, color = color, fontSize = textSizeOf(resId), style = MaterialTheme.typography.bodySmall)
}

@Composable
fun TintedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.black_semi_transparent_light),
    resId: Int? = null,
    textAlign: TextAlign? = null
) {
    Text(text, modifier, color = color, fontSize = textSizeOf(resId), textAlign = textAlign, style = MaterialTheme.typography.bodySmall)
}

@Composable
fun SubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = paletteColor(ColorPalette.primaryColor),
    resId: Int? = null
) {
    Text(text, modifier, color = color, fontSize = textSizeOf(resId), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
}

/** A label in the primary colour, semi-bold; [annotatedText], when given, is shown for [text]. */
@Composable
fun AnnotatedLabelText(
    text: String,
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString? = null,
    color: Color = paletteColor(ColorPalette.primaryColor),
    fontSize: Int? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        annotatedText ?: AnnotatedString(text),
        modifier,
        color = color,
        fontSize = textSizeOf(fontSize),
        fontWeight = FontWeight.SemiBold,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/** A status label in its status colour, semi-bold. */
@Composable
fun StatusText(text: String, modifier: Modifier = Modifier, color: Color, resId: Int? = null) {
    Text(text, modifier, color = color, fontSize = textSizeOf(resId), fontWeight = FontWeight.SemiBold, maxLines = 1)
}

@Composable
fun AmountText(text: String, modifier: Modifier = Modifier, resId: Int? = null) {
    Text(
        text,
        modifier,
        color = paletteColor(ColorPalette.primaryColor),
        fontSize = textSizeOf(resId),
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

/** The distance shown over a route map, on the chip the caller's modifier draws. */
@Composable
fun DistanceChipText(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier,
        color = paletteColor(ColorPalette.primaryColor),
        fontSize = textSizeOf(R.dimen.mt_size_13sp),
        fontWeight = FontWeight.SemiBold,
        maxLines = 1
    )
}

@Composable
fun resourceImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
    Image(painterResource(resId), contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
}

/** An image loaded from [url] (the app's image loader), cropped to the modifier's bounds. */
@Composable
fun remoteImage(modifier: Modifier, url: String, contentDescription: String?) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}

/** A caption label over its value; [modifier] null is the plain modifier. */
@Composable
fun labelValue(label: String, value: String, modifier: Modifier?) {
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.End) {
        CaptionText(label, resId = R.dimen.mt_size_13sp)
        AmountText(value, resId = R.dimen.mt_size_16sp)
    }
}

/** A thin full-width rule. */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier.fillMaxWidth(), color = colorResource(R.color.very_light_grey))
}

/**
 * An icon button that opens a drop-down menu of [content]'s items; the menu closes when an item
 * is tapped or outside it.
 */
@Composable
fun moreMenu(
    @DrawableRes iconRes: Int,
    buttonModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }, modifier = buttonModifier) {
        resourceImage(iconRes, iconModifier)
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Column(
                Modifier.pointerInput(Unit) {
                    awaitEachGesture {
                        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        if (waitForUpOrCancellation(PointerEventPass.Initial) != null) expanded = false
                    }
                }
            ) { content() }
        }
    }
}

/** The check box of a log in selection mode; a tap toggles the log. */
@Composable
fun SelectionCheckbox(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Checkbox(checked = checked, onCheckedChange = { onClick() }, modifier = modifier)
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_5dp)),
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

@Composable
fun ToolbarIconButton(onClick: () -> Unit, contentDescription: String?, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.padding(end = dimensionResource(R.dimen.mt_dimen_5dp))) {
        content()
    }
}

/** Tracking is paused: a card with the reason and a link that fixes it. */
@Composable
fun TrackingPausedCard(modifier: Modifier, onFixClick: () -> Unit) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onFixClick)
            .padding(dimensionResource(R.dimen.mt_dimen_15dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        resourceImage(
            R.drawable.ic_error,
            Modifier.padding(end = dimensionResource(R.dimen.mt_dimen_8dp)),
            colorFilter = ColorFilter.tint(colorResource(R.color.red_label))
        )
        Column(Modifier.weight(1f)) {
            BodyText(stringResource(R.string.tracking_paused), resId = R.dimen.mt_size_13sp)
            CaptionText(stringResource(R.string.tracking_paused_desc), resId = R.dimen.mt_size_13sp)
        }
    }
}

/** Mileage tracking is off: a warning row with the button that enables it. */
@Composable
fun EnableTrackingBanner(onEnableClick: () -> Unit) {
    Row(
        Modifier
            .padding(horizontal = dimensionResource(R.dimen.mt_dimen_16dp), vertical = dimensionResource(R.dimen.mt_dimen_8dp))
            .fillMaxWidth()
            .background(Color(0xFFFFF0E5), RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_15dp)))
            .padding(horizontal = dimensionResource(R.dimen.mt_dimen_15dp), vertical = dimensionResource(R.dimen.mt_dimen_10dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        resourceImage(R.drawable.mt_ic_enable_warning, Modifier.padding(dimensionResource(R.dimen.mt_dimen_5dp)))
        BodyText(
            stringResource(R.string.mt_enable_mileage_text),
            Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.mt_dimen_5dp)),
            resId = R.dimen.mt_size_16sp
        )
        Button(
            onClick = onEnableClick,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.mt_dimen_15dp)),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.black))
        ) {
            Text(stringResource(R.string.mt_enable), color = colorResource(R.color.white), fontSize = textSizeOf(R.dimen.mt_size_17sp))
        }
    }
}

/**
 * A modal bottom sheet with an optional [title]. [dismissWhenClickedOutside] false keeps it open
 * on a tap outside; [shouldDismissOnBackPress] false keeps it open on back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentsSheet(
    title: String?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    dismissWhenClickedOutside: Boolean = true,
    shouldDismissOnBackPress: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = { if (dismissWhenClickedOutside || !sheetState.isVisible) onDismiss() },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = shouldDismissOnBackPress)
    ) {
        if (title != null) {
            SubtitleText(
                title,
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.mt_dimen_16dp),
                    vertical = dimensionResource(R.dimen.mt_dimen_8dp)
                ),
                resId = R.dimen.mt_size_18sp
            )
        }
        content()
    }
}

/**
 * One choice among [options] (label to key), the one whose key is [selectedKey] marked; a tap
 * hands the key on.
 */
@Composable
fun showSelectionList(options: List<Pair<String, String>>, selectedKey: String?, onSelect: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        options.forEach { (label, key) ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(key) }
                    .padding(horizontal = dimensionResource(R.dimen.mt_dimen_16dp)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                BodyText(label, Modifier.weight(1f), resId = R.dimen.mt_size_16sp)
                RadioButton(selected = key == selectedKey, onClick = { onSelect(key) })
            }
        }
    }
}

/** A confirm dialog: the icon (when [showIcon]), the title, the message and the two buttons. */
@Composable
fun showConfirmDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    @DrawableRes iconResId: Int? = null,
    iconColorFilter: ColorFilter? = null,
    showIcon: Boolean = false
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(confirmText, color = colorResource(R.color.red_label)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancelText) } },
        icon = if (showIcon && iconResId != null) {
            { resourceImage(iconResId, colorFilter = iconColorFilter) }
        } else null,
        title = { Text(title) },
        text = { Text(message) },
        containerColor = Color.White,
        properties = DialogProperties()
    )
}
