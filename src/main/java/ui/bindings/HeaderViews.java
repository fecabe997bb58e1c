/*
 * Holds a header's views as final fields set once by the constructor: the root layout, an icon,
 * close and save image buttons, and a RobotoLightTextView title with a RobotoRegularTextView
 * subtitle.
 */
package ui.bindings;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class HeaderViews {

    public final ImageView icon;

    public final ImageButton closeButton;

    public final LinearLayout rootLayout;

    public final ImageButton saveButton;

    public final RobotoLightTextView titleText;

    public final RobotoRegularTextView subtitleText;

    /**
     * Each argument is assigned to its field one to one, with no null checks.
     */
    public HeaderViews(LinearLayout rootLayout, ImageView icon, ImageButton closeButton, ImageButton saveButton, RobotoLightTextView titleText, RobotoRegularTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
