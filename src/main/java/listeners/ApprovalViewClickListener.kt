package listeners

import activities.purchaserequest.PurchaseRequestDetailsActivity
import advancepayment.details.ApprovalFlowFragment
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.common.CommentsAnimationListener
import com.zoho.expense.R

/**
 * Opens the approval flow of a details screen; type picks it: 5 is the purchase request, whose
 * approval panel slides up with the flow fragment added once.
 */
class ApprovalViewClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val activity = target as PurchaseRequestDetailsActivity
                val request = activity.mPstr.purchaseRequest ?: return
                val container = activity.mBinding.approvalView.approvalContainer
                val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
                animation.duration = 200
                container.startAnimation(animation)
                container.visibility = View.VISIBLE
                animation.setAnimationListener(CommentsAnimationListener(container))
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager.findFragmentByTag("approvalFlowFragment") == null) {
                    val approvalFlowFragment = ApprovalFlowFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("approvalPaths", request.approval_path)
                    approvalFlowFragment.arguments = bundle
                    fragmentManager.beginTransaction()
                        .add(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment")
                        .addToBackStack("approvalFlowFragment")
                        .commit()
                }
            }
        }
    }
}
