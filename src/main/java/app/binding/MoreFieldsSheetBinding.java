package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The split screen's "more fields" sheet (the view customfields_bottom_sheet_layout of
 * split_expense_layout_view): each field of the expense as a label and its value, the attendees
 * and the custom fields. Written from its caller.
 */
public final class MoreFieldsSheetBinding {
    public final RelativeLayout root;
    public final AppCompatImageView closeBottomSheet;
    public final RobotoLightTextView taxLabel;
    public final RobotoRegularTextView taxValue;
    public final RobotoLightTextView taxAmountLabel;
    public final RobotoRegularTextView taxAmountValue;
    public final RobotoLightTextView descriptionLabel;
    public final RobotoRegularTextView descriptionValue;
    public final RobotoLightTextView paymentModeLabel;
    public final RobotoRegularTextView paymentModeValue;
    public final RobotoLightTextView paidThroughLabel;
    public final RobotoRegularTextView paidThroughValue;
    public final RobotoLightTextView customerLabel;
    public final RobotoRegularTextView customerValue;
    public final RobotoLightTextView projectLabel;
    public final RobotoRegularTextView projectValue;
    public final RobotoLightTextView referenceLabel;
    public final RobotoRegularTextView referenceValue;
    public final RobotoLightTextView attendeesLabel;
    public final LinearLayout attendeesValue;
    public final LinearLayout customFieldsView;

    private MoreFieldsSheetBinding(RelativeLayout root) {
        this.root = root;
        this.closeBottomSheet = root.findViewById(R.id.close_bottom_sheet);
        this.taxLabel = root.findViewById(R.id.tax_label);
        this.taxValue = root.findViewById(R.id.tax_value);
        this.taxAmountLabel = root.findViewById(R.id.tax_amount_label);
        this.taxAmountValue = root.findViewById(R.id.tax_amount_value);
        this.descriptionLabel = root.findViewById(R.id.description_label);
        this.descriptionValue = root.findViewById(R.id.description_value);
        this.paymentModeLabel = root.findViewById(R.id.payment_mode_label);
        this.paymentModeValue = root.findViewById(R.id.payment_mode_value);
        this.paidThroughLabel = root.findViewById(R.id.paidthrough_label);
        this.paidThroughValue = root.findViewById(R.id.paidthrough_value);
        this.customerLabel = root.findViewById(R.id.customer_label);
        this.customerValue = root.findViewById(R.id.customer_value);
        this.projectLabel = root.findViewById(R.id.project_label);
        this.projectValue = root.findViewById(R.id.project_value);
        this.referenceLabel = root.findViewById(R.id.reference_label);
        this.referenceValue = root.findViewById(R.id.reference_value);
        this.attendeesLabel = root.findViewById(R.id.attendees_label);
        this.attendeesValue = root.findViewById(R.id.attendees_value);
        this.customFieldsView = root.findViewById(R.id.custom_fields_view);
    }

    public static MoreFieldsSheetBinding bind(View rootView) {
        return new MoreFieldsSheetBinding((RelativeLayout) rootView);
    }
}
