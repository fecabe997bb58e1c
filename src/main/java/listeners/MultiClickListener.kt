/*
 * Dispatches a click by integer kind to one of several screens, casting target to that branch's
 * expected type, so a mismatched pair throws ClassCastException. Some branches change several
 * views and then hand off work: kind 1 restores map overlays before queuing a save, kind 2
 * animates a drawer open and shows or reuses the comments fragment, and kind 3 starts an animation
 * whose listener receives the fragment. Any kind outside 0 to 5 falls through to the trip details
 * branch.
 */
package listeners

import activities.FragmentTransactionHelper
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import android.view.View
import android.view.animation.AnimationUtils
import app.autocomplete.CommentsFragment
import app.common.CommentsAnimationListener
import app.listeners2.MileageSaveRunnable
import app.ui3.ZennonixTracker
import com.zoho.expense.R
import traveldetails.view.EditTravelDetailsFragment
import traveldetails.view.WorkAddressAnimationListener

// kind selects which screen's click action runs on target
class MultiClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as BaseRecordExpense) {
                // Clears the customer by passing empty id and name.
                setCustomer("", "", true)
            }
            1 -> with(target as CalculateDistanceMapFragment) {
                vm.selectedPolyline.value?.isVisible = true
                vm.polylines.value.orEmpty().forEach { it.isVisible = true }
                // Makes the selected polyline, every polyline and every non-null marker visible;
                // null lists are treated as empty.
                vm.markers.value.orEmpty().forEach { it?.isVisible = true }
                // Posting queues the save runnable on the footer view's message queue, so it runs
                // after the current click handling.
                mBinding.footerLayout.post(MileageSaveRunnable(1, this))
            }
            2 -> with(target as ExpenseDetailsActivity) {
                // The drawer is made visible while the 200 ms slide-up animation starts, and
                // CommentsAnimationListener is given the same view.
                val drawerView = mBinding.drawerSection.rootView
                val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
                animation.duration = 200L
                drawerView.startAnimation(animation)
                drawerView.visibility = View.VISIBLE
                animation.setAnimationListener(CommentsAnimationListener(drawerView))
                // The first time, showCommentsFragment creates the fragment; later clicks reuse
                // the instance found by the "commentsFragment" tag and add the replace to the back
                // stack.
                if (supportFragmentManager.findFragmentByTag("commentsFragment") == null) {
                    showCommentsFragment()
                } else {
                    FragmentTransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager).apply {
                        replace(R.id.comments_view_container, supportFragmentManager.findFragmentByTag("commentsFragment") as CommentsFragment, "commentsFragment")
                        addToBackStack("commentsFragment")
                        commit()
                    }
                }
            }
            3 -> with(target as EditTravelDetailsFragment) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_left)
                animation.duration = 350L
                mBinding.notesContainer.startAnimation(animation)
                // WorkAddressAnimationListener receives the fragment itself and is attached to the
                // 350 ms slide-left animation on the notes container.
                animation.setAnimationListener(WorkAddressAnimationListener(this))
            }
            4 -> with(target as CreateOrganization) {
                selectedListType = 7
                showSelectionList()
            }
            5 -> (target as ReportDetails).setAttachmentLayoutVisible(false)
            else -> with(target as TripDetailsActivity) {
                ZennonixTracker.trackEvent("fab_bus_detail", "TRIP")
                // selectedTab is set before openItineraryCreation is called.
                selectedTab = "bus"
                openItineraryCreation()
            }
        }
    }
}
