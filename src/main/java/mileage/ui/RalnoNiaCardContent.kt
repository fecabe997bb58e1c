/*
 * Draws one offline mileage log card. The header holds the date and the distance in km, followed
 * by start and end address-time rows and a divider. The footer shows a spinner while the entry's
 * id is in uploadedIds. Otherwise it shows the sync failure reason and a menu of offline log
 * actions. The class has the three-argument composable shape, so the caller can hand it to
 * composableLambda, and invoke forwards to the content lambda.
 */
package mileage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.ralnonia.RalnoNiaUiState
import app.ralnonia.RalnoNiaVM
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import app.ui.components.BodyText
import app.ui.components.CaptionText as DescriptionText
import app.ui.components.SubtitleText as HeaderText
import components.LineDivider
import components.MoreMenuIcon
import components.OfflineLogMenuItems
import mileage.ui.AddressTimeStatusRow as AddressTimeRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * The card reads the entry and the UI state captured at construction, so it reflects newer upload
 * ids only through a new instance.
 */
class RalnoNiaCardContent(
    private val logEntry: OfflineRalnoNiaEntity,
    private val uiState: RalnoNiaUiState,
    private val viewModel: RalnoNiaVM
) : Function3<ColumnScope, Composer, Int, Unit> {
    // The Java caller hands this object to composableLambda, which calls it as (scope, composer, changed).
    // The content is a ComposableLambda: it is called as one, since Kotlin's cast to a function
    // type checks the arity, which it reads as 2 (the first function interface it implements).
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * The body is held as a property so that invoke can pass it on as a ComposableLambda. Every
     * value it reads comes from the constructor parameters.
     */
    private val content: @Composable ColumnScope.() -> Unit = {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.mt_dimen_8dp))
                .padding(horizontal = dimensionResource(id = R.dimen.mt_dimen_5dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.mt_dimen_8dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                HeaderText(text = logEntry.date)
                // The US locale fixes '.' as the decimal separator whatever the device locale is.
                // The pattern "#.##" keeps at most two decimals and drops trailing zeros.
                val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                df.applyPattern("#.##")
                // Dividing by 1000 gives the km figure. For example, a distance of 1500 gives 1.5
                // and the text "1.5 km", and 2000 gives "2 km".
                val meters = logEntry.distance / 1000.0f
                val formattedKm = df.format(meters)
                BodyText(text = "$formattedKm km")
            }

            // The start row uses the default third argument, while the end row below passes false.
            AddressTimeRow(logEntry.startAddress, logEntry.startTime)
            AddressTimeRow(logEntry.endAddress, logEntry.endTime, false)
        }

        LineDivider(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.mt_dimen_5dp)))

        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.mt_dimen_8dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // While the id is in uploadedIds the text is blank, so an old failure reason is hidden
            // during the upload.
            val text = if (uiState.uploadedIds.contains(
                    logEntry.offlineRalnoNiaId
                )
            ) {
                ""
            } else {
                logEntry.syncFailedReason
            }
            // Weight 1 lets the text take the remaining width, which pushes the spinner or menu
            // icon to the row's end.
            DescriptionText(
                text = text,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.mt_dimen_5dp))
                    .weight(1f),
                color = colorResource(id = R.color.error_text)
            )

            // This is the same membership test as the text above, so the blank text always pairs
            // with the spinner and the reason always pairs with the menu.
            if (uiState.uploadedIds.contains(logEntry.offlineRalnoNiaId)) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.mt_dimen_5dp))
                        .size(dimensionResource(id = R.dimen.mt_dimen_22dp)),
                    color = colorResource(id = R.color.mt_blue_action_color),
                    strokeWidth = dimensionResource(id = R.dimen.mt_dimen_2dp)
                )
            } else {
                MoreMenuIcon(
                    iconId = R.drawable.mt_ic_more_horizontal,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.mt_dimen_35dp)),
                    iconModifier = Modifier
                        .size(dimensionResource(id = R.dimen.mt_dimen_30dp))
                ) {
                    // The menu entries act on this card's entry through the view model.
                    OfflineLogMenuItems(viewModel, logEntry)
                }
            }
        }
    }
}
