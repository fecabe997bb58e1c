package zalvoZa;

import kotlin.jvm.internal.Intrinsics;

import a0.v0_2;

import a4.s_2;

import activities.advancepayment.RecordAdvancePayment;

import advancepayment4.ZalvoZaData;
import advancepayment4.AdvancePaymentViewModel;
import advancepayment4.AdvancePaymentsCollector;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.e_2$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.w0_2;

import app.common.ExpenseUtil;
import app.composables.FilterComponents;
import app.composables.PlaceholderViews;
import app.listeners.ViewUtils;
import app.status.StatusComposables;
import app.ui2.PullToRefreshComponents;
import app.ui2.TopBarContentKt;
import app.ui3.ZennonixTracker;

import b2.q2_2;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import d4.f0_2;
import d4.w_2;

import d6.j3_2;

import kotlin.Unit;

import app.dispatch.e0_2;

import listeners.i1_2;
import listeners.p1_2;
import listeners.q1_2;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import gu.x0_2;

import h2.a2_2;
import h2.b_2$k;
import h2.t1_2;

import h7.i0_2;

import app.coroutine.threading.v_2;

import java.util.LinkedHashMap;
import java.util.Map;

import q3.w1_2;

import st.p_2;

import theme.AppColors;

import u2.f2;
import u2.g2_2;
import u2.hc_2;
import u2.s8_2;
import u2.x3_2;

import y2.l1_2;
import y2.n0_2;
import y2.p2_2;
import y2.r1_2;
import y2.y1_2;

public final class AdvancePaymentListScreenKt {

