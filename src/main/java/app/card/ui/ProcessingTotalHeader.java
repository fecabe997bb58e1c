package app.card.ui;

import android.content.Context;

import androidx.compose.ui.node.e_2$a;

import mileage.ui.ClickActionHandler;
import alignment.Alignments;
import alignment.BiasAlignments;
import checks.ContextChecks;
import com.zoho.expense.R;
import compat.ApplierChecks;
import components.ButtonsKt;
import app.ui2.FormFieldsKt;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.Shapes;
import kotlin.jvm.internal.Intrinsics;
import keys.KeyHashes;
import androidx.compose.runtime.internal.ComposableLambda;
import layout.Arrangements;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import layout.WeightModifiers;
import androidx.compose.material.Colors;
import material.RowEnds;
import material.ThemeLocals;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposeUiNodes;
import prompts.ContextAction;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import shapes.CornerShape;
import androidx.compose.foundation.shape.CornerSize;
import shapes.RoundedCornerShapes;
import filesystem.TextUnits;
import utils.Updaters;

import java.util.Arrays;

/**
 * Header row that shows the pending total on the left and a "match" button on the right, with both
 * halves given equal weight.
 */
public final class ProcessingTotalHeader implements Function2 {
    public final Context context;
    public final ClickActionHandler onMatchClick;
    public final boolean enabled;
    public final Double pendingAmount;

    public ProcessingTotalHeader(Context context, ClickActionHandler onMatchClick, boolean enabled, Double pendingAmount) {
        this.context = context;
        this.onMatchClick = onMatchClick;
        this.enabled = enabled;
        this.pendingAmount = pendingAmount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 11) != 2 || !composer.getSkipping()) {
            Arrangements.Horizontal horizontal = Arrangements.HORIZONTAL;
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // Full width, filled with the theme background as a rectangle, with 16dp padding on
            // all sides.
            androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), ((Colors) composer.consume(ThemeLocals.LOCAL_COLORS)).background, Shapes.RECTANGLE), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer));
            BiasAlignments.Vertical centerVertically = Alignments.Defaults.CENTER_VERTICALLY;
            // Opens the row node; the nested column below opens its own groups and node, which are
            // closed before the button is added.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, composer);
            composer.startReplaceableGroup(-1323940314);
            int iC = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            e_2$a constructor = ComposeUiNodes.NodeFactoryCompanion.CONSTRUCTOR;
            ComposableLambda rowMaterializer = LayoutKt.materializerOf(rowModifier);
            // A missing applier fails before any node is created, as layout nodes cannot be
            // emitted without one.
            if (composer.getApplier() == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The node is created only on first insert; later recompositions reuse it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.SET_MEASURE_POLICY;
            Updaters.set(rowPolicy, setMeasurePolicy, composer);
            ComposeUiNodes.NodeFactoryCompanion.SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.SET_DENSITY;
            Updaters.set(localMap, setDensity, composer);
            ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.SET_COMPOSITE_KEY_HASH;
            // Writes the key hash only when it is new or differs from the remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iC))) {
                KeyHashes.update(iC, composer, iC, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, rowMaterializer, new SkippableUpdater<>(composer), composer, 2058660585);
            // Weight 1 gives the text column half the row, matching the button's weight.
            androidx.compose.ui.g_2 columnModifier = WeightModifiers.weight(modifier, 1.0f);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.Defaults.START, composer);
            composer.startReplaceableGroup(-1323940314);
            int iC2 = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            ComposableLambda columnMaterializer = LayoutKt.materializerOf(columnModifier);
            if (composer.getApplier() == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The same node constructor as the row is used for the column.
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(columnPolicy, setMeasurePolicy, composer);
            Updaters.set(columnLocalMap, setDensity, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iC2))) {
                KeyHashes.update(iC2, composer, iC2, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnMaterializer, new SkippableUpdater<>(composer), composer, 2058660585);
            String strF = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_pending_with_colon, composer);
            long jL = TextUnits.create(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer), 4294967296L);
            FormFieldsKt.LabelText(strF, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer), 3), null, 0L, jL, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
            // Always shows two decimals in the default locale, for example 12.5 becomes "12.50". A
            // null amount is printed as "null".
            FormFieldsKt.ValueText(String.format("%.2f", Arrays.copyOf(new Object[]{this.pendingAmount}, 1)), null, null, 0L, TextUnits.create(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L, 0, null, composer, 0, 494);
            // Closes the column's groups and node before the button so it becomes a sibling of the
            // column in the row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String strF2 = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_match, composer);
            androidx.compose.ui.g_2 buttonModifier = WeightModifiers.weight(modifier, 1.0f);
            // This default shape is read but not passed on; the button uses the 20-unit rounded
            // shape built below.
            CornerShape defaultShape = RoundedCornerShapes.DEFAULT;
            CornerSize cornerSize = new CornerSize(20);
            CornerShape buttonShape = new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
            Context context = this.context;
            // The match action only runs when the context check passes; otherwise a fallback action is used.
            Function0 onClick = ContextChecks.isAvailable(context) ? this.onMatchClick : new ContextAction(2, context);
            // Clicks are accepted only when enabled is true.
            ButtonsKt.FilledButton(buttonModifier, strF2, 0L, ColorResources.colorResource(R.color.white, composer), buttonShape, false, this.enabled, 0.0f, onClick, composer, 0, 164);
            // Closes the row's groups and node opened above.
            RowEnds.end(composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
