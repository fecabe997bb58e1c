/*
 * Draws the action area of a mileage log's details sheet inside a full-width, 16dp padded column,
 * choosing controls from the log's status. An "expensed" log gets one blue button whose action
 * holds the coupler, the log and recordExpLauncher. An "unexpensed" log gets a red button acting
 * through the view model and a blue one holding viewExpLauncher. An "excluded" log gets a tinted
 * delete icon and a blue button, both acting through the view model. Every other status draws no
 * controls, and a spacer ends the column in each drawn case.
 */
package mileage.ui;

import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import androidx.compose.ui.Alignment;
import kotlin.Unit;
import colors.ColorResources;
import components.ButtonComponents;
import app.ui.components.ImageComposables;
import coupler.AppCoupler;
import dimens.DimensionResources;
import errors.ComposerError;
import kotlin.jvm.functions.Function2;
import app.ui.graphics.ColorFilterFactory;
import graphics.ColorValues;
import app.ui.graphics.PorterDuffModeFactory;
import graphics.ShapeValues;
import app.ui.graphics.TintedColorFilter;
import app.itinerary.ui2.DocActionLambda;
import app.itinerary.ui2.DocClickLambda;
import kotlin.jvm.internal.Intrinsics;
import nodes.NodeUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import layout.ButtonPadding;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonColors;
import material.ButtonDefaults;
import material.SpacerComponent;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ralnonia.RalnoNiaVM;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import shapes.ShapeKt;
import spacing.TabCallback;
import app.coroutine.threading.ColorUtils;
import app.coroutine.threading.ComposerSetter;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class RalnoNiaStatusContent implements Function2 {
    public final RalnoNia ralnoNia;
    public final AppCoupler appCoupler;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> recordExpLauncher;
    public final RalnoNiaVM ralnoNiaVM;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> viewExpLauncher;

    /**
     * The constructor takes the two launchers first, then the coupler, the log and the view model,
     * an order that differs from the field list, so callers must pass the arguments in this order.
     */
    public RalnoNiaStatusContent(ManagedActivityResultLauncher activityResultLauncher, ManagedActivityResultLauncher activityResultLauncher2, AppCoupler appCoupler, RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM) {
        this.ralnoNia = ralnoNia;
        this.appCoupler = appCoupler;
        this.recordExpLauncher = activityResultLauncher;
        this.ralnoNiaVM = ralnoNiaVM;
        this.viewExpLauncher = activityResultLauncher2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags masked by 11 equal 2 and the composer can skip, nothing is redrawn;
        // otherwise the whole column is rebuilt.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Starts from fillMaxWidth at fraction 1, then applies ComposeValues.background with
            // the default color and a rectangle shape, then ComposeValues.padding with 16dp.
            Modifier modifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(companion, 1.0f), ColorValues.defaultColor, ShapeValues.rectangleShape), DimensionResources.dimensionResource(R.dimen.mt_dimen_16dp, composer));
            // Used as the column's horizontal alignment, set to start, while children are arranged
            // from the top.
            Alignment.Horizontal verticalArrangement = Alignment.Companion.getStart();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalArrangement, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            Function0 constructor = NodeFactoryCompanion.constructor;
            ComposableLambda materialize = LayoutNodeBuilder.materialize(modifier);
            // Emitting a layout node needs an applier; without one ComposerError.throwError runs
            // and the method goes no further.
            if (composer.getApplier() == null) {
                ComposerError.throwError();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnMeasurePolicy, NodeFactoryCompanion.SetMeasurePolicy, composer);
            ComposerSetter.set(currentCompositionLocalMap, NodeFactoryCompanion.SetResolvedCompositionLocals, composer);
            SetCompositeKeyHash setCompositeKeyHash = NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materialize, composer, 2058660585);
            RalnoNia ralnoNia = this.ralnoNia;
            // The switch calls hashCode on this value, so a null status from getStatus would throw
            // here.
            String status = ralnoNia.getStatus();
            final AppCoupler appCoupler = this.appCoupler;
            final RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
            // The action buttons shown depend on the log's status
            switch (status.hashCode()) {
                // Each case matches on the string's hash and then confirms with equals, so a
                // different string that shares the hash falls through to the empty group.
                case -1935391988:
                    if (status.equals("expensed")) {
                        // Each status branch uses its own group key, so a change in a log's status
                        // swaps the emitted content instead of reusing the other branch's slots.
                        composer.startReplaceableGroup(145825312);
                        Modifier weight = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                        ButtonColors buttonColors$default = ButtonDefaults.buttonColors(ColorResources.color(R.color.mt_button_bg_blue_color, composer), 0L, 0L, composer, 14);
                        float dimensionResource = DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer);
                        float dimensionResource2 = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer);
                        // The expensed action receives the coupler, the log, recordExpLauncher and
                        // the int 1; its padding takes the 5dp and 15dp values alternately.
                        ButtonComponents.Button(new DocActionLambda(appCoupler, ralnoNia, this.recordExpLauncher, 1), weight, false, null, new ButtonPadding(dimensionResource2, dimensionResource, dimensionResource2, dimensionResource), buttonColors$default, null, ComposableSingletons$RalnoNiaDetailsSheetContentKt.expensedButtonContent, composer, 12582912, 76);
                        composer.endReplaceableGroup();
                        break;
                    }
                    // A status that shares the hash of "expensed" but is not equal to it gets an
                    // empty group under the shared fallback key, so no button is drawn.
                    composer.startReplaceableGroup(151704121);
                    composer.endReplaceableGroup();
                    break;
                case -409163611:
                    if (status.equals("unexpensed")) {
                        composer.startReplaceableGroup(147060786);
                        Modifier weight2 = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                        ButtonColors buttonColors$default2 = ButtonDefaults.buttonColors(ColorResources.color(R.color.mt_light_red_bg, composer), 0L, 0L, composer, 14);
                        float dimensionResource3 = DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer);
                        float dimensionResource4 = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer);
                        ComposableLambda composableLambda = ComposableSingletons$RalnoNiaDetailsSheetContentKt.unexpensedFirstButtonContent;
                        // The first, red button's action gets the int 2, the view model and the
                        // log; this branch uses mt_light_red_bg for it and mt_button_bg_blue_color
                        // for the second button.
                        ButtonComponents.Button(new DocClickLambda(2, ralnoNiaVM, ralnoNia), weight2, false, null, new ButtonPadding(dimensionResource4, dimensionResource3, dimensionResource4, dimensionResource3), buttonColors$default2, null, composableLambda, composer, 12582912, 76);
                        // A divider separates the two buttons; only its third padding argument is
                        // non-zero, at 17dp.
                        TabCallback.Divider(ComposeValues.padding(companion, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_17dp, composer), 0.0f, 11), composer);
                        Modifier weight3 = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                        ButtonColors buttonColors$default3 = ButtonDefaults.buttonColors(ColorResources.color(R.color.mt_button_bg_blue_color, composer), 0L, 0L, composer, 14);
                        float dimensionResource5 = DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer);
                        float dimensionResource6 = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer);
                        // The second button's action pairs the coupler and the log with
                        // viewExpLauncher, not recordExpLauncher.
                        ButtonComponents.Button(new RecordExpenseAction2(appCoupler, ralnoNia, this.viewExpLauncher), weight3, false, null, new ButtonPadding(dimensionResource6, dimensionResource5, dimensionResource6, dimensionResource5), buttonColors$default3, null, ComposableSingletons$RalnoNiaDetailsSheetContentKt.unexpensedSecondButtonContent, composer, 12582912, 76);
                        composer.endReplaceableGroup();
                        break;
                    }
                    // Same empty fallback group as the other unmatched cases.
                    composer.startReplaceableGroup(151704121);
                    composer.endReplaceableGroup();
                    break;
                case 1994055114:
                    if (status.equals("excluded")) {
                        composer.startReplaceableGroup(149792103);
                        // A 45dp square slot for the icon.
                        Modifier size = ComposeValues.size(companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_45dp, composer));
                        long color = ColorResources.color(R.color.mt_light_red_bg, composer);
                        // Delete icon with a rounded red background
                        Modifier deleteModifier = ComposeValues.padding(ComposeValues.clickable(ComposeValues.background(size, color, ShapeKt.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer))), new RalnoNiaDeleteAction(ralnoNiaVM, ralnoNia)), DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, composer));
                        long color2 = ColorResources.color(R.color.red_label, composer);
                        // The icon is tinted with red_label using code 5 on both paths: API 29 and
                        // later get ColorFilterFactory.create, while older releases get a
                        // PorterDuffColorFilter from the ARGB int and PorterDuffModeFactory's
                        // mode.
                        ImageComposables.ResourceImage(R.drawable.mt_ic_delete_2, deleteModifier, null, new TintedColorFilter(color2, 5, Build.VERSION.SDK_INT >= 29 ? ColorFilterFactory.INSTANCE.create(color2, 5) : new PorterDuffColorFilter(ColorUtils.toArgb(color2), PorterDuffModeFactory.toPorterDuffMode(5))), null, composer, 0, 20);
                        // Same 17dp divider as in the unexpensed branch, here between the icon and
                        // the button.
                        TabCallback.Divider(ComposeValues.padding(companion, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_17dp, composer), 0.0f, 11), composer);
                        Modifier weight4 = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                        ButtonColors buttonColors$default4 = ButtonDefaults.buttonColors(ColorResources.color(R.color.mt_button_bg_blue_color, composer), 0L, 0L, composer, 14);
                        float dimensionResource7 = DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer);
                        float dimensionResource8 = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer);
                        // The padding alternates the 5dp and 15dp values, as on the other buttons.
                        ButtonPadding buttonPadding = new ButtonPadding(dimensionResource8, dimensionResource7, dimensionResource8, dimensionResource7);
                        // Excluded logs get a button that passes this log to
                        // SelectRalnoNiaAction on the view model.
                        ButtonComponents.Button(new RalnoNiaSelectAction2(ralnoNiaVM, ralnoNia), weight4, false, null, buttonPadding, buttonColors$default4, null, ComposableSingletons$RalnoNiaDetailsSheetContentKt.unexcludeButtonContent, composer, 12582912, 76);
                        composer.endReplaceableGroup();
                        break;
                    }
                    // Same empty fallback group for a string that shares the hash of "excluded"
                    // but is not equal to it.
                    composer.startReplaceableGroup(151704121);
                    composer.endReplaceableGroup();
                    break;
                default:
                    // Any status not listed, for example "draft", lands here and emits only an
                    // empty group, so the column shows no buttons.
                    composer.startReplaceableGroup(151704121);
                    composer.endReplaceableGroup();
                    break;
            }
            // A spacer follows the buttons in every drawn case, including when none were drawn.
            SpacerComponent.spacer(composer);
        }
        return Unit.INSTANCE;
    }
}
