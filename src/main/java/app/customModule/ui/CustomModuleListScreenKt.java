/*
 * Renders a paged list of one custom module's records. CustomModuleListScreen obtains a
 * CustomModuleViewModel through a Hilt factory, collects its ui state and paging flow, and
 * attaches a lifecycle effect. It loads the module's custom views once, then fills a scaffold with
 * a top bar, approval filters, a floating action button and pull-to-refresh content.
 * ModuleErrorDialog hands list content to a status screen driven by the state's apiState, and
 * ListItemView draws one record card. The view model's mutable state is shared: the top bar writes
 * the approval flag into it while composing, and the filter section reads that state back.
 */
package app.customModule.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import app.status.StatusComposables;

import app.composables.FilterComponents;
import app.composables.PlaceholderViews;

import customModule.CustomModule;
import customModule.CustomModuleUiState;
import customModule.CustomModuleViewModel;
import customModule.CustomViewsContinuationKt;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import theme.AppColors;

import app.ui2.FormFieldsKt;
import app.ui2.PullToRefreshComponentsKt;
import app.ui2.TopBarContentKt;
import errors.ComposerError;
import app.ui.components.ComposeValues;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.runtime.SnapshotStateKt;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;

/**
 * Static composable functions for the screen; the class keeps no state of its own.
 */
