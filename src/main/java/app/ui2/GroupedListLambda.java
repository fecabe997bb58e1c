/*
 * Renders one item of a lazy list as a horizontally scrollable row. The item at the given index is
 * itself a list of strings, and each string becomes a boxed text cell with a divider. invoke
 * receives the item scope, the index, the Composer and the changed flags. It first decides whether
 * the call can be skipped, then builds a Row layout node and one Box node per string by hand, with
 * explicit group starts and ends. Every row uses the same captured ScrollState, so all rows drawn
 * by one instance scroll horizontally together.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import colors.ColorResources;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import errors.ComposerError;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import components.Dividers;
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

import filesystem.TextUnits;

import nodes.NodeUpdater;

public final class GroupedListLambda extends Lambda implements Function4 {
    /**
     * A list of string lists. invoke casts it twice to read one inner list per index.
     */
    public final Object $detailGroups;
    public final ScrollState $scrollState;
    /**
     * Caps the width of every cell, together with a dimension resource.
     */
    public final float $maxWidth;

    public GroupedListLambda(List detailGroups, ScrollState $scrollState, float maxWidth) {
        // The arity of 4 matches the item scope, index, Composer and changed-flags arguments of
        // invoke.
        super(4);
        this.$detailGroups = detailGroups;
        this.$scrollState = $scrollState;
        this.$maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope $this$items = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int $changed = ((Number) obj4).intValue();
        int $dirty;
        // When the low bits of $changed say nothing about the scope, the composer is asked whether
        // the scope object changed and 4 or 2 is merged in. Otherwise the caller's flags are used
        // as they are.
        if (($changed & 0xe) == 0) {
            $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The index bits are filled the same way, with 32 or 16. Traced: $changed = 128 with the
        // scope and index unchanged gives 2 | 128 = 130, then 146, and 146 & 0x2db = 146, so a
        // skipping composer skips. With $changed = 0 the result is 18, and the body runs.
        if (((($changed & 0x70) == 0 ? $dirty | ($composer.changed(index) ? 32 : 16) : $dirty) & 0x2db) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // LazyListBuilder registers exactly size() items, so the index it passes stays inside
            // the outer list; any other index would make get throw.
            List group = (List) ((List) this.$detailGroups).get(index);
            $composer.startReplaceGroup(-484636526);
            Modifier.Companion companion = Modifier.Companion.r;
            // The row scrolls horizontally, enabled, with the shared ScrollState, which is what
            // keeps every row in step.
            Modifier rowModifier = androidx.compose.foundation.layout.c_2.a(ScrollKt.horizontalScroll(companion, this.$scrollState, true, null, false));

            // Row holding the group's cells
            $composer.startReplaceableGroup(693286680);
            // Row children are placed from the start and aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.Top, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            androidx.compose.ui.node.e_2.a rowConstructor = ComposeUiNodes.NodeFactoryCompanion.Constructor;
            ComposableLambda rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
            // Without an applier no layout node can be attached, so ComposerError.invalidApplier
            // is called and execution stops here.
            if ($composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // A new node is created from the constructor only while inserting; otherwise the
            // existing node is reused. That is why the setters below must run in both cases.
            if ($composer.getInserting()) {
                $composer.createNode(rowConstructor);
            } else {
                $composer.useNode();
            }
            ComposerSetter.set(rowPolicy, ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy, $composer);
            ComposerSetter.set(rowLocals, ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocals, $composer);
            ComposeUiNodes.NodeFactoryCompanion.CompositeKeyHashSetter rowKeyHashSetter = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
            // The composite key hash is pushed to the node only when inserting or when the
            // remembered value differs, which avoids a redundant update on each pass.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, $composer, rowKeyHash, rowKeyHashSetter);
            }
            // Materializes the row modifier for the node before any cell is emitted.
            app.coroutine.threading.ComposerSetter.materialize(0, rowMaterializer, $composer, 2058660585);
            $composer.startReplaceGroup(-1517446958);
            // An empty inner list yields a row with no cells.
            for (String detail : (List<String>) group) {
                // One box per cell
                FillElement fillElement = androidx.compose.foundation.layout.f_2.b;
                $composer.startReplaceableGroup(733328855);
                // Each cell box aligns its content to the top start and does not propagate minimum
                // constraints.
                MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, $composer);
                $composer.startReplaceableGroup(-1323940314);
                int boxKeyHash = $composer.getCompoundKeyHash();
                CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
                ComposeUiNodes.Companion.getClass();
                androidx.compose.ui.node.e_2.a boxConstructor = ComposeUiNodes.NodeFactoryCompanion.Constructor;
                ComposableLambda boxMaterializer = LayoutKt.modifierMaterializerOf(fillElement);
                if ($composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(boxConstructor);
                } else {
                    $composer.useNode();
                }
                ComposerSetter.set(boxPolicy, ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy, $composer);
                ComposerSetter.set(boxLocals, ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocals, $composer);
                ComposeUiNodes.NodeFactoryCompanion.CompositeKeyHashSetter boxKeyHashSetter = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), boxKeyHash)) {
                    NodeUpdater.updateCompositeKeyHash(boxKeyHash, $composer, boxKeyHash, boxKeyHashSetter);
                }
                app.coroutine.threading.ComposerSetter.materialize(0, boxMaterializer, $composer, 2058660585);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                // 4294967296L is the sp unit type
                long fontSize = TextUnits.textUnit(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_17sp, $composer), 4294967296L);
                // The cell width is the smaller of $maxWidth and this resource. For example, a
                // $maxWidth of 160 against a resource that resolves to 200 gives 160.
                float maxCellWidth = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_200dp, $composer);
                // Only the text, the modifier and the font size carry real values; the remaining
                // arguments are zeros and nulls.
                FormFieldsKt.richText(detail,
                        androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.p(companion,
                                Math.min(this.$maxWidth, maxCellWidth)), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15dp, $composer)),
                        null, 0L, fontSize, 0L, 0L, 0,
                        null, 0, false, null, $composer, 0, 0, 4076);
                // The divider is drawn inside each cell's box after the text, using the light_grey
                // color resource.
                Dividers.HorizontalDivider(boxScope.h(), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.size_1dp, $composer),
                        ColorResources.colorResource(com.zoho.expense.R.color.light_grey, $composer), $composer, 0);
                // Runs once per cell, after the box's content and before the next cell opens its
                // own groups.
                SpacerComponent.endLayoutGroups($composer);
            }
            // These calls close, in reverse order, the loop group, the row's inner groups and
            // node, and the item group opened at the top. Dropping or reordering any of them
            // unbalances the composer.
            $composer.endReplaceGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
