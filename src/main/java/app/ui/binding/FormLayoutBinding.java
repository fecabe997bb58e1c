/*
 * Binds the privacy settings layout. bind fetches 26 child views by id in a fixed order. It stops
 * at the first one missing and throws with its resource name; otherwise it passes the root and all
 * 26 views to the constructor. The constructor keeps 16 of them, and it stores the notification
 * switch, crash report switch, diagnostics switch and anonymous checkbox a second time under the
 * alias names. The root, the labels other than anonymous_label and title_text, and all the hints
 * must be present but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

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
    /** The privacy screen's listeners read the switches under these names: notifications, crash reports, diagnostics, anonymous sending. */
    public final SwitchCompat enableSwitch;
    public final SwitchCompat primarySwitch;
    public final SwitchCompat secondarySwitch;
    public final CheckBox sendAnonymousSwitch;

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
        // The field names do not follow the ids. amountLayout is privacy_policy_layout, dateLayout
        // is terms_layout, taxLayout is crash_report_layout, typeLayout is diagnostics_layout,
        // contentLayout is anonymous_layout, footerLayout is close_account_layout, labelText is
        // anonymous_label and titleText is title_text.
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
        // The four alias fields refer to the same objects as toggleSwitch, optionSwitch,
        // extraSwitch and checkBox, so a change through either name affects the same view.
        this.enableSwitch = toggle;
        this.primarySwitch = option;
        this.secondarySwitch = extra;
        this.sendAnonymousSwitch = cb;
    }

    /** Inflates privacy_settings (the privacy settings screen) with no parent. */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.privacy_settings, null, false));
    }

    /** Finds each view of privacy_settings by its id; throws naming the first id that is absent. */
    public static FormLayoutBinding bind(View rootView) {
        // id is set before every lookup, so after a break the message names the absent view. The
        // initial 0 never reaches the message, because the first assignment comes before any
        // break.
        int id = 0;
        // Labeled block: any break skips the return and falls through to the throw.
        missingId: {
            id = R.id.header_layout;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) break missingId;
            id = R.id.header_title;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) break missingId;
            id = R.id.privacy_policy_label;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) break missingId;
            id = R.id.terms_label;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) break missingId;
            id = R.id.privacy_policy_layout;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) break missingId;
            id = R.id.terms_layout;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) break missingId;
            id = R.id.crash_report_label;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) break missingId;
            id = R.id.crash_report_hint;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) break missingId;
            id = R.id.crash_report_layout;
            RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
            if (rl4 == null) break missingId;
            id = R.id.title_text;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) break missingId;
            id = R.id.diagnostics_label;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) break missingId;
            id = R.id.diagnostics_hint;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) break missingId;
            id = R.id.notification_label;
            TextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) break missingId;
            id = R.id.diagnostics_layout;
            RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
            if (rl5 == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.notification_switch;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) break missingId;
            id = R.id.scroll_view;
            ScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) break missingId;
            id = R.id.send_anonymous_checkbox;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) break missingId;
            id = R.id.anonymous_label;
            TextView text10 = ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) break missingId;
            id = R.id.anonymous_layout;
            RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
            if (rl6 == null) break missingId;
            id = R.id.crash_report_switch;
            SwitchCompat option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) break missingId;
            id = R.id.diagnostics_switch;
            SwitchCompat extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) break missingId;
            id = R.id.close_account_label;
            TextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) break missingId;
            id = R.id.close_account_layout;
            RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
            if (rl7 == null) break missingId;
            id = R.id.close_account_hint;
            TextView text12 = ViewBindings.findChildViewById(rootView, id);
            if (text12 == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // The argument order must match the constructor's parameters, and a change to either
            // side must be made on both. The root must be a LinearLayout.
            return new FormLayoutBinding((LinearLayout) rootView, rl1, text1, text2, text3, rl2, rl3, text4, text5, rl4, text6, text7, text8, text9, rl5, progress, toggle, sv, cb, text10, rl6, option, extra, text11, rl7, text12, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
