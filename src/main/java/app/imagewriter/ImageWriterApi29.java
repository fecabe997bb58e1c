/*
 * Calls the platform ImageWriter factory taking a surface, a maximum image count and a format.
 */
package app.imagewriter;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterApi29 {
	public static ImageWriter newInstance(Surface surface, int i, int i2) {
		return ImageWriter.newInstance(surface, i, i2);
	}
}
