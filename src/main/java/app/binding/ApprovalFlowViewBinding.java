package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

/**
 * Binding of the approval flow fragment (approval_flow_fragment_view): the list its approver rows
 * are added to.
 */
public final class ApprovalFlowViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout map;

    public ApprovalFlowViewBinding(@NonNull LinearLayout root, @NonNull LinearLayout map) {
        this.root = root;
        this.map = map;
    }

    @NonNull
    public static ApprovalFlowViewBinding bind(@NonNull View rootView) {
        LinearLayout map = ViewBindings.findChildViewById(rootView, R.id.map);
        if (map == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map)));
        }
        return new ApprovalFlowViewBinding((LinearLayout) rootView, map);
    }
}
