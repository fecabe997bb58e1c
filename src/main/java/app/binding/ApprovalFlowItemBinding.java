package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

/**
 * Binding of one approver row of the approval flow (approval_flow_list_item): who, the step badge,
 * when it was submitted and approved, and who added an additional approver.
 */
public final class ApprovalFlowItemBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView profilePic;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemMailId;
    @NonNull
    public final TextView approvalFlowCount;
    @NonNull
    public final ImageView approvalTickIcon;
    @NonNull
    public final LinearLayout submittedLayout;
    @NonNull
    public final TextView submittedOnValue;
    @NonNull
    public final LinearLayout approvedLayout;
    @NonNull
    public final TextView approvedOnValue;
    @NonNull
    public final TextView overriddenLabel;
    @NonNull
    public final View pipeline;
    @NonNull
    public final TextView additionalApprover;
    @NonNull
    public final LinearLayout addedByLayout;
    @NonNull
    public final TextView addedByName;

    public ApprovalFlowItemBinding(@NonNull LinearLayout root, @NonNull ImageView profilePic, @NonNull TextView itemName,
            @NonNull TextView itemMailId, @NonNull TextView approvalFlowCount, @NonNull ImageView approvalTickIcon,
            @NonNull LinearLayout submittedLayout, @NonNull TextView submittedOnValue, @NonNull LinearLayout approvedLayout,
            @NonNull TextView approvedOnValue, @NonNull TextView overriddenLabel, @NonNull View pipeline,
            @NonNull TextView additionalApprover, @NonNull LinearLayout addedByLayout, @NonNull TextView addedByName) {
        this.root = root;
        this.profilePic = profilePic;
        this.itemName = itemName;
        this.itemMailId = itemMailId;
        this.approvalFlowCount = approvalFlowCount;
        this.approvalTickIcon = approvalTickIcon;
        this.submittedLayout = submittedLayout;
        this.submittedOnValue = submittedOnValue;
        this.approvedLayout = approvedLayout;
        this.approvedOnValue = approvedOnValue;
        this.overriddenLabel = overriddenLabel;
        this.pipeline = pipeline;
        this.additionalApprover = additionalApprover;
        this.addedByLayout = addedByLayout;
        this.addedByName = addedByName;
    }

    @NonNull
    public static ApprovalFlowItemBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.profile_pic, R.id.item_name, R.id.item_mail_id, R.id.approval_flow_count, R.id.approval_tick_icon,
                R.id.submitted_layout, R.id.submitted_on_value, R.id.approved_layout, R.id.approved_on_value,
                R.id.overridden_label, R.id.pipeline, R.id.additional_approver, R.id.added_by_layout, R.id.added_by_name};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ApprovalFlowItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (ImageView) views[4], (LinearLayout) views[5], (TextView) views[6], (LinearLayout) views[7],
                (TextView) views[8], (TextView) views[9], views[10], (TextView) views[11], (LinearLayout) views[12],
                (TextView) views[13]);
    }
}
