/*
 * Draws one vector icon with a content description as a composable content slot, and skips when
 * Compose reports that nothing changed.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

public final class IconContentLambda implements Function2 {

	public final ImageVector icon;

	public final String contentDescription;

	public IconContentLambda(ImageVector icon, String contentDescription) {
		this.icon = icon;
		this.contentDescription = contentDescription;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Masking with 11 checks the changed bits. Flags of 2 give 2 and allow a skip while the
		// composer is skipping, whereas flags of 3 give 3 and always draw.
		if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ComposeValues.icon(this.icon, this.contentDescription, composer, 0);
		}
		return Unit.INSTANCE;
	}
}
