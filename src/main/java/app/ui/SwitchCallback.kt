/*
 * Works as a one-argument function, picking its action from kind. With 0 it fills a delegate
 * fragment from a delegate list. With 1 it finishes a travel-document save. Any other kind sends a
 * card name to a virtual-card view model. Both target and value are cast to the types their branch
 * expects, so a kind paired with the wrong target or value throws ClassCastException.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import app.mention.CircleTransform
import app.travel.settings.TravelDocumentFormFragment
import app.ui3.AppUtils
import app.ui3.ImageLoader
import card.ui.state.IssueRequestVirtualCardAction
import card.ui.state.IssueRequestVirtualCardViewModel
import com.zoho.expense.R

import response.ResponseHolder
import settings.delegate.model.DelegateDetails
import settings.traveldocuments.model.TravelDocumentDetails
import settings.traveldocuments.view.BaseSettingsActivity

class SwitchCallback(val kind: Int, val target: Any) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fr = target as DelegateDetailsFragment
                // A null list skips the whole branch, so the views stay as they are and loading is
                // not cleared.
                val list = value as ArrayList<DelegateDetails>?
                if (list != null) {
                    // Only entries of type "delegate" are shown
                    if (!list.isEmpty() && list.filter { it.type == "delegate" }.isNotEmpty()) {
                        fr.mBinding.emptyLayout.visibility = View.GONE
                        fr.mBinding.delegateLayout.visibility = View.VISIBLE
                        // The first "delegate" entry wins. With types ["x", "delegate",
                        // "delegate"], the second entry is used.
                        fr.delegateDetails = list.filter { it.type == "delegate" }[0]
                        val details = list.filter { it.type == "delegate" }[0]
                        fr.mBinding.delegateName.text = details.delegateUserName
                        fr.mBinding.delegateEmail.text = details.delegateUserEmail
                        val photoUrl = details.delegateUserPhotoUrl
                        if (!TextUtils.isEmpty(photoUrl)) {
                            // As with other contact photos, the thumbnail URL is built from the
                            // "ID" query parameter of the photo URL.
                            val zuid = Uri.parse(photoUrl).getQueryParameter("ID")
                            val imageURL = AppUtils.buildContactsThumbUrl(fr.requireContext(), zuid)
                            // A failed load is swallowed, including a null imageURL hitting !!, so
                            // the rest of the delegate details still get filled in.
                            try {
                                ImageLoader.instance.loadImage(
                                    fr.mBinding.delegatePhoto,
                                    0,
                                    imageURL!!,
                                    R.drawable.zf_empty_user_photo,
                                    R.drawable.zf_empty_user_photo,
                                    CircleTransform(fr.mBinding.delegatePhoto.width, fr.mBinding.delegatePhoto.height, true)
                                )
                            } catch (e: Exception) {
                            }
                        } else {
                            // With no photo URL, the placeholder drawable's id is loaded as a
                            // string.
                            ImageLoader.instance.loadImage(
                                fr.mBinding.delegatePhoto,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                CircleTransform(fr.mBinding.delegatePhoto.width, fr.mBinding.delegatePhoto.height, true)
                            )
                        }
                        fr.mBinding.accessType.text = details.accessTypeFormatted
                        // The same delegateClickListener serves this edit button and the add
                        // button in the empty state.
                        fr.mBinding.editDelegateButton.setOnClickListener(fr.delegateClickListener)
                        fr.mBinding.optionsButton.setOnClickListener(fr.optionsClickListener)
                    } else {
                        fr.mBinding.emptyLayout.visibility = View.VISIBLE
                        fr.mBinding.delegateLayout.visibility = View.GONE
                        fr.mBinding.addDelegateButton.setOnClickListener(fr.delegateClickListener)
                        // A blank DelegateDetails replaces any earlier value, so no earlier
                        // delegate is kept once none is returned.
                        fr.delegateDetails = DelegateDetails()
                    }
                    // Loading is turned off in both the shown and the empty case.
                    fr.setLoading(false)
                }
            }
            1 -> {
                val fr = target as TravelDocumentFormFragment
                val response = value as ResponseHolder
                // Hides the progress bar and shows the response message before leaving the form.
                fr.setProgressBarVisible(false)
                Toast.makeText(fr.context, response.message, Toast.LENGTH_SHORT).show()
                (fr.activity as BaseSettingsActivity).supportFragmentManager.popBackStack()
                val bundle = Bundle()
                bundle.putBoolean("isRefreshRequired", true)
                // Sets a result under the "isRefreshRequired" key with that flag set to true, so a
                // result listener on that key can reload after the form is popped.
                fr.requireActivity().supportFragmentManager.setFragmentResult("isRefreshRequired", bundle)
            }
            else -> {
                // Handles every kind other than 0 and 1, so the target must be an
                // IssueRequestVirtualCardViewModel and the value a non-null String.
                val handler = target as IssueRequestVirtualCardViewModel
                val cardName = value as String
                // The name reaches the view model only as an UpdateCardName action.
                handler.handleEvent(IssueRequestVirtualCardAction.UpdateCardName(cardName))
            }
        }
    }
}
