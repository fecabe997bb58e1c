/*
 * Defines theme colours as longs, each computed once at class load by passing an ARGB integer
 * literal to ColorUtils.fromArgb.
 */
package app.ui.theme;

import app.coroutine.threading.ColorUtils;

public final class ColorPalette {

	static {
		ColorUtils.fromArgb(4293322478L);
	}

	public static final long primaryColor = ColorUtils.fromArgb(4279710019L);
	public static final long secondaryColor = ColorUtils.fromArgb(4282538606L);
	public static final long tertiaryColor = ColorUtils.fromArgb(4294112760L);
	public static final long backgroundColor = ColorUtils.fromArgb(4279732981L);

}
