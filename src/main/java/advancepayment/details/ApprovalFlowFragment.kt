/*
 * Builds a vertical list of approver rows from a serialized list of approval path items passed in
 * the fragment arguments. onCreate reads the list, onCreateView inflates the layout and creates
 * the binding, and onActivityCreated then calls bindApprovalFlowList, so the binding exists before
 * any row is built. Each row gets a numbered or ticked badge, a date section picked from the
 * item's status and dates, a profile picture and, for ad hoc approvers, an "added by" name with a
 * tooltip. The last row drops its connecting pipeline.
 */
package advancepayment.details

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.ApprovalFlowItemBinding as ItemLayoutBinding
import app.binding.ApprovalFlowViewBinding as MapHolder
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import app.mention.CircleTransform
import com.zoho.expense.R
import model.settings.ApprovalPathItem
import app.ui3.AppUtils
import app.ui3.ImageLoader
import kotlin.math.roundToInt

class ApprovalFlowFragment : Fragment() {

    /**
     * Set only in onCreateView; it is lateinit, so any use before that throws.
     */
    private lateinit var mBinding: MapHolder
    /**
     * Stays null until onCreate finds arguments; a null or empty list means no rows are built.
     */
    private var approvalPaths: ArrayList<ApprovalPathItem>? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so mBinding is set; with no items the container is left as
        // inflated.
        if (approvalPaths != null && approvalPaths!!.size > 0) {
            bindApprovalFlowList(approvalPaths)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            approvalPaths = arguments?.getSerializable(approvalPathsParam) as ArrayList<ApprovalPathItem>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.approval_flow_fragment_view, container, false)
        mBinding = MapHolder.bind(view)
        return view
    }

    /**
     * Clears the container first, so binding again replaces rows instead of duplicating them; the
     * list must be non-null because of the !! below.
     */
    private fun bindApprovalFlowList(approvalPaths: ArrayList<ApprovalPathItem>?) {
        mBinding.map.removeAllViews()
        val pathItemSize = approvalPaths!!.size
        for (pathItemIndex in 0 until pathItemSize) {
            // With three items, only index 2 gives true.
            val lastpos = pathItemIndex == approvalPaths.size - 1
            val item = approvalPaths[pathItemIndex]
            val view =
                layoutInflater.inflate(R.layout.approval_flow_list_item, null, false)
            val itemBinding = ItemLayoutBinding.bind(view)
            val approverDetails = item
            val status = approverDetails.status
            itemBinding.itemName.text = approverDetails.name
            itemBinding.itemMailId.text = approverDetails.email
            // The badge background must be a GradientDrawable, or this cast throws.
            val approvalCountLayout =
                itemBinding.approvalFlowCount.background as GradientDrawable
            // The fill is reset to white first, so only approved rows end up filled.
            approvalCountLayout.setColor(resources.getColor(R.color.white))
            // No approved date: a blue 4px ring around the approver's order number. Otherwise the
            // badge is filled and ringed in the approved colour and the tick is shown instead of
            // the number.
            if (TextUtils.isEmpty(approverDetails.approvedDateFormatted)) {
                approvalCountLayout.setStroke(4, resources.getColor(R.color.blue_theme_color))
                itemBinding.approvalFlowCount.text = approverDetails.order.toString()
            } else {
                approvalCountLayout.setStroke(4, resources.getColor(R.color.approved_status_text))
                approvalCountLayout.setColor(resources.getColor(R.color.approved_status_text))
                itemBinding.approvalTickIcon.visibility = View.VISIBLE
            }
            when {
                // The match is exact and case-sensitive, so "Approved" falls through to the later
                // branches.
                status.equals("approved", ignoreCase = false) || status.equals(
                    "reimbursed",
                    ignoreCase = false
                ) -> {
                    // An approved row shows whichever dates exist; here only the submitted date is
                    // present, so the approved section is hidden.
                    if (TextUtils.isEmpty(approverDetails.approvedDateFormatted)) {
                        itemBinding.submittedOnValue.text = approverDetails.submittedDateFormatted
                        itemBinding.approvedLayout.visibility = View.GONE
                    } else if (TextUtils.isEmpty(approverDetails.submittedDateFormatted)) {
                        itemBinding.approvedOnValue.text = approverDetails.approvedDateFormatted
                        itemBinding.submittedLayout.visibility = View.GONE
                        itemBinding.overriddenLabel.text =
                            resources.getText(R.string.ze_approved_by_overiding)
                    } else {
                        itemBinding.submittedOnValue.text = approverDetails.submittedDateFormatted
                        itemBinding.approvedOnValue.text = approverDetails.approvedDateFormatted
                        itemBinding.overriddenLabel.visibility = View.GONE
                    }
                }
                // A status other than approved or reimbursed, with a submitted date, shows just
                // that date and hides the label.
                !TextUtils.isEmpty(approverDetails.submittedDateFormatted) -> {
                    itemBinding.submittedOnValue.text = approverDetails.submittedDateFormatted
                    itemBinding.approvedLayout.visibility = View.GONE
                    itemBinding.overriddenLabel.visibility = View.GONE
                }
                else -> {
                    // Neither an approved status nor a submitted date: both date sections are
                    // hidden, and the gray ring below replaces any ring set earlier.
                    itemBinding.submittedLayout.visibility = View.GONE
                    itemBinding.approvedLayout.visibility = View.GONE
                    itemBinding.overriddenLabel.text =
                        resources.getText(R.string.ze_not_yet_received)
                    approvalCountLayout.setStroke(4, resources.getColor(R.color.gray))
                }
            }
            // The last row has no connector beneath it.
            if (lastpos) {
                itemBinding.pipeline.visibility = View.GONE
            }
            // Exact string match; other types leave the "added by" views as the layout defines
            // them.
            if (approverDetails.type == "ad_hoc_approver") {
                itemBinding.additionalApprover.visibility = View.VISIBLE
                itemBinding.addedByLayout.visibility = View.VISIBLE
                itemBinding.addedByName.text = approverDetails.delegatorName
                // Tooltip showing the delegator's email, opened by tapping the name
                val inflatedViewWithPosition = context?.let { context ->
                    Balloon.Builder(context).apply {
                        // The arrow is 10dp; the balloon takes 60 % of the width, centred on its
                        // arrow, which stays on the anchor.
                        setArrowSize(10)
                        // Built once per ad hoc row. If the fragment has no context, the result is
                        // null and that null goes to the click listener.
                        setPadding(10)
                        setWidthRatio(0.6f)
                        setArrowPosition(0.5f)
                        setCornerRadius(10F)
                        setAlpha(0.9f)
                        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        // A null delegator email becomes empty tooltip text.
                        setText(approverDetails.delegatorEmail ?: "")
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_semi_transparent
                            )
                        )
                        setArrowOrientation(ArrowOrientation.TOP)
                        // The arrow is fixed on top and is not re-oriented to fit the available
                        // space.
                        setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
                    }.build()
                }
                itemBinding.addedByName.setOnClickListener(
                    ItemClickListener(
                        inflatedViewWithPosition,
                        itemBinding
                    )
                )
            }
            // The same empty-user drawable is passed for both drawable arguments; the picture URL
            // comes from the approver's zuid.
            val imageLoader = ImageLoader.instance
            imageLoader.loadImage(
                itemBinding.profilePic,
                0,
                AppUtils.buildContactsThumbUrl(activity, approverDetails.zuid),
                R.drawable.zf_empty_user_photo,
                R.drawable.zf_empty_user_photo,
                CircleTransform(itemBinding.profilePic.width, itemBinding.profilePic.height, true)
            )
            // Rows are appended in list order.
            mBinding.map.addView(itemBinding.root)
        }
    }

    companion object {
        /**
         * Argument key read in onCreate.
         */
        private const val approvalPathsParam = "approvalPaths"
    }
}
