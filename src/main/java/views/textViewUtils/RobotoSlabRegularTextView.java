/*
 * Text view that replaces any requested typeface with RobotoSlab-Regular from the app assets, kept
 * in the static AppUtils.robotoSlabRegularTypeface so all instances share one loaded Typeface.
 */
package views.textViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.AppUtils;

public final class RobotoSlabRegularTextView extends TextView {
    public RobotoSlabRegularTextView(Context context) {
        super(context);
        // Both constructors check their arguments for null only after calling super, so a null
        // value reaches the TextView constructor first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void setTypeface(Typeface typeface) {
        Context context = getContext();
        // Load the font once and reuse the cached instance
        if (AppUtils.robotoSlabRegularTypeface == null) {
            AppUtils.robotoSlabRegularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoSlab-Regular.ttf");
        }
        super.setTypeface(AppUtils.robotoSlabRegularTypeface);
    }

    public RobotoSlabRegularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }
}
