package app.ui.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BinaryFunction;

import lambda.ContentLambda;

import material.TextStyles;

import runtime.ComposeContext;

import values.UnitValue;

/**
 * Restart block that calls ThemedContent again with the theme, content and flags it captured.
 */
public final class ComposableLambda implements BinaryFunction {

	public final TextStyles theme;
	public final ContentLambda content;
	public final int flags;

	public ComposableLambda(final TextStyles tc, final ContentLambda content, final int flags) {
		this.theme = tc;
		this.content = content;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 must be a ComposeContext; p2 must be an Integer, and the getClass call makes a null
		// p2 fail here.
		ComposeContext composer = (ComposeContext) p1;
		((Integer) p2).getClass();
		// Sets bit 1 on the forwarded flags before the recomposition call.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
		ThemeDefaults.ThemedContent(theme, content, composer, updatedFlags);
		return UnitValue.INSTANCE;
	}

}
