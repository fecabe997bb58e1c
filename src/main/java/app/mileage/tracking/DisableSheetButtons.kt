package app.mileage.tracking

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.components.AnnotatedLabelText
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.connectors.TrackingVM
import mileage.tracking.disableTracking

/**
 * The disable sheet's actions: leave the running mode (automatic tracking is turned off; a manual
 * trip is left to [onDisable]) and go on, or go on with the other mode as it is.
 */
@Composable
fun DisableSheetButtons(manual: Boolean, viewModel: TrackingVM, context: Context, onDisable: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Button(
            onClick = {
                if (!manual) disableTracking(context, viewModel.tracker)
                onDisable()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.mt_dimen_20dp), vertical = dimensionResource(R.dimen.mt_dimen_10dp)),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.black))
        ) {
            Text(
                stringResource(if (manual) R.string.mt_manual_tracking_stop_btn_txt else R.string.mt_auto_mileage_disable_btn_txt),
                color = colorResource(R.color.white)
            )
        }
        AnnotatedLabelText(
            stringResource(
                R.string.mt_mileage_continue_btn_txt,
                stringResource(if (manual) R.string.mt_manual_tracking else R.string.mt_automatic_mileage)
            ),
            Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onDisable)
                .padding(top = dimensionResource(R.dimen.mt_dimen_10dp), bottom = dimensionResource(R.dimen.mt_dimen_20dp)),
            fontSize = R.dimen.mt_size_15sp
        )
    }
}
