/*
 * Builds the work-schedule item of a lazy list. It emits an info banner, then the work-days label
 * with its day checkboxes, then a row with start-time and end-time fields, each followed by its
 * own error text. After that come an optional schedule-level error row and the time pickers. Every
 * displayed value comes from the AddWorkHourUiState in scheduleState, which is read again at each
 * use. Each field's modifier carries a handler built around startExpanded or endExpanded. When a
 * flag is true, the start picker content or the end TimePickerDialog is added, sharing viewModel
 * and navigator with startCallback or endCallback.
 */
package app.mileage.ui;

import android.text.TextUtils;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import d6.j3_2;

import app.compose.ComposerAliases;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import u2.x3_2;

public final class WorkScheduleItemContent2 implements Function3 {
    /**
     * The same view model goes to the day checkboxes, the start picker content and the end confirm
     * action, so all of them act on one instance.
     */
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    /**
     * Expected to hold an AddWorkHourUiState. Every read casts getValue(), so any other stored
     * type fails with ClassCastException at the first read.
     */
    public final MutableState scheduleState;
    /**
     * Picker state handed only to ShowStartTimePickerContent; endCallback plays the same role for
     * the end dialog and its content.
     */
    public final TimePickerState startCallback;
    /**
     * Passed unchanged to the start picker content and to EndTimeConfirmAction; this class does
     * not call it itself.
     */
    public final FocusManager navigator;
    /**
     * When true, the start picker is added after the whole form. It is also captured by the
     * remembered start field handler.
     */
    public final MutableState<Boolean> startExpanded;
    public final TimePickerState endCallback;
    /**
     * When true, the end TimePickerDialog is added. It is captured both by the remembered end
     * field handler and by the remembered dismiss action.
     */
    public final MutableState<Boolean> endExpanded;

