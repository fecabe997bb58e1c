package app.ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds the views of a form layout. Only some of the constructor arguments are stored.
 */
public final class FormLayoutBinding {
    public final RelativeLayout headerLayout;
    public final RelativeLayout amountLayout;
    public final RelativeLayout dateLayout;
    public final RelativeLayout taxLayout;
    public final TextView titleText;
    public final RelativeLayout typeLayout;
    public final ProgressBar progressBar;
    public final SwitchCompat toggleSwitch;
    public final ScrollView scrollView;
    public final CheckBox checkBox;
    public final TextView labelText;
    public final RelativeLayout contentLayout;
    public final SwitchCompat optionSwitch;
    public final SwitchCompat extraSwitch;
    public final RelativeLayout footerLayout;
    public final Toolbar toolbar;

    /**
     * The parameter order must match the call sites. rootView, text1 to text5, text7 to text9,
     * text11 and text12 are accepted but not kept.
     */
    public FormLayoutBinding(
            LinearLayout rootView,
            RelativeLayout rl1,
            TextView text1,
            TextView text2,
            TextView text3,
            RelativeLayout rl2,
            RelativeLayout rl3,
            TextView text4,
            TextView text5,
            RelativeLayout rl4,
            TextView text6,
            TextView text7,
            TextView text8,
            TextView text9,
            RelativeLayout rl5,
            ProgressBar progress,
            SwitchCompat toggle,
            ScrollView sv,
            CheckBox cb,
            TextView text10,
            RelativeLayout rl6,
            SwitchCompat option,
            SwitchCompat extra,
            TextView text11,
            RelativeLayout rl7,
            TextView text12,
            Toolbar toolbar) {
        // The layout fields are assigned in argument order: rl1 is the header, rl2 the amount, rl3
        // the date, rl4 tax, rl5 the type, rl6 the content and rl7 the footer.
        this.headerLayout = rl1;
        this.amountLayout = rl2;
        this.dateLayout = rl3;
        this.taxLayout = rl4;
        this.titleText = text6;
        this.typeLayout = rl5;
        this.progressBar = progress;
        this.toggleSwitch = toggle;
        this.scrollView = sv;
        this.checkBox = cb;
        this.labelText = text10;
        this.contentLayout = rl6;
        this.optionSwitch = option;
        this.extraSwitch = extra;
        this.footerLayout = rl7;
        this.toolbar = toolbar;
    }
}
