package app.ui.components;

import androidx.compose.ui.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;

/**
 * Restart block for compactText, which is a variant of body text with no style, weight or icon.
 */
public final class TextSizedLambda implements Function2 {

	public final String text;

	public final g_2 modifier;

	public final long color;

	public final Integer textSize;

	public final int maxLines;

	public final int overflow;

	public final int changedFlags;

	/**
	 * The default mask is passed through unchanged, so the callee resolves the same defaulted
	 * parameters on every run.
	 */
	public final int defaultFlags;

	public TextSizedLambda(String text, g_2 modifier, long color, Integer textSize, int maxLines, int overflow, int changedFlags, int defaultFlags) {
		this.text = text;
		this.modifier = modifier;
		this.color = color;
		this.textSize = textSize;
		this.maxLines = maxLines;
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
		// Bit 0 is forced on so this restart is never skipped as unchanged.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		int overflow = this.overflow;
		int defaultFlags = this.defaultFlags;
		TextComponents.compactText(str, this.modifier, this.color, this.textSize, this.maxLines, overflow, composer, updatedFlags, defaultFlags);
		return Unit.INSTANCE;
	}
}
