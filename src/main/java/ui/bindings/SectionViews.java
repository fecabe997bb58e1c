/*
 * Holds a section's icon and its RobotoMediumTextView label, both set once by the constructor.
 */
package ui.bindings;

import android.widget.ImageView;

import views.textViewUtils.RobotoMediumTextView;

public final class SectionViews {

    public final ImageView icon;

    public final RobotoMediumTextView label;

    public SectionViews(ImageView icon, RobotoMediumTextView label) {
        this.icon = icon;
        this.label = label;
    }
}