    public static final void AdvancePaymentSearchScreen(AdvancePaymentViewModel viewModel, f7.w_2 navController, boolean fromApprovals, y2.j_2 composer, int i) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        y2.k_2 composerImpl = composer.o(1118548493);
        ZennonixTracker.trackEvent("search", "ADVANCE_PAYMENT");
        j3_2.b(navController, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_advance_search, composerImpl), viewModel,
                g3.d_2.c(-1484701561, new st.q_2() {
            @Override
            public final Object l(Object o, Object o1, Object o2) {
                androidx.paging.compose.d_2 searchResults = (androidx.paging.compose.d_2) o;
                y2.j_2 innerComposer = (y2.j_2) o1;
                int changed = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(searchResults, "searchResults");
                if ((changed & 0xe) == 0) {
                    changed |= innerComposer.I(searchResults) ? 4 : 2;
                }
                if ((changed & 0x5b) == 18 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    // Forwards the search results' change field shifted into the second parameter
                    // slot and marks status mode as a static argument.
                    int flags = 0x1c0 | changed << 3 & 0x70;
                    AdvancePaymentListContent(fromApprovals, searchResults, true, false, false, innerComposer, flags, 24);
                }
                return Unit.INSTANCE;
            }
        }, composerImpl), composerImpl, 3592);
        y1_2 W = composerImpl.W();
        if (W != null) {
            W.d = new AdvancePaymentListScreenKt$AdvancePaymentSearchScreen$2(viewModel, navController, fromApprovals, i);
        }
    }

    public static final void AdvancePaymentListScreen(AdvancePaymentViewModel viewModel, androidx.navigation.e_2 navController, boolean fromApprovals, st.a_2<Unit> handleNavDrawer, st.a_2<Unit> handleBackPressed, y2.j_2 composer, int i) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(handleNavDrawer, "handleNavDrawer");
        Intrinsics.checkNotNullParameter(handleBackPressed, "handleBackPressed");
        y2.k_2 composerImpl = composer.o(935537543);
        ZennonixTracker.trackEvent("list", "ADVANCE_PAYMENT");
        Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        x0_2 stateFlow = viewModel.mutableUiState;
        if (fromApprovals) {
            // In approvals mode the filter is reset on every composition to submitted items,
            // limited to the user's own approvals only when "My Approvals" is chosen and custom
            // approval is on; otherwise all types.
            String str = Intrinsics.areEqual(((ZalvoZaData) stateFlow.getValue()).approvalType, "My Approvals") && viewModel.isCustomApproval ? "Type.MyApproval,Status.Submitted" : "Type.All,Status.Submitted";
            // Compare-and-set until the filter is stored
            Object value;
            // Retries the compare-and-set until no concurrent update slips in between reading and
            // writing, so no other field of the state is lost.
            while (!stateFlow.h(value = stateFlow.getValue(), ZalvoZaData.copy$default((ZalvoZaData) value, str, null, null, false, 14))) {}
        }
        Object value;
        // Runs on every composition, not once; stores the approvals flag while copying the other
        // fields from the current value.
        while (!stateFlow.h(value = stateFlow.getValue(), ZalvoZaData.copy$default((ZalvoZaData) value, null, null, null, fromApprovals, 7))) {}
        androidx.paging.compose.d_2 pagingItems = androidx.paging.compose.g_2.a(viewModel.pagingFlow, composerImpl);
        l1_2 uiState = fw.a_2.e(viewModel.uiState, composerImpl);
        composerImpl.J(-1990324291);
        // Rebuilds the back handler only when the caller passed a different callback, or when the
        // caller left the change state for that parameter undetermined; otherwise the remembered
        // one is reused.
        boolean changed = ((0xe000 & i) ^ 0x6000) > 16384 && composerImpl.I(handleBackPressed) || (i & 0x6000) == 16384;
        Object remembered = composerImpl.f();
        // The empty-slot sentinel means nothing was remembered yet, as on first composition.
        if (changed || remembered == y2.j_2.a_2.a) {
            remembered = new i1_2(1, handleBackPressed);
            composerImpl.B(remembered);
        }
        st.a_2 onBack = (st.a_2) remembered;
        composerImpl.U(false);
        b0.f_2.a(false, onBack, composerImpl, 0, 1);
        // Loads the advance payments once the screen is shown and the device is online
        @kt.e_2(c = "com.zoho.expense.expenseV2.ui.advancePayment.screens.AdvancePaymentListScreenKt$AdvancePaymentListScreen$2", f = "AdvancePaymentListScreen.kt", l = {}, m = "invokeSuspend")
        final class AdvancePaymentLoadEffect extends kt.i_2 implements p_2 {
            private final Context context;
            private final AdvancePaymentViewModel viewModel;

            public AdvancePaymentLoadEffect(Context context, AdvancePaymentViewModel viewModel, ht.d_2<? super AdvancePaymentLoadEffect> completion) {
                super(2, (ht.d_2) completion);
                this.context = context;
                this.viewModel = viewModel;
            }

            @Override
            public final Object B(Object o, Object o1) {
                e0_2 scope = (e0_2) o;
                return ((AdvancePaymentLoadEffect) D((ht.d_2) o1, scope)).K(Unit.INSTANCE);
            }

            @Override
            public final ht.d_2 D(ht.d_2 completion, Object o1) {
                return new AdvancePaymentLoadEffect(context, viewModel, completion);
            }

            @Override
            public final Object K(Object o1) {
                jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
                dt.o_2.b(o1);
                // Offline entry starts no collection; the list then shows whatever the paging flow
                // already holds.
                if (ExpenseUtil.isNetworkConnected(context)) {
                    AdvancePaymentViewModel model = viewModel;
                    // Launched in the view model's scope, so the collection outlives this effect
                    // and is not cancelled when the screen leaves composition.
                    du.e_2.d(w0_2.a(model), null, null, new AdvancePaymentsCollector(null, model), 3);
                }
                return Unit.INSTANCE;
            }
        }
        n0_2.f(Unit.INSTANCE, new AdvancePaymentLoadEffect(context, viewModel, null), composerImpl);
        FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
        g3.a_2 topBar = g3.d_2.c(1722180171, new p_2() {
            @Override
            public final Object B(Object o1, Object o2) {
                y2.j_2 innerComposer = (y2.j_2) o1;
                if ((((Number) o2).intValue() & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    innerComposer.e(-483455358);
                    androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
                    f0_2 measurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, innerComposer);
                    innerComposer.e(-1323940314);
                    int keyHash = innerComposer.C();
                    r1_2 localMap = innerComposer.x();
                    f4.e_2.c_4.getClass();
                    e_2$a constructor = f4.e_2.a_2.b_4;
                    g3.a_2 content = w_2.a(modifier);
                    // A layout node can only be emitted inside a composer with an applier; without
                    // one this fails instead of building a detached node.
                    if (innerComposer.s() == null) {
                        j3_2.e();
                        throw null;
                    }
                    innerComposer.q();
                    // While inserting, a new node is created; otherwise the existing node is
                    // reused and only its changed properties are set.
                    if (innerComposer.l()) {
                        innerComposer.K(constructor);
                    } else {
                        innerComposer.z();
                    }
                    e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
                    v_2.e(measurePolicy, setMeasurePolicy, innerComposer);
                    e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
                    v_2.e(localMap, setLocalMap, innerComposer);
                    e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
                    // The key hash is written only on insert or when it differs from the stored
                    // one, avoiding needless node updates.
                    if (innerComposer.l() || !Intrinsics.areEqual(innerComposer.f(), keyHash)) {
                        j.a_2.c(keyHash, innerComposer, keyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, content, new p2_2<>(innerComposer), innerComposer, 2058660585);
                    boolean approvals = fromApprovals;
                    String title = approvals ? q2_2.c(innerComposer, 364764122, R.string.ze_advance_approvals, innerComposer)
                            : q2_2.c(innerComposer, 364837406, R.string.ze_advances_label, innerComposer);
                    innerComposer.J(-542417639);
                    st.a_2<Unit> navDrawer = handleNavDrawer;
                    boolean navDrawerChanged = innerComposer.I(navDrawer);
                    Object rememberedClick = innerComposer.f();
                    if (navDrawerChanged || rememberedClick == y2.j_2.a_2.a) {
                        rememberedClick = new p1_2(1, navDrawer);
                        innerComposer.B(rememberedClick);
                    }
                    st.a_2 onNavigationClick = (st.a_2) rememberedClick;
                    innerComposer.A();
                    TopBarContentKt.TopBarContent(title, onNavigationClick, new q1_2(1, navController), null, true, true, false, false, null, innerComposer, 221184, 456);
                    AdvancePaymentViewModel model = viewModel;
                    y2.j3_2 state = uiState;
                    // Chip set follows the same rule as the filter reset above: approvals mode
                    // picks my-approval or all-approval filters, otherwise the plain advance
                    // filters.
                    LinkedHashMap filters = approvals ? Intrinsics.areEqual(((ZalvoZaData) state.getValue()).approvalType, "My Approvals") && model.isCustomApproval ? model.myApprovalFilters : model.allApprovalFilters
                            : model.advanceFilters;
                    androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.d(modifier,
                            1.0F), AppColors.headerBackground, w1_2.a);
                    innerComposer.e(693286680);
                    f0_2 rowMeasurePolicy = a2_2.a(h2.b_2.a, k3.b_2.a_2.j, innerComposer);
                    innerComposer.e(-1323940314);
                    int rowKeyHash = innerComposer.C();
                    r1_2 rowLocalMap = innerComposer.x();
                    g3.a_2 rowContent = w_2.a(rowModifier);
                    if (innerComposer.s() == null) {
                        j3_2.e();
                        throw null;
                    }
                    innerComposer.q();
                    if (innerComposer.l()) {
                        innerComposer.K(constructor);
                    } else {
                        innerComposer.z();
                    }
                    v_2.e(rowMeasurePolicy, setMeasurePolicy, innerComposer);
                    v_2.e(rowLocalMap, setLocalMap, innerComposer);
                    if (innerComposer.l() || !Intrinsics.areEqual(innerComposer.f(), rowKeyHash)) {
                        j.a_2.c(rowKeyHash, innerComposer, rowKeyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, rowContent, new p2_2<>(innerComposer), innerComposer, 2058660585);
                    String selectedFilter = ((ZalvoZaData) state.getValue()).selectedFilter;
                    // An empty approval type tells the chip row not to show the approval-type
                    // selector outside approvals mode or when it is disabled.
                    String approvalType = approvals && model.showApprovalType ? ((ZalvoZaData) state.getValue()).approvalType : "";
                    FilterComponents.FilterChipRow(filters, (Map) model.filterLabels, selectedFilter, approvalType, new ApprovalFilterHandler(model), innerComposer, 72, 0);
                    // These closing calls must mirror the groups opened above for the row and the
                    // column, in reverse order, or the composer's group stack is corrupted.
                    innerComposer.F();
                    innerComposer.H();
                    innerComposer.F();
                    innerComposer.F();
                    innerComposer.F();
                    innerComposer.H();
                    innerComposer.F();
                    innerComposer.F();
                }
                return Unit.INSTANCE;
            }
        }, composerImpl);
        g3.a_2 floatingActionButton = g3.d_2.c(18263502, new p_2() {
            @Override
            public final Object B(Object o1, Object o2) {
                y2.j_2 innerComposer = (y2.j_2) o1;
                if ((((Number) o2).intValue() & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    androidx.paging.compose.d_2<AdvancePaymentListItem> items = pagingItems;
                    // The button is hidden while the first load is in progress unless a pull
                    // refresh is running, and always hidden when the list is empty.
                    if ((!(items.e().a instanceof i0_2.b_2) || (Boolean) viewModel.isRefreshing.getValue()) && items.c() > 0) {
                        long containerColor = AppColors.fabContainerColor(innerComposer);
                        long contentColor = k4.b_2.a(R.color.white, innerComposer);
                        m2.e_2 shape = m2.f_2.a;
                        s8_2.a(new CreateAdvanceAction(context, fromApprovals), null, shape, containerColor, contentColor, null, null, ComposableSingletons$AdvancePaymentListScreenKt.fabContent, innerComposer, 12582912);
                    }
                }
                return Unit.INSTANCE;
            }
        }, composerImpl);
        g3.a_2 screenContent = g3.d_2.c(-861501802, new st.q_2() {
            @Override
            public final Object l(Object o1, Object o2, Object o3) {
                t1_2 innerPadding = (t1_2) o1;
                y2.j_2 innerComposer = (y2.j_2) o2;
                int changed = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                if ((((changed & 0xe) == 0 ? changed | (innerComposer.I(innerPadding) ? 4 : 2) : changed) & 0x5b) == 18 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.e(androidx.compose.ui.g_2.a_2.r,
                            innerPadding).i(androidx.compose.foundation.layout.f_2.c);
                    innerComposer.e(-483455358);
                    f0_2 measurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, innerComposer);
                    innerComposer.e(-1323940314);
                    int keyHash = innerComposer.C();
                    r1_2 localMap = innerComposer.x();
                    f4.e_2.c_4.getClass();
                    e_2$a constructor = f4.e_2.a_2.b_4;
                    g3.a_2 content = w_2.a(modifier);
                    if (innerComposer.s() == null) {
                        j3_2.e();
                        throw null;
                    }
                    innerComposer.q();
                    if (innerComposer.l()) {
                        innerComposer.K(constructor);
                    } else {
                        innerComposer.z();
                    }
                    v_2.e(measurePolicy, f4.e_2.a_2.f_3, innerComposer);
                    v_2.e(localMap, f4.e_2.a_2.e_4, innerComposer);
                    e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
                    if (innerComposer.l() || !Intrinsics.areEqual(innerComposer.f(), keyHash)) {
                        j.a_2.c(keyHash, innerComposer, keyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, content, new p2_2<>(innerComposer), innerComposer, 2058660585);
                    androidx.paging.compose.d_2<AdvancePaymentListItem> items = pagingItems;
                    boolean loading = items.e().a instanceof i0_2.b_2;
                    AdvancePaymentViewModel model = viewModel;
                    // The indicator shows only when paging is loading and a user refresh is marked
                    // active, so background loads do not show it.
                    PullToRefreshComponents.PullToRefreshContainer(null, loading && (Boolean) model.isRefreshing.getValue(), false, new AdvancePaymentRefreshAction(context, model, items, 0),
                            g3.d_2.c(1129559877, new AdvancePaymentPullRefreshContent(fromApprovals, items, model), innerComposer), innerComposer, 24576);
                    x3_2.a(innerComposer);
                }
                return Unit.INSTANCE;
            }
        }, composerImpl);
        hc_2.b(fillMaxSize, topBar, null, null, floatingActionButton, 0, 0L, 0L, null, screenContent, composerImpl, 805330998, 492);
        y1_2 W = composerImpl.W();
        if (W != null) {
            W.d = new AdvancePaymentListScreenKt$AdvancePaymentListScreen$6(viewModel, navController, fromApprovals, handleNavDrawer, handleBackPressed, i);
        }
    }

    public static final void AdvancePaymentItemCard(
            boolean fromApprovals, AdvancePaymentListItem advancePayment, boolean statusMode, y2.j_2 composer, int i) {
        y2.k_2 composerImpl = composer.o(229557775);
        Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        PlaceholderViews.ContentContainer(androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.g_2.a_2.r,
                s_2.f(R.dimen.zf_size_10dp, composerImpl), 0.0F, 2), 0L, 0L, 0.0F, true, true,
                new AdvancePaymentItemClickAction(context, advancePayment, fromApprovals), g3.d_2.c(1109396118, new AdvancePaymentItemCardContent(advancePayment, statusMode, fromApprovals, context), composerImpl), composerImpl, 12804096, 14);
        y1_2 W = composerImpl.W();
        if (W != null) {
            W.d = new AdvancePaymentListScreenKt$AdvancePaymentItemCard$2(fromApprovals, advancePayment, statusMode, i);
        }
    }

    public static final void AdvancePaymentListContent(boolean fromApprovals, androidx.paging.compose.d_2<AdvancePaymentListItem> advancePaymentList, boolean statusMode, boolean progressBarLoad,
                                                       boolean progressBarNotRequired, y2.j_2 composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(advancePaymentList, "advancePaymentList");
        y2.k_2 composerImpl = composer.o(1261925040);
        int i3;
        // Each parameter takes a field in the change mask; when the caller left it unknown, it is
        // checked here, 4 for changed and 2 for same in the lowest field.
        if ((i & 14) == 0) {
            i3 = (composerImpl.c(fromApprovals) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= composerImpl.I(advancePaymentList) ? 32 : 16;
        }
        // A set bit in the defaults mask means the caller omitted that argument; it is marked
        // static and replaced by false below.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerImpl.c(statusMode) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerImpl.c(progressBarLoad) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= composerImpl.c(progressBarNotRequired) ? 16384 : 8192;
        }
        // Skips the body only when every tracked parameter is known unchanged and the composer
        // allows skipping.
        if ((46811 & i3) == 9362 && composerImpl.r()) {
            composerImpl.v();
        } else {
            if ((i2 & 4) != 0) {
                statusMode = false;
            }
            if ((i2 & 8) != 0) {
                progressBarLoad = false;
            }
            if ((i2 & 16) != 0) {
                progressBarNotRequired = false;
            }
            Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
            // The full-screen spinner appears only for the initial load, and callers with their
            // own progress indicator can suppress it through progressBarLoad.
            if (Intrinsics.areEqual(advancePaymentList.e().a, i0_2.b_2.b_4) && !progressBarLoad) {
                composerImpl.J(-1008804424);
                StatusComposables.ProgressSpinner(0, 3, 0L, null, composerImpl);
                composerImpl.U(false);
            } else if (advancePaymentList.c() == 0) {
                composerImpl.J(-1008692359);
                if (!ExpenseUtil.isNetworkConnected(context)) {
                    composerImpl.J(-1008648804);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_no_internet_empty_state, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.zohoinvoice_android_common_networkErrorTitle, composerImpl), 0L, null, null, composerImpl, 0, 28);
                    composerImpl.U(false);
                } else if (statusMode) {
                    composerImpl.J(-1008385924);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_search_empty_state, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_list_empty_message, composerImpl), 0L, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_request_advance, composerImpl), new AdvancePaymentListScreenKt$AdvancePaymentListContent$1(context, fromApprovals), composerImpl, 0, 4);
                    composerImpl.U(false);
                } else {
                    composerImpl.J(-1008048675);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_advance_empty_state, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.no_advances_message, composerImpl), 0L, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_request_advance, composerImpl), new AdvancePaymentListScreenKt$AdvancePaymentListContent$2(context, fromApprovals), composerImpl, 0, 4);
                    composerImpl.U(false);
                }
                composerImpl.U(false);
            } else {
                composerImpl.J(-1007702281);
                androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
                androidx.compose.ui.g_2 listModifier = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.c,
                        ((f2) composerImpl.y(g2_2.a_5)).p, w1_2.a);
                b_2$k arrangement = h2.b_2.a;
                i2.a_2.a(listModifier, null, null, false, h2.b_2.g(s_2.f(R.dimen.zf_size_12dp, composerImpl)), null, null,
                        false, new AdvancePaymentListScreenKt$AdvancePaymentListContent$3$6(advancePaymentList, fromApprovals, progressBarNotRequired), composerImpl, 0, 238);
                // Bottom spacing keeps the final card clear of the floating action button.
                v0_2.a(androidx.compose.foundation.layout.e_2.j(modifier, 0.0F, 0.0F, 0.0F,
                        s_2.f(R.dimen.zf_size_20dp, composerImpl), 7), composerImpl);
                composerImpl.U(false);
            }
        }
        y1_2 W = composerImpl.W();
        if (W != null) {
            W.d = new AdvancePaymentListScreenKt$AdvancePaymentListContent$4(fromApprovals, advancePaymentList, statusMode, progressBarLoad, progressBarNotRequired, i, i2);
        }
    }

    /**
     * Recording needs a connection; offline it only shows a toast and starts no activity.
     */
    public static final void startRecordAdvancePayment(Context context, boolean fromApprovals) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (ExpenseUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(context, RecordAdvancePayment.class);
            // The source extra tells the record screen which list opened it.
            intent.putExtra("src", fromApprovals ? "from_page_advance_approvals_list" : "from_page_advance_payment_list");
            context.startActivity(intent);
        } else {
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
    }
}
