package app.ui.components;

import androidx.compose.ui.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;
import y4.h_2;

/**
 * Restart block for styledText, which carries an optional size and style and a single-line switch.
 */
public final class TextWithIconLambda implements Function2 {

	public final String text;

	public final g_2 modifier;

	public final long color;

	public final Integer textSize;

	public final h_2 textStyle;

	public final boolean singleLine;

	public final int changedFlags;

	public TextWithIconLambda(String text, g_2 modifier, long color, Integer textSize, h_2 textStyle, boolean singleLine, int changedFlags) {
		this.text = text;
		this.modifier = modifier;
		this.color = color;
		this.textSize = textSize;
		this.textStyle = textStyle;
		this.singleLine = singleLine;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		j_2 composer = (j_2) obj;
		((Integer) obj2).getClass();
		String str = this.text;
		Intrinsics.checkNotNullParameter(str, "$text");
		// Bit 0 is forced on so the restart always re-runs styledText with the captured values.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		h_2 textStyle = this.textStyle;
		boolean singleLine = this.singleLine;
		TextComponents.styledText(str, this.modifier, this.color, this.textSize, textStyle, singleLine, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
