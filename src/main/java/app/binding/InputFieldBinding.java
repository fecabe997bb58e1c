/*
 * Groups the views of one input field (root layout, icon, editable text and hint label) into final
 * references that the constructor sets once, with no lookup or null check.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import views.textViewUtils.RobotoRegularTextView;

public final class InputFieldBinding {

    public final RelativeLayout root;
    public final ImageView icon;
    public final EditText input;
    public final RobotoRegularTextView hint;

    public InputFieldBinding(
            final RelativeLayout root,
            final ImageView icon,
            final EditText input,
            final RobotoRegularTextView hint) {
        this.root = root;
        this.icon = icon;
        this.input = input;
        this.hint = hint;
    }
}
