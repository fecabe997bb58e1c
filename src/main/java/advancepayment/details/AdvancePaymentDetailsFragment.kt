/*
 * Shows the read-only details of one advance payment, taken from the fragment arguments as a
 * Payment. onCreate reads the payment, the source page and the entity code, and onCreateView
 * inflates the binding. onActivityCreated then wires the trip and report links, loads
 * "ServicePrefs", fills the void-refund summary and calls bindPaymentDetails and bindCustomFields.
 * Those two methods show or hide rows from payment fields and preference flags. onActivityResult
 * renames a linked report inside the payment and runs both bind methods again, so they must cope
 * with being called more than once on the same views.
 */
package advancepayment.details

import activities.advancepayment.AdvancePaymentsDetailsActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import base.BaseFragment
import activities.base.RootActivity
import com.zoho.expense.R
import com.zoho.finance.model.customfields.CustomField
import app.binding.CustomFieldDetailsBinding
import app.binding.AdvanceDetailsBinding as ExpenseDetailsBinding
import app.mention.CircleTransform
import app.listeners.ApprovalClickListener
import app.listeners.ClickListenerSeventh
import app.listeners.DashboardClickListener
import app.listeners.DialogClickListener2
import model.AdvancePayment.Payment
import app.ui3.AppUtils
import app.ui3.ImageLoader

/**
 * State moves through the lifecycle in a fixed order: the arguments in onCreate, the binding in
 * onCreateView, then the preferences and host activity in onActivityCreated, before any binding of
 * data.
 */
class AdvancePaymentDetailsFragment : BaseFragment() {

    /**
     * Stays null until onActivityCreated. While it is null, bindPaymentDetails checks
     * advance_status for rejection, and the custom-approval and paid-status checks come out false.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Assigned in onCreateView. Every bind method writes to it, so none may run before the view
     * exists.
     */
    private lateinit var mBinding: ExpenseDetailsBinding

    /**
     * Every bind step reads this payment, and onActivityResult changes its report names in place.
     */
    @JvmField var payment: Payment? = null
    /**
     * Compared with "from_page_trips" and "from_page_expense_report". The matching link is left
     * unstyled and without a listener when the screen was opened from that page.
     */
    private var source: String? = null
    /**
     * Used to read the signed-in login_id when deciding whether to show the note to the approver.
     */
    var detailsActivity: AdvancePaymentsDetailsActivity? = null

    /**
     * Only the value 144 enables the notes-to-approver section in bindPaymentDetails.
     */
    private var entityType: Int? = null
    /**
     * onActivityResult applies the returned report name only for a result carrying this code.
     */
    val requestCode = 1

    /** The screen this fragment is attached to, which its click listeners hand the clicks to. */
    fun getRootActivity(): RootActivity = mActivity as RootActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // The arguments must hold a Payment under this key, because the non-null cast fails on
            // a missing value.
            payment = arguments?.getSerializable("advancePaymentDetails") as Payment
            source = arguments?.getString("src")
            entityType = arguments?.getInt("entity") ?: 116
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ExpenseDetailsBinding.inflate(inflater , container , false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is attached whatever the status; bindPaymentDetails later decides whether
        // this layout is visible at all.
        mBinding.rejectedReasonView.rejectedReasonLayout.setOnClickListener(ClickListenerSeventh(1, this))
        // A trip value opened from the trips page stays plain text; from any other source it gets
        // the action colour and opens through tripClickListener.
        if (source != "from_page_trips") {
            val c = resources.getColor(R.color.blue_action_color)
            mBinding.associatedTripValue.setTextColor(c)
            mBinding.associatedTripValue.setOnClickListener(tripClickListener)
        }
        if (source != "from_page_expense_report") {
            val c = resources.getColor(R.color.blue_action_color)
            mBinding.associatedReportValue.setTextColor(c)
            mBinding.associatedReportValue.setOnClickListener(reportClickListener)
        }
        // Casting with as throws if the host is any other activity, so this fragment works only
        // inside AdvancePaymentsDetailsActivity.
        detailsActivity = activity as AdvancePaymentsDetailsActivity
        val context = context
        // Mode 0 is MODE_PRIVATE, the same file that is read again for login_id further down.
        prefs = context?.getSharedPreferences("ServicePrefs",0)

        if (payment != null) {
            // A void payment with refunds shows the return-advance card, built from the first
            // refund only. With two refunds, just refunds[0] appears.
            if (payment?.status == "void") {
                if ((payment?.refunds?.size ?: 0) > 0) {
                    mBinding.returnAdvanceSummaryCardView.visibility = View.VISIBLE
                    mBinding.returnAdvanceSummary.visibility = View.VISIBLE
                    val refund = payment?.refunds!![0]
                    var refundReferenceNumber = refund.refund_reference_number
                    // Only an empty reference is replaced by the placeholder string. A null value
                    // is passed to the view unchanged.
                    if (refundReferenceNumber == "") {
                        refundReferenceNumber = getString(R.string.travel_details_empty_string)
                    }
                    mBinding.reference.text = refundReferenceNumber
                    mBinding.refundedDate.text = refund.date_formatted
                    mBinding.refundedAccount.text = refund.to_account_name
                    mBinding.reason.text = refund.refund_notes

                    val documents = refund.documents
                    if (documents != null) {
                        // Only the first refund document is shown and made clickable.
                        val document = documents.firstOrNull()
                        if (document != null) {
                            mBinding.voidAttachmentLabel.visibility = View.VISIBLE
                            mBinding.voidAttachment.visibility = View.VISIBLE
                            mBinding.voidAttachment.text = document.documentName
                            mBinding.voidAttachment.setOnClickListener(MixedClickListener(0, this, document))
                        }
                    }
                } else {
                    mBinding.returnAdvanceSummaryCardView.visibility = View.GONE
                    mBinding.returnAdvanceSummary.visibility = View.GONE
                }
            }
            // Both bind methods run only for a non-null payment. Rejection, approval flow and the
            // other rows are handled there.
            bindPaymentDetails()
            bindCustomFields()
        }
    }

