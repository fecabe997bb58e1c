package dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zoho.expense.R

/** A message dialog shown while visible; its one button, like a tap outside, dismisses it. */
@Composable
fun AppAlertDialog(visible: Boolean, onDismissRequest: () -> Unit, buttonColor: Color, content: @Composable () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) { Text(text = stringResource(R.string.zohoinvoice_android_common_ok), color = buttonColor) }
        },
        text = content
    )
}

/** The progress wheel, centred in the space it is given. */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
