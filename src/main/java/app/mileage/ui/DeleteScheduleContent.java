/*
 * Draws the schedule editing body: an optional delete confirmation dialog, then a white column
 * holding a weighted lazy list of work hours and a bottom row with an optional delete icon and a
 * save button. The showDeleteDialog state drives the dialog. It is shared with the confirm action,
 * which sends the delete and clears the flag, with the remembered dismiss action, and with the
 * icon's click handler. scheduleState supplies the rule id that decides whether the icon appears,
 * and it is also shared with the list builder and the save action. Every group and node opened
 * here is closed in reverse order at the end.
 */
package app.mileage.ui;

import androidx.compose.foundation.layout.Arrangement;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;


import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;

import components.ButtonComponents;
import app.ui.components.DialogKt;
import app.ui.components.ImageComposables;

import colors.ColorResources;

import kotlin.Unit;

import coupler.AppCoupler;

import dimens.DimensionResources;

import errors.ComposerError;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.BlendModes;
import app.ui.graphics.TintedColorFilter;
import app.ui.graphics.ColorFilterFactory;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.internal.Intrinsics;

import nodes.NodeUpdater;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.material3.ButtonColors;
import material.ButtonDefaults;
import androidx.compose.material3.TimePickerState;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.WorkHourViewModel;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;

import app.shape.RoundedCornerShapes;

import app.coroutine.threading.ColorUtils;

import a0.Spacers;
import app.coroutine.threading.ComposerSetter;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;

public final class DeleteScheduleContent implements Function2 {
    public final MutableState<Boolean> canEdit;
    public final MutableState<Boolean> canDelete;
    public final AppCoupler appCoupler;
    public final MutableState scheduleState;
    public final Context context;
    public final MutableState<Boolean> showDeleteDialog;
    /**
     * These two picker states and the focus manager are not used here. They are only passed on to
     * the list builder.
     */
    public final TimePickerState onEdit;
    public final FocusManager onDelete;
    public final TimePickerState onCancel;
    public final WorkHourViewModel viewModel;
    public final PaddingValues contentPadding;

