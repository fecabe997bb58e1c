package app.card.ui;

import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.ui.node.e_2$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import actions.SummaryClickHandler;
import app.composables.PlaceholderViews;
import app.expense.callbacks.MarkerClickListener;
import app.geofence.ActivityUpdateCallback;
import app.itinerary.ui2.DismissOrPopAction;
import app.itinerary.ui2.FilterClickAction;
import app.status.BaseUiState;
import app.status.ComposeGroupUtils;
import app.status.StatusComposables;
import app.ui2.DelegateOrRefreshAction;
import app.ui2.FieldComponents;
import app.ui2.FormFieldsKt;
import app.ui2.RetryButtonKt;
import app.ui2.SheetComposablesKt;
import app.ui2.TopBarContentKt;
import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseFieldError;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import colors.ThemeUtils;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import inputs.AmountToChangeHandler;
import mileage.ui.ClickActionHandler;
import theme.AppColors;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$h;
import h2.b_2$k;

import java.util.ArrayList;

import u2.eb_2;
import u2.ed_2;
import u2.hc_2;
import u2.he_2;

public final class MatchExpenseWithTransactionScreenKt {

    public static final void SummaryCard(SummaryClickHandler summaryClickHandler, MatchExpenseUiState uiData,
            MatchExpenseViewModel viewModel, y2.j_2 composer, int $dirty) {
        tt.l_2.g(uiData, "uiData");
        y2.k_2 $composer = composer.o(-908724840);
        // Sum of the split amounts that can be parsed as numbers
        Iterable<String> splitValues = (Iterable) uiData.splitAmounts.values();
        ArrayList splitList = new ArrayList<>();
        for (String value : splitValues) {
            Double amount = bu.o_2.l(value);
            if (amount != null) {
                splitList.add(amount);
            }
        }
        double totalSplit = 0.0;
        for (Number number : (ArrayList<Number>) splitList) {
            totalSplit += number.doubleValue();
        }
        String totalAmountText = uiData.totalAmount;
        Double totalInvoiceAmount;
        if (totalAmountText != null) {
            totalInvoiceAmount = bu.o_2.l(totalAmountText);
        } else {
            totalInvoiceAmount = null;
        }
        // The difference is the invoice total minus the split total, so a positive value is still
        // left to split and a negative value means the splits exceed the total. It is null when
        // there is no total or the total does not parse; for example, a total of "20" and splits
        // summing to 15.5 give 4.5.
        Double difference = totalInvoiceAmount != null
                ? Double.valueOf(totalInvoiceAmount.doubleValue() - totalSplit)
                : null;
        // The splits count as matching the total when they are within 0.01 of it, which absorbs
        // floating point error from summing decimals. A missing or unparsable total never counts
        // as matching.
        boolean restricted = totalInvoiceAmount != null
                && Math.abs(totalSplit - totalInvoiceAmount.doubleValue()) < 0.01;
        y2.k3_2 localContext = AndroidCompositionLocals_androidKt.b_4;
        Context context = (Context) $composer.y(localContext);
        // The launcher is created before the layout starts so it keeps its place in the
        // composition, and its result goes back to the view model through the callback.
        b0.k_2 launcher = a4.m0_2.A(new e0.e_2(), new ActivityUpdateCallback(2, viewModel), $composer);
        $composer.e(-483455358);
        androidx.compose.ui.g_2.a_2 modifier2 = androidx.compose.ui.g_2.a_2.r;
        d4.f0_2 columnMeasurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, $composer);
        $composer.e(-1323940314);
        int compositeKeyHash = $composer.P;
        y2.r1_2 localMap = $composer.Q();
        f4.e_2.c_4.getClass();
        e_2$a constructor = f4.e_2.a_2.b_4;
        g3.a_2 materializerOf = d4.w_2.a(modifier2);
        $composer.q();
        // While inserting, the composer builds a new node; otherwise it reuses the existing node
        // and only updates it below.
        if ($composer.O) {
            $composer.K(constructor);
        } else {
            $composer.z();
        }
        e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
        iu.v_2.e(columnMeasurePolicy, setMeasurePolicy, $composer);
        e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
        iu.v_2.e(localMap, setLocals, $composer);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        // The composite key hash is written on insert, or when the stored value differs, so an
        // unchanged node is not rewritten.
        if ($composer.O || !tt.l_2.b($composer.f(), compositeKeyHash)) {
            androidx.lifecycle.r0_2.c(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
        }
        q.g_2.a(0, materializerOf, new y2.p2_2<>($composer), $composer, 2058660585);
        k3.d_2.b_2 verticalArrangement = k3.b_2.a_2.k;
        androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.f_2.d(modifier2, 1.0F);
        int accentColor = AppColors.accentColor;
        $composer.J(285382829);
        // The tint is read inside its own group so this colour lookup keeps a stable slot across
        // recompositions.
        long highlightColor = iu.y_2.b(ThemeUtils.colorWithAlpha((Context) $composer.y(localContext), 0.1F));
        $composer.A();
        // The whole highlighted row is clickable. A tap records the transaction manually using the
        // context, the current state and the launcher created above.
        androidx.compose.ui.g_2 column = androidx.compose.foundation.layout.e_2.f(
                androidx.compose.foundation.f_2.c(androidx.compose.foundation.c_2.b(rowModifier,
                highlightColor, q3.w1_2.a), false, new RecordManuallyClick(context, uiData, launcher), 7),
                a4.s_2.f(R.dimen.zf_size_16dp, $composer));
        $composer.e(693286680);
        d4.f0_2 rowMeasurePolicy = h2.a2_2.a(h2.b_2.a, verticalArrangement, $composer);
        $composer.e(-1323940314);
        int rowCompositeKeyHash = $composer.P;
        y2.r1_2 rowLocalMap = $composer.Q();
        g3.a_2 rowMaterializerOf = d4.w_2.a(column);
        $composer.q();
        if ($composer.O) {
            $composer.K(constructor);
        } else {
            $composer.z();
        }
        iu.v_2.e(rowMeasurePolicy, setMeasurePolicy, $composer);
        iu.v_2.e(rowLocalMap, setLocals, $composer);
        if ($composer.O || !tt.l_2.b($composer.f(), rowCompositeKeyHash)) {
            androidx.lifecycle.r0_2.c(rowCompositeKeyHash, $composer, rowCompositeKeyHash, setCompositeKeyHash);
        }
        q.g_2.a(0, rowMaterializerOf, new y2.p2_2<>($composer), $composer, 2058660585);
        t3.b_2 verticalButtonId = k4.d_2.a(R.drawable.ic_add_plus_symbol, $composer);
        String plusIconDescription = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_plus_icon, $composer);
        androidx.compose.ui.g_2 plusIconModifier = androidx.compose.foundation.layout.e_2.j(modifier2, 0.0F, 0.0F,
                a4.s_2.f(R.dimen.zf_size_5dp, $composer), 0.0F, 11);
        long iconTint = AppColors.primaryTextColor($composer);
        d2.y0_2.a(verticalButtonId, plusIconDescription, plusIconModifier, null, null, 0.0F,
                new q3.e0_2(iconTint, 5,
                Build.VERSION.SDK_INT >= 29 ? q3.h0_2.a.a(iconTint, 5)
                        : new PorterDuffColorFilter(iu.y_2.l(iconTint), q3.s_2.b(5))),
                $composer, 8, 56);
        String horisontalSplit = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_record_manually_label,
                $composer);
        // This packs the dimension value together with the unit flag into a single long that holds
        // the text size.
        long labelFontSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, $composer), 4294967296L);
        FormFieldsKt.richText(horisontalSplit, null, null, AppColors.primaryTextColor($composer), labelFontSize, 0L, 0L,
                0, null, 0, false, null, $composer, 0, 0, 4070);
        MarkerClickListener.applyFourFlags($composer, false, true, false, false);
        he_2.a(null, null, 0L, 0L, 0.0F, a4.s_2.f(R.dimen.zf_size_12dp, $composer), null,
                g3.d_2.c(-1217546201, new SplitSummaryContent(context, summaryClickHandler, restricted, difference),
                        $composer),
                $composer, 12582912, 95);
        // These group ends close the row, the node, the column and its outer group, in the reverse
        // order they were opened. Changing the order or count would unbalance the composer.
        $composer.U(false);
        $composer.U(true);
        $composer.U(false);
        $composer.U(false);
        // The restart lambda lets this card be recomposed alone, with the same arguments.
        y2.y1_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SummaryCardRestart(summaryClickHandler, uiData, viewModel, $dirty);
        }
    }

    /**
     * This renders an outlined, rounded chip whose whole area opens the filters through the view
     * model.
     */
    public static final void RetryButtonVersion(String text, MatchExpenseViewModel viewModel, y2.j_2 composer,
            int $dirty) {
        tt.l_2.g(text, "text");
        y2.k_2 $composer = composer.o(-492664380);
        long textColor = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_14sp, $composer), 4294967296L);
        androidx.compose.ui.g_2 buttonModifier = eg.d_2.a(androidx.compose.ui.g_2.a_2.r,
                m2.f_2.a(a4.s_2.f(R.dimen.zf_size_30dp, $composer)));
        y2.k3_2 localColors = u2.g2_2.a_5;
        androidx.compose.ui.g_2 modifier = androidx.compose.foundation.f_2.c(y3.d_2.a(
                androidx.compose.foundation.c_2.b(buttonModifier, ((u2.f2) $composer.y(localColors)).p, q3.w1_2.a),
                a4.s_2.f(R.dimen.size_1dp, $composer),
                ((u2.f2) $composer.y(localColors)).A, m2.f_2.a(a4.s_2.f(R.dimen.zf_size_30dp, $composer))), false,
                new DelegateOrRefreshAction(1, viewModel), 7);
        float bottomPadding = a4.s_2.f(R.dimen.zf_size_8dp, $composer);
        FormFieldsKt.richText(text,
                androidx.compose.foundation.layout.e_2.g(modifier, a4.s_2.f(R.dimen.zf_size_14dp, $composer),
                        bottomPadding),
                null, 0L, textColor, 0L, 0L, 0, null, 0, false, null, $composer, $dirty & 0xe, 0, 4076);
        y2.y1_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RetryButtonVersionRestart(text, viewModel, $dirty);
        }
    }

    /**
     * This bottom sheet edits the match criteria: a from and to amount, a date range and a search
     * button. Dismissing it is reported to the view model.
     */
    public static final void CriteriaSheet(MatchExpenseViewModel viewModel, MatchExpenseUiState uiData,
            f7.w_2 navController, y2.j_2 composer, int $dirty) {
        tt.l_2.g(uiData, "uiData");
        tt.l_2.g(navController, "navController");
        y2.k_2 $composer = composer.o(648715179);
        ed_2 sheetState = eb_2.d(false, null, $composer, 0, 3);
        Context context = (Context) $composer.y(AndroidCompositionLocals_androidKt.b_4);
        androidx.compose.ui.g_2 sheetModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.c_2.b(androidx.compose.ui.g_2.a_2.r,
                        k4.b_2.a(R.color.white, $composer), q3.w1_2.a),
                a4.s_2.f(R.dimen.zf_size_16dp, $composer), 0.0F, 2);
        String amountHint = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_change_criteria, $composer);
        SheetComposablesKt.ModalSheet(new DismissCriteriaSheet(viewModel), sheetModifier, null, sheetState, false,
                false, amountHint, false, 0L, g3.d_2.c(-1846841626, new st.p_2() {
            @Override
            public final Object B(Object o, Object o1) {
                y2.j_2 $composer2 = (y2.j_2) o;
                // The content is skipped when the caller reports no changes and the composer can
                // skip.
                if ((((Number) o1).intValue() & 0xb) == 2 && $composer2.r()) {
                    $composer2.v();
                } else {
                    androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
                    androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.j(
                            androidx.compose.foundation.layout.f_2.d(companion, 1.0F), 0.0F,
                            a4.s_2.f(R.dimen.zf_size_14dp, $composer2), 0.0F,
                            a4.s_2.f(R.dimen.zf_size_14dp, $composer2), 5);
                    b_2$k horizontalStart = h2.b_2.a;
                    h2.b_2.j_2 verticalArrangement = h2.b_2.g(a4.s_2.f(R.dimen.zf_size_16dp, $composer2));
                    $composer2.e(693286680);
                    d4.f0_2 rowMeasurePolicy = h2.a2_2.a(verticalArrangement, k3.b_2.a_2.j, $composer2);
                    $composer2.e(-1323940314);
                    int compositeKeyHash = $composer2.C();
                    y2.r1_2 localMap = $composer2.x();
                    f4.e_2.c_4.getClass();
                    e_2$a constructor = f4.e_2.a_2.b_4;
                    g3.a_2 materializerOf = d4.w_2.a(columnModifier);
                    // When there is no applier the helper is called and null is thrown, so
                    // building the layout stops here.
                    if ($composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    $composer2.q();
                    if ($composer2.l()) {
                        $composer2.K(constructor);
                    } else {
                        $composer2.z();
                    }
                    iu.v_2.e(rowMeasurePolicy, f4.e_2.a_2.f_3, $composer2);
                    iu.v_2.e(localMap, f4.e_2.a_2.e_4, $composer2);
                    e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
                    if ($composer2.l() || !tt.l_2.b($composer2.f(), compositeKeyHash)) {
                        j.a_2.c(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materializerOf, new y2.p2_2<>($composer2), $composer2,
                            2058660585);
                    String str = androidx.compose.foundation.lazy.layout.n0_2.f(
                            R.string.zohoinvoice_android_invoice_amount, $composer2);
                    MatchExpenseUiState state = uiData;
                    String amountFrom = state.amountFrom;
                    String emptyText = "";
                    // A null amount is shown as an empty field rather than the text "null".
                    String str2 = amountFrom == null ? "" : amountFrom;
                    androidx.compose.ui.g_2 fromFieldModifier = h2.b2_2.a(companion, 1.0F);
                    MatchExpenseFieldError matchExpenseFieldError = state.fieldErrors;
                    Number fromErrorId = matchExpenseFieldError.amountFromError;
                    $composer2.J(977344568);
                    // A field error is held as a string resource id and resolved only when
                    // present. Null means the field has no error to show.
                    String errorFrom = fromErrorId == null ? null
                            : androidx.compose.foundation.lazy.layout.n0_2.f(fromErrorId.intValue(), $composer2);
                    $composer2.A();
                    long fieldTextColor = AppColors.secondary;
                    long fromBorderColor = k4.b_2.a(R.color.ze_field_border_color, $composer2);
                    ClickActionHandler titleClickActionHandler1 = new ClickActionHandler(1, viewModel);
                    FormFieldsKt.inputTextField(str, str2, titleClickActionHandler1, fromFieldModifier, null,
                            fieldTextColor, false, false, false, new q3.q0_2(fromBorderColor), 1, 3, 0, 0, null,
                            null, true, errorFrom, null, null, null, $composer2, 196608, 1572918, 0, 1896912);
                    String amountTo = state.amountTo;
                    String str3 = amountTo == null ? "" : amountTo;
                    androidx.compose.ui.g_2 toFieldModifier = h2.b2_2.a(companion, 1.0F);
                    $composer2.J(977364248);
                    Number toErrorId = matchExpenseFieldError.amountToError;
                    String errorTo = toErrorId == null ? null
                            : androidx.compose.foundation.lazy.layout.n0_2.f(toErrorId.intValue(), $composer2);
                    $composer2.A();
                    long toBorderColor = k4.b_2.a(R.color.ze_field_border_color, $composer2);
                    String amountHint2 = "";
                    AmountToChangeHandler titleClickActionHandler2 = new AmountToChangeHandler(1, viewModel);
                    FormFieldsKt.inputTextField(amountHint2, str3, titleClickActionHandler2, toFieldModifier, null,
                            fieldTextColor, false, false, false, new q3.q0_2(toBorderColor), 1, 3, 0, 0, null,
                            null, false, errorTo, null, null, null, $composer2, 196614, 1572918, 0, 1896912);
                    // These calls close the row opened for the two amount fields before the date
                    // field is added.
                    $composer2.F();
                    $composer2.H();
                    $composer2.F();
                    $composer2.F();
                    String titleText = androidx.compose.foundation.lazy.layout.n0_2.f(
                            R.string.project_invoice_array_item_daterange, $composer2);
                    String dateRange = state.dateRange;
                    String daterang = dateRange != null ? dateRange : emptyText;
                    // Tapping the date field hands the view model, the nav controller and the
                    // current state to the click handler.
                    androidx.compose.ui.g_2 dateRangeModifier = androidx.compose.foundation.f_2.c(companion, false,
                            new DateRangeClick(viewModel, navController, state), 7);
                    long dateBorderColor = k4.b_2.a(R.color.ze_field_border_color, $composer2);
                    FormFieldsKt.labeledTextField(titleText, daterang, null, dateRangeModifier, null, false,
                            fieldTextColor, false, new q3.q0_2(dateBorderColor), null, 0, 0, null, false, null,
                            $composer2, 1572864, 0, 32436);
                    a0.v0_2.a(androidx.compose.foundation.layout.f_2.f(companion,
                            a4.s_2.f(R.dimen.zf_size_70dp, $composer2)), $composer2);
                    String searchText = androidx.compose.foundation.lazy.layout.n0_2.f(
                            R.string.zohoinvoice_android_search_text, $composer2);
                    // Search uses the context and the view model; the 70dp spacer above keeps it
                    // away from the fields.
                    RetryButtonKt.RetryButtonStyled(androidx.compose.foundation.layout.e_2.j(
                            androidx.compose.foundation.layout.f_2.d(companion, 1.0F),
                            0.0F, a4.s_2.f(R.dimen.zf_size_16dp, $composer2), 0.0F, 0.0F, 13), searchText, 0L,
                            k4.b_2.a(R.color.white, $composer2), null, false, false, 0.0F,
                            new SearchClick(context, viewModel), $composer2, 0, 244);
                }
                return dt.u_2.a;
            }
        }, $composer), $composer, 805306368, 436);
        y2.y1_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CriteriaSheetRestart(viewModel, uiData, navController, $dirty);
        }
    }

    /**
     * This is the entry screen. It gets the view model from the nearest store owner, applies any
     * date range returned by navigation, and lays out the top bar, summary footer and status
     * content.
     */
    public static final void MatchExpenseScreen(f7.w_2 navController, y2.j_2 composer, int $dirty) {
        tt.l_2.g(navController, "navController");
        y2.k_2 $composer = composer.o(1264495515);
        $composer.e(1890788296);
        androidx.lifecycle.a1_2 storeOwner = z6.a_2.a($composer);
        // Without a store owner the view model cannot be scoped, so the screen fails immediately
        // instead of creating an unscoped one.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        tr.b_2 factory = v6.a_2.a(storeOwner, $composer);
        $composer.e(1729797275);
        // The owner's default creation extras are used when it provides them; otherwise empty
        // extras are used.
        y6.a_2 extras = storeOwner instanceof androidx.lifecycle.i_2
                ? ((androidx.lifecycle.i_2) storeOwner).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
        androidx.lifecycle.v0_2 model = z6.b_2.a(MatchExpenseViewModel.class, storeOwner, factory, extras, $composer);
        $composer.U(false);
        $composer.U(false);
        MatchExpenseViewModel viewModel = (MatchExpenseViewModel) model;
        Context context = (Context) $composer.y(AndroidCompositionLocals_androidKt.b_4);
        y2.l1_2 uiState$delegate = fw.a_2.e(viewModel.mutableUiState, $composer);
        // Apply a date range handed back by the date picker screen
        androidx.navigation.d_2 navBackStackEntry = navController.f();
        if (navBackStackEntry != null) {
            androidx.lifecycle.k0_2 savedStateHandle = navBackStackEntry.b();
            // The presence of the from_date key signals that a range was returned. The filters are
            // expanded first so the new range is visible.
            if (savedStateHandle != null && savedStateHandle.a.containsKey("from_date")) {
                viewModel.handleAction(new CardUiEvent.ToExpandFilters(true));
                androidx.navigation.d_2 currentEntry = navController.f();
                if (currentEntry != null) {
                    androidx.lifecycle.k0_2 entryState = currentEntry.b();
                    if (entryState != null) {
                        String strig = (String) entryState.b("from_date");
                        // Missing values become empty strings before they reach the view model.
                        String string = strig == null ? "" : strig;
                        String strig2 = (String) entryState.b("to_date");
                        String toDate = strig2 == null ? "" : strig2;
                        String strig3 = (String) entryState.b("from_to_date");
                        viewModel.setSelectedDateRange(string, toDate, strig3 != null ? strig3 : "");
                        // The keys are removed after use so that a later recomposition does not
                        // apply the same range again.
                        entryState.c("from_date");
                        entryState.c("to_date");
                        entryState.c("from_to_date");
                    }
                }
            }
        }
        // This effect is keyed on isMatched, so it restarts only when the match state changes.
        y2.n0_2.f(((MatchExpenseUiState) uiState$delegate.getValue()).isMatched,
                new RefreshOnReturn(navController, uiState$delegate, null), $composer);
        hc_2.b(androidx.compose.foundation.layout.f_2.c, g3.d_2.c(-416090529, new st.p_2() {
            @Override
            public final Object B(Object o3, Object o4) {
                y2.j_2 $composer2 = (y2.j_2) o3;
                if ((((Number) o4).intValue() & 0xb) == 2 && $composer2.r()) {
                    $composer2.v();
                } else {
                    $composer2.e(-483455358);
                    androidx.compose.ui.g_2.a_2 fillMaxSizeModifier = androidx.compose.ui.g_2.a_2.r;
                    d4.f0_2 columnMeasurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, $composer2);
                    $composer2.e(-1323940314);
                    int compositeKeyHash = $composer2.C();
                    y2.r1_2 localMap = $composer2.x();
                    f4.e_2.c_4.getClass();
                    e_2$a constructor = f4.e_2.a_2.b_4;
                    g3.a_2 materializerOf = d4.w_2.a(fillMaxSizeModifier);
                    if ($composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    $composer2.q();
                    if ($composer2.l()) {
                        $composer2.K(constructor);
                    } else {
                        $composer2.z();
                    }
                    iu.v_2.e(columnMeasurePolicy, f4.e_2.a_2.f_3, $composer2);
                    iu.v_2.e(localMap, f4.e_2.a_2.e_4, $composer2);
                    e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
                    if ($composer2.l() || !tt.l_2.b($composer2.f(), compositeKeyHash)) {
                        j.a_2.c(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materializerOf, new y2.p2_2<>($composer2), $composer2,
                            2058660585);
                    TopBarContentKt.NavDrawerTopAppBar(androidx.compose.foundation.lazy.layout.n0_2.f(
                            R.string.ze_matching_expenses, $composer2), new DismissOrPopAction(1, navController),
                            null, null, false, false, false, true, null, $composer2, 12582912, 380);
                    // The filter header is placed under the top bar, inside the same column.
                    MatchExpenseWithTransactionScreenKt.FilterHeader(72,
                            (MatchExpenseUiState) uiState$delegate.getValue(), viewModel, $composer2);
                    $composer2.F();
                    $composer2.H();
                    $composer2.F();
                    $composer2.F();
                }
                return dt.u_2.a;
            }
        }, $composer), g3.d_2.c(-1377715744, new st.p_2() {
            @Override
            public final Object B(Object o3, Object o4) {
                y2.j_2 $composer2 = (y2.j_2) o3;
                if ((((Number) o4).intValue() & 0xb) == 2 && $composer2.r()) {
                    $composer2.v();
                } else {
                    MatchExpenseWithTransactionScreenKt.SummaryCard(new SummaryClickHandler(1, context, viewModel),
                            (MatchExpenseUiState) uiState$delegate.getValue(), viewModel, $composer2, 576);
                }
                return dt.u_2.a;
            }
        }, $composer), null, null, 0, 0L, 0L, null, g3.d_2.c(-454196822, new st.q_2() {
            @Override
            public final Object l(Object o3, Object o4, Object o5) {
                h2.t1_2 innerPadding = (h2.t1_2) o3;
                y2.j_2 $composer2 = (y2.j_2) o4;
                int $changed = ((Number) o5).intValue();
                tt.l_2.g(innerPadding, "innerPadding");
                // The inner padding is re-checked when the caller gave no change info, so a new
                // padding value forces recomposition.
                if (((($changed & 0xe) == 0 ? $changed | ($composer2.I(innerPadding) ? 4 : 2) : $changed) & 0x5b)
                        == 18 && $composer2.r()) {
                    $composer2.v();
                } else {
                    // Scaffold padding is applied before filling the size, so the content stays
                    // clear of the bars.
                    androidx.compose.ui.g_2 contentModifier = androidx.compose.foundation.layout.e_2.e(
                            androidx.compose.ui.g_2.a_2.r, innerPadding).i(androidx.compose.foundation.layout.f_2.c);
                    $composer2.e(-483455358);
                    d4.f0_2 columnMeasurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, $composer2);
                    $composer2.e(-1323940314);
                    int compositeKeyHash = $composer2.C();
                    y2.r1_2 localMap = $composer2.x();
                    f4.e_2.c_4.getClass();
                    e_2$a constructor = f4.e_2.a_2.b_4;
                    g3.a_2 materializerOf = d4.w_2.a(contentModifier);
                    if ($composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    $composer2.q();
                    if ($composer2.l()) {
                        $composer2.K(constructor);
                    } else {
                        $composer2.z();
                    }
                    iu.v_2.e(columnMeasurePolicy, f4.e_2.a_2.f_3, $composer2);
                    iu.v_2.e(localMap, f4.e_2.a_2.e_4, $composer2);
                    e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
                    if ($composer2.l() || !tt.l_2.b($composer2.f(), compositeKeyHash)) {
                        j.a_2.c(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    materializerOf.l(new y2.p2_2<>($composer2), $composer2, 0);
                    $composer2.e(2058660585);
                    // This function reference lets the status view tell the view model that the
                    // error dialog has been shown.
                    ErrorDialogShownReference errorDialogShown = new ErrorDialogShownReference(0, viewModel,
                            MatchExpenseViewModel.class, "errorDialogIsShown",
                            "errorDialogIsShown$app_ZohoExpenseRelease()V", 0);
                    BaseUiState status = ((MatchExpenseUiState) uiState$delegate.getValue()).status;
                    StatusComposables.StatusContent(status, errorDialogShown, null, 0L, null,
                            g3.d_2.c(1085356183, new ScreenContent(context, navController, viewModel,
                                    uiState$delegate), $composer2),
                            $composer2, 196616, 28);
                    u2.x3_2.a($composer2);
                }
                return dt.u_2.a;
            }
        }, $composer), $composer, 805306806, 504);
        y2.y1_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MatchExpenseScreenRestart(navController, $dirty);
        }
    }

    /**
     * This is a horizontally scrollable row holding a filter button and chips for the date and
     * amount criteria.
     */
    public static final void FilterHeader(int $changed, MatchExpenseUiState uiData, MatchExpenseViewModel viewModel,
            y2.j_2 composer) {
        tt.l_2.g(uiData, "uiData");
        y2.k_2 $composer2 = composer.o(-163958896);
        Integer zero = 0;
        d2.e2_2 scrollState = ac.f_2.e($composer2);
        androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
        androidx.compose.ui.g_2 rowModifier = ac.f_2.b(androidx.compose.foundation.layout.e_2.j(
                androidx.compose.foundation.layout.e_2.h(companion, 0.0F,
                        a4.s_2.f(R.dimen.zf_size_6dp, $composer2), 1), 0.0F, 0.0F, 0.0F,
                a4.s_2.f(R.dimen.zf_size_6dp, $composer2), 7), scrollState);
        k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
        $composer2.e(693286680);
        d4.f0_2 rowMeasurePolicy = h2.a2_2.a(h2.b_2.a, verticalAlignment, $composer2);
        $composer2.e(-1323940314);
        int compositeKeyHash = $composer2.P;
        y2.r1_2 localMap = $composer2.Q();
        f4.e_2.c_4.getClass();
        e_2$a constructor = f4.e_2.a_2.b_4;
        g3.a_2 materializerOf = d4.w_2.a(rowModifier);
        $composer2.q();
        if ($composer2.O) {
            $composer2.K(constructor);
        } else {
            $composer2.z();
        }
        e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
        iu.v_2.e(rowMeasurePolicy, setMeasurePolicy, $composer2);
        e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
        iu.v_2.e(localMap, setLocals, $composer2);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        if ($composer2.O || !tt.l_2.b($composer2.f(), compositeKeyHash)) {
            androidx.lifecycle.r0_2.c(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
        }
        as.a_2.d($composer2, materializerOf, $composer2, zero, 2058660585);
        k3.d_2 centerAlignment = k3.b_2.a_2.e;
        float endPadding = a4.s_2.f(R.dimen.zf_size_10dp, $composer2);
        androidx.compose.ui.g_2 v2CalendarIcon = androidx.compose.foundation.f_2.c(y3.d_2.a(
                androidx.compose.foundation.c_2.b(eg.d_2.a(androidx.compose.foundation.layout.f_2.m(
                        androidx.compose.foundation.layout.e_2.j(companion,
                                a4.s_2.f(R.dimen.zf_size_16dp, $composer2), 0.0F, endPadding, 0.0F, 10),
                        a4.s_2.f(R.dimen.zf_size_36dp, $composer2)),
                        m2.f_2.a(a4.s_2.f(R.dimen.zf_size_30dp, $composer2))),
                        ((u2.f2) $composer2.y(u2.g2_2.a_5)).n, q3.w1_2.a),
                a4.s_2.f(R.dimen.size_1dp, $composer2), AppColors.outlineColor, m2.f_2.a), false,
                new FilterClickAction(3, viewModel), 7);
        $composer2.e(733328855);
        d4.f0_2 boxMeasurePolicy = h2.g_2.c(centerAlignment, false, $composer2);
        $composer2.e(-1323940314);
        int boxCompositeKeyHash = $composer2.P;
        y2.r1_2 boxLocalMap = $composer2.Q();
        g3.a_2 materializerOf2 = d4.w_2.a(v2CalendarIcon);
        $composer2.q();
        if ($composer2.O) {
            $composer2.K(constructor);
        } else {
            $composer2.z();
        }
        iu.v_2.e(boxMeasurePolicy, setMeasurePolicy, $composer2);
        iu.v_2.e(boxLocalMap, setLocals, $composer2);
        if ($composer2.O || !tt.l_2.b($composer2.f(), boxCompositeKeyHash)) {
            androidx.lifecycle.r0_2.c(boxCompositeKeyHash, $composer2, boxCompositeKeyHash, setCompositeKeyHash);
        }
        as.a_2.d($composer2, materializerOf2, $composer2, zero, 2058660585);
        t3.b_2 filterIcon = k4.d_2.a(R.drawable.ic_selected_filter, $composer2);
        androidx.compose.ui.g_2 iconSize = androidx.compose.foundation.layout.f_2.m(companion,
                a4.s_2.f(R.dimen.zf_size_20dp, $composer2));
        d2.y0_2.a(filterIcon, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_filter_icon, $composer2),
                iconSize, null, null, 0.0F, null, $composer2, 8, 120);
        MarkerClickListener.applyFourFlags($composer2, false, true, false, false);
        // The chips concatenate the fields directly, so a null date or amount appears in the text
        // as "null".
        RetryButtonVersion(b.a0_2.c(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_date_with_colon,
                $composer2), " ").append(uiData.dateRange).toString(), viewModel, $composer2, 64);
        a0.v0_2.a(androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_5dp, $composer2)),
                $composer2);
        RetryButtonVersion(b.a0_2.c(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_amount_with_colon,
                $composer2), " ").append(uiData.amountFrom).append(" - ").append(uiData.amountTo).toString(),
                viewModel, $composer2, 64);
        a0.v0_2.a(androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_5dp, $composer2)),
                $composer2);
        $composer2.U(false);
        $composer2.U(true);
        $composer2.U(false);
        $composer2.U(false);
        y2.y1_2 endRestartGroup = $composer2.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new FilterHeaderRestart($changed, uiData, viewModel);
        }
    }

    /**
     * This renders one transaction card. When bit 4 of $default is set, showMatchAction falls back
     * to false.
     */
    public static final void TransactionItem(MatchingTransactions expense, boolean isSelected,
            boolean showMatchAction, st.p_2<? super String, ? super String, dt.u_2> onTransactionClick,
            y2.j_2 composer, int $changed, int $default) {
        tt.l_2.g(expense, "expense");
        y2.k_2 $composer = composer.o(448646681);
        if (($default & 4) != 0) {
            showMatchAction = false;
        }
        Context context = (Context) $composer.y(AndroidCompositionLocals_androidKt.b_4);
        long backgroundColor;
        // Each colour is chosen inside its own keyed group so the selected and unselected branches
        // do not share slots.
        if (isSelected) {
            $composer.J(1412459361);
            backgroundColor = q3.q0_2.c(0.04F, k4.b_2.a(R.color.ze_link_blue_button_text_color, $composer));
        } else {
            $composer.J(1412460981);
            backgroundColor = ((u2.f2) $composer.y(u2.g2_2.a_5)).p;
        }
        $composer.U(false);
        long borderColor;
        if (isSelected) {
            $composer.J(1412462531);
            borderColor = k4.b_2.a(R.color.ze_link_blue_button_text_color, $composer);
        } else {
            $composer.J(1412465205);
            borderColor = ((u2.f2) $composer.y(u2.g2_2.a_5)).A;
        }
        $composer.U(false);
        float contentPadding = a4.s_2.f(R.dimen.zf_size_12dp, $composer);
        ProcessingTotalHeader clickAction = new ProcessingTotalHeader(context, onTransactionClick, expense);
        // The value is copied into a local so the lambda captures it after the default has been
        // applied.
        boolean showMatch = showMatchAction;
        PlaceholderViews.ContentContainer(null, backgroundColor, borderColor, contentPadding, true, true, clickAction,
                g3.d_2.c(1952151328, new st.q_2() {
            @Override
            public final Object l(Object o, Object o1, Object o2) {
                h2.i_2 boxScope = (h2.i_2) o;
                y2.j_2 $composer2 = (y2.j_2) o1;
                int $changed2 = ((Number) o2).intValue();
                tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
                if (($changed2 & 0x51) == 16 && $composer2.r()) {
                    $composer2.v();
                } else {
                    androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
                    androidx.compose.ui.g_2 fillWidthModifier = androidx.compose.foundation.layout.f_2.d(companion,
                            1.0F);
                    float verticalPadding = a4.s_2.f(R.dimen.zf_size_10dp, $composer2);
                    androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.g(
                            fillWidthModifier, a4.s_2.f(R.dimen.zf_size_20dp, $composer2), verticalPadding);
                    $composer2.e(-483455358);
                    d4.f0_2 columnMeasurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, $composer2);
                    $composer2.e(-1323940314);
                    int compositeKeyHash = $composer2.C();
                    y2.r1_2 localMap = $composer2.x();
                    f4.e_2.c_4.getClass();
                    e_2$a constructor = f4.e_2.a_2.b_4;
                    g3.a_2 materializerOf = d4.w_2.a(columnModifier);
                    if ($composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    $composer2.q();
                    if ($composer2.l()) {
                        $composer2.K(constructor);
                    } else {
                        $composer2.z();
                    }
                    e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
                    iu.v_2.e(columnMeasurePolicy, setMeasurePolicy, $composer2);
                    e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
                    iu.v_2.e(localMap, setLocals, $composer2);
                    e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
                    if ($composer2.l() || !tt.l_2.b($composer2.f(), compositeKeyHash)) {
                        j.a_2.c(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materializerOf, new y2.p2_2<>($composer2), $composer2,
                            2058660585);
                    androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0F);
                    b_2$h spaceBetween = h2.b_2.g;
                    k3.d_2.b_2 horizontalAlignment = k3.b_2.a_2.k;
                    $composer2.e(693286680);
                    d4.f0_2 rowMeasurePolicy = h2.a2_2.a(spaceBetween, horizontalAlignment, $composer2);
                    $composer2.e(-1323940314);
                    int rowCompositeKeyHash = $composer2.C();
                    y2.r1_2 rowLocalMap = $composer2.x();
                    g3.a_2 materializerOf2 = d4.w_2.a(rowModifier);
                    if ($composer2.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    $composer2.q();
                    if ($composer2.l()) {
                        $composer2.K(constructor);
                    } else {
                        $composer2.z();
                    }
                    iu.v_2.e(rowMeasurePolicy, setMeasurePolicy, $composer2);
                    iu.v_2.e(rowLocalMap, setLocals, $composer2);
                    if ($composer2.l() || !tt.l_2.b($composer2.f(), rowCompositeKeyHash)) {
                        j.a_2.c(rowCompositeKeyHash, $composer2, rowCompositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materializerOf2, new y2.p2_2<>($composer2), $composer2,
                            2058660585);
                    String dateFormatted = expense.getDateFormatted();
                    FormFieldsKt.plainText(dateFormatted == null ? "" : dateFormatted, null, null, 0L, 0L, 0L, 0L,
                            0, 0, 0, $composer2, 0, 1022);
                    int groupKey;
                    int labelId;
                    // The match label takes priority over select or unselect. Each choice has its
                    // own group key.
                    if (showMatch) {
                        groupKey = 1890488972;
                        labelId = R.string.ze_match;
                    } else if (isSelected) {
                        groupKey = 1890490703;
                        labelId = R.string.ze_unselect;
                    } else {
                        groupKey = 1890492057;
                        labelId = R.string.ze_select_page_layout;
                    }
                    String close = b2.q2_2.c($composer2, groupKey, labelId, $composer2);
                    long selectText = isSelected
                            ? ComposeGroupUtils.computeLongInGroup($composer2, 1890495124,
                                    R.color.visa_status_stroke, $composer2)
                            : ComposeGroupUtils.computeLongInGroup($composer2, 1890496640,
                                    R.color.ze_link_blue_button_text_color, $composer2);
                    androidx.compose.ui.g_2 roundedCornerModifier = eg.d_2.a(companion,
                            m2.f_2.a(a4.s_2.f(R.dimen.zf_size_10dp, $composer2)));
                    long labelBaseColor;
                    float labelAlpha;
                    if (isSelected) {
                        $composer2.J(1890505565);
                        labelBaseColor = k4.b_2.a(R.color.visa_status_stroke, $composer2);
                        labelAlpha = 0.2F;
                    } else {
                        $composer2.J(1890508062);
                        labelBaseColor = k4.b_2.a(R.color.ze_link_blue_button_text_color, $composer2);
                        labelAlpha = 0.05F;
                    }
                    long labelBackground = q3.q0_2.c(labelAlpha, labelBaseColor);
                    $composer2.A();
                    androidx.compose.ui.g_2 labelModifier = androidx.compose.foundation.c_2.b(roundedCornerModifier,
                            labelBackground, q3.w1_2.a);
                    float labelVerticalPadding = a4.s_2.f(R.dimen.zf_size_8dp, $composer2);
                    FormFieldsKt.richText(close,
                            androidx.compose.foundation.layout.e_2.g(labelModifier,
                                    a4.s_2.f(R.dimen.zf_size_12dp, $composer2), labelVerticalPadding),
                            null, selectText, 0L, 0L, 0L, 0, null, 0, false, null, $composer2, 0, 0, 4084);
                    $composer2.F();
                    $composer2.H();
                    $composer2.F();
                    $composer2.F();
                    String categoryName = expense.getCategoryName();
                    String category = categoryName == null ? "" : categoryName;
                    FormFieldsKt.captionText(category, null, null, 0L,
                            ev.b_2.l(a4.s_2.f(R.dimen.text_size_16sp, $composer2), 4294967296L), 0L, 0L, 0,
                            null, $composer2, 0, 494);
                    String amountFormatted = expense.getAmountFormatted();
                    String amount = amountFormatted == null ? "" : amountFormatted;
                    androidx.compose.ui.g_2 captionModifier = androidx.compose.foundation.layout.e_2.j(companion,
                            0.0F, a4.s_2.f(R.dimen.zf_size_6dp, $composer2), 0.0F, 0.0F, 13);
                    long longInGroupu4 = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, $composer2), 4294967296L);
                    FormFieldsKt.captionText(amount, captionModifier, null, 0L, longInGroupu4, 0L, 0L, 0, null,
                            $composer2, 0, 492);
                    FieldComponents.Separator(0, 0, 0L,
                            androidx.compose.foundation.layout.e_2.h(
                                    androidx.compose.foundation.layout.f_2.d(companion, 1.0F),
                                    0.0F, a4.s_2.f(R.dimen.zf_size_12dp, $composer2), 1), $composer2);
                    // A status chip is shown only when there is no report name and the status is
                    // not empty; otherwise the report name row is shown.
                    if (TextUtils.isEmpty(expense.getReportName())) {
                        $composer2.J(1525901752);
                        if (!TextUtils.isEmpty(expense.getStatus())) {
                            String status = expense.getStatus();
                            String statusText = status == null ? "" : status;
                            String statusFormatted = expense.getStatusFormatted();
                            FormFieldsKt.tagChip(statusText, statusFormatted == null ? "" : statusFormatted, null,
                                    0L, $composer2, 0, 12);
                        }
                        $composer2.A();
                    } else {
                        $composer2.J(1526137228);
                        $composer2.e(693286680);
                        d4.f0_2 reportRowMeasurePolicy = h2.a2_2.a(h2.b_2.a, horizontalAlignment, $composer2);
                        $composer2.e(-1323940314);
                        int reportCompositeKeyHash = $composer2.C();
                        y2.r1_2 reportLocalMap = $composer2.x();
                        g3.a_2 materializerOf3 = d4.w_2.a(companion);
                        if ($composer2.s() == null) {
                            d6.j3_2.e();
                            throw null;
                        }
                        $composer2.q();
                        if ($composer2.l()) {
                            $composer2.K(constructor);
                        } else {
                            $composer2.z();
                        }
                        iu.v_2.e(reportRowMeasurePolicy, setMeasurePolicy, $composer2);
                        iu.v_2.e(reportLocalMap, setLocals, $composer2);
                        if ($composer2.l() || !tt.l_2.b($composer2.f(), reportCompositeKeyHash)) {
                            j.a_2.c(reportCompositeKeyHash, $composer2, reportCompositeKeyHash, setCompositeKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, materializerOf3, new y2.p2_2<>($composer2), $composer2,
                                2058660585);
                        FormFieldsKt.plainText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                R.string.ze_report_name_with_colon, $composer2), null, null, 0L,
                                ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, $composer2), 4294967296L), 0L, 0L, 0,
                                0, 0, $composer2, 0, 1006);
                        String reportName = expense.getReportName();
                        String report = reportName == null ? "" : reportName;
                        long reportFontSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, $composer2), 4294967296L);
                        FormFieldsKt.richText(report,
                                androidx.compose.foundation.layout.e_2.j(companion,
                                        a4.s_2.f(R.dimen.zf_size_6dp, $composer2), 0.0F, 0.0F, 0.0F, 14), null, 0L,
                                reportFontSize, 0L, 0L, 1, null, 0, false, null, $composer2, 12582912, 0, 3948);
                        $composer2.F();
                        $composer2.H();
                        $composer2.F();
                        $composer2.F();
                        $composer2.A();
                    }
                    a0.v0_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F, 0.0F,
                            a4.s_2.f(R.dimen.zf_size_5dp, $composer2), 7), $composer2);
                    $composer2.F();
                    $composer2.H();
                    $composer2.F();
                    $composer2.F();
                }
                return dt.u_2.a;
            }
        }, $composer), $composer, 12804096, 1);
        y2.y1_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TransactionItemRestart(expense, isSelected, showMatchAction, onTransactionClick,
                    $changed, $default);
        }
    }

    /**
     * This lists the transactions split into best matches and others, keeping their original order
     * within each group, for a lazy column.
     */
    public static final void TransactionList(int $changed, MatchExpenseUiState uiData, MatchExpenseViewModel viewModel,
            y2.j_2 composer) {
        tt.l_2.g(uiData, "uiData");
        y2.k_2 $composer = composer.o(960399447);
        Context context = (Context) $composer.y(AndroidCompositionLocals_androidKt.b_4);
        Iterable<MatchingTransactions> transactions = (Iterable) uiData.transactions;
        ArrayList bestMatchTransactions = new ArrayList<>();
        for (Object element : transactions) {
            if (((MatchingTransactions) element).isZeBestMatch()) {
                bestMatchTransactions.add(element);
            }
        }
        ArrayList otherTransactions = new ArrayList<>();
        for (Object element : transactions) {
            if (!((MatchingTransactions) element).isZeBestMatch()) {
                otherTransactions.add(element);
            }
        }
        androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.ui.g_2.a_2.r, a4.s_2.f(R.dimen.zf_size_16dp, $composer), 0.0F, 2);
        b_2$k horizontalStart = h2.b_2.a;
        i2.a_2.a(columnModifier, null, null, false, h2.b_2.g(a4.s_2.f(R.dimen.zf_size_12dp, $composer)), null, null,
                false, new TransactionListContent(bestMatchTransactions, otherTransactions, context, viewModel, uiData),
                $composer, 0, 238);
        y2.y1_2 endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TransactionListRestart($changed, uiData, viewModel);
        }
    }
}
