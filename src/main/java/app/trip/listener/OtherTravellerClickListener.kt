/*
 * Handles picking a person from the travellers autocomplete. The chosen AutocompleteObject is
 * copied into an OtherTravellersItem, appended to the trip details, and shown as a new view in the
 * reference layout. The chosen id is also added to the activity's countryList, and that list is
 * handed to the autocomplete adapter as its excludedIds. The input is then cleared and re-enabled
 * for the next pick.
 */
package app.trip.listener

import activities.trip.create.CreateTripsActivity
import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject
import model.trips.tripDetails.OtherTravellersItem

class OtherTravellerClickListener(
    val activity: CreateTripsActivity,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val autocompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        activity.attendeesLayout?.error = null
        activity.attendeesLayout?.isErrorEnabled = false
        activity.countryList?.add(autocompleteObject.id)
        val otherTraveller = OtherTravellersItem().apply {
            name = autocompleteObject.text
            userId = autocompleteObject.id
            email = autocompleteObject.email
            photoUrl = autocompleteObject.photo_url
        }

        activity.run {
            mPstr.tripDetails?.apply {
                // The list is created on first use so the first traveller isn't lost. If
                // tripDetails itself is null, nothing is stored, but the view below is still
                // added.
                if (otherTravellers == null) {
                    otherTravellers = ArrayList()
                }
                otherTravellers?.add(otherTraveller)
            }
            mBinding.mileageSection.detailsLayout.visibility = View.GONE
            attendeesInput?.apply {
                isEnabled = true
                setText("")
                itemSelected = true
            }
            // Each pick assigns the same countryList reference, which now includes the id just
            // added.
            autocompleteAdapter?.excludedIds = countryList
            mBinding.referenceLayout.addView(createTravellerView(otherTraveller))
        }
    }
}
