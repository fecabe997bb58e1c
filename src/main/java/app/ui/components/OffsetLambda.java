package app.ui.components;

import e2.y_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import z4.c_2;
import z4.j_2;

/**
 * Computes a horizontal offset that centres content on half of the state's size and shifts it
 * outward by offset.
 */
public final class OffsetLambda implements Function1 {

	public final boolean isLeading;

	public final y_2 state;

	public final float offset;

	public OffsetLambda(boolean isLeading, y_2 state, float offset) {
		this.isLeading = isLeading;
		this.state = state;
		this.offset = offset;
	}

	@Override
	public final Object invoke(Object obj) {
		c_2 density = (c_2) obj;
		y_2 state = this.state;
		Intrinsics.checkNotNullParameter(state, "$state");
		Intrinsics.checkNotNullParameter(density, "$this$offset");
		boolean isLeading = this.isLeading;
		float offset = this.offset;
		// The leading side subtracts offset and the trailing side adds it; y is always 0. For
		// example, with size 100 and offset 8, leading gives -58 and trailing -42.
		long position = isLeading ? fw.a_2.b(vt.a_2.b(((-state.e()) * 0.5f) - offset), 0) : fw.a_2.b(vt.a_2.b(((-state.e()) * 0.5f) + offset), 0);
		return new j_2(position);
	}
}
