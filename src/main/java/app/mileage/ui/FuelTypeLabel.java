/*
 * Draws one selectable fuel type row. The label sits in a padded, toggleable row, and toggling the
 * row sends that row's value to the caller's callback instead of a boolean. The text colour marks
 * the active choice: blue when the enabled flag is set or when the vehicle's fuel type equals the
 * label ignoring case, otherwise a light semi-transparent black.
 */
package app.mileage.ui;


import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.Vehicle;

import errors.ComposerError;

import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;

import addvehicle.AddVehicleUiState;

import androidx.compose.ui.Alignment;

import app.ui.components.TextComponents;

import colors.ColorResources;

import kotlin.Unit;

import dimens.DimensionResources;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import nodes.NodeUpdater;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.text.StringsKt;

import app.coroutine.threading.ComposerSetter;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;

public final class FuelTypeLabel implements Function2 {
    /**
     * This flag is passed as the toggle state of the row, and it also forces the blue colour on
     * its own.
     */
    public final boolean enabled;
    public final AddVehicleUiState vehicleState;
    public final Function1<String, Unit> onValueChange;
    public final String value;

    public FuelTypeLabel(boolean z, Function1<? super String, Unit> onValueChange, String str, AddVehicleUiState addVehicleUiState) {
        this.enabled = z;
        this.onValueChange = (Function1<String, Unit>) onValueChange;
        this.value = str;
        this.vehicleState = addVehicleUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The masked bits equal 2 only when the caller reports no change. With a skipping
        // composer, the previous output is reused.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            composer.startReplaceableGroup(1431812685);
            Function1<String, Unit> onValueChange = this.onValueChange;
            // The remembered wrapper is rebuilt whenever the callback or the value changes, so the
            // row always sends its current label. Otherwise the stored wrapper is reused.
            boolean callbackChanged = composer.changed(onValueChange);
            String value = this.value;
            // A bitwise or is used so that both changed calls always run. Each call records its
            // argument in a slot, and short-circuiting would skip the second record and misalign
            // the slots on later passes.
            boolean anyChanged = callbackChanged | composer.changed(value);
            Object remembered = composer.rememberedValue();
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new NamedCallback(value, onValueChange);
                composer.updateRememberedValue(remembered);
            }
            Function1 onToggle = (Function1) remembered;
            composer.endReplaceableGroup();
            String noFuelType = null;
            boolean enabled;
            // The field is read once here and the local is reused for the colour choice below.
            Modifier toggleModifier = ComposeValues.toggleable(modifierCompanion, enabled = this.enabled, onToggle);
            float startPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer);
            float endPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer);
            Modifier rowModifier = ComposeValues.padding(toggleModifier, startPadding,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer), endPadding,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer));
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Function0 constructor = NodeFactoryCompanion.CONSTRUCTOR;
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The row's layout node is created on first insertion and reused on recomposition,
            // where only the setters run.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(rowPolicy, NodeFactoryCompanion.MEASURE_POLICY_SETTER, composer);
            ComposerSetter.set(locals, NodeFactoryCompanion.DENSITY_SETTER, composer);
            SetCompositeKeyHash setKeyHash = NodeFactoryCompanion.COMPOSITE_KEY_HASH_SETTER;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            String label = this.value;
            long textColor;
            // Highlighted when selected or when it matches the vehicle's current fuel type.
            if (!enabled) {
                // Example: with fuel type "Petrol" and label "PETROL", the row is blue even when
                // not enabled. With the label "Diesel", it is grey.
                Vehicle vehicle = this.vehicleState.details;
                // The comparison ignores case; a null vehicle or fuel type never matches, so
                // the row is shown in grey.
                if (!StringsKt.equals(vehicle != null ? vehicle.getFuel_type() : noFuelType, label, true)) {
                    composer.startReplaceableGroup(1678000808);
                    textColor = ColorResources.colorResource(R.color.black_semi_transparent_light, composer);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1677997894);
                    textColor = ColorResources.colorResource(R.color.mt_blue_action_color, composer);
                    composer.endReplaceableGroup();
                }
            } else {
                // This branch shares its group key with the matching branch above. Both read the
                // same blue colour resource.
                composer.startReplaceableGroup(1677997894);
                textColor = ColorResources.colorResource(R.color.mt_blue_action_color, composer);
                composer.endReplaceableGroup();
            }
            // The label is the only child of the row. It receives the chosen colour and the 15dp
            // dimension resource id.
            TextComponents.AnnotatedLabelText(label, null, null, textColor, R.dimen.mt_dimen_15dp, null, null, 0, 0, composer, 0, 486);
            ComposerSetter.endGroups(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
