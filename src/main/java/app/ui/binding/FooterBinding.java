package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the footer views. llv, label, both icons and progress are accepted but not stored.
 */
public final class FooterBinding {
    public final LinearLayout footerLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final AppCompatButton primaryButton;
    public final CheckBox checkBox;
    public final AppCompatButton secondaryButton;

    public FooterBinding(
            LinearLayout rootView,
            RelativeLayout content,
            TextView text,
            LinearLayout llv,
            AppCompatButton btn1,
            TextView label,
            ImageView icon1,
            ImageView icon2,
            CheckBox cb,
            AppCompatButton btn2,
            ProgressBar progress) {
        // Unlike most bindings here, the root view itself is kept, as footerLayout.
        this.footerLayout = rootView;
        this.contentLayout = content;
        this.titleText = text;
        this.primaryButton = btn1;
        this.checkBox = cb;
        this.secondaryButton = btn2;
    }
}
