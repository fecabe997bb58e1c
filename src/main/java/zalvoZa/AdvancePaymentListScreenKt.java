/*
 * Builds the Compose screens that list and search advance payments, along with the card, the list
 * body and the launcher for recording a new advance that they share. AdvancePaymentListScreen
 * writes the approvals flag into the view model's mutable state flow, and in approvals mode also a
 * status filter. It then collects the paging flow and UI state once and hands both to a scaffold,
 * whose top bar, floating button and pull-to-refresh body all read them.
 * AdvancePaymentSearchScreen reuses AdvancePaymentListContent in status mode to show search
 * results. Both screen functions register a restart lambda so Compose can call them again with the
 * same arguments.
 */
package zalvoZa;

import androidx.paging.compose.LazyPagingItems;
import kotlin.jvm.internal.Intrinsics;



import activities.advancepayment.RecordAdvancePayment;

import advancepayment4.ZalvoZaData;
import advancepayment4.AdvancePaymentViewModel;
import advancepayment4.AdvancePaymentsCollector;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.common.ExpenseUtil;
import app.composables.FilterComponents;
import app.composables.PlaceholderViews;
import app.listeners.ViewUtils;
import app.status.StatusComposables;
import app.ui2.PullToRefreshComponentsKt;
import app.ui2.TopBarContentKt;
import app.ui3.ZennonixTracker;

import b2.q2_2;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;



import kotlin.Unit;


import app.customlist.BackPressThunk;
import listeners.NavigationSupplier;






import java.util.LinkedHashMap;
import java.util.Map;



import theme.AppColors;


