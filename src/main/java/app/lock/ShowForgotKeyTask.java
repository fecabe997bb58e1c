/*
 * Runnable that reveals the forgot-passcode row on a PasscodeLockActivity with a slide-up
 * animation and sets its text. The colour comes from the shared ThemeConfig.DEFAULT. When that
 * theme has overrides, its textColor is replaced with R.color.Black, a change every later reader
 * of DEFAULT also sees. The activity's typeface is applied only when one is set.
 */
package app.lock;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.applock.PasscodeLockActivity;
import com.zoho.expense.R;

import androidx.core.content.ContextCompat;

public final class ShowForgotKeyTask implements Runnable {
    public final PasscodeLockActivity activity;
    public ShowForgotKeyTask(PasscodeLockActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        LinearLayout forgotlayout = activity.findViewById(R.id.forgotKey);
        // setAnimation only attaches the animation; it plays when the view is next drawn after
        // becoming visible.
        forgotlayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_up_animation));
        forgotlayout.setVisibility(View.VISIBLE);
        final TextView forgotKey = (TextView) activity.findViewById(R.id.forgotText);
        forgotKey.setText(activity.getResources().getString(R.string.generalsettings_applock_lockscreen_forgot));
        ThemeConfig theme = ThemeConfig.DEFAULT;
        if (theme.overrides != null) {
            theme.textColor = ContextCompat.getColor(PasscodePrefs.appDelegate, R.color.Black);
        }
        forgotKey.setTextColor(theme.textColor);
        Typeface typeface = activity.typeface;
        if (typeface != null) {
            forgotKey.setTypeface(typeface);
        }
    }
}
