/*
 * Shows the secondary details of one purchase request: the optional reason, notes and reference
 * fields, a rejection block, an approval-flow block and one row per custom field. The request
 * comes from the fragment arguments in onCreate, the binding is created in onCreateView, and
 * onActivityCreated fills it in. This relies on the fragment lifecycle calling them in that order,
 * since mBinding must exist before it is filled. When no request was supplied, onActivityCreated
 * changes nothing and the layout keeps its defaults. The companion helper shows or hides a label
 * and its value together.
 */
package app.purchaserequest.listeners

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import base.BaseFragment
import app.binding.CustomFieldDetailsBinding
import app.binding.PurchaseRequestMoreDetailsBinding
import app.mention.CircleTransform
import compat.ContextHelper.ColorResolver
import app.ui3.AppUtils
import app.ui3.ImageLoader
import advancepayment.details.ClickHandler
import advancepayment.details.DialogActionListener
import com.zoho.expense.R
import model.purchaserequest.PurchaseRequest
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoRegularTextView

class PurchaseRequestMoreDetailsFragment : BaseFragment() {
    /**
     * Null when the fragment has no arguments, and then onActivityCreated binds nothing.
     */
    var purchaseRequest: PurchaseRequest? = null
    /**
     * Assigned in onCreateView, which the lifecycle runs before onActivityCreated reads it.
     */
    lateinit var mBinding: PurchaseRequestMoreDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The caller must have put the request into the arguments as a Serializable under
            // exactly this key.
            purchaseRequest = arguments?.getSerializable("&detailedlist=true") as PurchaseRequest
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        val view = inflater.inflate(R.layout.purchase_request_more_details_fragment, container, false)
        // bind wraps the view that was just inflated instead of inflating the layout a second
        // time.
        mBinding = PurchaseRequestMoreDetailsBinding.bind(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (purchaseRequest != null) {

            // The listener is attached for every status, but the container stays hidden unless the
            // status is rejected, so taps only reach it while it is shown.
            mBinding.rejectedReason.userNameContainer.setOnClickListener(
                DialogActionListener(
                    5,
                    this
                )
            )

            // TextUtils.isEmpty treats both null and "" as empty. A missing or blank value
            // therefore hides the label as well as the value, so no empty row is shown. Notes and
            // reference below follow the same rule.
            if (TextUtils.isEmpty(purchaseRequest?.business_purpose)) {
                setLabelAndValueVisibility(mBinding.reasonLabel,mBinding.reasonValue,false)
            } else {
                setLabelAndValueVisibility(mBinding.reasonLabel,mBinding.reasonValue,true)
                mBinding.reasonValue.text = purchaseRequest?.business_purpose
            }
            if (!TextUtils.isEmpty(purchaseRequest?.notes)) {
                setLabelAndValueVisibility(mBinding.notesLabel,mBinding.notesValue,true)
                mBinding.notesValue.text=purchaseRequest?.notes
            }
            else {
                setLabelAndValueVisibility(mBinding.notesLabel,mBinding.notesValue,false)
            }
            if (!TextUtils.isEmpty(purchaseRequest?.reference_number)) {
                setLabelAndValueVisibility(mBinding.referenceLabel,mBinding.referenceValue,true)
                mBinding.referenceValue.text=purchaseRequest?.reference_number
            }
            else {
                setLabelAndValueVisibility(mBinding.referenceLabel,mBinding.referenceValue,false)
            }

            val imageLoader: ImageLoader = ImageLoader.instance
            // This is an exact, case-sensitive match, so only the status "rejected" shows this
            // block.
            if (purchaseRequest?.status == "rejected") {
                mBinding.rejectedReason.userNameContainer.visibility = View.VISIBLE
                // When there is a named approver, their name, email and photo are shown. Otherwise
                // the system-rejected text is shown instead, so only one of the two sublayouts is
                // visible.
                if (!TextUtils.isEmpty(purchaseRequest?.approver_name)) {
                    mBinding.rejectedReason.systemRejectedText.visibility = View.GONE
                    mBinding.rejectedReason.userInfoLayout.visibility = View.VISIBLE
                    mBinding.rejectedReason.userNameText.text = purchaseRequest?.approver_name
                    mBinding.rejectedReason.rejectedEmailText.text =
                        purchaseRequest?.approver_email
                    // Any exception while the photo is resolved or loaded is swallowed, so the
                    // name and email set above stay on screen without an image.
                    try {
                        if (!TextUtils.isEmpty(purchaseRequest?.approver_photo_url)) {
                            // The photo URL is not loaded as given. Its "ID" query parameter is
                            // passed to AppUtils.buildContactsThumbUrl, and the result is what
                            // gets loaded. For example, a URL ending in "?ID=42" gives zuserid
                            // "42".
                            val uri = Uri.parse(purchaseRequest?.approver_photo_url)
                            val zuserid: String? = uri.getQueryParameter("ID")
                            val imageUrl: String? =
                                AppUtils.buildContactsThumbUrl(context, zuserid)
                            // The empty-user drawable serves as both the placeholder and the error
                            // image. The circle crop is sized from the view's width and height at
                            // the moment this runs.
                            imageLoader.loadImage(
                                mBinding.rejectedReason.userPhotoView,
                                0,
                                imageUrl!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                CircleTransform(
                                    mBinding.rejectedReason.userPhotoView.width,
                                    mBinding.rejectedReason.userPhotoView.height,false
                                )
                            )
                        } else {
                            // With no photo URL, the empty-user drawable's resource id is passed
                            // as a string and no placeholder images are given.
                            imageLoader.loadImage(
                                mBinding.rejectedReason.userPhotoView,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                CircleTransform(
                                    mBinding.rejectedReason.userPhotoView.width,
                                    mBinding.rejectedReason.userPhotoView.height,false
                                )
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }
                else {
                    mBinding.rejectedReason.systemRejectedText.visibility = View.VISIBLE
                    mBinding.rejectedReason.userInfoLayout.visibility = View.GONE
                }
            }
            else {
                mBinding.rejectedReason.userNameContainer.visibility = View.GONE
            }
            // This block shows for every status except draft, recalled and rejected. Rejected
            // requests use the block above, so the two blocks are never visible together.
            if(purchaseRequest?.status != "draft" && purchaseRequest?.status != "recalled" && purchaseRequest?.status != "rejected") {
                mBinding.approvalFlow.userInfoRoot.visibility = View.VISIBLE
                if(!TextUtils.isEmpty(purchaseRequest?.approver_name)) {
                    // The label depends on the status. "submitted" reads as awaiting approval, and
                    // any other status that reaches here, such as "approved", reads as approved
                    // by.
                    mBinding.approvalFlow.approvedByLabelText.text = if(purchaseRequest?.status=="submitted") {
                        getString(R.string.ze_awaiting_approval_label)
                    }
                    else {
                        getString(R.string.ze_approved_by_label)
                    }

                    mBinding.approvalFlow.systemApprovedText.visibility = View.GONE
                    mBinding.approvalFlow.userInfoLayout.visibility = View.VISIBLE
                    mBinding.approvalFlow.userNameText.text = purchaseRequest?.approver_name
                    mBinding.approvalFlow.approvedByEmailText.text = purchaseRequest?.approver_email
                    try {
                        if(!TextUtils.isEmpty(purchaseRequest?.approver_photo_url)) {
                            // The photo is resolved from the "ID" parameter in the same way as in
                            // the rejection block, but it is drawn into userPhotoImage.
                            val uri = Uri.parse(purchaseRequest?.approver_photo_url)
                            val zuserid: String? = uri.getQueryParameter("ID")
                            val imageUrl: String? =
                                AppUtils.buildContactsThumbUrl(context, zuserid)
                            imageLoader.loadImage(
                                mBinding.approvalFlow.userPhotoImage,
                                0,
                                imageUrl!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                CircleTransform(
                                    mBinding.approvalFlow.userPhotoImage.width,
                                    mBinding.approvalFlow.userPhotoImage.height,false
                                )
                            )
                        }
                        else {
                            imageLoader.loadImage(
                                mBinding.approvalFlow.userPhotoImage,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                CircleTransform(
                                    mBinding.approvalFlow.userPhotoImage.width,
                                    mBinding.approvalFlow.userPhotoImage.height,false
                                )
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }
                else {
                    // With no approver name, the system-approved text replaces the user info, and
                    // the label set above is left unchanged.
                    mBinding.approvalFlow.systemApprovedText.visibility = View.VISIBLE
                    mBinding.approvalFlow.userInfoLayout.visibility = View.GONE
                }
                // A null path counts as 0. Only a path with two or more entries makes the row
                // clickable and shows the view-flow icon, while zero or one entry keeps the icon
                // hidden.
                if ((purchaseRequest?.approval_path?.size ?: 0) > 1) {
                    mBinding.approvalFlow.userInfoRoot.setOnClickListener(
                        ClickHandler(
                            4, this
                        )
                    )
                    mBinding.approvalFlow.viewFlowImage.visibility = View.VISIBLE
                }
                else {
                    mBinding.approvalFlow.viewFlowImage.visibility = View.GONE
                }
            }
            else {
                mBinding.approvalFlow.userInfoRoot.visibility = View.GONE
            }
            // The container is cleared first so that rows from an earlier pass are not added
            // twice.
            mBinding.customFieldsView.removeAllViews()
            var i = 0
            // A null list counts as zero, so no rows are added.
            val custom_fields_size: Int = purchaseRequest?.custom_fields?.size ?: 0
            if(custom_fields_size > 0) {
                while (i < custom_fields_size) {
                    val cf = purchaseRequest?.custom_fields?.get(i)
                    // Each row is inflated without a parent and is only attached to
                    // customFieldsView further down.
                    val inflater =
                        context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val detailsHeaderViewBinding =
                        CustomFieldDetailsBinding.inflate(inflater)
                    // The label is shown next to the server's formatted value, not a raw value.
                    detailsHeaderViewBinding.label.text = cf?.label
                    detailsHeaderViewBinding.value.text = cf?.value_formatted
                    // Only fields whose data_type is "attachment" get link coloring and a click
                    // listener. The listener receives this fragment and i, the field's index in
                    // custom_fields.
                    if (cf?.data_type=="attachment") {
                        detailsHeaderViewBinding.value.setTextColor(
                            ColorResolver.getColor(
                                requireContext(),
                                R.color.ze_link_blue_button_text_color
                            )
                        )
                        detailsHeaderViewBinding.value.setOnClickListener(
                            PurchaseRequestDetailsClickListener(
                                this, i
                            )
                        )
                    }
                    mBinding.customFieldsView.addView(detailsHeaderViewBinding.root)
                    i++
                }
            }
        }
    }

    companion object {
        /**
         * Both views switch between VISIBLE and GONE together. GONE removes them from the layout,
         * so a hidden field leaves no gap and a label never appears without its value.
         */
        fun setLabelAndValueVisibility(labelView: RobotoLightTextView,valueView: RobotoRegularTextView,needToShow: Boolean) {
            labelView.visibility = if(needToShow) View.VISIBLE else View.GONE
            valueView.visibility = if(needToShow) View.VISIBLE else View.GONE
        }
    }
}
