/*
 * Builds the swipeable row for one log inside an AnimatedVisibility. The ui state's selected
 * filter picks the layout. For the unexpensed filter, the row goes into
 * ActionComposables.bottomSheet with a record action and a list effect. For any other filter, it
 * becomes a SwipeEditItem driven by a remembered AnchoredDraggableState with start, center and end
 * anchors. The action slots depend on the log's status, and remembered flags and effects link
 * scrolling, swipe position and the shared anchorState.
 */
package mileage.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.paging.compose.LazyPagingItems;

import colors.ColorResources;
import coupler.AppCoupler;
import dimens.DimensionResources;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ui.components.ActionComposables;
import app.ui.components.ComposeValues;
import app.ui.components.SwipeAnchor;
import app.ui.components.SwipeSheets;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SnackbarHostState;
import androidx.navigation.NavController;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.animation.core.DecayAnimationSpecKt;

/**
 * Holds only constructor values. Remembered state lives in the composer, separately for each
 * branch.
 */
public final class RalnoNiaSwipeContent2 implements Function3 {
    public final RalnoNiaUiState uiState;
    public final LazyListState searchState;
    public final Density density;
    public final RalnoNia ralnoNia;
    public final AppCoupler actions;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> filterLauncher;
    public final CoroutineScope scope;
    public final LazyPagingItems<RalnoNia> pagingItems;
    public final RalnoNiaVM viewModel;
    public final SnackbarHostState callbacks;
    public final Context context;
    public final MutableState<Boolean> showDialog;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> shareLauncher;
    public final NavController navController;
    public final boolean isSelectionMode;
    /**
     * Outer holder that SheetStateEffect receives together with this row's swipe state.
     */
    public final MutableState<AnchoredDraggableState<SwipeAnchor>> anchorState;

