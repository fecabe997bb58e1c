/*
 * Builds the Compose UI for a report's advance payments and refunds. RefundSheetHost resolves a
 * ManagePaymentsViewModel, collects its UI state and lays out a scaffold whose body is
 * ManagePaymentScreenBody. RefundSheetContent draws a scrollable column whose rows come from
 * AdvanceListContent. When the state names a selected sheet, it also shows a selection sheet fed
 * with the matching list. addRefundItems appends one section (sticky header, rows, footer) to a
 * lazy list. createAdvancePaymentIntent builds the intent that opens the advance-payment recorder.
 * User actions are passed to the caller's onAction callback.
 */
package app.expense.managepayments;


import activities.advancepayment.RecordAdvancePayment;

import app.advancepayment.ui.AdvancePaymentComposables;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zoho.expense.R;



import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;



import app.common.ExpenseUtil;

import ui.ToastHelper;

import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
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
import app.ui.components.ComposeValues;
import androidx.compose.ui.graphics.ColorKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.platform.NestedScrollInteropConnectionKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class RefundSheets {
    public static final void RefundSheetContent(final ManagePaymentsUiState uiState, final ExpenseReportDetails expenseReport, final boolean isInBulkProcess, final boolean allowActions, final Function1 onAction, Composer composerState, final int changed) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        // Opens a restart group. The matching endRestartGroup at the end lets Compose rerun this
        // function alone with the same arguments.
        Composer composer = composerState.startRestartGroup(-251451789);
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        Modifier modifier = ComposeValues.padding(ComposeValues.background(fillMaxSize, ColorKt.Color(4294967295L), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer));
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda materializationContent = LayoutNodeBuilder.materializerOf(modifier);
        // Creates the column's layout node on the first pass and reuses the existing node on later
        // passes, so the node keeps its identity across recompositions.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
        ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written on insert, or when the remembered hash differs from the current
        // one, so an unchanged node is not rewritten.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, materializationContent, composer, 2058660585);
        // Links the inner lazy list to nested scrolling from an enclosing Android view.
        NestedScrollConnection nestedScrollConnection = NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, composer, 0, 1);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        composer.startReplaceGroup(634204392);
        int onActionBits = changed & 0xe000;
        // Decides from its bits in changed whether onAction counts as changed. With changed =
        // 0x4000, 0x4000 ^ 0x6000 gives 0x2000, which is not above 16384, but the second test
        // matches, so onAction counts as changed. With changed = 0 the result is 0x6000, above
        // 16384, so composer.changed(onAction) decides.
        int onActionChanged = (onActionBits ^ 0x6000) > 16384 && composer.changed(onAction) || (changed & 0x6000) == 16384 ? 1 : 0;
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The handler is rebuilt only when onAction changed or nothing is remembered yet, so the
        // launcher keeps one stable callback across recompositions.
        if (onActionChanged != 0 || remembered == empty) {
            remembered = new ActivityResultHandler(onAction);
            composer.updateRememberedValue(remembered);
        }
        Function1 onResult = (Function1) remembered;
        composer.endReplaceableGroup();
        ManagedActivityResultLauncher activityResultLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
        composer.startReplaceGroup(634213358);
        Object rememberedFlag = composer.rememberedValue();
        // Remembers whether refunds may be applied to a report with personal expenses.
        if (rememberedFlag == empty) {
            // Computed on the first pass of this group only, so a later change to the stored
            // preference is not seen while the group stays composed. A null or false
            // personal-expense flag gives false without reading preferences. This line expects a
            // non-null expenseReport.
            boolean canApplyPersonalRefund = false;
            if (Intrinsics.areEqual(expenseReport.getHasPersonalExpense(), Boolean.TRUE)) {
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences prefs = context.getSharedPreferences("ServicePrefs", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                if (prefs.getBoolean("can_apply_refund_for_personal_expense", false)) {
                    canApplyPersonalRefund = true;
                }
            }
            rememberedFlag = Boolean.valueOf(canApplyPersonalRefund);
            composer.updateRememberedValue(rememberedFlag);
        }
        boolean canApplyRefund = (Boolean) rememberedFlag;
        composer.endReplaceableGroup();
        // Builds on fillMaxSize rather than the padded, backgrounded modifier, so the padding and
        // background apply to the column only, not again to the list.
        Modifier nestedScrollModifier = NestedScrollModifierKt.nestedScroll(fillMaxSize, nestedScrollConnection, null);
        Arrangement.HorizontalOrVertical itemArrangement = ComposeValues.spacedBy(DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composer));
        // Gives the list rows everything they use: the callback, the context, the launcher, the
        // report, both flags and the remembered refund flag.
        AdvanceListContent listContent = new AdvanceListContent(onAction, context, activityResultLauncher, expenseReport, isInBulkProcess, allowActions, canApplyRefund);
        boolean defaultRemove = false;
        LazyDslKt.LazyColumn(nestedScrollModifier, null, null, false, itemArrangement, null, null, false, listContent, composer, 0, 238);
        ComposerSetter.endGroups(composer, false, true, false, false);
        String selectedSheet = uiState.selectedSheet;
        // No selection sheet is emitted while selectedSheet is null.
        if (selectedSheet != null) {
            boolean isRefundSheet = selectedSheet.equals("refund_sheet");
            Boolean isRemove = uiState.isRemove;
            List refundsList;
            // The list depends on the sheet name and on isRemove. With "refund_sheet" and TRUE it
            // is all refunds; with "refund_sheet" and FALSE or null it is the unapplied refunds.
            // Any other name gives the advance payments for TRUE and the unapplied advances
            // otherwise.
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
            // A null list becomes an empty one and a null report id becomes "", so the sheet never
            // gets null for either.
            List modelList = refundsList == null ? EmptyList.INSTANCE : refundsList;
            String reportId = expenseReport.getReport_id();
            String safeReportId = reportId == null ? "" : reportId;
            // A null isRemove is passed as false through defaultRemove.
            AdvancePaymentComposables.ShowAdvanceSelectionSheet(selectedSheet.equals("refund_sheet"), isRemove != null ? isRemove.booleanValue() : defaultRemove, safeReportId, modelList, onAction, composer, onActionBits | 0x1000);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart lambda holding the same arguments, so recomposing this scope
            // calls back in with identical inputs.
            endRestartGroup.updateScope(new ManagePaymentsContent(uiState, expenseReport, isInBulkProcess, allowActions, onAction, changed));
        }
    }

    /**
     * Uses the given view model, or binds one from the nearest store owner when none is given,
     * and reruns the refresh effect whenever
     * refreshUI changes.
     */
    public static final void RefundSheetHost(final ExpenseReportDetails expenseReport, final boolean isInBulkProcess, final boolean allowActions, Function0 refreshReport, ManagePaymentsViewModel viewModel, Composer composerState, final int changed) {
        Intrinsics.checkNotNullParameter(refreshReport, "refreshReport");
        Composer composer = composerState.startRestartGroup(-2061352341);
        ManagePaymentsViewModel managePaymentsViewModel = viewModel;
        // Skipped when the caller supplies a view model. Otherwise the lookup throws
        // IllegalStateException if no store owner is in scope. The same owner returns the same
        // stored instance on later passes.
        if (managePaymentsViewModel == null) {
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // Uses the owner's default creation extras when it provides them, else empty extras.
        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModelA = ViewModelKt.viewModel(ManagePaymentsViewModel.class, viewModelStoreOwner, null, factory, creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        managePaymentsViewModel = (ManagePaymentsViewModel) viewModelA;
        }
        // Each new emission of the flow updates this holder and recomposes the code that reads it.
        MutableState uiStateHolder = (MutableState) SnapshotStateKt.collectAsState(managePaymentsViewModel.uiState, null, composer, 8, 1);
        Boolean refreshUI = ((ManagePaymentsUiState) uiStateHolder.getValue()).refreshUI;
        composer.startReplaceGroup(853010694);
        // Decides from its bits in changed whether refreshReport counts as changed. With changed =
        // 0x800, 0x800 ^ 0xc00 gives 0x400, which is not above 2048, but (changed & 0xc00) == 2048
        // matches. With changed = 0 the result is 0xc00, above 2048, so
        // composer.changed(refreshReport) decides.
        boolean stateChanged = composer.changed(uiStateHolder) | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(refreshReport) || (changed & 0xc00) == 2048);
        Object effect = composer.rememberedValue();
        // A new effect block is built only when the holder or refreshReport changed, or on the
        // first pass.
        if (stateChanged || effect == Composer.Companion.getEmpty()) {
            effect = new ManagePaymentScreenRootEffect(refreshReport, uiStateHolder, null);
            composer.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composer.endReplaceableGroup();
        // Keyed on refreshUI: the effect is cancelled and relaunched only when that value differs
        // from the last pass, including a change to or from null.
        EffectsKt.LaunchedEffect(refreshUI, effectBlock, composer, 64);
        // The body receives the state holder rather than a snapshot, so it reads the latest state
        // whenever it recomposes.
        ComposeValues.scaffold(null, null, null, ComposableLambdaKt.composableLambda(composer, -1847373126, true, new ManagePaymentScreenBody(managePaymentsViewModel, expenseReport, uiStateHolder, isInBulkProcess, allowActions)), composer, 0);
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AdvanceSectionRefresh(expenseReport, isInBulkProcess, allowActions, refreshReport, managePaymentsViewModel, changed));
        }
    }

    public static void addRefundItems(final LazyListScope lazyListScope, final int title, final List list, final boolean isSelectable, boolean isRemoveMode, final int footerTextRes, final Function1 onAction, boolean isReadOnly, Function0 sectionAction, int mask) {
        // Passes the mask through unchanged, so callers use the same bit meanings as in the
        // $default form.
        addRefundItems$default(lazyListScope, title, list, isSelectable, isRemoveMode, footerTextRes, onAction, isReadOnly, sectionAction, mask);
    }

    public static void addRefundItems$default(final LazyListScope lazyListScope, final int title, final List list, final boolean isSelectable, boolean isRemoveMode, final int footerTextRes, final Function1 onAction, boolean isReadOnly, Function0 sectionAction, int mask) {
        // Bits of mask mark the parameters that were left at their defaults.
        boolean selectable = (mask & 4) != 0 ? false : isSelectable;
        // Worked example: mask 0xC4 (4 + 0x40 + 0x80) resets isSelectable and isReadOnly to false
        // and drops sectionAction, while mask 0 keeps all three as passed. title, list,
        // isRemoveMode, footerTextRes and onAction are used whatever the mask.
        if ((mask & 0x40) != 0) {
            isReadOnly = false;
        }
        final Function0 action = (mask & 0x80) != 0 ? null : sectionAction;
        RemoveAllHeaderContent header = new RemoveAllHeaderContent(title, isRemoveMode, list, onAction, isReadOnly);
        // The order of the three calls sets the list order: the header first, then one row per
        // entry, then the footer. The header stays pinned while its rows scroll.
        lazyListScope.stickyHeader(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-70759757, true, header));
        // list must not be null; its size sets the row count.
        int size = list.size();
        // Row keys come from the same list as the row count, so the two stay in step.
        PaymentIndexAccessor keyAccessor = new PaymentIndexAccessor(list);
        PaymentListItemContent itemContent = new PaymentListItemContent(list, onAction, isRemoveMode, selectable);
        lazyListScope.items(size, null, keyAccessor, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent));
        PaymentSectionItemContent footer = new PaymentSectionItemContent(isRemoveMode, isReadOnly, footerTextRes, onAction, action);
        lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1019209104, true, footer));
    }

    public static final Intent createAdvancePaymentIntent(final Context context, final ExpenseReportDetails expenseReport) {
        // With no network, this shows a toast and returns null, so callers must check the result
        // before starting an activity.
        if (ExpenseUtil.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, RecordAdvancePayment.class);
            // The report id and user id come from the report, and the source tag records that the
            // screen was opened from the expense report page.
            intent.putExtra("report_id", expenseReport.getReport_id());
            intent.putExtra("src", "from_page_expense_report");
            intent.putExtra("userID", expenseReport.getUser_id());
            return intent;
        }
        ToastHelper.showToast(context, R.string.need_internet_perform_action, context, 0);
        return null;
    }
}
