/*
 * Draws a horizontal rule through ComposeValues.horizontalDivider in two forms. Divider lets the
 * caller leave out the modifier, thickness or color, using bits 1, 2 and 4 of defaults, and fills
 * each gap from resources. ThinDivider uses a resource thickness and a fixed ARGB color in place
 * of the passed ones, except on a restart with valid defaults. Both keep per-argument change state
 * in three-bit slots of a dirty mask (bits 1–3 modifier, 4–6 thickness, 7–9 color), skip drawing
 * when the slots show no change and the composer is skipping, and register a restart lambda.
 */
package app.ui.components;

import com.zoho.expense.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.ui.Modifier;
import app.coroutine.threading.ColorUtils;

public final class DividerKt {
    public static final void Divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier resolvedModifier;
        int bit;
        Composer composerImpl = composer.startRestartGroup(13659527);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            // When the caller left the modifier slot zero, Composer.changed decides it: 4 if the
            // modifier changed, 2 if not.
            dirty = (true != composerImpl.changed(modifier) ? 2 : 4) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            if ((defaults & 2) == 0 && composerImpl.changed(thickness)) {
                bit = 32;
            } else {
                bit = 16;
            }
            dirty |= bit;
        }
        if ((changed & 896) == 0) {
            dirty |= (defaults & 4) == 0 && composerImpl.changed(color) ? 256 : 128;
        }
        // Example: changed = 0 and defaults = 0, with a new modifier but the same thickness and
        // color, give dirty = 4 | 16 | 128 = 148; 148 & 731 = 144, not 146, so the divider is
        // drawn. If the modifier is also the same, dirty is 146 and drawing is skipped when the
        // composer is skipping.
        if ((dirty & 731) != 146 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Bit 0 of changed, which the restart lambdas in this package set through changed | 1,
            // combined with valid defaults means the earlier defaults still hold, so they are not
            // recomputed; the defaulted slots are cleared so they read as unknown.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                // Fill in defaults for parameters the caller left out.
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    thickness = DimensionResources.dimensionResource(R.dimen.mt_dimen_0_25dp, composerImpl);
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    color = ColorResources.colorResource(R.color.gray, composerImpl);
                    dirty &= -897;
                }
            }
            composerImpl.endDefaults();
            // Masking with 1022 keeps the three slots in bits 1–9 and drops bit 0 before the flags
            // are handed on.
            ComposeValues.horizontalDivider(resolvedModifier, thickness, color, composerImpl, dirty & 1022);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the resolved values but the caller's original changed and defaults
            // words.
            scope.updateScope(new DividerLambda(resolvedModifier, thickness, color, changed, defaults));
        }
    }

    public static final void ThinDivider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(-1591698123);
        if ((changed & 14) == 0) {
            dirty = (true != composerImpl.changed(modifier) ? 2 : 4) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= 16;
        }
        int flags = dirty | 384;
        if ((flags & 731) != 146 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                flags &= -113;
            } else {
                thickness = DimensionResources.dimensionResource(R.dimen.mt_dimen_0_5dp, composerImpl);
                flags &= -113;
                color = ColorUtils.fromArgb(0xffccccccL);
            }
            composerImpl.endDefaults();
            ComposeValues.horizontalDivider(modifier, thickness, color, composerImpl, flags & 1022);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThinDividerLambda(modifier, thickness, color, changed));
        }
    }
}
