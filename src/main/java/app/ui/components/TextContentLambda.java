package app.ui.components;

import androidx.compose.ui.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;
import y4.h_2;

/**
 * Restart block that recalls bodyText with the same captured arguments when its scope recomposes.
 */
public final class TextContentLambda implements Function2 {

	public final String text;

	public final g_2 modifier;

	public final long color;

	public final Integer textSize;

	public final h_2 textStyle;

	public final Integer weight;

	public final int maxLines;

	public final Integer iconRes;

	public final int overflow;

	public final int changedFlags;

	/**
	 * Passed through unchanged, so parameters left at their defaults stay at their defaults on
	 * every recomposition.
	 */
	public final int defaultFlags;

	public TextContentLambda(String text, g_2 modifier, long color, Integer textSize, h_2 textStyle, Integer weight, int maxLines, Integer iconRes, int overflow, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.color = color;
		this.textSize = textSize;
		this.textStyle = textStyle;
		this.weight = weight;
		this.maxLines = maxLines;
		this.iconRes = iconRes;
		this.overflow = overflow;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		j_2 composer = (j_2) obj;
		((Integer) obj2).getClass();
		String str = this.text;
		Intrinsics.checkNotNullParameter(str, "$text");
		// Bit 0 is forced on so the restarted call always runs, whatever the stored changed flags
		// say.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		TextComponents.bodyText(str, this.modifier, this.color, this.textSize, this.textStyle, this.weight, this.maxLines, this.iconRes, this.overflow, composer, updatedFlags, this.defaultFlags);
		return Unit.INSTANCE;
	}
}
