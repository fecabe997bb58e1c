/*
 * Handles a dropdown pick on one of two screens, chosen by mAction. With 0 it casts the activity
 * to AddSplitExpenseActivity and writes the picked reporting-tag option into the first line item.
 * Any other value casts it to CreateReport, sets the claim type and, when the expense report
 * layout is enabled, resets the customer and project fields and fetches the layout again. A
 * mismatched activity fails the cast.
 */
package app.ui.listeners

import activities.base.RootActivity
import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.report.CreateReport
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.network2.RequestSender
import model.reportingtags.ReportingTagDetails

class DropdownItemClickListener(private val activity: RootActivity, private val mAction: Int) :
    AdapterView.OnItemClickListener {

    @SuppressLint("SetTextI18n")
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
       when(mAction){
            0 -> {
                (activity as AddSplitExpenseActivity).run {
                    hideKeyboard()

                    // The tag id is read from the LinearLayout three parents above overlayView, so
                    // a change in that nesting breaks this cast.
                    val selectedReportingTagId = (overlayView?.parent?.parent?.parent as LinearLayout).tag.toString()

                    // Find the selected tag and its position among the first line item's tags
                    lateinit var tagDetails: ReportingTagDetails
                    // The counter stops at the match, so for tag ids [a, b, c] with b picked the
                    // position is 1. If no id matches, tagDetails is never assigned and reading it
                    // below throws.
                    var selectedReportingTagPosition = 0
                    for (reportingTag in mPstr.expense!!.lineItems!![0].tags!!) {
                        if (reportingTag.tag_id == selectedReportingTagId) {
                            tagDetails = reportingTag
                            break
                        }
                        selectedReportingTagPosition++
                    }
                    // The adapter's items must be Strings for this cast to hold.
                    val reportingTagValue = parent.getItemAtPosition(position) as String
                    // Options are matched by name and the first match wins. If none matches, the
                    // selection is left unchanged, but the field text is still set.
                    for (reportingTagOption in tagDetails.tag_options!!) {
                        if (reportingTagValue == reportingTagOption.tag_option_name) {
                            mPstr.expense!!.lineItems!![0].tags!![selectedReportingTagPosition].seleced_tag_option_id = reportingTagOption.tag_option_id
                            mPstr.expense!!.lineItems!![0].tags!![selectedReportingTagPosition].seleced_tag_option_name = reportingTagOption.tag_option_name
                            break
                        }
                    }
                    (overlayView as AppCompatAutoCompleteTextView).setText(reportingTagValue)
                    overlayView?.isEnabled = false
                }
            }

            else -> {
                (activity as CreateReport).run {
                    hideKeyboard()

                    val claimName = parent.getItemAtPosition(position) as String

                    // The names keep the order of claimTypes, so an index found here maps back to
                    // the same entry; a name that is missing gives -1, and get(-1) throws.
                    val claimTypes = reportEditPage?.claimTypes!!.map { claimtype -> claimtype.claim_type_name!! }

                    val cpos = claimTypes.indexOf(claimName)

                    reportDetails?.apply {
                        claim_type_id =
                            reportEditPage?.claimTypes?.get(cpos)?.claim_type_id
                        claim_type_name =
                            reportEditPage?.claimTypes?.get(cpos)?.claim_type_name
                    }

                    mBinding.claimTypeView.setText(reportDetails?.claim_type_name)
                    mBinding.claimTypeView.isEnabled = false

                    // The customer and project fields are reset to empty strings before the layout
                    // is requested again.
                    if (isExpenseReportLayoutEnabled()) {
                        reportDetails?.apply {
                            customer_name = ""
                            customer_id = ""
                            project_id = ""
                            project_name = ""
                        }
                        // The local reportId holds the query string and hides the activity's
                        // property, hence this.reportId. For report R1 and claim type C2 with no
                        // policy, the result is
                        // "&report_id=R1&formatneeded=true&claim_type_id=C2".
                        var reportId = ""
                        if(TextUtils.isEmpty(this.reportId).not())
                            reportId = "&report_id=${this.reportId}"
                        reportId += "&formatneeded=true"

                        reportId += "&claim_type_id=${
                            reportEditPage?.claimTypes?.get(cpos)?.claim_type_id
                        }"

                        // policy_id is added only when the multiple-policy preference is true and
                        // the report has a non-empty policy id.
                        if (
                            mPref.getBoolean(
                                "is_user_in_multiple_policy_enabled",
                                false
                            ) && TextUtils.isEmpty(reportDetails?.policy_id)
                                .not()
                        )
                            reportId += "&policy_id=${reportDetails?.policy_id}"

                        val params: HashMap<String, Any?> = HashMap()

                        // The claim type goes into params only when editing an existing report,
                        // not when creating one.
                        if(!isCreateMode) {
                            params["claim_type_id"] = reportDetails?.claim_type_id
                            params["claim_type_name"] = reportDetails?.claim_type_name
                        }
                        params["isFromPageLayoutsApi"] = true

                        // Sends the fetch with request type 61 and the built query string, then
                        // shows progress while it runs.
                        RequestSender.RequestDefaults.submitFetchWithDefaults(mAPIController, 61, "", reportId,
                            null, null, null, params, null, 0, 440
                        )
                        setProgressVisible(true)
                    }
                }
            }
        }
    }
}
