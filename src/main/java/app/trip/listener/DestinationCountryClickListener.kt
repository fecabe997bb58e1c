/*
 * Handles a tap in the country list when the activity's entityType2 is 12. The tapped country's
 * code and display text are stored on the presenter's tripDetails. The type label then shows that
 * text with its error cleared, and the bottom sheet is closed.
 */
package app.trip.listener

import activities.trip.create.CreateTripsActivity
import android.view.View
import android.widget.AdapterView
import model.settings.Country

class DestinationCountryClickListener(
    val activity: CreateTripsActivity,
    val adapter: CreateTripsActivity.CountryListAdapter,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Only applies when the list is used to pick the destination country
        if (activity.entityType2 == 12) {
            // The position indexes filteredListItems, so the adapter's current filter decides
            // which country it maps to. The cast throws if that item isn't a Country.
            val destinationCountry = adapter.filteredListItems[position] as Country
            activity.presenter.apply {
                tripDetails?.destinationCountryCode = destinationCountry.country_code
                tripDetails?.destinationCountryFormatted = destinationCountry.text
                activity.binding.typeLabel.apply {
                    error = null
                    // The text is read back from tripDetails, so if tripDetails is null the label
                    // is set to null.
                    text = tripDetails?.destinationCountryFormatted
                }
            }.also {
                activity.hideBottomSheet()
                activity.hideBottomSheet()
            }
        }
    }
}
