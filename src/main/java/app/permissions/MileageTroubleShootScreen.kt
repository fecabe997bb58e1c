/*
 * Draws a troubleshooting sheet: it reads the organization name and ID from the MileagePrefs
 * shared preferences and lists them as two SubscriptionDetailsItem rows, then shows a footer row
 * with two equal-width buttons. The first button calls hideSheetAction and the second calls
 * downgradePlanAction. The screen keeps no state of its own and reads the preferences again each
 * time the function body runs.
 */
package app.permissions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.expense.R
import app.mileage.ui.HideSheetAction
import app.mileage.ui.DowngradePlanAction
import androidx.compose.material3.Button as AppButton
import app.ui.theme.secondaryButtonColor

@Composable
fun MileageTroubleShootScreen(hideSheetAction: HideSheetAction, downgradePlanAction: DowngradePlanAction) {
    val context = LocalContext.current
    val prefs = context.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
    // Missing keys fall back to an empty string, so the matching row then shows an empty value.
    val orgId = prefs.getString("organization_id", "") as String
    val orgName = prefs.getString("organization_name", "") as String
    Column {
        // The list fills the width on the primary white background, with mt_dimen_30dp horizontal
        // padding and items centred.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorPrimaryWhite), RectangleShape),
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.mt_dimen_30dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                SubscriptionDetailsItem(key = "Organization Name", value = orgName)
            }
            item {
                SubscriptionDetailsItem(key = "Organization ID", value = orgId)
            }
        }
        Surface(shadowElevation = dimensionResource(id = R.dimen.mt_dimen_10dp)) {
        }

        // The footer row sits below the list inside the Column, padded on every side by
        // mt_dimen_16dp and vertically centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white), RectangleShape)
                .padding(dimensionResource(id = R.dimen.mt_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both buttons splits the width left over after the spacer equally
            // between them.
            AppButton(
                onClick = { hideSheetAction.invoke() },
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.mt_dimen_5dp),
                    vertical = dimensionResource(id = R.dimen.mt_dimen_15dp)
                ),
                colors = ButtonDefaults.buttonColors(containerColor = secondaryButtonColor)
            ) {
            }
            // Padding on an empty Spacer gives a fixed horizontal gap between the two buttons.
            Spacer(modifier = Modifier.padding(end = dimensionResource(id = R.dimen.mt_dimen_17dp)))
            // This button uses the link-blue container colour, which sets it apart from the
            // secondary colour of the first.
            AppButton(
                onClick = { downgradePlanAction.invoke() },
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.mt_dimen_5dp),
                    vertical = dimensionResource(id = R.dimen.mt_dimen_15dp)
                ),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.zf_link_blue))
            ) {
            }
        }
    }
}
