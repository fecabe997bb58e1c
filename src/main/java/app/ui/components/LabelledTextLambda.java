package app.ui.components;

import androidx.compose.ui.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;

/**
 * Restart block for captionedLabel that keeps the label, value, modifier and colour fixed.
 */
public final class LabelledTextLambda implements Function2 {

	public final String label;

	public final String value;

	public final g_2 modifier;

	public final long color;

	public final int changedFlags;

	public LabelledTextLambda(String label, String value, g_2 modifier, long color, int changedFlags) {
		this.label = label;
		this.value = value;
		this.modifier = modifier;
		this.color = color;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		j_2 composer = (j_2) obj;
		((Integer) obj2).getClass();
		String str = this.label;
		// Only the label is checked for null; the value is passed through even when it is null.
		Intrinsics.checkNotNullParameter(str, "$label");
		String str2 = this.value;
		// Bit 0 of the changed flags forces the restarted call to run instead of being skipped.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		LabelValueRows.captionedLabel(str, str2, this.modifier, this.color, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
