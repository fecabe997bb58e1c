/*
 * Draws form-field decoration: a border line on a Canvas, a divider, a spacer and a vertical line.
 * Each composable records change bits per argument and skips its body when they show no change and
 * the composer is skipping. Otherwise it resolves default values between startDefaults and
 * endDefaults, emits its drawing, and registers a lambda that reruns it with the same arguments.
 * In the defaults masks, fieldDivider uses bit 0 for modifier, and it and borderedBox use bit 1
 * for color and bit 2 for thicknessRes; verticalSpacer uses bit 0 for size.
 */
package app.ui2;

import com.zoho.expense.R;


public final class FieldComponents {

    /**
     * Only modifier is checked with the composer, and the color and thickness slots are set to 2
     * unconditionally. With changed = 0 and an unchanged modifier, the masked value is 2 | 0x10 |
     * 0x80 = 146, so the body is skipped while the composer is skipping.
     */
    public static final void drawFieldBorder(int thicknessRes, int changed, long color, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer parent) {
        androidx.compose.runtime.Composer composer = parent.startRestartGroup(507046120);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= 0x10;
        }
        if ((((changed & 0x380) == 0 ? dirty | 0x80 : dirty) & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 of changed is set and the stored defaults are still valid, the passed
            // color and thickness are kept. Otherwise both are replaced by the border color
            // resource and the 1.5dp dimension.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                color = colors.ColorResources.colorResource(R.color.ze_field_border_color, composer);
                thicknessRes = R.dimen.size_1_5dp;
            }
            composer.endDefaults();
            // The canvas height is the thickness dimension, so the drawn area is exactly as tall
            // as the resolved resource.
            androidx.compose.ui.Modifier sized = app.ui.components.ComposeValues.height(modifier, dimens.DimensionResources.dimensionResource(thicknessRes, composer));
            composer.startReplaceableGroup(-1495829426);
            // The draw callback is rebuilt only when color changes or the slot is empty, so Canvas
            // receives the same instance while the color holds.
            boolean colorChanged = composer.changed(color);
            Object cachedDraw = composer.rememberedValue();
            if (colorChanged || cachedDraw == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cachedDraw = new FieldBorderDraw(color);
                composer.updateRememberedValue(cachedDraw);
            }
            kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) cachedDraw;
            composer.endReplaceableGroup();
            androidx.compose.foundation.CanvasKt.Canvas(sized, onDraw, composer, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun lambda receives color and thicknessRes after resolution, together with the
            // caller's original flags.
            scope.updateScope(new ModifierLongContentLambda(modifier, color, thicknessRes, changed));
        }
    }

    public static final void fieldDivider(androidx.compose.ui.Modifier modifier, long color, int thicknessRes, androidx.compose.runtime.Composer parent, int changed,
            int defaults) {
        androidx.compose.runtime.Composer composer = parent.startRestartGroup(-1260584109);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.Modifier resolvedModifier;
        int dirty;
        // A defaulted modifier gets 6 in slot 0 without any composer check.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // A defaulted color is reported as 2 (unchanged) without asking the composer, because
            // the passed value is replaced anyway. thicknessRes below follows the same rule for
            // slot 2.
            dirty |= (defaults & 2) == 0 && composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            int thicknessBits;
            if ((defaults & 4) == 0 && composer.changed(thicknessRes)) {
                thicknessBits = 256;
            } else {
                thicknessBits = 128;
            }
            dirty |= thicknessBits;
        }
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When the defaults group is skipped, the slots of defaulted arguments are cleared, so
            // the divider call sees no change bits for them.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = colors.ColorResources.colorResource(R.color.ze_field_border_color, composer);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                    thicknessRes = R.dimen.size_1dp;
                }
            }
            composer.endDefaults();
            // Slot 0 (modifier) passes as is, and color's slot 1 is shifted by 3 into slot 2, its
            // position as the divider's third argument. The thickness slot is left out because the
            // divider receives the resolved dimension, not the resource id.
            FieldDividers.divider(resolvedModifier, dimens.DimensionResources.dimensionResource(thicknessRes, composer), color, composer, dirty & 0xe | dirty << 3 & 0x380);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // resolvedModifier may already be Modifier.Companion here, while defaults still
            // carries the original mask, so the rerun resolves the same defaults again.
            scope.updateScope(new ModifierContentLambda(resolvedModifier, color, thicknessRes, changed, defaults));
        }
    }

    public static final void verticalSpacer(float size, androidx.compose.runtime.Composer parent, int changed, int defaults) {
        androidx.compose.runtime.Composer composer = parent.startRestartGroup(1375449221);
        // size uses slot 0, and with defaults bit 0 set it counts as unchanged without a composer
        // check. The body is skipped when the flags masked with 0xb equal 2 and the composer is
        // skipping.
        if ((((changed & 0xe) == 0 ? ((defaults & 1) == 0 && composer.changed(size) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if ((defaults & 1) != 0) {
                // A defaulted size comes from the 10dp dimension; a passed size is used as given.
                size = dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer);
            }
            composer.endDefaults();
            a0.Spacers.spacer(app.ui.components.ComposeValues.padding(androidx.compose.ui.Modifier.Companion, size), composer);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FloatIntContentLambda(size, changed, defaults));
        }
    }

    /**
     * Fills the modifier's height with a vertical line of the given thickness and color; same
     * default rules as fieldDivider.
     */
    public static final void borderedBox(androidx.compose.ui.Modifier modifier, long color, int thicknessRes, androidx.compose.runtime.Composer parent, int changed,
            int defaults) {
        androidx.compose.runtime.Composer composer = parent.startRestartGroup(322632549);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= (defaults & 2) == 0 && composer.changed(color) ? 32 : 16;
        }
        // thicknessRes fills slot 2 (256 when changed, 128 when not) inside the skip test itself,
        // so all three slots are weighed against 146.
        if ((((changed & 0x380) == 0 ? dirty | ((defaults & 4) == 0 && composer.changed(thicknessRes) ? 256 : 128) : dirty) & 0x2db) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if ((defaults & 2) != 0) {
                    color = colors.ColorResources.colorResource(R.color.ze_field_border_color, composer);
                }
                if ((defaults & 4) != 0) {
                    thicknessRes = R.dimen.size_1dp;
                }
            }
            composer.endDefaults();
            // Fills max height first, then fixes the width to the thickness, then paints the color
            // in a rectangle.
            androidx.compose.foundation.layout.BoxKt.Box(app.ui.components.ComposeValues.background(app.ui.components.ComposeValues.width(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier, 1.0F),
                    dimens.DimensionResources.dimensionResource(thicknessRes, composer)), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun lambda receives the resolved color and thickness together with the
            // original changed and defaults masks.
            scope.updateScope(new StatusMessageWrapper(modifier, color, thicknessRes, changed, defaults));
        }
    }
}
