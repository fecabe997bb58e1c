package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularEditText;

/**
 * The submission screen (layout common_submission): the approver, the users to notify (one chip
 * each in tagsLayout), the notes and the submit button. Written from its callers.
 */
public final class CommonSubmissionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView approvalOption;
    public final TextView approverValue;
    public final ImageView approverClear;
    public final TextView ccUsers;
    public final LinearLayout tagsLayout;
    public final RobotoRegularEditText inputField;
    public final Button submitButton;

    private CommonSubmissionBinding(LinearLayout root) {
        rootView = root;
        approvalOption = root.findViewById(R.id.approval_option);
        approverValue = root.findViewById(R.id.approver_value);
        approverClear = root.findViewById(R.id.approver_clear);
        ccUsers = root.findViewById(R.id.cc_users);
        tagsLayout = root.findViewById(R.id.tags_layout);
        inputField = root.findViewById(R.id.input_field);
        submitButton = root.findViewById(R.id.submit_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonSubmissionBinding inflate(LayoutInflater inflater) {
        return new CommonSubmissionBinding((LinearLayout) inflater.inflate(R.layout.common_submission, null, false));
    }
}
