/*
 * Composes the body of the mileage search screen. It first starts two effects: one keyed on the
 * view model's loading flag runs MileageSearchRefreshEffect with the paged logs, and one keyed on
 * the paging load state runs LoadStateEffect with the logs, view model, context and query state.
 * It then builds a column padded by the captured PaddingValues and a 10dp dimension. If viewState
 * holds the Idle state, the column shows an empty-search image and hint. For any other state it
 * hands the UI state, paged logs and snackbar host to MileageLogsScreen. A window-insets spacer
 * ends the column.
 */
package mileage.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.Modifier;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import androidx.compose.ui.Alignment;
import errors.ComposerError;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import coupler.AppCoupler;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import graphics.Colors;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import layout.ViewStates;
import androidx.compose.foundation.layout.WindowInsets;
import layout.WindowInsetsModifier;
import androidx.compose.material3.SnackbarHostState;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import nodes.NodeUpdater;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import spacing.TabCallback;
import androidx.compose.ui.text.style.TextAlign;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.coroutine.threading.ComposerSetter;
import app.ralnonia.ApiState;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

import java.util.WeakHashMap;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingValues;

public final class MileageSearchScreen implements Function2 {
    /**
     * Source of the loading flag. It is passed through to both effects and to the logs screen.
     */
    public final RalnoNiaVM viewModel;
    /**
     * Paged mileage logs. Their load state keys the second effect, and they are shown whenever the
     * search is not idle.
     */
    public final androidx.paging.compose.LazyPagingItems<RalnoNia> logItems;
    /**
     * PaddingValues applied as the column's outermost padding.
     */
    public final PaddingValues modifier;
    public final Context context;
    /**
     * Read as a RalnoNiaUiState for the logs screen, and also handed to LoadStateEffect.
     */
    public final MutableState queryState;
    public final androidx.navigation.NavController navController;
    public final AppCoupler appCoupler;
    /**
     * Snackbar host passed on to the logs screen.
     */
    public final SnackbarHostState actions;
    /**
     * Holds the ApiState that chooses between the empty-search placeholder and the results.
     */
    public final MutableState viewState;

