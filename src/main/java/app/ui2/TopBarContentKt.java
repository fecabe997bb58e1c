/*
 * Builds two Material 3 top app bars for the app's screens. TopAppBarWithNav shows a title with a
 * single navigation icon button, and NavDrawerTopAppBar shows a centered title with optional
 * subtext, one of three navigation icons and one of three action areas, picked from boolean flags.
 * Each function follows Compose's restart-group pattern: it compares each argument with the
 * composer's stored values to build dirty flags, skips when nothing changed, and finally registers
 * a restart object holding its arguments so Compose can call it again alone. Bar colors come from
 * the shared onSurface color and TopBars.onBackground unless the caller supplies them.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import com.zoho.expense.R;


import kotlin.Unit;

import app.session.actions.ActionRunner;



import app.itinerary.ui2.NavigationCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme.AppColors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import app.ui.components.ComposeValues;

public final class TopBarContentKt {
    /**
     * title, navContentDescription and onNavClick must be non-null; navIcon, modifier and colors
     * may be null, and a null modifier or colors is replaced with a default.
     */
    public static final void TopAppBarWithNav(String title, androidx.compose.ui.graphics.vector.ImageVector navIcon, String navContentDescription, Function0 onNavClick, Modifier modifier, TopAppBarColors colors, Composer composer, int changed) {
        int dirty;
        TopAppBarColors topAppBarColors;
        int dirtyFinal;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(navContentDescription, "navContentDescription");
        Intrinsics.checkNotNullParameter(onNavClick, "onNavClick");
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(1378266740);
        // Each parameter has a 3-bit slot in changed; when the caller left the slot empty, the
        // composer is asked directly, and for title the result is 4 if it changed or 2 if not.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(navIcon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(navContentDescription) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            // Lambdas are compared with changedInstance, that is by identity, so a new lambda each
            // recomposition marks this slot changed.
            dirty |= composerImpl.changedInstance(onNavClick) ? 2048 : 1024;
        }
        // Modifier and colors are always treated as defaulted parameters
        int dirtyDefaults = dirty | 24576;
        if ((458752 & changed) == 0) {
            dirtyDefaults = 90112 | dirty;
        }
        // The expected value 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged code 2
        // shifted into each of the six slots, so skipping needs every argument unchanged.
        if ((374491 & dirtyDefaults) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Defaults are worked out when the lowest changed bit is clear or the composer has
            // marked defaults invalid; otherwise the stored defaults group is skipped and the
            // passed colors are kept.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                Modifier.Companion defaultModifier = Modifier.Companion;
                long onSurface = AppColors.onSurface;
                long barColor = TopBars.onBackground(composerImpl, 0);
                // Without caller colors, onSurface is the first color and the background color
                // fills the next two positions.
                topAppBarColors = colors != null ? colors : TopBars.topAppBarColors(onSurface, barColor, barColor, composerImpl, 0);
                // Clearing the colors slot means the dirty flags no longer claim anything about
                // colors once they have been resolved here.
                dirtyFinal = dirtyDefaults & (-458753);
                modifier = modifier != null ? modifier : defaultModifier;
            } else {
                composerImpl.skipToGroupEnd();
                topAppBarColors = colors;
                dirtyFinal = dirtyDefaults & (-458753);
            }
            composerImpl.endDefaults();
            // Shifting right by 9 moves the modifier slot (57344) down to 112, the second slot of
            // topAppBar's flags, matching modifier's position there.
            TopBars.topAppBar(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -917986577, true, new TextLabelContent(title)), modifier, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1302747565, true, new IconButtonContent(onNavClick, navIcon, navContentDescription)), null, null, topAppBarColors, null, composerImpl, (dirtyFinal >> 9) & 112 | 390, 88);
            // Writing the resolved colors back means the restart object below captures them
            // instead of a possible null.
            colors = topAppBarColors;
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Restart receives the original changed value, not the dirty flags, so the next run
            // repeats the same comparisons.
            recomposeScope.updateScope(new ToolbarContent(title, navIcon, navContentDescription, onNavClick, modifier, colors, changed));
        }
    }

    /**
     * Only title and onNavDrawerClick are checked for null; bits 4 through 256 of defaultMask mark
     * which later parameters were left out and must be filled with defaults.
     */
    public static final void NavDrawerTopAppBar(String title, Function0<Unit> onNavDrawerClick, Function0<Unit> onActionClick, String titleSubtext, boolean showActionIcon, boolean showNavDrawerIcon, boolean showActions, boolean showCloseIcon, Function2<? super Composer, ? super Integer, Unit> actions, Composer composer, int changed, int defaultMask) {
        int dirty;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onNavDrawerClick, "onNavDrawerClick");
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(1961983290);
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onNavDrawerClick) ? 32 : 16;
        }
        // For each optional parameter a set default bit fills its whole dirty slot without asking
        // the composer, since there is no caller value to compare.
        int actionClickDefault = defaultMask & 4;
        if (actionClickDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onActionClick) ? 256 : 128;
        }
        int subtextDefault = defaultMask & 8;
        if (subtextDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(titleSubtext) ? 2048 : 1024;
        }
        int actionIconDefault = defaultMask & 16;
        if (actionIconDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.changed(showActionIcon) ? 16384 : 8192;
        }
        int navDrawerIconDefault = defaultMask & 32;
        if (navDrawerIconDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.changed(showNavDrawerIcon) ? 131072 : 65536;
        }
        int showActionsDefault = defaultMask & 64;
        if (showActionsDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composerImpl.changed(showActions) ? 1048576 : 524288;
        }
        int closeIconDefault = defaultMask & 128;
        if (closeIconDefault != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= composerImpl.changed(showCloseIcon) ? 8388608 : 4194304;
        }
        int actionsDefault = defaultMask & 256;
        if (actionsDefault != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= composerImpl.changedInstance(actions) ? 67108864 : 33554432;
        }
        // The expected value 38347922 is the unchanged code 2 placed in each of the nine slots, so
        // skipping needs every argument unchanged.
        if ((dirty & 191739794) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are assigned only on the composing path, so a skipped pass never reassigns
            // the parameters: the action click becomes a no-op, the subtext and actions become
            // null, and every boolean becomes false.
            if (actionClickDefault != 0) {
                onActionClick = new NoOpAction3();
            }
            if (subtextDefault != 0) {
                titleSubtext = null;
            }
            if (actionIconDefault != 0) {
                showActionIcon = false;
            }
            if (navDrawerIconDefault != 0) {
                showNavDrawerIcon = false;
            }
            if (showActionsDefault != 0) {
                showActions = false;
            }
            if (closeIconDefault != 0) {
                showCloseIcon = false;
            }
            if (actionsDefault != 0) {
                actions = null;
            }
            long onSurface = AppColors.onSurface;
            long barColor = TopBars.onBackground(composerImpl, 0);
            TopAppBarColors topAppBarColors = TopBars.centerAlignedTopAppBarColors(onSurface, barColor, barColor, composerImpl, 0);
            // Java lambdas and anonymous classes may capture only effectively final locals, and
            // the parameters are reassigned above, so they are copied into fresh locals here and
            // below.
            String subtext = titleSubtext;
            // Title column with optional subtext below it
            androidx.compose.runtime.internal.ComposableLambda titleContent = ComposableLambdaKt.composableLambda(composerImpl, -269212674, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    // Mask 11 checks the one-slot changed pattern of this lambda; value 2 means
                    // nothing changed, so the title column is reused.
                    if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                        // Title and subtext are stacked in a column centered horizontally, with
                        // each line filling the bar's width.
                        composer2.startReplaceableGroup(-483455358);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = composer2.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
                        androidx.compose.runtime.internal.ComposableLambda materializer = measure.LayoutNodeBuilder.materializerOf(modifierCompanion);
                        if (composer2.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer2);
                        app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer2);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                        }
                        app.coroutine.threading.ComposerSetter.materialize(0, materializer, composer2, 2058660585);
                        Modifier titleModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer2), 0.0f, 0.0f, 0.0f, 14);
                        long titleFontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_18sp, composer2));
                        FormFieldsKt.captionText(title, titleModifier, null, 0L, titleFontSize, 0L, 0L, 1, null, composer2, 12582912, 364);
                        // The subtext sits in its own replaceable group so that it can appear or
                        // vanish between passes without disturbing the groups around it.
                        composer2.startReplaceableGroup(-1430481982);
                        String subtextValue = subtext;
                        if (subtextValue != null) {
                            FormFieldsKt.plainText(subtextValue, ComposeValues.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer2), 0.0f, 0.0f, 0.0f, 14), null, 0L, androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_13sp, composer2)), 0L, 0L, 1, 0, 0, composer2, 12582912, 876);
                        }
                        composer2.endReplaceableGroup();
                        // These closing calls match the column's group, its layout group, its node
                        // and the outer group in reverse order of opening.
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            });
            boolean navDrawerIcon = showNavDrawerIcon;
            boolean closeIcon = showCloseIcon;
            androidx.compose.runtime.internal.ComposableLambda navigationIcon = ComposableLambdaKt.composableLambda(composerImpl, 1744632704, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else if (navDrawerIcon) {
                        composer2.startReplaceableGroup(562474585);
                        androidx.compose.runtime.internal.ComposableLambda menuIcon = DrawerIconSingletons.navDrawerIcon;
                        IconButtonKt.IconButton(onNavDrawerClick, null, false, null, null, (Function2) menuIcon, composer2, 196608, 30);
                        composer2.endReplaceableGroup();
                    } else {
                        // Empty is the sentinel rememberedValue returns when nothing was stored
                        // yet.
                        Object empty = Composer.Companion.getEmpty();
                        boolean useCloseIcon = closeIcon;
                        Function0<Unit> navClick = onNavDrawerClick;
                        // Both the close and the back variants invoke onNavDrawerClick through a
                        // remembered wrapper; the close icon is red at 25dp, and the back arrow
                        // uses the theme icon color at 30dp.
                        if (useCloseIcon) {
                            composer2.startReplaceableGroup(562835425);
                            long color = colors.ColorResources.colorResource(R.color.red, composer2);
                            float size = dimens.DimensionResources.dimensionResource(R.dimen.zf_size_25dp, composer2);
                            composer2.startReplaceableGroup(-397478652);
                            boolean clickChanged = composer2.changed(navClick);
                            Object remembered = composer2.rememberedValue();
                            // The wrapper is rebuilt only when the click lambda changed or nothing
                            // is remembered, so recompositions with the same lambda reuse one
                            // Function0.
                            if (clickChanged || remembered == empty) {
                                remembered = new ActionRunner(5, navClick);
                                composer2.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer2.endReplaceableGroup();
                            ImagesKt.ClickableIcon(R.drawable.ic_zf_close, null, color, null, 0.0f, size, onClick, composer2, 0, 26);
                            composer2.endReplaceableGroup();
                        } else {
                            composer2.startReplaceableGroup(563138202);
                            long color2 = AppColors.iconColor(composer2);
                            float size2 = dimens.DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer2);
                            composer2.startReplaceableGroup(-397468668);
                            boolean clickChanged = composer2.changed(navClick);
                            Object remembered = composer2.rememberedValue();
                            if (clickChanged || remembered == empty) {
                                remembered = new NavigationCallbacks(2, navClick);
                                composer2.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer2.endReplaceableGroup();
                            ImagesKt.ClickableIcon(R.drawable.ic_rounded_left_arrow, null, color2, null, 0.0f, size2, onClick, composer2, 0, 26);
                            composer2.endReplaceableGroup();
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
            Function0 actionClick = onActionClick;
            Function2 actionsContent = actions;
            boolean actionIcon = showActionIcon;
            boolean actionsVisible = showActions;
            // Mask 81 skips the RowScope receiver slot and checks the changed slot; value 16 means
            // unchanged.
            TopBars.centerAlignedTopAppBar(titleContent, null, navigationIcon, ComposableLambdaKt.composableLambda(composerImpl, 266180841, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                    if ((intValue & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else if (actionIcon) {
                        composer2.startReplaceableGroup(563477745);
                        androidx.compose.runtime.internal.ComposableLambda actionIconContent = DrawerIconSingletons.lambda2;
                        IconButtonKt.IconButton(actionClick, null, false, null, null, (Function2) actionIconContent, composer2, 196608, 30);
                        composer2.endReplaceableGroup();
                    } else if (actionsVisible) {
                        composer2.startReplaceableGroup(-397452637);
                        Function2<Composer, Integer, Unit> content = actionsContent;
                        // Custom actions may still be null even with showActions true, in which
                        // case the area renders nothing.
                        if (content != null) {
                            content.invoke(composer2, 0);
                        }
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(563921076);
                        composer2.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }), null, topAppBarColors, null, composerImpl, 3462, 82);
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Restart receives the parameter values after defaulting, together with the original
            // changed value and defaultMask, so the next run defaults the same parameters again.
            recomposeScope.updateScope(new ToolbarDrawerContent(title, onNavDrawerClick, onActionClick, titleSubtext, showActionIcon, showNavDrawerIcon, showActions, showCloseIcon, actions, changed, defaultMask));
        }
    }
}
