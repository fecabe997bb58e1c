package listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import advancepayment.details.ApprovalFlowFragment
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.common.CommentsAnimationListener
import com.zoho.expense.R

/**
 * Opens the approval flow of the advance on its details screen: the details slide up and the flow
 * fragment is added to them once, and again after a status update changed the approvers.
 */
class ApprovalFlowClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = target as AdvancePaymentsDetailsActivity
        val payment = activity.payment ?: return
        val details = activity.mBinding.approvalFlowView.approvalFlowDetails
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        animation.duration = 200
        details.startAnimation(animation)
        details.visibility = View.VISIBLE
        animation.setAnimationListener(CommentsAnimationListener(details))
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag("approvalFlowFragment") == null || activity.statusUpdated) {
            activity.statusUpdated = false
            val approvalFlowFragment = ApprovalFlowFragment()
            val bundle = Bundle()
            bundle.putSerializable("approvalPaths", payment.approval_path)
            approvalFlowFragment.arguments = bundle
            fragmentManager.beginTransaction()
                .replace(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment")
                .commit()
        }
    }
}
