/*
 * Binds an existing wizard header view. bind walks a fixed list of fourteen child ids inside the
 * given view, and only when each one is found does it build an instance holding the back and
 * discard buttons, the title, and the timeline and pointer images. Lookups are nested, so a later
 * id is tried only after all earlier ones succeed. The first id not found ends the walk and is
 * named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class DrataNiaWizardBinding {
    public final AppCompatImageView backButton;
    public final RobotoRegularTextView componentsTitle;
    public final AppCompatImageView discardButton;
    public final AppCompatImageView firstHalfTimeline;
    public final AppCompatImageView pointer1;
    public final AppCompatImageView pointer2;
    public final AppCompatImageView pointer3;
    public final AppCompatImageView secondHalfTimeline;
    public final AppCompatImageView twoStepTimeline;

    /**
     * Each argument is stored under the field of the same name. All of them except componentsTitle
     * are AppCompatImageView, so swapping two, say pointer1 and pointer2, still compiles but wires
     * the wrong image.
     */
    public DrataNiaWizardBinding(AppCompatImageView backButton, RobotoRegularTextView componentsTitle, AppCompatImageView discardButton,
                                AppCompatImageView firstHalfTimeline, AppCompatImageView pointer1, AppCompatImageView pointer2, AppCompatImageView pointer3,
                                AppCompatImageView secondHalfTimeline, AppCompatImageView twoStepTimeline) {
        this.backButton = backButton;
        this.componentsTitle = componentsTitle;
        this.discardButton = discardButton;
        // firstHalfTimeline and secondHalfTimeline are read from the ids
        // first_half_finish_timeline and second_half_finish_timeline.
        this.firstHalfTimeline = firstHalfTimeline;
        this.pointer1 = pointer1;
        this.pointer2 = pointer2;
        this.pointer3 = pointer3;
        this.secondHalfTimeline = secondHalfTimeline;
        this.twoStepTimeline = twoStepTimeline;
    }

    public static DrataNiaWizardBinding bind(View view) {
        // viewId always holds the id being looked up, which lets the throw at the end report
        // exactly which view was not found.
        int viewId = R.id.add_per_diem_title;
        // This title, and later itinerary_title, summary_title, the center guideline and
        // wizard_view, must be present for bind to succeed, although the binding does not keep
        // them.
        RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) ViewBindings.findChildViewById(view, viewId);
        if (robotoMediumTextView != null) {
            viewId = R.id.back_button;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
            if (backButton != null) {
                viewId = R.id.components_title;
                RobotoRegularTextView componentsTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                if (componentsTitle != null) {
                    viewId = R.id.discard_button;
                    AppCompatImageView discardButton = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                    if (discardButton != null) {
                        viewId = R.id.first_half_finish_timeline;
                        AppCompatImageView firstHalfTimeline = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                        if (firstHalfTimeline != null) {
                            viewId = R.id.itinerary_title;
                            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                            if (robotoRegularTextView != null) {
                                viewId = R.id.pointer_1;
                                AppCompatImageView pointer1 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                                if (pointer1 != null) {
                                    viewId = R.id.pointer_2;
                                    AppCompatImageView pointer2 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (pointer2 != null) {
                                        viewId = R.id.pointer_3;
                                        AppCompatImageView pointer3 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                                        if (pointer3 != null) {
                                            viewId = R.id.second_half_finish_timeline;
                                            AppCompatImageView secondHalfTimeline = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                                            if (secondHalfTimeline != null) {
                                                viewId = R.id.summary_title;
                                                RobotoRegularTextView summaryTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(view, viewId);
                                                if (summaryTitle != null) {
                                                    viewId = R.id.two_step_timeline;
                                                    AppCompatImageView twoStepTimeline = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                                                    if (twoStepTimeline != null) {
                                                        viewId = R.id.vertical_guideline_center;
                                                        // A view with this id but of another class fails the
                                                        // cast with ClassCastException instead of reaching
                                                        // the NullPointerException below.
                                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, viewId);
                                                        if (guideline != null) {
                                                            viewId = R.id.wizard_view;
                                                            ConstraintLayout wizardView = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                            if (wizardView != null) {
                                                                // the root view has to be a RelativeLayout
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                // The nine stored views are passed in the
                                                                // constructor's parameter order. The RelativeLayout
                                                                // root is only cast and not stored, so callers must
                                                                // keep their own reference to it.
                                                                return new DrataNiaWizardBinding(backButton, componentsTitle, discardButton, firstHalfTimeline, pointer1, pointer2, pointer3, secondHalfTimeline, twoStepTimeline);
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
        }
        // Reached when any lookup returns null. getResourceName turns the id into its
        // package:type/entry name; if pointer_1 is found but pointer_2 is not, the message ends in
        // id/pointer_2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
