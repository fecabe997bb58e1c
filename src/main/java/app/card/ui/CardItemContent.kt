/*
 * Renders one lazy-list item for a card screen: an optional status banner, the card face with an
 * optional one-line disclaimer, and then the card details wrapped in a report-status view. The
 * banner is picked from the card's status, its issuance data and today's date, with termination
 * checked before pending activation. The details section receives the same navController, details,
 * viewModel and UI state that this function was given, and the view model's errorDialogIsShown is
 * called back from the status view.
 */
package app.card.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import card.ui.state.CardUiState
import card.ui.state.CardViewModel
import com.zoho.expense.R
import com.zoho.expense.expenseV2.ui.card.model.CardDetails
import components.ImageContent
import components.PlainText
import container.ContentContainer
import reportstatus.ReportStatusView
import theme.reportStatusBackground
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
internal fun LazyItemScope.renderItem(
    navController: androidx.navigation.e_2,
    details: CardDetails?,
    cardUiState: CardUiState,
    viewModel: CardViewModel
) {
    Column(modifier = Modifier
        .padding(top = dimensionResource(id = R.dimen.zf_size_5dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
       // Formats today as zero-padded yyyy-MM-dd with Locale.US so the digits stay ASCII. This
       // matters because the date is compared as a string: plain string order then follows date
       // order, as long as validFrom uses the same pattern.
       val currentDate = SimpleDateFormat("yyyy-MM-dd",Locale.US).format(Calendar.getInstance().time)
        val issuance = details?.issuanceDetails
        // The Triple holds the banner message, its text color resource and its container color
        // resource, in that order. A null value means no banner is drawn.
        val bannerText: Triple<String, Int, Int>? = when {
            // Show Terminated banner if card is terminated and has a reason
            details?.status.orEmpty() == "terminated" && issuance?.terminatedReason.orEmpty().isNotEmpty() -> {
                // This branch is listed first, so a terminated card with a reason shows this
                // banner even when the activation condition below would also hold. A terminated
                // card with an empty reason falls through to the next check.
                Triple(
                    stringResource(
                        R.string.ze_card_terminated_on,
                        issuance?.terminatedOn.orEmpty(),
                        issuance?.terminatedReason.orEmpty(),
                    ),
                    R.color.colorPrimary,
                    R.color.colorPrimaryAlphaColor
                )
            }
            // Show "yet to be activated" banner if the card is not valid yet and its status matches
            currentDate < issuance?.cardControls?.lifecycleControls?.validFrom.orEmpty() &&
                    details?.status == "yet_to_be_activated" -> {
                // Reached only while today's string sorts before validFrom. A missing validFrom
                // becomes an empty string, which no date string sorts before, so no banner is
                // shown.
                Triple(
                    stringResource(
                        R.string.ze_card_activate_date,
                        issuance?.cardControls?.lifecycleControls?.validFrom.orEmpty()
                    ),
                    R.color.unreported_status_text,
                    R.color.light_fab_yellow
                )
            }

            // No banner
            else -> null
        }
        // The banner is drawn only when a branch above produced a Triple.
        bannerText?.let {
            ContentContainer(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.zf_size_16dp))
                    .padding(bottom = dimensionResource(id = R.dimen.zf_size_10dp)),
                containerColor = colorResource(bannerText.third),
                textColor = colorResource(bannerText.second),
                fillMaxWidth = true
            ) {
                PlainText(text = bannerText.first, textColor = bannerText.second)
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.zf_size_14dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card face is drawn even when details is null, because the nullable value is
            // passed on unchanged.
            cardFront(details)

            // Show info message
            if(details?.feedSource ==  "zoho_card" && details.type == "virtual") {
                // The disclaimer row appears only when both the feed source check and the virtual
                // type check match.
                Row(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_10dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val color = colorResource(id = R.color.black_semi_transparent)
                    ImageContent(
                        image = R.drawable.ic_info,
                        modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.zf_size_2dp),
                            end = dimensionResource(
                                id = R.dimen.zf_size_5dp
                            )
                        ),
                        colorFilter = ColorFilter.tint(color)
                    )
                    PlainText(
                        text = stringResource(id = R.string.ze_zoho_virtual_card_disclaimer),
                        textSize = TextUnit(dimensionResource(id = R.dimen.zf_size_13sp).value, TextUnitType.Sp),
                        maxLines = 1
                    )
                }
            }
        }
        // The status view receives the UI state's apiState. Its errorDialogIsShown callback is
        // forwarded to the view model.
        ReportStatusView(
            apiState = cardUiState.apiState,
            errorDialogIsShown = {
                viewModel.errorDialogIsShown()
            },
            backgroundColor = reportStatusBackground
        ) {
            CardDetailsScreen(navController, details, viewModel, cardUiState)
        }
    }
}
