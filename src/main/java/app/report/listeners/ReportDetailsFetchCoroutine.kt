/*
 * Loads one expense report stored as JSON in the local Room database, parses it into the page's
 * reportDetails field and binds it to the report details views. fetchReportDetails starts a
 * coroutine on the IO dispatcher; the private suspend function reads and parses there, then
 * switches to the main thread for all view work. The binding fills a rejection card, an approver
 * card that can open the approval path, six optional label and value rows, submitter and
 * note-to-approver sections gated on entityType, and a rebuilt list of custom field rows.
 * reportDetails is shared state: it is written on the IO thread and then read on the main thread
 * during binding.
 */
package app.report.listeners

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import app.binding.CustomFieldDetailsBinding as CustomFieldItemBinding
import app.mention.CircleTransform as ImageSize
import app.expense.attachments.ActionClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui3.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ExpenseReport.ExpenseReportDetails
import app.ui3.ImageLoader
import app.report.listeners.ReportDetailsFragment as ReportMoreDetailsFragment

/** Runs the fetch below on the IO dispatcher in the page's lifecycle scope, so it stops with the page. */
fun ReportMoreDetailsFragment.fetchReportDetails(database: ZExpenseRoomDatabase) {
    // Each call launches a separate coroutine, so two calls in a row run two fetches that both
    // overwrite reportDetails and rebind the same views.
    lifecycleScope.launch(Dispatchers.IO) { fetchAndUpdateReportDetailsFromDB(database) }
}

/**
 * Private forwarder to the page class's own setBannersVisible, so the extension code below can
 * call it without qualifying it; it shows or hides a label and its value view together.
 */
private fun setBannersVisible(label: View, value: View, visible: Boolean) =
    ReportMoreDetailsFragment.setBannersVisible(label, value, visible)

/**
 * Reads the stored JSON for reportId from the report repository, parses it and assigns the result
 * to reportDetails before any view is touched, so the binding below always sees the freshly parsed
 * value.
 */
