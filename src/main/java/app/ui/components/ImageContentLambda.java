package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u2.v8;
import u3.d_2;
import y2.j_2;

/**
 * Draws the captured image with its content description as a composable slot.
 */
public final class ImageContentLambda implements Function2 {

	public final d_2 image;

	public final String contentDescription;

	public ImageContentLambda(d_2 image, String contentDescription) {
		this.image = image;
		this.contentDescription = contentDescription;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		j_2 composer = (j_2) obj;
		// Skips drawing only when no input changed and the composer allows skipping.
		if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
			composer.v();
		} else {
			v8.b(this.image, this.contentDescription, null, 0L, composer, 0, 12);
		}
		return Unit.INSTANCE;
	}
}
