package app.permissions

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zoho.expense.R
import coupler.AppCoupler
import mileage.tracking.enableTracking

/**
 * The automatic mileage tracking prompt: what it does, the button that turns it on
 * ([onTrackClick]) and "maybe later" ([onBackClick]).
 */
@Composable
fun LocationPrompt(onBackClick: () -> Unit, onTrackClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(colorResource(R.color.mt_light_blue_gradient), Color.White, Color.White)))
            .padding(dimensionResource(R.dimen.mt_dimen_20dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_auto_mileage_car),
            null,
            Modifier.padding(top = dimensionResource(R.dimen.mt_dimen_30dp), bottom = dimensionResource(R.dimen.mt_dimen_20dp))
        )
        Text(stringResource(R.string.whatsnew), color = colorResource(R.color.mt_blue_action_color), fontWeight = FontWeight.SemiBold)
        Text(
            stringResource(R.string.wn_auto_track),
            Modifier.padding(vertical = dimensionResource(R.dimen.mt_dimen_10dp)),
            color = colorResource(R.color.mt_black_text_color),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(stringResource(R.string.wn_features), textAlign = TextAlign.Center)
        Button(
            onClick = onTrackClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.mt_dimen_20dp)),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.mt_blue_action_color))
        ) {
            Text(stringResource(R.string.mt_enable_mileage_text), color = colorResource(R.color.white))
        }
        TextButton(onClick = onBackClick) {
            Text(stringResource(R.string.maybe_later), color = colorResource(R.color.black_semi_transparent))
        }
    }
}

/**
 * The location permission tracking needs: Allow asks for it and, once granted, tracking is
 * turned on and the sheet closes; Cancel only closes it.
 */
@Composable
fun permissionItem(appCoupler: AppCoupler, onBackClick: () -> Unit, modifier: Modifier?) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            enableTracking(context, appCoupler)
            onBackClick()
        }
    }
    Column((modifier ?: Modifier).padding(dimensionResource(R.dimen.mt_dimen_16dp))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(R.drawable.ic_accuracy),
                null,
                Modifier
                    .padding(end = dimensionResource(R.dimen.mt_dimen_10dp))
                    .size(dimensionResource(R.dimen.mt_dimen_25dp))
            )
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.loc_permission), fontWeight = FontWeight.SemiBold)
                Text(stringResource(R.string.loc_permission_desc), color = colorResource(R.color.black_semi_transparent))
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.mt_dimen_15dp)),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.mt_cancel)) }
            Button(
                onClick = { launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.mt_blue_action_color))
            ) {
                Text(stringResource(R.string.mt_allow), color = colorResource(R.color.white))
            }
        }
    }
}
