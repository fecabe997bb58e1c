/*
 * Two Compose entry points for menus. MileageDropdown keeps a saveable visible flag and shows an
 * anchor icon inside ExposedDropdownMenuBox: a vector if one is given, else a drawable resource,
 * else nothing. It then opens a DropdownMenu on the theme's surface color whose items come from
 * the caller's menuContent, and the toggle, dismiss and item callbacks are remembered per state
 * object. TextWithLeadingIcon draws one menu row through material.DropdownMenuKt.Button on the
 * same surface background. Both build a dirty change mask, skip when nothing changed, and register
 * a restart lambda that holds their arguments.
 */
package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import material.ExposedDropdownKt;
import androidx.compose.material3.IconKt;

import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;

import measure.LayoutNodeBuilder;

public final class DropdownFieldKt {
    /**
     * Bits 1, 2, 4, 8 and 16 of defaults mark the first five parameters as defaulted. A defaulted
     * icon, imageVector or contentDescription becomes null, and a defaulted modifier becomes
     * Modifier.Companion.r. menuContent has no default bit and is always used as given.
     */
    public static final void MileageDropdown(
            Integer icon,
            androidx.compose.ui.graphics.vector.ImageVector imageVector,
            String contentDescription,
            androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier iconModifier,
            kotlin.jvm.functions.Function3<? super kotlin.jvm.functions.Function0<kotlin.Unit>, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> menuContent,
            androidx.compose.runtime.Composer composer,
            int changed,
            int defaults) {
        androidx.compose.runtime.ComposerImpl composerImpl = composer.startRestartGroup(-794793073);
        // Each parameter owns a three-bit slot in changed and dirty, with masks 14, 112, 896,
        // 7168, 57344 and 458752. A defaulted parameter gets 6 in its slot. A slot the caller left
        // at 0 gets 4 when composer.changed sees a new value and 2 when it does not. A nonzero
        // slot is kept from changed. For example, with changed = 0 and an unchanged icon, dirty
        // starts as 2.
        int iconDefault = defaults & 1;
        int dirty;
        Integer iconValue;
        if (iconDefault != 0) {
            dirty = changed | 6;
            iconValue = icon;
        } else if ((changed & 14) == 0) {
            iconValue = icon;
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            iconValue = icon;
            dirty = changed;
        }
        int vectorDefault = defaults & 2;
        androidx.compose.ui.graphics.vector.ImageVector vectorValue;
        if (vectorDefault != 0) {
            dirty |= 48;
            vectorValue = imageVector;
        } else if ((changed & 112) == 0) {
            vectorValue = imageVector;
            dirty |= composerImpl.changed(imageVector) ? 32 : 16;
        } else {
            vectorValue = imageVector;
        }
        int descriptionDefault = defaults & 4;
        String descriptionValue;
        if (descriptionDefault != 0) {
            dirty |= 384;
            descriptionValue = contentDescription;
        } else if ((changed & 896) == 0) {
            descriptionValue = contentDescription;
            dirty |= composerImpl.changed(contentDescription) ? 256 : 128;
        } else {
            descriptionValue = contentDescription;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifierValue = modifier;
        } else if ((changed & 7168) == 0) {
            modifierValue = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int iconModifierDefault = defaults & 16;
        androidx.compose.ui.Modifier iconModifierValue;
        if (iconModifierDefault != 0) {
            dirty |= 24576;
            iconModifierValue = iconModifier;
        } else if ((57344 & changed) == 0) {
            iconModifierValue = iconModifier;
            dirty |= composerImpl.changed(iconModifier) ? 16384 : 8192;
        } else {
            iconModifierValue = iconModifier;
        }
        // menuContent is compared by instance through changedInstance rather than by value: a
        // different instance sets 131072 and the same instance sets 65536.
        if ((458752 & changed) == 0) {
            dirty |= composerImpl.changedInstance(menuContent) ? 131072 : 65536;
        }
        // 74898 is 2+16+128+1024+8192+65536, the unchanged value for each of the six slots. The
        // mask 374491 keeps the lowest and highest bit of each slot plus bit 0. A defaulted slot's
        // 6 reads as 2 under this mask, while a changed slot's 4 reads as 0. So the body is
        // skipped only when every slot is unchanged or defaulted and the composer allows skipping.
        if ((374491 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved only on the composing path, so a skipped call keeps the raw
            // arguments, and those are what the restart lambda below receives.
            if (iconDefault != 0) {
                iconValue = null;
            }
            if (vectorDefault != 0) {
                vectorValue = null;
            }
            if (descriptionDefault != 0) {
                descriptionValue = null;
            }
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion.r;
            if (modifierDefault != 0) {
                modifierValue = modifierCompanion;
            }
            if (iconModifierDefault != 0) {
                iconModifierValue = modifierCompanion;
            }
            // Saveable expanded state of the menu.
            androidx.compose.runtime.MutableState isVisible = (androidx.compose.runtime.MutableState) androidx.compose.foundation.lazy.layout.n0_2.e(new Object[0], null, null,
                    new MenuStateFactory(), composerImpl, 3080, 6);
            // Opens a top-start Box layout node. The node is built from the plain
            // Modifier.Companion.r, while modifierValue goes to ExposedDropdownMenuBox further
            // down.
            composerImpl.startReplaceableGroup(733328855);
            androidx.compose.ui.layout.MeasurePolicy rememberBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
            app.compose.ComposeUiNodes.INSTANCE.getClass();
            e_2$a nodeConstructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.Constructor;
            androidx.compose.runtime.internal.ComposableLambda createNodeLambda = LayoutNodeBuilder.createNodeLambda(modifierCompanion);
            // On first composition (inserting) a new layout node is created from the factory.
            // Later passes call useNode, so the same node is reused and the setters below update
            // it in place.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(rememberBoxMeasurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImpl);
            app.coroutine.threading.ComposerSetter.set(currentCompositionLocalScope, app.compose.ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImpl);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered value
            // differs from the current hash, so an unchanged hash causes no update.
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                androidx.lifecycle.r0_2.c(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            app.receipt.ui.ComposeUtils.renderItem(0, createNodeLambda, new runtime.ComposableContent<>(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(438562689);
            // A new ExpandStateAction is built only on first run, when the slot holds Empty, or
            // when isVisible is a different state object. Otherwise every recomposition passes
            // ExposedDropdownMenuBox the same Function0.
            boolean stateChanged = composerImpl.changed(isVisible);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (stateChanged || rememberedValue == empty) {
                rememberedValue = new actions.ExpandStateAction(1, isVisible);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 onMenuToggle = (kotlin.jvm.functions.Function0) rememberedValue;
            composerImpl.endGroup(false);
            androidx.compose.ui.graphics.vector.ImageVector iconVector = vectorValue;
            String description = descriptionValue;
            androidx.compose.ui.Modifier iconModifierFinal = iconModifierValue;
            Integer iconRes = iconValue;
            // The flags argument dirty >> 6 & 112 moves the modifier's change bits from slot 3
            // (bits 10 to 12) to slot 1 (bits 4 to 6), matching modifierValue's place as the box's
            // second argument. For example, 2048 becomes 32.
            ExposedDropdownKt.ExposedDropdownMenuBox(onMenuToggle, modifierValue, false, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(1555891212, new kotlin.jvm.functions.Function2() {
                        @Override
                        public final Object invoke(Object composer2, Object num) {
                            androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer2;
                            // The anchor content is skipped when the incoming flags masked by 11
                            // equal 2 and the composer allows skipping.
                            if ((((Number) num).intValue() & 11) == 2 && composer3.getSkipping()) {
                                composer3.skipToGroupEnd();
                            } else if (iconVector != null) {
                                composer3.startReplaceableGroup(-1327598176);
                                IconKt.Icon(iconVector, description, iconModifierFinal, 0L, composer3, 0, 8);
                                composer3.endReplaceableGroup();
                            } else {
                                Integer num2 = iconRes;
                                if (num2 != null) {
                                    composer3.startReplaceableGroup(-1327418314);
                                    ImageComposables.ResourceImage(num2, iconModifierFinal, description, null, null, composer3, 0, 24);
                                    composer3.endReplaceableGroup();
                                } else {
                                    composer3.startReplaceableGroup(-1327284735);
                                    composer3.endReplaceableGroup();
                                }
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    }, composerImpl), composerImpl, dirty >> 6 & 112 | 196608, 28);
            // Reading the state's value during composition subscribes this scope, so a change to
            // the flag recomposes it with the new expanded value for DropdownMenu.
            boolean booleanValue = (Boolean) isVisible.getValue();
            composerImpl.startReplaceableGroup(438580482);
            androidx.compose.runtime.MutableState visibleState = isVisible;
            boolean changed2 = composerImpl.changed(visibleState);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The dismiss callback follows the same remember rule as the toggle above: it is
            // rebuilt only when visibleState is a different object or the slot is empty.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new DismissMenuAction(visibleState, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedValue2;
            composerImpl.endGroup(false);
            // The menu's modifier is built from Modifier.Companion.r, the surface color of the
            // ThemeColors read through composerImpl.consume, and RectangleShape.
            material.DropdownMenuKt.DropdownMenu(booleanValue, onDismiss,
                    androidx.compose.foundation.c_2.b(modifierCompanion, ((material.ThemeColors) composerImpl.consume(material.LocalThemeColors.LocalColors)).surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 0L, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-1445790922, new kotlin.jvm.functions.Function3() {
                        @Override
                        public final Object invoke(Object columnScope, Object composer2, Object num) {
                            androidx.compose.foundation.layout.ColumnScope columnScope2 = (androidx.compose.foundation.layout.ColumnScope) columnScope;
                            androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer2;
                            int intValue = ((Number) num).intValue();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope2, "$this$DropdownMenu");
                            // Menu content is skipped when the flags masked by 81 equal 16 and the
                            // composer allows skipping.
                            if ((intValue & 81) == 16 && composer3.getSkipping()) {
                                composer3.skipToGroupEnd();
                            } else {
                                composer3.startReplaceableGroup(1758308833);
                                androidx.compose.runtime.MutableState<Boolean> menuState = visibleState;
                                boolean menuChanged = composer3.changed(menuState);
                                Object menuValue = composer3.rememberedValue();
                                // The per-item callback is remembered inside the menu's own
                                // composer and rebuilt only when menuState changes identity or the
                                // slot is empty.
                                if (menuChanged || menuValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                    menuValue = new app.mileage.ui.HideTimePickerAction(menuState, 1);
                                    composer3.updateRememberedValue(menuValue);
                                }
                                kotlin.jvm.functions.Function0 onItemClick = (kotlin.jvm.functions.Function0) menuValue;
                                composer3.endReplaceableGroup();
                                Integer zero = 0;
                                // menuContent gets the remembered callback and a change mask of 0,
                                // so it makes its own change checks each time it runs.
                                menuContent.invoke(onItemClick, composer3, zero);
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    }, composerImpl), composerImpl, 1572864, 56);
            groups.GroupCloser.closeGroups(composerImpl, false, true, false, false);
        }
        // When endRestartGroup returns a scope, the composer later calls the lambda stored in
        // updateScope to run MileageDropdown again with these values and the original changed and
        // defaults masks.
        androidx.compose.runtime.RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new IconTextRowLambda(iconValue, vectorValue, descriptionValue, modifierValue, iconModifierValue, menuContent, changed, defaults);
        }
    }

    /**
     * text and leadingIcon are null-checked before any group starts; onClick is not checked here.
     */
    public static final void TextWithLeadingIcon(
            kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> text,
            kotlin.jvm.functions.Function0<kotlin.Unit> onClick,
            kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> leadingIcon,
            androidx.compose.runtime.Composer composer,
            int changed) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leadingIcon, "leadingIcon");
        androidx.compose.runtime.ComposerImpl composerImpl = composer.startRestartGroup(892741779);
        // All three parameters are compared by instance. A slot the caller left at 0 gets 4, 32 or
        // 256 when changed, and 2, 16 or 128 when not.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(leadingIcon) ? 256 : 128;
        }
        // 146 is 2+16+128, so the Button call is skipped only when all three slots read unchanged
        // and the composer allows skipping.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // dirty & 126 keeps the text and onClick slots in place. (dirty << 3) & 7168 moves
            // leadingIcon from bits 7 to 9 to bits 10 to 12, Button's fourth slot, because its
            // third argument is the modifier built here. For example, 256 becomes 2048.
            material.DropdownMenuKt.Button(text, onClick, androidx.compose.foundation.c_2.b(androidx.compose.ui.Modifier.Companion.r, ((material.ThemeColors) composerImpl.consume(material.LocalThemeColors.LocalColors)).surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), leadingIcon, null, false, null, null, null, composerImpl, (dirty & 126) | (7168 & (dirty << 3)), 496);
        }
        androidx.compose.runtime.RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the caller's original changed mask, not dirty.
            endRestartGroup.updateScope = new PrimaryButtonContent(text, onClick, leadingIcon, changed);
        }
    }
}
