package activities.expense.expensedetails

import activities.base.RootActivity
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import attachment.AttachmentActionListener
import colors.ColorHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import app.autocomplete.CommentsFragment
import app.binding.MainTabsBinding
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import app.common.ExpenseUtil
import helpers.FileTypeUtil
import app.ui3.AppUtils
import app.ui3.ImageLoader
import app.lock.PasscodePrefs
import app.picker.BottomSheetTouchListener
import receipt.ImageRequestOptions

class ExpenseDetailsActivity : RootActivity(),
    ForegroundRequestHandler, BottomSheetTouchListener.Listener,
    CommentsFragment.CommentsListener, AttachmentActionListener {

    lateinit var mPstr: ExpenseDetailsPresenter
    lateinit var mBinding: MainTabsBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    fun updateDetailsView() {
        mBinding.tabContainer.setBackgroundResource(R.drawable.ic_details_background)
        mBinding.zigzagEdge.visibility = View.VISIBLE

        // The mileageType comparison is case-sensitive. A null expenseDetails or mileageType fails
        // both this check and the per_diem check, so it takes the mileage branches.
        if (mPstr.expenseDetails?.mileageType.equals("non_mileage", false)) {
            val lineItemCount = mPstr.expenseDetails?.lineItems?.size ?: 0
            // A non-mileage expense with more than one line item is shown as a split instead of
            // under a single category.
            if (lineItemCount > 1) {
                mBinding.primaryLabel.text = requireResources().getString(R.string.ze_common_split)
            } else {
                mBinding.primaryLabel.text = mPstr.expenseDetails?.category
            }
        } else {
            mBinding.primaryLabel.text = mPstr.expenseDetails?.category
        }

        // The branch label is only ever made visible, never hidden here, so a view reused for an
        // expense with no branch keeps its earlier visibility.
        if (!TextUtils.isEmpty(mPstr.expenseDetails?.branchId)) {
            mBinding.counterLabel.visibility = View.VISIBLE
            mBinding.counterLabel.text =
                requireResources().getString(R.string.ze_branch_label) + " " + mPstr.expenseDetails?.branchName
        }
        mBinding.secondaryLabel.text = mPstr.expenseDetails?.amountFormatted
        mBinding.dateLabel.text = mPstr.expenseDetails?.dateFormatted

        // Per diem and mileage show a dimmed fixed label (alpha 0.7). Non-mileage shows the
        // merchant name at full opacity.
        if (mPstr.expenseDetails?.mileageType.equals("per_diem", false)) {
            mBinding.hintLabel.alpha = 0.7f
            mBinding.hintLabel.text = requireResources().getString(R.string.ze_dratania_expense_label)
        } else {
            if (mPstr.expenseDetails?.mileageType.equals("non_mileage", false)) {
                mBinding.hintLabel.alpha = 1f
                mBinding.hintLabel.text = mPstr.expenseDetails?.merchantName
            } else {
                mBinding.hintLabel.alpha = 0.7f
                mBinding.hintLabel.text = requireResources().getString(R.string.ze_mileage_expense_label)
            }
        }

        // receiptOnly is force-unwrapped, so a null expenseDetails or a null receiptOnly throws
        // here; the status pill reads receiptStatus for receipt-only items and status for
        // everything else.
        val statusColors: IntArray = if (mPstr.expenseDetails?.receiptOnly!!) {
            mBinding.titleText.text = mPstr.expenseDetails?.receiptStatusFormatted
            ExpenseUtil.getStatusColors(requireResources(),
                mPstr.expenseDetails?.receiptStatus)
        } else {
            mBinding.titleText.text = mPstr.expenseDetails?.statusFormatted
            ExpenseUtil.getStatusColors(requireResources(), mPstr.expenseDetails?.status)
        }
        // The title background must be a GradientDrawable, or this cast throws. statusColors is
        // read as [0] fill, [1] text and [2] stroke, so it needs at least three entries.
        val expenseStatus = mBinding.titleText.background as GradientDrawable
        mBinding.titleText.setTextColor(statusColors[1])
        expenseStatus.setStroke(2, statusColors[2])
        expenseStatus.setColor(statusColors[0])

        // Count blocking and warning policy violations
        mPstr.syncRetryCount = 0
        mPstr.syncFailureCount = 0
        val violationsCount: Int = (mPstr.expenseDetails?.policyViolations?.size ?: 0)
        if (violationsCount > 0) {
            mPstr.expenseDetails?.policyViolations?.forEach { violation ->
                if (violation.type == "block") {
                    mPstr.syncRetryCount++
                } else {
                    mPstr.syncFailureCount++
                }
            }
        }

        // Audit insights are added to the warning count only when the screen was opened from
        // report approvals. For example, 2 warning violations and 3 insights show 5 warnings.
        if (mPstr.fromPage == "from_page_expense_report_approvals") {
            if ((mPstr.auditInsights?.size ?: 0) > 0) {
                mPstr.auditInsights?.let {
                    mPstr.syncFailureCount = it.size + mPstr.syncFailureCount
                }
            }
        }

        if (mPstr.syncRetryCount > 0) {
            val violations: String = requireResources().getString(
                R.string.violation_placeholder,
                mPstr.syncRetryCount,
                requireResources().getString(R.string.ze_blocking_violations)
            )
            mBinding.subtitleLabel.text = violations
            mBinding.headerLayout.visibility = View.VISIBLE
        } else {
            mBinding.headerLayout.visibility = View.GONE
        }

        if (mPstr.syncFailureCount > 0) {
            val violations: String = requireResources().getString(
                R.string.violation_placeholder,
                mPstr.syncFailureCount,
                requireResources().getString(R.string.ze_warning_violations)
            )
            mBinding.headingLabel.text = violations
            mBinding.footerSectionLayout.visibility = View.VISIBLE
        } else {
            mBinding.footerSectionLayout.visibility = View.GONE
        }
    }

    /**
     * Previews only the first attachment. When there are more, a "+N" badge is shown over a
     * darkened icon; for example, 4 attachments show "+3".
     */
    fun updateAttachmentPreview() {
        if ((mPstr.expenseDetails?.attachments?.size ?: 0) > 0) {
            mBinding.contentFrame.visibility = View.VISIBLE
            // The image, tint, alpha and badge are reset first, because this view may still hold
            // the previous preview.
            mBinding.iconImage.setImageDrawable(null)
            mBinding.iconImage.colorFilter = null
            mBinding.iconImage.alpha = 1.0f
            mBinding.attachmentCountLabel.visibility = View.GONE

            mBinding.closeIcon.visibility = View.GONE

            val attachmentDetails: AttachmentDetails =
                mPstr.expenseDetails?.attachments?.get(0)!!
            val multipleAttachments: Boolean =
                (mPstr.expenseDetails?.attachments?.size ?: 0) > 1
            val fileType = attachmentDetails.fileType
            // The file type is matched case-insensitively, so "JPG" and "jpg" both load as images.
            // Every other type gets a static file-type icon.
            if (fileType.equals("jpg", true) || fileType.equals("gif", true) ||
                fileType.equals("png", true) || fileType.equals("jpeg", true) ||
                fileType.equals("bmp", true)
            ) {
                // With no local copy, the image is fetched from the server by document ID. The
                // badge is applied only in the load callback when loading succeeds, so a failed
                // load leaves the placeholder untinted.
                if (TextUtils.isEmpty(attachmentDetails.getFileLocalPath())) {
                    try {
                        ImageLoader.loadImageWithOptions(
                            mBinding.iconImage,
                            0,
                            AppUtils.constructAttachmentImageUrl(
                                PasscodePrefs.appDelegate, mPstr.expenseDetails?.expenseId,
                                "expenses", "api/v1/", attachmentDetails.documentID, ""
                            ),
                            R.drawable.ic_empty_receipt,
                            R.drawable.ic_empty_receipt,
                            ImageRequestOptions(),
                            3,
                            false,
                            true,
                            null
                        ) { _, load ->
                            if (load) {
                                if (multipleAttachments) {
                                    mBinding.attachmentCountLabel.text =
                                        "+" + (mPstr.expenseDetails?.attachments?.size
                                            ?.minus(1))
                                    mBinding.iconImage.setColorFilter(
                                        ColorHelper.ColorResolver.getColor(PasscodePrefs.appDelegate,
                                            R.color.color_black_shade_1)
                                    )
                                    mBinding.attachmentCountLabel.visibility = View.VISIBLE
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } else {
                    ImageLoader.loadImageWithOptions(
                        mBinding.iconImage,
                        3,
                        attachmentDetails.getFileLocalPath(),
                        R.drawable.ic_empty_receipt,
                        null,
                        ImageRequestOptions(),
                        0,
                        false,
                        true,
                        null,
                        null
                    )
                    // A local file sets the badge right away without waiting for the load result.
                    if (multipleAttachments) {
                        mBinding.attachmentCountLabel.text =
                            "+" + (mPstr.expenseDetails?.attachments?.size?.minus(1))
                        mBinding.iconImage.setColorFilter(
                            ColorHelper.ColorResolver.getColor(PasscodePrefs.appDelegate,
                                R.color.color_black_shade_1)
                        )
                        mBinding.attachmentCountLabel.visibility = View.VISIBLE
                    }
                }
            } else {
                val iconDrawableResId = FileTypeUtil.getReceiptFileIcon(attachmentDetails.fileType)
                val drawable = requireResources().getDrawable(iconDrawableResId)
                mBinding.iconImage.setImageDrawable(drawable)
                if (multipleAttachments) {
                    mBinding.attachmentCountLabel.text =
                        "+" + (mPstr.expenseDetails?.attachments?.size?.minus(1))
                    mBinding.iconImage.setColorFilter(
                        ColorHelper.ColorResolver.getColor(PasscodePrefs.appDelegate,
                            R.color.color_black_shade_1)
                    )
                    mBinding.attachmentCountLabel.visibility = View.VISIBLE
                }
            }
        } else {
            // With no attachments, the preview is hidden and its click listener is cleared so a
            // stale handler cannot fire.
            mBinding.contentFrame.visibility = View.GONE
            mBinding.contentFrame.setOnClickListener(null)
        }
    }
}
