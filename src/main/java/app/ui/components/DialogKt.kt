@file:JvmName("DialogKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.expense.R
import app.ui.components.TextComponents.AnnotatedLabelText
import app.ui.components.TextComponents.TintedText

/**
 * A confirmation dialog: an optional title with an optional icon (tinted by iconTint), the
 * description, and the primary button beside an optional secondary one. A dismissible action's
 * primary button is red, any other blue; the secondary button and dismissing call onDismiss.
 */
@Composable
fun showConfirmDialog(
    title: String?,
    description: String,
    primaryButton: String,
    secondaryButton: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    iconRes: Int? = null,
    iconTint: ColorFilter? = null,
    dismissible: Boolean = false,
) {
    Dialog(onDismissRequest = onDismiss) {
        val buttonShape = RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_45dp))
        val padV = dimensionResource(R.dimen.mt_dimen_15dp)
        val padH = dimensionResource(R.dimen.mt_dimen_20dp)
        Column(
            Modifier.background(colorResource(R.color.white), RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_30dp)))
                .padding(dimensionResource(R.dimen.mt_dimen_24dp)),
        ) {
            if (title != null) {
                Row {
                    if (iconRes != null) {
                        ResourceImage(iconRes, Modifier.size(dimensionResource(R.dimen.mt_dimen_18dp)), colorFilter = iconTint)
                        Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.mt_dimen_5dp)))
                    }
                    AnnotatedLabelText(title, fontSizeRes = R.dimen.mt_size_20sp)
                }
            }
            Spacer(Modifier.padding(vertical = dimensionResource(R.dimen.mt_dimen_10dp)))
            TintedText(description, fontSizeRes = R.dimen.mt_size_15sp, textAlign = TextAlign.Center)
            Spacer(Modifier.padding(vertical = dimensionResource(R.dimen.mt_dimen_12dp)))
            Row(horizontalArrangement = Arrangement.Start) {
                if (secondaryButton != null) {
                    Button(
                        onDismiss, Modifier.weight(1.0f), shape = buttonShape,
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorPrimaryWhite)),
                        contentPadding = PaddingValues(padH, padV, padH, padV),
                    ) {
                        Text(secondaryButton, color = colorResource(R.color.mt_button_bg_blue_color))
                    }
                    Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.mt_dimen_10dp)))
                }
                Button(
                    onConfirm, Modifier.weight(1.0f, secondaryButton != null), shape = buttonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(if (dismissible) R.color.light_fab_red else R.color.mt_button_bg_blue_color),
                    ),
                    contentPadding = PaddingValues(padH, padV, padH, padV),
                ) {
                    Text(primaryButton, color = colorResource(R.color.white))
                }
            }
        }
    }
}

/** Shows text beside a spinner in a dialog that back and outside taps do not close. */
@Composable
fun showBanner(text: String) {
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Box(
            Modifier.width(dimensionResource(R.dimen.mt_dimen_150dp))
                .background(colorResource(R.color.white), RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_30dp)))
                .padding(dimensionResource(R.dimen.mt_dimen_24dp)),
            contentAlignment = Alignment.Center,
        ) {
            Column {
                CircularProgressIndicator(
                    Modifier.size(dimensionResource(R.dimen.mt_dimen_30dp)),
                    color = colorResource(R.color.mt_blue_action_color),
                    strokeWidth = dimensionResource(R.dimen.mt_dimen_3dp),
                )
                TintedText(
                    text, Modifier.padding(dimensionResource(R.dimen.mt_dimen_8dp)), fontSizeRes = R.dimen.mt_size_15sp,
                    maxLines = 1, overflow = 2,
                )
            }
        }
    }
}
