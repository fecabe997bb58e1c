/*
 * Draws one destination row for a mileage log by passing an end address, an end time and a
 * RalnoNiaActionCallback to RalnoNiaComposables.DestinationRow. The switch has only a default
 * branch, so every kind value reaches the row. subject and state must both be Strings or the casts
 * fail.
 */
package app.itinerary.ui2;


import java.io.Serializable;

import mileage.ui.RalnoNiaActionCallback;
import mileage.ui.RalnoNiaComposables;


/**
 * Recomposition entry chosen by kind: a mileage destination row (kind 1, the only one any caller
 * passes).
 */
public final class RouteComposable implements kotlin.jvm.functions.Function2 {
	public final int kind;
	/**
	 * Typed as Serializable but cast to String as the end address.
	 */
	public final Serializable subject;
	/**
	 * Holds the end time String despite its Object type.
	 */
	public final Object state;
	public final Object callback;
	public final int flags;

	public RouteComposable(Serializable subject, Object state, Object callback, int flags1, int kind) {
		this.kind = kind;
		this.subject = subject;
		this.state = state;
		this.callback = callback;
		this.flags = flags1;
	}

	@Override
	public final Object invoke(Object representation0, Object representation1) {
		
		
		final Object subject = this.subject;
		
		final Object state = this.state;
		
		final Object callbackValue = this.callback;
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) representation0;
		((Integer) representation1).intValue();
		
		switch (kind) {
			default:
				final String endAddress = (String) subject;
				// The address and time are null-checked before use; the callback is cast but not
				// checked.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endAddress, "$endAddress");
				
				final String endTime = (String) state;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endTime, "$endTime");
				
				final RalnoNiaActionCallback callback = (RalnoNiaActionCallback) callbackValue;
				// Example: flags 0 become 1 before e_2.c. The int passed in by the caller is
				// unboxed and ignored.
				int changedFlags1 = com.google.android.material.internal.e_2.c(flags | 1);
				RalnoNiaComposables.DestinationRow(endAddress, endTime, callback, composer, changedFlags1);
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
