/*
 * Holds three composable screen headers: a centre-aligned title bar with navigation and action
 * slots, a panel-style top bar with default icon and action slots, and a search bar. Each one
 * opens a restart group and builds a dirty mask, one bit field per parameter. A field is taken
 * from the caller's changed flags when it is set there; otherwise the composer's change check
 * fills it. When the mask matches its all-unchanged pattern and the composer is skipping, the body
 * is skipped. Otherwise, omitted optional arguments are replaced by defaults and the app bar is
 * emitted. At the end each function registers a restart object carrying the resolved values, so a
 * later recomposition can re-run it.
 */
package app.ui.components;

import mileage.ui.SearchQueryHandler;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.IconButtonKt;

public final class ScreenScaffolds {

    /**
     * The defaults bits say which optional arguments the caller omitted: 0x20 for the action icon,
     * 0x40 for its description and 0x200 for the action content. The title, the navigation icon
     * and description, and the navigation click are always change-checked unless the caller's
     * flags already settle them.
     */
    public static final void TopAppBarScreen(String title, androidx.compose.ui.graphics.vector.ImageVector navigationIcon, String navigationIconContentDescription,
            kotlin.jvm.functions.Function0<kotlin.Unit> onNavigationClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector actionIcon,
            String actionIconContentDescription, kotlin.jvm.functions.Function0<kotlin.Unit> onActionClick, TopAppBarColors colors,
            kotlin.jvm.functions.Function3<? super kotlin.jvm.functions.Function0<kotlin.Unit>, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> actionContent, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        // Both arguments must be non-null; the Kotlin check throws on null before any composition
        // work is done.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationIconContentDescription, "navigationIconContentDescription");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(888501536);
        int dirtyLeading;
        // Example: when the caller leaves bits 14 at zero, the title field becomes 4 if changed()
        // reports a change and 2 if not, ORed into the caller's flags.
        if ((changed & 14) == 0) {
            dirtyLeading = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirtyLeading = changed;
        }
        if ((changed & 112) == 0) {
            dirtyLeading |= composerImpl.changed(navigationIcon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirtyLeading |= composerImpl.changed(navigationIconContentDescription) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirtyLeading |= composerImpl.changedInstance(onNavigationClick) ? 2048 : 1024;
        }
        // The field for the modifier is filled with a fixed value, without a change check.
        int dirtyMiddle = dirtyLeading | 0x6000;
        int actionIconDefault = defaults & 0x20;
        androidx.compose.ui.graphics.vector.ImageVector resolvedActionIcon;
        // An omitted action icon gets a fixed field value with no comparison; its actual default,
        // null, is applied only when defaults are evaluated below.
        if (actionIconDefault != 0) {
            dirtyMiddle = 0x36000 | dirtyLeading;
            resolvedActionIcon = actionIcon;
        } else if ((0x70000 & changed) == 0) {
            resolvedActionIcon = actionIcon;
            dirtyMiddle |= composerImpl.changed(actionIcon) ? 131072 : 65536;
        } else {
            resolvedActionIcon = actionIcon;
        }
        int actionDescriptionDefault = defaults & 0x40;
        String resolvedActionDescription;
        if (actionDescriptionDefault != 0) {
            dirtyMiddle |= 0x180000;
            resolvedActionDescription = actionIconContentDescription;
        } else if ((0x380000 & changed) == 0) {
            resolvedActionDescription = actionIconContentDescription;
            dirtyMiddle |= composerImpl.changed(actionIconContentDescription) ? 1048576 : 524288;
        } else {
            resolvedActionDescription = actionIconContentDescription;
        }
        // The fields for the next two parameters are filled with fixed values, without change
        // checks.
        int dirtyTrailing = 0xc00000 | dirtyMiddle;
        if ((0xe000000 & changed) == 0) {
            dirtyTrailing = 0x2c00000 | dirtyMiddle;
        }
        int actionContentDefault = defaults & 0x200;
        kotlin.jvm.functions.Function3 resolvedActionContent;
        // An omitted action content gets a fixed field value; its actual default, null, is applied
        // only when defaults are evaluated below.
        if (actionContentDefault != 0) {
            dirtyTrailing |= 0x30000000;
            resolvedActionContent = actionContent;
        } else if ((0x70000000 & changed) == 0) {
            resolvedActionContent = actionContent;
            dirtyTrailing |= composerImpl.changedInstance(actionContent) ? 536870912 : 268435456;
        } else {
            resolvedActionContent = actionContent;
        }
        kotlin.jvm.functions.Function0 resolvedOnActionClick;
        androidx.compose.ui.Modifier resolvedModifier;
        TopAppBarColors resolvedColors;
        // Skipping leaves every optional parameter as the caller passed it, and those values flow
        // into the restart object at the end.
        if ((0x5b6db6db & dirtyTrailing) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedOnActionClick = onActionClick;
            resolvedModifier = modifier;
            resolvedColors = colors;
        } else {
            composerImpl.startDefaults();
            int dirtyResolved;
            // When the lowest bit of changed is set and the defaults are still valid, the caller
            // has already supplied resolved values, so default evaluation is skipped.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedOnActionClick = onActionClick;
                resolvedColors = colors;
                dirtyResolved = dirtyTrailing & 0xf1ffffff;
                resolvedModifier = modifier;
            } else {
                // Otherwise the defaults are filled in: a null icon, an empty description, a new
                // OnClickAction, centre-aligned colors and the plain Modifier.
                androidx.compose.ui.Modifier.Companion companionModifier = androidx.compose.ui.Modifier.Companion;
                if (actionIconDefault != 0) {
                    resolvedActionIcon = null;
                }
                if (actionDescriptionDefault != 0) {
                    resolvedActionDescription = "";
                }
                resolvedOnActionClick = new OnClickAction();
                composerImpl.startReplaceableGroup(513940029);
                resolvedColors = androidx.compose.material3.TopAppBarDefaults.INSTANCE.centerAlignedTopAppBarColors(composerImpl, 0);
                composerImpl.endReplaceableGroup();
                dirtyResolved = dirtyTrailing & 0xf1ffffff;
                if (actionContentDefault != 0) {
                    resolvedModifier = companionModifier;
                    resolvedActionContent = null;
                } else {
                    resolvedModifier = companionModifier;
                }
            }
            // Pairs with startDefaults above; the two calls must stay balanced on both branches.
            composerImpl.endDefaults();
            // Copied into locals so that the slot lambdas below capture the resolved values, not
            // the parameters.
            kotlin.jvm.functions.Function3 capturedActionContent = resolvedActionContent;
            androidx.compose.ui.graphics.vector.ImageVector capturedActionIcon = resolvedActionIcon;
            String capturedActionDescription = resolvedActionDescription;
            kotlin.jvm.functions.Function0 capturedOnActionClick = resolvedOnActionClick;
            // The title slot shows the title text and skips itself when its own flags allow it.
            AppBars.centerAlignedTopAppBar((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1508024485, true, new kotlin.jvm.functions.Function2() {
                @Override
                public final Object invoke(Object o, Object o1) {
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        TextComponents.TitleText(title, null, 0L, null, null, innerComposer, 0, 30);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }), resolvedModifier, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1007821927, true, new kotlin.jvm.functions.Function2() {
                @Override
                public final Object invoke(Object o, Object o1) {
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // The navigation slot is always emitted: an IconButton running
                        // onNavigationClick whose content draws the navigation icon with its
                        // description.
                        androidx.compose.runtime.internal.ComposableLambda iconContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, -2019404004, true, new NavigationIconContent(navigationIcon, navigationIconContentDescription));
                        IconButtonKt.IconButton(onNavigationClick, null, false, null, null, (kotlin.jvm.functions.Function2) iconContent, innerComposer, 196608, 30);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }), (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -646970608, true, new kotlin.jvm.functions.Function3() {
                @Override
                public final Object invoke(Object o, Object o1, Object o2) {
                    androidx.compose.foundation.layout.RowScope actionsScope = (androidx.compose.foundation.layout.RowScope) o;
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) o1;
                    int intValue = ((Number) o2).intValue();
                    // The actions lambda is invoked with a RowScope receiver, which must be
                    // non-null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionsScope, "$this$CenterAlignedTopAppBar");
                    if ((intValue & 81) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        kotlin.jvm.functions.Function3 content = capturedActionContent;
                        if (content != null) {
                            // A custom action slot takes precedence over a single action icon.
                            innerComposer.startReplaceableGroup(-528172217);
                            // The action menu is sized to 35dp and receives the icon and
                            // description together with a wrapper around the custom content.
                            androidx.compose.ui.Modifier menuModifier = ComposeValues.size(androidx.compose.ui.Modifier.Companion,
                                    dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_35dp, innerComposer));
                            androidx.compose.runtime.internal.ComposableLambda slotContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, -624658531, true, new ActionSlotContent(content));
                            AppBars.ActionMenu(capturedActionIcon, capturedActionDescription, menuModifier, (kotlin.jvm.functions.Function3) slotContent, innerComposer, 0);
                            innerComposer.endReplaceableGroup();
                        } else {
                            androidx.compose.ui.graphics.vector.ImageVector icon = capturedActionIcon;
                            // Without custom content, a non-null icon yields a plain IconButton
                            // that runs the resolved action click.
                            if (icon != null) {
                                innerComposer.startReplaceableGroup(-527794203);
                                androidx.compose.runtime.internal.ComposableLambda iconContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, 1093505265, true, new ActionIconContent(icon, capturedActionDescription));
                                IconButtonKt.IconButton(capturedOnActionClick, null, false, null, null, (kotlin.jvm.functions.Function2) iconContent, innerComposer, 196608, 30);
                                innerComposer.endReplaceableGroup();
                            } else {
                                // An empty group with its own key keeps the group structure
                                // distinct per branch, so the composer can swap content when the
                                // branch changes.
                                innerComposer.startReplaceableGroup(-527507825);
                                innerComposer.endReplaceableGroup();
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }), resolvedColors, composerImpl, 0);
        }
        // A null scope means nothing needs restarting; otherwise the restart object reuses the
        // resolved values with the original changed and defaults ints.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopAppBarScreenRestart(title, navigationIcon, navigationIconContentDescription, onNavigationClick, resolvedModifier, resolvedActionIcon, resolvedActionDescription, resolvedOnActionClick, resolvedColors, resolvedActionContent, changed, defaults));
        }
    }

    /**
     * Bit 4 of changedFlagsExtra marks an omitted navigation icon and bit 8 marks omitted actions;
     * paneContent is always change-checked unless the caller's flags settle it.
     */
    public static final void FloatingActionPanel(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda paneContent, kotlin.jvm.functions.Function2 navigationIcon, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changedFlags, int changedFlagsExtra) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1524474546);
        // The modifier's field is forced to a fixed value, so the modifier is never
        // change-checked.
        int dirty = changedFlags | 6;
        if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.changedInstance(paneContent) ? 32 : 16;
        }
        int navigationIconDefault = changedFlagsExtra & 4;
        kotlin.jvm.functions.Function2 resolvedNavigationIcon;
        if (navigationIconDefault != 0) {
            dirty |= 384;
            resolvedNavigationIcon = navigationIcon;
        } else if ((changedFlags & 896) == 0) {
            resolvedNavigationIcon = navigationIcon;
            dirty |= composerImpl.changedInstance(navigationIcon) ? 256 : 128;
        } else {
            resolvedNavigationIcon = navigationIcon;
        }
        int contentDefault = changedFlagsExtra & 8;
        kotlin.jvm.functions.Function3 resolvedContent;
        if (contentDefault != 0) {
            dirty |= 3072;
            resolvedContent = content;
        } else if ((changedFlags & 7168) == 0) {
            resolvedContent = content;
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        } else {
            resolvedContent = content;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        // The masked dirty bits equal 1170 only when every field reports no change; together with
        // a skipping composer, this reuses the previous output.
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion companionModifier = androidx.compose.ui.Modifier.Companion;
            if (navigationIconDefault != 0) {
                // Omitted slots fall back to the shared defaults held by PanelController.
                resolvedNavigationIcon = PanelController.defaultNavigationIcon;
            }
            if (contentDefault != 0) {
                resolvedContent = PanelController.defaultActions;
            }
            // paneContent becomes the bar's title slot, and the navigation icon is wrapped in a
            // NavigationIconSlot composable lambda.
            AppBars.topAppBar((kotlin.jvm.functions.Function2) paneContent, companionModifier, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 103359816, true, new NavigationIconSlot(resolvedNavigationIcon)), resolvedContent, composerImpl,
                    0);
            resolvedModifier = companionModifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the resolved slots, so a restart reuses the defaults chosen
            // on this pass.
            scope.updateScope(new FloatingActionPanelRestart(resolvedModifier, paneContent, resolvedNavigationIcon, resolvedContent, changedFlags, changedFlagsExtra));
        }
    }

    /**
     * Every parameter except the modifier goes through a change check unless the caller's changed
     * flags already settle it; searchQuery and hintText must be non-null.
     */
    public static final void SearchBarField(String searchQuery, String hintText, kotlin.jvm.functions.Function1 textFieldConfig, SearchQueryHandler searchListener, listeners.LazyStateProvider searchHandler, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hintText, "hintText");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(923159094);
        int dirty = (changed & 14) == 0 ? (composerImpl.changed(searchQuery) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(hintText) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(textFieldConfig) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(searchListener) ? 2048 : 1024;
        }
        // searchHandler's field is checked here, and the modifier's field is ORed in as a fixed
        // value, without a check.
        int dirtyAll = ((57344 & changed) == 0 ? dirty | (composerImpl.changedInstance(searchHandler) ? 16384 : 8192) : dirty) | 196608;
        androidx.compose.ui.Modifier resolvedModifier;
        // The masked mask equals 74898 only when every checked argument is unchanged; then the bar
        // is skipped if the composer allows it.
        if ((374491 & dirtyAll) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion companionModifier = androidx.compose.ui.Modifier.Companion;
            // The title slot holds a LabeledActionLambda built from the query, hint, config and
            // listener, and the navigation slot holds an IconButtonLambda tied to searchHandler;
            // the flags passed on are derived from dirtyAll shifted right by 12 and ORed with 390.
            app.ui2.TopBars.centerAlignedTopAppBar(g3.d_2.b(2041839354, new LabeledActionLambda(searchQuery, hintText, textFieldConfig, searchListener), composerImpl), companionModifier,
                    g3.d_2.b(634113404, new IconButtonLambda(0, searchHandler), composerImpl), null, null, null, null, composerImpl,
                    ((dirtyAll >> 12) & 112) | 390, 120);
            resolvedModifier = companionModifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Like the other functions, it re-registers with the caller's original changed flags,
            // so a restart recomputes the dirty mask from scratch.
            scope.updateScope(new SearchContent(searchQuery, hintText, textFieldConfig, searchListener, searchHandler, resolvedModifier, changed));
        }
    }
}
