/*
 * Gathers the category picker's views and exposes them under their own names and under extra alias
 * fields. bind looks up seven ids in a fixed order and fails on the first missing one with a
 * NullPointerException that names it. It then hands six of the views, plus the root cast to
 * LinearLayout, to the constructor. The constructor copies those references into the alias fields
 * and makes one further lookup of its own for category_dependent_layout, so each alias points at
 * the same object as its source field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.expense.R;

import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.ViewFinder;

public final class CategoryBinding {
    public final LinearLayout categoriesSuggestionBoxLayout;
    public final ProgressBar categoryFetchingProgressbar;
    public final FlexboxLayout categoryFlexlayout;
    public final LinearLayout categoryLayout;
    public final RobotoRegularTextView categoryName;
    public final ImageView categoryNote;
    public final LinearLayout rootView;

    // The views the expense form reads under these names.
    public final LinearLayout categoryContainer;
    /**
     * The one field not taken from a constructor argument: it is looked up under
     * category_dependent_layout when the binding is built, and bind does not require that id to be
     * present.
     */
    public final LinearLayout categoryDependentLayout;
    public final RobotoRegularTextView categoryInput;
    public final RobotoRegularTextView categoryText;
    public final FlexboxLayout chipGroup;
    public final LinearLayout chipSection;
    // The views the expense form reads under these names.
    public final RobotoRegularTextView categoryNameText;
    public final RobotoRegularTextView nameText;
    public final ProgressBar progressBar;
    public CategoryBinding(LinearLayout categoriesSuggestionBoxLayout, ProgressBar categoryFetchingProgressbar, FlexboxLayout categoryFlexlayout, LinearLayout categoryLayout, RobotoRegularTextView categoryName, ImageView categoryNote, LinearLayout rootView) {
        this.categoriesSuggestionBoxLayout = categoriesSuggestionBoxLayout;
        this.categoryFetchingProgressbar = categoryFetchingProgressbar;
        this.categoryFlexlayout = categoryFlexlayout;
        this.categoryLayout = categoryLayout;
        this.categoryName = categoryName;
        this.categoryNote = categoryNote;
        this.rootView = rootView;
        // Aliases are assigned after the source fields because they read this.categoryLayout and
        // the others; moved above those assignments they would copy null. categoryContainer is
        // categoryLayout and chipGroup is categoryFlexlayout.
        this.categoryContainer = this.categoryLayout;
        this.categoryDependentLayout = ViewFinder.findChildView(this.rootView, R.id.category_dependent_layout);
        // categoryInput, categoryText, categoryNameText and nameText all name the same text view,
        // so a change to its text or visibility through one is seen through all four.
        this.categoryInput = this.categoryName;
        this.categoryText = this.categoryName;
        this.chipGroup = this.categoryFlexlayout;
        this.chipSection = this.categoriesSuggestionBoxLayout;
        this.categoryNameText = this.categoryName;
        this.nameText = this.categoryName;
        this.progressBar = this.categoryFetchingProgressbar;
    }

    public static CategoryBinding bind(View rootView) {
        // missingId tracks the id being checked, so the thrown message names the first absent
        // view, e.g. category_flexlayout when the suggestion box and the progress bar were both
        // found.
        int missingId = R.id.categories_suggestion_box_layout;
        LinearLayout linearLayout = (LinearLayout) a8.a_2.b(rootView, R.id.categories_suggestion_box_layout);
        if (linearLayout != null) {
            missingId = R.id.category_fetching_progressbar;
            ProgressBar progressBar = (ProgressBar) a8.a_2.b(rootView, R.id.category_fetching_progressbar);
            if (progressBar != null) {
                missingId = R.id.category_flexlayout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) a8.a_2.b(rootView, R.id.category_flexlayout);
                if (flexboxLayout != null) {
                    missingId = R.id.category_label;
                    // category_label must exist for bind to succeed, but it is not passed on to
                    // the constructor.
                    MandatoryTextView mandatoryTextView = (MandatoryTextView) a8.a_2.b(rootView, R.id.category_label);
                    if (mandatoryTextView != null) {
                        missingId = R.id.category_layout;
                        LinearLayout linearLayout2 = (LinearLayout) a8.a_2.b(rootView, R.id.category_layout);
                        if (linearLayout2 != null) {
                            missingId = R.id.category_name;
                            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) a8.a_2.b(rootView, R.id.category_name);
                            if (robotoRegularTextView != null) {
                                missingId = R.id.category_note;
                                ImageView imageView = (ImageView) a8.a_2.b(rootView, R.id.category_note);
                                if (imageView != null) {
                                    return new CategoryBinding(linearLayout, progressBar, flexboxLayout, linearLayout2, robotoRegularTextView, imageView, (LinearLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
