package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u2.v8;
import u3.d_2;
import y2.j_2;

/**
 * Draws the captured icon with its content description, and skips drawing when nothing changed.
 */
public final class IconContentLambda implements Function2 {

	public final d_2 icon;

	public final String contentDescription;

	public IconContentLambda(d_2 icon, String contentDescription) {
		this.icon = icon;
		this.contentDescription = contentDescription;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		j_2 composer = (j_2) obj;
		if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
			composer.v();
		} else {
			v8.b(this.icon, this.contentDescription, null, 0L, composer, 0, 12);
		}
		return Unit.INSTANCE;
	}
}
