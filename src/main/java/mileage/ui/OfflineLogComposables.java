/*
 * Builds the offline mileage-log UI with Compose. A screen resolves its view model, collects its
 * UI state and log flows, and hands two content lambdas to a Scaffold. A list shows either a lazy
 * column of entries or an empty state, each entry is drawn as a clickable card, and the empty
 * state is its own function. Each function opens a restart group, emits its UI and then registers
 * a lambda with the returned scope so it can be re-invoked with the same arguments. Column layouts
 * are emitted directly through a reusable node whose measure policy, composition locals and key
 * hash are set on each pass, and every started group must be ended in reverse order.
 */
package mileage.ui;

import android.content.Context;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.layout.StringResources;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import nodes.NodeUpdater;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import app.cardstyle.CardColorDefaults;
import app.compose.ComposeUiNodes;
import app.coroutine.threading.ComposerSetter;
import coupler.AppCoupler;
import app.expense.callbacks.MarkerClickListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.flowstate.FlowStates;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import app.layout.ColumnModifiers;
import androidx.compose.foundation.lazy.LazyListState;
import app.lazylist.LazyListStates;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.CardColors;
import app.material.Cards;
import app.material.Scaffolds;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.provider.ViewModelFactory;
import app.receipt.ui.ComposeUtils;
import dimens.DimensionResources;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.shape.RoundedCornerShapes;
import androidx.compose.ui.text.style.TextAlign;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import app.viewmodel.ViewModelOwners;
import app.viewmodel.ViewModels;
import app.viewmodelfactory.ViewModelFactories;
import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;
import java.util.List;
import androidx.compose.ui.graphics.ColorKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;

