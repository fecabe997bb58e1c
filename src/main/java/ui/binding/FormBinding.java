/*
 * Holds direct references to a form screen's views so callers can reach them without lookups.
 * These are a toolbar and a header binding, a scroll view, two medium-weight text views, a
 * checkbox, and three linear layout sections.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import views.textViewUtils.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;

import header.HeaderBinding;

import app.binding.ToolbarBinding;

public final class FormBinding {
    public final RobotoRegularCheckBox checkBox;
    public final HeaderBinding headerBinding;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionTwo;
    public final ScrollView scrollView;
    public final RobotoMediumTextView subtitleView;
    public final RobotoMediumTextView titleView;
    public final ToolbarBinding toolbarBinding;

    /**
     * Arguments map by position: the second becomes titleView, the fifth subtitleView, and the
     * last three sectionOne, sectionTwo and sectionThree in that order. Swapping same-typed
     * arguments would still compile.
     */
    public FormBinding(LinearLayout linearLayout, RobotoMediumTextView robotoMediumTextView, ScrollView scrollView2, HeaderBinding headerBinding, RobotoMediumTextView robotoMediumTextView2, RobotoRegularCheckBox robotoRegularCheckBox, ToolbarBinding toolbarBinding, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.titleView = robotoMediumTextView;
        this.scrollView = scrollView2;
        this.headerBinding = headerBinding;
        this.subtitleView = robotoMediumTextView2;
        this.checkBox = robotoRegularCheckBox;
        this.toolbarBinding = toolbarBinding;
        this.sectionOne = linearLayout2;
        this.sectionTwo = linearLayout3;
        this.sectionThree = linearLayout4;
    }
}
