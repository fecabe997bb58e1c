/*
 * Builds the screen for matching a card transaction against candidate expenses, using Jetpack
 * Compose calls written against the low-level Composer. MatchExpenseScreen gets a Hilt-backed
 * MatchExpenseViewModel and collects its ui state. It builds a scaffold from three lambdas: a
 * title bar with FilterHeader, a SummaryCard, and the main content inside a StatusContent wrapper.
 * FilterHeader shows the current date and amount criteria as chips. CriteriaSheet edits those
 * criteria in a modal sheet, and TransactionItem and TransactionList render the candidate
 * transactions. Every composable opens a restart group and registers a restart object, so the
 * runtime can call it again with the same arguments.
 */
package app.card.ui;

import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.composables.PlaceholderViews;
import app.expense.callbacks.MarkerClickListener;
import app.geofence.ActivityUpdateCallback;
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
import app.common.ExpenseUtil;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import inputs.AmountToChangeHandler;
import mileage.ui.ClickActionHandler;
import theme.AppColors;



import java.util.ArrayList;

import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.shapes.ShapeFactory;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.SavedStateHandle;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.ImageKt;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MatchExpenseWithTransactionScreenKt {

    /**
     * Emits a full-width column with two parts. The first is a tinted "record manually" row that
     * starts the record flow through an activity result launcher. The second is a surface holding
     * ProcessingTotalHeader, which receives whether the split total matches the transaction amount
     * and the remaining difference. Both values are recomputed from uiData on every composition,
     * so they always reflect the latest matchedExpenseList and transactionAmount.
     */
    public static final void SummaryCard(ClickActionHandler summaryClickHandler, MatchExpenseUiState uiData,
            MatchExpenseViewModel viewModel, Composer composer, int $dirty) {
        tt.l_2.g(uiData, "uiData");
        Composer $composer = composer.startRestartGroup(-908724840);
        // Sum of the split amounts that can be parsed as numbers
        Iterable<String> splitValues = (Iterable) uiData.matchedExpenseList.values();
        ArrayList splitList = new ArrayList<>();
        for (String value : splitValues) {
            Double amount = StringsKt.toDoubleOrNull(value);
            if (amount != null) {
                splitList.add(amount);
            }
        }
        // Example: the values "10.50", "abc" and "4.50" leave splitList as [10.5, 4.5], so
        // totalSplit becomes 15.0. An empty map leaves totalSplit at 0.0.
        double totalSplit = 0.0;
        for (Number number : (ArrayList<Number>) splitList) {
            totalSplit += number.doubleValue();
        }
        // A null or unparsable transactionAmount leaves totalInvoiceAmount null. Then difference
        // is null and restricted is false, whatever the splits add up to.
        String totalAmountText = uiData.transactionAmount;
        Double totalInvoiceAmount;
        if (totalAmountText != null) {
            totalInvoiceAmount = StringsKt.toDoubleOrNull(totalAmountText);
        } else {
            totalInvoiceAmount = null;
        }
        // Positive when the splits fall short of the transaction amount and negative when they
        // exceed it. Example: amount "20" with totalSplit 15.0 gives 5.0.
        Double difference = totalInvoiceAmount != null
                ? Double.valueOf(totalInvoiceAmount.doubleValue() - totalSplit)
                : null;
        // Uses a tolerance of 0.01 instead of exact equality, so rounding in the doubles does not
        // block a match. Example: amount 15.005 against totalSplit 15.0 differs by 0.005, so
        // restricted is true. Amount 15.02 differs by 0.02, so it is false.
        boolean restricted = totalInvoiceAmount != null
                && Math.abs(totalSplit - totalInvoiceAmount.doubleValue()) < 0.01;
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Context context = (Context) $composer.consume(localContext);
        // The launcher is remembered across recompositions and handed to the row's click action
        // below. Any activity started through it reports its result to the ActivityUpdateCallback
        // that wraps the view model.
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityUpdateCallback(2, viewModel), $composer, 8);
        // Opens the outer column. Each start call here is matched by one of the end calls at the
        // bottom of the method, and that order must stay balanced.
        $composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier2 = Modifier.Companion;
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = $composer.getCompoundKeyHash();
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda materializerOf = LayoutNodeBuilder.materializerOf(modifier2);
        // On first composition a new layout node is created. On later compositions the existing
        // node is reused and only its measure policy, locals and key hash are refreshed.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, $composer);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposerSetter.set(localMap, setLocals, $composer);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only while inserting or when the remembered value no longer
        // equals the current hash, which avoids redundant node updates.
        if ($composer.getInserting() || !tt.l_2.b($composer.rememberedValue(), compositeKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, materializerOf, $composer, 2058660585);
        Alignment.Vertical verticalArrangement = Alignment.Companion.getCenterVertically();
        Modifier rowModifier = SizeKt.fillMaxWidth(modifier2, 1.0F);
        int accentColor = AppColors.defaultIndex;
        $composer.startReplaceGroup(285382829);
        // The highlight is the theme color at 10% alpha. It is computed inside its own replace
        // group so that the read of the local context has a stable slot.
        long highlightColor = ColorKt.Color(ExpenseUtil.getThemeColorWithAlpha((Context) $composer.consume(localContext), 0.1F));
        $composer.endReplaceGroup();
        // Modifier order matters here: background first, then clickable, then 16dp padding. The
        // tint and the click target therefore cover the padded area, not just the icon and label.
        Modifier column = ComposeValues.padding(ComposeValues.clickable(ComposeValues.background(rowModifier, highlightColor, RectangleShapeKt.getRectangleShape()), new RecordExpenseAction(context, uiData, launcher)), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, $composer));
        // Opens the inner row, laid out start-to-end and centred vertically, which holds the plus
        // icon and the label.
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalArrangement, $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int rowCompositeKeyHash = $composer.getCompoundKeyHash();
        CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
        ComposableLambda rowMaterializerOf = LayoutNodeBuilder.materializerOf(column);
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, $composer);
        ComposerSetter.set(rowLocalMap, setLocals, $composer);
        if ($composer.getInserting() || !tt.l_2.b($composer.rememberedValue(), rowCompositeKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(rowCompositeKeyHash, $composer, rowCompositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, rowMaterializerOf, $composer, 2058660585);
        Painter verticalButtonId = PainterResources_androidKt.painterResource(R.drawable.ic_add_plus_symbol, $composer, 0);
        String plusIconDescription = StringResources_androidKt.stringResource(R.string.ze_plus_icon, $composer, 0);
        // Only the end padding is set to 5dp, which separates the icon from the label. The
        // trailing mask argument tells the helper which of the four sides were supplied.
        Modifier plusIconModifier = ComposeValues.padding(modifier2, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, $composer), 0.0F, 11);
        long iconTint = AppColors.resolveContentColor($composer);
        ImageKt.Image(verticalButtonId, plusIconDescription, plusIconModifier, null, null, 0.0F,
                ComposeValues.tint(iconTint),
                $composer, 8, 56);
        // The label text comes from a string resource and uses the theme content color at the 15sp
        // dimension size.
        String horisontalSplit = StringResources_androidKt.stringResource(R.string.ze_record_manually_label, $composer, 0);
        long labelFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, $composer));
        FormFieldsKt.richText(horisontalSplit, null, null, AppColors.resolveContentColor($composer), labelFontSize, 0L, 0L,
                0, null, 0, false, null, $composer, 0, 0, 4070);
        // Closes the row's groups so that the following surface is emitted into the column as a
        // sibling of the row, not inside it.
        ComposerSetter.endGroups($composer, false, true, false, false);
        // The surface content is a remembered composable lambda. ProcessingTotalHeader is given
        // the context, the summary click handler and the restricted and difference values computed
        // above.
        ComposeValues.surface(DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer), ComposableLambdaKt.composableLambda($composer, -1217546201, true, new ProcessingTotalHeader(context, summaryClickHandler, restricted, difference)), $composer, 0);
        // These closing calls mirror the column's start calls at the top of the method, in reverse
        // order.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        // A non-null scope means this composition read observable state. The restart object lets
        // the runtime re-run SummaryCard with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SummaryCardRestart(summaryClickHandler, uiData, viewModel, $dirty));
        }
    }

    /**
     * Draws a text chip with a 30dp rounded clip, the theme surface background and a 1dp outline
     * in the theme outline color. Tapping it runs DelegateOrRefreshAction with the view model.
     * FilterHeader uses it for both the date chip and the amount chip, so both chips and the
     * filter icon go through the same action.
     */
    public static final void RetryButtonVersion(String text, MatchExpenseViewModel viewModel, Composer composer,
            int $dirty) {
        tt.l_2.g(text, "text");
        Composer $composer = composer.startRestartGroup(-492664380);
        // Despite its name, textColor is packed from the 14sp dimension, the same way
        // labelFontSize is built in SummaryCard, and it is passed in the same argument position of
        // richText.
        long textColor = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_14sp, $composer));
        Modifier buttonModifier = ClipKt.clip(Modifier.Companion, ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_30dp, $composer)));
        // The border reuses the 30dp rounded shape of the clip, so the outline follows the clipped
        // corners. Clickable is applied last, so the click area is the whole clipped chip.
        Modifier modifier = ComposeValues.clickable(ComposeValues.border(ComposeValues.background(buttonModifier, ComposeValues.themeSurface($composer, 0), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(R.dimen.size_1dp, $composer), ComposeValues.themeOutline($composer, 0), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_30dp, $composer))), new DelegateOrRefreshAction(1, viewModel));
        float bottomPadding = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, $composer);
        // The padding of 14dp horizontal and 8dp vertical is applied after clickable, so it
        // enlarges the chip's visible area inside the click target.
        FormFieldsKt.richText(text,
                ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, $composer), bottomPadding),
                null, 0L, textColor, 0L, 0L, 0, null, 0, false, null, $composer, $dirty & 0xe, 0, 4076);
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RetryButtonVersionRestart(text, viewModel, $dirty));
        }
    }

    /**
     * Shows a modal bottom sheet for changing the match criteria. It has a row of two amount
     * fields (from and to), a read-only date range field that navigates to date selection, and a
     * search button. Dismissing the sheet runs HideDialogAction on the view model. Field values
     * and error messages come from uiData, so each edit in the view model redraws the sheet.
     */
    public static final void CriteriaSheet(MatchExpenseViewModel viewModel, MatchExpenseUiState uiData,
            NavHostController navController, Composer composer, int $dirty) {
        tt.l_2.g(uiData, "uiData");
        tt.l_2.g(navController, "navController");
        Composer $composer = composer.startRestartGroup(648715179);
        // The sheet state is remembered, so the sheet keeps its expansion state across
        // recompositions of CriteriaSheet.
        SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(false, null, $composer, 0, 3);
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier sheetModifier = ComposeValues.padding(ComposeValues.background(Modifier.Companion, ColorResources.colorResource(R.color.white, $composer), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, $composer), 0.0F, 2);
        String amountHint = StringResources_androidKt.stringResource(R.string.ze_change_criteria, $composer, 0);
        // The sheet title comes from the change-criteria string, even though the variable is named
        // amountHint.
        SheetComposablesKt.ModalSheet(new HideDialogAction(viewModel), sheetModifier, null, sheetState, false,
                false, amountHint, false, 0L, ComposableLambdaKt.composableLambda($composer, -1846841626, true, new Function2() {
            @Override
            public final Object invoke(Object o, Object o1) {
                Composer $composer2 = (Composer) o;
                // The whole body is skipped only when the change flags allow it and the composer
                // reports that it is skipping.
                if ((((Number) o1).intValue() & 0xb) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier columnModifier = ComposeValues.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, $composer2), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, $composer2), 5);
                    Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
                    Arrangement.HorizontalOrVertical verticalArrangement = ComposeValues.spacedBy(DimensionResources.dimensionResource(R.dimen.zf_size_16dp, $composer2));
                    $composer2.startReplaceableGroup(693286680);
                    // The two fields sit in a row with a 16dp gap between them. Each field has
                    // weight 1, so they split the remaining width equally.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(verticalArrangement, Alignment.Companion.getTop(), $composer2, 0);
                    $composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = $composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda materializerOf = LayoutNodeBuilder.materializerOf(columnModifier);
                    // Creating a layout node needs an applier. Without one, composition stops here
                    // with an error instead of building a detached node.
                    if ($composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    ComposerSetter.set(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
                    ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), compositeKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, materializerOf, $composer2, 2058660585);
                    String str = StringResources_androidKt.stringResource(R.string.zohoinvoice_android_invoice_amount, $composer2, 0);
                    MatchExpenseUiState state = uiData;
                    String amountFrom = state.minAmount;
                    String emptyText = "";
                    // A null minimum shows as an empty field rather than the text "null".
                    String str2 = amountFrom == null ? "" : amountFrom;
                    Modifier fromFieldModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0F, true);
                    MatchExpenseFieldError matchExpenseFieldError = state.fieldError;
                    Number fromErrorId = matchExpenseFieldError.minAmountError;
                    $composer2.startReplaceGroup(977344568);
                    // The error is stored as a string resource id. A null id means no error, so
                    // null is passed and the field shows no message. The lookup sits in its own
                    // replace group because it runs only when an id exists.
                    String errorFrom = fromErrorId == null ? null
                            : StringResources_androidKt.stringResource(fromErrorId.intValue(), $composer2, 0);
                    $composer2.endReplaceGroup();
                    long fieldTextColor = AppColors.secondary;
                    long fromBorderColor = ColorResources.colorResource(R.color.ze_field_border_color, $composer2);
                    ActivityUpdateCallback titleClickActionHandler1 = new ActivityUpdateCallback(1, viewModel);
                    // The from field carries the invoice amount label and sends edits through
                    // ActivityUpdateCallback built with the view model.
                    FormFieldsKt.InputTextField(str, str2, titleClickActionHandler1, fromFieldModifier, null,
                            fieldTextColor, false, false, false, (androidx.compose.ui.graphics.Color) ComposeValues.boxColor(fromBorderColor), 1, 3, 0, 0, null,
                            null, true, errorFrom, null, null, null, $composer2, 196608, 1572918, 0, 1896912);
                    String amountTo = state.maxAmount;
                    String str3 = amountTo == null ? "" : amountTo;
                    Modifier toFieldModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0F, true);
                    $composer2.startReplaceGroup(977364248);
                    Number toErrorId = matchExpenseFieldError.maxAmountError;
                    String errorTo = toErrorId == null ? null
                            : StringResources_androidKt.stringResource(toErrorId.intValue(), $composer2, 0);
                    $composer2.endReplaceGroup();
                    long toBorderColor = ColorResources.colorResource(R.color.ze_field_border_color, $composer2);
                    // The to field is given an empty label, and its edits go through
                    // AmountToChangeHandler instead.
                    String amountHint2 = "";
                    AmountToChangeHandler titleClickActionHandler2 = new AmountToChangeHandler(1, viewModel);
                    FormFieldsKt.InputTextField(amountHint2, str3, titleClickActionHandler2, toFieldModifier, null,
                            fieldTextColor, false, false, false, (androidx.compose.ui.graphics.Color) ComposeValues.boxColor(toBorderColor), 1, 3, 0, 0, null,
                            null, false, errorTo, null, null, null, $composer2, 196614, 1572918, 0, 1896912);
                    // Closes the row of amount fields, so the date field and the button below are
                    // laid out by the sheet's own content.
                    $composer2.endReplaceableGroup();
                    $composer2.endNode();
                    $composer2.endReplaceableGroup();
                    $composer2.endReplaceableGroup();
                    String titleText = StringResources_androidKt.stringResource(R.string.project_invoice_array_item_daterange, $composer2, 0);
                    String dateRange = state.selectedDateRangeFilterFormatted;
                    // A null formatted range is shown as an empty string.
                    String daterang = dateRange != null ? dateRange : emptyText;
                    // The field is read-only. Tapping it runs ExportNavigationAction, which gets
                    // the view model, the nav controller and the current state.
                    Modifier dateRangeModifier = ComposeValues.clickable(companion, new ExportNavigationAction(viewModel, navController, state));
                    long dateBorderColor = ColorResources.colorResource(R.color.ze_field_border_color, $composer2);
                    FormFieldsKt.readOnlyField(titleText, daterang, null, dateRangeModifier, null, false,
                            fieldTextColor, false, (androidx.compose.ui.graphics.Color) ComposeValues.boxColor(dateBorderColor), null, 0, 0, null, false, null,
                            $composer2, 1572864, 0, 32436);
                    // A 70dp spacer separates the date field from the search button.
                    SpacerKt.Spacer(ComposeValues.height(companion,
                            DimensionResources.dimensionResource(R.dimen.zf_size_70dp, $composer2)), $composer2, 0);
                    String searchText = StringResources_androidKt.stringResource(R.string.zohoinvoice_android_search_text, $composer2, 0);
                    // The search button fills the width with a 16dp top padding and white text.
                    // Pressing it runs RetryLoadAction with the context and the view model.
                    RetryButtonKt.ActionButton(ComposeValues.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, $composer2), 0.0F, 0.0F, 13), searchText, 0L,
                            ColorResources.colorResource(R.color.white, $composer2), null, false, false, 0.0F,
                            new RetryLoadAction(context, viewModel), $composer2, 0, 244);
                }
                return Unit.INSTANCE;
            }
        }), $composer, 805306368, 436);
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CriteriaSheetRestart(viewModel, uiData, navController, $dirty));
        }
    }

    /**
     * Top-level screen entry point. It obtains the view model from the current ViewModelStoreOwner
     * and applies any date range the date picker left on the back stack entry. It watches the
     * close flag to leave the screen, then lays out the title bar, filter chips, summary card and
     * status-driven content.
     */
    public static final void MatchExpenseScreen(NavHostController navController, Composer composer, int $dirty) {
        tt.l_2.g(navController, "navController");
        Composer $composer = composer.startRestartGroup(1264495515);
        $composer.startReplaceableGroup(1890788296);
        // Throws IllegalStateException when no ViewModelStoreOwner is in scope, for example when
        // the screen is composed outside a navigation host or activity.
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, LocalViewModelStoreOwner.$stable);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // The Hilt factory is required so that MatchExpenseViewModel receives its injected
        // dependencies. Together with the owner, it scopes the view model to that owner, so every
        // recomposition gets the same instance.
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, $composer, 8);
        $composer.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras, such as back stack entries, pass them
        // through. Any other owner falls back to empty extras.
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel model = ViewModelKt.viewModel(MatchExpenseViewModel.class, storeOwner, null, factory, extras, $composer, 4168, 0);
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        MatchExpenseViewModel viewModel = (MatchExpenseViewModel) model;
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Every new value from the view model's ui state flow updates this State, and each read of
        // getValue below subscribes the reading scope to it.
        State uiState$delegate = SnapshotStateKt.collectAsState(viewModel.mutableUiState, null, $composer, 8, 1);
        // Apply a date range handed back by the date picker screen
        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
        if (navBackStackEntry != null) {
            SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
            // The check runs on every composition, so removing the keys below is what stops the
            // same range from being applied again.
            if (savedStateHandle != null && savedStateHandle.contains("from_date")) {
                // The filters are expanded first, so that the criteria UI is open when the
                // returned range arrives.
                viewModel.handleAction(new CardUiEvent.ToExpandFilters(true));
                NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                if (currentEntry != null) {
                    SavedStateHandle entryState = currentEntry.getSavedStateHandle();
                    if (entryState != null) {
                        // Missing values become empty strings. Example: a result with only
                        // from_date "2024-01-01" calls setSelectedDateRange with that date, "" and
                        // "".
                        String strig = (String) entryState.get("from_date");
                        String string = strig == null ? "" : strig;
                        String strig2 = (String) entryState.get("to_date");
                        String toDate = strig2 == null ? "" : strig2;
                        String strig3 = (String) entryState.get("from_to_date");
                        viewModel.setSelectedDateRange(string, toDate, strig3 != null ? strig3 : "");
                        // All three keys are removed once consumed. Leaving from_date behind would
                        // re-run this block and reset the range on every recomposition.
                        entryState.remove("from_date");
                        entryState.remove("to_date");
                        entryState.remove("from_to_date");
                    }
                }
            }
        }
        // The effect is keyed on toCloseCurrentScreen, so it restarts each time the flag changes.
        // The coroutine checks the flag again and acts only when it is true.
        EffectsKt.LaunchedEffect(((MatchExpenseUiState) uiState$delegate.getValue()).toCloseCurrentScreen, new RefreshOnReturn(navController, uiState$delegate, null), $composer, 64);
        // The first slot lambda stacks the title bar and the filter chips in a column. The second
        // renders SummaryCard, and the third receives the scaffold's inner padding for the main
        // content.
        ComposeValues.scaffoldWithBottomBar(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposableLambdaKt.composableLambda($composer, -416090529, true, new Function2() {
            @Override
            public final Object invoke(Object o3, Object o4) {
                Composer $composer2 = (Composer) o3;
                if ((((Number) o4).intValue() & 0xb) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    $composer2.startReplaceableGroup(-483455358);
                    Modifier.Companion fillMaxSizeModifier = Modifier.Companion;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
                    $composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = $composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda materializerOf = LayoutNodeBuilder.materializerOf(fillMaxSizeModifier);
                    if ($composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    ComposerSetter.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
                    ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), compositeKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, materializerOf, $composer2, 2058660585);
                    // The back action pops through NavigateBackAction with the nav controller.
                    TopBarContentKt.NavDrawerTopAppBar(StringResources_androidKt.stringResource(R.string.ze_matching_expenses, $composer2, 0), new NavigateBackAction(navController),
                            null, null, false, false, false, true, null, $composer2, 12582912, 380);
                    // The state is read inside the lambda, so only this slot recomposes when the
                    // ui state changes.
                    MatchExpenseWithTransactionScreenKt.FilterHeader(72,
                            (MatchExpenseUiState) uiState$delegate.getValue(), viewModel, $composer2);
                    $composer2.endReplaceableGroup();
                    $composer2.endNode();
                    $composer2.endReplaceableGroup();
                    $composer2.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }), ComposableLambdaKt.composableLambda($composer, -1377715744, true, new Function2() {
            @Override
            public final Object invoke(Object o3, Object o4) {
                Composer $composer2 = (Composer) o3;
                if ((((Number) o4).intValue() & 0xb) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // A new ClickActionHandler is created on every recomposition of this slot,
                    // wrapping the context and the view model.
                    MatchExpenseWithTransactionScreenKt.SummaryCard(new ClickActionHandler(1, context, viewModel),
                            (MatchExpenseUiState) uiState$delegate.getValue(), viewModel, $composer2, 576);
                }
                return Unit.INSTANCE;
            }
        }), ComposableLambdaKt.composableLambda($composer, -454196822, true, new Function3() {
            @Override
            public final Object invoke(Object o3, Object o4, Object o5) {
                PaddingValues innerPadding = (PaddingValues) o3;
                Composer $composer2 = (Composer) o4;
                int $changed = ((Number) o5).intValue();
                tt.l_2.g(innerPadding, "innerPadding");
                // The padding argument's change bit is derived from composer.changed when it was
                // not already known. The body is skipped only if nothing changed and skipping is
                // allowed.
                if (((($changed & 0xe) == 0 ? $changed | ($composer2.changed(innerPadding) ? 4 : 2) : $changed) & 0x5b)
                        == 18 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // The inner padding is applied before fillMaxSize, so the content fills the
                    // space left by the scaffold's bars rather than running under them.
                    Modifier contentModifier = PaddingKt.padding(Modifier.Companion, innerPadding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
                    $composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
                    $composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = $composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda materializerOf = LayoutNodeBuilder.materializerOf(contentModifier);
                    if ($composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    ComposerSetter.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
                    ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), compositeKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    materializerOf.invoke(ComposerSetter.updater($composer2), $composer2, 0);
                    $composer2.startReplaceableGroup(2058660585);
                    // A bound reference to the view model's errorDialogIsShown method, passed so
                    // that StatusContent can report that its error dialog was shown.
                    UpdateStateAction errorDialogShown = new UpdateStateAction(0, viewModel,
                            MatchExpenseViewModel.class, "errorDialogIsShown",
                            "errorDialogIsShown$app_ZohoExpenseRelease()V", 0);
                    // StatusContent decides from apiState what to show. CardListEmptyContent,
                    // which receives the context, nav controller, view model and state holder, is
                    // passed as its content lambda.
                    BaseUiState status = ((MatchExpenseUiState) uiState$delegate.getValue()).apiState;
                    StatusComposables.StatusContent(status, errorDialogShown, null, 0L, null,
                            ComposableLambdaKt.composableLambda($composer2, 1085356183, true, new CardListEmptyContent(context, navController, viewModel,
                                    uiState$delegate)),
                            $composer2, 196616, 28);
                    ComposerSetter.endGroups($composer2, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
        }), $composer, 0);
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MatchExpenseScreenRestart(navController, $dirty));
        }
    }

    /**
     * Draws a horizontally scrollable row: a round bordered filter icon, then a date chip and an
     * amount chip built with RetryButtonVersion. All three taps go to DelegateOrRefreshAction with
     * the view model. The first parameter carries the change flags and is handed back unchanged to
     * the restart object.
     */
    public static final void FilterHeader(int $changed, MatchExpenseUiState uiData, MatchExpenseViewModel viewModel,
            Composer composer) {
        tt.l_2.g(uiData, "uiData");
        Composer $composer2 = composer.startRestartGroup(-163958896);
        Integer zero = 0;
        // The scroll position is remembered, so the chips keep their offset when the criteria text
        // changes.
        ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer2, 0, 1);
        Modifier.Companion companion = Modifier.Companion;
        // A vertical padding of 6dp and an extra 6dp at the bottom are applied before
        // horizontalScroll, so they stay fixed while the chips scroll.
        Modifier rowModifier = ScrollKt.horizontalScroll(ComposeValues.padding(ComposeValues.padding(companion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_6dp, $composer2), 1), 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_6dp, $composer2), 7), scrollState, true, null, false);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        $composer2.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer2, 0);
        $composer2.startReplaceableGroup(-1323940314);
        int compositeKeyHash = $composer2.getCompoundKeyHash();
        CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda materializerOf = LayoutNodeBuilder.materializerOf(rowModifier);
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
        } else {
            $composer2.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, $composer2);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposerSetter.set(localMap, setLocals, $composer2);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), compositeKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(zero, materializerOf, $composer2, 2058660585);
        Alignment centerAlignment = Alignment.Companion.getCenter();
        float endPadding = DimensionResources.dimensionResource(R.dimen.zf_size_10dp, $composer2);
        // Built inner to outer: start and end padding, a 36dp size, a clip with 30dp rounded
        // corners, the theme background, a 1dp divider-colored circular border, then the click
        // handler.
        Modifier v2CalendarIcon = ComposeValues.clickable(ComposeValues.border(ComposeValues.background(ClipKt.clip(ComposeValues.size(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, $composer2), 0.0F, endPadding, 0.0F, 10), DimensionResources.dimensionResource(R.dimen.zf_size_36dp, $composer2)), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_30dp, $composer2))), ComposeValues.themeBackground($composer2, 0), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(R.dimen.size_1dp, $composer2), AppColors.divider, RoundedCornerShapeKt.getCircleShape()), new DelegateOrRefreshAction(1, viewModel));
        $composer2.startReplaceableGroup(733328855);
        // The box centres the filter icon inside the 36dp circle.
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, $composer2, 0);
        $composer2.startReplaceableGroup(-1323940314);
        int boxCompositeKeyHash = $composer2.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
        ComposableLambda materializerOf2 = LayoutNodeBuilder.materializerOf(v2CalendarIcon);
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
        } else {
            $composer2.useNode();
        }
        ComposerSetter.set(boxMeasurePolicy, setMeasurePolicy, $composer2);
        ComposerSetter.set(boxLocalMap, setLocals, $composer2);
        if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), boxCompositeKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(boxCompositeKeyHash, $composer2, boxCompositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(zero, materializerOf2, $composer2, 2058660585);
        Painter filterIcon = PainterResources_androidKt.painterResource(R.drawable.ic_selected_filter, $composer2, 0);
        Modifier iconSize = ComposeValues.size(companion, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, $composer2));
        ImageKt.Image(filterIcon, StringResources_androidKt.stringResource(R.string.ze_filter_icon, $composer2, 0),
                iconSize, null, null, 0.0F, null, $composer2, 8, 120);
        // Closes the box's groups, so the chips that follow become siblings of the icon in the
        // row.
        ComposerSetter.endGroups($composer2, false, true, false, false);
        // The chips concatenate the fields, showing a null date or amount as an empty value.
        RetryButtonVersion(new StringBuilder(StringResources_androidKt.stringResource(R.string.ze_date_with_colon, $composer2, 0)).append(" ").append(uiData.selectedDateRangeFilterFormatted == null ? "" : uiData.selectedDateRangeFilterFormatted).toString(), viewModel, $composer2, 64);
        SpacerKt.Spacer(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, $composer2)), $composer2, 0);
        // Example: minAmount "100" and maxAmount null give the amount label, then " 100 - ", with
        // nothing after the dash.
        RetryButtonVersion(new StringBuilder(StringResources_androidKt.stringResource(R.string.ze_amount_with_colon, $composer2, 0)).append(" ").append(uiData.minAmount == null ? "" : uiData.minAmount).append(" - ").append(uiData.maxAmount == null ? "" : uiData.maxAmount).toString(),
                viewModel, $composer2, 64);
        SpacerKt.Spacer(ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, $composer2)), $composer2, 0);
        // These end calls close the scrollable row opened at the top, in reverse order of its
        // start calls.
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FilterHeaderRestart($changed, uiData, viewModel));
        }
    }

    /**
     * Draws one candidate transaction as a bordered card. The top row shows the date and an action
     * label; below come the category, the amount and a divider, then either the report name or a
     * status chip. Tapping the card runs TransactionSelectAction with the two-string click
     * callback and this transaction. The isSelected and showMatchAction flags only change colors
     * and label text here.
     */
    public static final void TransactionItem(MatchingTransactions expense, boolean isSelected,
            boolean showMatchAction, Function2<? super String, ? super String, Unit> onTransactionClick,
            Composer composer, int $changed, int $default) {
        tt.l_2.g(expense, "expense");
        Composer $composer = composer.startRestartGroup(448646681);
        // Bit 4 of the default mask means the caller left showMatchAction unset, so it falls back
        // to false.
        if (($default & 4) != 0) {
            showMatchAction = false;
        }
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        long backgroundColor;
        // A selected card gets the link-blue color at 4% alpha as its background, and an
        // unselected one gets the theme surface. Each branch has its own group key, because the
        // two branches read different resources.
        if (isSelected) {
            $composer.startReplaceGroup(1412459361);
            backgroundColor = ComposeValues.withAlpha(0.04F, ColorResources.colorResource(R.color.ze_link_blue_button_text_color, $composer));
        } else {
            $composer.startReplaceGroup(1412460981);
            backgroundColor = ComposeValues.themeSurface($composer, 0);
        }
        $composer.endReplaceableGroup();
        long borderColor;
        // A selected card gets a solid link-blue border, and an unselected one the theme outline
        // color.
        if (isSelected) {
            $composer.startReplaceGroup(1412462531);
            borderColor = ColorResources.colorResource(R.color.ze_link_blue_button_text_color, $composer);
        } else {
            $composer.startReplaceGroup(1412465205);
            borderColor = ComposeValues.themeOutline($composer, 0);
        }
        $composer.endReplaceableGroup();
        float contentPadding = DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer);
        // The action is rebuilt on every composition with the current transaction, so a click
        // always reports the transaction this item shows.
        TransactionSelectAction clickAction = new TransactionSelectAction(context, onTransactionClick, expense);
        boolean showMatch = showMatchAction;
        PlaceholderViews.ContentContainer(null, backgroundColor, borderColor, contentPadding, true, true, clickAction,
                ComposableLambdaKt.composableLambda($composer, 1952151328, true, new Function3() {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                BoxScope boxScope = (BoxScope) o;
                Composer $composer2 = (Composer) o1;
                int $changed2 = ((Number) o2).intValue();
                tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
                // The content lambda is skipped only when the change flags allow it and the
                // composer reports that it is skipping.
                if (($changed2 & 0x51) == 16 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier fillWidthModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    float verticalPadding = DimensionResources.dimensionResource(R.dimen.zf_size_10dp, $composer2);
                    // The content column has 20dp horizontal and 10dp vertical padding inside the
                    // card's own 12dp padding.
                    Modifier columnModifier = ComposeValues.padding(fillWidthModifier, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, $composer2), verticalPadding);
                    $composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
                    $composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = $composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda materializerOf = LayoutNodeBuilder.materializerOf(columnModifier);
                    if ($composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, $composer2);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerSetter.set(localMap, setLocals, $composer2);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), compositeKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, materializerOf, $composer2, 2058660585);
                    Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                    Alignment.Vertical horizontalAlignment = Alignment.Companion.getCenterVertically();
                    $composer2.startReplaceableGroup(693286680);
                    // SpaceBetween pushes the date to the start and the action label to the end of
                    // the row.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, horizontalAlignment, $composer2, 0);
                    $composer2.startReplaceableGroup(-1323940314);
                    int rowCompositeKeyHash = $composer2.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
                    ComposableLambda materializerOf2 = LayoutNodeBuilder.materializerOf(rowModifier);
                    if ($composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, $composer2);
                    ComposerSetter.set(rowLocalMap, setLocals, $composer2);
                    if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), rowCompositeKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(rowCompositeKeyHash, $composer2, rowCompositeKeyHash, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, materializerOf2, $composer2, 2058660585);
                    String dateFormatted = expense.getDateFormatted();
                    // A missing formatted date shows as an empty string.
                    FormFieldsKt.plainText(dateFormatted == null ? "" : dateFormatted, null, null, 0L, 0L, 0L, 0L,
                            0, 0, 0, $composer2, 0, 1022);
                    int groupKey;
                    int labelId;
                    // showMatch takes priority over isSelected. Example: showMatch true with
                    // isSelected true still shows the match label. With showMatch false, a
                    // selected item shows unselect and an unselected one shows select.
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
                    // The label's text color depends only on isSelected, even when the match label
                    // is shown. Selected uses the stroke color, and unselected uses link blue.
                    long selectText = isSelected
                            ? ComposeGroupUtils.computeLongInGroup($composer2, 1890495124,
                                    R.color.visa_status_stroke, $composer2)
                            : ComposeGroupUtils.computeLongInGroup($composer2, 1890496640,
                                    R.color.ze_link_blue_button_text_color, $composer2);
                    Modifier roundedCornerModifier = ClipKt.clip(companion, ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_10dp, $composer2)));
                    long labelBaseColor;
                    float labelAlpha;
                    // A selected item gets its label background from the stroke color at 20%
                    // alpha, and an unselected one from link blue at 5%.
                    if (isSelected) {
                        $composer2.startReplaceGroup(1890505565);
                        labelBaseColor = ColorResources.colorResource(R.color.visa_status_stroke, $composer2);
                        labelAlpha = 0.2F;
                    } else {
                        $composer2.startReplaceGroup(1890508062);
                        labelBaseColor = ColorResources.colorResource(R.color.ze_link_blue_button_text_color, $composer2);
                        labelAlpha = 0.05F;
                    }
                    long labelBackground = ComposeValues.withAlpha(labelAlpha, labelBaseColor);
                    $composer2.endReplaceGroup();
                    // The background is applied after the 10dp rounded clip, so the tint takes the
                    // rounded shape. Padding added afterwards grows the label inside that shape.
                    Modifier labelModifier = ComposeValues.background(roundedCornerModifier, labelBackground, RectangleShapeKt.getRectangleShape());
                    float labelVerticalPadding = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, $composer2);
                    FormFieldsKt.richText(close,
                            ComposeValues.padding(labelModifier, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer2), labelVerticalPadding),
                            null, selectText, 0L, 0L, 0L, 0, null, 0, false, null, $composer2, 0, 0, 4084);
                    $composer2.endReplaceableGroup();
                    $composer2.endNode();
                    $composer2.endReplaceableGroup();
                    $composer2.endReplaceableGroup();
                    String categoryName = expense.getCategoryName();
                    String category = categoryName == null ? "" : categoryName;
                    FormFieldsKt.captionText(category, null, null, 0L,
                            TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.text_size_16sp, $composer2)), 0L, 0L, 0,
                            null, $composer2, 0, 494);
                    // A null formatted amount shows as an empty string. A 6dp top padding
                    // separates the amount from the category line.
                    String amountFormatted = expense.getAmountFormatted();
                    String amount = amountFormatted == null ? "" : amountFormatted;
                    Modifier captionModifier = ComposeValues.padding(companion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_6dp, $composer2), 0.0F, 0.0F, 13);
                    long longInGroupu4 = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, $composer2));
                    FormFieldsKt.captionText(amount, captionModifier, null, 0L, longInGroupu4, 0L, 0L, 0, null,
                            $composer2, 0, 492);
                    // A full-width element with 12dp vertical padding separates the amount from
                    // the report or status line.
                    FieldComponents.drawFieldBorder(0, 0, 0L,
                            ComposeValues.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer2), 1), $composer2);
                    // TextUtils.isEmpty treats both null and "" as empty. An item without a report
                    // name therefore shows its status, and one with a report name shows a report
                    // row instead.
                    if (TextUtils.isEmpty(expense.getReportName())) {
                        $composer2.startReplaceGroup(1525901752);
                        // When both the report name and the status are empty, nothing is drawn in
                        // this area except the trailing spacer.
                        if (!TextUtils.isEmpty(expense.getStatus())) {
                            String status = expense.getStatus();
                            String statusText = status == null ? "" : status;
                            String statusFormatted = expense.getStatusFormatted();
                            FormFieldsKt.tagChip(statusText, statusFormatted == null ? "" : statusFormatted, null,
                                    0L, $composer2, 0, 12);
                        }
                        $composer2.endReplaceGroup();
                    } else {
                        $composer2.startReplaceGroup(1526137228);
                        // The report row pairs the report-name label with the name itself, each in
                        // 15sp, with a 6dp gap before the name.
                        $composer2.startReplaceableGroup(693286680);
                        MeasurePolicy reportRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontalAlignment, $composer2, 0);
                        $composer2.startReplaceableGroup(-1323940314);
                        int reportCompositeKeyHash = $composer2.getCompoundKeyHash();
                        CompositionLocalMap reportLocalMap = $composer2.getCurrentCompositionLocalMap();
                        ComposableLambda materializerOf3 = LayoutNodeBuilder.materializerOf(companion);
                        if ($composer2.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        $composer2.startReusableNode();
                        if ($composer2.getInserting()) {
                            $composer2.createNode(constructor);
                        } else {
                            $composer2.useNode();
                        }
                        ComposerSetter.set(reportRowMeasurePolicy, setMeasurePolicy, $composer2);
                        ComposerSetter.set(reportLocalMap, setLocals, $composer2);
                        if ($composer2.getInserting() || !tt.l_2.b($composer2.rememberedValue(), reportCompositeKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(reportCompositeKeyHash, $composer2, reportCompositeKeyHash, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, materializerOf3, $composer2, 2058660585);
                        FormFieldsKt.plainText(StringResources_androidKt.stringResource(R.string.ze_report_name_with_colon, $composer2, 0), null, null, 0L,
                                TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, $composer2)), 0L, 0L, 0,
                                0, 0, $composer2, 0, 1006);
                        String reportName = expense.getReportName();
                        String report = reportName == null ? "" : reportName;
                        long reportFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, $composer2));
                        FormFieldsKt.richText(report,
                                ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_6dp, $composer2), 0.0F, 0.0F, 0.0F, 14), null, 0L,
                                reportFontSize, 0L, 0L, 1, null, 0, false, null, $composer2, 12582912, 0, 3948);
                        $composer2.endReplaceableGroup();
                        $composer2.endNode();
                        $composer2.endReplaceableGroup();
                        $composer2.endReplaceableGroup();
                        // Closes the replace group opened for this report branch, after the row's
                        // own groups have been closed.
                        $composer2.endReplaceGroup();
                    }
                    // A 5dp bottom spacer ends the card content. Like the divider, it is always
                    // present whichever branch ran.
                    SpacerKt.Spacer(ComposeValues.padding(companion, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, $composer2), 7), $composer2, 0);
                    $composer2.endReplaceableGroup();
                    $composer2.endNode();
                    $composer2.endReplaceableGroup();
                    $composer2.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }), $composer, 12804096, 1);
        // The restart object keeps the resolved showMatchAction along with the original change and
        // default masks.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TransactionItemRestart(expense, isSelected, showMatchAction, onTransactionClick,
                    $changed, $default));
        }
    }

    /**
     * Splits the candidate transactions into best matches and the rest, then hands both lists to a
     * lazy column with 12dp spacing between items. The first parameter carries the change flags
     * and is handed back unchanged to the restart object.
     */
    public static final void TransactionList(int $changed, MatchExpenseUiState uiData, MatchExpenseViewModel viewModel,
            Composer composer) {
        tt.l_2.g(uiData, "uiData");
        Composer $composer = composer.startRestartGroup(960399447);
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Iterable<MatchingTransactions> transactions = (Iterable) uiData.matchingExpenseList;
        ArrayList bestMatchTransactions = new ArrayList<>();
        // The same list is walked twice with opposite tests, so each transaction lands in exactly
        // one list, in its original order. Example: [A best, B, C best] gives best [A, C] and
        // other [B]. An empty list gives two empty lists.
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
        Modifier columnModifier = ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, $composer), 0.0F, 2);
        Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
        // The lazy column has 16dp horizontal padding. TransactionLazyColumnBuilder receives both
        // lists, the context, the view model and uiData to define the items.
        LazyDslKt.LazyColumn(columnModifier, null, null, false, ComposeValues.spacedBy(DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer)), null, null,
                false, new TransactionLazyColumnBuilder(bestMatchTransactions, otherTransactions, context, viewModel, uiData),
                $composer, 0, 238);
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TransactionListRestart($changed, uiData, viewModel));
        }
    }
}
