package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AdvanceApprovalFlowBinding;
import app.binding.AdvanceRejectedReasonBinding;
import com.zoho.expense.R;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The details tab of an advance payment (layout advance_details_fragment). Written from its caller.
 */
public final class AdvanceDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AdvanceRejectedReasonBinding rejectedReasonView;
    @NonNull
    public final AdvanceApprovalFlowBinding approvalFlowView;
    @NonNull
    public final LinearLayout recordedForUserInfo;
    @NonNull
    public final RobotoLightTextView recordedForLabel;
    @NonNull
    public final ImageView recordedForPhoto;
    @NonNull
    public final RobotoRegularTextView recordedForName;
    @NonNull
    public final RobotoRegularTextView recordedForEmail;
    @NonNull
    public final RobotoLightTextView associatedTripLabel;
    @NonNull
    public final RobotoRegularTextView associatedTripValue;
    @NonNull
    public final RobotoLightTextView associatedReportLabel;
    @NonNull
    public final RobotoRegularTextView associatedReportValue;
    @NonNull
    public final RobotoLightTextView customerLabel;
    @NonNull
    public final RobotoRegularTextView customerValue;
    @NonNull
    public final RobotoLightTextView projectLabel;
    @NonNull
    public final RobotoRegularTextView projectValue;
    @NonNull
    public final RobotoLightTextView exchangeRateLabel;
    @NonNull
    public final RobotoRegularTextView exchangeRateValue;
    @NonNull
    public final RobotoLightTextView refLabel;
    @NonNull
    public final RobotoRegularTextView refValue;
    @NonNull
    public final RobotoLightTextView pmtDateLabel;
    @NonNull
    public final RobotoRegularTextView pmtDateValue;
    @NonNull
    public final RobotoLightTextView pmtNotesLabel;
    @NonNull
    public final RobotoRegularTextView pmtNotesValue;
    @NonNull
    public final RobotoLightTextView notesLabel;
    @NonNull
    public final RobotoRegularTextView notesValue;
    @NonNull
    public final RobotoLightTextView approverNotesLabel;
    @NonNull
    public final RobotoRegularTextView approverNotesValue;
    @NonNull
    public final RobotoLightTextView attachmentLabel;
    @NonNull
    public final RobotoRegularTextView attachment;
    @NonNull
    public final LinearLayout customFieldsView;
    @NonNull
    public final RobotoMediumTextView returnAdvanceSummary;
    @NonNull
    public final CardView returnAdvanceSummaryCardView;
    @NonNull
    public final RobotoRegularTextView refundedDate;
    @NonNull
    public final RobotoRegularTextView refundedAccount;
    @NonNull
    public final RobotoRegularTextView reference;
    @NonNull
    public final RobotoRegularTextView reason;
    @NonNull
    public final RobotoLightTextView voidAttachmentLabel;
    @NonNull
    public final RobotoRegularTextView voidAttachment;

    public AdvanceDetailsBinding(@NonNull LinearLayout rootView, @NonNull AdvanceRejectedReasonBinding rejectedReasonView, @NonNull AdvanceApprovalFlowBinding approvalFlowView, @NonNull LinearLayout recordedForUserInfo, @NonNull RobotoLightTextView recordedForLabel, @NonNull ImageView recordedForPhoto, @NonNull RobotoRegularTextView recordedForName, @NonNull RobotoRegularTextView recordedForEmail, @NonNull RobotoLightTextView associatedTripLabel, @NonNull RobotoRegularTextView associatedTripValue, @NonNull RobotoLightTextView associatedReportLabel, @NonNull RobotoRegularTextView associatedReportValue, @NonNull RobotoLightTextView customerLabel, @NonNull RobotoRegularTextView customerValue, @NonNull RobotoLightTextView projectLabel, @NonNull RobotoRegularTextView projectValue, @NonNull RobotoLightTextView exchangeRateLabel, @NonNull RobotoRegularTextView exchangeRateValue, @NonNull RobotoLightTextView refLabel, @NonNull RobotoRegularTextView refValue, @NonNull RobotoLightTextView pmtDateLabel, @NonNull RobotoRegularTextView pmtDateValue, @NonNull RobotoLightTextView pmtNotesLabel, @NonNull RobotoRegularTextView pmtNotesValue, @NonNull RobotoLightTextView notesLabel, @NonNull RobotoRegularTextView notesValue, @NonNull RobotoLightTextView approverNotesLabel, @NonNull RobotoRegularTextView approverNotesValue, @NonNull RobotoLightTextView attachmentLabel, @NonNull RobotoRegularTextView attachment, @NonNull LinearLayout customFieldsView, @NonNull RobotoMediumTextView returnAdvanceSummary, @NonNull CardView returnAdvanceSummaryCardView, @NonNull RobotoRegularTextView refundedDate, @NonNull RobotoRegularTextView refundedAccount, @NonNull RobotoRegularTextView reference, @NonNull RobotoRegularTextView reason, @NonNull RobotoLightTextView voidAttachmentLabel, @NonNull RobotoRegularTextView voidAttachment) {
        this.rootView = rootView;
        this.rejectedReasonView = rejectedReasonView;
        this.approvalFlowView = approvalFlowView;
        this.recordedForUserInfo = recordedForUserInfo;
        this.recordedForLabel = recordedForLabel;
        this.recordedForPhoto = recordedForPhoto;
        this.recordedForName = recordedForName;
        this.recordedForEmail = recordedForEmail;
        this.associatedTripLabel = associatedTripLabel;
        this.associatedTripValue = associatedTripValue;
        this.associatedReportLabel = associatedReportLabel;
        this.associatedReportValue = associatedReportValue;
        this.customerLabel = customerLabel;
        this.customerValue = customerValue;
        this.projectLabel = projectLabel;
        this.projectValue = projectValue;
        this.exchangeRateLabel = exchangeRateLabel;
        this.exchangeRateValue = exchangeRateValue;
        this.refLabel = refLabel;
        this.refValue = refValue;
        this.pmtDateLabel = pmtDateLabel;
        this.pmtDateValue = pmtDateValue;
        this.pmtNotesLabel = pmtNotesLabel;
        this.pmtNotesValue = pmtNotesValue;
        this.notesLabel = notesLabel;
        this.notesValue = notesValue;
        this.approverNotesLabel = approverNotesLabel;
        this.approverNotesValue = approverNotesValue;
        this.attachmentLabel = attachmentLabel;
        this.attachment = attachment;
        this.customFieldsView = customFieldsView;
        this.returnAdvanceSummary = returnAdvanceSummary;
        this.returnAdvanceSummaryCardView = returnAdvanceSummaryCardView;
        this.refundedDate = refundedDate;
        this.refundedAccount = refundedAccount;
        this.reference = reference;
        this.reason = reason;
        this.voidAttachmentLabel = voidAttachmentLabel;
        this.voidAttachment = voidAttachment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.advance_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvanceDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rejected_reason_view;
            View rejectedReasonViewView = ViewBindings.findChildViewById(rootView, id);
            if (rejectedReasonViewView == null) {
                break missingId;
            }
            AdvanceRejectedReasonBinding rejectedReasonView = AdvanceRejectedReasonBinding.bind(rejectedReasonViewView);
            id = R.id.approval_flow_view;
            View approvalFlowViewView = ViewBindings.findChildViewById(rootView, id);
            if (approvalFlowViewView == null) {
                break missingId;
            }
            AdvanceApprovalFlowBinding approvalFlowView = AdvanceApprovalFlowBinding.bind(approvalFlowViewView);
            id = R.id.recorded_for_user_info;
            LinearLayout recordedForUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (recordedForUserInfo == null) {
                break missingId;
            }
            id = R.id.recorded_for_label;
            RobotoLightTextView recordedForLabel = ViewBindings.findChildViewById(rootView, id);
            if (recordedForLabel == null) {
                break missingId;
            }
            id = R.id.recorded_for_photo;
            ImageView recordedForPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recordedForPhoto == null) {
                break missingId;
            }
            id = R.id.recorded_for_name;
            RobotoRegularTextView recordedForName = ViewBindings.findChildViewById(rootView, id);
            if (recordedForName == null) {
                break missingId;
            }
            id = R.id.recorded_for_email;
            RobotoRegularTextView recordedForEmail = ViewBindings.findChildViewById(rootView, id);
            if (recordedForEmail == null) {
                break missingId;
            }
            id = R.id.associated_trip_label;
            RobotoLightTextView associatedTripLabel = ViewBindings.findChildViewById(rootView, id);
            if (associatedTripLabel == null) {
                break missingId;
            }
            id = R.id.associated_trip_value;
            RobotoRegularTextView associatedTripValue = ViewBindings.findChildViewById(rootView, id);
            if (associatedTripValue == null) {
                break missingId;
            }
            id = R.id.associated_report_label;
            RobotoLightTextView associatedReportLabel = ViewBindings.findChildViewById(rootView, id);
            if (associatedReportLabel == null) {
                break missingId;
            }
            id = R.id.associated_report_value;
            RobotoRegularTextView associatedReportValue = ViewBindings.findChildViewById(rootView, id);
            if (associatedReportValue == null) {
                break missingId;
            }
            id = R.id.customer_label;
            RobotoLightTextView customerLabel = ViewBindings.findChildViewById(rootView, id);
            if (customerLabel == null) {
                break missingId;
            }
            id = R.id.customer_value;
            RobotoRegularTextView customerValue = ViewBindings.findChildViewById(rootView, id);
            if (customerValue == null) {
                break missingId;
            }
            id = R.id.project_label;
            RobotoLightTextView projectLabel = ViewBindings.findChildViewById(rootView, id);
            if (projectLabel == null) {
                break missingId;
            }
            id = R.id.project_value;
            RobotoRegularTextView projectValue = ViewBindings.findChildViewById(rootView, id);
            if (projectValue == null) {
                break missingId;
            }
            id = R.id.exchange_rate_label;
            RobotoLightTextView exchangeRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateLabel == null) {
                break missingId;
            }
            id = R.id.exchange_rate_value;
            RobotoRegularTextView exchangeRateValue = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateValue == null) {
                break missingId;
            }
            id = R.id.ref_label;
            RobotoLightTextView refLabel = ViewBindings.findChildViewById(rootView, id);
            if (refLabel == null) {
                break missingId;
            }
            id = R.id.ref_value;
            RobotoRegularTextView refValue = ViewBindings.findChildViewById(rootView, id);
            if (refValue == null) {
                break missingId;
            }
            id = R.id.pmt_date_label;
            RobotoLightTextView pmtDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (pmtDateLabel == null) {
                break missingId;
            }
            id = R.id.pmt_date_value;
            RobotoRegularTextView pmtDateValue = ViewBindings.findChildViewById(rootView, id);
            if (pmtDateValue == null) {
                break missingId;
            }
            id = R.id.pmt_notes_label;
            RobotoLightTextView pmtNotesLabel = ViewBindings.findChildViewById(rootView, id);
            if (pmtNotesLabel == null) {
                break missingId;
            }
            id = R.id.pmt_notes_value;
            RobotoRegularTextView pmtNotesValue = ViewBindings.findChildViewById(rootView, id);
            if (pmtNotesValue == null) {
                break missingId;
            }
            id = R.id.notes_label;
            RobotoLightTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
            if (notesLabel == null) {
                break missingId;
            }
            id = R.id.notes_value;
            RobotoRegularTextView notesValue = ViewBindings.findChildViewById(rootView, id);
            if (notesValue == null) {
                break missingId;
            }
            id = R.id.approver_notes_label;
            RobotoLightTextView approverNotesLabel = ViewBindings.findChildViewById(rootView, id);
            if (approverNotesLabel == null) {
                break missingId;
            }
            id = R.id.approver_notes_value;
            RobotoRegularTextView approverNotesValue = ViewBindings.findChildViewById(rootView, id);
            if (approverNotesValue == null) {
                break missingId;
            }
            id = R.id.attachment_label;
            RobotoLightTextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (attachmentLabel == null) {
                break missingId;
            }
            id = R.id.attachment;
            RobotoRegularTextView attachment = ViewBindings.findChildViewById(rootView, id);
            if (attachment == null) {
                break missingId;
            }
            id = R.id.custom_fields_view;
            LinearLayout customFieldsView = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsView == null) {
                break missingId;
            }
            id = R.id.return_advance_summary;
            RobotoMediumTextView returnAdvanceSummary = ViewBindings.findChildViewById(rootView, id);
            if (returnAdvanceSummary == null) {
                break missingId;
            }
            id = R.id.return_advance_summary_card_view;
            CardView returnAdvanceSummaryCardView = ViewBindings.findChildViewById(rootView, id);
            if (returnAdvanceSummaryCardView == null) {
                break missingId;
            }
            id = R.id.refunded_date;
            RobotoRegularTextView refundedDate = ViewBindings.findChildViewById(rootView, id);
            if (refundedDate == null) {
                break missingId;
            }
            id = R.id.refunded_account;
            RobotoRegularTextView refundedAccount = ViewBindings.findChildViewById(rootView, id);
            if (refundedAccount == null) {
                break missingId;
            }
            id = R.id.reference;
            RobotoRegularTextView reference = ViewBindings.findChildViewById(rootView, id);
            if (reference == null) {
                break missingId;
            }
            id = R.id.reason;
            RobotoRegularTextView reason = ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }
            id = R.id.void_attachment_label;
            RobotoLightTextView voidAttachmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (voidAttachmentLabel == null) {
                break missingId;
            }
            id = R.id.void_attachment;
            RobotoRegularTextView voidAttachment = ViewBindings.findChildViewById(rootView, id);
            if (voidAttachment == null) {
                break missingId;
            }
            return new AdvanceDetailsBinding((LinearLayout) rootView, rejectedReasonView, approvalFlowView, recordedForUserInfo, recordedForLabel, recordedForPhoto, recordedForName, recordedForEmail, associatedTripLabel, associatedTripValue, associatedReportLabel, associatedReportValue, customerLabel, customerValue, projectLabel, projectValue, exchangeRateLabel, exchangeRateValue, refLabel, refValue, pmtDateLabel, pmtDateValue, pmtNotesLabel, pmtNotesValue, notesLabel, notesValue, approverNotesLabel, approverNotesValue, attachmentLabel, attachment, customFieldsView, returnAdvanceSummary, returnAdvanceSummaryCardView, refundedDate, refundedAccount, reference, reason, voidAttachmentLabel, voidAttachment);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