public final class OfflineLogComposables {
    /**
     * Draws a full-size white column, centred on both axes, that holds an image above a message.
     * When flags is 0 and the composer is skipping, the previous output is kept; any nonzero flags
     * forces a redraw.
     */
    public static final void SyncFailedEmptyState(int flags, Composer composer) {
        Composer p = composer.startRestartGroup(546725500);
        if (flags != 0 || !p.getSkipping()) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The modifier is built in this order: fill the screen, paint it white with a
            // rectangle shape, add the mt_dimen_150dp resource as bottom padding, then apply the
            // two-value padding helper with the mt_dimen_16dp resource and 0.
            Modifier modifier = ComposeValues.padding(ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxSize(modifierCompanion, 1.0f), ColorKt.Color(0xFFFFFFFFL), RectangleShapeKt.getRectangleShape()), 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_150dp, p)), DimensionResources.dimensionResource(R.dimen.mt_dimen_16dp, p), 0.0f);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical verticalAlignment = Arrangement.INSTANCE.getCenter();
            p.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalAlignment, horizontalAlignment, p, 0);
            p.startReplaceableGroup(-1323940314);
            int compositeKeyHash = p.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = p.getCurrentCompositionLocalMap();
            ComposeUiNodes.Constructor.getClass();
            Function0 layoutNodeConstructor = ComposeUiNodes.NodeFactoryCompanion.layoutNodeConstructor;
            ComposableLambda content = LayoutNodeBuilder.materializerOf(modifier);
            p.startReusableNode();
            // A new layout node is created only on first insertion; later passes reuse the
            // existing node. The setters below run in both cases so the node's measure policy and
            // locals stay current.
            if (p.getInserting()) {
                p.createNode(layoutNodeConstructor);
            } else {
                p.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, p);
            ComposerSetter.set(compositionLocals, ComposeUiNodes.NodeFactoryCompanion.setCompositionLocals, p);
            ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // Store the key hash on a newly inserted node or when it changed
            if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, p, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeUtils.renderItem(0, content, new ComposableContent<>(p), p, 2058660585);
            // The image is emitted before the text, so the message sits below it in the centred
            // column.
            ImageComposables.ResourceImage(R.drawable.mt_ic_sync_failed_empty_state, ComposeValues.size(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_120dp, p)), null, null, null, p, 0, 28);
            TextComponents.AnnotatedLabelText(StringResources.stringResource(R.string.mt_sync_failed_text, p), null, ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_25dp, p), DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, p)), 0L, null, ComposeValues.textAlign(3), null, 0, 0, p, 0, 474);
            // Closes the groups and node opened for the column. This must mirror the starts above,
            // or the composer's group structure becomes inconsistent.
            ComposerSetter.endGroups(p, false, true, false, false);
        } else {
            p.skipToGroupEnd();
        }
        // endRestartGroup may return null, and a restart lambda is only registered when a scope
        // comes back.
        ScopeUpdateScope scope = p.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRecomposer(flags));
        }
    }

    /**
     * Shows the offline logs screen inside a Scaffold. appCoupler must be non-null or the check
     * throws before anything is composed.
     */
    public static final void OfflineMileageLogsScreen(int flags, NavHostController navController, AppCoupler appCoupler, RalnoNiaVM viewModel, Composer composer) {
        Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        Composer p = composer.startRestartGroup(-1879530520);
        if ((flags & 896) == 0) {
            p.changedInstance(appCoupler);
        }
        p.startDefaults();
        // When bit 0 of flags is set and defaults are still valid, default resolution is skipped
        // and the caller's viewModel is kept. Otherwise the caller's viewModel is replaced by one
        // looked up from the current ViewModelStoreOwner.
        if ((flags & 1) != 0 && !p.getDefaultsInvalid()) {
            p.skipToGroupEnd();
        } else {
            p.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = ViewModelOwners.current(p);
            if (owner == null) {
                // There is no fallback, so composing this screen without a ViewModelStoreOwner in
                // scope fails here.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelFactory key = ViewModelFactories.createFactory(owner, p);
            p.startReplaceableGroup(1729797275);
            // Owners that provide default creation extras pass them to the lookup; any other owner
            // gets CreationExtras.Empty.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel vm = ViewModels.viewModel(RalnoNiaVM.class, owner, key, extras, p);
            p.endReplaceableGroup();
            p.endReplaceableGroup();
            viewModel = (RalnoNiaVM) vm;
        }
        p.endDefaults();
        Context context = (Context) p.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Both flows are collected as Compose state, so new emissions recompose whatever reads
        // uiState or logs. The two state objects are shared by the lambdas below.
        MutableState uiState = FlowStates.collectAsState(viewModel.uiStateFlow, p);
        MutableState logs = FlowStates.collectAsState(viewModel.getLogsFlow(), p);
        // MileageLogsContent gets the log state and the context. EditTextBottomSheetHost also gets
        // appCoupler and uiState. Both share the same viewModel and navController, so actions in
        // either lambda reach the same view model.
        ComposableLambda content1 = ComposableLambdaKt.composableLambda(p, -116210772, true, new MileageLogsContent(navController, logs, context, viewModel));
        ComposableLambda content2 = ComposableLambdaKt.composableLambda(p, 973796535, true, new EditTextBottomSheetHost(appCoupler, uiState, logs, navController, viewModel));
        Scaffolds.Scaffold(null, content1, null, null, null, 0, 0L, 0L, null, content2, p, 805306416, 509);
        ScopeUpdateScope scope = p.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the viewModel resolved above, not necessarily the one
            // the caller passed in.
            scope.updateScope(new ScreenLauncherContent(flags, navController, appCoupler, viewModel));
        }
    }

    /**
     * Draws one offline entry as a white card with rounded corners from the mt_dimen_12dp
     * resource. Tapping it runs MapOrViewNavAction for this entity with navController and 0. The
     * entity and uiState must be non-null, and there is no skip check, so the card recomposes
     * fully on every pass.
     */
    public static final void OfflineRalnoNiaItem(OfflineRalnoNiaEntity offlineRalnoNiaEntity, Modifier modifier, RalnoNiaVM viewModel, RalnoNiaUiState uiState, NavHostController navController, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(offlineRalnoNiaEntity, "offlineRalnoNiaEntity");
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer p = composer.startRestartGroup(-436803175);
        RoundedCornerShape shape = RoundedCornerShapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, p));
        CardColors colors = CardColorDefaults.cardColors(ColorKt.Color(0xFFFFFFFFL), p, 0);
        // The card's content is a RalnoNiaCardContent built from the entity, uiState and
        // viewModel, and the click handling is added to the caller's modifier.
        Cards.Card(ComposeValues.clickable(modifier, new MapOrViewNavAction(navController, offlineRalnoNiaEntity, 0)), shape, colors, null, null, ComposableLambdaKt.composableLambda(p, 1290365287, true, new RalnoNiaCardContent(offlineRalnoNiaEntity, uiState, viewModel)), p, 221184, 8);
        ScopeUpdateScope scope = p.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OfflineLogScreenHost(offlineRalnoNiaEntity, modifier, viewModel, uiState, navController, i));
        }
    }

    /**
     * Shows a full-size column holding either the empty state or a LazyColumn of the entries.
     * uiState must be non-null, but the list itself may be null.
     */
    public static final void OfflineRalnoNiaList(List offlineEntityList, Modifier modifier, RalnoNiaVM viewModel, RalnoNiaUiState uiState, NavHostController navController, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer p = composer.startRestartGroup(-1428179489);
        Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0f);
        p.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), p, 0);
        p.startReplaceableGroup(-1323940314);
        int compositeKeyHash = p.getCompoundKeyHash();
        CompositionLocalMap compositionLocals = p.getCurrentCompositionLocalMap();
        ComposeUiNodes.Constructor.getClass();
        Function0 layoutNodeConstructor = ComposeUiNodes.NodeFactoryCompanion.layoutNodeConstructor;
        ComposableLambda content = LayoutNodeBuilder.materializerOf(fillModifier);
        p.startReusableNode();
        if (p.getInserting()) {
            p.createNode(layoutNodeConstructor);
        } else {
            p.useNode();
        }
        ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, p);
        ComposerSetter.set(compositionLocals, ComposeUiNodes.NodeFactoryCompanion.setCompositionLocals, p);
        ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
        if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(compositeKeyHash, p, compositeKeyHash, setCompositeKeyHash);
        }
        ComposeUtils.renderItem(0, content, new ComposableContent<>(p), p, 2058660585);
        // A null list and an empty list both lead to SyncFailedEmptyState. Each branch sits in its
        // own replaceable group with a distinct key, so switching branches replaces the old
        // content instead of reusing its slots.
        if (offlineEntityList == null || offlineEntityList.isEmpty()) {
            p.startReplaceableGroup(-38030936);
            SyncFailedEmptyState(0, p);
            p.endReplaceableGroup();
        } else {
            p.startReplaceableGroup(-37937285);
            // The list state is remembered starting at index 0, so the scroll position survives
            // recomposition while this branch stays in the composition.
            LazyListState listState = LazyListStates.rememberLazyListState(0, p, 3);
            // MileageListContent receives the list, view model, UI state and navController, and it
            // adds the rows to the LazyColumn.
            LazyDslKt.LazyColumn(ColumnModifiers.fill(Modifier.Companion), listState, null, false, null, null, null, false, new MileageListContent(offlineEntityList, viewModel, uiState, navController), p, 0, 252);
            p.endReplaceableGroup();
        }
        // These four ends close, in reverse order, the groups and node opened for the column.
        // Their number must match the starts, or the group structure breaks.
        p.endReplaceableGroup();
        p.endNode();
        p.endReplaceableGroup();
        p.endReplaceableGroup();
        ScopeUpdateScope scope = p.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MileageListScreen(offlineEntityList, modifier, viewModel, uiState, navController, i));
        }
    }
}
