/*
 * Builds a marker icon tinted with a colour resource.
 */
package app.ui3;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

public final class MarkerIcons {
    public static Drawable createActiveMarker(Context context, int colorResId) {
        // mutate gives this drawable its own state, so the colour filter does not tint other uses
        // of the same drawable resource.
        Drawable mutate = context.getResources().getDrawable(R.drawable.ic_marker_active, context.getTheme()).mutate();
        // SRC_IN paints the colour only where the icon is opaque, which keeps its shape.
        mutate.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);
        return mutate;
    }
}
