/*
 * Draws a vector image with a content description through the same icon helper used for icons, and
 * skips drawing when Compose reports no change.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

public final class ImageContentLambda implements Function2 {

	public final ImageVector image;

	public final String contentDescription;

	public ImageContentLambda(ImageVector image, String contentDescription) {
		this.image = image;
		this.contentDescription = contentDescription;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Bits outside mask 11 are ignored. Flags of 6 give 2, so the skip path runs when
		// getSkipping is true, while flags of 0 give 0 and draw.
		if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ComposeValues.icon(this.image, this.contentDescription, composer, 0);
		}
		return Unit.INSTANCE;
	}
}
