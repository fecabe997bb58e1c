/*
 * Draws a work-schedule list screen and a single schedule row as Jetpack Compose functions written
 * directly against the Composer API. ScheduleScreen gets a WorkHourViewModel through a Hilt
 * factory, collects its uiState, and keeps a remembered flag for the remove dialog. It starts a
 * load when no list is present, then passes this state to a scaffold made of top bar, bottom
 * content and body lambdas. ScheduleItem lays out a row holding an icon and a column of two text
 * lines, with rounded corners only while its drag state rests at the centre. Every start-group
 * call is paired with an end call in mirrored order, and each function registers a restart lambda
 * so Compose can re-run it with the same arguments.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import colors.ColorResources;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.coroutine.threading.ComposerSetter;
import coupler.AppCoupler;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import dimens.DimensionResources;
import app.expense.callbacks.MarkerClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import lambdas.ComposableLambdas;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.components.SwipeAnchor;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import app.compose.ComposeUiNodes;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import listeners.TransportCursorMapper;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.WorkHourViewModel;
import nodes.NodeUpdater;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import app.ui.components.ComposeValues;
import app.ui.shapes.ShapeFactory;
import kotlin.jvm.functions.Function0;

public final class WorkHourScreens {
    /**
     * Checks navController and appCoupler for null on entry; the view model used below is fetched
     * from LocalViewModelStoreOwner, not taken from the workHourViewModel argument.
     */
    public static final void ScheduleScreen(NavController navController, AppCoupler appCoupler, WorkHourViewModel workHourViewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        Composer composerImpl = composer.startRestartGroup(955778112);
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
        // Fails when composed with no owner in scope, since the view model would have nowhere to
        // be stored.
        if (localViewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory scope = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner, composerImpl, 8);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras pass them on; all others get the empty set.
        CreationExtras extras = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Returns the WorkHourViewModel already stored in the owner if there is one, so
        // recompositions share a single instance.
        ViewModel viewModel = ViewModelKt.viewModel(WorkHourViewModel.class, localViewModelStoreOwner, null, scope, extras, composerImpl, 0, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        WorkHourViewModel resolvedViewModel = (WorkHourViewModel) viewModel;
        // Collecting makes each new uiState value trigger a recomposition of this function.
        MutableState uiState = (MutableState) SnapshotStateKt.collectAsState(resolvedViewModel.uiState, null, composerImpl, 8, 1);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composerImpl.startReplaceableGroup(-1036102026);
        // Created on first composition and returned from the slot table afterwards, so the dialog
        // flag survives recomposition and starts as false.
        Object remembered = composerImpl.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        MutableState removeDialogOpen = (MutableState) remembered;
        composerImpl.endReplaceableGroup();
        // A null list is the only guard, so the load is requested during composition and again on
        // any pass where the list is still null.
        if (((AddWorkHourUiState) uiState.getValue()).workHourList == null) {
            resolvedViewModel.loadWorkHours(appCoupler.getOrganizationId(), true);
        }
        // Each lambda captures only what it needs; the body gets the view model, coupler, uiState,
        // dialog flag, context and navigator, over a white background.
        ComposeValues.scaffold(null, ComposableLambdas.composableLambda(1152688644, new ClassificationRulesTopBar(navController), composerImpl), ComposableLambdas.composableLambda(622067399, new WorkScheduleSaveContent(uiState, context, navController), composerImpl), ColorResources.colorResource(R.color.colorPrimaryWhite, composerImpl), ComposableLambdas.composableLambda(-54045297, new WorkScheduleScreenScaffold(resolvedViewModel, appCoupler, uiState, removeDialogOpen, context, navController), composerImpl), composerImpl, 0);
        // Null when this pass read no state; otherwise the registered lambda re-invokes
        // ScheduleScreen with the same arguments and changed flags.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new NavControllerScreenContent(navController, appCoupler, resolvedViewModel, changed));
        }
    }

    /**
     * Renders one schedule row. trainDepartureCityClickListener turns the work-days text plus
     * context into the displayed label, and tapping the row runs a WorkHourRuleAction with the
     * context, schedule and navigator.
     */
    public static final void ScheduleItem(WorkSchedules workSchedules, NavController navController, AnchoredDraggableState state, kotlin.jvm.functions.Function2 trainDepartureCityClickListener, Composer composer, int changed) {
        Modifier.Companion companion = Modifier.Companion;
        Intrinsics.checkNotNullParameter(workSchedules, "schedule");
        Intrinsics.checkNotNullParameter(state, "state");
        Composer composerImpl = composer.startRestartGroup(985428237);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier backgroundModifier = SizeKt.fillMaxWidth(ComposeValues.background(companion, ColorResources.colorResource(R.color.colorPrimaryWhite, composerImpl), RectangleShapeKt.getRectangleShape()), 1.0f);
        long cardColor = ColorResources.colorResource(R.color.white, composerImpl);
        Shape cardShape;
        // Corners are rounded to 10dp only while the drag state rests at SwipeAnchor.Center; at
        // any other anchor they are square.
        if (state.getCurrentValue() == SwipeAnchor.Center) {
            // Each branch uses its own group key, so Compose can tell the two shape paths apart
            // between recompositions.
            composerImpl.startReplaceableGroup(-676698525);
            cardShape = ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl));
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceableGroup(-676572572);
            cardShape = ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_0dp, composerImpl));
            composerImpl.endReplaceableGroup();
        }
        // Modifier order matters here: the background is drawn with the card shape, clickable
        // comes next, and padding is applied last, so the whole padded card responds to taps.
        Modifier rowModifier = ComposeValues.padding(ComposeValues.clickable(ComposeValues.background(backgroundModifier, cardColor, cardShape), new WorkHourRuleAction(context, workSchedules, navController)), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl));
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeConstructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
        ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
        composerImpl.startReusableNode();
        // Creates a new layout node on first composition and reuses the existing one on later
        // passes.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
        ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composerImpl);
        ComposeUiNodes.NodeFactoryCompanion.SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
        ComposerSetter.set(rowLocals, setDensity, composerImpl);
        ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
        // Writes the key hash only on insertion or when it differs from the remembered value,
        // skipping redundant updates.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, rowContent, composerImpl, 2058660585);
        // Icon box: padded by 5dp, given a grey rounded background, sized to 50dp, then padded
        // 10dp inside around the image.
        Modifier iconModifier = ComposeValues.padding(ComposeValues.size(ComposeValues.background(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl), 0.0f, 0.0f, 0.0f, 14), ColorResources.colorResource(R.color.bg_grey, composerImpl), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl))), DimensionResources.dimensionResource(R.dimen.mt_dimen_50dp, composerImpl)), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl));
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        ImageComposables.ResourceImage(R.drawable.ic_work_hour, iconModifier.then(new VerticalAlignElement(centerVertically)), null, null, null, composerImpl, 0, 28);
        Modifier columnModifier = ComposeValues.padding(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl)), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl), 0.0f, 0.0f, 0.0f);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(columnModifier);
        // Same create-or-reuse step as the row, applied to the nested column.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(columnLocals, setDensity, composerImpl);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, columnContent, composerImpl, 2058660585);
        String workDays = workSchedules.getWorkDays();
        // A schedule with null work days throws here instead of rendering an empty label.
        Intrinsics.checkNotNull(workDays);
        TextComponents.AnnotatedLabelText((String) trainDepartureCityClickListener.invoke(workDays, context), null, null, ColorResources.colorResource(R.color.black_semi_transparent, composerImpl), R.dimen.mt_dimen_16dp, null, null, 0, 0, composerImpl, 0, 486);
        // Shown as start, separator, end; for example, 09:00 and 17:00 give "09:00 - 17:00".
        String timeRange = TransportCursorMapper.concat(workSchedules.getStartTime(), " - ", workSchedules.getEndTime());
        long textColor = ColorResources.colorResource(R.color.black_semi_transparent, composerImpl);
        TextComponents.TintedText(timeRange, ComposeValues.padding(companion, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composerImpl), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composerImpl), 5), textColor, R.dimen.mt_dimen_14dp, null, null, 0, null, 0, composerImpl, 0, 496);
        // Closes the column's inner groups. The endReplaceableGroup, endNode and
        // endReplaceableGroup calls after it must mirror the starts above in reverse order, or the
        // composer's group structure falls out of step.
        ComposerSetter.endGroups(composerImpl, false, true, false, false);
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Re-runs this row with the same schedule, navigator, drag state and label function.
            restartScope.updateScope(new WorkScheduleItemRecompose(workSchedules, navController, state, trainDepartureCityClickListener, changed));
        }
    }
}
