package app.expense.managepayments;

import a4.m0_2;

import activities.advancepayment.RecordAdvancePayment;

import app.advancepayment.ui.AdvancePaymentComposables;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zoho.expense.R;

import f4.e_2$a_2$a;

import g4.m2_2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;

import q3.q0_2;
import q3.w1_2;

import u2.hc_2;

import app.common.ExpenseUtil;

import app.listeners.ViewUtils;

import y2.j_2$a_2$a;
import y2.l1_2;
import y2.n0_2;
import y2.p2_2;
import y2.r1_2;
import y2.y1_2;

public final class RefundSheets {
    /**
     * Lays out the payments list in a padded column and, when a sheet is selected, shows the
     * advance or refund picker over it.
     */
    public static final void RefundSheetContent(final ManagePaymentsUiState uiState, final ExpenseReportDetails expenseReport, final boolean isInBulkProcess, final boolean allowActions, final ManagePaymentsActionHandler onAction, y2.j_2 composerState, final int changed) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        y2.k_2 composer = composerState.o(-251451789);
        FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
        androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(fillMaxSize, q0_2.e, w1_2.a), a4.s_2.f(R.dimen.zf_size_16dp, composer));
        composer.e(-483455358);
        d4.f0_2 columnMeasurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
        composer.e(-1323940314);
        int currentCompositeKeyHash = composer.P;
        r1_2 localMap = composer.Q();
        f4.e_2.c_4.getClass();
        androidx.compose.ui.node.e_2$a constructor = f4.e_2.a_2.b_4;
        g3.a_2 materializationContent = d4.w_2.a(modifier);
        composer.q();
        if (composer.O) {
            composer.K(constructor);
        } else {
            composer.z();
        }
        iu.v_2.e(columnMeasurePolicy, f4.e_2.a_2.f_3, composer);
        iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        if (composer.O || !Intrinsics.areEqual(composer.f(), Integer.valueOf(currentCompositeKeyHash))) {
            r0_2.c(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        q.g_2.a(0, materializationContent, new p2_2<>(composer), composer, 2058660585);
        m2_2 nestedScrollConnection = a0.c0_2.o(composer);
        Context context = (Context) composer.y(AndroidCompositionLocals_androidKt.b_4);
        e0.e_2 contract = new e0.e_2();
        composer.J(634204392);
        // These bits carry the change state of onAction; the callback is rebuilt only when they
        // say it changed or nothing is remembered yet.
        int onActionBits = changed & 0xe000;
        int onActionChanged = (onActionBits ^ 0x6000) > 16384 && composer.I(onAction) || (changed & 0x6000) == 16384 ? 1 : 0;
        Object remembered = composer.f();
        j_2$a_2$a empty = y2.j_2.a_2.a;
        if (onActionChanged != 0 || remembered == empty) {
            remembered = new ActionResultLambda(0, onAction);
            composer.B(remembered);
        }
        Function1 onResult = (Function1) remembered;
        composer.U(false);
        b0.k_2 activityResultLauncher = m0_2.A(contract, onResult, composer);
        composer.J(634213358);
        Object rememberedFlag = composer.f();
        // Remembers whether refunds may be applied to a report with personal expenses.
        if (rememberedFlag == empty) {
            boolean canApplyPersonalRefund = false;
            // A report without personal expenses, or one where that value is null, never allows
            // the refund.
            if (Intrinsics.areEqual(expenseReport.getHasPersonalExpense(), Boolean.TRUE)) {
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences prefs = context.getSharedPreferences("ServicePrefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                if (prefs.getBoolean("can_apply_refund_for_personal_expense", false)) {
                    canApplyPersonalRefund = true;
                }
            }
            rememberedFlag = Boolean.valueOf(canApplyPersonalRefund);
            composer.B(rememberedFlag);
        }
        boolean canApplyRefund = (Boolean) rememberedFlag;
        composer.U(false);
        androidx.compose.ui.g_2 nestedScrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(fillMaxSize, nestedScrollConnection, null);
        h2.b_2.j_2 itemArrangement = h2.b_2.g(a4.s_2.f(R.dimen.zf_size_12dp, composer));
        AdvanceListContent listContent = new AdvanceListContent(onAction, context, activityResultLauncher, expenseReport, isInBulkProcess, allowActions, canApplyRefund);
        boolean defaultRemove = false;
        i2.a_2.a(nestedScrollModifier, null, null, false, itemArrangement, null, null, false, listContent, composer, 0, 238);
        k.y_2.c(composer, false, true, false, false);
        // A null selection shows no sheet at all.
        String selectedSheet = uiState.selectedSheet;
        if (selectedSheet != null) {
            boolean isRefundSheet = selectedSheet.equals("refund_sheet");
            Boolean isRemove = uiState.isRemove;
            List refundsList;
            // Remove mode lists what is already applied; otherwise only unapplied refunds or
            // advances are offered.
            if (isRefundSheet) {
                if (Intrinsics.areEqual(isRemove, Boolean.TRUE)) {
                    refundsList = expenseReport.getRefundsList();
                } else {
                    refundsList = expenseReport.getUnAppliedRefunds();
                }
            } else if (Intrinsics.areEqual(isRemove, Boolean.TRUE)) {
                refundsList = expenseReport.getAdvance_payments();
            } else {
                refundsList = expenseReport.getUnAppliedAdvanceList();
            }
            // A missing list becomes empty and a missing report id becomes "", so the sheet always
            // receives non-null values.
            List modelList = refundsList == null ? EmptyList.INSTANCE : refundsList;
            String reportId = expenseReport.getReport_id();
            String safeReportId = reportId == null ? "" : reportId;
            // A null isRemove is treated as false.
            AdvancePaymentComposables.ShowAdvanceSelectionSheet(selectedSheet.equals("refund_sheet"), isRemove != null ? isRemove.booleanValue() : defaultRemove, safeReportId, modelList, onAction, composer, onActionBits | 0x1000);
        }
        y1_2 endRestartGroup = composer.W();
        // Registers a restart that recomposes this function with the same arguments.
        if (endRestartGroup != null) {
            endRestartGroup.d = new RefundSheetContentRestart(uiState, expenseReport, isInBulkProcess, allowActions, onAction, changed);
        }
    }

    /**
     * Binds the view model from the nearest store owner and reruns the refresh effect whenever
     * refreshUI changes.
     */
    public static final void RefundSheetHost(final ExpenseReportDetails expenseReport, final boolean isInBulkProcess, final boolean allowActions, Function0 refreshReport, ManagePaymentsViewModel viewModel, y2.j_2 composerState, final int changed) {
        Intrinsics.checkNotNullParameter(refreshReport, "refreshReport");
        y2.k_2 composer = composerState.o(-2061352341);
        composer.e(1890788296);
        ViewModelStoreOwner viewModelStoreOwner = z6.a_2.a(composer);
        // Without a store owner no view model can be scoped, so this fails fast.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        tr.b_2 factory = v6.a_2.a(viewModelStoreOwner, composer);
        composer.e(1729797275);
        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModelA = z6.b_2.a(ManagePaymentsViewModel.class, viewModelStoreOwner, factory, creationExtras, composer);
        composer.U(false);
        composer.U(false);
        ManagePaymentsViewModel managePaymentsViewModel = (ManagePaymentsViewModel) viewModelA;
        l1_2 uiStateHolder = fw.a_2.e(managePaymentsViewModel.uiState, composer);
        Boolean refreshUI = ((ManagePaymentsUiState) uiStateHolder.getValue()).refreshUI;
        composer.J(853010694);
        // The effect is rebuilt when the state holder or refreshReport changes, so it never calls
        // a stale callback.
        boolean stateChanged = composer.I(uiStateHolder) | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.I(refreshReport) || (changed & 0xc00) == 2048);
        Object effect = composer.f();
        if (stateChanged || effect == y2.j_2.a_2.a) {
            effect = new ManagePaymentScreenRootEffect(refreshReport, uiStateHolder, null);
            composer.B(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composer.U(false);
        n0_2.f(refreshUI, effectBlock, composer);
        hc_2.b(null, null, null, null, null, 0, 0L, 0L, null, g3.d_2.c(-1847373126, new ManagePaymentScreenBody(managePaymentsViewModel, expenseReport, uiStateHolder, isInBulkProcess, allowActions), composer), composer, 805306368, 511);
        y1_2 endRestartGroup = composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new AdvanceSectionRefresh(expenseReport, isInBulkProcess, allowActions, refreshReport, managePaymentsViewModel, changed);
        }
    }

    /**
     * Adds a header, one row per list entry and a footer to the lazy list; the list size fixes the
     * row count.
     */
    public static void addRefundItems$default(final i2.d0_2 lazyListScope, final int title, final List list, final boolean isSelectable, boolean isRemoveMode, final int footerTextRes, final ManagePaymentsActionHandler onAction, boolean isReadOnly, SectionActionHandler sectionAction, int mask) {
        // Bits of mask mark the parameters that were left at their defaults.
        boolean selectable = (mask & 4) != 0 ? false : isSelectable;
        if ((mask & 0x40) != 0) {
            isReadOnly = false;
        }
        final SectionActionHandler action = (mask & 0x80) != 0 ? null : sectionAction;
        RemoveAllHeaderContent header = new RemoveAllHeaderContent(title, isRemoveMode, list, onAction, isReadOnly);
        lazyListScope.a(null, null, new g3.a_2(header, -70759757, true));
        int size = list.size();
        PaymentIndexAccessor keyAccessor = new PaymentIndexAccessor(list);
        PaymentListItemContent itemContent = new PaymentListItemContent(list, onAction, isRemoveMode, selectable);
        lazyListScope.d(size, null, keyAccessor, new g3.a_2(itemContent, -632812321, true));
        PaymentSectionItemContent footer = new PaymentSectionItemContent(isRemoveMode, isReadOnly, footerTextRes, onAction, action);
        lazyListScope.e(null, null, new g3.a_2(footer, -1019209104, true));
    }

    /**
     * Returns null after showing a message when there is no network, so callers must check before
     * launching.
     */
    public static final Intent createAdvancePaymentIntent(final Context context, final ExpenseReportDetails expenseReport) {
        if (ExpenseUtil.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, RecordAdvancePayment.class);
            intent.putExtra("report_id", expenseReport.getReport_id());
            intent.putExtra("src", "from_page_expense_report");
            intent.putExtra("userID", expenseReport.getUser_id());
            return intent;
        }
        ViewUtils.showMessage(context, R.string.need_internet_perform_action, context, 0);
        return null;
    }
}
