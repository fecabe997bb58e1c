/*
 * Binds the policy violation and error section of the expense form. bind looks up thirteen child
 * views in a fixed order and, once all are found, passes them to the constructor in that same
 * order. The constructor stores them and then looks up four more views under the parent of the
 * policy violation card, not under the view given to bind. The first id not found ends bind with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;
import android.widget.ImageView;
import views.ViewFinder;

public final class ViolationInfoBinding {
    /**
     * Fields are listed in the order of bind's lookups and of the constructor's parameters.
     */
    public final RobotoRegularTextView blockingViolationLabel;
    public final LinearLayout blockingViolationLayout;
    public final RobotoRegularTextView blockingViolationText;
    public final RobotoRegularTextView errorInfo;
    /**
     * errorInfoView, policyViolationView and syncErrorInfoView are the three CardView arguments:
     * the fifth, eighth and tenth.
     */
    public final CardView errorInfoView;
    public final LinearLayout otherPolicyViolationsLayout;
    public final RobotoRegularTextView policyViolation;
    public final CardView policyViolationView;
    public final RobotoRegularTextView syncErrorInfo;
    public final CardView syncErrorInfoView;
    public final RobotoRegularTextView warningViolationLabel;
    public final LinearLayout warningViolationLayout;
    public final RobotoRegularTextView warningViolationText;

    /**
     * The arguments must come in the same order as the fields. Swapping two views of the same type
     * still compiles but wires the wrong view.
     */
    // The views the expense form reads under these names.
    public final ImageView policyViolationIcon;
    /**
     * Found by ViewFinder in the constructor rather than by bind, so their presence is not checked
     * before construction.
     */
    public final LinearLayout sectionLabelDivider;
    public final LinearLayout sectionLabelLayout;
    public final RobotoRegularTextView sectionLabelText;
    /**
     * Parameter names such as t, l6 or c9 carry no meaning; position alone decides the field, so
     * the tenth argument, c9, becomes syncErrorInfoView.
     */
    public ViolationInfoBinding(RobotoRegularTextView t, LinearLayout l, RobotoRegularTextView t3, RobotoRegularTextView t4,
                                CardView c, LinearLayout l6, RobotoRegularTextView t7,
                                CardView c7, RobotoRegularTextView t8, CardView c9,
                                RobotoRegularTextView w, LinearLayout l2, RobotoRegularTextView w2) {
        this.blockingViolationLabel = t;
        this.blockingViolationLayout = l;
        this.blockingViolationText = t3;
        this.errorInfo = t4;
        this.errorInfoView = c;
        this.otherPolicyViolationsLayout = l6;
        this.policyViolation = t7;
        this.policyViolationView = c7;
        this.syncErrorInfo = t8;
        this.syncErrorInfoView = c9;
        this.warningViolationLabel = w;
        this.warningViolationLayout = l2;
        this.warningViolationText = w2;
        // The policy card's parent is read again for each of the four lookups below, so these
        // views must sit beside or beneath policy_violation_view in that parent.
        this.policyViolationIcon = ViewFinder.findChildView((android.view.View)this.policyViolationView.getParent(), R.id.policy_violation_icon);
        this.sectionLabelDivider = ViewFinder.findChildView((android.view.View)this.policyViolationView.getParent(), R.id.section_label_divider);
        this.sectionLabelLayout = ViewFinder.findChildView((android.view.View)this.policyViolationView.getParent(), R.id.section_label_layout);
        this.sectionLabelText = ViewFinder.findChildView((android.view.View)this.policyViolationView.getParent(), R.id.section_label_text);
    }

    public static ViolationInfoBinding bind(View view) {
        int viewId = R.id.blocking_violation_label_tv;
        // viewId is updated before each lookup, so when a later check fails it already holds that
        // view's id.
        RobotoRegularTextView t = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
        if (t != null) {
            viewId = R.id.blocking_violation_layout;
            LinearLayout l = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (l != null) {
                viewId = R.id.blocking_violation_tv;
                RobotoRegularTextView t3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                if (t3 != null) {
                    viewId = R.id.error_info;
                    RobotoRegularTextView t4 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                    if (t4 != null) {
                        viewId = R.id.error_info_view;
                        // A view with this id but of another class fails the cast with
                        // ClassCastException instead of reaching the NullPointerException below.
                        CardView c = (CardView) ViewBindings.findChildViewById(view, viewId);
                        if (c != null) {
                            viewId = R.id.other_policy_violations_layout;
                            LinearLayout l6 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                            if (l6 != null) {
                                viewId = R.id.policy_violation;
                                RobotoRegularTextView t7 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                                if (t7 != null) {
                                    viewId = R.id.policy_violation_view;
                                    CardView c7 = (CardView) ViewBindings.findChildViewById(view, viewId);
                                    if (c7 != null) {
                                        viewId = R.id.sync_error_info;
                                        RobotoRegularTextView t8 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                                        if (t8 != null) {
                                            viewId = R.id.sync_error_info_view;
                                            CardView c9 = (CardView) ViewBindings.findChildViewById(view, viewId);
                                            if (c9 != null) {
                                                viewId = R.id.warning_violation_label_tv;
                                                RobotoRegularTextView w = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                                                if (w != null) {
                                                    viewId = R.id.warning_violation_layout;
                                                    LinearLayout l2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                    if (l2 != null) {
                                                        viewId = R.id.warning_violation_tv;
                                                        RobotoRegularTextView w2 = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (w2 != null) {
                                                            // the root view has to be a LinearLayout
                                                            LinearLayout root = (LinearLayout) view;
                                                            // Arguments go in declared order, so if a view is
                                                            // added, bind and the constructor must be changed
                                                            // together.
                                                            return new ViolationInfoBinding(t, l, t3, t4, c, l6, t7, c7, t8, c9, w, l2, w2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the first six views are found but policy_violation is not, viewId holds
        // R.id.policy_violation and getResourceName gives a name ending in id/policy_violation.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