    /**
     * Argument order differs from field order. The two expanded flags come first, and the two
     * picker states are separated by navigator, so callers must pass values in exactly this order.
     */
    public WorkScheduleItemContent2(MutableState startExpanded, MutableState endExpanded, MutableState scheduleState, mileage.viewmodel.WorkHourViewModel viewModel, TimePickerState startCallback, FocusManager navigator, TimePickerState endCallback) {
        this.startExpanded = startExpanded;
        this.endExpanded = endExpanded;
        this.scheduleState = scheduleState;
        this.viewModel = viewModel;
        this.startCallback = startCallback;
        this.navigator = navigator;
        this.endCallback = endCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        ComposerAliases composer = new ComposerAliases((Composer) obj2);
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skip when nothing changed since the last composition.
        if ((changed & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            // Emission order is on-screen order: the banner from work_schedule_desc, the work-days
            // label, the checkbox section, its error text, then a spacer before the times row.
            app.ui.components.TrackingComposablesKt.showInfoBanner(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.work_schedule_desc, composer, 0), 0L, 0L, 0, composer, 0);
            String workDaysLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.work_days, composer, 0);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            app.ui.components.TextComponents.FieldLabel(workDaysLabel, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_30dp, composer, 0), 0.0f, 0.0f, 13), 0L, null, null, true, composer, 196608);
            MutableState uiState = this.scheduleState;
            mileage.viewmodel.WorkHourViewModel workHourViewModel = this.viewModel;
            // DayCheckboxesContent gets the same view model and uiState that the error text below
            // reads, so the checkboxes and their error come from one state object.
            app.ui.components.ContainerSection.showActionBar(null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -380289551, true, new DayCheckboxesContent(workHourViewModel, uiState)), composer, 48);
            String workDaysError = ((mileage.viewmodel.AddWorkHourUiState) uiState.getValue()).fieldError.workDayError;
            // A null workDayError becomes "", so BodyText is always called with a non-null string
            // even when there is no error.
            String workDaysErrorText = workDaysError == null ? "" : workDaysError;
            long workDaysErrorColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.mt_error_text_color, composer, 0);
            app.ui.components.TextComponents.BodyText(workDaysErrorText, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_5dp, composer, 0), 0.0f, 0.0f, 13), workDaysErrorColor, null, 0, 0, composer, 0, 56);
            a0.Spacers.spacer(androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_30dp, composer, 0)), composer);
            androidx.compose.ui.Modifier timesRowModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
            composer.e(693286680);
            // rowArrangement and rowAlignment are reused later for the schedule error row. The two
            // field rows use itemAlignment instead.
            Arrangement.Horizontal rowArrangement = h2.b_2.a;
            Alignment.Vertical rowAlignment = k3.b_2.a_2.j;
            MeasurePolicy timesRowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
            composer.e(-1323940314);
            int timesRowKeyHash = composer.C();
            CompositionLocalMap timesRowLocals = composer.x();
            f4.e_2.c_4.getClass();
            // nodeFactory and the three setters fetched just below are looked up once. They are
            // reused by every layout block in this method, so all six blocks build and configure
            // their nodes the same way.
            Function0 nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda timesRowContent = d4.w_2.a(timesRowModifier);
            // A null from composer.s() stops composition. j3_2.e() is called first, and if it
            // returns, throw null raises a NullPointerException.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            // When composer.l() is true, a node is made from nodeFactory; otherwise composer.z()
            // runs and the factory is not used. Each later block repeats this choice.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            Function2 setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(timesRowPolicy, setMeasurePolicy, composer);
            Function2 setCompositionLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(timesRowLocals, setCompositionLocals, composer);
            Function2 setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is passed to j.a_2.c only when composer.l() is true or the value from
            // composer.f() differs from timesRowKeyHash. If l() is false and f() already equals
            // the hash, the call is skipped.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), timesRowKeyHash)) {
                j.a_2.c(timesRowKeyHash, composer, timesRowKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, timesRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            // Kept for the schedule error row, where rowScope.align places the message with
            // itemAlignment.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The start and end columns both get h2.b2_2.a with 1.0f, so the two columns of the
            // times row are set up identically.
            androidx.compose.ui.Modifier startColumnModifier = h2.b2_2.a(modifier, 1.0f);
            composer.e(-483455358);
            // columnArrangement and columnAlignment are shared with the end column, which calls
            // h2.p_2.a with the same pair.
            Arrangement.Vertical columnArrangement = h2.b_2.c;
            Alignment.Horizontal columnAlignment = k3.b_2.a_2.m;
            MeasurePolicy startColumnPolicy = h2.p_2.a(columnArrangement, columnAlignment, composer);
            composer.e(-1323940314);
            int startColumnKeyHash = composer.C();
            CompositionLocalMap startColumnLocals = composer.x();
            androidx.compose.runtime.internal.ComposableLambda startColumnContent = d4.w_2.a(startColumnModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(startColumnPolicy, setMeasurePolicy, composer);
            iu.v_2.e(startColumnLocals, setCompositionLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), startColumnKeyHash)) {
                j.a_2.c(startColumnKeyHash, composer, startColumnKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, startColumnContent, new y2.p2_2<>(composer), composer, 2058660585);
            app.ui.components.TextComponents.FieldLabel(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_start_time, composer, 0), androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0), 7), 0L, null, null, true, composer, 196608);
            androidx.compose.ui.Modifier startFieldModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
            // Border width comes from mt_dimen_0dp and color from black_semi_transparent_light,
            // with a shape rounded by mt_dimen_10dp. The end field builds an identical border and
            // shape.
            BorderStroke startBorder = foundation.BorderStrokes.borderStroke(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_0dp, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.black_semi_transparent_light, composer, 0));
            RoundedCornerShape startShape = app.shape.RoundedCornerShapes.roundedCornerShape(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0));
            androidx.compose.ui.Modifier startBordered = BorderKt.border(startFieldModifier, startBorder, startShape);
            composer.e(-1790418537);
            Object startClick = composer.f();
            // emptyMarker is compared against composer.f() three times: for the start handler, the
            // end handler and the end dismiss action.
            Object emptyMarker = Composer.Companion.getEmpty();
            MutableState<Boolean> startExpandedState = this.startExpanded;
            // Create the click handler once and keep it across recompositions.
            if (startClick == emptyMarker) {
                // The stored handler captures startExpandedState from the composition that first
                // created it. Later compositions reuse that same object and do not build a new
                // one.
                startClick = new StartTimePickerLookup(0, startExpandedState);
                composer.B(startClick);
            }
            Function0 startClickAction = (Function0) startClick;
            composer.F();
            // startClickAction is attached to startBordered through
            // androidx.compose.foundation.f_2.c, then mt_dimen_10dp is applied with e_2.f. The
            // result becomes the start field row's modifier.
            androidx.compose.ui.Modifier startFieldRowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.f_2.c(startBordered, false, startClickAction, 7), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0));
            // itemAlignment is used for both field rows and for aligning the schedule error text.
            Alignment.Vertical itemAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            MeasurePolicy startFieldPolicy = h2.a2_2.a(rowArrangement, itemAlignment, composer);
            composer.e(-1323940314);
            int startFieldKeyHash = composer.C();
            CompositionLocalMap startFieldLocals = composer.x();
            androidx.compose.runtime.internal.ComposableLambda startFieldContent = d4.w_2.a(startFieldRowModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(startFieldPolicy, setMeasurePolicy, composer);
            iu.v_2.e(startFieldLocals, setCompositionLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), startFieldKeyHash)) {
                j.a_2.c(startFieldKeyHash, composer, startFieldKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, startFieldContent, new y2.p2_2<>(composer), composer, 2058660585);
            WorkSchedules startIconSchedule = ((mileage.viewmodel.AddWorkHourUiState) uiState.getValue()).details;
            // The clock icon is tinted gray while the start time is null or empty, and
            // black_semi_transparent once it has text. The time text below uses the same rule, so
            // icon and text always match.
            ColorFilter startIconTint = app.ui.components.ComposeValues.tint(k4.b_2.a(TextUtils.isEmpty(startIconSchedule != null ? startIconSchedule.getStartTime() : null) ? com.zoho.expense.R.color.gray : com.zoho.expense.R.color.black_semi_transparent, composer));
            app.ui.components.ImageComposables.ResourceImage(com.zoho.expense.R.drawable.ic_time_start, androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_17dp, composer, 0)), null, startIconTint, null, composer, 0, 20);
            WorkSchedules startTextSchedule = ((mileage.viewmodel.AddWorkHourUiState) uiState.getValue()).details;
            String startTime;
            // Missing or empty start time shows "00:00". For example, when details is null, the
            // null passed to TextUtils.isEmpty gives true, so "00:00" is shown in gray; a start
            // time of "09:30" is shown as is.
            if (TextUtils.isEmpty(startTextSchedule != null ? startTextSchedule.getStartTime() : null)) {
                startTime = "00:00";
            } else {
                WorkSchedules currentStartSchedule = ((mileage.viewmodel.AddWorkHourUiState) uiState.getValue()).details;
                if (currentStartSchedule != null) {
                    startTime = currentStartSchedule.getStartTime();
                    if (startTime == null) {
                        startTime = "";
                    }
                } else {
                    startTime = "";
                }
            }
            WorkSchedules startColorSchedule = ((mileage.viewmodel.AddWorkHourUiState) uiState.getValue()).details;
            long startTextColor = k4.b_2.a(TextUtils.isEmpty(startColorSchedule != null ? startColorSchedule.getStartTime() : null) ? com.zoho.expense.R.color.gray : com.zoho.expense.R.color.black_semi_transparent, composer);
            androidx.compose.ui.Modifier startTextModifier = androidx.compose.foundation.layout.e_2.j(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_8dp, composer, 0), 0.0f, 0.0f, 0.0f, 14);
            // Same object as uiState, viewed as State. Every read from here to the end of the
            // method goes through this reference.
            State state = uiState;
            app.ui.components.TextComponents.AnnotatedLabelText(startTime, null, startTextModifier, startTextColor, null, null, null, 0, 0, composer, 0, 498);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Start-time error text follows the start field's icon and time; a null startTimeError
            // is shown as "".
            String startTimeError = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).fieldError.startTimeError;
            String startTimeErrorText = startTimeError == null ? "" : startTimeError;
            long startErrorColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.mt_error_text_color, composer, 0);
            app.ui.components.TextComponents.BodyText(startTimeErrorText, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_5dp, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0), 0.0f, 9), startErrorColor, null, 0, 0, composer, 0, 56);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Spacer between the start and end columns, sized from mt_dimen_10dp.
            a0.Spacers.spacer(androidx.compose.foundation.layout.e_2.h(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0), 0.0f, 2), composer);
            // The end column repeats the start column's structure: label, bordered field with icon
            // and time, then error text.
            androidx.compose.ui.Modifier endColumnModifier = h2.b2_2.a(modifier, 1.0f);
            composer.e(-483455358);
            MeasurePolicy endColumnPolicy = h2.p_2.a(columnArrangement, columnAlignment, composer);
            composer.e(-1323940314);
            int endColumnKeyHash = composer.C();
            CompositionLocalMap endColumnLocals = composer.x();
            androidx.compose.runtime.internal.ComposableLambda endColumnContent = d4.w_2.a(endColumnModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(endColumnPolicy, setMeasurePolicy, composer);
            iu.v_2.e(endColumnLocals, setCompositionLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), endColumnKeyHash)) {
                j.a_2.c(endColumnKeyHash, composer, endColumnKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, endColumnContent, new y2.p2_2<>(composer), composer, 2058660585);
            app.ui.components.TextComponents.FieldLabel(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_end_time, composer, 0), androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0), 7), 0L, null, null, true, composer, 196608);
            androidx.compose.ui.Modifier endFieldModifier = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f);
            BorderStroke endBorder = foundation.BorderStrokes.borderStroke(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_0dp, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.black_semi_transparent_light, composer, 0));
            RoundedCornerShape endShape = app.shape.RoundedCornerShapes.roundedCornerShape(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0));
            androidx.compose.ui.Modifier endBordered = BorderKt.border(endFieldModifier, endBorder, endShape);
            composer.e(-1790330219);
            Object endClick = composer.f();
            MutableState<Boolean> endExpandedState = this.endExpanded;
            if (endClick == emptyMarker) {
                // Same remember pattern as the start handler: EndTimePickerLookup is built once
                // around endExpandedState and is reused while composer.f() returns it.
                endClick = new EndTimePickerLookup(0, endExpandedState);
                composer.B(endClick);
            }
            Function0 endClickAction = (Function0) endClick;
            composer.F();
            androidx.compose.ui.Modifier endFieldRowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.f_2.c(endBordered, false, endClickAction, 7), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0));
            composer.e(693286680);
            MeasurePolicy endFieldPolicy = h2.a2_2.a(rowArrangement, itemAlignment, composer);
            composer.e(-1323940314);
            int endFieldKeyHash = composer.C();
            CompositionLocalMap endFieldLocals = composer.x();
            androidx.compose.runtime.internal.ComposableLambda endFieldContent = d4.w_2.a(endFieldRowModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(endFieldPolicy, setMeasurePolicy, composer);
            iu.v_2.e(endFieldLocals, setCompositionLocals, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), endFieldKeyHash)) {
                j.a_2.c(endFieldKeyHash, composer, endFieldKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, endFieldContent, new y2.p2_2<>(composer), composer, 2058660585);
            WorkSchedules endIconSchedule = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).details;
            long endIconColor;
            // Unlike the start icon, the end icon color is read with colorResource inside one of
            // two branches. Each branch has its own composer.e key and its own composer.F, so the
            // two branches stay distinct.
            if (TextUtils.isEmpty(endIconSchedule != null ? endIconSchedule.getEndTime() : null)) {
                composer.e(-222353606);
                endIconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.gray, composer, 0);
                composer.F();
            } else {
                composer.e(-222351137);
                endIconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.black_semi_transparent, composer, 0);
                composer.F();
            }
            ColorFilter endIconTint = app.ui.components.ComposeValues.tint(endIconColor);
            app.ui.components.ImageComposables.ResourceImage(com.zoho.expense.R.drawable.ic_time_end, androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_17dp, composer, 0)), null, endIconTint, null, composer, 0, 20);
            WorkSchedules endTextSchedule = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).details;
            String endTime;
            // Same fallback as the start time. An empty or null end time shows "00:00" in gray,
            // and any other value is shown in black_semi_transparent.
            if (TextUtils.isEmpty(endTextSchedule != null ? endTextSchedule.getEndTime() : null)) {
                endTime = "00:00";
            } else {
                WorkSchedules currentEndSchedule = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).details;
                if (currentEndSchedule != null) {
                    endTime = currentEndSchedule.getEndTime();
                    if (endTime == null) {
                        endTime = "";
                    }
                } else {
                    endTime = "";
                }
            }
            WorkSchedules endColorSchedule = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).details;
            long endTextColor;
            // Each branch makes exactly one composer.e call with its own key. The single
            // composer.F after the if/else serves whichever branch ran.
            if (TextUtils.isEmpty(endColorSchedule != null ? endColorSchedule.getEndTime() : null)) {
                composer.e(-222335091);
                endTextColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.gray, composer, 0);
            } else {
                composer.e(-222334017);
                endTextColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.black_semi_transparent, composer, 0);
            }
            composer.F();
            app.ui.components.TextComponents.AnnotatedLabelText(endTime, null, androidx.compose.foundation.layout.e_2.j(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_8dp, composer, 0), 0.0f, 0.0f, 0.0f, 14), endTextColor, null, null, null, 0, 0, composer, 0, 498);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            String endTimeError = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).fieldError.endTimeError;
            // A null endTimeError becomes "" so the error slot always receives a string.
            String endTimeErrorText = endTimeError == null ? "" : endTimeError;
            long endErrorColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.mt_error_text_color, composer, 0);
            float endErrorTopPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_5dp, composer, 0);
            app.ui.components.TextComponents.BodyText(endTimeErrorText, androidx.compose.foundation.layout.e_2.j(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer, 0), endErrorTopPadding, 0.0f, 0.0f, 12), endErrorColor, null, 0, 0, composer, 0, 56);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.e(-615029956);
            // The schedule error row is built only for a non-empty workTimeError, inside its own
            // group so it can appear and disappear cleanly.
            if (!TextUtils.isEmpty(((mileage.viewmodel.AddWorkHourUiState) state.getValue()).fieldError.workTimeError)) {
                composer.e(693286680);
                MeasurePolicy errorRowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
                composer.e(-1323940314);
                int errorRowKeyHash = composer.C();
                CompositionLocalMap errorRowLocals = composer.x();
                androidx.compose.runtime.internal.ComposableLambda errorRowContent = d4.w_2.a(modifier);
                if (composer.s() == null) {
                    j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(errorRowPolicy, setMeasurePolicy, composer);
                iu.v_2.e(errorRowLocals, setCompositionLocals, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), errorRowKeyHash)) {
                    j.a_2.c(errorRowKeyHash, composer, errorRowKeyHash, setCompositeKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, errorRowContent, new y2.p2_2<>(composer), composer, 2058660585);
                app.ui.components.ImageComposables.ResourceImage(com.zoho.expense.R.drawable.ic_triangle_error, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_2dp, composer, 0), 0.0f, 0.0f, 13), null, null, null, composer, 0, 28);
                // Shown after the triangle error icon. rowScope.align with itemAlignment places
                // this text within the row.
                String scheduleError = ((mileage.viewmodel.AddWorkHourUiState) state.getValue()).fieldError.workTimeError;
                app.ui.components.TextComponents.BodyText(scheduleError == null ? "" : scheduleError, rowScope.align(androidx.compose.foundation.layout.e_2.j(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_5dp, composer, 0), 0.0f, 0.0f, 0.0f, 14), itemAlignment), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.zoho.expense.R.color.mt_error_text_color, composer, 0), null, 0, 0, composer, 0, 56);
                x3_2.a(composer);
            }
            composer.F();
            composer.e(-615002723);
            // The start picker is added only while startExpanded is true. Its content gets the
            // view model, navigator, startCallback and the flag itself.
            boolean showStartPicker = startExpandedState.getValue().booleanValue();
            FocusManager navigator = this.navigator;
            if (showStartPicker) {
                // Inside this provider, LocalTextInputService resolves to null for the picker
                // content.
                ProvidedValue providedValue = CompositionLocalsKt.getLocalTextInputService().provides(null);
                TimePickerState startCallback = this.startCallback;
                CompositionLocalKt.CompositionLocalProvider(providedValue, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1377544300, true, new ShowStartTimePickerContent(workHourViewModel, navigator, startCallback, startExpandedState)), composer, 56);
            }
            composer.F();
            // The end picker is a TimePickerDialog rather than the provider used for the start
            // picker. It is added only while endExpanded is true.
            if (endExpandedState.getValue().booleanValue()) {
                composer.e(-614955044);
                Object endDismiss = composer.f();
                if (endDismiss == emptyMarker) {
                    // The dismiss action is built once around endExpandedState and reused across
                    // compositions, like the two field handlers.
                    endDismiss = new HideTimePickerAction(endExpandedState, 0);
                    composer.B(endDismiss);
                }
                Function0 endDismissAction = (Function0) endDismiss;
                composer.F();
                TimePickerState endCallback = this.endCallback;
                // The dialog gets the remembered dismiss action and a new EndTimeConfirmAction
                // holding the view model, navigator, endCallback and the flag. Its content is
                // built from TroubleshootTopBarContent with endCallback.
                WorkHourScreenKt.TimePickerDialog(null, endDismissAction, new EndTimeConfirmAction(workHourViewModel, navigator, endCallback, endExpandedState), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1202877265, true, new TroubleshootTopBarContent(endCallback)), composer, 3120);
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