    /**
     * Customer and project rows are set in both directions here. The other rows are only ever
     * switched to visible.
     */
    private fun bindPaymentDetails() {
        // The status field checked depends on the flag. With approval enabled, status "rejected"
        // shows the reason card; with it disabled, advance_status is checked instead.
        if (prefs != null && prefs!!.getBoolean("is_advance_approval_enabled", false)) {
            if (payment?.status == "rejected") {
                mBinding.rejectedReasonView.rejectedReasonLayout.visibility = View.VISIBLE
                bindApproverDetails()
            } else {
                mBinding.rejectedReasonView.rejectedReasonLayout.visibility = View.GONE
            }
        } else {
            if (payment?.advance_status == "rejected") {
                mBinding.rejectedReasonView.rejectedReasonLayout.visibility = View.VISIBLE
                bindApproverDetails()
            } else {
                mBinding.rejectedReasonView.rejectedReasonLayout.visibility = View.GONE
            }
        }

        /* approval flow layout */
        val is_Custom_Approval_Type =
            prefs?.getString("advance_approval_type", "") == "custom"

        val imageLoader = ImageLoader.instance
        // The flow card shows only for custom approval on a payment that is not rejected and has a
        // non-empty approval_path. For example, custom type, status "approved" and three path
        // entries shows the card.
        if (!(is_Custom_Approval_Type) || payment?.status == "rejected" || (payment?.approval_path?.size ?: 0) == 0) {
            mBinding.approvalFlowView.approvalFlowLayout.visibility = View.GONE
        } else {
            mBinding.approvalFlowView.approvalFlowLayout.visibility = View.VISIBLE
            if (!payment?.approver_name.isNullOrEmpty()) {
                // Uses the same flag-dependent choice between status and advance_status as the
                // rejection check above.
                val advanceApproval: String = if (prefs != null &&
                    prefs!!.getBoolean("is_advance_approval_enabled", false)
                ) {
                    payment?.status.toString()
                } else {
                    payment?.advance_status.toString()
                }
                // "submitted" gives the awaiting-approval label, and any other value, including
                // the text "null", gives the approved-by label.
                mBinding.approvalFlowView.approvalStatusLabel.text = if (advanceApproval == "submitted") getString(R.string.ze_awaiting_approval_label) else getString(
                    R.string.ze_approved_by_label)
                mBinding.approvalFlowView.noApproverView.visibility = View.GONE
                mBinding.approvalFlowView.approverDetailsLayout.visibility = View.VISIBLE
                mBinding.approvalFlowView.approverName.text = payment?.approver_name
                mBinding.approvalFlowView.approverEmail.text = payment?.approver_email
                try {
                    if (!payment?.approver_photo_url.isNullOrEmpty()) {

                        // The photo URL's "ID" query parameter is turned into a thumbnail URL. Any
                        // exception while loading is caught and ignored, so the remaining rows
                        // still bind.
                        val userImageUrl = Uri.parse(payment?.approver_photo_url).getQueryParameter("ID")
                        val filePath = AppUtils.buildContactsThumbUrl(
                            context,
                            userImageUrl
                        )
                        imageLoader.loadImage(
                            mBinding.approvalFlowView.approverPhoto,
                            0,
                            filePath!!,
                            R.drawable.zf_empty_user_photo,
                            R.drawable.zf_empty_user_photo,
                            CircleTransform(
                                mBinding.approvalFlowView.approverPhoto.width,
                                mBinding.approvalFlowView.approverPhoto.height,
                                false
                            )
                        )
                    } else {
                        // Without a photo URL, the placeholder drawable's resource id is passed as
                        // a string with mode 4.
                        imageLoader.loadImage(
                            mBinding.approvalFlowView.approverPhoto,
                            4,
                            R.drawable.zf_empty_user_photo.toString(),
                            null,
                            null,
                            CircleTransform(
                                mBinding.approvalFlowView.approverPhoto.width,
                                mBinding.approvalFlowView.approverPhoto.height,
                                false
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            } else {
                mBinding.approvalFlowView.noApproverView.visibility = View.VISIBLE
                mBinding.approvalFlowView.approverDetailsLayout.visibility = View.GONE
            }
            // With two or more path entries the card becomes clickable and shows the
            // more-approvers hint. With exactly one entry, neither happens.
            if ((payment?.approval_path?.size ?: 0) > 1) {
                mBinding.approvalFlowView.approvalFlowLayout.setOnClickListener(ApprovalClickListener(1, this))
                mBinding.approvalFlowView.moreApproversView.visibility = View.VISIBLE
            } else {
                mBinding.approvalFlowView.moreApproversView.visibility = View.GONE
            }
        }

        //EXCHANGE RATE..
        if (!payment?.exchange_rate.isNullOrEmpty()) {
            // This is an exact string comparison. "1.0" hides the row, while a rate such as "83.5"
            // shows a message built from the payment currency, the rate, the organisation currency
            // and the base-currency amount.
            if (payment?.exchange_rate != "1.0") {
                mBinding.exchangeRateLabel.visibility = View.VISIBLE
                mBinding.exchangeRateValue.visibility = View.VISIBLE
                val sourceCurrencyCode = payment?.currency_code
                val exchangeRate = payment?.exchange_rate
                // Falls back to an empty string when the organisation currency is not stored.
                val targetCurrencyCode = prefs?.getString("org_default_currency_code", "")
                val bcyAmountFormatted = payment?.bcy_amount_formatted
                val exchangeRateMessage = getString(
                    R.string.ze_advance_exchange_rate_amount,
                    sourceCurrencyCode,
                    exchangeRate,
                    targetCurrencyCode,
                    bcyAmountFormatted
                )
                mBinding.exchangeRateValue.text = exchangeRateMessage
            }
        }

        //REFERENCE..
        if(!payment?.reference_number.isNullOrEmpty()){
            mBinding.refLabel.visibility = View.VISIBLE
            mBinding.refValue.visibility = View.VISIBLE
            mBinding.refValue.text = payment?.reference_number
        }

        //PAYMENT DATE and PAYMENT NOTE...
        if (prefs?.getBoolean("is_employee_advance_paid_status_enabled", false) == true) {
            if (payment?.status == "paid") {
                if (!payment?.payment_date_formatted.isNullOrEmpty()) {
                    mBinding.pmtDateLabel.visibility = View.VISIBLE
                    mBinding.pmtDateValue.visibility = View.VISIBLE
                    mBinding.pmtDateValue.text = payment?.payment_date_formatted
                }
                if (!payment?.payment_notes.isNullOrEmpty()) {
                    mBinding.pmtNotesLabel.visibility = View.VISIBLE
                    mBinding.pmtNotesValue.visibility = View.VISIBLE
                    mBinding.pmtNotesValue.text = payment?.payment_notes
                }
                // Only the first payment document is linked.
                val document = payment?.documents?.firstOrNull()
                if (document != null) {
                    mBinding.attachmentLabel.visibility = View.VISIBLE
                    mBinding.attachment.visibility = View.VISIBLE
                    mBinding.attachment.text = document.documentName
                    mBinding.attachment.setOnClickListener(AttachmentClickListener(this,document))
                }
            }
        }

        //RECORDED FOR USER..
        if (!payment?.user_name.isNullOrEmpty()) {
            mBinding.recordedForLabel.visibility = View.VISIBLE
            mBinding.recordedForUserInfo.visibility = View.VISIBLE
            mBinding.recordedForEmail.visibility = View.VISIBLE
            mBinding.recordedForName.text = payment?.user_name
            mBinding.recordedForEmail.text = payment?.user_email

            try {
                if (!payment?.user_photo_url.isNullOrEmpty()) {
                    // Same thumbnail lookup as for the approver. A failure leaves the photo view
                    // untouched.
                    val userImageUrl = Uri.parse(payment?.user_photo_url).getQueryParameter("ID")
                    val filePath = AppUtils.buildContactsThumbUrl(
                        context,
                        userImageUrl
                    )
                    imageLoader.loadImage(
                        mBinding.recordedForPhoto,
                        0,
                        filePath!!,
                        R.drawable.zf_empty_user_photo,
                        R.drawable.zf_empty_user_photo,
                        CircleTransform(
                            mBinding.recordedForPhoto.width,
                            mBinding.recordedForPhoto.height,
                            false
                        )
                    )
                } else {
                    imageLoader.loadImage(
                        mBinding.recordedForPhoto,
                        4,
                        R.drawable.zf_empty_user_photo.toString(),
                        null,
                        null,
                        CircleTransform(
                            mBinding.recordedForPhoto.width,
                            mBinding.recordedForPhoto.height,
                            false
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
        // CUSTOMER ..
        if (!payment?.customer_id.isNullOrEmpty()) {
            mBinding.customerLabel.visibility = View.VISIBLE
            mBinding.customerValue.visibility = View.VISIBLE
            mBinding.customerValue.text = payment?.customer_name
        } else {
            mBinding.customerLabel.visibility = View.GONE
            mBinding.customerValue.visibility = View.GONE
        }

        //PROJECT...
        if (!payment?.project_id.isNullOrEmpty()) {
            mBinding.projectLabel.visibility = View.VISIBLE
            mBinding.projectValue.visibility = View.VISIBLE
            mBinding.projectValue.text = payment?.project_name
        } else {
            mBinding.projectLabel.visibility = View.GONE
            mBinding.projectValue.visibility = View.GONE
        }

        //TRAVEL ASSOCIATED TO REPORT...
        if (!payment?.trip_number.isNullOrEmpty()) {
            mBinding.associatedTripLabel.visibility = View.VISIBLE
            mBinding.associatedTripValue.visibility = View.VISIBLE
            mBinding.associatedTripValue.text = payment?.trip_number
        }
        //EXPENSE REPORT ATTACHED TO ...
        if (payment?.expense_reports != null && (payment?.expense_reports?.size ?: 0) > 0) {
            if (payment?.expense_reports != null) {
                for (expenseReport in payment?.expense_reports!!) {
                    mBinding.associatedReportValue.text = expenseReport.report_name
                    mBinding.associatedReportValue.tag = expenseReport.report_id
                }
            }
            mBinding.associatedReportLabel.visibility = View.VISIBLE
            mBinding.associatedReportValue.visibility = View.VISIBLE
        }

        //NOTES...
        if (!payment?.notes.isNullOrEmpty()) {
            mBinding.notesLabel.visibility = View.VISIBLE
            mBinding.notesValue.visibility = View.VISIBLE
            mBinding.notesValue.text = payment?.notes
        }

        // NOTES TO APPROVER...
        if (entityType == 144) {
            if (payment?.status == "submitted") {
                if (!payment?.note_to_approver.isNullOrEmpty()) {
                    if (!payment?.approver_email.isNullOrEmpty()) {
                        val currentUserLoginId = payment?.approver_email ?: ""
                        val signInLoginId = detailsActivity?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)?.getString("login_id", "")
                        if (currentUserLoginId == signInLoginId) {
                            mBinding.approverNotesLabel.visibility = View.VISIBLE
                            mBinding.approverNotesValue.visibility = View.VISIBLE
                            mBinding.approverNotesValue.text = payment!!.note_to_approver
                        }
                    }
                }
            }
        }
    }

    /**
     * Both listeners are built at construction with this fragment and are attached in
     * onActivityCreated.
     */
    private val tripClickListener = DialogClickListener2(2, this)

    private val reportClickListener = DashboardClickListener(2, this)

    /**
     * Adds one inflated label-and-value row per custom field, in list order.
     */
    private fun bindCustomFields() {
        // Clearing first keeps a second call from onActivityResult from duplicating the rows.
        mBinding.customFieldsView.removeAllViews()
        if ((payment?.custom_fields?.size ?: 0) > 0) {
            for (i in payment?.custom_fields?.indices!!) {
                val customField: CustomField? = payment?.custom_fields?.get(i)
                val inflater =
                    context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val customFiledDetailsBinding = CustomFieldDetailsBinding.inflate(inflater)

                customFiledDetailsBinding.label.text = customField?.label
                customFiledDetailsBinding.value.text = customField?.value_formatted

                /* Handling Download links */
                if (customField?.data_type  == "attachment"){
                    val color = ContextCompat.getColor(requireContext(), R.color.ze_link_blue_button_text_color)
                    customFiledDetailsBinding.value.setTextColor(color)
                    customFiledDetailsBinding.value.setOnClickListener(PaymentClickListener(this,i))
                }
                mBinding.customFieldsView.addView(customFiledDetailsBinding.root)
            }
        }
    }

    /**
     * Any RESULT_OK result triggers a full rebind. Only a result with the fragment's own
     * requestCode also renames a report.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                val associatedReportId = data?.getStringExtra("report_id")
                val associatedReportName = data?.getStringExtra("report_name")
                if (payment?.expense_reports != null) {
                    var i = 0
                    for (expenseReport in payment?.expense_reports!!) {
                        // The counter i follows the loop position, so get(i) is the same report as
                        // expenseReport. An empty or missing report_id renames nothing.
                        if (!associatedReportId.isNullOrEmpty() && expenseReport.report_id == associatedReportId) {
                            val reportDetails = payment?.expense_reports?.get(i)
                            if (reportDetails != null) {
                                reportDetails.report_name = associatedReportName
                            }
                        }
                        i++
                    }
                }
            }
            // Runs for every OK result, so rows made visible earlier remain visible.
            bindPaymentDetails()
            bindCustomFields()
        }
    }

    /**
     * Fills the approver section of the rejected-reason card. It is called only from the two
     * rejected branches of bindPaymentDetails.
     */
    private fun bindApproverDetails() {
        if (!payment?.approver_name.isNullOrEmpty()) {
            mBinding.rejectedReasonView.noApproverView.visibility = View.GONE
            mBinding.rejectedReasonView.approverDetailsLayout.visibility = View.VISIBLE
            mBinding.rejectedReasonView.approverName.text = payment?.approver_name
            mBinding.rejectedReasonView.approverEmail.text = payment?.approver_email

            try {
                // Builds the thumbnail from the "ID" parameter as in the flow card, and ignores
                // any exception.
                if (!payment?.approver_photo_url.isNullOrEmpty()) {
                    val userImageUrl =
                        Uri.parse(payment?.approver_photo_url).getQueryParameter("ID")
                    val filePath = AppUtils.buildContactsThumbUrl(
                        context,
                        userImageUrl,
                    )
                    ImageLoader.instance.loadImage(
                        mBinding.rejectedReasonView.approverPhoto,
                        0,
                        filePath!!,
                        R.drawable.zf_empty_user_photo,
                        R.drawable.zf_empty_user_photo,
                        CircleTransform(
                            mBinding.rejectedReasonView.approverPhoto.width,
                            mBinding.rejectedReasonView.approverPhoto.height,
                            false
                        )
                    )

                } else {
                    ImageLoader.instance.loadImage(
                        mBinding.rejectedReasonView.approverPhoto,
                        4,
                        R.drawable.zf_empty_user_photo.toString(),
                        null,
                        null,
                        CircleTransform(
                            mBinding.rejectedReasonView.approverPhoto.width,
                            mBinding.rejectedReasonView.approverPhoto.height,
                            false
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
            }
        } else {
            // Without an approver name, only the no-approver view is shown.
            mBinding.rejectedReasonView.noApproverView.visibility = View.VISIBLE
            mBinding.rejectedReasonView.approverDetailsLayout.visibility = View.GONE
        }
    }
}
