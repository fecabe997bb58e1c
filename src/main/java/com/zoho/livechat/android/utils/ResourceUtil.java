/*
 * Reads styling values from the current Android theme and builds colors and shape drawables. Theme
 * lookups resolve an attribute into a TypedValue and return its inline data, its string, or a
 * color looked up through a resource id.
 */
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.zoho.livechat.android.R;

public class ResourceUtil {

	/**
	 * Returns the theme's accent color, or 0 if it cannot be resolved.
	 */
	public static int fetchAccentColor(Context context) {
		try {
			final TypedValue value = new TypedValue();
			// With resolveRefs false, a reference comes back as TYPE_REFERENCE with a resource id
			// in data, and that id is then looked up; any other type holds the color inline.
			context.getTheme().resolveAttribute(R.attr.colorAccent, value, false);
			if (value.type == TypedValue.TYPE_REFERENCE) {
				return context.getResources().getColor(value.data);
			} else {
				return value.data;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getthemename(Context context) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.siq_themename, typedValue, true);
		// String.valueOf turns a missing string into the text "null", so callers always get a
		// non-null String.
		return String.valueOf(typedValue.string);
	}

	public static String getSuggestionViewStyle(Context context) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.siq_chat_message_suggestion_style, typedValue, true);
		return String.valueOf(typedValue.string);
	}

	public static int getDatePickerStyle(Context context) {
		// Only the theme name "DARK", in any case, maps to a date-picker style; 0 means no style.
		if ("DARK".equalsIgnoreCase(getthemename(context))) {
			return R.style.DatePickerDialogTheme;
		}
		return 0;
	}

	public static int getTypingIndicatorStyle(Context context) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.siq_chat_message_typingIndicator_style, typedValue, true);
		// If the attribute is absent from the theme, data keeps the TypedValue default of 0.
		return typedValue.data;
	}

	/**
	 * alpha is a percentage from 0 to 100, scaled to 0..255, and it replaces the color's own
	 * alpha. For example, alpha 50 gives 0.5*255 = 127.5, truncated to 127, so 0xFF336699 becomes
	 * 0x7F336699. An alpha out of range returns the color unchanged.
	 */
	public static int getOverlayColor(int color, int alpha) {
		if (alpha >= 0 && alpha <= 100) {
			int red = Color.red(color);
			int green = Color.green(color);
			int blue = Color.blue(color);
			int resultAlpha = (int) ((alpha / 100.f) * 255);

			int result = (resultAlpha << 24) | (red << 16 | green << 8 | blue);
			return result;
		} else {
			return color;
		}
	}

	public static GradientDrawable getBackgroundShape(int shape, int color) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(shape);
		gradientDrawable.setColor(color);
		return gradientDrawable;
	}

	/**
	 * shape takes a GradientDrawable shape constant, and radius applies to every corner.
	 */
	public static GradientDrawable getBackgroundShape(int shape, int color, float radius, int strokeWidth, int strokeColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(shape);
		gradientDrawable.setColor(color);
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setStroke(strokeWidth, strokeColor);
		return gradientDrawable;
	}

	/**
	 * Resolves a color attribute from the current theme.
	 */
	public static int getColorAttribute(Context context, int attrId) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(attrId, typedValue, false);
		// Reference handling matches fetchAccentColor, but here exceptions propagate instead of
		// yielding 0.
		if (typedValue.type == TypedValue.TYPE_REFERENCE) {
			return context.getResources().getColor(typedValue.data);
		} else {
			return typedValue.data;
		}
	}
}
