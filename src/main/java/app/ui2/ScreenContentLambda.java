/*
 * Lays out a bordered column that holds a horizontally scrollable item list and, below it, a chip
 * row. Both are sized from the screen width and both receive one remembered ScrollState. Unless
 * recomposition lets it skip, the body remembers the scroll state, reads the screen width from the
 * current Configuration and adds a thin light grey rectangular border to the captured modifier. It
 * then creates or reuses the column's layout node before emitting the two children.
 */
package app.ui2;

import android.content.res.Configuration;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.BorderKt;

import colors.ColorResources;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import errors.ComposerError;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

import material.SpacerComponent;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.compose.ComposeUiNodes;

import dimens.DimensionResources;

import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.ScrollKt;

import app.coroutine.threading.ComposerSetter;

import nodes.NodeUpdater;

public final class ScreenContentLambda implements Function2 {
    public final Object $chipLists;
    public final Object $detailItems;
    public final Modifier $modifier;

    public ScreenContentLambda(Modifier $modifier, List<String> detailItems, List<? extends List<String>> chipLists) {
        this.$modifier = $modifier;
        this.$detailItems = detailItems;
        this.$chipLists = chipLists;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // For example, flags of 2 give 2 & 11 = 2, and a skipping composer jumps ahead; flags of 3
        // run the body.
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The scroll position starts at 0 and is remembered across recompositions. The same
            // instance goes to both children below.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);

            // The width is read from the Configuration on each pass through the body, so the sizes
            // below follow it.
            float screenWidthDp = ((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.a_5)).screenWidthDp;

            // The stroke width and color come from resources. Only the stroke's width and brush
            // are used, applied to the caller's modifier with a rectangle shape.
            BorderStroke rectStroke = BorderStrokeKt.borderStroke(
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.size_0_5dp, $composer),
                    ColorResources.colorResource(com.zoho.expense.R.color.light_grey, $composer));
            androidx.compose.ui.graphics.Shape shape = RectangleShapeKt.getRectangleShape();
            Brush brush = rectStroke.brush;
            Modifier bordered = BorderKt.border(
                    this.$modifier,
                    rectStroke.width,
                    brush,
                    shape);

            // Column children stack from the top and align to the start.
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.Start, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            androidx.compose.ui.node.e_2.a constructor = ComposeUiNodes.NodeFactoryCompanion.Constructor;
            ComposableLambda materializer = LayoutKt.modifierMaterializerOf(bordered);
            // Without an applier no node can be attached, so an error is reported and execution
            // stops.
            if ($composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // A node is created only while inserting; otherwise the existing one is reused and
            // refreshed by the setters below.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy, $composer);
            ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocals, $composer);
            ComposeUiNodes.NodeFactoryCompanion.CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Applies the bordered modifier to the column node before its children are emitted.
            materializer.invoke(new ComposableContent<>($composer), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            // Each child gets 40 percent of the screen width; a 400 dp screen gives 160.
            float itemWidth = screenWidthDp * 0.4F;
            // Both children get a null modifier and the same scroll state, so they work from one
            // scroll position. Each receives 512 as its changed flags.
            SheetContentsKt.ScrollableItemList(null, scrollState, (List) this.$detailItems, itemWidth, $composer, 512);
            SheetContentsKt.ChipRow(null, scrollState, (List) this.$chipLists, itemWidth, $composer, 512);
            // Closes the groups opened for the column once both children are emitted.
            SpacerComponent.endLayoutGroups($composer);
        }
        return Unit.INSTANCE;
    }
}
