package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import androidx.compose.ui.Alignment;
import alignment.Arrangements;
import arrange.Arrangement;
import arrange.BoxPolicies;
import arrange.ColumnPolicies;
import colors.ColorResources;
import nodes.NodeUpdater;
import kotlin.Unit;
import dimens.DimensionResources;
import errors.ComposerError;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Intrinsics;
import material.LoadingIndicator;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposeUiNodes;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import runtime.CompositionLocals;
import shapes.RoundedShapes;
import app.coroutine.threading.ComposerSetter;

/**
 * Banner body: a 150dp-wide white card holding a spinner above a text line.
 */
public final class DialogHeaderContent implements Function2 {
    public final String text;

    public DialogHeaderContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Skips when the lambda's change slot reports unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            // Modifier order matters: width 150dp, height wraps content, then the background is
            // clipped to 30dp corners, then 24dp padding goes inside the background.
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.f_2.p(modifierCompanion,
                    DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_150dp, composer))),
                    ColorResources.color(com.zoho.expense.R.color.white, composer),
                    RoundedShapes.rounded(DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_30dp, composer))),
                    DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_24dp, composer));
            Arrangements contentAlignment = Alignment.AlignmentKey.boxAlignment;
            composer.startReplaceableGroup(733328855);
            // A box node wraps a column so the column is centred within the card.
            MeasurePolicy boxMeasurePolicy = BoxPolicies.measurePolicy(contentAlignment, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocals locals = composer.getCurrentLocals();
            ComposeUiNodes.companion.getClass();
            e_2$a constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda contentLambda = LayoutNodeBuilder.contentOf(modifier);
            // Emitting a layout node without an applier fails immediately.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // New node on first composition, reused node afterwards.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
            ComposerSetter.set(boxMeasurePolicy, setMeasurePolicy, composer);
            ComposeUiNodes.NodeFactoryCompanion.SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
            ComposerSetter.set(locals, setDensity, composer);
            ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is updated only when inserting or when it has changed since last time.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, contentLambda, new ComposableContent<>(composer), composer, 2058660585);
            Arrangements.HorizontalAlignmentKey horizontalAlignment = Alignment.AlignmentKey.columnAlignment;
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnPolicies.measurePolicy(Arrangement.columnArrangement, horizontalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int columnCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocals columnLocals = composer.getCurrentLocals();
            ComposableLambda columnContent = LayoutNodeBuilder.contentOf(modifierCompanion);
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
            ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composer);
            ComposerSetter.set(columnLocals, setDensity, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnCompositeKeyHash)) {
                NodeUpdater.update(columnCompositeKeyHash, composer, columnCompositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new ComposableContent<>(composer), composer, 2058660585);
            // The spinner is 30dp with a 3dp stroke in the action colour.
            LoadingIndicator.show(androidx.compose.foundation.layout.f_2.m(modifierCompanion, DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_30dp, composer)),
                    ColorResources.color(com.zoho.expense.R.color.mt_blue_action_color, composer),
                    DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_3dp, composer), 0L, 0, composer, 0, 24);
            androidx.compose.ui.g_2 spacerModifier = androidx.compose.foundation.layout.e_2.f(modifierCompanion,
                    DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_8dp, composer));
            Integer textSize = com.zoho.expense.R.dimen.mt_size_15sp;
            // Text sits 8dp below the spinner and is limited to one line; the mask selects which
            // of these arguments are passed rather than defaulted.
            TextComponents.bodyText(text, spacerModifier, 0L, textSize, null, null, 1, null, 2, composer, 102236160, 180);
            // These end calls close two nodes and their groups in reverse order of the start
            // calls; they must stay balanced with them.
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
