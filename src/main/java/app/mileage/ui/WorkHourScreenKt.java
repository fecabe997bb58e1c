/*
 * Composables and a time helper for creating or editing a work schedule. WorkHourCreationScreen
 * resolves its view model and collects its ui state. It keeps remembered flags for the start
 * picker, the end picker and a dialog, and it loads the schedule or seeds an empty one. It then
 * lays out a scaffold whose body gets all of that state. It also starts WorkHourTimeValidator
 * whenever the start time, end time or work days change. TimePickerDialog wraps caller content in
 * a dialog with a title and cancel and confirm buttons, FuelTypeChip draws one
 * highlighted-or-plain chip, and hoursBetween turns two "HH:mm" strings into whole hours for the
 * validator.
 */
package app.mileage.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.Vehicle;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import addvehicle.AddVehicleUiState;
import coupler.AppCoupler;
import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.WorkHourViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WorkHourScreenKt {
    /**
     * Highlights the chip when isSelected is set or when the vehicle's fuel type matches label
     * ignoring case, so a stored vehicle shows its fuel type as chosen without a tap.
     */
    public static final void FuelTypeChip(String label, boolean isSelected, Function1 onValueChange, AddVehicleUiState vehicleState, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(-729794562);
        Vehicle vehicle = vehicleState.details;
        String noFuelType = null;
        androidx.compose.foundation.BorderStroke border;
        // Example: label "Diesel", isSelected false and fuel type "diesel" match and take the
        // highlighted branch; a null vehicle never matches a non-null label, so then only
        // isSelected can highlight it.
        if (!isSelected && !kotlin.text.StringsKt.equals(vehicle != null ? vehicle.getFuel_type() : null, label, true)) {
            // Each branch runs in its own replaceable group with a distinct key, so switching
            // between plain and highlighted keeps their slots apart.
            composer.startReplaceableGroup(1219867800);
            border = foundation.BorderStrokes.borderStroke(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_0dp, composer, 0), androidx.compose.ui.graphics.ColorKt.Color(0xFF888888L));
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1219863136);
            border = foundation.BorderStrokes.borderStroke(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_0dp, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_blue_action_color, composer, 0));
            composer.endReplaceableGroup();
        }
        Modifier modifier = ComposeValues.padding(Modifier.Companion, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), 0.0F, 9);
        androidx.compose.ui.graphics.Shape shape = MaterialTheme.INSTANCE.getShapes(composer, 0).getMedium();
        composer.startReplaceableGroup(1219876688);
        // The fill follows the same test as the border: white when plain, and the light_fab_blue
        // colour resource when highlighted.
        long color = !isSelected && !kotlin.text.StringsKt.equals(vehicle != null ? vehicle.getFuel_type() : noFuelType, label, true) ? androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL)
                : androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_fab_blue, composer, 0);
        composer.endReplaceableGroup();
        // FuelTypeLabel receives isSelected, onValueChange, label and the vehicle state to draw
        // the chip's inside.
        ComposeValues.borderedSurface(modifier, shape, color, border, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1873726503, true, new FuelTypeLabel(isSelected, onValueChange, label, vehicleState)), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing can recompose this call, so nothing is registered. Otherwise
        // NamedContentLambda, holding the original arguments and changed flags, is registered as
        // the block Compose runs to recompose it.
        if (scope != null) {
            scope.updateScope(new NamedContentLambda(label, isSelected, onValueChange, vehicleState, changed));
        }
    }

    /**
     * Shows caller content in a dialog built from WorkHourBoxContentLambda. onCancel must be
     * non-null and is also handed to the dialog call itself.
     */
    public static final void TimePickerDialog(String title, Function0 onCancel, Function0 onConfirm, androidx.compose.runtime.internal.ComposableLambda content, Composer parentComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        Composer composer = parentComposer.startRestartGroup(-999936336);
        int dirty;
        // When the caller gave no information about the title slot, its bits are set to 2, which
        // the skip test counts as unchanged.
        if ((changed & 0xe) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        // Each callback and the content are compared by instance only when the caller left their
        // bits empty: a new instance adds 32, 256 or 2048, and the same instance adds 16, 128 or
        // 1024.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        String resolvedTitle;
        // Example: changed 0 with the same three instances gives dirty 2 + 16 + 128 + 1024 = 1170,
        // which survives the 0x16db mask, so the body is skipped when the composer allows it; any
        // new instance sets a higher bit and the dialog is rebuilt.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedTitle = title;
        } else {
            composer.startDefaults();
            int dirtyWithoutTitle;
            // The passed title is kept only when bit 1 of changed is set and defaults are still
            // valid. On every other pass it is replaced by the mt_select_time string resource, so
            // resolvedTitle is what reaches the dialog and the restart block.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedTitle = title;
                dirtyWithoutTitle = dirty & ~0xe;
            } else {
                resolvedTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_select_time, composer, 0);
                dirtyWithoutTitle = dirty & ~0xe;
            }
            composer.endDefaults();
            composer.startReplaceableGroup(-212561608);
            Object remembered = composer.rememberedValue();
            // The display mode state is created once from ComposeValues.pickerDisplayMode and
            // remembered, so a mode change survives recomposition; it travels down as the state
            // the content lambda receives.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(ComposeValues.pickerDisplayMode(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState displayMode = (MutableState) remembered;
            composer.endReplaceableGroup();
            // DialogProperties lets a back press or an outside click dismiss the dialog, inherits
            // the secure flag and turns off the platform default width. Flags example: dirty 1170
            // clears to 1168, shifts to 146, masks to 2, and OR 0x1b0 gives 434.
            d5.Dialogs.dialog(onCancel, new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -426338169, true, new WorkHourBoxContentLambda(resolvedTitle, content, displayMode, onCancel, onConfirm)), composer,
                    dirtyWithoutTitle >> 3 & 0xe | 0x1b0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets resolvedTitle rather than title, so a recomposition started
            // from this scope carries the resolved text.
            scope.updateScope(new CancelableDialogContent(resolvedTitle, onCancel, onConfirm, content, changed));
        }
    }

    /**
     * Entry composable for creating or editing one work schedule identified by scheduleId;
     * appCoupler must be non-null and supplies the org id.
     */
    public static final void WorkHourCreationScreen(androidx.navigation.NavController navController, String scheduleId, AppCoupler appCoupler, WorkHourViewModel viewModel, Composer parentComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        Composer composer = parentComposer.startRestartGroup(-1563264771);
        if ((changed & 0x70) == 0) {
            composer.changed(scheduleId);
        }
        if ((changed & 0x380) == 0) {
            composer.changed(appCoupler);
        }
        composer.startDefaults();
        WorkHourViewModel resolvedViewModel;
        // The passed viewModel is used only when bit 1 of changed is set and defaults are valid.
        // Otherwise a WorkHourViewModel is obtained through a Hilt factory from the current
        // ViewModelStoreOwner, so it is scoped to that owner and outlives recomposition.
        if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composer.startReplaceableGroup(1890788296);
            androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            // Without an owner there is nowhere to keep the view model, so the screen fails with
            // IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            // Owners that provide default creation extras pass them to the factory; any other
            // owner gets empty extras.
            CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                    ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            androidx.lifecycle.ViewModel created = ViewModelKt.viewModel(WorkHourViewModel.class, owner, null, factory, extras, composer, 0, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            resolvedViewModel = (WorkHourViewModel) created;
        }
        composer.endDefaults();
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        FocusManager focusManager = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
        // Collecting with the lifecycle pauses updates while the owner is not at least started;
        // every later read of uiState sees the newest collected AddWorkHourUiState.
        MutableState uiState = (MutableState) androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.uiState, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 8, 7);
        TimePickerState startPickerState = TimePickerKt.rememberTimePickerState(0, 0, false, composer, 0, 7);
        TimePickerState endPickerState = TimePickerKt.rememberTimePickerState(0, 0, false, composer, 0, 7);
        // Three remembered flags start false, one each for the start picker, the end picker and
        // the dialog, and each sits in its own keyed group. They share one structural equality
        // policy, so writing an equal value triggers no recomposition.
        composer.startReplaceableGroup(942816956);
        Object rememberedStart = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy equalityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        if (rememberedStart == empty) {
            rememberedStart = SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
            composer.updateRememberedValue(rememberedStart);
        }
        MutableState showStartPicker = (MutableState) rememberedStart;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(942818972);
        Object rememberedEnd = composer.rememberedValue();
        if (rememberedEnd == empty) {
            rememberedEnd = SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
            composer.updateRememberedValue(rememberedEnd);
        }
        MutableState showEndPicker = (MutableState) rememberedEnd;
        composer.endReplaceableGroup();
        // This check runs on every composition while details is still null, so loading or seeding
        // repeats until the state holds a schedule.
        if (((AddWorkHourUiState) uiState.getValue()).details == null) {
            String orgId = appCoupler.getOrgId();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orgId, "orgId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleId, "scheduleId");
            // Example: scheduleId "42" loads that schedule, while "" or a single space seeds a
            // fresh WorkSchedules, so those two values mean create rather than edit.
            if (!TextUtils.isEmpty(scheduleId) && !scheduleId.equals(" ")) {
                resolvedViewModel.loadWorkHour(orgId, scheduleId);
            } else {
                // Retries until the empty schedule replaces the current state atomically.
                MutableStateFlow stateFlow;
                Object value;
                // Each attempt builds the copy from the value current at that moment, so a
                // concurrent update to other fields is not lost.
                do {
                    stateFlow = resolvedViewModel.mutableUiState;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        AddWorkHourUiState.copy((AddWorkHourUiState) value, new WorkSchedules(), null, null,
                        null, false, 30)));
            }
        }
        composer.startReplaceableGroup(942824956);
        Object rememberedDialog = composer.rememberedValue();
        if (rememberedDialog == empty) {
            rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
            composer.updateRememberedValue(rememberedDialog);
        }
        MutableState showDialog = (MutableState) rememberedDialog;
        composer.endReplaceableGroup();
        WorkScheduleDialogContent2 screenContent;
        // The top bar gets navController and scheduleId. The body gets the view model, the
        // coupler, the collected state, the three flags, both picker states, the focus manager and
        // the context.
        ComposeValues.scaffold(null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1560039865, true, new WorkScheduleTitle(navController, scheduleId)), null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 990528014, true, screenContent = new WorkScheduleDialogContent2(resolvedViewModel, appCoupler, uiState, navController, showDialog, showStartPicker, showEndPicker, startPickerState, focusManager, endPickerState, context)), composer, 0);
        // The warnings are resolved here because stringResource needs a composer, which the
        // validator coroutine does not have.
        String greaterWarning = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_time_greater_warn, composer, 0);
        String betweenWarning = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_time_between_warn, composer, 0);
        WorkSchedules startDetails = ((AddWorkHourUiState) uiState.getValue()).details;
        String startTime = startDetails != null ? startDetails.getStartTime() : null;
        WorkSchedules endDetails = ((AddWorkHourUiState) uiState.getValue()).details;
        String endTime = endDetails != null ? endDetails.getEndTime() : null;
        WorkSchedules dayDetails = ((AddWorkHourUiState) uiState.getValue()).details;
        // The effect is keyed on start time, end time and work days, so changing any of them
        // cancels the running validator and starts a new one, while unchanged keys leave it alone.
        // The null continuation is filled in when the effect calls create.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(startTime, endTime, dayDetails != null ? dayDetails.getWorkDays() : null, new WorkHourTimeValidator(resolvedViewModel, greaterWarning, betweenWarning, uiState, null), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WorkScheduleScreenContent(navController, scheduleId, appCoupler, resolvedViewModel, changed));
        }
    }

    // Whole hours from start to end ("HH:mm"), or -1 when end is not after start.
    public static final int hoursBetween(String startTime, String endTime) {
        try {
            DateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // Both strings are parsed with one 24-hour pattern and the default locale, so both
            // calendars carry the same date part and their difference is only the time of day.
            start.setTime(formatter.parse(startTime));
            end.setTime(formatter.parse(endTime));
            int hours;
            if (start.before(end)) {
                long startMillis = start.getTimeInMillis();
                // Integer division truncates: 09:00 to 10:59 is 7,140,000 ms and gives 1, and
                // 09:00 to 17:00 gives 8. Equal times fail the strict before test and take the -1
                // branch.
                hours = (int) ((end.getTimeInMillis() - startMillis) / 3600000);
            } else {
                hours = -1;
            }
            return hours;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
