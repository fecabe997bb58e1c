/*
 * Renders one entry of a lazy list. The entry is a pair from items whose first value is the shown
 * label and whose second value is the key compared with selectedValue. It builds an outer layout
 * node with a click handler and, for the selected entry, a border and tinted rounded shape. Inside
 * that node sits an inner node that holds the label and, when selected, a checkbox image. The
 * click handler is remembered, so it is rebuilt only when the callback or the pair changes. Every
 * start call for a group or node must be closed in reverse order before returning.
 */
package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;

import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dimens.DimensionResources;
import com.zoho.expense.R;
import androidx.compose.foundation.BorderStroke;
import d2.BorderStrokes;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import errors.ComposerError;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import h2.Arrangement;
import h2.ColumnPolicies;
import androidx.compose.foundation.lazy.LazyItemScope;
import nodes.NodeUpdater;
import androidx.compose.ui.Alignment;
import colors.ColorResources;
import androidx.compose.ui.graphics.Shape;
import m2.Shapes;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import y3.BorderModifier;

import java.util.ArrayList;

public final class SelectableListItem extends Lambda implements Function4 {
    /**
     * Entries are read by position, so the index the lazy list passes must be within this list's
     * size.
     */
    public final ArrayList items;
    public final Function1 onItemClick;
    /**
     * Compared by equality with each pair's second value. A null here matches only pairs whose
     * second value is also null.
     */
    public final String selectedValue;

    public SelectableListItem(ArrayList items, Function1 onItemClick, String selectedValue) {
        super(4);
        this.items = items;
        this.onItemClick = onItemClick;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        LazyItemScope rounded = (LazyItemScope) scope;
        int intValue = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Compose change flags: skip when neither the scope nor the index changed.
        int dirty;
        // When the caller gives no certainty for the scope (its slot bits are 0), the composer is
        // asked. 4 marks the scope as changed and 2 as unchanged.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(rounded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index gets the same treatment with 32 or 16. After masking with 731, a value of 146
        // means the scope and index were unchanged with bit 128 set and bit 0 clear. For example,
        // a caller passing 128 with both unchanged yields 2|16|128 = 146 and skips.
        if ((((changed & 112) == 0 ? dirty | (composer.changed(intValue) ? 32 : 16) : dirty) & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A pair of the wrong type, or an index past the end, fails here before any group is
            // opened.
            Pair item = (Pair) this.items.get(intValue);
            composer.startReplaceableGroup(1018245949);
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 paddedModifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer), DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer));
            composer.startReplaceableGroup(-1491168622);
            Function1 onItemClick = this.onItemClick;
            // A bitwise OR is used so both changed() calls always run. Each consumes a slot, and a
            // short-circuit would shift later slots between passes.
            boolean invalid = composer.changed(onItemClick) | composer.changed(item);
            Object rememberedValue = composer.rememberedValue();
            // Empty marks the first composition, when nothing has been stored yet. After that, a
            // new ItemClickAction is made only if the callback or the pair differs.
            if (invalid || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new ItemClickAction(onItemClick, item);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(paddedModifier, false, onClick, 7);
            composer.startReplaceableGroup(-1491164952);
            Object second = item.second;
            String selected = this.selectedValue;
            androidx.compose.ui.g_2 selectionModifier;
            // Unselected entries reuse the bare modifier companion, so they get no border or tint.
            if (Intrinsics.areEqual(second, selected)) {
                // The border is 0.5dp in the blue color, and its brush and width are fed into
                // BorderModifier.border with a 10dp rounded shape.
                BorderStroke border = BorderStrokes.create(DimensionResources.dimensionResource(R.dimen.mt_dimen_0_5dp, composer), ColorResources.colorResource(R.color.dark_fab_blue, composer));
                Shape shape = Shapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer));
                Brush brush = border.brush;
                selectionModifier = androidx.compose.foundation.c_2.b(BorderModifier.border(modifierCompanion, border.width, brush, shape), ColorResources.colorResource(R.color.mt_light_navy_blue, composer), Shapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer)));
            } else {
                selectionModifier = modifierCompanion;
            }
            composer.endReplaceableGroup();
            // The selection modifier follows the click modifier, so a border, if any, applies on
            // top of the click setup.
            androidx.compose.ui.g_2 then = clickableModifier.i(selectionModifier);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy time = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.AlignmentKey.Start, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompositeKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.companion.getClass();
            e_2$a viewGroup = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda composableLambda = LayoutNodeBuilder.layoutNodeContent(then);
            // Emitting a node needs an applier. Without one, ComposerError.throwError is called
            // and nothing is emitted.
            if (composer.getApplier() != null) {
                composer.validateNodeExpected();
                // The first composition creates the node from the factory, and later passes reuse
                // the existing one in this slot.
                if (composer.getInserting()) {
                    composer.createNode(viewGroup);
                } else {
                    composer.useNode();
                }
                SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
                ComposerSetter.set(time, setMeasurePolicy, composer);
                SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
                ComposerSetter.set(currentCompositionLocalMap, setDensity, composer);
                SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                // The key hash is written only on insert, or when the stored value differs from
                // the current one. This avoids a redundant update on every recomposition.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                    NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                // The outer node's content lambda comes from the combined modifier, so the click
                // and selection setup travel with the node.
                androidx.recyclerview.widget.f_2.b(0, composableLambda, new ComposableContent<>(composer), composer, 2058660585);
                androidx.compose.ui.g_2 align = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.f(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, composer)), 1.0f);
                Alignment.Vertical centerVertically = Alignment.AlignmentKey.CenterVertically;
                Arrangement.Horizontal horizontalArrangement = Arrangement.Start;
                composer.startReplaceableGroup(693286680);
                // The inner node uses a start arrangement with vertical centering. The label and
                // checkbox therefore share one centered line, unlike the top and start policy of
                // the outer node.
                MeasurePolicy time2 = ColumnPolicies.columnMeasurePolicy(horizontalArrangement, centerVertically, composer);
                composer.startReplaceableGroup(-1323940314);
                int compositeKeyHash2 = composer.getCompositeKeyHash();
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                ComposableLambda composableLambda2 = LayoutNodeBuilder.layoutNodeContent(align);
                // The inner node repeats the outer node's applier check, create-or-reuse step and
                // setters, with its own hash and local map.
                if (composer.getApplier() != null) {
                    composer.validateNodeExpected();
                    if (composer.getInserting()) {
                        composer.createNode(viewGroup);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(time2, setMeasurePolicy, composer);
                    ComposerSetter.set(currentCompositionLocalMap2, setDensity, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                        NodeUpdater.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, composableLambda2, new ComposableContent<>(composer), composer, 2058660585);
                    // The label is the pair's first value cast to String, and a non-String value
                    // fails the cast.
                    TextComponents.CaptionText((String) item.first, null, 0L, null, composer, 0);
                    composer.startReplaceableGroup(1243241846);
                    // The same equality test as the selection styling decides whether the checkbox
                    // is shown, so the border and checkbox always agree.
                    if (Intrinsics.areEqual(item.second, selected)) {
                        ImageComposables.ResourceImage(R.drawable.ic_custom_checkbox_selected, androidx.compose.foundation.layout.f_2.m(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer)), null, null, null, composer, 0, 28);
                    }
                    // Closing runs innermost first: the checkbox group, then the inner node's
                    // groups and endNode, then the outer node's groups and endNode, and finally
                    // the groups opened at the top. Removing a start or end without its partner
                    // unbalances the composition.
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                } else {
                    ComposerError.throwError();
                    throw null;
                }
            } else {
                ComposerError.throwError();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
