/*
 * When a suggestion in the attendee autocomplete list is tapped, its id is added to the activity's
 * selected ids and an AttendeesDetails built from it is appended to the presenter's expense
 * details. The autocomplete field is then emptied and the adapter gets the selected ids as its
 * excluded ids. Last, a row showing photo, name and email is inflated into the attendees
 * container. Its remove button is tagged with the activity's stateCode, which goes up by one per
 * row.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import app.binding.TravelerItemBinding
import app.mention.CircleTransform
import app.ui3.AppUtils
import app.ui3.ImageLoader

import com.zoho.expense.R
import com.zoho.finance.model.autocomplete.AutocompleteObject

import model.trips.tripDetails.AttendeesDetails

class AttendeeClickListener(val activity: RecordBulkDratania) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val ob = parent.getItemAtPosition(position) as AutocompleteObject
        // A pick has been made, so any earlier validation error on the attendees field is cleared.
        activity.attendeesLayout?.error = null
        activity.attendeesLayout?.isErrorEnabled = false
        activity.selectedIds?.add(ob.id)

        val lineItemsTagsModel = AttendeesDetails()
        lineItemsTagsModel.userName = ob.text
        lineItemsTagsModel.userID = ob.id
        lineItemsTagsModel.userEmail = ob.email
        lineItemsTagsModel.photoUrl = ob.photo_url

        val presenterCopy = activity.mPstr
        val expDetails = presenterCopy.expenseDetails
        // The attendees list is created on first use, so the first pick on an expense with no
        // attendees is still stored.
        if (expDetails.attendees == null) {
            expDetails.attendees = ArrayList()
        }
        expDetails.attendees?.add(lineItemsTagsModel)

        activity.mBinding.attendeesSection.emptyAttendeesLayout.emptyMessage.visibility = View.GONE
        if (activity.attendeesAutoComp != null) {
            activity.attendeesAutoComp!!.isEnabled = true
        }

        activity.attendeesAutoComp?.setText("")
        activity.attendeesAutoComp?.preventCompletion = true
        // The adapter gets the selected-id set that now includes this pick.
        activity.attendeesAdapter?.excludedIds = activity.selectedIds

        val viewGroup = activity.mBinding.attendeesSection.attendeesContainer
        val layoutBinding: TravelerItemBinding = TravelerItemBinding.inflate(activity.layoutInflater)
        var newChipview: View
        layoutBinding.photoImage.let {
            if (!TextUtils.isEmpty(lineItemsTagsModel.photoUrl)) {
                // The thumbnail comes from the "ID" query parameter of the photo URL. For example,
                // "...?ID=123" gives zuid "123".
                val zuid = Uri.parse(lineItemsTagsModel.photoUrl).getQueryParameter("ID")
                val imageURL = AppUtils.buildContactsThumbUrl(activity, zuid)
                try {
                    // Any exception here is swallowed, including one from the !! on a null
                    // imageURL, so the row is still added without a photo.
                    ImageLoader.loadImageWithOptions(it, 0, imageURL!!, R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, CircleTransform(it.width, it.height, true))
                } catch (e: Exception) {
                }
            } else {
                // With no photo URL, the placeholder drawable's resource id is passed as a string
                // and loaded instead.
                ImageLoader.loadImageWithOptions(it, 4, R.drawable.zf_empty_user_photo.toString(), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, CircleTransform(it.width, it.height, true))
            }

            layoutBinding.nameLabel.text = lineItemsTagsModel.userName
            layoutBinding.removeButton.apply {
                setOnClickListener(activity.onSelectionListener)
                setVisibility(View.VISIBLE)
                // The tag is the current stateCode, which is bumped just after. If stateCode is 5,
                // this row's button gets 5 and the next row's gets 6.
                tag = activity.stateCode
            }
            activity.stateCode++
            if (TextUtils.isEmpty(lineItemsTagsModel.userEmail)) {
                // INVISIBLE keeps the label's layout space, unlike GONE.
                layoutBinding.emailLabel.visibility = View.INVISIBLE
            } else layoutBinding.emailLabel.text = lineItemsTagsModel.userEmail
            newChipview = layoutBinding.rootView
            viewGroup.addView(newChipview)
        }
    }
}
