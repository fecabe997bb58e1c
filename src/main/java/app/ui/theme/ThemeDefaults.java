package app.ui.theme;

import app.coroutine.threading.ColorUtils;

import graphics.BaseColors;

import lambda.ContentLambda;

import material.ShapeSet;
import material.TextStyles;
import material.ThemeColorFactory;
import material.ThemeColors;
import material.ThemeProvider;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.RestartScope;

import shape.CornerShapes;

public final class ThemeDefaults {

	public static final ThemeColors colors;
	public static final ShapeSet defaultShape;

	static {
		colors = ThemeColorFactory.create(ColorUtils.fromArgb(4278219007L), ColorUtils.fromArgb(4293324286L), ColorUtils.fromArgb(4293324286L), ColorUtils.fromArgb(4278219007L), ColorUtils.fromArgb(4293324286L), BaseColors.neutral, 0L, BaseColors.contrast, ColorUtils.fromArgb(4293324286L), ColorUtils.fromArgb(4278219007L), ColorPalette.tertiaryColor, ColorPalette.backgroundColor, ColorPalette.tertiaryColor, BaseColors.neutral, ColorUtils.fromArgb(4293324286L), ColorUtils.fromArgb(4282538606L), 0L, -522432);
		defaultShape = new ShapeSet(CornerShapes.rounded(10), 30);
	}

	/**
	 * Bits 1 to 3 of flags report the change state of uiType and bits 4 to 6 that of content;
	 * either group left at 0 is checked against the composer.
	 */
	public static final void ThemedContent(final TextStyles uiType, final ContentLambda content, ComposeContext composer, final int flags) {
		ComposeContextImpl composerImpl = composer.startRestartGroup(-1441529044);
		int changed;
		if ((flags & 14) == 0) {
			changed = (composerImpl.changed(uiType) ? 4 : 2) | flags;
		} else {
			changed = flags;
		}
		if ((flags & 112) == 0) {
			changed |= composerImpl.changedInstance(content) ? 32 : 16;
		}
		// Equal to 18 only when neither argument is marked changed, so the body is skipped when
		// the composer allows.
		if ((changed & 91) == 18 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			composerImpl.startDefaults();
			if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
			}
			composerImpl.endDefaults();
			// Shifting by 6 moves the two argument groups into bits 7 to 12, the slots
			// ThemeProvider reads for uiType and content.
			int shifted = changed << 6;
			ThemeProvider.provide(colors, defaultShape, uiType, content, composerImpl, (shifted & 896) | 54 | (shifted & 7168), 0);
		}
		final RestartScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// Stores a lambda so the group can be recomposed on its own with the same arguments.
			scope.block = new ComposableLambda(uiType, content, flags);
		}
	}

}