public final class CustomModuleListScreenKt {
    /**
     * Draws the whole list screen. customModule has no null check, but the load effect and the top
     * bar read its fields, so callers must pass a non-null module. The two callbacks are
     * remembered and forwarded to the back handler and the navigation drawer button.
     */
    public static final void CustomModuleListScreen(final CustomModule customModule, final androidx.navigation.NavController navController, final Function0<Unit> handleNavDrawer, final Function0<Unit> handleBackPressed, Composer composer, final int changed) {
        int i;
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(handleNavDrawer, "handleNavDrawer");
        Intrinsics.checkNotNullParameter(handleBackPressed, "handleBackPressed");
        // Opens the restartable group that endRestartGroup closes at the end; every path between
        // them, skipped or not, must leave the groups balanced.
        Composer composerImpl = composer.startRestartGroup(-514440619);
        // When the caller's bits for customModule (mask 14) are all zero, the composer compares
        // the argument with its stored value and records 4 for changed or 2 for unchanged;
        // otherwise the caller's bits are used as given.
        if ((changed & 14) == 0) {
            i = (composerImpl.changed(customModule) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // handleNavDrawer, and handleBackPressed below, follow the same scheme but are compared
        // with changedInstance and use shifted bits: 256/128 and 2048/1024.
        if ((changed & 896) == 0) {
            i |= composerImpl.changedInstance(handleNavDrawer) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            i |= composerImpl.changedInstance(handleBackPressed) ? 2048 : 1024;
        }
        // The masked bits equal 1154 only when the 2, 128 and 1024 unchanged bits are set and no
        // other masked bit is. So the body is skipped only if all three checked arguments are
        // unchanged and the composer allows skipping; navController plays no part in this test.
        if ((i & 5771) == 1154 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(1890788296);
            // The view model is scoped to the nearest ViewModelStoreOwner, so every recomposition
            // under the same owner gets the same instance.
            final ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            if (viewModelStoreOwner == null) {
                // Without an owner there is nowhere to keep the view model, so composition stops
                // with this exception.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The Hilt factory lets the view model receive injected dependencies; creation extras
            // come from the owner when it supplies defaults, else the empty set.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composerImpl, 0);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Returns the CustomModuleViewModel already stored in the owner, or creates one with
            // the Hilt factory and the extras above.
            ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(CustomModuleViewModel.class, viewModelStoreOwner, null, factory, creationExtras, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            final CustomModuleViewModel customModuleViewModel = (CustomModuleViewModel) viewModel;
            // collectAsState turns the view model's state flow into Compose state, so any read of
            // its value during composition makes the reading scope recompose when it changes.
            final MutableState collectAsState = (MutableState) SnapshotStateKt.collectAsState(customModuleViewModel.uiState, null, composerImpl, 0, 1);
            // Paging items are collected once here and shared by the lifecycle effect, the
            // floating button and the list content.
            final LazyPagingItems<CustomModuleListItem> collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(customModuleViewModel.customModules, null, composerImpl, 8, 1);
            final Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // Keyed on lifecycleOwner, the effect is set up when the screen enters composition. It
            // is disposed and set up again only when the owner itself changes.
            EffectsKt.DisposableEffect(lifecycleOwner, new LifecycleObserverEffect(lifecycleOwner, customModuleViewModel, collectAsLazyPagingItems), composerImpl, 8);
            // Hands the module to the view model and starts loading its custom views
            @DebugMetadata(c = "com.zoho.expense.expenseV2.ui.customModule.screens.CustomModuleListScreenKt$CustomModuleListScreen$2", f = "CustomModuleListScreen.kt", l = {}, m = "invokeSuspend")
            final class ModuleLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
                // Both fields are copied into each new instance made by create, so every run of
                // the effect sees the view model and module passed at launch.
                private CustomModuleViewModel viewModel;
                private CustomModule customModule;

                // Arity 2 matches the (scope, continuation) call made through invoke.
                public ModuleLoadEffect(CustomModuleViewModel customModuleViewModel, CustomModule customModule, Continuation<? super ModuleLoadEffect> continuation) {
                    super(2, (Continuation) continuation);
                    this.viewModel = customModuleViewModel;
                    this.customModule = customModule;
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    // The coroutine machinery calls create to get a fresh instance per launch,
                    // carrying the same view model and module.
                    return (Continuation) new ModuleLoadEffect(this.viewModel, this.customModule, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object coroutineScope, Object continuation) {
                    CoroutineScope scope = (CoroutineScope) coroutineScope;
                    // Builds a fresh instance bound to the continuation and runs its body with
                    // Unit as the initial result.
                    return ((ModuleLoadEffect) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure instead of running the
                    // body.
                    ResultKt.throwOnFailure(result);
                    String module = customModule.module;
                    CustomModuleViewModel viewModelRef = viewModel;
                    // Order matters: getCustomViews receives only the view model, so the module's
                    // query has to be stored on it first.
                    viewModelRef.currentQuery = module;
                    // The body never suspends, so the effect finishes in a single step and returns
                    // Unit.
                    CustomViewsContinuationKt.getCustomViews(viewModelRef);
                    return Unit.INSTANCE;
                }
            }
            // Keyed on Unit.INSTANCE, the load runs once when the screen enters composition. It is
            // not restarted on recomposition, even if a different customModule is passed later.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new ModuleLoadEffect(customModuleViewModel, customModule, null), composerImpl, 70);
            composerImpl.startReplaceGroup(-904204995);
            // True only when the back callback's bits report it changed. Then, or on first
            // composition when nothing is remembered, a new CallbackRunner wrapping the callback
            // is stored; otherwise the remembered one is reused.
            boolean changedFlag = (i & 7168) == 2048;
            Object value = composerImpl.rememberedValue();
            if (changedFlag || value == Composer.Companion.getEmpty()) {
                value = new CallbackRunner(0, handleBackPressed);
                composerImpl.updateRememberedValue(value);
            }
            Function0 onBack = (Function0) value;
            composerImpl.endReplaceGroup();
            // Routes system back presses to the remembered wrapper around handleBackPressed.
            BackHandlerKt.BackHandler(false, onBack, composerImpl, 0, 1);
            // Preference file opened in private mode; the top bar reads two approval switches from
            // it on every composition.
            final SharedPreferences preferences = context.getSharedPreferences("ServicePrefs", 0);

            Function2 topBar;
            Function2 floatingActionButton;
            // The scaffold fills the screen and takes three composable lambdas: the top bar, the
            // floating action button and the padded body. Each is wrapped with its own fixed key,
            // so Compose can track and restart it separately.
            ComposeValues.scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ComposableLambdaKt.composableLambda(composerImpl, -2133682415, true, topBar = new Function2() {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    Composer composerImpl2 = (Composer) composerObj;
                    // Skips the top bar body when its masked change bits equal 2 and the composer
                    // allows skipping.
                    if ((((Number) changedObj).intValue() & 11) == 2 && composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    } else {
                        // Opens a column. The node block that follows is repeated for every layout
                        // in this file: create a node when inserting, else reuse the current one,
                        // then set the measure policy and composition locals. The composite key
                        // hash is updated only when inserting or when the remembered hash differs,
                        // and the modifier is materialized last.
                        composerImpl2.startReplaceableGroup(-483455358);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl2, 0);
                        composerImpl2.startReplaceableGroup(-1323940314);
                        int defaultsGroup = composerImpl2.getCompoundKeyHash();
                        CompositionLocalMap defaultsDensity = composerImpl2.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        Function0<ComposeUiNode> appNodeOfSize = ComposeUiNode.Companion.getConstructor();
                        ComposableLambda defaultProviderValues = LayoutNodeBuilder.materializerOf(Modifier.Companion);
                        Applier<?> applier = composerImpl2.getApplier();
                        // Composition cannot build nodes without an applier, so this path ends
                        // composition with an error.
                        if (applier == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(appNodeOfSize);
                        } else {
                            composerImpl2.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl2);
                        Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposerSetter.set(defaultsDensity, setResolvedCompositionLocals, composerImpl2);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), defaultsGroup)) {
                            NodeUpdater.updateCompositeKeyHash(defaultsGroup, composerImpl2, defaultsGroup, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, defaultProviderValues, composerImpl2, 2058660585);
                        CustomModule customModuleRef = customModule;
                        // The module's display name becomes the app bar title.
                        String moduleName = customModuleRef.moduleName;
                        composerImpl2.startReplaceGroup(-899677575);
                        // The drawer callback is remembered and replaced only when handleNavDrawer
                        // changes, so the app bar receives the same ExpenseCallback across
                        // recompositions.
                        boolean changedFlag2 = composerImpl2.changed(handleNavDrawer);
                        Object value2 = composerImpl2.rememberedValue();
                        if (changedFlag2 || value2 == Composer.Companion.getEmpty()) {
                            value2 = new ExpenseCallback(0, handleNavDrawer);
                            composerImpl2.updateRememberedValue(value2);
                        }
                        Function0 onNavDrawer = (Function0) value2;
                        composerImpl2.endReplaceGroup();
                        TopBarContentKt.NavDrawerTopAppBar(moduleName, onNavDrawer, null, null, false, true, false, false, null, composerImpl2, 196608, 476);
                        // A full-width row under the app bar, painted with the surface color and a
                        // rectangle shape, holds the filter section.
                        Modifier filterRowModifier = ComposeValues.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), AppColors.surface, RectangleShapeKt.getRectangleShape());
                        composerImpl2.startReplaceableGroup(693286680);
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl2, 0);
                        composerImpl2.startReplaceableGroup(-1323940314);
                        int defaultsGroup2 = composerImpl2.getCompoundKeyHash();
                        CompositionLocalMap defaultsDensity2 = composerImpl2.getCurrentCompositionLocalMap();
                        ComposableLambda defaultProviderValues2 = LayoutNodeBuilder.materializerOf(filterRowModifier);
                        if (composerImpl2.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(appNodeOfSize);
                        } else {
                            composerImpl2.useNode();
                        }
                        ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composerImpl2);
                        ComposerSetter.set(defaultsDensity2, setResolvedCompositionLocals, composerImpl2);
                        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), defaultsGroup2)) {
                            NodeUpdater.updateCompositeKeyHash(defaultsGroup2, composerImpl2, defaultsGroup2, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, defaultProviderValues2, composerImpl2, 2058660585);
                        String approvalType = customModuleRef.approvalType;
                        SharedPreferences sharedPreferences = preferences;
                        // Approval filtering is on only when both preference switches are true and
                        // the module's approvalType is exactly "custom". Missing keys read as
                        // false; for example, both switches true with approvalType "standard"
                        // gives false.
                        boolean approvalFlowEnabled = sharedPreferences != null && sharedPreferences.getBoolean("is_new_approval_flow_enabled", false) && sharedPreferences.getBoolean("custom_module_approval", false) && approvalType.equals("custom");
                        CustomModuleViewModel customModuleViewModelRef = customModuleViewModel;
                        MutableStateFlow uiStateFlow;
                        Object currentState;
                        // Writes the flag into the shared state without losing concurrent updates:
                        // read the current value, build a copy with only the flag argument
                        // supplied, and retry compareAndSet until no other writer changed the
                        // value in between. This runs on every composition of the top bar.
                        do {
                            uiStateFlow = customModuleViewModelRef.mutableUiState;
                        } while (!uiStateFlow.compareAndSet(currentState = uiStateFlow.getValue(), CustomModuleUiState.copy((CustomModuleUiState) currentState, null, null, null, approvalFlowEnabled, null, null, 55)));
                        composerImpl2.startReplaceGroup(-451726511);
                        // The flag's condition is evaluated again, so the filter section appears
                        // exactly when the flag just written is true.
                        if (sharedPreferences != null && sharedPreferences.getBoolean("is_new_approval_flow_enabled", false) && sharedPreferences.getBoolean("custom_module_approval", false) && approvalType.equals("custom")) {
                            State uiState = collectAsState;
                            // When "My Approvals" is the selected approval type, the view model's
                            // statusFilters are offered; any other selection, including none, uses
                            // the state's customModuleFilters.
                            Map filters = Intrinsics.areEqual(((CustomModuleUiState) uiState.getValue()).selectedApprovalType, "My Approvals") ? customModuleViewModelRef.statusFilters : ((CustomModuleUiState) uiState.getValue()).customModuleFilters;
                            boolean canApprove = customModuleRef.canApprove;
                            // Modules the user can approve also get the ownership filters and the
                            // selected approval type; otherwise an empty map and null are passed.
                            // Filter choices go back to the view model through
                            // ApprovalFilterCallback.
                            FilterComponents.filterSection(filters, canApprove ? (Map) customModuleViewModelRef.ownershipFilters : MapsKt.emptyMap(), ((CustomModuleUiState) uiState.getValue()).selectedCustomModuleFilter, canApprove ? ((CustomModuleUiState) uiState.getValue()).selectedApprovalType : null, new ApprovalFilterCallback(customModuleViewModelRef), composerImpl2, 72, 0);
                        }
                        composerImpl2.endReplaceGroup();
                        // The closing calls mirror the openings in reverse: the row's groups and
                        // node first, then the column's.
                        composerImpl2.endReplaceableGroup();
                        composerImpl2.endNode();
                        composerImpl2.endReplaceableGroup();
                        composerImpl2.endReplaceableGroup();
                        composerImpl2.endReplaceableGroup();
                        composerImpl2.endNode();
                        composerImpl2.endReplaceableGroup();
                        composerImpl2.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }), ComposableLambdaKt.composableLambda(composerImpl, -1425172946, true, floatingActionButton = new Function2() {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    Composer composerImpl2 = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 11) == 2 && composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    } else if (!(collectAsLazyPagingItems.getLoadState().getRefresh() instanceof LoadState.Loading) || (Boolean) customModuleViewModel.isLoading.getValue()) {
                        // Black container and white content colors come from resources, with a
                        // circular shape. A tap runs OpenCustomModuleAction2 with the context, the
                        // module and the current state holder.
                        long buttonColor = ColorResources.colorResource(com.zoho.expense.R.color.black, composerImpl2);
                        long textColor = ColorResources.colorResource(com.zoho.expense.R.color.white, composerImpl2);
                        RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
                        ComposeValues.floatingActionButton(new OpenCustomModuleAction2(context, customModule, collectAsState), circleShape, buttonColor, textColor, CustomModuleComposables.addItemLambda, composerImpl2, 0);
                    }
                    return Unit.INSTANCE;
                }
            }), ComposableLambdaKt.composableLambda(composerImpl, 1628220518, true, new Function3() {
                @Override
                public final Object invoke(Object paddingObj, Object composerObj, Object changedObj) {
                    PaddingValues innerPadding = (PaddingValues) paddingObj;
                    Composer composerImpl2 = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // innerPadding gets the same changed-bit handling as the screen's arguments: 4
                    // if it differs from the stored value, 2 if not.
                    Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                    if ((changed & 14) == 0) {
                        changed |= composerImpl2.changed(innerPadding) ? 4 : 2;
                    }
                    // Returns early, leaving the group untouched, when the padding is unchanged
                    // and skipping is allowed.
                    if ((changed & 91) == 18 && composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    // The scaffold padding is applied before fillMaxSize, so the list fills only
                    // the space left by the top bar and the other scaffold slots.
                    Modifier contentModifier = PaddingKt.padding(Modifier.Companion, innerPadding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    composerImpl2.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl2, 0);
                    composerImpl2.startReplaceableGroup(-1323940314);
                    int defaultsGroup = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap defaultsDensity = composerImpl2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> appNodeOfSize = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda defaultProviderValues = LayoutNodeBuilder.materializerOf(contentModifier);
                    if (composerImpl2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(appNodeOfSize);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposerSetter.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl2);
                    ComposerSetter.set(defaultsDensity, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), defaultsGroup)) {
                        NodeUpdater.updateCompositeKeyHash(defaultsGroup, composerImpl2, defaultsGroup, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, defaultProviderValues, composerImpl2, 2058660585);
                    LazyPagingItems<CustomModuleListItem> customModuleListRef = collectAsLazyPagingItems;
                    // True while the paging source is refreshing from scratch; appends and
                    // prepends do not count.
                    final boolean refreshing = customModuleListRef.getLoadState().getRefresh() instanceof LoadState.Loading;
                    CustomModuleViewModel customModuleViewModelRef = customModuleViewModel;
                    // Pull gestures run RefreshCustomModuleAction with the context, the view model
                    // and the paging items.
                    Function0 onRefresh = new RefreshCustomModuleAction(context, customModuleViewModelRef, customModuleListRef);
                    ComposableLambda content = ComposableLambdaKt.composableLambda(composerImpl2, -1898107689, true, new CustomModuleListContent2(customModuleViewModelRef, customModule, customModuleListRef));
                    // The indicator shows only while the paging refresh is loading and the view
                    // model also reports isLoading; either one alone keeps it hidden.
                    PullToRefreshComponentsKt.CustomPullToRefresh(null, refreshing && (Boolean) customModuleViewModelRef.isLoading.getValue(), false, onRefresh, (Function2) content, composerImpl2, 24576, 1);
                    // Closes the column's groups and node opened above.
                    ComposerSetter.endGroups(composerImpl2, false, true, false, false);
                    return Unit.INSTANCE;
                }
            }), composerImpl, 0);
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart. Otherwise
        // the lambda registered here reruns this function with the same arguments, passing changed
        // ORed with 1 through updateChangedFlags.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, integer) -> {
                CustomModuleListScreen(customModule, navController, handleNavDrawer, handleBackPressed, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Wraps the list content in a status screen fed by uiState.apiState. Only customModuleList is
     * null-checked, and there is no skip test, so the body runs each time this scope recomposes.
     */
    public static final void ModuleErrorDialog(final CustomModuleViewModel viewModel, final CustomModule customModule, final LazyPagingItems customModuleList, final boolean connectivityAvailable, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(customModuleList, "customModuleList");
        Composer composerImpl = composer.startRestartGroup(1924548569);
        final Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Reading the collected state below makes this function recompose whenever the view
        // model's ui state changes.
        MutableState<CustomModuleUiState> collectAsState = (MutableState<CustomModuleUiState>) SnapshotStateKt.collectAsState(viewModel.uiState, null, composerImpl, 0, 1);
        // A callable reference to the view model's errorDialogIsShown(), passed to the status
        // screen as its second argument.
        ResetFilterAction errorDialogRef = new ResetFilterAction(0, viewModel, CustomModuleViewModel.class, "errorDialogIsShown", "errorDialogIsShown()V", 0);
        CustomModuleUiState uiState = collectAsState.getValue();
        Modifier modifier = Modifier.Companion;
        // The list content is built here but only run from inside the lambda below, so it composes
        // within the status screen.
        final CustomModuleListComposable listContent = new CustomModuleListComposable(customModuleList, connectivityAvailable, context, viewModel, customModule, collectAsState);
        ComposableLambda dialogContent = ComposableLambdaKt.composableLambda(composerImpl, 533958140, true, (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> {
            listContent.invoke(contentComposer, contentChanged);
            return Unit.INSTANCE;
        });
        // The status screen receives apiState, the errorDialogIsShown reference and the wrapped
        // list content; the remaining values are left to its defaults.
        StatusComposables.BaseComposeScreen(uiState.apiState, errorDialogRef, null, 0L, modifier, dialogContent, composerImpl, 221192, 12);
        // Registers the same kind of restart as in CustomModuleListScreen.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, integer) -> {
                ModuleErrorDialog(viewModel, customModule, customModuleList, connectivityAvailable, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one tappable card per record; a tap runs OpenCustomModuleAction with the context, the
     * record and uiData. uiData must be non-null, and its hasApproval decides whether a status
     * line is drawn.
     */
    public static final void ListItemView(final CustomModuleListItem customModuleRecord, final CustomModule customModule, final CustomModuleUiState uiData, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(uiData, "uiData");
        Composer composerImpl = composer.startRestartGroup(-258351482);
        final Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The card's outer modifier stacks two paddings built from the 10dp and 12dp dimension
        // resources.
        PlaceholderViews.ContentContainer(ComposeValues.padding(ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composerImpl), 0.0f, 2), 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_12dp, composerImpl), 0.0f, 0.0f, 13), 0L, 0L, 0.0f, true, true, new OpenCustomModuleAction(context, customModuleRecord, uiData), ComposableLambdaKt.composableLambda(composerImpl, -2146450977, true, new Function3() {
            @Override
            public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
                BoxScope boxScope = (BoxScope) receiver;
                Composer composerImpl2 = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithRoundedCorners");
                // Skips redrawing the card content when its masked bits equal 16 and skipping is
                // allowed.
                if ((changed & 81) == 16 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Card content sits in a top-aligned column inside padding built from the 16dp
                    // and 10dp dimension resources.
                    Modifier paddingModifier = ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, composerImpl2), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composerImpl2));
                    composerImpl2.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl2, 0);
                    composerImpl2.startReplaceableGroup(-1323940314);
                    int outerGroup = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap defaultsDensity = composerImpl2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> applier = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda defaultProviderValues = LayoutNodeBuilder.materializerOf(paddingModifier);
                    if (composerImpl2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(applier);
                    } else {
                        composerImpl2.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl2);
                    Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerSetter.set(defaultsDensity, setResolvedCompositionLocals, composerImpl2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), outerGroup)) {
                        NodeUpdater.updateCompositeKeyHash(outerGroup, composerImpl2, outerGroup, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, defaultProviderValues, composerImpl2, 2058660585);
                    // First row: full width with padding from the 10dp resource, children pushed
                    // to opposite ends by SpaceBetween and aligned to the top.
                    Modifier rowModifier = ComposeValues.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composerImpl2), 7);
                    // The arrangement and alignment are kept in variables because the optional
                    // second row reuses them.
                    Arrangement.HorizontalOrVertical horizontal = Arrangement.INSTANCE.getSpaceBetween();
                    composerImpl2.startReplaceableGroup(693286680);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, verticalAlignment, composerImpl2, 0);
                    composerImpl2.startReplaceableGroup(-1323940314);
                    int outerGroup2 = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap defaultsDensity2 = composerImpl2.getCurrentCompositionLocalMap();
                    ComposableLambda defaultProviderValues2 = LayoutNodeBuilder.materializerOf(rowModifier);
                    if (composerImpl2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(applier);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composerImpl2);
                    ComposerSetter.set(defaultsDensity2, setResolvedCompositionLocals, composerImpl2);
                    if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), outerGroup2)) {
                        NodeUpdater.updateCompositeKeyHash(outerGroup2, composerImpl2, outerGroup2, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, defaultProviderValues2, composerImpl2, 2058660585);
                    // Null text becomes "" so the text composables always get a string; the name
                    // is drawn as a caption, with the first custom field beside it.
                    String recordNameFormatted = customModuleRecord.getRecordNameFormatted();
                    if (recordNameFormatted == null) {
                        recordNameFormatted = "";
                    }
                    FormFieldsKt.captionText(recordNameFormatted, null, null, 0L, 0L, 0L, 0L, 0, null, composerImpl2, 0, 510);
                    String firstCustomField = customModuleRecord.getFirstCustomField();
                    if (firstCustomField == null) {
                        firstCustomField = "";
                    }
                    FormFieldsKt.richText(firstCustomField, null, null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, composerImpl2, 0, 0, 4094);
                    // Closes the first row's groups and node before the optional second row
                    // starts.
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.endNode();
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.startReplaceGroup(543258355);
                    // TextUtils.isEmpty treats null and "" alike, so the second row appears if
                    // either field has text. For example, a null second field and a third field of
                    // "Paid" draws the row with an empty left text.
                    if (!TextUtils.isEmpty(customModuleRecord.getSecondCustomField()) || !TextUtils.isEmpty(customModuleRecord.getThirdCustomField())) {
                        Modifier secondRowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        composerImpl2.startReplaceableGroup(693286680);
                        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(horizontal, verticalAlignment, composerImpl2, 0);
                        composerImpl2.startReplaceableGroup(-1323940314);
                        int outerGroup3 = composerImpl2.getCompoundKeyHash();
                        CompositionLocalMap defaultsDensity3 = composerImpl2.getCurrentCompositionLocalMap();
                        ComposableLambda defaultProviderValues3 = LayoutNodeBuilder.materializerOf(secondRowModifier);
                        if (composerImpl2.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composerImpl2.startReusableNode();
                        if (composerImpl2.getInserting()) {
                            composerImpl2.createNode(applier);
                        } else {
                            composerImpl2.useNode();
                        }
                        ComposerSetter.set(rowMeasurePolicy2, setMeasurePolicy, composerImpl2);
                        ComposerSetter.set(defaultsDensity3, setResolvedCompositionLocals, composerImpl2);
                        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), outerGroup3)) {
                            NodeUpdater.updateCompositeKeyHash(outerGroup3, composerImpl2, outerGroup3, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, defaultProviderValues3, composerImpl2, 2058660585);
                        String secondCustomField = customModuleRecord.getSecondCustomField();
                        if (secondCustomField == null) {
                            secondCustomField = "";
                        }
                        FormFieldsKt.richText(secondCustomField, null, null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, composerImpl2, 0, 0, 4094);
                        String thirdCustomField = customModuleRecord.getThirdCustomField();
                        thirdCustomField = thirdCustomField == null ? "" : thirdCustomField;
                        FormFieldsKt.richText(thirdCustomField, null, null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, composerImpl2, 0, 0, 4094);
                        // Closes the second row's groups and node.
                        ComposerSetter.endGroups(composerImpl2, false, true, false, false);
                    }
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(543274509);
                    // The status line appears only when the ui state reports hasApproval. Its
                    // color comes from the record's raw status, and its text from the formatted
                    // status or "".
                    if (uiData.hasApproval) {
                        long statusColor = StatusComposables.statusColor(customModuleRecord.getStatus(), composerImpl2);
                        String statusFormatted = customModuleRecord.getStatusFormatted();
                        String statusFormatted2 = statusFormatted != null ? statusFormatted : "";
                        // Padding from the 15dp resource spaces the status text, which is drawn in
                        // the status color.
                        FormFieldsKt.richText(statusFormatted2, ComposeValues.padding(Modifier.Companion, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15dp, composerImpl2), 0.0f, 0.0f, 13), null, statusColor, 0L, 0L, 0L, 1, null, 0, false, null, composerImpl2, 12582912, 0, 3956);
                    }
                    composerImpl2.endReplaceGroup();
                    // Closes the card column opened at the top of the content lambda.
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.endNode();
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }), composerImpl, 12804096, 14);
        // Registers the same kind of restart, rerunning ListItemView with its three arguments.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, integer) -> {
                ListItemView(customModuleRecord, customModule, uiData, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
