/*
 * Composes the body of one snackbar: a column holding the text and action row from
 * SnackbarLayout.renderSnackbarContent and, when a track color is given, a full-width progress bar
 * under it. The bar's target lives in a remembered float state that starts at 0.
 * SnackbarFadeEffect receives that state and a duration picked from the SnackbarDuration ordinal.
 * animateFloatAsState turns each change of the state into a linear tween of that length.
 * snackbarItem builds this class and wraps it in a composable lambda.
 */
package app.ui.components;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    /**
     * snackbarItem maps its arguments in as follows: text to content, action and dismissAction to
     * primaryContent and secondaryContent, actionContentColor to contentColor, trackColor to
     * textStyle, and containerColor to backgroundColor.
     */
    public SnackbarContent(androidx.compose.runtime.internal.ComposableLambda content, Function2 primaryContent, Function2 secondaryContent, long contentColor,
            Color textStyle, SnackbarDuration duration, long backgroundColor) {
        this.content = content;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.duration = duration;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When the masked bits equal 2 and the composer is skipping, the whole column is left as
        // last composed.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda skippableUpdate = measure.LayoutNodeBuilder.materializerOf(modifier);
            // If getApplier() returns null, invalidApplier is called and, should it return, throw
            // null raises a NullPointerException before any node is started.
            if (composer.getApplier() == null) {
                errors.ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.coroutine.threading.ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a write on every recomposition.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                nodes.NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, skippableUpdate, composer, 2058660585);
            // contentColor reaches renderSnackbarContent as the dismiss action's color; the action
            // gets no color from this call.
            SnackbarLayout.renderSnackbarContent(this.content, primaryContent, secondaryContent, contentColor, composer, 0);

            // This group opens and closes whether or not a track color exists, so the group layout
            // stays the same in both cases.
            composer.startReplaceableGroup(-1905747340);
            Color trackColor = this.textStyle;
            if (trackColor != null) {
                composer.startReplaceableGroup(-1905745676);
                // The progress state is made once, starting at 0, and is kept across
                // recompositions through the remembered slot.
                Object progressState = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (progressState == empty) {
                    progressState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0.0F, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(progressState);
                }
                androidx.compose.runtime.MutableState progress = (androidx.compose.runtime.MutableState) progressState;
                composer.endReplaceableGroup();
                // Progress animation length follows the snackbar duration
                int ordinal = duration.ordinal();
                long durationMillis;
                // Ordinal 0 runs 4000 ms and ordinal 1 runs 10000 ms. Ordinal 2 uses
                // Long.MAX_VALUE; the tween length is capped at Integer.MAX_VALUE. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        durationMillis = Long.MAX_VALUE;
                    } else {
                        durationMillis = 10000L;
                    }
                } else {
                    durationMillis = 4000L;
                }
                // 0.01F is the visibility threshold given to animateFloatAsState. With ordinal 0,
                // the tween runs 4000 ms toward whatever value progress holds.
                androidx.compose.runtime.State animatedProgress = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(((Number) progress.getValue()).floatValue(),
                        androidx.compose.animation.core.AnimationSpecKt.tween((int) Math.min(durationMillis, Integer.MAX_VALUE), 0, androidx.compose.animation.core.EasingKt.getLinearEasing()), 0.01F, "", null, composer, 3072, 20);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                composer.startReplaceableGroup(-1905727467);
                // The effect block is rebuilt when durationMillis changes, but LaunchedEffect is
                // keyed on Unit. It launches when this group enters composition, and a new block
                // does not restart a running effect.
                boolean durationChanged = composer.changed(durationMillis);
                Object effect = composer.rememberedValue();
                if (durationChanged || effect == empty) {
                    effect = new SnackbarFadeEffect(durationMillis, progress, null);
                    composer.updateRememberedValue(effect);
                }
                Function2 effectBlock = (Function2) effect;
                composer.endReplaceableGroup();
                androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, effectBlock, composer, 6);

                androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                composer.startReplaceableGroup(-1905722103);
                // The progress callback is rebuilt only when the animated State object changes, so
                // otherwise linearProgress receives the same Function0.
                boolean progressChanged = composer.changed(animatedProgress);
                Object progressProvider = composer.rememberedValue();
                if (progressChanged || progressProvider == empty) {
                    progressProvider = new CallbackAction(0, animatedProgress);
                    composer.updateRememberedValue(progressProvider);
                }
                kotlin.jvm.functions.Function0 progressLambda = (kotlin.jvm.functions.Function0) progressProvider;
                composer.endReplaceableGroup();
                // backgroundColor, which holds the container color, goes third and the track color
                // fourth.
                ComposeValues.linearProgress(progressLambda, fillWidth, this.backgroundColor, ComposeValues.colorValue(trackColor), 0, composer, 48);
            }
            composer.endReplaceableGroup();

            // These four calls must mirror the openings above in reverse, with endNode matching
            // startReusableNode; dropping or reordering one unbalances the composer's groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }

    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final SnackbarDuration duration;
    public final Function2<Composer, Integer, kotlin.Unit> primaryContent;
    public final Function2<Composer, Integer, kotlin.Unit> secondaryContent;
    /**
     * Holds the progress bar's track color, not a text style; null leaves out both the bar and its
     * effect.
     */
    public final Color textStyle;
    public final long contentColor;
    public final long backgroundColor;
}
