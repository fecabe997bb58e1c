/*
 * Four composable functions are written directly against the Compose Composer API: a rounded
 * surface hosting caller content in a Box, a full-size empty-state column, a centered error card
 * with optional retry, and an icon button that opens a dropdown whose open flag is saved. Every
 * function opens a restart group and folds per-argument change bits into a local mask. If every
 * argument reads as unchanged and the composer allows it, the body is skipped; otherwise defaults
 * are resolved and layout nodes are emitted. The group is then closed and an object carrying the
 * arguments is registered so the runtime can rerun that function alone. Callbacks passed to
 * children are wrapped in remembered objects that are rebuilt only when their source changes.
 */
package app.composables;



import app.mileage.ui.RouterAction;

import com.zoho.expense.R;


import listeners.NavigationSupplier;
import listeners.LayoutTitleSupplier;
import listeners.ViewBindingSupplier;



import app.ui.components.ContextMenuVisibilitySetter;


import app.ui2.FormFieldsKt;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui2.RetryButtonKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;

/**
 * Holds only static composable functions and no fields, so each call depends only on its
 * arguments, the composer and the theme and resource lookups it makes.
 */
public final class PlaceholderViews {

    /**
     * Draws a full-width rounded surface around content, with an optional border and click
     * handling. The changed argument carries three change bits per argument starting at bit 1:
     * modifier sits in 14, backgroundColor in 112, and each later mask is the previous one shifted
     * left by three. defaults has one bit per optional argument, from bit 0 (1) for modifier up to
     * bit 6 (64) for onClick, set when the caller left that argument out.
     */
    public static final void ContentContainer(
            androidx.compose.ui.Modifier modifier,
            long backgroundColor,
            long borderColor,
            float cornerRadius,
            boolean clickable,
            boolean enabled,
            kotlin.jvm.functions.Function0<kotlin.Unit> onClick,
            kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer,
            int changed,
            int defaults
    ) {
        // content is the one required argument without a default bit, so it is checked up front
        // before any group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(228671600);
        int modifierDefault = defaults & 1;
        int changed2;
        // A defaulted modifier gets 6 in its slot and is never compared. Otherwise it is compared
        // only when the caller left its slot at 0, recording 4 if the composer saw a new value and
        // 2 if the value is the same.
        if (modifierDefault != 0) {
            changed2 = changed | 6;
        } else if ((changed & 14) == 0) {
            changed2 = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // A defaulted theme-derived value records 16, 256 or 1024 (2 shifted into its slot)
        // without calling changed. These slots are cleared again once the default is resolved
        // below.
        if ((changed & 112) == 0) {
            changed2 |= (defaults & 2) == 0 && composerImpl.changed(backgroundColor)
                    ? 32
                    : 16;
        }
        if ((changed & 896) == 0) {
            changed2 |= (defaults & 4) == 0 && composerImpl.changed(borderColor)
                    ? 256
                    : 128;
        }
        if ((changed & 7168) == 0) {
            changed2 |= (defaults & 8) == 0 && composerImpl.changed(cornerRadius)
                    ? 2048
                    : 1024;
        }
        // 24576, 196608 and 1572864 are 6 shifted into slots five, six and seven (6 << 12, 6 <<
        // 15, 6 << 18). This is the same marker a defaulted modifier gets.
        int clickableDefault = defaults & 16;
        if (clickableDefault != 0) {
            changed2 |= 24576;
        } else if ((57344 & changed) == 0) {
            changed2 |= composerImpl.changed(clickable) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 32;
        if (enabledDefault != 0) {
            changed2 |= 196608;
        } else if ((458752 & changed) == 0) {
            changed2 |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 64;
        if (onClickDefault != 0) {
            changed2 |= 1572864;
        } else if ((3670016 & changed) == 0) {
            changed2 |= composerImpl.changedInstance(onClick) ? 1048576 : 524288;
        }
        // changedInstance compares content by identity, and only when the caller did not already
        // fill its slot.
        if ((changed & 29360128) == 0) {
            changed2 |= composerImpl.changedInstance(content) ? 8388608 : 4194304;
        }
        androidx.compose.ui.Modifier modifier2;
        kotlin.jvm.functions.Function0 onClick2;
        // 4793490 is 2 in each of the eight slots (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 +
        // 4194304). The mask keeps bit 0 plus, in each slot, the bits worth 2 and 8. So the body
        // is skipped only when bit 0 is clear, every argument reads as unchanged and the composer
        // allows skipping. The passed values then go into the restart object as they are.
        if ((changed2 & 23967451) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
            onClick2 = onClick;
        } else {
            // Defaults are resolved between startDefaults and endDefaults. When bit 0 of changed
            // is set and the composer reports its defaults as still valid, that group is skipped,
            // the arguments are used as passed, and only the slots of defaulted theme values are
            // cleared.
            composerImpl.startDefaults();
            androidx.compose.ui.Modifier baseModifier = androidx.compose.ui.Modifier.Companion;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    changed2 &= ~112;
                }
                if ((defaults & 4) != 0) {
                    changed2 &= ~896;
                }
                modifier2 = modifier;
                onClick2 = onClick;
                if ((defaults & 8) != 0) {
                    changed2 &= ~7168;
                }
            } else {
                // On the fresh path each defaulted argument is replaced: modifier by plain
                // Modifier, background by themeSurface, border by themeOutline, and the radius by
                // the zf_size_12dp dimension. clickable and enabled become false, and onClick
                // becomes NoOpAction(0).
                if (modifierDefault != 0) {
                    modifier2 = baseModifier;
                } else {
                    modifier2 = modifier;
                }
                if ((defaults & 2) != 0) {
                    backgroundColor = ComposeValues.themeSurface(composerImpl, 0);
                    changed2 &= ~112;
                }
                if ((defaults & 4) != 0) {
                    borderColor = ComposeValues.themeOutline(composerImpl, 0);
                    changed2 &= ~896;
                }
                if ((defaults & 8) != 0) {
                    cornerRadius = dimens.DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composerImpl);
                    changed2 &= ~7168;
                }
                if (clickableDefault != 0) {
                    clickable = false;
                }
                if (enabledDefault != 0) {
                    enabled = false;
                }
                if (onClickDefault != 0) {
                    onClick2 = new NoOpAction(0);
                } else {
                    onClick2 = onClick;
                }
            }
            composerImpl.endDefaults();
            // The chain runs fillMaxWidth, then a clip to rounded(cornerRadius), then
            // ComposeValues.background with the same rounded shape. One cornerRadius feeds both
            // the clip and the fill shape.
            androidx.compose.ui.Modifier backgroundModifier = ComposeValues.background(ClipKt.clip(SizeKt.fillMaxWidth(modifier2, 1.0F), shapes.RoundedShapes.rounded(cornerRadius)), backgroundColor, shapes.RoundedShapes.rounded(cornerRadius));
            androidx.compose.ui.Modifier borderModifier;
            // clickable, not enabled, decides whether the one-unit border in borderColor is added;
            // enabled separately decides click handling below. For example, clickable true with
            // enabled false gives a bordered surface with no click wrapper.
            if (clickable) {
                borderModifier = ComposeValues.border(baseModifier, 1, borderColor, shapes.RoundedShapes.rounded(cornerRadius));
            } else {
                borderModifier = baseModifier;
            }
            androidx.compose.ui.Modifier decoratedModifier = backgroundModifier.then(borderModifier);
            // The replaceable group keeps the slot of the remembered click wrapper in a fixed
            // place whether or not enabled flips between compositions.
            composerImpl.startReplaceableGroup(-267487974);
            if (enabled) {
                composerImpl.startReplaceableGroup(-267485759);
                // 1048576 is 4 << 18, the value in onClick's slot when the composer saw a new
                // onClick instance.
                boolean onClickChanged = (changed2 & 3670016) == 1048576;
                Object remembered = composerImpl.rememberedValue();
                // The click wrapper is cached and only rebuilt when onClick changes.
                if (onClickChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new LayoutTitleSupplier(1, onClick2);
                    composerImpl.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.endReplaceableGroup();
                baseModifier = ComposeValues.clickable(baseModifier, false, clickAction, 7);
            }
            composerImpl.endReplaceableGroup();
            // Decorations come first and click behaviour after them; when enabled is false,
            // baseModifier is still plain Modifier and adds nothing.
            androidx.compose.ui.Modifier boxModifier = decoratedModifier.then(baseModifier);
            composerImpl.startReplaceableGroup(733328855);
            // Box emission follows a fixed sequence that the other three functions repeat. A
            // reusable node is started; createNode runs on first composition and useNode on later
            // ones. The measure policy and composition locals are then written through setters.
            // The compound key hash is written only when inserting or when the remembered hash
            // differs, and the modifier is materialized before the children run.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda materialized = measure.LayoutNodeBuilder.materializerOf(boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composerImpl);
            app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composerImpl);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized, composerImpl, 2058660585);
            // content receives BoxScopeInstance as its scope. changed2 >> 18 & 112 moves content's
            // slot (bits 22 to 24) down into the second slot of content's own mask, since the
            // scope takes the first slot, which gets 6. For example, 8388608 >> 18 = 32 and
            // 4194304 >> 18 = 16.
            content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composerImpl, changed2 >> 18 & 112 | 6);
            // The groups and the node opened above are closed innermost first. Their count and
            // order must mirror the starts, or the composer's group structure goes out of step.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        // endRestartGroup returns null when the runtime needs no restart for this call. Otherwise
        // SurfaceContent holds the resolved modifier and onClick together with the original
        // changed and defaults, so a rerun resolves defaults the same way.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SurfaceContent(modifier2, backgroundColor, borderColor, cornerRadius, clickable, enabled,
                    onClick2, content, changed, defaults));
        }
    }

    /**
     * Draws a full-size column filled with titleColor and centered horizontally. It holds a 200dp
     * image, an optional title text and an optional action button labelled with subtitle. Defaults
     * use bit 2 (4) for titleColor, 8 for subtitle and 16 for onRetry; image and title have no
     * default bit, though title may be null.
     */
    public static final void EmptyStateView(
            int image,
            String title,
            long titleColor,
            String subtitle,
            kotlin.jvm.functions.Function0<kotlin.Unit> onRetry,
            androidx.compose.runtime.Composer composer,
            int changed,
            int defaults
    ) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(441516538);
        int changed2;
        if ((changed & 14) == 0) {
            changed2 = (composerImpl.changed(image) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 112) == 0) {
            changed2 |= composerImpl.changed(title) ? 32 : 16;
        }
        // titleColor is never passed to changed: when the caller leaves its slot empty it is set
        // to 128, the unchanged value. The slot is cleared again on both default paths below.
        if ((changed & 896) == 0) {
            changed2 |= 128;
        }
        int subtitleDefault = defaults & 8;
        String subtitle2;
        // Defaulted subtitle and onRetry get 6 in their slots (3072 = 6 << 9, 24576 = 6 << 12) and
        // are not compared.
        if (subtitleDefault != 0) {
            changed2 |= 3072;
            subtitle2 = subtitle;
        } else if ((changed & 7168) == 0) {
            subtitle2 = subtitle;
            changed2 |= composerImpl.changed(subtitle) ? 2048 : 1024;
        } else {
            subtitle2 = subtitle;
        }
        int onRetryDefault = defaults & 16;
        kotlin.jvm.functions.Function0 onRetry2;
        if (onRetryDefault != 0) {
            changed2 |= 24576;
            onRetry2 = onRetry;
        } else if ((changed & 57344) == 0) {
            onRetry2 = onRetry;
            changed2 |= composerImpl.changedInstance(onRetry) ? 16384 : 8192;
        } else {
            onRetry2 = onRetry;
        }
        // 9362 is 2 in each of the five slots (2 + 16 + 128 + 1024 + 8192). The mask 46811 keeps
        // bit 0 plus the bits worth 2 and 8 in each slot.
        if ((changed2 & 46811) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            int changed3;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                changed3 = changed2 & ~896;
            } else {
                // titleColor is taken from the theme palette when none is passed, and it
                // is used as the column background.
                if ((defaults & 4) != 0) {
                    titleColor = ComposeValues.themeSurface(composerImpl, 0);
                }
                changed3 = changed2 & ~896;
                if (subtitleDefault != 0) {
                    subtitle2 = null;
                }
                if (onRetryDefault != 0) {
                    onRetry2 = new NoOpAction(0);
                }
            }
            composerImpl.endDefaults();
            Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            // The column starts from a plain Modifier, so callers have no modifier to size or
            // place it. It gets fillMaxSize, a rectangular background in titleColor, and padding
            // built from the zf_size_50dp and zf_size_120dp dimensions.
            androidx.compose.ui.Modifier columnModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), titleColor, RectangleShapeKt.getRectangleShape()), 0.0F, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_50dp, composerImpl), 0.0F, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_120dp, composerImpl), 5);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            composerImpl.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda materialized = measure.LayoutNodeBuilder.materializerOf(columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composerImpl);
            app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composerImpl);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized, composerImpl, 2058660585);
            // painterResource(image) requires image to be a drawable resource id. The content
            // description comes from ze_empty_screen_image, and the size from zf_size_200dp.
            images.Images.image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(image, composerImpl, 0), StringResources_androidKt.stringResource(R.string.ze_empty_screen_image, composerImpl, 0),
                    ComposeValues.size(emptyModifier, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_200dp, composerImpl)),
                    null, null, 0.0F, null, composerImpl, 8, 120);
            // Each optional element sits in its own replaceable group, so switching title or
            // subtitle between null and a value does not shift the remembered slots of the
            // following elements.
            composerImpl.startReplaceableGroup(-1868132028);
            if (title != null) {
                // Letter spacing and font size are packed from the size_0_2dp and zf_size_15sp
                // dimension resources with the same unit bits, 1 << 32.
                long letterSpacing = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.size_0_2dp, composerImpl));
                long fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composerImpl));
                FormFieldsKt.StyledText(title, ComposeValues.padding(emptyModifier, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 0.0F, 2),
                        ComposeValues.textAlign(3), 0L, fontSize, letterSpacing, 0L, 0, null, 0, false, null, composerImpl, 0, 0, 4040);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-1868118770);
            // subtitle2 both decides whether the button appears and supplies its label. onRetry is
            // used only inside this branch, so with the default null subtitle no button is drawn
            // even when an onRetry is passed.
            if (subtitle2 != null) {
                androidx.compose.ui.Modifier buttonModifier = ComposeValues.padding(emptyModifier, 0.0F, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composerImpl), 0.0F, 0.0F, 13);
                long textColor = colors.ColorResources.colorResource(R.color.white, composerImpl);
                composerImpl.startReplaceableGroup(-1945250449);
                // 16384 is 4 << 12, the value in onRetry's slot when a new instance was seen. The
                // ViewBindingSupplier wrapper is rebuilt then, or when nothing is remembered yet.
                boolean onRetryChanged = (changed3 & 57344) == 16384;
                Object remembered = composerImpl.rememberedValue();
                if (onRetryChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new ViewBindingSupplier(2, onRetry2);
                    composerImpl.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 retryAction = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.endReplaceableGroup();
                RetryButtonKt.TextActionButton(buttonModifier, subtitle2, 0L, textColor, null, false, false, 0.0F,
                        retryAction, composerImpl, 0, 244);
            }
            // Closes the column's node and its inner groups; the next line then closes the
            // column's outer replaceable group.
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The resolved subtitle2 and onRetry2 go into the restart object together with the
            // original flags, so a rerun sees the same defaults bits.
            scope.updateScope(new EmptyStateContent(image, title, titleColor, subtitle2, onRetry2, changed, defaults));
        }
    }

    /**
     * Draws a full-width card: padded and clipped to a 10dp rounded shape, filled with
     * themeSurface, with 20dp padding inside. A centered column inside holds an error icon, an
     * optional message and an optional retry button. OR-ing 6 into changed fills the first slot,
     * so title is never compared.
     */
    public static final void ErrorStateView(
            String title,
            String message,
            boolean showRetry,
            kotlin.jvm.functions.Function0 onRetry,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1481797701);
        int changed2 = changed | 6;
        if ((changed & 112) == 0) {
            changed2 |= composerImpl.changed(message) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            changed2 |= composerImpl.changed(showRetry) ? 256 : 128;
        }
        // onRetry is compared by identity unless the caller already filled its slot.
        int changed3 = (changed & 7168) == 0 ? changed2 | (composerImpl.changedInstance(onRetry) ? 2048 : 1024) : changed2;
        String title2;
        // 1170 is 2 in each of the four slots (2 + 16 + 128 + 1024). The mask 5851 keeps bit 0
        // plus the bits worth 2 and 8 in each slot.
        if ((changed3 & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            title2 = title;
        } else {
            Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier clippedModifier = ClipKt.clip(ComposeValues.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0F), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl)), shapes.RoundedShapes.rounded(dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl)));
            androidx.compose.ui.Modifier boxModifier = ComposeValues.padding(ComposeValues.background(clippedModifier, ComposeValues.themeSurface(composerImpl, 0), RectangleShapeKt.getRectangleShape()), 0.0F, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composerImpl), 1);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            composerImpl.startReplaceableGroup(733328855);
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda boxMaterialized = measure.LayoutNodeBuilder.materializerOf(boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setters are kept in locals because the inner column node, emitted inside the box
            // with the same constructor, reuses them.
            kotlin.jvm.functions.Function2 setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3;
            app.coroutine.threading.ComposerSetter.set(boxMeasurePolicy, setMeasurePolicy, composerImpl);
            kotlin.jvm.functions.Function2 setLocalMap = app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4;
            app.coroutine.threading.ComposerSetter.set(boxLocalMap, setLocalMap, composerImpl);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, boxMaterialized, composerImpl, 2058660585);
            androidx.compose.ui.Modifier columnModifier = ComposeValues.padding(emptyModifier, 0.0F, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 1);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            composerImpl.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda columnMaterialized = measure.LayoutNodeBuilder.materializerOf(columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl);
            app.coroutine.threading.ComposerSetter.set(columnLocalMap, setLocalMap, composerImpl);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, columnMaterialized, composerImpl, 2058660585);
            // The error icon is drawn from ic_error with an empty content description.
            images.Images.image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_error, composerImpl, 0), "", null, null, null, 0.0F, null, composerImpl, 56, 124);
            composerImpl.startReplaceableGroup(-637451543);
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-637440199);
            // A non-null message adds a zf_size_16dp spacer above it and is shown as text with
            // ComposeValues.textAlign(3). A null message emits nothing but its empty group.
            if (message != null) {
                SpacerKt.Spacer(ComposeValues.height(emptyModifier,
                        dimens.DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composerImpl)), composerImpl, 0);
                FormFieldsKt.StyledText(message, null, ComposeValues.textAlign(3), 0L, 0L, 0L, 0L, 0, null, 0, false, null,
                        composerImpl, 0, 0, 4090);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(-637431586);
            // The retry button uses the primary theme colour as its background and a white label
            // from R.string.retry. Its RouterAction wrapper is rebuilt only when onRetry's slot
            // reads 2048 (4 << 9) or nothing is remembered yet.
            if (showRetry) {
                long buttonColor = theme.ThemeColors.primary(composerImpl);
                String retryText = StringResources_androidKt.stringResource(R.string.retry, composerImpl, 0);
                long textColor = colors.ColorResources.colorResource(R.color.white, composerImpl);
                composerImpl.startReplaceableGroup(-637420224);
                boolean onRetryChanged = (changed3 & 7168) == 2048;
                Object remembered = composerImpl.rememberedValue();
                if (onRetryChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new RouterAction(2, onRetry);
                    composerImpl.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 retryAction = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.endReplaceableGroup();
                RetryButtonKt.FilledActionButton(null, retryText, textColor, buttonColor, 0L, retryAction, composerImpl, 0);
            }
            // The first call closes the column's node and groups; the second closes the box's.
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, false, true, false);
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
            title2 = null;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ErrorStateContent(title2, message, showRetry, onRetry, changed));
        }
    }

    /**
     * Places an icon button and a dropdown menu in a top-start Box laid out with the caller's
     * modifier. ToggleSwitchIcon draws the icon from modifier1 and icon. The menu body comes from
     * content, which also receives the shared expanded-state object.
     */
    public static final void ToggleSwitchSection(
            Integer icon,
            androidx.compose.ui.graphics.vector.ImageVector subtitle,
            String buttonText,
            androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier modifier1,
            kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-437863585);
        // 432 is 6 << 6 | 6 << 3. It fills the subtitle and buttonText slots without comparing
        // either value.
        int changed2 = ((changed & 14) == 0 ? (composerImpl.changed(icon) ? 4 : 2) | changed : changed) | 432;
        if ((changed & 7168) == 0) {
            changed2 |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            changed2 |= composerImpl.changed(modifier1) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            changed2 |= composerImpl.changedInstance(content) ? 131072 : 65536;
        }
        androidx.compose.ui.graphics.vector.ImageVector subtitle2;
        String buttonText2;
        // 74898 is 2 in each of the six slots (2 + 16 + 128 + 1024 + 8192 + 65536), and 374491
        // keeps bit 0 plus the bits worth 2 and 8 in each slot.
        if ((changed2 & 374491) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            subtitle2 = subtitle;
            buttonText2 = buttonText;
        } else {
            // rememberSaveable with an empty key array creates the state once through
            // ExpandedStateInitializer. It then keeps it across recompositions and restores it
            // through saved instance state.
            MutableState expandedState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, new ExpandedStateInitializer(), composerImpl,
                    3080, 6);
            composerImpl.startReplaceableGroup(733328855);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda materialized = measure.LayoutNodeBuilder.materializerOf(modifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composerImpl);
            app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composerImpl);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materialized, composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(-1772247602);
            // expandedState is normally the same object on every pass, so the
            // ContextMenuVisibilitySetter wrapper is built once and reused.
            boolean stateChanged = composerImpl.changed(expandedState);
            Object openAction = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (stateChanged || openAction == empty) {
                openAction = new ContextMenuVisibilitySetter(expandedState, 1);
                composerImpl.updateRememberedValue(openAction);
            }
            kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) openAction;
            composerImpl.endReplaceableGroup();
            // The icon is passed as a composableLambda under a fixed key, so the same lambda
            // instance is kept across recompositions while its captured values are updated.
            androidx.compose.material3.IconButtonKt.IconButton(onOpen, null, false, null, null, (kotlin.jvm.functions.Function2)
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1605758428, true, new ToggleSwitchIcon(null, null, modifier1, icon)),
                    composerImpl, 196608, 30);
            // Reading the value during composition ties this scope to the state. Any change to it
            // recomposes the function and updates the menu's expanded argument.
            boolean expanded = (Boolean) expandedState.getValue();
            composerImpl.startReplaceableGroup(-1772230833);
            boolean stateChanged2 = composerImpl.changed(expandedState);
            Object dismissAction = composerImpl.rememberedValue();
            if (stateChanged2 || dismissAction == empty) {
                // The dismiss callback, NavigationSupplier over the same state, is cached in its
                // own group and rebuilt only if expandedState itself changes.
                dismissAction = new NavigationSupplier(2, expandedState);
                composerImpl.updateRememberedValue(dismissAction);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
            composerImpl.endReplaceableGroup();
            // The menu gets a rectangular themeSurface background. Its body wraps content and
            // expandedState, so the menu items work with the same flag the icon button and dismiss
            // callback use.
            ComposeValues.dropdownMenu(expanded, onDismiss,
                    ComposeValues.background(androidx.compose.ui.Modifier.Companion, ComposeValues.themeSurface(composerImpl, 0), RectangleShapeKt.getRectangleShape()),
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 795048198, true, new ToggleSwitchMenu(content, expandedState)),
                    composerImpl, 0);
            // Closes the Box's node and the groups opened for it.
            app.coroutine.threading.ComposerSetter.endGroups(composerImpl, false, true, false, false);
            subtitle2 = null;
            buttonText2 = null;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object receives icon, modifiers and content as passed. subtitle and
            // buttonText are whatever the branch above left in subtitle2 and buttonText2.
            scope.updateScope(new TitledIconContent(icon, subtitle2, buttonText2, modifier, modifier1, content, changed));
        }
    }
}
