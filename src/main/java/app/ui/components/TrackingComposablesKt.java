/*
 * Draws the banners, bottom sheet and cards shown around mileage tracking by calling the Compose
 * runtime directly. Each function opens a restart group and merges the caller's changed flags with
 * its own comparisons into a dirty mask. It then either skips its body or emits layout nodes by
 * hand: it starts a reusable node, creates or reuses it, sets the measure policy, composition
 * locals and key hash, then materializes the modifier. Click and progress callbacks are cached in
 * the slot table and rebuilt only when their source reports a change. Groups and nodes are closed
 * in the reverse of their opening order. Before returning, each function registers a restart block
 * that holds its arguments, so Compose can recompose that function alone.
 */
package app.ui.components;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import nodes.NodeUpdater;

import com.airbnb.lottie.LottieComposition;
import com.zoho.expense.R;

import app.advancepayment.ui.SheetProgressRunnable;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
import app.ui2.SheetParts;
import app.coroutine.threading.ColorUtils;
import app.coroutine.threading.ComposerSetter;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SpacerKt;
import app.ui.graphics.ColorFilterFactory;
import app.ui.graphics.PorterDuffModeFactory;
import app.ui.graphics.TintedColorFilter;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieAnimationKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import app.material.Cards;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.ModalBottomSheetKt;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.mileage.ui.InvokeAction;
import app.permissions.OpenSettingsAction;
import dimens.DimensionResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.shapes.ShapeFactory;
import colors.ColorResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mileage.ui.EnableTrackingAction;

/**
 * Holds only static composable functions; each one takes the Composer and the caller's changed
 * bitmask as its last two parameters.
 */
public final class TrackingComposablesKt {

