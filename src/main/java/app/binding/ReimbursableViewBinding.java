/*
 * Binds a layout whose root is a RelativeLayout holding a required reimbursable switch, and
 * exposes that one switch under several field names. The constructor also looks up attendee_check
 * and details_layout from the root without any null check.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.expense.R;

import views.ViewFinder;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;

public final class ReimbursableViewBinding {
    public final SwitchCompat reimbursableSwitch;
    public final RelativeLayout rootView;

    // The views the expense form reads under these names.
    public final AppCompatCheckBox attendeeCheck;
    public final LinearLayout detailsLayout;
    public final SwitchCompat toggle;
    public final SwitchCompat checkBox;
    // The views the expense form reads under these names.
    public final SwitchCompat switchView;
    public final SwitchCompat autoTrackCheckBox;
    /**
     * toggle, checkBox, switchView and autoTrackCheckBox all reference reimbursableSwitch. A
     * listener or checked state set through any one of them applies to all of them.
     */
    public ReimbursableViewBinding(SwitchCompat reimbursableSwitch, RelativeLayout rootView) {
        this.reimbursableSwitch = reimbursableSwitch;
        this.rootView = rootView;
        // Searched from rootView; bind does not check these results, so only reimbursable is
        // required for binding to succeed.
        this.attendeeCheck = ViewFinder.findChildView(this.rootView, R.id.attendee_check);
        this.detailsLayout = ViewFinder.findChildView(this.rootView, R.id.details_layout);
        this.toggle = this.reimbursableSwitch;
        this.checkBox = this.reimbursableSwitch;
        this.switchView = this.reimbursableSwitch;
        this.autoTrackCheckBox = this.reimbursableSwitch;
    }

    public static ReimbursableViewBinding bind(View rootView) {
        // reimbursable is the only view checked before construction.
        SwitchCompat reimbursableSwitch = (SwitchCompat) ViewFinder.findChild(rootView, R.id.reimbursable);
        if (reimbursableSwitch != null) {
            // The root is cast to RelativeLayout, so a root of another type throws
            // ClassCastException here.
            return new ReimbursableViewBinding(reimbursableSwitch, (RelativeLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reimbursable)));
    }
}
