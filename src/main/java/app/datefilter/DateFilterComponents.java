/*
 * Builds a date-range filter screen with Jetpack Compose. DateFilterSection turns the incoming
 * start and end strings into millis and creates one range picker state from them. The confirm
 * action, the formatted range text, the mode toggle and the picker itself all use that same state.
 * DisplayModeToggle is called inside that layout with the state's current display mode and a
 * remembered callback built on the same state. Every layout node is opened with start calls and
 * closed by matching end calls in reverse order, so new children must go between the right pair.
 */
package app.datefilter;


import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.expense.R;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.RowScopeInstance;

import app.coroutine.threading.ComposerSetter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.components.TextComponents;

import app.expense.callbacks.MarkerClickListener;

import mileage.tracking.DateUtils;

import app.session.actions.ActionRunner;

import app.expense.managepayments.ActionRunnable;

import app.receipt.ui.ComposeUtils;



import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DatePickerColors;

/**
 * Holds only static composable functions and no fields, so all state lives in the picker state and
 * in the composer's slot table.
 */
public final class DateFilterComponents {
    // Icon button that switches the range picker between its two display modes
    public static final void DisplayModeToggle(androidx.compose.ui.Modifier modifier, int displayMode, kotlin.jvm.functions.Function1 onDisplayModeChange, androidx.compose.runtime.Composer composer, final int changed) {
        // The null check runs before any group is started, so a null callback throws without
        // leaving the composer with an open group; the modifier gets no such check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDisplayModeChange, "onDisplayModeChange");
        // The restart group lets the runtime rerun only this function later; endRestartGroup
        // closes it on both the skip path and the render paths.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(985766134);
        // The dirty mask gives each argument three bits. When the caller left the modifier's bits
        // (mask 14) empty, the composer compares the modifier with its last value and records 4
        // for changed or 2 for same; otherwise the caller's bits are kept.
        int dirty = (changed & 14) == 0 ? (restartComposer.changed(modifier) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            // The display mode sits in the next three bits (mask 112), recorded as 32 when changed
            // and 16 when the same.
            dirty |= restartComposer.changed(displayMode) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            // The callback slot (mask 896) uses identity through changedInstance, so a new lambda
            // object counts as changed even if it behaves the same.
            dirty |= restartComposer.changedInstance(onDisplayModeChange) ? 256 : 128;
        }
        // Skip the body when no argument changed and skipping is allowed
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            // With all three arguments unchanged the mask is 2 + 16 + 128 = 146 and the force bit
            // is clear, so the previous output is kept as it is.
            restartComposer.skipToGroupEnd();
        } else if (displayMode == 0) {
            // Mode 0 shows the picker-mode icon and any other value takes the else branch with the
            // input-mode icon. Each branch has its own replaceable group key, so switching modes
            // replaces the slots rather than misreading the other branch's values.
            restartComposer.startReplaceableGroup(2066385052);
            restartComposer.startReplaceableGroup(-210435951);
            // The callback wrapper is rebuilt only when the callback slot reported changed (256);
            // a same result keeps the stored object, which lets IconButton skip.
            boolean invalid = (dirty & 896) == 256;
            Object remembered = restartComposer.rememberedValue();
            // The empty sentinel means nothing has been stored in this slot yet, as on first
            // composition or after switching branches.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new MultiActionCallback(0, onDisplayModeChange);
                restartComposer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            restartComposer.endReplaceableGroup();
            // Shifting the dirty bits left by three moves the modifier's bits (14) into
            // IconButton's second-argument slot (112). The trailing 28 marks the false and two
            // null arguments in positions two to four as defaults.
            androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, false, null, null, (kotlin.jvm.functions.Function2) ComposableSingletons.pickerModeButtonContent, restartComposer, ((dirty << 3) & 112) | 196608, 28);
            restartComposer.endReplaceableGroup();
        } else {
            restartComposer.startReplaceableGroup(2066715667);
            restartComposer.startReplaceableGroup(-210425294);
            // This uses the same rebuild rule as the mode 0 branch, but under a different group
            // key, so each mode keeps its own remembered callback.
            boolean invalid = (dirty & 896) == 256;
            Object remembered = restartComposer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ActionRunnable(2, onDisplayModeChange);
                restartComposer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            restartComposer.endReplaceableGroup();
            // This differs from the mode 0 branch only in the click wrapper and in the icon
            // content.
            androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, false, null, null, (kotlin.jvm.functions.Function2) ComposableSingletons.inputModeButtonContent, restartComposer, ((dirty << 3) & 112) | 196608, 28);
            restartComposer.endReplaceableGroup();
        }
        // A null scope means no rerun was registered. Otherwise the scope is given a lambda that
        // calls this function again with the same arguments and the original flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DisplayModeToggleLambda(modifier, displayMode, onDisplayModeChange, changed));
        }
    }

    // Header row with two actions, the headline, the selected range with a mode toggle, and the range picker
    public static final void DateFilterSection(final androidx.navigation.NavController navController, String startDate, String endDate, String apiFormat, String displayFormat, androidx.compose.runtime.Composer composer, final int changed) {
        // Unlike DisplayModeToggle, this function has no skip branch, so the body runs again on
        // every recomposition whatever the arguments.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1593379586);
        if ((changed & 112) == 0) {
            restartComposer.changed(startDate);
        }
        if ((changed & 896) == 0) {
            restartComposer.changed(endDate);
        }
        if ((57344 & changed) == 0) {
            restartComposer.changed(displayFormat);
        }
        // The calendar is created in UTC to match the picker's UTC-based millis. It is created
        // fresh on each composition, so the validator sees the time of the latest run.
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        DateNotAfterValidator dateNotAfterValidator = new DateNotAfterValidator(instance);
        // Start and end strings become the initial selection in millis, and the validator limits
        // which days can be picked. The state returned here is the single one shared by everything
        // below.
        androidx.compose.material3.DateRangePickerState pickerState = ComposeValues.dateRangePickerState(DateUtils.parseDateToMillis(startDate), DateUtils.parseDateToMillis(endDate), dateNotAfterValidator, restartComposer, 0);
        // The Android context comes from the composition locals and is passed only to the confirm
        // action.
        final Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The outer column uses top arrangement and start alignment with no modifier. It holds the
        // white header column followed by the picker.
        restartComposer.startReplaceableGroup(-483455358);
        Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        Alignment.Horizontal alignmentKey = androidx.compose.ui.Alignment.Companion.getStart();
        MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignmentKey, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int outerHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap outerLocals = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
        androidx.compose.runtime.internal.ComposableLambda outerContent = LayoutNodeBuilder.materializerOf(modifierCompanion);
        // This node pattern repeats for every layout below. It creates a node on first insertion
        // or reuses the existing one, then sets the measure policy and locals. The key hash is
        // written only when inserting or when the stored hash differs.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        Function2 setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3;
        ComposerSetter.set(outerPolicy, setMeasurePolicy, restartComposer);
        Function2 setLocals = app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4;
        ComposerSetter.set(outerLocals, setLocals, restartComposer);
        Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
        if (restartComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartComposer.rememberedValue(), Integer.valueOf(outerHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(outerHash, restartComposer, outerHash, setCompositeKeyHash);
        }
        // The column's modifier is materialized here and its content group is opened with the
        // given key; the end calls near the bottom close it.
        ComposerSetter.materialize(0, outerContent, restartComposer, 2058660585);
        // The inner header column is painted with the primary white color on a rectangle shape;
        // the same shape is reused for the picker background.
        long whiteColor = colors.ColorResources.colorResource(R.color.colorPrimaryWhite, restartComposer);
        androidx.compose.ui.graphics.Shape backgroundShape = RectangleShapeKt.getRectangleShape();
        androidx.compose.ui.Modifier backgroundModifier = ComposeValues.background(modifierCompanion, whiteColor, backgroundShape);
        restartComposer.startReplaceableGroup(-483455358);
        MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignmentKey, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int innerHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap innerLocals = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambda innerContent = LayoutNodeBuilder.materializerOf(backgroundModifier);
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        ComposerSetter.set(innerPolicy, setMeasurePolicy, restartComposer);
        ComposerSetter.set(innerLocals, setLocals, restartComposer);
        if (restartComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartComposer.rememberedValue(), Integer.valueOf(innerHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(innerHash, restartComposer, innerHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, innerContent, restartComposer, 2058660585);
        // The top row spans the full width and uses the 5dp dimension as padding; SpaceBetween
        // pushes its two buttons to opposite ends.
        androidx.compose.ui.Modifier topRowModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, restartComposer), 1);
        Alignment.Vertical alignmentKey2 = Alignment.Companion.getCenterVertically();
        // This SpaceBetween arrangement and the centered vertical alignment are reused by the
        // range row further down.
        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy topRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignmentKey2, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int topRowHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap topRowLocals = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambda topRowContent = LayoutNodeBuilder.materializerOf(topRowModifier);
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        ComposerSetter.set(topRowPolicy, setMeasurePolicy, restartComposer);
        ComposerSetter.set(topRowLocals, setLocals, restartComposer);
        if (restartComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartComposer.rememberedValue(), Integer.valueOf(topRowHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(topRowHash, restartComposer, topRowHash, setCompositeKeyHash);
        }
        topRowContent.invoke(ComposerSetter.updater(restartComposer), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // The leading icon button receives only the navigation controller. Its default mask of 30
        // marks the modifier, enabled, colors and interaction source arguments as defaults.
        androidx.compose.material3.IconButtonKt.IconButton(new ActionRunner(1, navController), null, false, null, null, (kotlin.jvm.functions.Function2) ComposableSingletons.navigationButtonContent, restartComposer, 196608, 30);
        // The confirm button's action receives the shared picker state, the controller, the
        // context and a fixed year-month-day pattern. Only the content lambda is supplied; the
        // default mask of 510 covers the other arguments.
        androidx.compose.material3.ButtonKt.TextButton(new DateRangeSelectionAction(pickerState, navController, context, "yyyy-MM-dd"), null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.confirmButtonContent, restartComposer, 805306368, 510);
        // This closes the top row. Each endGroups call closes one row, box or column opened above,
        // so the count must match the nodes that were opened.
        ComposerSetter.endGroups(restartComposer, false, true, false, false);
        // The headline sits between the two rows, indented by the 64dp dimension with 12dp on the
        // other side, at the 18sp size.
        TextComponents.TitleText(StringResources_androidKt.stringResource(R.string.mt_date_filter_headline, restartComposer, 0), ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_64dp, restartComposer), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, restartComposer), 0.0f, 10), 0L, R.dimen.mt_size_18sp, null, restartComposer, 0, 20);
        // The range row places the weighted text box on the left and the mode toggle on the right.
        androidx.compose.ui.Modifier rangeRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy rangeRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignmentKey2, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int rangeRowHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap rangeRowLocals = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambda rangeRowContent = LayoutNodeBuilder.materializerOf(rangeRowModifier);
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        ComposerSetter.set(rangeRowPolicy, setMeasurePolicy, restartComposer);
        ComposerSetter.set(rangeRowLocals, setLocals, restartComposer);
        if (restartComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartComposer.rememberedValue(), Integer.valueOf(rangeRowHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(rangeRowHash, restartComposer, rangeRowHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, rangeRowContent, restartComposer, 2058660585);
        // Weight 1 with fill set to true gives the box all the width left after the toggle is
        // measured, so long date text cannot crowd the toggle out of the row.
        androidx.compose.ui.Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
        restartComposer.startReplaceableGroup(733328855);
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int boxHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(weightedModifier);
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        ComposerSetter.set(boxPolicy, setMeasurePolicy, restartComposer);
        ComposerSetter.set(boxLocals, setLocals, restartComposer);
        if (restartComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartComposer.rememberedValue(), Integer.valueOf(boxHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(boxHash, restartComposer, boxHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, boxContent, restartComposer, 2058660585);
        androidx.compose.ui.Modifier textRowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        restartComposer.startReplaceableGroup(693286680);
        // The text row inside the box uses start arrangement and top alignment, holding one body
        // text.
        MeasurePolicy textRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int textRowHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap textRowLocals = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambda textRowContent = LayoutNodeBuilder.materializerOf(textRowModifier);
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        ComposerSetter.set(textRowPolicy, setMeasurePolicy, restartComposer);
        ComposerSetter.set(textRowLocals, setLocals, restartComposer);
        if (restartComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartComposer.rememberedValue(), Integer.valueOf(textRowHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(textRowHash, restartComposer, textRowHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, textRowContent, restartComposer, 2058660585);
        // The selected start is formatted with the caller's display pattern in the default locale.
        // The zone is forced to UTC because the picker's millis mark midnight UTC, and a zone
        // behind UTC would print the previous day.
        Number startMillis = pickerState.getSelectedStartDateMillis();
        String endText = null;
        String startText;
        if (startMillis != null) {
            long longValue = startMillis.longValue();
            SimpleDateFormat startFormat = new SimpleDateFormat(displayFormat, Locale.getDefault());
            startFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            startText = startFormat.format(new Date(longValue));
        } else {
            startText = null;
        }
        // The placeholder lookup only happens when no start is picked. Wrapping it in its own
        // replaceable group keeps slot positions stable whether or not the string resource is
        // read.
        restartComposer.startReplaceableGroup(-1333689044);
        if (startText == null) {
            startText = StringResources_androidKt.stringResource(R.string.mt_start_date, restartComposer, 0);
        }
        restartComposer.endReplaceableGroup();
        Number endMillis = pickerState.getSelectedEndDateMillis();
        if (endMillis != null) {
            long longValue = endMillis.longValue();
            SimpleDateFormat endFormat = new SimpleDateFormat(displayFormat, Locale.getDefault());
            endFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            endText = endFormat.format(new Date(longValue));
        }
        restartComposer.startReplaceableGroup(-1333682968);
        // The end date follows the same placeholder rule. With nothing picked the text reads start
        // label, spaced hyphen, end label; with only a start picked, the end placeholder still
        // shows after the hyphen.
        String endLabel = endText == null ? StringResources_androidKt.stringResource(R.string.mt_end_date, restartComposer, 0) : endText;
        restartComposer.endReplaceableGroup();
        // The body text uses the same 64dp indent as the headline, so the two line up.
        TextComponents.BodyText(startText + " - " + endLabel, ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_64dp, restartComposer), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, restartComposer), DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, restartComposer), 2), 0L, R.dimen.mt_size_16sp, 0, 0, restartComposer, 0, 52);
        // These two calls close the text row and then the weighted box, in that order.
        ComposerSetter.endGroups(restartComposer, false, true, false, false);
        ComposerSetter.endGroups(restartComposer, false, true, false, false);
        androidx.compose.ui.Modifier toggleModifier = ComposeValues.padding(modifierCompanion, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, restartComposer), DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, restartComposer), 3);
        // The toggle's mode is read from the shared state on every run, so switching modes in the
        // picker redraws the icon.
        int displayMode = ComposeValues.displayModeOf(pickerState);
        restartComposer.startReplaceableGroup(1350772);
        // The mode-change callback is rebuilt only when the state object differs from the last
        // composition. Otherwise DisplayModeToggle receives the same instance, and its identity
        // check lets it skip.
        boolean stateChanged = restartComposer.changed(pickerState);
        Object remembered = restartComposer.rememberedValue();
        if (stateChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new FenceAddedOrSelectHandler(0, pickerState);
            restartComposer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function1 onDisplayModeChange = (kotlin.jvm.functions.Function1) remembered;
        restartComposer.endReplaceableGroup();
        // Passing 0 as flags leaves all argument bits empty, so DisplayModeToggle compares each
        // argument itself.
        DisplayModeToggle(toggleModifier, displayMode, onDisplayModeChange, restartComposer, 0);
        // This closes the range row before the divider is drawn under the header.
        ComposerSetter.endGroups(restartComposer, false, true, false, false);
        ComposeValues.horizontalDivider(restartComposer, 0);
        // This closes the inner white column, so the picker below becomes a direct child of the
        // outer column.
        ComposerSetter.endGroups(restartComposer, false, true, false, false);
        // The picker colors are derived from a single color resource.
        androidx.compose.material3.DatePickerColors pickerColors = ComposeValues.dateRangeColors(colors.ColorResources.colorResource(R.color.swipe_convert_to_expense, restartComposer), restartComposer, 0);
        // The range picker fills the rest of the outer column over the background color and is
        // driven by the same state the header text reads.
        androidx.compose.material3.DateRangePickerKt.DateRangePicker(pickerState, ComposeValues.background(modifierCompanion, graphics.Colors.BACKGROUND, backgroundShape), null, null, null, false, pickerColors, restartComposer, 224304, 4);
        // These calls close the outer column's content group, its node and the two groups opened
        // before it. Removing any of them leaves the composer's groups unbalanced.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        // The restart scope, when present, reruns this screen with the captured controller, dates,
        // formats and flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ApiScreenInvokeLambda(navController, startDate, endDate, "yyyy-MM-dd", displayFormat, changed));
        }
    }
}
