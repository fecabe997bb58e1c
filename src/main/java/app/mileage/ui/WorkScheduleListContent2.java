/*
 * Composable content of the pull-to-refresh area. It emits a Column layout node step by step and
 * fills it with one of two LazyColumns, depending on whether the UI state's workHourList has
 * entries. The non-empty branch renders ScheduleListItems with the shared UI state, context,
 * navigation, view model, delete-dialog flag and a state remembered here. The empty branch renders
 * EmptyScheduleContent centred on a white background. The column node must be created or reused,
 * configured and materialized before its children are emitted, and the groups opened for it are
 * closed together at the end.
 */
package app.mileage.ui;

import android.content.Context;


import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import errors.ComposerError;

import kotlin.jvm.internal.Intrinsics;

import app.compose.ComposeUiNodes;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

import mileage.viewmodel.AddWorkHourUiState;
import dimens.DimensionResources;
import nodes.NodeUpdater;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.coroutine.threading.ComposerSetter;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.CompositionLocalMap;

public final class WorkScheduleListContent2 implements kotlin.jvm.functions.Function2 {
    public final MutableState uiState;
    public final android.content.Context context;
    public final androidx.navigation.NavController navController;
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    public final MutableState<Boolean> showDeleteDialog;

    public WorkScheduleListContent2(MutableState mutableState, Context context, androidx.navigation.NavController navController, mileage.viewmodel.WorkHourViewModel workHourViewModel, MutableState mutableState2) {
        this.uiState = mutableState;
        this.context = context;
        this.navController = navController;
        this.viewModel = workHourViewModel;
        this.showDeleteDialog = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // This group and the node opened below stay open across both branches and are closed
            // together by endGroups, so each branch must emit its content inside them.
            composer.startReplaceableGroup(-483455358);
            // The measure policy stacks children from the top and aligns them to the start edge.
            androidx.compose.ui.layout.MeasurePolicy layoutNodeBuilder = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The compound key hash and the current composition locals are captured before the
            // node is emitted so they can be written into it.
            int i = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
            androidx.compose.runtime.internal.ComposableLambda materialized = measure.LayoutNodeBuilder.materializerOf(modifier);
            // Without an applier no node can be emitted, so invalidApplier is called and the
            // method goes no further.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built with the factory. On recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy and composition locals are pushed into the node through their
            // setters on every pass.
            app.coroutine.threading.ComposerSetter.set(layoutNodeBuilder, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(compositionLocals, ComposeUiNodes.NodeFactoryCompanion.setCompositionLocalMap, composer);
            ComposeUiNodes.NodeFactoryCompanion.KeyHashUpdater setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written only when the node is new or the hash differs from the
            // remembered one, which avoids redundant updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                NodeUpdater.updateCompositeKeyHash(i, composer, i, setCompositeKeyHash);
            }
            // The modifier is materialized for the node before any child content is emitted.
            ComposerSetter.materialize(0, materialized, composer, 2058660585);
            MutableState mutableState = this.uiState;
            List<WorkSchedules> list = ((AddWorkHourUiState) mutableState.getValue()).workHourList;
            Context context = this.context;
            androidx.navigation.NavController navController = this.navController;
            // A null or empty list takes the empty branch. A single schedule is enough for the
            // list branch.
            if ((list != null ? list.size() : 0) > 0) {
                composer.startReplaceableGroup(2112900566);
                composer.startReplaceableGroup(1453628183);
                // A nullable state starting at null is remembered once for this position and
                // handed to ScheduleListItems. With structural equality, setting an equal value
                // does not trigger recomposition.
                Object it = composer.rememberedValue();
                if (it == Composer.Companion.getEmpty()) {
                    it = app.snapshot.SnapshotStateFactory.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(it);
                }
                MutableState mutableState2 = (MutableState) it;
                composer.endReplaceableGroup();
                // A weight of 1 with fill set to true makes the list take all remaining column
                // height, and fillMaxWidth(1.0f) gives it the full width.
                Modifier listModifier = SizeKt.fillMaxWidth(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true), 1.0f);
                float f = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_16dp, composer);
                // Content padding is 16dp on start, top and end, and 0 on bottom.
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, null, ComposeValues.paddingValues(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_16dp, composer), f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_16dp, composer), 0.0f), false, null, null, null, false, new ScheduleListItems(mutableState, context, navController, this.viewModel, this.showDeleteDialog, mutableState2), composer, 0, 250);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2117828047);
                // The empty view is weighted to the remaining height, painted with an opaque white
                // rectangle, and then made to fill the available size.
                Modifier emptyModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(ComposeValues.background(modifier, app.coroutine.threading.ColorUtils.fromArgb(0xffffffffL), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1.0f, true).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
                // Vertical Center arrangement and CenterHorizontally alignment place the empty
                // content in the middle both ways.
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(emptyModifier, null, null, false, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), null, false, new EmptyScheduleContent(context, navController), composer, 221184, 206);
                composer.endReplaceableGroup();
            }
            // Closes the node and the groups opened for the column in one call. Both branches
            // reach this point.
            ComposerSetter.endGroups(composer, false, true, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
