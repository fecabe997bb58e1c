package binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ApprovalUserBinding;
import app.binding.RejectedUserBinding;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The views of the report's more details page (layout report_more_details_fragment), bound by
 * ReportDetailsFragment in the order of its lookups; written from its callers, the fields under
 * the names the page fills them by (the approver and rejection cards, each field's label and
 * value, the submitter, the custom fields).
 */
public final class ReportMoreDetailsBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ApprovalUserBinding approverDetails;
    @NonNull public final RobotoLightTextView noteToApproverLabel;
    @NonNull public final RobotoRegularTextView noteToApproverValue;
    @NonNull public final RobotoLightTextView tripLabel;
    @NonNull public final RobotoRegularTextView tripValue;
    @NonNull public final RobotoLightTextView descriptionLabel;
    @NonNull public final RobotoRegularTextView descriptionValue;
    @NonNull public final LinearLayout customFieldsLayout;
    @NonNull public final RobotoLightTextView customerLabel;
    @NonNull public final RobotoRegularTextView customerValue;
    @NonNull public final RobotoLightTextView policyLabel;
    @NonNull public final RobotoRegularTextView policyValue;
    @NonNull public final RobotoLightTextView projectLabel;
    @NonNull public final RobotoRegularTextView projectValue;
    @NonNull public final RejectedUserBinding rejectionDetails;
    @NonNull public final RobotoLightTextView claimTypeLabel;
    @NonNull public final RobotoRegularTextView claimTypeValue;
    @NonNull public final RobotoLightTextView submitterEmail;
    @NonNull public final RobotoLightTextView submitterDivider;
    @NonNull public final RobotoRegularTextView submitterName;
    @NonNull public final AppCompatImageView submitterPhoto;
    @NonNull public final LinearLayout submitterLayout;

    public ReportMoreDetailsBinding(@NonNull LinearLayout root, @NonNull ApprovalUserBinding approverDetails,
            @NonNull RobotoLightTextView noteToApproverLabel, @NonNull RobotoRegularTextView noteToApproverValue,
            @NonNull RobotoLightTextView tripLabel, @NonNull RobotoRegularTextView tripValue,
            @NonNull RobotoLightTextView descriptionLabel, @NonNull RobotoRegularTextView descriptionValue,
            @NonNull LinearLayout customFieldsLayout, @NonNull RobotoLightTextView customerLabel,
            @NonNull RobotoRegularTextView customerValue, @NonNull RobotoLightTextView policyLabel,
            @NonNull RobotoRegularTextView policyValue, @NonNull RobotoLightTextView projectLabel,
            @NonNull RobotoRegularTextView projectValue, @NonNull RejectedUserBinding rejectionDetails,
            @NonNull RobotoLightTextView claimTypeLabel, @NonNull RobotoRegularTextView claimTypeValue,
            @NonNull RobotoLightTextView submitterEmail, @NonNull RobotoLightTextView submitterDivider,
            @NonNull RobotoRegularTextView submitterName, @NonNull AppCompatImageView submitterPhoto,
            @NonNull LinearLayout submitterLayout) {
        this.root = root;
        this.approverDetails = approverDetails;
        this.noteToApproverLabel = noteToApproverLabel;
        this.noteToApproverValue = noteToApproverValue;
        this.tripLabel = tripLabel;
        this.tripValue = tripValue;
        this.descriptionLabel = descriptionLabel;
        this.descriptionValue = descriptionValue;
        this.customFieldsLayout = customFieldsLayout;
        this.customerLabel = customerLabel;
        this.customerValue = customerValue;
        this.policyLabel = policyLabel;
        this.policyValue = policyValue;
        this.projectLabel = projectLabel;
        this.projectValue = projectValue;
        this.rejectionDetails = rejectionDetails;
        this.claimTypeLabel = claimTypeLabel;
        this.claimTypeValue = claimTypeValue;
        this.submitterEmail = submitterEmail;
        this.submitterDivider = submitterDivider;
        this.submitterName = submitterName;
        this.submitterPhoto = submitterPhoto;
        this.submitterLayout = submitterLayout;
    }
}
