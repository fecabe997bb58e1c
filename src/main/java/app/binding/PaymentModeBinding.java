/*
 * Binds the payment-mode row, a LinearLayout holding a label and a value text view, and exposes
 * those three views under several extra names. bind resolves the two children by id and throws on
 * the first one missing. The constructor then points seven alias fields at the same three objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.ViewFinder;

import views.textViewUtils.RobotoRegularTextView;

public final class PaymentModeBinding {
    public final RobotoRegularTextView paymentModeLabel;

    public final RobotoRegularTextView paymentMode;

    public final LinearLayout rootLayout;

    // The views the expense form reads under these names.
    public final RobotoRegularTextView customerValue;
    public final LinearLayout paymentModeLayout;
    public final LinearLayout paymentModeRow;
    public final RobotoRegularTextView paymentModeText;
    public final RobotoRegularTextView valueText;
    public final RobotoRegularTextView label;
    public final LinearLayout layout;
    /**
     * The original fields are assigned first because the alias lines read them back through this.
     * customerValue, paymentModeText and valueText all become the paymentMode view; label becomes
     * paymentModeLabel; and paymentModeLayout, paymentModeRow and layout become rootLayout.
     */
    public PaymentModeBinding(LinearLayout rootLayout, RobotoRegularTextView paymentModeLabel,
            RobotoRegularTextView paymentMode) {
        this.paymentModeLabel=paymentModeLabel;
        this.paymentMode=paymentMode;
        this.rootLayout=rootLayout;
    
        this.customerValue = this.paymentMode;
        this.paymentModeLayout = this.rootLayout;
        this.paymentModeRow = this.rootLayout;
        this.paymentModeText = this.paymentMode;
        this.valueText = this.paymentMode;
        this.label = this.paymentModeLabel;
        this.layout = this.rootLayout;
    }

    /**
     * root is cast to LinearLayout only after both lookups succeed. On failure resourceId names
     * the failed id; for example, a missing paymentmode view reports the resource name of
     * R.id.paymentmode.
     */
    public static PaymentModeBinding bind(View root) {
        int resourceId = R.id.payment_mode_label;
        RobotoRegularTextView paymentModeLabel = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
        if (paymentModeLabel != null) {
            resourceId = R.id.paymentmode;
            RobotoRegularTextView paymentMode = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
            if (paymentMode != null) {
                return new PaymentModeBinding((LinearLayout) root, paymentModeLabel, paymentMode);
            }
        }
        String missingId = root.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
