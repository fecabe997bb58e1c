/*
 * Loads a drawable resource as a mutated copy, optionally tinted with a color resource.
 */
package com.zoho.finance.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Class used for the helper methods to get the vector drawables,
 * optionally tinted with a color.
 */
public class ZFVectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableId) {
        // API 22 and up use the theme-aware framework lookup, while older versions use
        // AppCompatResources, which can inflate vectors there. mutate() keeps a later tint from
        // recoloring other drawables loaded from the same resource.
        if (Build.VERSION.SDK_INT > 21) {
            return context.getResources().getDrawable(drawableId, context.getTheme()).mutate();
        } else {
            return AppCompatResources.getDrawable(context, drawableId).mutate();
        }
    }

    public static Drawable getDrawable(Context context, int drawableId, int colorId) {
        Drawable drawable = getDrawable(context, drawableId);
        // SRC_IN keeps the drawable's alpha shape and fills it with the color. colorId must be a
        // color resource id, not a color value.
        drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