    /**
     * Shows a modal bottom sheet whose content receives prompt, both callbacks, a
     * composition-scoped coroutine scope and the sheet state; the sheet's dismiss request runs a
     * cached handler built from confirmAction.
     */
    public static final void showConfirmDialog(boolean prompt, Function0 confirmAction, Function0 dismissAction, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-247476641);
        int dirty;
        // Each parameter owns a 3-bit slot in changed: 14 (0b1110) for the first, 112 for the
        // second, 896 for the third. An empty slot means the caller did not decide, so the
        // function compares the value itself. It ORs in 4, 32 or 256 when the value differs from
        // the last composition, and 2, 16 or 128 when it is the same.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(prompt) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(confirmAction) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(dismissAction) ? 256 : 128;
        }
        // 731 keeps bit 0 plus the low and high bit of each slot; equality with 146 = 2 + 16 + 128
        // means all three parameters report unchanged and nothing else is set. Example: prompt
        // flips from false to true, so dirty gets 4 instead of 2, the masked value drops to 144
        // and the body runs again.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            int trueFlag = 1;
            // Passing true as the first argument skips the partially expanded state, so the sheet
            // is either fully open or hidden. The state is remembered, so it survives
            // recomposition.
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composerImpl, 6, 2);
            composerImpl.startReplaceableGroup(773894976);
            // The coroutine scope is created once, on first composition, while the slot still
            // holds the empty marker. It is held in a CompositionScopedCoroutineScopeCanceller so it is reused
            // afterwards. The inner and outer groups must be closed in this order to keep the slot
            // table balanced.
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
                composerImpl.updateRememberedValue(holder);
                rememberedValue = holder;
            }
            composerImpl.endReplaceableGroup();
            // The slot stores the holder rather than the bare scope, so the scope is cancelled
            // when this call leaves the composition; the scope is read out of the holder on every
            // pass.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(1509502429);
            // confirmChanged is 1 only when the confirmAction slot holds 32. Example: the caller
            // passes a new lambda, changedInstance returns true, dirty & 112 == 32, and a fresh
            // dismiss handler replaces the cached one. With 16, the cached handler from an earlier
            // pass is kept.
            int confirmChanged = (dirty & 112) != 32 ? 0 : trueFlag;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (confirmChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new InvokeAction(confirmAction, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 onDismissRequest = (Function0) rememberedValue2;
            composerImpl.endReplaceableGroup();
            // Only the dismiss handler, sheetState and the content carry values here. The content
            // is wrapped by composableLambda under a fixed key, so one tracked lambda object is
            // kept across passes while its captured prompt, callbacks, scope and sheetState are
            // refreshed.
            SheetParts.modalBottomSheet(onDismissRequest, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.composableLambda(composerImpl, 128115545, true, new MileageBannerContent(prompt, confirmAction, coroutineScope, dismissAction, sheetState)), composerImpl, 0, 0, 4090);
        }
        // endRestartGroup returns null when no observable state was read in the body, and then no
        // restart block is registered.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the caller's original changed flags, not dirty, so
            // recomposing this scope alone repeats the comparisons.
            endRestartGroup.updateScope(new ConfirmSheetRestarter(prompt, confirmAction, dismissAction, changed));
        }
    }

    /**
     * Draws a full-width rounded row that holds a tinted info icon and a column with the
     * description text.
     */
    public static final void showInfoBanner(String description, long tintColor, long backgroundColor, int textSize, Composer composer, int changed) {
        // Fails immediately when description is null, before any group is opened, so the composer
        // is not left with an unbalanced group.
        Intrinsics.checkNotNullParameter(description, "description");
        Composer composerImpl = composer.startRestartGroup(-865446669);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(description) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only description is compared. A color or size slot that the caller leaves empty is
        // stamped with the unchanged value (16, 128 or 1024) without any comparison, so those
        // three parameters never stop a skip on their own.
        if ((changed & 112) == 0) {
            dirty |= 16;
        }
        if ((changed & 896) == 0) {
            dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= 1024;
        }
        // 5851 covers bit 0 plus the low and high bits of all four slots; 1170 = 2 + 16 + 128 +
        // 1024 is the all-unchanged pattern required to skip.
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The defaults section is bracketed by startDefaults and endDefaults so a later pass
            // can skip it as a unit.
            composerImpl.startDefaults();
            int defaultsDirty;
            // When bit 0 of changed is set and the composer reports that defaults are still valid,
            // the section is skipped and the values from the previous pass stand; otherwise the
            // resource lookups in the else branch run.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -8177 is the complement of 8176 (bits 4 to 12). It clears the tint, background
                // and text-size slots from dirty and keeps description's bits.
                defaultsDirty = dirty & -8177;
            } else {
                tintColor = ColorResources.colorResource(R.color.black_semi_transparent_light, composerImpl);
                backgroundColor = ColorResources.colorResource(R.color.alice_blue, composerImpl);
                defaultsDirty = dirty & -8177;
                textSize = R.dimen.mt_size_13sp;
            }
            composerImpl.endDefaults();
            Modifier.Companion companion = Modifier.Companion;
            // Modifier order matters: the row fills the width, wraps its height centered
            // vertically, and paints backgroundColor behind 10dp rounded corners. The 10dp and
            // 15dp padding comes after the background, so it sits inside the colored area.
            Modifier rowModifier = ComposeValues.padding(ComposeValues.background(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(companion, 1.0f), Alignment.Companion.getCenterVertically(), false), backgroundColor, ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl))), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl), DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl));
            composerImpl.startReplaceableGroup(693286680);
            // The row uses start arrangement and top alignment, so the icon and text column line
            // up at their top edges.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            // The compound key hash and current composition locals are read before the node
            // starts, so they describe this position in the tree and can be written into the node.
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0 constructor = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda materializer = LayoutNodeBuilder.build(rowModifier);
            // getInserting is true on first composition, and then a new layout node is built from
            // the shared factory. On later passes useNode takes the node already in the slot
            // table, so the node and its state carry over.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
            ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposeUiNodes.Companion.SetCompositionLocals setDensity = ComposeUiNodes.Companion.setCompositionLocals;
            ComposerSetter.set(localMap, setDensity, composerImpl);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a write on every recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            // Materialization follows the setters, so the modifier is applied to a node whose
            // measure policy and locals are already in place.
            ComposerSetter.materialize(0, materializer, composerImpl, 2058660585);
            // Blend-mode color filter on API 29+, PorterDuff filter before that.
            ColorFilter filter;
            // Both branches build a filter from tintColor with the same mode code 5. Before API 29
            // the Compose color is first converted to an ARGB int, because the platform
            // PorterDuffColorFilter takes an int color.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = ColorFilterFactory.INSTANCE.create(tintColor, 5);
            } else {
                int argb = ColorUtils.toArgb(tintColor);
                PorterDuff.Mode mode = PorterDuffModeFactory.toPorterDuffMode(5);
                filter = new PorterDuffColorFilter(argb, mode);
            }
            // The wrapper keeps the color and mode code next to the platform filter, so all three
            // must change together if the mode code is edited.
            TintedColorFilter tintedFilter = new TintedColorFilter(tintColor, 5, filter);
            float iconTopPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_3dp, composerImpl);
            // The info icon uses the tinted filter built above, with the 5dp and 3dp padding
            // dimens around it.
            ImageComposables.ResourceImage(R.drawable.ic_info, ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl), iconTopPadding, 0.0f, 0.0f, 12), null, tintedFilter, null, composerImpl, 0, 20);
            // Only the first of the four padding values is set (10dp) and the rest are zero; this
            // spacing separates the text column from the icon.
            Modifier columnModifier = ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl), 0.0f, 0.0f, 0.0f, 14);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda materializer2 = LayoutNodeBuilder.build(columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap2, setDensity, composerImpl);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash2)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImpl, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer2, composerImpl, 2058660585);
            // The text color is fixed to a resource color; tintColor only affects the icon.
            // defaultsDirty & 7182 keeps bits 1-3 and 10-12, and because bits 4-12 were already
            // cleared, only description's slot reaches BodyText. Example: dirty = 1170 gives
            // defaultsDirty = 2, so the flags passed are 2.
            TextComponents.BodyText(description, null, ColorResources.colorResource(R.color.black_semi_transparent_light, composerImpl), textSize, null, null, 0, null, 0, composerImpl, defaultsDirty & 7182, 498);
            // There are two closing calls, one per nested layout, innermost first: the column,
            // then the row.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives tintColor, backgroundColor and textSize as they stand
            // after the defaults section, not as the caller passed them.
            endRestartGroup.updateScope(new DescriptionContent(textSize, changed, tintColor, backgroundColor, description));
        }
    }

    /**
     * Draws a padded row holding a rounded pill. The pill contains a looping dot animation, a
     * weighted column with a fixed title and the given description, and a looping car animation at
     * its end.
     */
    public static final void showLiveTrackingBanner(String description, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1413866542);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(description) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 keeps bit 0 plus the low and high bits of description's slot; a result of 2
        // means unchanged, and the body is then skipped if the composer allows it.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The outer row only adds padding from the 16dp and 8dp dimens; it has no background,
            // so the pill below carries all the color.
            Modifier rowModifier = ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_16dp, composerImpl), DimensionResources.dimensionResource(R.dimen.mt_dimen_8dp, composerImpl));
            composerImpl.startReplaceableGroup(693286680);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical top = Alignment.Companion.getTop();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, top, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0 constructor = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda materializer = LayoutNodeBuilder.build(rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
            ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposeUiNodes.Companion.SetCompositionLocals setDensity = ComposeUiNodes.Companion.setCompositionLocals;
            ComposerSetter.set(localMap, setDensity, composerImpl);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImpl, 2058660585);
            // The pill paints its own background behind 15dp rounded corners, with the 15dp and
            // 5dp padding applied inside the colored area.
            Modifier pillModifier = ComposeValues.padding(ComposeValues.background(companion, ColorUtils.color(4292997606L), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl))), DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl), DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl));
            composerImpl.startReplaceableGroup(693286680);
            // start and top are reused from the outer row; children that need centering override
            // it one by one with align.
            MeasurePolicy pillMeasurePolicy = RowKt.rowMeasurePolicy(start, top, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda materializer2 = LayoutNodeBuilder.build(pillModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(pillMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap2, setDensity, composerImpl);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash2)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImpl, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer2, composerImpl, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The composition is loaded from a raw resource and remembered. Its value is null
            // until loading finishes, and LottieAnimation draws nothing for a null composition, so
            // the dot appears once loading completes.
            LottieCompositionResult dotComposition = ComposeValues.rememberRawComposition(R.raw.mt_anim_live_tracking_dot, composerImpl, 0);
            // Integer.MAX_VALUE iterations is Lottie's value for repeating forever, so the dot
            // keeps animating for as long as the banner stays in composition.
            LottieAnimationState dotProgress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState((LottieComposition) dotComposition.getValue(), false, false, false, null, 0.0f, Integer.MAX_VALUE, null, false, false, composerImpl, 8, 958);
            LottieComposition dotValue = (LottieComposition) dotComposition.getValue();
            composerImpl.startReplaceableGroup(95521224);
            // The progress provider is cached and rebuilt only when the animation state object
            // changes. LottieAnimation therefore gets progress as a lambda rather than as a value
            // read in this function.
            boolean dotChanged = composerImpl.changed(dotProgress);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dotChanged || rememberedValue == empty) {
                rememberedValue = new SheetProgressRunnable(1, dotProgress);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 dotProgressProvider = (Function0) rememberedValue;
            composerImpl.endReplaceableGroup();
            Modifier dotModifier = ComposeValues.size(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_25dp, composerImpl));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The dot is sized to the 25dp dimen and centered vertically in the pill row.
            LottieAnimationKt.LottieAnimation(dotValue, dotProgressProvider, rowScope.align(dotModifier, centerVertically), false, false, false, false, null, false, null, null, null, false, false, null, null, false, composerImpl, 8, 0, 131064);
            // weight(1, fill = true) gives the text column all the width left after the two
            // animations, which pushes the car to the end. The first padding value (10dp)
            // separates the column from the dot.
            Modifier textColumnModifier = ComposeValues.padding(rowScope.align(rowScope.weight(companion, 1.0f, true), centerVertically), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl), 0.0f, 0.0f, 0.0f, 14);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash3 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda materializer3 = LayoutNodeBuilder.build(textColumnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap3, setDensity, composerImpl);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash3)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash3, composerImpl, compoundKeyHash3, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer3, composerImpl, 2058660585);
            // The title comes from a string resource and does not depend on description, which is
            // shown beneath it.
            String bannerText = StringResources_androidKt.stringResource(R.string.mt_tracking_banner_desc, composerImpl, 0);
            long bannerTextColor = ColorUtils.color(4281169979L);
            TextComponents.AnnotatedLabelText(bannerText, null, ComposeValues.padding(companion, 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_2dp, composerImpl), 7), bannerTextColor, R.dimen.mt_size_15sp, null, null, 0, 0, composerImpl, 3072, 482);
            long descriptionColor = ColorResources.colorResource(R.color.black_semi_transparent, composerImpl);
            // dirty & 14 forwards only description's slot, so SubtitleText can skip when the
            // description has not changed.
            TextComponents.SubtitleText(description, ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_2dp, composerImpl), 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_2dp, composerImpl), 6), descriptionColor, R.dimen.mt_size_18sp, null, null, composerImpl, dirty & 14, 48);
            // The text column is closed explicitly in reverse of its opening order: the
            // materialize group, then the node, then the two replaceable groups started before it.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            // The car animation repeats the dot's setup inside its own group key, so the two
            // cached providers occupy separate slots.
            LottieCompositionResult carComposition = ComposeValues.rememberRawComposition(R.raw.mt_anim_live_car, composerImpl, 0);
            LottieAnimationState carProgress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState((LottieComposition) carComposition.getValue(), false, false, false, null, 0.0f, Integer.MAX_VALUE, null, false, false, composerImpl, 8, 958);
            LottieComposition carValue = (LottieComposition) carComposition.getValue();
            composerImpl.startReplaceableGroup(95568858);
            boolean carChanged = composerImpl.changed(carProgress);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (carChanged || rememberedValue2 == empty) {
                rememberedValue2 = new SheetProgressRunnable(1, carProgress);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 carProgressProvider = (Function0) rememberedValue2;
            composerImpl.endReplaceableGroup();
            // The car is sized to the 80dp dimen and placed after the text column inside the pill
            // row, which is still open at this point.
            LottieAnimationKt.LottieAnimation(carValue, carProgressProvider, rowScope.align(ComposeValues.size(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_80dp, composerImpl)), centerVertically), false, false, false, false, null, false, null, null, null, false, false, null, null, false, composerImpl, 8, 0, 131064);
            // The pill row is closed first and the outer row second.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LiveTrackingBannerRestarter(description, changed));
        }
    }

    /**
     * Draws a full-width warning row with an icon, a weighted message and a button whose click
     * calls enableTrackingAction.
     */
    public static final void showMileageWarning(EnableTrackingAction enableTrackingAction, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(459969539);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changedInstance(enableTrackingAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 compared with 2 means the action instance compared equal, so the whole row can
        // be skipped.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The first padding comes before fillMaxWidth and background, so it acts as a margin
            // outside the colored, 15dp-rounded area. The last padding, from the 15dp and 10dp
            // dimens, sits inside that area.
            Modifier rowModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_16dp, composerImpl), DimensionResources.dimensionResource(R.dimen.mt_dimen_8dp, composerImpl)), 1.0f), ColorUtils.color(4294960613L), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl))), DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl));
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0 constructor = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda materializer = LayoutNodeBuilder.build(rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(rowMeasurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImpl);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImpl, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The warning icon is centered vertically in the row and padded by the 5dp dimen.
            ImageComposables.ResourceImage(R.drawable.mt_ic_enable_warning, ComposeValues.padding(rowScope.align(companion, centerVertically), DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl)), null, null, null, composerImpl, 0, 28);
            // The message takes all remaining width through weight, so the icon and button keep
            // their natural sizes.
            TextComponents.AnnotatedLabelText(StringResources_androidKt.stringResource(R.string.mt_enable_mileage_text, composerImpl, 0), null, rowScope.weight(ComposeValues.padding(SizeKt.fillMaxWidth(rowScope.align(companion, centerVertically), 1.0f), 5, 0.0f, 0.0f, 0.0f, 14), 1.0f, true), 0L, R.dimen.mt_size_16sp, null, null, 0, 0, composerImpl, 0, 490);
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // The button's container color comes from the black color resource; its other colors
            // come from the helper.
            ButtonColors buttonColors = ComposeValues.buttonColors(ColorResources.colorResource(R.color.black, composerImpl), composerImpl, 0);
            Modifier buttonModifier = ComposeValues.padding(rowScope.align(companion, centerVertically), DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl), 0.0f, 0.0f, 0.0f, 14);
            composerImpl.startReplaceableGroup(1496259290);
            // actionChanged is 1 only when the action's slot holds 4. Example: the caller passes a
            // different action instance, changedInstance is true, dirty & 14 == 4, and the cached
            // click handler is rebuilt. When the slot holds 2, the old handler is kept.
            int actionChanged = (dirty & 14) == 4 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            if (actionChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InvokeAction(enableTrackingAction, 1);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composerImpl.endReplaceableGroup();
            // The button's content is a shared composable cast to Function3, because Button takes
            // a row-scoped composable lambda: the scope, the composer and the flags.
            ButtonKt.Button(onClick, buttonModifier, false, null, buttonColors, null, null, null, null, (kotlin.jvm.functions.Function3) ButtonComposables.enableButtonComposable, composerImpl, 805306368, 492);
            // Only one closing call is needed, because the icon, text and button are leaf calls
            // and this row holds no nested layout node.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ErrorMessageContent(enableTrackingAction, changed));
        }
    }

    /**
     * Fills the available space with a box and places an elevated card at its bottom center; the
     * card's content receives openSettingsAction.
     */
    public static final void showTrackingContent(OpenSettingsAction openSettingsAction, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1853261261);
        // The dirty mask is computed inline and is not kept. Mask 11 compared with 2 means
        // openSettingsAction is the same instance as before.
        if ((((changed & 14) == 0 ? (composerImpl.changedInstance(openSettingsAction) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(companion, 1.0f);
            composerImpl.startReplaceableGroup(733328855);
            // The box aligns children to the top-start and does not pass its minimum constraints
            // down (false); the card overrides its own position with align.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0 constructor = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda materializer = LayoutNodeBuilder.build(fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(boxMeasurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImpl);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImpl, 2058660585);
            // The card is padded by the 20dp dimen, spans the width, wraps its height and is
            // aligned to the box's bottom center, with elevation dimens of 5dp and 0dp. Its
            // content lambda is tracked under a fixed key, so a new openSettingsAction reaches it
            // without a new lambda object.
            Cards.Card(BoxScopeInstance.INSTANCE.align(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composerImpl)), 1.0f), Alignment.Companion.getCenterVertically(), false), Alignment.Companion.getBottomCenter()), null, null, ComposeValues.cardElevation(DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl), DimensionResources.dimensionResource(R.dimen.mt_dimen_0dp, composerImpl), composerImpl, 0), null, ComposableLambdaKt.composableLambda(composerImpl, 1816577733, true, new ReportIssueCardLambda(openSettingsAction)), composerImpl, 196608, 22);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconContent(openSettingsAction, changed));
        }
    }

    /**
     * Draws a row with a paused title and description; when onFixClick is non-null, a clickable
     * Fix pill is added at the row's end.
     */
    public static final void showTrackingPaused(Modifier modifier, Function0<Unit> onFixClick, Composer composer, int changed) {
        // Only modifier is null-checked, because onFixClick may be null and decides whether the
        // pill appears.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer composerImpl = composer.startRestartGroup(864731820);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 91 covers bit 0 plus the low and high bits of both slots; 18 = 2 + 16 means both
        // are unchanged. Example: a new onFixClick instance adds 32 instead of 16, so the masked
        // value becomes 2 and the body runs.
        if ((((changed & 112) == 0 ? dirty | (composerImpl.changedInstance(onFixClick) ? 32 : 16) : dirty) & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The caller's modifier is padded by the 15dp dimen, so any background it carries lies
            // outside this padding.
            Modifier rowModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composerImpl));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Unlike the other rows in this class, this one centers its children vertically, so
            // the pill lines up with the middle of the two-line text column.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0 constructor = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda materializer = LayoutNodeBuilder.build(rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
            ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposeUiNodes.Companion.SetCompositionLocals setDensity = ComposeUiNodes.Companion.setCompositionLocals;
            ComposerSetter.set(localMap, setDensity, composerImpl);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImpl, 2058660585);
            Modifier.Companion companion = Modifier.Companion;
            // weight fills the space left by the pill. Only the third padding value (20dp) is set,
            // which keeps the text clear of the pill.
            Modifier columnModifier = ComposeValues.padding(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composerImpl), 0.0f, 11);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda materializer2 = LayoutNodeBuilder.build(columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap2, setDensity, composerImpl);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash2)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImpl, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer2, composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy titleMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compoundKeyHash3 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            // The title row gets a plain modifier, so it sizes to its content inside the column.
            ComposableLambda materializer3 = LayoutNodeBuilder.build(companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(titleMeasurePolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap3, setDensity, composerImpl);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash3)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash3, composerImpl, compoundKeyHash3, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer3, composerImpl, 2058660585);
            // The error icon is sized to the 14dp dimen and sits before the red title label.
            ImageComposables.ResourceImage(R.drawable.ic_error, ComposeValues.size(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_14dp, composerImpl)), null, null, null, composerImpl, 0, 28);
            SpacerKt.Spacer(ComposeValues.width(companion, 7), composerImpl, 0);
            TextComponents.AnnotatedLabelText(StringResources_androidKt.stringResource(R.string.tracking_paused, composerImpl, 0), null, RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), ColorResources.colorResource(R.color.red_label, composerImpl), R.dimen.mt_dimen_16dp, null, null, 0, 0, composerImpl, 0, 482);
            // The title row is closed before the description, so the description sits below it in
            // the column.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            String pausedDescription = StringResources_androidKt.stringResource(R.string.tracking_paused_desc, composerImpl, 0);
            long descriptionColor = ColorResources.colorResource(R.color.black_semi_transparent_light, composerImpl);
            TextComponents.BodyText(pausedDescription, ComposeValues.padding(companion, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl), 0.0f, 0.0f, 13), descriptionColor, R.dimen.mt_size_13sp, null, null, 0, null, 0, composerImpl, 0, 496);
            // The column is closed here, so the pill that follows becomes a sibling of the column
            // in the outer row.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            // The conditional pill has its own replaceable group, so toggling onFixClick between
            // null and non-null replaces only this group's contents and does not shift the slots
            // that follow.
            composerImpl.startReplaceableGroup(-1437534866);
            if (onFixClick != null) {
                Modifier fixModifier = ComposeValues.padding(ComposeValues.background(companion, ColorUtils.color(4282664004L), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_8dp, composerImpl))), 10, 5);
                composerImpl.startReplaceableGroup(675512892);
                // This cached handler is keyed on a direct comparison of onFixClick rather than on
                // dirty bits, and it is rebuilt when that comparison or the empty marker says so.
                boolean clickChanged = composerImpl.changed(onFixClick);
                Object rememberedValue = composerImpl.rememberedValue();
                if (clickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new InvokeAction(onFixClick, 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composerImpl.endReplaceableGroup();
                // The clickable modifier wraps the background-and-padding chain, and the resulting
                // modifier is materialized on the pill's row node.
                Modifier clickableModifier = ComposeValues.clickable(fixModifier, false, onClick, 7);
                composerImpl.startReplaceableGroup(693286680);
                MeasurePolicy fixMeasurePolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                int compoundKeyHash4 = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap4 = composerImpl.getCurrentCompositionLocalMap();
                ComposableLambda materializer4 = LayoutNodeBuilder.build(clickableModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(fixMeasurePolicy, setMeasurePolicy, composerImpl);
                ComposerSetter.set(localMap4, setDensity, composerImpl);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash4)) {
                    NodeUpdater.updateCompositeKeyHash(compoundKeyHash4, composerImpl, compoundKeyHash4, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, materializer4, composerImpl, 2058660585);
                TextComponents.AnnotatedLabelText(StringResources_androidKt.stringResource(R.string.mt_fix, composerImpl, 0), null, null, ColorUtils.color(4294967295L), R.dimen.mt_size_14sp, null, null, 0, 0, composerImpl, 3072, 486);
                ComposerSetter.endGroups(composerImpl, false, true, false, false);
                Unit unit = Unit.INSTANCE;
            }
            ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps onFixClick even when it is null, so a restart draws or omits
            // the pill exactly as before.
            endRestartGroup.updateScope(new TrackingPausedRestarter(modifier, onFixClick, changed));
        }
    }
}
