/*
 * Draws the selection header of the mileage log list as a column. While multi-select is on, it
 * starts with a select-all context menu and a divider. It then shows a label whose text follows
 * the selection state. Both the menu and the label compare a size taken from mileageLogs with the
 * selected ids in the shared UI state, so the UI state is read several times on every run. The
 * menu's callback is built from the view model and the paged logs.
 */
package mileage.ui;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import androidx.compose.ui.Alignment;
import kotlin.Unit;
import app.ui.components.ContextMenuKt;
import app.ui.components.TextComponents;
import dimens.DimensionResources;
import errors.ComposerError;
import kotlin.jvm.functions.Function2;
import graphics.ColorValues;
import kotlin.jvm.internal.Intrinsics;
import nodes.NodeUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import material.SpacerComponent;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import shapes.ShapeKt;
import spacing.TabCallback;
import app.ui.theme.ColorPalette;
import app.coroutine.threading.ComposerSetter;

import java.util.Collection;

public final class RalnoNiaSelectionHeader implements Function2 {
    public final androidx.paging.compose.d_2<RalnoNia> mileageLogs;
    public final MutableState uiState;
    public final RalnoNiaVM ralnoNiaVM;

    public RalnoNiaSelectionHeader(androidx.paging.compose.d_2 lazyPagingItems, RalnoNiaVM ralnoNiaVM, MutableState mutableState) {
        this.mileageLogs = lazyPagingItems;
        this.uiState = mutableState;
        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the flags masked by 11 equal 2 and the composer allows
        // skipping; flags 3 give 3, so a forced run still draws.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.c_2.b(companion, ColorValues.defaultColor, ShapeKt.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer))), DimensionResources.dimensionResource(R.dimen.mt_dimen_11dp, composer), DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer));
            // Used as the column's horizontal alignment, set to start, while children are arranged
            // from the top.
            Alignment.Horizontal verticalArrangement = Alignment.AlignmentKey.start;
            composer.startReplaceableGroup(693286680);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalArrangement, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = composer.getCurrentCompositeKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            androidx.compose.ui.node.e_2$a constructor = NodeFactoryCompanion.constructor;
            ComposableLambda materialize = LayoutNodeBuilder.materialize(modifier);
            // Emitting a layout node needs an applier; without one ComposerError.throwError runs
            // and the method goes no further.
            if (composer.getApplier() == null) {
                ComposerError.throwError();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnMeasurePolicy, NodeFactoryCompanion.SetMeasurePolicy, composer);
            ComposerSetter.set(currentCompositionLocalMap, NodeFactoryCompanion.SetResolvedCompositionLocals, composer);
            SetCompositeKeyHash setCompositeKeyHash = NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged node skips the update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialize, new SkippableUpdater<>(composer), composer, 2058660585);
            // Wrapping the optional menu in its own group keeps the slot layout stable whether
            // multi-select is on or off.
            composer.startReplaceableGroup(239145097);
            State state = this.uiState;
            androidx.paging.compose.d_2<RalnoNia> mileageLogs = this.mileageLogs;
            if (((RalnoNiaUiState) state.getValue()).isMultiSelectEnabled) {
                // The menu is shown as checked only when the size from mileageLogs.d().t equals
                // the size of selectedIds and selectedIds is not empty.
                ContextMenuKt.ContextMenu(mileageLogs.d().t.size() == ((RalnoNiaUiState) state.getValue()).selectedIds.size() && !((Collection) ((RalnoNiaUiState) state.getValue()).selectedIds).isEmpty(), new PagingRefreshCallback(this.ralnoNiaVM, mileageLogs), androidx.compose.foundation.layout.f_2.m(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_14dp, composer)), composer, 0);
                TabCallback.Divider(androidx.compose.foundation.layout.f_2.m(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer)), composer);
            }
            composer.endReplaceableGroup();
            // Label switches between select, select all and unselect
            TextComponents.AnnotatedLabelText(androidx.compose.foundation.lazy.layout.n0_2.f(!((RalnoNiaUiState) state.getValue()).isMultiSelectEnabled ? R.string.mt_select : mileageLogs.d().t.size() == ((RalnoNiaUiState) state.getValue()).selectedIds.size() && !((Collection) ((RalnoNiaUiState) state.getValue()).selectedIds).isEmpty() ? R.string.mt_unselect : R.string.mt_select_all, composer), null, null, ColorPalette.primaryColor, R.dimen.mt_size_14sp, null, null, 0, 0, composer, 3072, 486);
            // A spacer closes the header after the label.
            SpacerComponent.spacer(composer);
        }
        return Unit.INSTANCE;
    }
}
