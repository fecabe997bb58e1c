/*
 * Maps a case index, fixed at construction, to one click action on a target that is cast to the
 * screen type the branch needs. Most branches close or reset UI on that screen: they hide pickers,
 * collapse bottom sheets, clear a search field or pop a fragment. Others pass control to the
 * screen, for example to approve a request, quit mileage tracking or open the trips list. One
 * branch builds the destination-country list in the trip screen's tag section.
 */
package app.listeners

import activities.advancepayment.RecordAdvancePayment
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.PreviewReceiptPhotoActivity
import activities.trip.create.CreateTripsActivity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit
import com.zoho.finance.gps.activity.ZFMileageGPS
import app.gps.DashboardFragment
import settings.traveldocuments.view.BaseSettingsActivity
import app.ui.AddDelegateFragment

class ViewClickListener(
    val caseIndex: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Handles view click events and dispatches the appropriate logic based on the case index.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {

        // Index 8 and any other unlisted value open all trips, which needs a DashboardFragment
        // target.
        when (caseIndex) {
            0 -> hideCurrencySelection()
            1 -> resetAddDelegateFragment()
            2 -> clearDrataniaData()
            3 -> showAttendeesSplitView()
            4 -> showHideLocation()
            5 -> showAlertExpense()
            6 -> changeToImagePreview()
            7 -> dismissDestinationCountrySelection()
            else -> {
                (target as DashboardFragment).openAllTrips()
            }
        }
    }

    private fun hideCurrencySelection() {
        (target as RecordAdvancePayment).hideCurrencyPickerView()
    }

    /**
     * The dialog is dismissed first, then the fragment is removed by popping the
     * BaseSettingsActivity back stack.
     */
    private fun resetAddDelegateFragment() {
        (target as AddDelegateFragment).run {
            dialog?.dismiss()
            (activity as BaseSettingsActivity).supportFragmentManager.popBackStack()
        }
    }

    private fun clearDrataniaData() {
        (target as RecordBulkDratania).mBinding.pickerLayout.run {
            searchField.let {
                // Text is cleared only when it is not blank, so empty or whitespace-only text is
                // left unchanged and no extra change reaches the field's text watchers.
                if (!searchField.text.isNullOrBlank()) {
                    searchField.setText("")
                }
            }
        }
    }

    private fun showAttendeesSplitView(){
       (target as AttendeesSplit).run {

            // A tap on the overlay closes the open sheet: the picker sheet first, else the
            // attendee tab sheet; otherwise both sheets are collapsed.
            if (selectionSheetBehavior != null && selectionSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                // An expanded selection sheet takes priority over an expanded attendee sheet.
                hideSelectionSheet()
            } else if (attendeeTabSheetBehavior != null && attendeeTabSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                closeAttendeeSheet()
            } else {
                attendeeTabSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                selectionSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

     private fun showHideLocation() {
        (target as ZFMileageGPS).run {
            quitData()
        }
    }

    private fun showAlertExpense() {
        (target as PurchaseRequestDetailsActivity).run {
            if (errorDialog != null) {
                errorDialog?.dismiss()
            }
            // Any open error dialog is closed before the presenter is asked to approve the
            // request.
            mPstr.approveRequest("", "")
        }
    }

    private fun changeToImagePreview(){
        (target as PreviewReceiptPhotoActivity).run {
            // Only the flag is set here; the screen's own code reacts to it.
            isComposeVisible = true
        }
    }

    private fun dismissDestinationCountrySelection() {
        (target as CreateTripsActivity).run {
            // entityType2 is set to 12 just before the check below, so the destination branch
            // always runs.
            entityType2 = 12
            // Kotlin's toString on a nullable value returns the text "null" when there is no trip
            // details or no code.
            val destinationCountryCode = (presenter.tripDetails?.destinationCountryCode).toString()
            binding.tagSection.searchLayout.visibility = View.GONE
                binding.tagSection.emptyView.visibility = View.GONE
                binding.tagSection.itemList.visibility = View.VISIBLE
                binding.tagSection.title.visibility = View.VISIBLE
                binding.tagSection.footerLayout.visibility = View.GONE
            binding.tagSection.headerLayout.visibility = View.GONE
                binding.tagSection.itemList.isNestedScrollingEnabled = true
                // The height set to WRAP_CONTENT here is replaced by MATCH_PARENT in the branch
                // below.
                binding.tagSection.container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (entityType2 == 12) {
                    binding.tagSection.container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.tagSection.title.text = resources.getString(R.string.ze_trip_destination)
                    binding.tagSection.searchLayout.visibility = View.VISIBLE
                    // A null country list is replaced with an empty list, so the adapter always
                    // gets a list. The current destination code is passed along with it.
                    adapter = CountryListAdapter(
                        this,
                        (presenter.countries?.countries ?: ArrayList<Any>()) as ArrayList<Any>,
                        destinationCountryCode
                    )
                    binding.tagSection.itemList.adapter = adapter
                }
                // The sheet is expanded only after the adapter and the views are set up.
                expandBottomSheet()
            }
    }
}
