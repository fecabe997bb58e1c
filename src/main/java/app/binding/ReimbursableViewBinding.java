package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.expense.R;

import views.ViewFinder;

public final class ReimbursableViewBinding {
    public final SwitchCompat reimbursableSwitch;
    public final RelativeLayout rootView;

    public ReimbursableViewBinding(SwitchCompat reimbursableSwitch, RelativeLayout rootView) {
        this.reimbursableSwitch = reimbursableSwitch;
        this.rootView = rootView;
    }

    /**
     * Only the switch is looked up; the root view itself is cast to RelativeLayout, so binding any
     * other root type throws ClassCastException.
     */
    public static ReimbursableViewBinding bind(View rootView) {
        SwitchCompat reimbursableSwitch = (SwitchCompat) ViewFinder.findChild(rootView, R.id.reimbursable);
        if (reimbursableSwitch != null) {
            return new ReimbursableViewBinding(reimbursableSwitch, (RelativeLayout) rootView);
        }
        // Reached only when the switch id is absent under the given root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reimbursable)));
    }
}
