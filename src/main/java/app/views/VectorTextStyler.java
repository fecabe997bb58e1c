/*
 * Styles a VectorTextView from a parameter object. It settles one icon width and height, resolves
 * up to four compound drawables, resizes and tints each, places them by layout direction, then
 * sets the drawable padding and the content description. Each drawable and size may come either as
 * a ready value or as a resource id, and the ready value wins; sizes also fall back to a shared
 * square size resource. All four drawables share the same size and tint.
 */
package app.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.skydoves.balloon.vectortext.VectorTextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.vectortext.VectorTextViewParams;

import androidx.appcompat.content.res.AppCompatResources;

public final class VectorTextStyler {

	/**
	 * Applies the given [VectorTextViewParams] to the given [VectorTextView].
	 *
	 * @param vectorTextView The VectorTextView to style
	 * @param vectorTextViewParams The style parameters to apply
	 */
	public static final void applyVectorTextParams(VectorTextView vectorTextView, VectorTextViewParams vectorTextViewParams) {
		// Only the parameter object is null-checked; the view is used directly.
		Intrinsics.checkNotNullParameter(vectorTextViewParams, "vectorTextViewParams");

		Number squareSizeRes = vectorTextViewParams.squareSizeRes;

		// Height resolves in order: explicit pixel value, heightRes, then squareSizeRes, else
		// null. With only squareSizeRes set, width and height both come from it, giving a square
		// icon.
		Integer iconHeight = vectorTextViewParams.iconHeight;
		if (iconHeight == null) {
			Number heightRes = vectorTextViewParams.heightRes;
			if (heightRes != null) {
				int intValue = heightRes.intValue();
				iconHeight = Integer.valueOf(vectorTextView.getContext().getResources().getDimensionPixelSize(intValue));
			} else {
				iconHeight = null;
			}
			if (iconHeight == null) {
				if (squareSizeRes != null) {
					int intValue = squareSizeRes.intValue();
					iconHeight = Integer.valueOf(vectorTextView.getContext().getResources().getDimensionPixelSize(intValue));
				} else {
					iconHeight = null;
				}
			}
		}

		// Width follows the same order with widthRes, so the two sizes can come from different
		// sources, for example an explicit width with a height from squareSizeRes.
		Integer iconWidth = vectorTextViewParams.iconWidth;
		if (iconWidth == null) {
			Number widthRes = vectorTextViewParams.widthRes;
			if (widthRes != null) {
				int intValue = widthRes.intValue();
				iconWidth = Integer.valueOf(vectorTextView.getContext().getResources().getDimensionPixelSize(intValue));
			} else {
				iconWidth = null;
			}
			if (iconWidth == null) {
				if (squareSizeRes != null) {
					int intValue = squareSizeRes.intValue();
					iconWidth = Integer.valueOf(vectorTextView.getContext().getResources().getDimensionPixelSize(intValue));
				} else {
					iconWidth = null;
				}
			}
		}

		// The ready drawable takes precedence; drawableStartRes is loaded only when it is null.
		Drawable drawableStart = vectorTextViewParams.drawableStart;
		if (drawableStart == null) {
			Number drawableStartRes = vectorTextViewParams.drawableStartRes;
			if (drawableStartRes != null) {
				int intValue = drawableStartRes.intValue();
				drawableStart = AppCompatResources.getDrawable(vectorTextView.getContext(), intValue);
			} else {
				drawableStart = null;
			}
		}

		Integer tintColor = vectorTextViewParams.tintColor;

		if (drawableStart != null) {
			Context context = vectorTextView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			// The drawable is drawn into a bitmap of the resolved size only when both width and
			// height are known; otherwise it keeps its own size. The tint goes on the drawable the
			// view will receive, and a null tint leaves colors unchanged.
			drawableStart = DrawableUtils.createSizedDrawable(drawableStart, context, iconWidth, iconHeight);
			DrawableUtils.tintDrawable(drawableStart, tintColor);
		}

		// The end, bottom and top drawables repeat the start drawable's resolve, size and tint
		// steps.
		Drawable drawableEnd = vectorTextViewParams.drawableEnd;
		if (drawableEnd == null) {
			Number drawableEndRes = vectorTextViewParams.drawableEndRes;
			if (drawableEndRes != null) {
				int intValue = drawableEndRes.intValue();
				drawableEnd = AppCompatResources.getDrawable(vectorTextView.getContext(), intValue);
			} else {
				drawableEnd = null;
			}
		}

		if (drawableEnd != null) {
			Context context = vectorTextView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			drawableEnd = DrawableUtils.createSizedDrawable(drawableEnd, context, iconWidth, iconHeight);
			DrawableUtils.tintDrawable(drawableEnd, tintColor);
		}

		Drawable drawableBottom = vectorTextViewParams.drawableBottom;
		if (drawableBottom == null) {
			Number drawableBottomRes = vectorTextViewParams.drawableBottomRes;
			if (drawableBottomRes != null) {
				int intValue = drawableBottomRes.intValue();
				drawableBottom = AppCompatResources.getDrawable(vectorTextView.getContext(), intValue);
			} else {
				drawableBottom = null;
			}
		}

		if (drawableBottom != null) {
			Context context = vectorTextView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			drawableBottom = DrawableUtils.createSizedDrawable(drawableBottom, context, iconWidth, iconHeight);
			DrawableUtils.tintDrawable(drawableBottom, tintColor);
		}

		Drawable drawableTop = vectorTextViewParams.drawableTop;
		if (drawableTop == null) {
			Number drawableTopRes = vectorTextViewParams.drawableTopRes;
			if (drawableTopRes != null) {
				int intValue = drawableTopRes.intValue();
				drawableTop = AppCompatResources.getDrawable(vectorTextView.getContext(), intValue);
			} else {
				drawableTop = null;
			}
		}

		if (drawableTop != null) {
			Context context = vectorTextView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			drawableTop = DrawableUtils.createSizedDrawable(drawableTop, context, iconWidth, iconHeight);
			DrawableUtils.tintDrawable(drawableTop, tintColor);
		}

		// In right-to-left layout the end drawable goes into the left slot and the start drawable
		// into the right, while top and bottom stay put. Intrinsic bounds are used, so sized
		// drawables show at their bitmap size.
		if (vectorTextViewParams.isRtlLayout) {
			vectorTextView.setCompoundDrawablesWithIntrinsicBounds(drawableEnd, drawableTop, drawableStart, drawableBottom);
		} else {
			vectorTextView.setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
		}

		// A raw pixel padding wins over compoundDrawablePaddingRes; with neither set, the view's
		// padding is left as it was.
		Number compoundDrawablePadding = vectorTextViewParams.compoundDrawablePadding;
		if (compoundDrawablePadding != null) {
			vectorTextView.setCompoundDrawablePadding(compoundDrawablePadding.intValue());
		} else {
			Number compoundDrawablePaddingRes = vectorTextViewParams.compoundDrawablePaddingRes;
			if (compoundDrawablePaddingRes != null) {
				int intValue = compoundDrawablePaddingRes.intValue();
				vectorTextView.setCompoundDrawablePadding(vectorTextView.getContext().getResources().getDimensionPixelSize(intValue));
			}
		}

		// The description is always set, so a null value clears any earlier one.
		vectorTextView.setContentDescription(vectorTextViewParams.contentDescription);
	}
}
