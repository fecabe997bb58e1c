package app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

	/**
	 * Creates a sized drawable by rendering the source drawable into a bitmap with the given dimensions.
	 */
	public static final Drawable createSizedDrawable(Drawable drawable, Context context, Integer width, Integer height) {
		// Sizing happens only when both dimensions are known; with either one null the source
		// drawable is returned as is, at its own bounds.
		if (width != null && height != null) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
			Canvas canvas = new Canvas(bitmap);
			// Bounds must be set before draw, or the drawable paints into its previous bounds
			// instead of filling the bitmap.
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
			drawable = new BitmapDrawable(context.getResources(), bitmap);
		}
		return drawable;
	}

	/**
	 * Tints the drawable with the given color if not null.
	 */
	public static final void tintDrawable(Drawable drawable, Integer color) {
		// A null color leaves the drawable's existing tint untouched.
		if (color != null) {
			DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color.intValue()));
		}
	}
}
