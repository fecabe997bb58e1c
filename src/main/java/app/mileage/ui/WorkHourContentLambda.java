/*
 * Emits the dialog's layout node by node. A column, padded by the mt_dimen_24dp resource and
 * centred horizontally, holds three things: a full-width subtitle with the captured text, the
 * caller's content fed with the current value of the captured state, and a full-width row whose
 * height comes from the mt_dimen_40dp resource. In that row a weighted spacer pushes a cancel and
 * a confirm text button to the end, wired to onCancel and onConfirm. Each layout node is created
 * or reused through the composer and then given its measure policy, composition locals and key
 * hash before its children are emitted.
 */
package app.mileage.ui;


import app.ui.components.TextComponents;



import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;

public final class WorkHourContentLambda implements Function2 {
    public final String $text;
    public final ComposableLambda $content;
    public final MutableState $uiState$delegate;
    public final Function0<kotlin.Unit> $onCancel;
    public final Function0<kotlin.Unit> $onConfirm;

    public WorkHourContentLambda(String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, MutableState mutableState, Function0 function0, Function0 function02) {
        this.$text = str;
        this.$content = composableLambda;
        this.$uiState$delegate = mutableState;
        this.$onCancel = function0;
        this.$onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Same skip test as the outer box: masked bits of 2 plus a skipping composer keep the
        // previous layout.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = ComposeValues.padding(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_24dp, composer, 0));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and current locals are read before the node is started, and then
            // written onto the node once it exists.
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(columnModifier);
            // A node can only be emitted when the composer has an applier; otherwise
            // ComposerError.invalidApplier is called and the throw ends the method.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition the composer is inserting and builds a new node from the
            // constructor; on later passes it reuses the node already stored at this position.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composer);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(columnLocals, setLocals, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged hash on recomposition costs no update.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            // The title fills the width and gets spacing from the mt_dimen_20dp resource to
            // separate it from the content below.
            Modifier titleModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer, 0), 7);
            TextComponents.SubtitleText(this.$text, titleModifier, 0L, null, null, null, composer, 0, 60);
            Object state = this.$uiState$delegate.getValue();
            Integer noChanges = 0;
            // The content receives the state's current value and 0 as its changed flags, so no
            // stability information is passed down and the content decides itself whether to skip.
            this.$content.invoke(state, composer, noChanges);
            Modifier rowModifier = SizeKt.fillMaxWidth(ComposeValues.height(modifierCompanion,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_40dp, composer, 0)), 1.0F);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The row reuses the constructor and the three setters obtained for the column, since
            // both are the same kind of ComposeUiNode.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composer);
            ComposerSetter.set(rowLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            // A weight of 1 with fill takes all width the buttons do not need, so both buttons sit
            // at the row's end.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), composer, 0);
            kotlin.jvm.functions.Function3 cancelButtonContent = WorkScheduleComposables.cancelButtonContent;
            // Cancel is emitted before confirm, so confirm ends up rightmost.
            ButtonKt.TextButton(this.$onCancel, null, false, null, null, null, null, null, null, cancelButtonContent, composer, 805306368, 510);
            kotlin.jvm.functions.Function3 confirmButtonContent = WorkScheduleComposables.confirmButtonContent;
            ButtonKt.TextButton(this.$onConfirm, null, false, null, null, null, null, null, null, confirmButtonContent, composer, 805306368, 510);
            // Closes, innermost first, the row's groups and node and then the column's; adding or
            // removing a start above needs the matching end here.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
