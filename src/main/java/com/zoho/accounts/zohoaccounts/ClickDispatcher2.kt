/*
 * Routes taps from several screens through one listener class. The integer given at construction
 * picks a branch, and that branch casts the target to the screen type it expects, so a mismatched
 * pair fails with a ClassCastException at click time. Each branch acts only on its own target, and
 * the listener keeps no state between clicks beyond its two constructor values.
 */
package com.zoho.accounts.zohoaccounts

import activities.FragmentTransactionHelper
import activities.expense.record.RecordMileage
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.autocomplete.CommentsFragment
import app.common.CommentsAnimationListener
import app.common.ExpenseUtil
import app.picker.LocationSelectionSheet
import app.travel.settings.TravelDocumentsFragment
import app.ui.ApproverDetailsFragment
import app.ui.DelegateAccessCallback
import app.ui3.ZennonixTracker
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.comments.CommentDetails
import presenter.ZiaAssistantFragment
import settings.traveldocuments.view.BaseSettingsActivity
import traveldetails.view.EditTravelDetailsFragment
import traveldetails.view.HomeAddressAnimationListener

/**
 * Click listener shared by several screens; [branch] selects which handler runs on [target].
 */
class ClickDispatcher2(val branch: Int, val target: Any) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (branch) {
            0 -> {
                val activity = target as ProfileCropActivity
                // Returns RESULT_CANCELED along with the activity's own launching intent, so the
                // caller receives no cropped result.
                activity.setResult(Activity.RESULT_CANCELED, activity.intent)
                activity.finish()
            }
            1 -> {
                val fragment = target as ApproverDetailsFragment
                // The dialog closes first, and the progress indicator is shown before the delegate
                // id is checked. If that id is null, the click ends here and no request is sent.
                fragment.alertDialog?.dismiss()
                
                fragment.showProgress(true)
                val delegateAccessId = fragment.selectedDelegate.delegateAccessId ?: return
                
                // Nothing is submitted when the binding has no view model. The callback is given
                // the same view model the request goes through.
                fragment.binding.viewModel?.let { viewModel ->
                    viewModel.mDS.submitRequest(delegateAccessId, DelegateAccessCallback(viewModel))
                }
            }
            2 -> {
                val sheet = target as LocationSelectionSheet
                ZennonixTracker.trackEvent("your_location_tapped", "USING_MAPS")
                // The sheet's stored position is passed on. When no listener is set, the tap is
                // only tracked.
                sheet.listener?.fetchCurrentLocation(sheet.position)
            }
            3 -> {
                val fragment = target as TravelDocumentsFragment
                val bundle = Bundle()
                // A tagged view puts its tag text into the bundle, while an untagged view sends an
                // empty bundle.
                if (view.tag != null) {
                    bundle.putString("travel_documents", view.tag.toString())
                }
                (fragment.activity as BaseSettingsActivity).showCreateTravelDocuments(bundle)
            }
            4 -> {
                val fragment = target as EditTravelDetailsFragment
                // The 350 ms value replaces the duration from the animation resource. The listener
                // is attached after the start call and is handed the fragment.
                val scaleAnimation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_to_right)
                scaleAnimation.duration = 350L
                fragment.mBinding.notesContainer.startAnimation(scaleAnimation)
                scaleAnimation.setAnimationListener(HomeAddressAnimationListener(fragment))
            }
            5 -> {
                val fragment = target as RecordMileage
                fragment.setMileageType("manual")
            }
            6 -> {
                val fragment = target as ReportDetails
                fragment.onSubmitReport()
            }
            7 -> {
                val fragment = target as ZiaAssistantFragment
                val activity = fragment.requireActivity()
                // The app lock check runs before the passcode settings screen is started with its
                // launch-source extra.
                BaseAppDelegate.getInstance().checkAppLock()
                val intent = Intent(activity, PasscodeSettingsActivity::class.java)
                intent.putExtra("INTENT_STARTED_FROM", 108)
                activity.startActivity(intent)
            }
            else -> {
                val activity = target as TripDetailsActivity
                // Without loaded trip details, the comments panel is not shown at all.
                if (activity.tripDetails == null) return
                
                val sheetContainer = activity.binding.itemLayout.root
                val scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
                scaleAnimation.duration = 200L
                sheetContainer.startAnimation(scaleAnimation)
                // The panel becomes visible as soon as its 200 ms slide-up starts, rather than
                // when the slide ends.
                sheetContainer.visibility = android.view.View.VISIBLE
                
                scaleAnimation.setAnimationListener(CommentsAnimationListener(sheetContainer))

                // Extract user comments
                val userComments = ArrayList<CommentDetails>()
                val commentsSize = activity.tripDetails?.comments?.size ?: 0
                // Only comments typed "user_comments" are kept. For example, three comments typed
                // user_comments, system and user_comments give a list of two. An empty or missing
                // list yields an empty ArrayList.
                if (commentsSize > 0) {
                    val comments = activity.tripDetails?.comments
                    if (comments != null) {
                        for (comment in comments) {
                            if (comment.type == "user_comments") {
                                userComments.add(comment)
                            }
                        }
                    }
                }

                // These settings feed the mention autocomplete URL below. When none are stored,
                // the prefix flag is false, the prefix is "eu" and the base domain is an empty
                // string.
                val isPrefixEnabled = activity.prefs.getBoolean("is_prefix", false)
                val dcPrefix = activity.prefs.getString("dc_prefix", "eu")
                val baseDomain = activity.prefs.getString("dc_basedomain", "")

                val bundle = Bundle()
                bundle.putSerializable("comments", userComments)
                // Tagging is enabled only when the rich_comments preference is true.
                bundle.putBoolean("canShowDeleteOption", true)
                bundle.putBoolean("tagFeature", activity.prefs.getBoolean("rich_comments", false))

                val tagUrl = ExpenseUtil.buildApiUrl("autocomplete/users", "", baseDomain, dcPrefix, isPrefixEnabled)
                bundle.putString("url", tagUrl)

                // The new fragment is stored on the activity first, and the add call reads it back
                // from that field.
                val commentsFragment = CommentsFragment()
                commentsFragment.arguments = bundle
                activity.commentsFragment = commentsFragment

                val fm = activity.supportFragmentManager
                val fragmentTransaction = FragmentTransactionHelper.beginTransaction(fm, fm)
                val addedFragment = activity.commentsFragment
                if (addedFragment != null) {
                    fragmentTransaction.add(R.id.comments_view_container, addedFragment, "commentsFragment")
                    fragmentTransaction.commit()
                }
                // These fields are set after commit, which only schedules the transaction, so they
                // are already in place when the fragment attaches. The fragment keeps a
                // back-reference to the activity and uses the primary colour for highlights.
                activity.commentsFragment?.commentsFragment = activity
                activity.commentsFragment?.highlightColor = activity.applicationContext.getColor(R.color.colorPrimary)
            }
        }
    }
}
