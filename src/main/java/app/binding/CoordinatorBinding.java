/*
 * Holds four views of a screen rooted in a CoordinatorLayout, storing the references passed to the
 * constructor; there is no bind method, so the caller finds each view. scroll is the ScrollView,
 * while scrollview is a LinearLayout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import views.textViewUtils.RobotoMediumTextView;

public final class CoordinatorBinding {
    public final LinearLayout mainLayout;
    public final ScrollView scroll;
    public final LinearLayout scrollview;
    public final RobotoMediumTextView title;

    public CoordinatorBinding(CoordinatorLayout rootView, LinearLayout mainLayout, LinearLayout scrollview, RobotoMediumTextView title, ScrollView scroll) {
        this.mainLayout = mainLayout;
        this.scrollview = scrollview;
        this.title = title;
        this.scroll = scroll;
    }

}
