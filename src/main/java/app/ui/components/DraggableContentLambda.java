package app.ui.components;

import e2.y_2;
import h2.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;

/**
 * Restart block for draggableContent that holds the scope, the front and back slots, the offset
 * limits, the drag state and the colours.
 */
public final class DraggableContentLambda implements Function2 {

	public final i_2 scope;

	public final Function2 frontContent;

	public final Function2 backContent;

	/**
	 * These are passed as given; nothing here checks that minOffset is not greater than maxOffset.
	 */
	public final float minOffset;

	public final float maxOffset;

	public final y_2 state;

	/**
	 * This flag decides which side the content is anchored to inside draggableContent.
	 */
	public final boolean isLeading;

	public final long contentColor;

	public final long backgroundColor;

	public final int changedFlags;

	public DraggableContentLambda(i_2 scope, Function2 frontContent, Function2 backContent, float minOffset, float maxOffset, y_2 state, boolean isLeading, long contentColor, long backgroundColor, int changedFlags) {
		this.scope = scope;
		this.frontContent = frontContent;
		this.backContent = backContent;
		this.minOffset = minOffset;
		this.maxOffset = maxOffset;
		this.state = state;
		this.isLeading = isLeading;
		this.contentColor = contentColor;
		this.backgroundColor = backgroundColor;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		j_2 composer = (j_2) obj;
		((Integer) obj2).getClass();
		i_2 scope = this.scope;
		Intrinsics.checkNotNullParameter(scope, "$this_DraggableContent");
		y_2 state = this.state;
		Intrinsics.checkNotNullParameter(state, "$state");
		// Bit 0 is forced on so the whole draggable layout reruns on restart with the same
		// captured values.
		int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		long contentColor = this.contentColor;
		long backgroundColor = this.backgroundColor;
		SwipeSheets.draggableContent(scope, this.frontContent, this.backContent, this.minOffset, this.maxOffset, state, this.isLeading, contentColor, backgroundColor, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
