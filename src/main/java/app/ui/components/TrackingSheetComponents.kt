package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.expense.R

/** A trip is being tracked: a banner with the distance covered so far ([label]). */
@Composable
fun showLiveTrackingBanner(label: String) {
    Row(
        Modifier
            .padding(horizontal = dimensionResource(R.dimen.mt_dimen_16dp), vertical = dimensionResource(R.dimen.mt_dimen_8dp))
            .fillMaxWidth()
            .background(colorResource(R.color.mt_button_bg_blue_color), RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_15dp)))
            .padding(horizontal = dimensionResource(R.dimen.mt_dimen_15dp), vertical = dimensionResource(R.dimen.mt_dimen_10dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BodyText(stringResource(R.string.zf_gps_tracking_in_progress), Modifier.weight(1f), colorResource(R.color.white), R.dimen.mt_size_15sp)
        AnnotatedLabelText(label, color = colorResource(R.color.white), fontSize = R.dimen.mt_size_15sp)
    }
}

/**
 * The sheet that asks before a tracking mode is left: manual tracking running ([destructive]) or
 * automatic tracking on; [buttons] are the sheet's actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(destructive: Boolean, onDismiss: () -> Unit, buttons: @Composable () -> Unit) {
    ComponentsSheet(null, onDismiss) {
        resourceImage(
            R.drawable.mt_ic_sync_failed_empty_state,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.mt_dimen_20dp), bottom = dimensionResource(R.dimen.mt_dimen_10dp))
                .size(dimensionResource(R.dimen.mt_dimen_85dp))
        )
        AnnotatedLabelText(
            stringResource(if (destructive) R.string.mt_manual_mileage_enabled_banner_title else R.string.mt_auto_mileage_enabled_banner_title),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.mt_dimen_35dp), vertical = dimensionResource(R.dimen.mt_dimen_10dp)),
            fontSize = R.dimen.mt_size_18sp,
            textAlign = TextAlign.Center
        )
        TintedText(
            stringResource(if (destructive) R.string.mt_manual_mileage_enabled_banner_desc else R.string.mt_auto_mileage_enabled_banner_desc),
            Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.mt_dimen_35dp), end = dimensionResource(R.dimen.mt_dimen_35dp), bottom = dimensionResource(R.dimen.mt_dimen_30dp)),
            resId = R.dimen.mt_size_15sp,
            textAlign = TextAlign.Center
        )
        buttons()
    }
}