    public MileageSearchScreen(RalnoNiaVM ralnoNiaVM, androidx.paging.compose.LazyPagingItems lazyPagingItems, PaddingValues columnScope, Context context, MutableState mutableState, androidx.navigation.NavController navController, AppCoupler appCoupler, SnackbarHostState mileageActions, MutableState mutableState2) {
        this.viewModel = ralnoNiaVM;
        this.logItems = lazyPagingItems;
        this.modifier = columnScope;
        this.context = context;
        this.queryState = mutableState;
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.actions = mileageActions;
        this.viewState = mutableState2;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        // Flags masked with 11 give 2 only for unchanged input. Only then, and only with the
        // composer skipping, are the effects and column left as they were.
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RalnoNiaVM logViewModel = this.viewModel;
            Boolean loading = (Boolean) logViewModel.isLoading.getValue();
            loading.booleanValue();
            // LaunchedEffect relaunches its coroutine whenever its key changes. The refresh effect
            // therefore restarts each time loading switches between true and false, and is
            // cancelled when this composition leaves.
            EffectsKt.LaunchedEffect(loading, new MileageSearchRefreshEffect(logViewModel, this.logItems, null), composer, 0);
            // Keyed on the whole load state. A load state that is not equal to the previous one
            // cancels the running LoadStateEffect and starts a new one.
            EffectsKt.LaunchedEffect(this.logItems.getLoadState(), new LoadStateEffect(this.logItems, logViewModel, this.context, this.queryState, null), composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            // The captured padding is applied first and the 10dp padding from the next step is
            // chained after it, so both take effect, with the captured values outermost.
            Modifier fillWidth = PaddingKt.padding(companion, this.modifier);
            float dp = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer);
            Modifier paddedModifier = ComposeValues.padding(fillWidth, 0.0F, dp, 0.0F, 0.0F, 13);

            composer.startReplaceableGroup(-483455358);
            // The outer column's children are centred vertically and aligned to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and locals are read before startNode so they can be written into the
            // new node below.
            int currentCompoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 factory = ComposeUiNodes.NodeFactory.Constructor;
            ComposableLambda columnComposeContent = LayoutNodeBuilder.layoutNode(paddedModifier);
            // Without an applier no node can be emitted, so composition stops before startNode.
            if (composer.getApplier() == null) {
                ComposerError.fail();
                throw null;
            }
            composer.startNode();
            // On first composition a fresh layout node is created from the factory. On
            // recomposition the existing node is reused and updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy and composition locals into the outer column node.
            ComposerSetter.set(columnMeasurePolicy, ComposeUiNodes.NodeFactory.SetMeasurePolicy, composer);
            ComposerSetter.set(currentCompositionLocalMap, ComposeUiNodes.NodeFactory.SetDensity, composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactory.SetCompositeKeyHash;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(currentCompoundKeyHash, composer, currentCompoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, columnComposeContent, composer, 2058660585);
            // viewState is read during composition, so a new value recomposes this lambda and can
            // switch between the two branches.
            ApiState apiState = (ApiState) this.viewState.getValue();
            // Only the Idle instance leads to the placeholder. Every other ApiState value shows
            // the logs screen.
            if (Intrinsics.areEqual(apiState, ApiState.Idle.INSTANCE)) {
                // Empty search: placeholder image and hint text
                composer.startReplaceableGroup(557890806);
                // The placeholder column fills all the space it is given, over the default
                // background color with a rectangle shape.
                Modifier backgroundModifier = ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Colors.Default, RectangleShapeKt.getRectangleShape());
                // The placeholder's children are centred vertically and start-aligned, like the
                // outer column.
                androidx.compose.foundation.layout.Arrangement.Vertical horizontal = Arrangement.INSTANCE.getCenter();
                Alignment.Horizontal topStart2 = Alignment.Companion.getStart();

                composer.startReplaceableGroup(-483455358);
                MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(horizontal, topStart2, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int currentCompoundKeyHash2 = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Function0 factory2 = ComposeUiNodes.NodeFactory.Constructor;
                ComposableLambda columnComposeContent2 = LayoutNodeBuilder.layoutNode(backgroundModifier);
                // A second layout node is built for the placeholder, using the same applier check
                // and create-or-reuse steps as the outer column.
                if (composer.getApplier() == null) {
                    ComposerError.fail();
                    throw null;
                }
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(columnMeasurePolicy2, ComposeUiNodes.NodeFactory.SetMeasurePolicy, composer);
                ComposerSetter.set(currentCompositionLocalMap2, ComposeUiNodes.NodeFactory.SetDensity, composer);
                SetCompositeKeyHash setCompositeKeyHash2 = ComposeUiNodes.NodeFactory.SetCompositeKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompoundKeyHash2)) {
                    NodeUpdater.updateCompositeKeyHash(currentCompoundKeyHash2, composer, currentCompoundKeyHash2, setCompositeKeyHash2);
                }
                ComposerSetter.materialize(0, columnComposeContent2, composer, 2058660585);
                int emptySearchImage = com.zoho.expense.R.drawable.mt_ic_search_empty_state;
                // The empty-state image height comes from the 200dp dimension resource.
                Modifier searchImageHeight = ComposeValues.height(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_200dp, composer));
                ImageComposables.ResourceImage(emptySearchImage, searchImageHeight, null, null, null, composer, 0, 28);
                float dp2 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer);
                Modifier spacerModifier = ComposeValues.size(companion, dp2);
                // The 10dp spacer separates the image from the hint text.
                TabCallback.Spacer(spacerModifier, composer);

                String emptyQueryText = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_empty_query_for_search, composer, 0);
                float paddingModifier = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer);
                float eachSideDegree = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_15dp, composer);
                // The hint is padded using the 25dp and 15dp dimensions and is centre-aligned
                // below.
                Modifier paddedModifier2 = ComposeValues.padding(companion, paddingModifier, eachSideDegree, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_25dp, composer), 0.0F, 8);
                TextAlign center = ComposeValues.textAlign(3);
                TextComponents.AnnotatedLabelText(emptyQueryText, null, paddedModifier2, 0L, null, center, null, 0, 0, composer, 0, 474);
                // Because the column centres its children as one block, this 400dp trailing spacer
                // lifts the image and hint. For example, they move up by 200dp when there is room
                // for the whole block.
                float dp3 = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_400dp, composer);
                Modifier spacerModifier2 = ComposeValues.size(companion, dp3);
                TabCallback.Spacer(spacerModifier2, composer);

                // Closes the placeholder branch's groups and its column node in reverse order of
                // opening. A start added above needs a matching end here.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(559194666);
                // queryState is read here as RalnoNiaUiState. Together with the paged logs, view
                // model, navigation controller, coupler and snackbar host, it forms the logs
                // screen's input.
                RalnoNiaUiState mileageUiState = (RalnoNiaUiState) this.queryState.getValue();
                androidx.paging.compose.LazyPagingItems<RalnoNia> lazyPagingItems = this.logItems;
                AppCoupler appCoupler = this.appCoupler;
                SnackbarHostState mileageActions = this.actions;

                // The logs screen gets true as its sixth argument and the fixed flag value
                // 1774152.
                RalnoNiaScreenKt3.MileageLogsScreen(mileageUiState, lazyPagingItems, logViewModel, this.navController, appCoupler, true, mileageActions, composer, 1774152, 0);
                composer.endReplaceableGroup();
            }
            // The current ViewStates is looked up inside its own short group. Its insets then size
            // a spacer that becomes the column's last child.
            composer.startReplaceableGroup(-49441252);
            WeakHashMap<View, ViewStates> weakHashMap = ViewStates.viewStatesMap;
            ViewStates viewStates = ViewStates.Companion.current(composer);
            composer.endReplaceableGroup();
            WindowInsets insets = viewStates.k;
            Modifier spacerModifier3 = new WindowInsetsModifier(insets);
            TabCallback.Spacer(spacerModifier3, composer);

            // Closes the outer column's groups and node, matching in reverse the opening sequence
            // at the top of this branch.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
