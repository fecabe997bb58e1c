/*
 * Text view that ignores any typeface passed to setTypeface and always applies Barlow-Regular from
 * the app assets, kept in the static AppUtils.barlowRegularTypeface so every instance and any
 * other reader of that field share one Typeface.
 */
package views.textViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui3.AppUtils;

public class RobotoLightTextView extends TextView {
    public RobotoLightTextView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        Context context = getContext();
        // Load the font once and reuse the cached instance
        if (AppUtils.barlowRegularTypeface == null) {
            AppUtils.barlowRegularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-Regular.ttf");
        }
        super.setTypeface(AppUtils.barlowRegularTypeface);
    }

    public RobotoLightTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
