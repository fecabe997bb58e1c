/*
 * Creates an ImageWriter for a surface with a maximum image count and format, using the direct
 * factory on API 29 and later. On API 26 to 28 it calls a method found by reflection, and on older
 * versions it throws.
 */
package app.imagewriter;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ImageWriterCompat {
	
	
	public static ImageWriter newInstance2(Surface surface, int i, int i2) {
		final int version;
		version = Build.VERSION.SDK_INT;
		if (version >= 29) {
			return ImageWriterApi29.newInstance(surface, i, i2);
		} else {
			Method newInstanceMethod;

			// Below API 26 this stops before the reflected method is touched.
			if (version < 26) {
				throw new RuntimeException(("Unable to call newInstance(Surface, int, int) on API " + version + ". "
								+ "Version 26 or higher required."));
			}
			newInstanceMethod = NewInstanceMethodHolder.newInstanceMethod;
			ReflectiveOperationException error = null;
			if (version >= 26) {
				try {
					
					// Static method, so null is passed as the receiver; the int arguments are
					// boxed for the reflective call.
					Object newInstance = newInstanceMethod.invoke(null, surface, i, i2);
					return (ImageWriter) newInstance;
				} catch (IllegalAccessException | InvocationTargetException e) {
					error = e;
				}
			}
			// Reached only after the reflective call fails, with that failure kept as the cause.
			throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", error);
		}
	}
}
