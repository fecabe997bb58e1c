/*
 * Looks up ImageWriter's newInstance(Surface, int, int) once, when the class is initialized. The
 * field stays null if the method does not exist.
 */
package app.imagewriter;

import android.media.ImageWriter;
import android.view.Surface;

import java.lang.reflect.Method;

public final class NewInstanceMethodHolder {
	public static final Method newInstanceMethod;
	static {
		
		Method method = null;
		try {
			method = ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class);
		} catch (NoSuchMethodException ex) {
			// left null when the method is missing
		}
		newInstanceMethod = method;
	}
}
