/*
 * Draws the inside of a card as a row: a drawable on the left and, beside it, a column with a
 * title, a small spacer and a tinted description. It is a composable lambda taking an unused first
 * argument, the Composer and the changed flags, and it returns Unit. ActiveTrackingItem creates it
 * with the two strings to show and hands it to a material3 Card as the card body. Each layout node
 * is opened with a replaceable group, a reusable node, its measure policy, its locals and its key
 * hash. The nested column is closed before the row, so the end calls at the bottom mirror the
 * start calls in reverse.
 */
package app.permissions;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;

import spacing.TabCallback;
import dimens.DimensionResources;

import com.zoho.expense.R;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import errors.ComposerError;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.SetCompositeKeyHash;
import app.compose.SetDensity;
import app.compose.SetMeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import h2.Arrangement;
import h2.BoxPolicies;
import h2.ColumnPolicies;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Holds only the two strings it renders; ActiveTrackingItem passes its $bg and $fg values, in that
 * order.
 */
public final class ActiveTrackingCardContent implements Function3 {
    /**
     * Shown by SubtitleText in the text column.
     */
    public final String $title;
    /**
     * Shown by TintedText under the title, after the spacer.
     */
    public final String $description;

    public ActiveTrackingCardContent(String str, String str2) {
        this.$title = str;
        this.$description = str2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // p0 is never read; p1 is the Composer and p2 is the changed-flag bitmask from the Compose
        // runtime.
        Composer composer = (Composer) p1;
        int modifier = ((Number) p2).intValue();
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((modifier & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row policy below combines a start arrangement with vertical centring, so the
            // image and the text column share one centre line.
            BiasAlignment.Vertical arrangement = Alignment.AlignmentKey.CenterVertically;
            // Outer group for the row; the last endReplaceableGroup closes it, so every start call
            // here needs a matching end even if new branches are added.
            composer.startReplaceableGroup(693286680);
            Modifier.Companion baseModifier = Modifier.Companion.r;
            MeasurePolicy rowPolicy = ColumnPolicies.measurePolicy(Arrangement.Start, arrangement, composer);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            e_2$a nodeConstructor = ComposeUiNode.Companion.nodeConstructor;
            ComposableLambda materializer = LayoutNodeBuilder.materializerOf(baseModifier);
            // Nodes can only be inserted through an applier. If invalidApplier returns, throw null
            // raises a NullPointerException, so execution never goes past this point without one.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the node already
            // in the slot table is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Companion.measurePolicySetter;
            // Writes the row policy and then the current composition locals into the node through
            // the node setters.
            ComposerSetter.set(rowPolicy, setMeasurePolicy, composer);
            SetDensity setDensity = ComposeUiNode.Companion.densitySetter;
            ComposerSetter.set(localMap, setDensity, composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNode.Companion.compositeKeyHashSetter;
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged node skips this update on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer, Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materializer, new ComposableContent<>(composer), composer, 2058660585);
            // The image is emitted first, so it sits at the start of the row before the text
            // column.
            ImageComposables.ResourceImage(R.drawable.mt_ic_org, f_2.m(e_2.f(baseModifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer)), DimensionResources.dimensionResource(R.dimen.mt_dimen_48dp, composer)), null, null, null, composer, 0, 28);
            // Opens the nested column; everything up to the first endNode call below belongs to
            // it.
            composer.startReplaceableGroup(-483455358);
            // Children of the column stack from the top and align to the start edge.
            MeasurePolicy columnPolicy = BoxPolicies.measurePolicy(Arrangement.Top, Alignment.AlignmentKey.Start, composer);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            // Built from the bare modifier, so the column adds no padding or size of its own.
            ComposableLambda materializer2 = LayoutNodeBuilder.materializerOf(baseModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
            ComposerSetter.set(localMap2, setDensity, composer);
            // Same rule as for the row: the hash is rewritten only on insert or when it changed.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composer, Integer.valueOf(compoundKeyHash2), setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materializer2, new ComposableContent<>(composer), composer, 2058660585);
            Integer textSize = R.dimen.mt_size_16sp;
            // The title uses the 16sp size resource held in textSize.
            TextComponents.SubtitleText(this.$title, null, 0L, textSize, null, null, composer, 0, 54);
            // A spacer sized by a dimension resource keeps the title and description apart.
            TabCallback.Spacer(f_2.m(baseModifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer)), composer);
            TextComponents.TintedText(this.$description, null, 0L, null, null, null, 0, null, 0, composer, 0, 510);
            // The ends must balance every group and node opened above, inner column first;
            // dropping or reordering one breaks the slot table for later recompositions.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Function3 needs a result, so Unit is returned on both the skip and the draw paths.
        return Unit.INSTANCE;
    }
}
