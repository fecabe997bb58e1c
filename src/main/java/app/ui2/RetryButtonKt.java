/*
 * Button composables written directly against the composer, with explicit change tracking.
 * RetryButton draws an outlined button with padding, a border of width 1 and a content lambda.
 * RetryButtonStyled draws a filled button whose colors, shape, enabled state and disabled alpha
 * come from its arguments or from defaults. Both build a dirty mask from the caller's changed
 * bits, skip when nothing relevant changed, remember the click wrapper, and register a restart
 * block with their inputs. The other three functions forward to one of these two.
 */
package app.ui2;

import androidx.compose.runtime.ScopeUpdateScope;
import colors.ColorResources;
import dimens.DimensionResources;
import androidx.compose.foundation.BorderStroke;
import foundation.BorderStrokes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import graphics.ColorUtils;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import lambdas.ComposableLambdas;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import material.ButtonDefaults;
import material.Buttons;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.text.TextComposables;
import androidx.compose.foundation.shape.RoundedCornerShape;
import theme.AppColors;
import filesystem.TextUnits;

public final class RetryButtonKt {
    /**
     * Outlined, fully rounded button showing the retry label.
     * The "changed" bits tell which arguments differ from the previous composition.
     */
    public static final void RetryButton(androidx.compose.ui.Modifier modifier, String buttonName, long contentColor, long containerColor, long borderColor, Function0 onClick, Composer composer,
            int changed) {
        int one = 1;
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Opens the restart group that endRestartGroup closes at the bottom. Both the skip path
        // and the draw path must reach that call.
        ComposerImpl startedComposer = (ComposerImpl) composer.startRestartGroup(-1268738436);
        // Each argument has a three-bit slot in changed: bits 1-3 for position 0, 0x70 for
        // position 1, 0x380 for position 2, and so on, with bit 0 as the force flag. Within a
        // slot, 1 means unchanged and 2 means changed. OR-ing in 6 fills the modifier slot, so the
        // modifier is never compared.
        int dirty = changed | 6;
        // A slot is compared only when the caller left it 0. For example, a different buttonName
        // adds 32 (2 in the 0x70 slot), and an equal one adds 16.
        if ((changed & 0x70) == 0) {
            dirty |= startedComposer.changed(buttonName) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= startedComposer.changed(contentColor) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= startedComposer.changed(com.zoho.expense.R.drawable.ic_retry) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= startedComposer.changed(containerColor) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= 0x10000;
        }
        if ((changed & 0x380000) == 0) {
            // changedInstance compares by identity, so a new lambda instance counts as changed
            // even if it behaves the same.
            dirty |= startedComposer.changedInstance(onClick) ? 1048576 : 524288;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        // 599186 is 0x92492, which is the unchanged value 1 in each of the seven slots with the
        // force bit clear, under mask 0x2db6db. A single changed argument or a forced call makes
        // the body run.
        if ((0x2db6db & dirty) == 599186 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            startedComposer.startDefaults();
            int dirtyAfterDefaults;
            // When bit 0 is set and defaults are still valid, this is a restart of an earlier run,
            // so default computation is skipped and the passed values are kept.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x70000;
                resolvedModifier = modifier;
            } else {
                // Otherwise the passed modifier is replaced by the plain Modifier, and borderColor
                // by the theme outline color. Clearing the 0x70000 slot reflects that new value.
                androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                borderColor = ComposeValues.themeOutline(startedComposer, 0);
                dirtyAfterDefaults = dirty & ~0x70000;
                resolvedModifier = companion;
            }
            startedComposer.endDefaults();
            // CornerSize(50) is 50 percent of the shorter side, which gives fully rounded ends.
            CornerSize cornerSize = CornerSizeKt.CornerSize(50);
            RoundedCornerShape shape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
            ButtonColors colors = ButtonDefaults.buttonColors(containerColor, 0L, 0L, startedComposer, 14);
            BorderStroke border = BorderStrokes.borderStroke(1, borderColor);
            androidx.compose.ui.Modifier paddedModifier = ComposeValues.padding(resolvedModifier,
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, startedComposer));
            startedComposer.startReplaceGroup(-355981723);
            // The wrapper is rebuilt when the onClick slot reads changed (1048576, i.e. 2 in the
            // 0x380000 slot) or when nothing has been remembered yet. Otherwise the same wrapper
            // instance is reused.
            int invalid = (dirtyAfterDefaults & 0x380000) != 1048576 ? 0 : one;
            Object remembered = startedComposer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new InvokeDelegateAction(onClick);
                startedComposer.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            startedComposer.endReplaceableGroup();
            // 805306368 is 0x30000000, which sets value 3 in the tenth argument's slot, the
            // content lambda's, instead of comparing it.
            Buttons.button(clickHandler, paddedModifier, false, shape, colors, null, border, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startedComposer, -1934505364, true, new RetryButtonContent(resolvedModifier, contentColor, buttonName)), startedComposer,
                    805306368, 420);
        }
        // endRestartGroup returns null when nothing in the body can invalidate it. Otherwise the
        // block registered here reruns the button with resolvedModifier and the current
        // borderColor.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CustomButtonWrapper(resolvedModifier, buttonName, contentColor, containerColor, borderColor, onClick, changed));
        }
    }

    /**
     * Filled, rounded button; when dimmed, the container color is drawn at 20% alpha.
     */
    public static final void RetryButtonStyled(androidx.compose.ui.Modifier modifier, String buttonName, long containerColor, long contentColor, Shape shape, boolean dimmed, boolean enabled,
            float disabledAlpha, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl startedComposer = (ComposerImpl) composer.startRestartGroup(1525070887);
        int dirty;
        // Unlike RetryButton, the modifier is compared here: its slot gets 4 when it changed and 2
        // when it is equal.
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startedComposer.changed(buttonName) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            // Bit k of defaults marks the argument at position k as defaulted: 4 for
            // containerColor, 8 for contentColor, 0x10 for shape. A defaulted argument records
            // unchanged without being compared.
            dirty |= (defaults & 4) == 0 && startedComposer.changed(containerColor) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && startedComposer.changed(contentColor) ? 2048 : 1024;
        }
        Shape resolvedShape;
        if ((changed & 0xe000) == 0) {
            resolvedShape = shape;
            dirty |= (defaults & 0x10) == 0 && startedComposer.changed(shape) ? 16384 : 8192;
        } else {
            resolvedShape = shape;
        }
        // For dimmed, enabled and disabledAlpha, a defaults bit writes 3 into their slots
        // (0x30000, 0x180000, 0xc00000) instead of comparing.
        int dimmedDefault = 0x20 & defaults;
        if (dimmedDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= startedComposer.changed(dimmed) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= startedComposer.changed(enabled) ? 1048576 : 524288;
        }
        int alphaDefault = 0x80 & defaults;
        if (alphaDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= startedComposer.changed(disabledAlpha) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= startedComposer.changedInstance(onClick) ? 67108864 : 33554432;
        }
        // 38347922 is 0x2492492, which is the unchanged value in all nine slots with the force bit
        // clear, under mask 0xb6db6db.
        if ((dirty & 0xb6db6db) == 38347922 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            startedComposer.startDefaults();
            // On a restart with valid defaults the earlier values are kept. The slots of any
            // defaulted colors and shape are reset to 0 so that later checks do not read them as
            // unchanged.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                if ((4 & defaults) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                dirty = (0x10 & defaults) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                // Fresh defaults are the AppColors button color for the container, white for the
                // content, a 50 percent rounded shape, not dimmed, enabled, and a disabled alpha
                // of 0.2.
                if ((4 & defaults) != 0) {
                    containerColor = AppColors.buttonColor(startedComposer);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    contentColor = ColorResources.colorResource(com.zoho.expense.R.color.white, startedComposer);
                    dirty &= ~0x1c00;
                }
                if ((0x10 & defaults) != 0) {
                    CornerSize cornerSize = CornerSizeKt.CornerSize(50);
                    resolvedShape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
                    dirty &= ~0xe000;
                }
                if (dimmedDefault != 0) {
                    dimmed = false;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (alphaDefault != 0) {
                    disabledAlpha = 0.2F;
                }
            }
            startedComposer.endDefaults();
            // When dimmed, the container is passed through withAlpha(0.2F). The disabled color
            // always uses disabledAlpha on the undimmed container, whatever dimmed is.
            ButtonColors colors = ButtonDefaults.buttonColors(dimmed ? ColorUtils.withAlpha(0.2F, containerColor) : containerColor, contentColor, ColorUtils.withAlpha(disabledAlpha, containerColor), startedComposer, 8);
            startedComposer.startReplaceGroup(1242508215);
            // The wrapper is rebuilt when the onClick slot (0xe000000) reads changed, which is
            // 67108864 = 2 << 25.
            int invalid = (0xe000000 & dirty) == 67108864 ? 1 : 0;
            Object remembered = startedComposer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new InvokeDelegateAction(onClick);
                startedComposer.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            startedComposer.endReplaceableGroup();
            // contentColor is reassigned above, so it is not effectively final and the anonymous
            // label class cannot capture it directly. This copy can be captured.
            long labelColor = contentColor;
            // The flag expression maps this function's slots onto Buttons.button's positions.
            // dirty << 3 & 0x70 moves the modifier from slot 0 to slot 1. dirty >> 12 & 0x380
            // moves enabled from slot 6 to slot 2. dirty >> 3 & 0x1c00 moves the shape from slot 4
            // to slot 3. 0x30000000 sets the content lambda's slot to 3.
            Buttons.button(clickHandler, modifier, enabled, resolvedShape, colors, null, null, null, null, ComposableLambdas.composableLambda(-407760873, new Function3() {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer innerComposer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((intValue & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        long fontSize = TextUnits.textUnit(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16sp, innerComposer), 4294967296L);
                        androidx.compose.ui.Modifier labelModifier = ComposeValues.padding(androidx.compose.ui.Modifier.Companion,
                                5);
                        TextComposables.BodyText(buttonName, labelModifier, null, labelColor, fontSize, 0L, 0L, 0, null, 0, false, null, innerComposer, 48, 0, 4068);
                    }
                    return Unit.INSTANCE;
                }
            }, startedComposer), startedComposer, dirty << 3 & 0x70 | 0x30000000 | dirty >> 12 & 0x380 | dirty >> 3 & 0x1c00, 480);
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The restart block receives resolvedShape and the possibly defaulted values, together
            // with the original changed and defaults.
            scope.updateScope(new CustomButtonContent(modifier, buttonName, containerColor, contentColor, resolvedShape, dimmed, enabled, disabledAlpha, onClick, changed, defaults));
        }
    }

    /** The styled action button under the name the card screens and sheets call. */
    public static final void ActionButton(androidx.compose.ui.Modifier modifier, String buttonName, long containerColor, long contentColor,
            Shape shape, boolean dimmed, boolean enabled, float disabledAlpha, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        // Uses the same argument order as RetryButtonStyled, so the changed and defaults bits
        // passed through still line up with their parameters.
        RetryButtonStyled(modifier, buttonName, containerColor, contentColor, shape, dimmed, enabled, disabledAlpha, onClick, composer, changed, defaults);
    }

    /** The filled retry button under the name the error state calls. */
    public static final void FilledActionButton(androidx.compose.ui.Modifier modifier, String buttonName, long contentColor, long containerColor,
            long borderColor, Function0 onClick, Composer composer, int changed) {
        // Takes contentColor before containerColor, matching RetryButton's order rather than
        // ActionButton's.
        RetryButton(modifier, buttonName, contentColor, containerColor, borderColor, onClick, composer, changed);
    }

    /** The action button under the name the empty state calls. */
    public static final void TextActionButton(androidx.compose.ui.Modifier modifier, String buttonName, long containerColor, long contentColor,
            Shape shape, boolean dimmed, boolean enabled, float disabledAlpha, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        // Forwards exactly as ActionButton does, so its bit masks keep the same meaning.
        RetryButtonStyled(modifier, buttonName, containerColor, contentColor, shape, dimmed, enabled, disabledAlpha, onClick, composer, changed, defaults);
    }
}
