/*
 * Kotlin lambda whose behaviour depends on kind. Kind 0 calls configure on the NavArgumentBuilder
 * it receives. Any other kind only requires a non-null String argument, then returns Unit.
 */
package app.itinerary.ui;

import androidx.navigation.NavArgumentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavArgLambda implements Function1 {
	
	public final int kind;  
	
	public NavArgLambda(int kind) {
		this.kind = kind;
	} 

	@Override 
	public final Object  invoke(Object p1) {
		switch (kind) {	
			case 0: {
				NavArgumentBuilder $this$navArgument = (NavArgumentBuilder)p1;
				Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
				$this$navArgument.configure();
				return Unit.INSTANCE;
			}
			default: {
				Intrinsics.checkNotNullParameter((String)p1, "it");
				return Unit.INSTANCE;
			}
		}
	} 
}
