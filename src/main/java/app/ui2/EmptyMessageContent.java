/*
 * Draws the body of a loading dialog: a white rounded card of fixed width that holds a spinner
 * with the message under it. The composer calls it with a changed-flag int, and it either keeps
 * its earlier output or emits a Box layout node with a Column node nested inside. Both nodes are
 * built by the same sequence: open groups, create or reuse the node, then push the measure policy,
 * the composition locals and the key hash into it. Every group and node opened here is closed at
 * the end, innermost first, so the emitted structure stays balanced with what the runtime
 * recorded.
 */
package app.ui2;


import com.zoho.expense.R;

import errors.ComposerError;

import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositionLocals;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;

import app.material.ProgressIndicators;

import dimens.DimensionResources;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Its only state is the message; showLoading wraps an instance in a composable lambda after it has
 * swapped an empty message for the localized loading string.
 */
public final class EmptyMessageContent implements kotlin.jvm.functions.Function2 {
    public final String message;

    public EmptyMessageContent(String message) {
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 of the flag int forces recomposition, and the next three bits describe the tracked
        // input. Masking with 11 and getting 2 means no force and an unchanged input, so when the
        // composer also allows skipping, the earlier output is kept.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Modifiers apply from the outside in: a width from one dimension resource, height
            // wrapped and centered vertically, then the white rounded background, then padding.
            // Because padding comes after the background, the space lies inside the card; swapping
            // the two would put it outside.
            androidx.compose.ui.Modifier boxModifier = ComposeValues.padding(ComposeValues.background(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(ComposeValues.width(modifierCompanion,
                                    DimensionResources.dimensionResource(R.dimen.size_150dp, composer)), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), theme.AppColors.white, app.ui.shapes.ShapeFactory.roundedCorners(
                                    DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer))), DimensionResources.dimensionResource(R.dimen.zf_size_24dp, composer));
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            // Opens the Box's group; the last call of this branch closes it.
            composer.startReplaceableGroup(733328855);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(center, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            app.compose.ComposeUiNodes.COMPANION.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.constructor;
            androidx.compose.runtime.internal.ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(boxModifier);
            // Nodes can only be emitted through an applier, so without one the composition stops
            // here with an error.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a node is created from the shared constructor; on recomposition
            // the node already in this slot is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
            app.coroutine.threading.ComposerSetter.set(boxPolicy, setMeasurePolicy, composer);
            SetCompositionLocals setCompositionLocals = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositionLocals;
            app.coroutine.threading.ComposerSetter.set(compositionLocals, setCompositionLocals, composer);
            SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is pushed only for a new node or when the remembered value differs,
            // which avoids a write on every recomposition.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            // Runs the box modifier's materializer for this node; what is emitted from here up to
            // the closing calls becomes the Box's content.
            app.coroutine.threading.ComposerSetter.materialize(0, boxContent, composer, 2058660585);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // The nested Column repeats the node sequence with top arrangement and horizontal
            // centering, and it has no modifier of its own.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    centerHorizontally, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(modifierCompanion);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(columnLocals, setCompositionLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            ProgressIndicators.circular(
                    ComposeValues.size(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer)),
                    theme.AppColors.resolveContentColor(composer),
                    DimensionResources.dimensionResource(R.dimen.zf_size_3dp, composer), 0L, 0, composer, 0, 24);
            // Only the top argument is nonzero, which puts space between the spinner and the
            // message.
            androidx.compose.ui.Modifier textModifier = ComposeValues.padding(modifierCompanion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 13);
            FormFieldsKt.plainText(this.message, textModifier, null, 0L, 0L, 0L, 0L, 1, 0, 2, composer, 817889280, 380);
            // The closes run innermost first: the column's content group, its node and its two
            // groups, then the same for the box. Dropping or reordering any of them unbalances the
            // composer's groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