    public DeleteScheduleContent(MutableState showDeleteDialog, PaddingValues contentPadding, WorkHourViewModel viewModel, MutableState scheduleState, MutableState canEdit, MutableState canDelete, TimePickerState onEdit, FocusManager onDelete, TimePickerState onCancel, Context context, AppCoupler appCoupler) {
        this.showDeleteDialog = showDeleteDialog;
        this.contentPadding = contentPadding;
        this.viewModel = viewModel;
        this.scheduleState = scheduleState;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.context = context;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // The masked bits equal 2 only when the caller reports no change. With a skipping
        // composer, the whole body is then reused. Any other value, for example 3 (3 & 11 = 3),
        // runs the body again.
        if ((((Number) changedFlags).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This group wraps the optional dialog so that showing or hiding it does not shift the
            // slots of the column that follows.
            composer.startReplaceableGroup(-662075215);
            State dialogState = this.showDeleteDialog;
            boolean showDialog = (Boolean) dialogState.getValue();
            // This is the sentinel that rememberedValue returns for a slot not yet written. It is
            // compared by identity below.
            Object empty = Composer.Companion.getEmpty();
            ColorFilterFactory colorFilterHelper = ColorFilterFactory.INSTANCE;
            MutableState scheduleState = this.scheduleState;
            WorkHourViewModel viewModel = this.viewModel;
            if (showDialog) {
                String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_delete_schedule, composer, 0);
                String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_delete_schedule_desc, composer, 0);
                String confirmLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0);
                String cancelLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_cancel, composer, 0);
                long redColor = ColorResources.colorResource(R.color.red_label, composer);
                ColorFilter filter;
                // From API 29 the helper builds the filter. Older releases convert the colour to
                // an ARGB int and build a PorterDuffColorFilter with the mapped mode.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = colorFilterHelper.create(redColor, 5);
                } else {
                    int argb = ColorUtils.toArgb(redColor);
                    PorterDuff.Mode mode = BlendModes.toPorterDuffMode(5);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                TintedColorFilter tint = new TintedColorFilter(redColor, 5, filter);
                // Confirming sends the delete for the rule id current at click time and then hides
                // the dialog through this same state.
                DeleteScheduleAction onConfirm = new DeleteScheduleAction(viewModel, (MutableState) dialogState, scheduleState);
                composer.startReplaceableGroup(-662062375);
                Object remembered = composer.rememberedValue();
                // The dismiss action is created on the first composition that shows the dialog and
                // stored in the slot. Later recompositions reuse the stored instance.
                if (remembered == empty) {
                    remembered = new ScheduleMenuAction(0, dialogState);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composer.endReplaceableGroup();
                // The dialog uses the same delete drawable and red tint that the bottom-row icon
                // builds below.
                DialogKt.showConfirmDialog(title, description, confirmLabel, cancelLabel, onConfirm, onDismiss, R.drawable.mt_ic_delete_2, tint, true, composer, 100859904, 0);
            }
            composer.endReplaceableGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The background is applied before the content padding, so the white also covers the
            // padded area.
            Modifier columnModifier = PaddingKt.padding(ComposeValues.background(modifierCompanion, ColorResources.colorResource(R.color.white, composer), RectangleShapeKt.getRectangleShape()), this.contentPadding);
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Function0 constructor = NodeFactoryCompanion.CONSTRUCTOR;
            ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(columnModifier);
            Applier applier = composer.getApplier();
            String noRuleId = null;
            // Nodes can only be emitted through an applier. Without one, the error helper is
            // called and the throw that follows ends the call.
            if (applier == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion the column's layout node is created. On recomposition the
            // existing node is reused and only its setters run.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = NodeFactoryCompanion.MEASURE_POLICY_SETTER;
            ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
            SetDensity setDensity = NodeFactoryCompanion.DENSITY_SETTER;
            ComposerSetter.set(columnLocals, setDensity, composer);
            SetCompositeKeyHash setKeyHash = NodeFactoryCompanion.COMPOSITE_KEY_HASH_SETTER;
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered value, so unchanged recompositions skip that update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            // Weight 1 with fill set lets the list take the height left after the unweighted
            // bottom row is measured. This keeps the row at the bottom of the column.
            Modifier listModifier = ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
            float listPaddingSize = DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer);
            // The same dimension value is used on all four sides of the list content.
            PaddingValues listPadding = ComposeValues.paddingValues(listPaddingSize, listPaddingSize, listPaddingSize, listPaddingSize);
            TimePickerState onEdit = this.onEdit;
            MutableState<Boolean> canEdit = this.canEdit;
            MutableState<Boolean> canDelete = this.canDelete;
            FocusManager onDelete = this.onDelete;
            TimePickerState onCancel = this.onCancel;
            // The builder gets the same permission flags, schedule state and view model objects as
            // this screen, so the list items and the bottom row share state.
            LazyDslKt.LazyColumn(listModifier, null, listPadding, false, null, null, null, false, new WorkHoursLazyListBuilder(canEdit, canDelete, scheduleState, viewModel, onEdit, onDelete, onCancel), composer, 0, 250);
            Modifier rowModifier = ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(rowPolicy, setMeasurePolicy, composer);
            ComposerSetter.set(rowLocals, setDensity, composer);
            // The row repeats the column's node steps, reusing the same constructor and setters.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            composer.startReplaceableGroup(1800382676);
            // With null details the lookup falls back to noRuleId, which is null.
            // TextUtils.isEmpty treats null and "" alike, so in both cases the icon and its spacer
            // are skipped.
            WorkSchedules workHourList = ((AddWorkHourUiState) scheduleState.getValue()).details;
            // The delete icon is only shown for a schedule that already exists.
            if (!TextUtils.isEmpty(workHourList != null ? workHourList.getRuleId() : noRuleId)) {
                Modifier deleteBackground = ComposeValues.background(ComposeValues.size(modifierCompanion, DimensionResources.dimensionResource(R.dimen.mt_dimen_45dp, composer)), ColorResources.colorResource(R.color.mt_light_red_bg, composer), RoundedCornerShapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer)));
                composer.startReplaceableGroup(1800402038);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // This click handler is stored once per slot and is built from the dialog flag
                    // that the confirmation dialog above reads.
                    remembered = new EndTimePickerLookup(0, dialogState);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onDeleteClick = (Function0) remembered;
                composer.endReplaceableGroup();
                Modifier iconModifier = ComposeValues.padding(ComposeValues.clickable(deleteBackground, onDeleteClick), DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, composer));
                long redColor = ColorResources.colorResource(R.color.red_label, composer);
                ColorFilter filter;
                // The tint is built the same way as the dialog's, so the icon and the dialog icon
                // get the same red filter.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = colorFilterHelper.create(redColor, 5);
                } else {
                    int argb = ColorUtils.toArgb(redColor);
                    PorterDuff.Mode mode = BlendModes.toPorterDuffMode(5);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                ImageComposables.ResourceImage(R.drawable.mt_ic_delete_2, iconModifier, null, new TintedColorFilter(redColor, 5, filter), null, composer,
                        0, 20);
                // The spacer separates the icon from the save button. It is emitted only together
                // with the icon.
                Spacers.spacer(ComposeValues.padding(modifierCompanion, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.mt_dimen_17dp, composer), 0.0F, 11), composer);
            }
            composer.endReplaceableGroup();
            // Weight 1 with fill makes the button take all row width left after the optional icon
            // and spacer.
            Modifier buttonModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
            ButtonColors buttonColors = ButtonDefaults.buttonColors(ColorResources.colorResource(R.color.zf_link_blue, composer), 0L, 0L, composer, 14);
            float verticalPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer);
            float horizontalPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer);
            PaddingValues buttonPadding = ComposeValues.paddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            Context context = this.context;
            AppCoupler appCoupler = this.appCoupler;
            // Saving goes through SaveScheduleAction, which receives the context, the shared
            // schedule state, the view model and the coupler. The button's inner content is a
            // shared static lambda.
            ButtonComponents.Button(new SaveScheduleAction(context, scheduleState, viewModel, appCoupler), buttonModifier, false, null, buttonPadding, buttonColors, null, WorkScheduleComposables.saveButtonContent, composer, 12582912, 76);
            // Close the row and the column opened above.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