private suspend fun ReportMoreDetailsFragment.fetchAndUpdateReportDetailsFromDB(database: ZExpenseRoomDatabase) {
    reportDetails = BaseAppDelegate.jsonParser.fromJson(ExpenseReportDetails::class.java, database.reportRepository().fetchById(reportId ?: ""))

    // View updates must run on the main thread; withContext suspends the IO coroutine until the
    // whole binding block has finished.
    withContext(Dispatchers.Main) {
        // If parsing produced null, the block is skipped and every view keeps whatever an earlier
        // bind left in it; inside the block, details and reportDetails refer to the same parsed
        // object.
        reportDetails?.let { details ->
            if (details.status == "rejected") {
                mBinding.rejectionDetails.container.visibility = View.VISIBLE
                // A non-empty approver name chooses the name, email and photo layout; otherwise
                // only the no-approver text is shown.
                if (!TextUtils.isEmpty(reportDetails?.approver_name)) {
                    mBinding.rejectionDetails.noApproverText.visibility = View.GONE
                    mBinding.rejectionDetails.approverLayout.visibility = View.VISIBLE
                    mBinding.rejectionDetails.approverName.text = reportDetails?.approver_name
                    mBinding.rejectionDetails.approverEmail.text = reportDetails?.approver_email
                    // Any exception while building or loading the photo is swallowed, including
                    // the NullPointerException that the !! below throws when no thumbnail URL is
                    // built; the photo view then keeps its previous image.
                    try {
                        if (!TextUtils.isEmpty(reportDetails?.approver_photo_url)) {
                            // The profile id is the ID query parameter of the photo URL, so a URL
                            // ending in ?ID=123 gives "123"; a URL without that parameter gives
                            // null, and that null is passed on unchanged.
                            val profileId = Uri.parse(reportDetails?.approver_photo_url).getQueryParameter("ID")
                            val get_Rejector_DP = AppUtils.buildContactsThumbUrl(context, profileId)
                            // The size is taken from the view's current width and height, which
                            // are both 0 if the view has not been laid out yet.
                            ImageLoader.instance.loadImage(
                                mBinding.rejectionDetails.approverPhoto,
                                0,
                                get_Rejector_DP!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                ImageSize(mBinding.rejectionDetails.approverPhoto.width, mBinding.rejectionDetails.approverPhoto.height, false),
                            )
                        } else {
                            // With no photo URL, the placeholder drawable's resource id is passed
                            // as a string, with a different second argument and no placeholder
                            // ids.
                            ImageLoader.instance.loadImage(
                                mBinding.rejectionDetails.approverPhoto,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                ImageSize(mBinding.rejectionDetails.approverPhoto.width, mBinding.rejectionDetails.approverPhoto.height, false),
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                } else {
                    mBinding.rejectionDetails.noApproverText.visibility = View.VISIBLE
                    mBinding.rejectionDetails.approverLayout.visibility = View.GONE
                }
            } else mBinding.rejectionDetails.container.visibility = View.GONE

            // Approver details only apply once the report is no longer a draft, recalled or rejected
            if (reportDetails?.status != "draft" && reportDetails?.status != "recalled" && reportDetails?.status != "rejected") {
                // Any status other than draft, recalled or rejected shows this card, for example
                // submitted or approved.
                mBinding.approverDetails.container.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(reportDetails?.approver_name)) {
                    // Only "submitted" uses the awaiting-approval label; every other status that
                    // reaches this line, such as "approved", gets the approved-by label.
                    mBinding.approverDetails.statusLabel.text = getString(if (reportDetails?.status == "submitted") R.string.ze_awaiting_approval_label else R.string.ze_approved_by_label)
                    mBinding.approverDetails.noApproverText.visibility = View.GONE
                    mBinding.approverDetails.approverLayout.visibility = View.VISIBLE
                    mBinding.approverDetails.approverName.text = reportDetails?.approver_name
                    mBinding.approverDetails.approverEmail.text = reportDetails?.approver_email
                    // The photo steps mirror the rejection card: the ID query parameter is turned
                    // into a thumbnail URL, and failures are silently ignored.
                    try {
                        if (!TextUtils.isEmpty(reportDetails?.approver_photo_url)) {
                            val profielId = Uri.parse(reportDetails?.approver_photo_url).getQueryParameter("ID")
                            val get_Approver_DP = AppUtils.buildContactsThumbUrl(context, profielId)
                            ImageLoader.instance.loadImage(
                                mBinding.approverDetails.approverPhoto,
                                0,
                                get_Approver_DP!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                ImageSize(mBinding.approverDetails.approverPhoto.width, mBinding.approverDetails.approverPhoto.height, false),
                            )
                        } else {
                            ImageLoader.instance.loadImage(
                                mBinding.approverDetails.approverPhoto,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                ImageSize(mBinding.approverDetails.approverPhoto.width, mBinding.approverDetails.approverPhoto.height, false),
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                } else {
                    mBinding.approverDetails.noApproverText.visibility = View.VISIBLE
                    mBinding.approverDetails.approverLayout.visibility = View.GONE
                }
                // The card becomes clickable for the approval history only when the path has more
                // than one step. A single-step or empty path hides the arrow and clears any
                // click listener set by an earlier bind.
                if ((reportDetails?.approval_path?.size ?: 0) > 1) {
                    // A new listener holding this page is set on every bind that has a multi-step
                    // path.
                    mBinding.approverDetails.container.setOnClickListener(ActionClickListener(7, this@fetchAndUpdateReportDetailsFromDB))
                    mBinding.approverDetails.approvalPathArrow.visibility = View.VISIBLE
                } else {
                    mBinding.approverDetails.container.setOnClickListener(null)
                    // Android's setOnClickListener makes a view clickable even when given null, so
                    // clickability has to be switched off after the listener is cleared.
                    mBinding.approverDetails.container.isClickable = false
                    mBinding.approverDetails.approvalPathArrow.visibility = View.GONE
                }
            } else mBinding.approverDetails.container.visibility = View.GONE

            // The six rows that follow share one pattern: a non-empty value shows the label and
            // value and sets the text, while an empty or null value hides both views and leaves
            // the old text in place.
            if (!TextUtils.isEmpty(reportDetails?.policy_name)) {
                setBannersVisible(mBinding.policyLabel, mBinding.policyValue, true)
                mBinding.policyValue.text = reportDetails?.policy_name
            } else setBannersVisible(mBinding.policyLabel, mBinding.policyValue, false)

            if (!TextUtils.isEmpty(reportDetails?.claim_type_name)) {
                setBannersVisible(mBinding.claimTypeLabel, mBinding.claimTypeValue, true)
                mBinding.claimTypeValue.text = reportDetails?.claim_type_name
            } else setBannersVisible(mBinding.claimTypeLabel, mBinding.claimTypeValue, false)

            if (!TextUtils.isEmpty(reportDetails?.tripName)) {
                setBannersVisible(mBinding.tripLabel, mBinding.tripValue, true)
                mBinding.tripValue.text = reportDetails?.tripName
            } else setBannersVisible(mBinding.tripLabel, mBinding.tripValue, false)

            if (!TextUtils.isEmpty(reportDetails?.description)) {
                setBannersVisible(mBinding.descriptionLabel, mBinding.descriptionValue, true)
                mBinding.descriptionValue.text = reportDetails?.description
            } else setBannersVisible(mBinding.descriptionLabel, mBinding.descriptionValue, false)

            if (!TextUtils.isEmpty(reportDetails?.customer_name)) {
                setBannersVisible(mBinding.customerLabel, mBinding.customerValue, true)
                mBinding.customerValue.text = reportDetails?.customer_name
            } else setBannersVisible(mBinding.customerLabel, mBinding.customerValue, false)

            if (!TextUtils.isEmpty(reportDetails?.project_name)) {
                setBannersVisible(mBinding.projectLabel, mBinding.projectValue, true)
                mBinding.projectValue.text = reportDetails?.project_name
            } else setBannersVisible(mBinding.projectLabel, mBinding.projectValue, false)

            // Submitter details and the note to the approver apply only to entity type 47
            if (entityType != null && entityType == 47) {
                // When the submitter name is empty, this branch changes nothing, so the submitter
                // views keep the visibility and text from an earlier bind.
                if (!TextUtils.isEmpty(reportDetails?.submitter_name)) {
                    mBinding.submitterLayout.visibility = View.VISIBLE
                    mBinding.submitterDivider.visibility = View.VISIBLE
                    mBinding.submitterEmail.visibility = View.VISIBLE
                    mBinding.submitterName.text = reportDetails?.submitter_name
                    mBinding.submitterEmail.text = reportDetails?.submitter_email
                    try {
                        if (!TextUtils.isEmpty(reportDetails?.submitter_photo_url)) {
                            val profielId = Uri.parse(reportDetails?.submitter_photo_url).getQueryParameter("ID")
                            val get_Submitter_DP = AppUtils.buildContactsThumbUrl(context, profielId)
                            ImageLoader.instance.loadImage(
                                mBinding.submitterPhoto,
                                0,
                                get_Submitter_DP!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                ImageSize(mBinding.submitterPhoto.width, mBinding.submitterPhoto.height, false),
                            )
                        } else {
                            ImageLoader.instance.loadImage(
                                mBinding.submitterPhoto,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                ImageSize(mBinding.submitterPhoto.width, mBinding.submitterPhoto.height, false),
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                // For any other entity type, including null, the whole submitter section is
                // hidden.
                mBinding.submitterLayout.visibility = View.GONE
                mBinding.submitterDivider.visibility = View.GONE
                mBinding.submitterEmail.visibility = View.GONE
            }

            if (entityType != null && entityType == 47) {
                // The note views are hidden first; they are turned on below only for the
                // assigned approver of a submitted report.
                mBinding.noteToApproverLabel.visibility = View.GONE
                mBinding.noteToApproverValue.visibility = View.GONE
                // The note is shown only when all four checks pass: submitted status, a non-empty
                // note, a non-empty approver email, and that email matching the signed-in login
                // id.
                if (reportDetails?.status == "submitted") {
                    if (!TextUtils.isEmpty(reportDetails?.note_to_approver)) {
                        if (!TextUtils.isEmpty(reportDetails?.approver_email)) {
                            val approverEmail = reportDetails?.approver_email ?: ""
                            // The login id comes from the private ServicePrefs preferences under
                            // login_id. A missing key gives "", which can never match the
                            // non-empty approver email, and a null activity gives null, so in both
                            // cases the note stays hidden.
                            val loginId = activity?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)?.getString("login_id", "")
                            // The match is an exact, case-sensitive string comparison.
                            if (approverEmail == loginId) {
                                mBinding.noteToApproverLabel.visibility = View.VISIBLE
                                mBinding.noteToApproverValue.visibility = View.VISIBLE
                                mBinding.noteToApproverValue.text = reportDetails!!.note_to_approver
                            }
                        }
                    }
                }
            }

            // Clearing first stops repeated binds from appending duplicate custom field rows.
            mBinding.customFieldsLayout.removeAllViews()
            if ((reportDetails?.customFields?.size ?: 0) > 0) {
                // An index loop is used because the position is passed to the attachment click
                // listener below.
                for (count in 0 until reportDetails?.customFields?.size!!) {
                    val customField = reportDetails?.customFields?.get(count)
                    // Each row is inflated without a parent, so addView later attaches it to the
                    // layout.
                    val binding = CustomFieldItemBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    binding.label.text = customField?.label
                    binding.value.text = customField?.value_formatted
                    // Only attachment fields are styled as links and made clickable; other data
                    // types show plain formatted text.
                    if (customField?.data_type == "attachment") {
                        binding.value.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.ze_link_blue_button_text_color,
                            ),
                        )
                        // The listener receives this page and the field's position in
                        // customFields, so the third field passes 2.
                        binding.value.setOnClickListener(ReportDetailsClickListener(this@fetchAndUpdateReportDetailsFromDB, count))
                    }
                    // Rows are added in the same order as customFields.
                    mBinding.customFieldsLayout.addView(binding.root)
                }
            }
        }
    }
}
