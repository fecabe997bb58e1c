package mileage.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ui.components.ActionComposables;
import app.ui.components.SwipeAnchor;
import app.ui.components.SwipeSheets;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;

import java.util.LinkedHashMap;

import u2.sd_2;

/**
 * Item content for one mileage log, switching between a bottom-sheet style for unexpensed
 * filtering and a swipe row for every other filter.
 */
public final class RalnoNiaSwipeContent2 implements st.q_2 {
    public final RalnoNiaUiState uiState;
    public final i2.f0_2 searchState;
    public final z4.c_2 density;
    public final RalnoNia ralnoNia;
    public final AppCoupler actions;
    public final b0.k_2<Intent, ActivityResult> filterLauncher;
    public final iu.c_2 scope;
    public final androidx.paging.compose.d_2<RalnoNia> pagingItems;
    public final RalnoNiaVM viewModel;
    public final sd_2 callbacks;
    public final Context context;
    public final y2.l1_2<Boolean> showDialog;
    public final b0.k_2<Intent, ActivityResult> shareLauncher;
    public final androidx.navigation.e_2 navController;
    public final boolean isSelectionMode;
    public final y2.l1_2<e2.y_2<SwipeAnchor>> anchorState;

    public RalnoNiaSwipeContent2(RalnoNiaUiState ralnoNiaUiState, i2.f0_2 lazyListState, z4.c_2 c_2Var, RalnoNia ralnoNia, AppCoupler appCoupler,
            b0.k_2 activityResultLauncher, iu.c_2 coroutineScope, androidx.paging.compose.d_2 pagingItems, RalnoNiaVM ralnoNiaVM,
            sd_2 callbacks, Context context, y2.l1_2 mutableState, b0.k_2 activityResultLauncher2, androidx.navigation.e_2 navController,
            boolean z, y2.l1_2 mutableState2) {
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
    public final Object l(Object obj, Object obj2, Object obj3) {
        b2.q0_2 AnimatedVisibility = (b2.q0_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        ((Number) obj3).intValue();
        tt.l_2.g(AnimatedVisibility, "$this$AnimatedVisibility");
        RalnoNiaUiState uiState = this.uiState;
        RalnoNiaStatusFilter selectedFilter = uiState.selectedFilter;
        y2.j_2.a_2.a empty = y2.j_2.a_2.a;
        y2.m3_2 policy = y2.m3_2.a;
        iu.c_2 scope = this.scope;
        Context context = this.context;
        RalnoNiaVM viewModel = this.viewModel;
        RalnoNia ralnoNia = this.ralnoNia;
        boolean isSelecting = uiState.isSelecting;
        i2.f0_2 searchState = this.searchState;
        // The branch follows the screen's selected filter, not the log's own status.
        switch (selectedFilter) {
            case unexpensed:
                {
                    composer.e(956296257);
                    composer.e(-1354630155);
                    Object objF = composer.f();
                    // Local flag, initially false, remembered once per item; while true it
                    // disables the bottom-sheet swipe.
                    if (objF == empty) {
                        objF = fw.a_2.q(Boolean.FALSE, policy);
                        composer.B(objF);
                    }
                    y2.l1_2 mutableState2 = (y2.l1_2) objF;
                    composer.F();
                    Boolean isLoading = searchState.i.b();
                    composer.e(-1354625775);
                    boolean searchStateChanged = composer.I(searchState);
                    Object objF2 = composer.f();
                    // The sync effect is rebuilt when the list state changes and rerun each time
                    // its value flips.
                    if (searchStateChanged || objF2 == empty) {
                        objF2 = new AnchorSyncEffect(searchState, mutableState2, null);
                        composer.B(objF2);
                    }
                    st.p_2 syncEffect = (st.p_2) objF2;
                    composer.F();
                    y2.n0_2.f(isLoading, syncEffect, composer);
                    AppCoupler actions = this.actions;
                    b0.k_2<Intent, ActivityResult> filterLauncher = this.filterLauncher;
                    RecordExpenseAction2 action = new RecordExpenseAction2(actions, ralnoNia, filterLauncher);
                    sd_2 callbacks = this.callbacks;
                    i2.f0_2 listState = this.searchState;
                    androidx.paging.compose.d_2<RalnoNia> pagingItems = this.pagingItems;
                    y2.l1_2<Boolean> showDialog = this.showDialog;
                    MileageLogsListEffect activeBody = new MileageLogsListEffect(scope, ralnoNia, pagingItems, viewModel, callbacks, listState, context, showDialog);
                    long color = k4.b_2.a(R.color.swipe_edit_color, composer);
                    long color2 = k4.b_2.a(R.color.mt_light_red_bg, composer);
                    androidx.compose.ui.g_2 spaceEvenly = androidx.compose.foundation.layout.e_2.j(androidx.compose.ui.g_2.a_2.r,
                            0.0F, 0.0F, 0.0F, a4.s_2.f(R.dimen.mt_dimen_10dp, composer), 7);
                    // Swiping is allowed only outside selection mode and while the local flag is
                    // false.
                    boolean z = !isSelecting && !(Boolean) mutableState2.getValue();
                    g3.a_2 swipeContent = MileageComposables.navDrawerTitleLambda;
                    b0.k_2<Intent, ActivityResult> shareLauncher = this.shareLauncher;
                    androidx.navigation.e_2 navController = this.navController;
                    AppCoupler activeTabContent = this.actions;
                    RalnoNiaUiState ralnoNiaUiState = this.uiState;
                    b0.k_2<Intent, ActivityResult> activityResultLauncher = this.filterLauncher;
                    ActionComposables.bottomSheet(action, activeBody, color, color2, spaceEvenly, z, null,
                            g3.d_2.b(282664950, new RalnoNiaDetailsFn2(ralnoNia, viewModel, activeTabContent, ralnoNiaUiState, activityResultLauncher, shareLauncher, navController), composer), composer, 918552576);
                    composer.F();
                    break;
                }
            default:
                {
                    composer.e(963581350);
                    float actionWidthDp = a4.s_2.f(R.dimen.mt_dimen_80dp, composer);
                    z4.c_2 density = this.density;
                    float actionWidth = density.C0(actionWidthDp);
                    // Expensed logs expose one action width per side, others two. For example,
                    // with an 80dp action the threshold is 80dp or 160dp, converted to pixels.
                    float swipeThreshold = density.C0((tt.l_2.b(ralnoNia.getStatus(), "expensed") ? 1 : 2) * actionWidthDp);
                    float buttonSpacing = a4.s_2.f(R.dimen.mt_dimen_10dp, composer);
                    composer.e(-1354377294);
                    Object objF3 = composer.f();
                    // The anchors are built once from the first computed threshold; a later change
                    // in status or density does not rebuild them.
                    if (objF3 == empty) {
                        SwipeAnchor center = SwipeAnchor.Center;
                        e2.y0_2 anchorsBuilder = new e2.y0_2(0);
                        // Start sits at -threshold, Center at 0 and End at +threshold, so the row
                        // can be swiped both ways.
                        anchorsBuilder.a(SwipeAnchor.Start, -swipeThreshold);
                        anchorsBuilder.a(center, 0.0F);
                        anchorsBuilder.a(SwipeAnchor.End, swipeThreshold);
                        dt.u_2 unit = dt.u_2.a;
                        LinkedHashMap initialAnchors = (LinkedHashMap) anchorsBuilder.r;
                        e2.o1_2 anchors = new e2.o1_2<>(initialAnchors);
                        HalfFloatMapper easingSpec = new HalfFloatMapper();
                        DpToPxConverter dpToPxConverter = new DpToPxConverter(buttonSpacing, density);
                        c2.c2_2 velocityThreshold = c2.n_2.c(0, 0, null, 7);
                        objF3 = new e2.y_2<>(anchors, easingSpec, dpToPxConverter, velocityThreshold);
                        composer.B(objF3);
                    }
                    e2.y_2 swipeState = (e2.y_2) objF3;
                    composer.F();
                    composer.e(-1354346539);
                    Object objF4 = composer.f();
                    if (objF4 == empty) {
                        objF4 = fw.a_2.q(Boolean.FALSE, policy);
                        composer.B(objF4);
                    }
                    y2.l1_2 mutableState3 = (y2.l1_2) objF4;
                    composer.F();
                    Boolean bool = (Boolean) mutableState3.getValue();
                    bool.getClass();
                    composer.e(-1354340158);
                    Object objF5 = composer.f();
                    // The reset effect runs whenever the flag changes, tying the swipe state back
                    // to it.
                    if (objF5 == empty) {
                        objF5 = new ResetFlagEffect(swipeState, mutableState3, null);
                        composer.B(objF5);
                    }
                    st.p_2 resetEffect = (st.p_2) objF5;
                    composer.F();
                    y2.n0_2.f(bool, resetEffect, composer);
                    b0.k_2<Intent, ActivityResult> activityResultLauncher3 = this.filterLauncher;
                    b0.k_2<Intent, ActivityResult> activityResultLauncher4 = this.shareLauncher;
                    androidx.paging.compose.d_2<RalnoNia> pagingItems = this.pagingItems;
                    sd_2 callbacks = this.callbacks;
                    i2.f0_2 lazyListState = this.searchState;
                    y2.l1_2<Boolean> mutableState4 = this.showDialog;
                    AppCoupler appCoupler2 = this.actions;
                    g3.a_2 composableLambdaImplB = g3.d_2.b(504595413, new SwipeActionsContent(ralnoNia, scope, mutableState3, pagingItems, viewModel, callbacks, lazyListState, context, mutableState4, appCoupler2, activityResultLauncher3, activityResultLauncher4), composer);
                    String status = ralnoNia.getStatus();
                    g3.a_2 actions2;
                    // Excluded logs get a delete action, unexpensed logs get an exclude action,
                    // and any other status gets no secondary action.
                    if (tt.l_2.b(status, "excluded")) {
                        actions2 = g3.d_2.b(431222158, new DeleteSwipeAction(viewModel, ralnoNia, mutableState3), composer);
                    } else if (tt.l_2.b(status, "unexpensed")) {
                        y2.l1_2<Boolean> showDialog = this.showDialog;
                        androidx.paging.compose.d_2<RalnoNia> items = this.pagingItems;
                        sd_2 swipeCallbacks = this.callbacks;
                        i2.f0_2 listState = this.searchState;
                        actions2 = g3.d_2.b(1827185783, new ExcludeSwipeContent(scope, mutableState3, ralnoNia, items, viewModel, swipeCallbacks, listState, context, showDialog), composer);
                    } else {
                        actions2 = null;
                    }
                    boolean isSelectionMode = this.isSelectionMode;
                    androidx.navigation.e_2 navController = this.navController;
                    AppCoupler actions = this.actions;
                    RalnoNiaUiState ralnoNiaUiState = this.uiState;
                    b0.k_2<Intent, ActivityResult> filterLauncher = this.filterLauncher;
                    b0.k_2<Intent, ActivityResult> shareLauncher = this.shareLauncher;
                    g3.a_2 kVarB = g3.d_2.b(488021335, new RalnoNiaItemContent(ralnoNia, viewModel, actions, swipeState, ralnoNiaUiState, filterLauncher, shareLauncher, isSelectionMode, navController), composer);
                    // Swiping is disabled while selecting or while the list state reports the same
                    // value used above.
                    boolean enabled = !isSelecting && !searchState.i.b();
                    composer.e(-1353913930);
                    Object objF6 = composer.f();
                    if (objF6 == empty) {
                        y2.l1_2<e2.y_2<SwipeAnchor>> anchorState = this.anchorState;
                        // Created once; it reports anchor changes of this swipe state into the
                        // shared anchor state.
                        objF6 = new SheetStateEffect(swipeState, anchorState, null);
                        composer.B(objF6);
                    }
                    st.l_2 onAnchorChange = (st.l_2) objF6;
                    composer.F();
                    SwipeSheets.SwipeEditItem(swipeState, actionWidthDp, actionWidth, composableLambdaImplB, actions2, kVarB, 0L, 0L, enabled, onAnchorChange, composer, 1073941510, 192);
                    composer.F();
                    break;
                }
        }
        return dt.u_2.a;
    }
}