    public RalnoNiaSwipeContent2(RalnoNiaUiState ralnoNiaUiState, LazyListState lazyListState, Density c_2Var, RalnoNia ralnoNia, AppCoupler appCoupler,
            ManagedActivityResultLauncher activityResultLauncher, CoroutineScope coroutineScope, LazyPagingItems pagingItems, RalnoNiaVM ralnoNiaVM,
            SnackbarHostState callbacks, Context context, MutableState mutableState, ManagedActivityResultLauncher activityResultLauncher2, NavController navController,
            boolean z, MutableState mutableState2) {
        this.uiState = ralnoNiaUiState;
        this.searchState = lazyListState;
        this.density = c_2Var;
        this.ralnoNia = ralnoNia;
        this.actions = appCoupler;
        this.filterLauncher = activityResultLauncher;
        this.scope = coroutineScope;
        this.pagingItems = pagingItems;
        this.viewModel = ralnoNiaVM;
        this.callbacks = callbacks;
        this.context = context;
        this.showDialog = mutableState;
        this.shareLauncher = activityResultLauncher2;
        this.navController = navController;
        this.isSelectionMode = z;
        this.anchorState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        RalnoNiaUiState uiState = this.uiState;
        RalnoNiaStatusFilter selectedFilter = uiState.selectedFilter;
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        CoroutineScope scope = this.scope;
        Context context = this.context;
        RalnoNiaVM viewModel = this.viewModel;
        RalnoNia ralnoNia = this.ralnoNia;
        boolean isSelecting = uiState.isMultiSelectEnabled;
        LazyListState searchState = this.searchState;
        // A null selectedFilter throws NullPointerException at this switch. Every value other than
        // unexpensed goes to the default branch.
        switch (selectedFilter) {
            case unexpensed:
                {
                    // Each branch opens its own replaceable group with a distinct key. This keeps
                    // values remembered for one layout from being reused by the other when the
                    // filter changes.
                    composer.startReplaceableGroup(956296257);
                    composer.startReplaceableGroup(-1354630155);
                    Object objF = composer.rememberedValue();
                    // Flag that starts false and is handed to AnchorSyncEffect. It is read below
                    // to disable the bottom sheet while it is true.
                    if (objF == empty) {
                        objF = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                        composer.updateRememberedValue(objF);
                    }
                    MutableState mutableState2 = (MutableState) objF;
                    composer.endReplaceableGroup();
                    // The effect key is the scroll-in-progress value, so AnchorSyncEffect
                    // relaunches each time scrolling starts or stops. The effect itself is rebuilt
                    // only when the LazyListState instance changes.
                    Boolean isLoading = searchState.isScrollInProgress();
                    composer.startReplaceableGroup(-1354625775);
                    boolean searchStateChanged = composer.changed(searchState);
                    Object objF2 = composer.rememberedValue();
                    if (searchStateChanged || objF2 == empty) {
                        objF2 = new AnchorSyncEffect(searchState, mutableState2, null);
                        composer.updateRememberedValue(objF2);
                    }
                    Function2 syncEffect = (Function2) objF2;
                    composer.endReplaceableGroup();
                    EffectsKt.LaunchedEffect(isLoading, syncEffect, composer, 0);
                    AppCoupler actions = this.actions;
                    ManagedActivityResultLauncher<Intent, ActivityResult> filterLauncher = this.filterLauncher;
                    RecordExpenseAction2 action = new RecordExpenseAction2(actions, ralnoNia, filterLauncher);
                    SnackbarHostState callbacks = this.callbacks;
                    LazyListState listState = this.searchState;
                    LazyPagingItems<RalnoNia> pagingItems = this.pagingItems;
                    MutableState<Boolean> showDialog = this.showDialog;
                    // These two objects are the bottomSheet's first two arguments.
                    // MileageLogsListEffect gets the scope, the log, the paging items, the view
                    // model, the snackbar state, the list state, the context and the dialog flag.
                    MileageLogsListEffect activeBody = new MileageLogsListEffect(scope, ralnoNia, pagingItems, viewModel, callbacks, listState, context, showDialog);
                    long color = ColorResources.colorResource(R.color.swipe_edit_color, composer);
                    long color2 = ColorResources.colorResource(R.color.mt_light_red_bg, composer);
                    Modifier spaceEvenly = ComposeValues.padding(Modifier.Companion,
                            0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer));
                    // The sheet is enabled only outside multi-select and while the remembered flag
                    // is false. Example: multi-select off with the flag false gives true, and
                    // flipping either condition gives false.
                    boolean z = !isSelecting && !(Boolean) mutableState2.getValue();
                    ComposableLambda swipeContent = MileageComposables.navDrawerTitleLambda;
                    ManagedActivityResultLauncher<Intent, ActivityResult> shareLauncher = this.shareLauncher;
                    NavController navController = this.navController;
                    AppCoupler activeTabContent = this.actions;
                    RalnoNiaUiState ralnoNiaUiState = this.uiState;
                    ManagedActivityResultLauncher<Intent, ActivityResult> activityResultLauncher = this.filterLauncher;
                    // In this branch the row content gets no swipe state and false for selection
                    // mode, unlike in the default branch.
                    ActionComposables.bottomSheet(action, activeBody, color, color2, spaceEvenly, z, null,
                            ComposableLambdaKt.composableLambda(composer, 282664950, true, new RalnoNiaItemContent(ralnoNia, viewModel, activeTabContent, null, ralnoNiaUiState, activityResultLauncher, shareLauncher, false, navController)), composer, 918552576);
                    composer.endReplaceableGroup();
                    break;
                }
            default:
                {
                    composer.startReplaceableGroup(963581350);
                    // Width of one action in dp. actionWidth is the same width in pixels.
                    float actionWidthDp = DimensionResources.dimensionResource(R.dimen.mt_dimen_80dp, composer);
                    Density density = this.density;
                    float actionWidth = actionWidthDp * density.getDensity();
                    // The threshold is one action width for expensed logs and two for any other
                    // status, including null. Example: if the resource gives 80dp and density is
                    // 2, actionWidth is 160 px and the threshold is 320 px, or 160 px when the log
                    // is expensed.
                    float swipeThreshold = (Intrinsics.areEqual(ralnoNia.getStatus(), "expensed") ? 1 : 2) * actionWidthDp * density.getDensity();
                    float buttonSpacing = DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer);
                    composer.startReplaceableGroup(-1354377294);
                    Object objF3 = composer.rememberedValue();
                    // Anchors and state are remembered without keys. The threshold, density and
                    // status seen on first composition therefore stay fixed, even if they change
                    // later.
                    if (objF3 == empty) {
                        SwipeAnchor center = SwipeAnchor.Center;
                        // Start sits at minus the threshold, Center at zero and End at plus the
                        // threshold, so both directions travel the same distance.
                        DraggableAnchors<SwipeAnchor> anchors = AnchoredDraggableKt.DraggableAnchors(anchorsBuilder -> {
                            anchorsBuilder.at(SwipeAnchor.Start, -swipeThreshold);
                            anchorsBuilder.at(center, 0.0F);
                            anchorsBuilder.at(SwipeAnchor.End, swipeThreshold);
                            return Unit.INSTANCE;
                        });
                        HalfFloatMapper easingSpec = new HalfFloatMapper();
                        DpToPxConverter dpToPxConverter = new DpToPxConverter(buttonSpacing, density);
                        TweenSpec<Float> velocityThreshold = AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing());
                        // In the library's constructor order, the arguments are: initial value
                        // Center, the anchors, HalfFloatMapper as the positional threshold, and
                        // DpToPxConverter of buttonSpacing as the velocity threshold. They
                        // continue with a 300 ms FastOutSlowIn tween to settle, an exponential
                        // decay for flings, and a confirm check that accepts every target.
                        objF3 = new AnchoredDraggableState<>(center, anchors, easingSpec, dpToPxConverter, velocityThreshold,
                                DecayAnimationSpecKt.exponentialDecay(1.0F, 0.1F), value -> true);
                        composer.updateRememberedValue(objF3);
                    }
                    AnchoredDraggableState swipeState = (AnchoredDraggableState) objF3;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-1354346539);
                    Object objF4 = composer.rememberedValue();
                    // Flag that starts false and is shared by the swipe action slots and
                    // ResetFlagEffect. Its value keys the effect below.
                    if (objF4 == empty) {
                        objF4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                        composer.updateRememberedValue(objF4);
                    }
                    MutableState mutableState3 = (MutableState) objF4;
                    composer.endReplaceableGroup();
                    Boolean bool = (Boolean) mutableState3.getValue();
                    bool.getClass();
                    composer.startReplaceableGroup(-1354340158);
                    Object objF5 = composer.rememberedValue();
                    if (objF5 == empty) {
                        // Built once. The LaunchedEffect restarts it each time the flag value
                        // flips, and it works with the remembered swipe state and flag.
                        objF5 = new ResetFlagEffect(swipeState, mutableState3, null);
                        composer.updateRememberedValue(objF5);
                    }
                    Function2 resetEffect = (Function2) objF5;
                    composer.endReplaceableGroup();
                    EffectsKt.LaunchedEffect(bool, resetEffect, composer, 0);
                    ManagedActivityResultLauncher<Intent, ActivityResult> activityResultLauncher3 = this.filterLauncher;
                    ManagedActivityResultLauncher<Intent, ActivityResult> activityResultLauncher4 = this.shareLauncher;
                    LazyPagingItems<RalnoNia> pagingItems = this.pagingItems;
                    SnackbarHostState callbacks = this.callbacks;
                    LazyListState lazyListState = this.searchState;
                    MutableState<Boolean> mutableState4 = this.showDialog;
                    AppCoupler appCoupler2 = this.actions;
                    // Start slot content. It receives the log, the scope, the flag, the paging
                    // items, the view model, the snackbar state, the list state, the context, the
                    // dialog flag, AppCoupler and both launchers.
                    ComposableLambda composableLambdaImplB = ComposableLambdaKt.composableLambda(composer, 504595413, true, new SwipeActionsContent(ralnoNia, scope, mutableState3, pagingItems, viewModel, callbacks, lazyListState, context, mutableState4, appCoupler2, activityResultLauncher3, activityResultLauncher4));
                    String status = ralnoNia.getStatus();
                    ComposableLambda actions2;
                    // End slot by status: excluded gets DeleteSwipeAction, unexpensed gets
                    // ExcludeSwipeContent, and any other status, such as expensed or null, gets no
                    // end slot.
                    if (Intrinsics.areEqual(status, "excluded")) {
                        actions2 = ComposableLambdaKt.composableLambda(composer, 431222158, true, new DeleteSwipeAction(viewModel, ralnoNia, mutableState3));
                    } else if (Intrinsics.areEqual(status, "unexpensed")) {
                        MutableState<Boolean> showDialog = this.showDialog;
                        LazyPagingItems<RalnoNia> items = this.pagingItems;
                        SnackbarHostState swipeCallbacks = this.callbacks;
                        LazyListState listState = this.searchState;
                        actions2 = ComposableLambdaKt.composableLambda(composer, 1827185783, true, new ExcludeSwipeContent(scope, mutableState3, ralnoNia, items, viewModel, swipeCallbacks, listState, context, showDialog));
                    } else {
                        actions2 = null;
                    }
                    boolean isSelectionMode = this.isSelectionMode;
                    NavController navController = this.navController;
                    AppCoupler actions = this.actions;
                    RalnoNiaUiState ralnoNiaUiState = this.uiState;
                    ManagedActivityResultLauncher<Intent, ActivityResult> filterLauncher = this.filterLauncher;
                    ManagedActivityResultLauncher<Intent, ActivityResult> shareLauncher = this.shareLauncher;
                    // Here the row content gets the live swipe state and the isSelectionMode
                    // field. That field is separate from the ui state's multi-select flag.
                    ComposableLambda kVarB = ComposableLambdaKt.composableLambda(composer, 488021335, true, new RalnoNiaItemContent(ralnoNia, viewModel, actions, swipeState, ralnoNiaUiState, filterLauncher, shareLauncher, isSelectionMode, navController));
                    // Swiping is allowed only outside multi-select and while the list is not
                    // scrolling. The value is recomputed each time this block runs.
                    boolean enabled = !isSelecting && !searchState.isScrollInProgress();
                    composer.startReplaceableGroup(-1353913930);
                    Object objF6 = composer.rememberedValue();
                    // Remembered without keys, so it keeps the swipe state and anchorState holder
                    // it saw on first composition.
                    if (objF6 == empty) {
                        MutableState<AnchoredDraggableState<SwipeAnchor>> anchorState = this.anchorState;
                        objF6 = new SheetStateEffect(swipeState, anchorState, null);
                        composer.updateRememberedValue(objF6);
                    }
                    Function1 onAnchorChange = (Function1) objF6;
                    composer.endReplaceableGroup();
                    // actionWidthDp and actionWidth go in as the dp and pixel widths, and
                    // SheetStateEffect goes in as the Function1 argument. The two 0L values and
                    // the trailing numbers are fixed.
                    SwipeSheets.SwipeEditItem(swipeState, actionWidthDp, actionWidth, (kotlin.jvm.functions.Function2) composableLambdaImplB, (kotlin.jvm.functions.Function2) actions2, (kotlin.jvm.functions.Function2) kVarB, 0L, 0L, enabled, onAnchorChange, composer, 1073941510, 192);
                    composer.endReplaceableGroup();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
