/*
 * Wraps a three-argument composable content lambda and widens its generic type. Before forwarding,
 * it fills in the change bits for the callback argument and may skip the call entirely.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;

public final class ClickableContentLambda implements Function3 {

	public final Function3<Function0<Unit>, j_2, Integer, Unit> content;

	public ClickableContentLambda(Function3<? super Function0<Unit>, ? super j_2, ? super Integer, Unit> content) {
		this.content = (Function3<Function0<Unit>, j_2, Integer, Unit>) content;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		Function0 function0 = (Function0) obj;
		j_2 composer = (j_2) obj2;
		int changed = ((Number) obj3).intValue();
		Intrinsics.checkNotNullParameter(function0, "it");
		// When the bits under mask 14 are empty, k decides them. For example, changed 16 with k
		// false gives 18, which passes the test below, so r then decides whether v runs instead of
		// content.
		if ((changed & 14) == 0) {
			changed |= composer.k(function0) ? 4 : 2;
		}
		if ((changed & 91) == 18 && composer.r()) {
			composer.v();
		} else {
			Integer integer = changed & 14;
			content.invoke(function0, composer, integer);
		}
		return Unit.INSTANCE;
	}
}