import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.paging.LoadState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.EffectsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.paging.compose.LazyPagingItemsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AdvancePaymentListScreenKt {

    public static final void AdvancePaymentSearchScreen(AdvancePaymentViewModel viewModel, androidx.navigation.NavController navController, boolean fromApprovals, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Composer composerImpl = composer.startRestartGroup(1118548493);
        // The tracking call sits inside the restart group, so it fires each time this function
        // composes, not only once per visit to the screen.
        ZennonixTracker.trackEvent("search", "ADVANCE_PAYMENT");
        d6.j3_2.b(navController, StringResources_androidKt.stringResource(R.string.ze_advance_search, composerImpl, 0), viewModel,
                ComposableLambdaKt.composableLambda(composerImpl, -1484701561, true, new Function3() {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                LazyPagingItems searchResults = (LazyPagingItems) o;
                Composer innerComposer = (Composer) o1;
                int changed = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(searchResults, "searchResults");
                // Compose change flags: when the caller left the results slot undecided (bits 0xe
                // clear), composer.changed fills it with 4 for a different value or 2 for the same
                // one.
                if ((changed & 0xe) == 0) {
                    changed |= innerComposer.changed(searchResults) ? 4 : 2;
                }
                // The results body is skipped only when the flags mark the input unchanged and the
                // composer allows skipping; otherwise the list content is composed again.
                if ((changed & 0x5b) == 18 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // Shifts the results' flag bits from this lambda's first slot (0xe) into the
                    // second parameter slot (0x70) of AdvancePaymentListContent, and fills the
                    // whole third slot (0x1c0) for the constant statusMode argument. With default
                    // mask 24 (8 + 16), the callee resets progressBarLoad and
                    // progressBarNotRequired to false, while statusMode stays true because bit 4
                    // is clear.
                    int flags = 0x1c0 | changed << 3 & 0x70;
                    AdvancePaymentListContent(fromApprovals, searchResults, true, false, false, innerComposer, flags, 24);
                }
                return Unit.INSTANCE;
            }
        }), composerImpl, 3592);
        // endRestartGroup returns null when nothing read during this call can trigger
        // recomposition; otherwise the scope gets a lambda that re-invokes the screen with the
        // same arguments.
        ScopeUpdateScope W = composerImpl.endRestartGroup();
        if (W != null) {
            W.updateScope(new ScreenContentLambda(viewModel, navController, fromApprovals, i));
        }
    }

    public static final void AdvancePaymentListScreen(AdvancePaymentViewModel viewModel, androidx.navigation.NavController navController, boolean fromApprovals, Function0<Unit> handleNavDrawer, Function0<Unit> handleBackPressed, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(handleNavDrawer, "handleNavDrawer");
        Intrinsics.checkNotNullParameter(handleBackPressed, "handleBackPressed");
        Composer composerImpl = composer.startRestartGroup(935537543);
        ZennonixTracker.trackEvent("list", "ADVANCE_PAYMENT");
        // The context read here is captured by the load effect, the floating button action and the
        // refresh action below.
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        MutableStateFlow stateFlow = viewModel.getMutableUiState();
        // In approvals mode the stored filter is limited to submitted items. 'Type.MyApproval' is
        // chosen only when the current approval type is "My Approvals" and the view model also
        // reports custom approval; any other combination gets 'Type.All'.
        if (fromApprovals) {
            String str = Intrinsics.areEqual(((ZalvoZaData) stateFlow.getValue()).approvalType, "My Approvals") && viewModel.isCustomApproval() ? "Type.MyApproval,Status.Submitted" : "Type.All,Status.Submitted";
            // Compare-and-set until the filter is stored
            Object value;
            // copy$default with mask 14 (binary 1110) keeps fields two to four from the current
            // value and replaces only the first; the loop retries if another writer changed the
            // state between getValue and compareAndSet.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ZalvoZaData.copy$default((ZalvoZaData) value, str, null, null, false, 14))) {}
        }
        Object value;
        // Runs in both modes and on every composition: mask 7 (binary 0111) keeps the first three
        // fields and stores fromApprovals as the fourth, so the flag always matches the current
        // caller.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ZalvoZaData.copy$default((ZalvoZaData) value, null, null, null, fromApprovals, 7))) {}
        // Paging items and UI state are collected once here and captured by the top bar, button
        // and body lambdas, so all three read the same state sources.
        LazyPagingItems pagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(viewModel.getPagingFlow(), null, composerImpl, 8, 1);
        MutableState uiState = (MutableState) SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composerImpl, 8, 1);
        composerImpl.startReplaceGroup(-1990324291);
        // handleBackPressed occupies bits 0xe000 of the flags. The remembered callback is rebuilt
        // when the caller marked it different (0x4000), when its state is undecided and
        // composer.changed reports a change, or when nothing is remembered yet on first
        // composition.
        boolean changed = ((0xe000 & i) ^ 0x6000) > 16384 && composerImpl.changed(handleBackPressed) || (i & 0x6000) == 16384;
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new BackPressThunk(handleBackPressed, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 onBack = (Function0) remembered;
        composerImpl.endReplaceableGroup();
        // The trailing 1 is the default mask: it marks the first argument as defaulted, so the
        // false passed here is ignored and the handler takes the library default for enabled,
        // which is true.
        BackHandlerKt.BackHandler(false, onBack, composerImpl, 0, 1);
        // Loads the advance payments once the screen is shown and the device is online
        @DebugMetadata(c = "com.zoho.expense.expenseV2.ui.advancePayment.screens.AdvancePaymentListScreenKt$AdvancePaymentListScreen$2", f = "AdvancePaymentListScreen.kt", l = {}, m = "invokeSuspend")
        final class AdvancePaymentLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
            // Captured when the effect is built; create copies them into every new instance,
            // because the coroutine machinery may call create rather than reuse this object.
            private final Context context;
            private final AdvancePaymentViewModel viewModel;

            public AdvancePaymentLoadEffect(Context context, AdvancePaymentViewModel viewModel, Continuation completion) {
                super(2, completion);
                this.context = context;
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                Object scope = o;
                // Each invocation builds a fresh instance through create and runs it, so no state
                // carries over between runs.
                return ((AdvancePaymentLoadEffect) (Object) create(scope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o1, Continuation<?> completion) {
                return (Continuation) new AdvancePaymentLoadEffect(context, viewModel, completion);
            }

            @Override
            public final Object invokeSuspend(Object o1) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure; there is no suspension
                // point after it, so this method only ever returns Unit and never
                // COROUTINE_SUSPENDED.
                ResultKt.throwOnFailure(o1);
                // Connectivity is checked once; when offline nothing is launched and this effect
                // does not retry on its own.
                if (ExpenseUtil.isNetworkConnected(context)) {
                    AdvancePaymentViewModel model = viewModel;
                    // The collector is launched in the view model's scope, not the effect's, so it
                    // keeps running after the screen leaves composition and stops only when that
                    // scope is cancelled.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (collectorScope, collectorCont) -> new AdvancePaymentsCollector(model).collectPayments((Continuation) collectorCont));
                }
                return Unit.INSTANCE;
            }
        }
        // Keyed on Unit.INSTANCE, so the effect starts on entering composition and is not
        // restarted by recomposition; leaving composition cancels it.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new AdvancePaymentLoadEffect(context, viewModel, null), composerImpl, 70);
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        // Top bar content: a column holding the navigation app bar and, below it, a full-width row
        // with the filter section.
        ComposableLambda topBar = ComposableLambdaKt.composableLambda(composerImpl, 1722180171, true, new Function2() {
            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer innerComposer = (Composer) o1;
                // Skipped only when the flags read unchanged and the composer allows skipping; any
                // other case rebuilds the bar.
                if ((((Number) o2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    innerComposer.startReplaceableGroup(-483455358);
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int keyHash = innerComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda content = LayoutNodeBuilder.materializerOf(modifier);
                    // A layout node can only be emitted when an applier is present; a null applier
                    // is handed to ComposerError.invalidApplier and the throw stops composition
                    // there.
                    if (innerComposer.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    // On first insertion a new layout node is created with the UI node
                    // constructor; on recomposition the existing node is reused and only its
                    // properties are set below.
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(constructor);
                    } else {
                        innerComposer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerSetter.set(measurePolicy, setMeasurePolicy, innerComposer);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerSetter.set(localMap, setLocalMap, innerComposer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a node update on every pass.
                    if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateCompositeKeyHash(keyHash, innerComposer, keyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, content, innerComposer, 2058660585);
                    boolean approvals = fromApprovals;
                    // The title follows the same mode flag that was stored in the state flow
                    // above: the approvals label in approvals mode, the advances label otherwise.
                    String title = approvals ? q2_2.c(innerComposer, 364764122, R.string.ze_advance_approvals, innerComposer)
                            : q2_2.c(innerComposer, 364837406, R.string.ze_advances_label, innerComposer);
                    innerComposer.startReplaceGroup(-542417639);
                    Function0<Unit> navDrawer = handleNavDrawer;
                    boolean navDrawerChanged = innerComposer.changed(navDrawer);
                    Object rememberedClick = innerComposer.rememberedValue();
                    // Like the back callback, the navigation click wrapper is remembered and
                    // rebuilt only when handleNavDrawer changes, so the app bar does not receive a
                    // new lambda on each recomposition.
                    if (navDrawerChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new BackPressThunk(navDrawer, 1);
                        innerComposer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onNavigationClick = (Function0) rememberedClick;
                    innerComposer.endReplaceGroup();
                    TopBarContentKt.NavDrawerTopAppBar(title, onNavigationClick, new NavigationSupplier(1, navController), null, true, true, false, false, null, innerComposer, 221184, 456);
                    AdvancePaymentViewModel model = viewModel;
                    State state = uiState;
                    // Filter labels follow the same rule as the stored filter: approvals with "My
                    // Approvals" plus custom approval use the my-approval labels, other approvals
                    // use all labels, and the plain list uses the advance labels. approvalType is
                    // read from the collected state, so a change of type recomposes the bar.
                    LinkedHashMap filters = approvals ? Intrinsics.areEqual(((ZalvoZaData) state.getValue()).approvalType, "My Approvals") && model.isCustomApproval() ? model.getMyApprovalFilterLabels() : model.getAllFilterLabels()
                            : model.getAdvanceFilterLabels();
                    Modifier rowModifier = ComposeValues.background(SizeKt.fillMaxWidth(modifier, 1.0F), AppColors.surface, RectangleShapeKt.getRectangleShape());
                    innerComposer.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int rowKeyHash = innerComposer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = innerComposer.getCurrentCompositionLocalMap();
                    ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
                    if (innerComposer.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        // Reuses the node constructor captured for the column above, since the row
                        // is also a plain UI node.
                        innerComposer.createNode(constructor);
                    } else {
                        innerComposer.useNode();
                    }
                    ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, innerComposer);
                    ComposerSetter.set(rowLocalMap, setLocalMap, innerComposer);
                    if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), rowKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(rowKeyHash, innerComposer, rowKeyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, rowContent, innerComposer, 2058660585);
                    String selectedFilter = ((ZalvoZaData) state.getValue()).advancePaymentFilter;
                    // The current approval type is passed only in approvals mode and only when the
                    // view model allows viewing policy advances; in every other case an empty
                    // string is passed.
                    String approvalType = approvals && model.getCanViewPolicyAdvances() ? ((ZalvoZaData) state.getValue()).approvalType : "";
                    // Selections come back through ApprovalFilterHandler, which sends an event to
                    // the view model rather than writing the state flow here.
                    FilterComponents.filterSection(filters, model.getApprovalTypes(), selectedFilter, approvalType, new ApprovalFilterHandler(model), innerComposer, 72, 0);
                    // Closes the row's groups and node, then the column's, in reverse order of
                    // opening; Compose requires every start to be matched by its end.
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        });
        ComposableLambda floatingActionButton = ComposableLambdaKt.composableLambda(composerImpl, 18263502, true, new Function2() {
            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer innerComposer = (Composer) o1;
                if ((((Number) o2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    LazyPagingItems<AdvancePaymentListItem> items = pagingItems;
                    // The button shows only when the list has items and either no refresh is
                    // loading or the view model's loading flag is true. For example, with 5 items,
                    // a loading refresh and the flag false, the button is hidden; with 0 items it
                    // is always hidden.
                    if ((!(items.getLoadState().getRefresh() instanceof LoadState.Loading) || (Boolean) viewModel.getLoading().getValue()) && items.getItemCount() > 0) {
                        long containerColor = AppColors.resolveContentColor(innerComposer);
                        long contentColor = ColorResources.colorResource(R.color.white, innerComposer);
                        RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
                        // Tapping runs CreateAdvanceAction, which goes through
                        // startRecordAdvancePayment and so checks connectivity before opening the
                        // record screen.
                        ComposeValues.floatingActionButton(new CreateAdvanceAction(context, fromApprovals), shape, containerColor, contentColor, AdvancePaymentComposables.addItemContent, innerComposer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        ComposableLambda screenContent = ComposableLambdaKt.composableLambda(composerImpl, -861501802, true, new Function3() {
            @Override
            public final Object invoke(Object o1, Object o2, Object o3) {
                PaddingValues innerPadding = (PaddingValues) o1;
                Composer innerComposer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                if ((((changed & 0xe) == 0 ? changed | (innerComposer.changed(innerPadding) ? 4 : 2) : changed) & 0x5b) == 18 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // The scaffold's inner padding is applied before fillMaxSize, so the column
                    // fills only the area left free by the top bar.
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, innerPadding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
                    innerComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int keyHash = innerComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda content = LayoutNodeBuilder.materializerOf(modifier);
                    if (innerComposer.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(constructor);
                    } else {
                        innerComposer.useNode();
                    }
                    ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), innerComposer);
                    ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), innerComposer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateCompositeKeyHash(keyHash, innerComposer, keyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, content, innerComposer, 2058660585);
                    LazyPagingItems<AdvancePaymentListItem> items = pagingItems;
                    // The refresh indicator shows only when the paging refresh is loading and the
                    // view model's loading flag is true; a loading refresh with the flag false
                    // shows no indicator.
                    boolean loading = items.getLoadState().getRefresh() instanceof LoadState.Loading;
                    AdvancePaymentViewModel model = viewModel;
                    PullToRefreshComponentsKt.CustomPullToRefresh(null, loading && (Boolean) model.getLoading().getValue(), false, new IssueVirtualCardTask(context, model, items, 0),
                            (Function2) ComposableLambdaKt.composableLambda(innerComposer, 1129559877, true, new AdvancePaymentContent(fromApprovals, items, model)), innerComposer, 24576, 1);
                    ComposerSetter.endGroups(innerComposer, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
        });
        ComposeValues.scaffold(fillMaxSize, topBar, floatingActionButton, screenContent, composerImpl, 0);
        ScopeUpdateScope W = composerImpl.endRestartGroup();
        if (W != null) {
            // The restart lambda keeps all five inputs and the flags, so a recomposition of this
            // scope alone re-runs the screen, including the state writes at its top.
            W.updateScope(new ScreenWithDrawerLambda(viewModel, navController, fromApprovals, handleNavDrawer, handleBackPressed, i));
        }
    }

    public static final void AdvancePaymentItemCard(
            boolean fromApprovals, AdvancePaymentListItem advancePayment, boolean statusMode, Composer composer, int i) {
        // Each card is a padded container whose click action and content both receive the same
        // item and fromApprovals, so the click and the displayed content work in the same mode.
        Composer composerImpl = composer.startRestartGroup(229557775);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        PlaceholderViews.ContentContainer(ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 0.0F, 2), 0L, 0L, 0.0F, true, true,
                new OpenPaymentDetailsAction(context, advancePayment, fromApprovals), ComposableLambdaKt.composableLambda(composerImpl, 1109396118, true, new AdvancePaymentItemContent(advancePayment, statusMode, fromApprovals, context)), composerImpl, 12804096, 14);
        ScopeUpdateScope W = composerImpl.endRestartGroup();
        if (W != null) {
            // The restart lambda holds the same item and mode, so recomposing just this card shows
            // the same item again.
            W.updateScope(new ListItemLambda(fromApprovals, advancePayment, statusMode, i));
        }
    }

    public static final void AdvancePaymentListContent(boolean fromApprovals, LazyPagingItems<AdvancePaymentListItem> advancePaymentList, boolean statusMode, boolean progressBarLoad,
                                                       boolean progressBarNotRequired, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(advancePaymentList, "advancePaymentList");
        Composer composerImpl = composer.startRestartGroup(1261925040);
        int i3;
        // Each parameter has a 3-bit slot in i (0xe, 0x70, 0x380, 0x1c00, 0xe000); a slot left at
        // zero is resolved with composer.changed, setting the higher value (4, 32, 256 and so on)
        // when the value changed and the lower one (2, 16, 128 and so on) when it did not.
        if ((i & 14) == 0) {
            i3 = (composerImpl.changed(fromApprovals) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= composerImpl.changed(advancePaymentList) ? 32 : 16;
        }
        // A defaulted parameter (bit 4, 8 or 16 of i2) gets its whole slot set, because its value
        // is the fixed default false and is never compared.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerImpl.changed(statusMode) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerImpl.changed(progressBarLoad) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= composerImpl.changed(progressBarNotRequired) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged mark of each of the five parameters,
        // so the body is skipped only when every parameter is unchanged and the composer allows
        // skipping.
        if ((46811 & i3) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip check, because a skipped call keeps the
            // previous output and never reads them.
            if ((i2 & 4) != 0) {
                statusMode = false;
            }
            if ((i2 & 8) != 0) {
                progressBarLoad = false;
            }
            if ((i2 & 16) != 0) {
                progressBarNotRequired = false;
            }
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // With progressBarLoad true, a loading refresh shows no spinner and falls through to
            // the branches below; during a first load with no items, for example, the empty state
            // is shown instead of the spinner.
            if (advancePaymentList.getLoadState().getRefresh() instanceof LoadState.Loading && !progressBarLoad) {
                composerImpl.startReplaceGroup(-1008804424);
                StatusComposables.ProgressSpinner(0, 3, 0L, null, composerImpl);
                composerImpl.endReplaceableGroup();
            } else if (advancePaymentList.getItemCount() == 0) {
                composerImpl.startReplaceGroup(-1008692359);
                // Offline takes priority: with no items and no network, the no-internet view is
                // shown whatever the mode, and it has no action button.
                if (!ExpenseUtil.isNetworkConnected(context)) {
                    composerImpl.startReplaceGroup(-1008648804);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_no_internet_empty_state, StringResources_androidKt.stringResource(R.string.zohoinvoice_android_common_networkErrorTitle, composerImpl, 0), 0L, null, null, composerImpl, 0, 28);
                    composerImpl.endReplaceableGroup();
                } else if (statusMode) {
                    composerImpl.startReplaceGroup(-1008385924);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_search_empty_state, StringResources_androidKt.stringResource(R.string.ze_list_empty_message, composerImpl, 0), 0L, StringResources_androidKt.stringResource(R.string.ze_request_advance, composerImpl, 0), new ShowInternetToastAction(context, fromApprovals), composerImpl, 0, 4);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceGroup(-1008048675);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_advance_empty_state, StringResources_androidKt.stringResource(R.string.no_advances_message, composerImpl, 0), 0L, StringResources_androidKt.stringResource(R.string.ze_request_advance, composerImpl, 0), new ShowInternetToastActionAlt(context, fromApprovals), composerImpl, 0, 4);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceGroup(-1007702281);
                Modifier.Companion modifier = Modifier.Companion;
                Modifier listModifier = ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposeValues.themeSurface(composerImpl, 0), RectangleShapeKt.getRectangleShape());
                Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                // Items are laid out with 12dp spacing; the row content is supplied by
                // LazyListContent from the paging items, the mode and progressBarNotRequired.
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, null, null, false, ComposeValues.spacedBy(DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composerImpl)), null, null,
                        false, new LazyListContent(advancePaymentList, fromApprovals, progressBarNotRequired), composerImpl, 0, 238);
                // Adds 20dp of bottom space after the list inside the same replace group.
                SpacerKt.Spacer(ComposeValues.padding(modifier, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composerImpl), 7), composerImpl, 0);
                composerImpl.endReplaceableGroup();
            }
        }
        ScopeUpdateScope W = composerImpl.endRestartGroup();
        if (W != null) {
            // The restart lambda keeps i and i2, so on restart the same defaults are re-applied
            // rather than the values resolved during this call.
            W.updateScope(new ListHostLambda(fromApprovals, advancePaymentList, statusMode, progressBarLoad, progressBarNotRequired, i, i2));
        }
    }

    public static final void startRecordAdvancePayment(Context context, boolean fromApprovals) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Connectivity is checked before anything is started; offline the user gets a toast and no
        // activity is opened.
        if (ExpenseUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(context, RecordAdvancePayment.class);
            // The src extra tells the record activity which list started it: the approvals list or
            // the plain advance list.
            intent.putExtra("src", fromApprovals ? "from_page_advance_approvals_list" : "from_page_advance_payment_list");
            context.startActivity(intent);
        } else {
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
    }
}
