/*
 * Draws a full-width header row on the theme background. The row first holds a weighted column
 * with the pending label above the pending amount at two decimals, then a weighted match button.
 * It is a two-argument composable function that takes the Composer and a changed-bits int, and it
 * skips its body when nothing changed. The row node and the column node are both opened by hand
 * through the composer. The column is closed before the button is emitted, so the button becomes a
 * child of the row. The row stays open until the closing ComposerSetter.endGroups call.
 */
package app.card.ui;

import android.content.Context;

import mileage.ui.ClickActionHandler;
import app.common.ExpenseUtil;
import app.coroutine.threading.ComposerSetter;
import app.datefilter.MultiActionCallback;
import app.ui.components.ComposeValues;
import app.ui.shapes.ShapeFactory;
import app.ui2.FormFieldsKt;
import app.ui2.RetryButtonKt;
import com.zoho.expense.R;
import errors.ComposerError;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import measure.LayoutNodeBuilder;
import nodes.NodeUpdater;

import java.util.Arrays;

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
        // The body is skipped only when the bits masked with 11 equal 2 and the composer is
        // skipping. For example, 2 may skip and 3 always draws.
        if ((iIntValue & 11) != 2 || !composer.getSkipping()) {
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            Modifier.Companion modifier = Modifier.Companion;
            // The row spans the full width at fraction 1.0 and uses the theme background with a
            // rectangle shape. ComposeValues.padding applies the 16dp dimension on top of that.
            Modifier rowModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(modifier, 1.0f), ComposeValues.themeBackground(composer, 0), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Nothing in the body closes this group, the one below it or the row node. They stay
            // open while the column and the button are emitted and are left to the final
            // ComposerSetter.endGroups call.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int iC = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The same constructor, measure policy setter, locals setter and key hash setter are
            // used for both the row node and the column node.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda rowMaterializer = LayoutNodeBuilder.materializerOf(rowModifier);
            // When no applier is attached, ComposerError.invalidApplier is called. If it returns,
            // throw null raises a NullPointerException before any node is started.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new row node is created on the first composition, and the existing one is reused
            // after that.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(rowPolicy, setMeasurePolicy, composer);
            Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(localMap, setDensity, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The row's key hash is written only when the node is new or when the remembered value
            // differs from the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iC))) {
                NodeUpdater.updateCompositeKeyHash(iC, composer, iC, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowMaterializer, composer, 2058660585);
            // RowScope weight 1 with fill set to true, the same weight the button gets. The column
            // and the button therefore split the width left inside the padded row equally.
            Modifier columnModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The column reads its own key hash and composition locals, because it is a separate
            // node nested inside the row.
            int iC2 = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            ComposableLambda columnMaterializer = LayoutNodeBuilder.materializerOf(columnModifier);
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
            ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
            ComposerSetter.set(columnLocalMap, setDensity, composer);
            // As with the row, the key hash is written only when the column node is new or its
            // remembered hash has changed.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iC2))) {
                NodeUpdater.updateCompositeKeyHash(iC2, composer, iC2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, columnMaterializer, composer, 2058660585);
            // The label comes from the ze_pending_with_colon string resource. Its padding is given
            // by the 2dp and 5dp dimensions.
            String strF = StringResources_androidKt.stringResource(R.string.ze_pending_with_colon, composer, 0);
            long jL = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer));
            FormFieldsKt.richText(strF, ComposeValues.padding(modifier, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer), 3), null, 0L, jL, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
            // %.2f gives two decimals in the default locale, so 1234.5 prints as 1234.50. A null
            // pendingAmount prints as the word null rather than failing.
            FormFieldsKt.captionText(String.format("%.2f", Arrays.copyOf(new Object[]{this.pendingAmount}, 1)), null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 0, null, composer, 0, 494);
            // These four calls close the column's groups and node in reverse order. Everything
            // emitted after them, the button included, belongs to the row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String strF2 = StringResources_androidKt.stringResource(R.string.ze_match, composer, 0);
            Modifier buttonModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
            // The button uses a 20-unit rounded shape.
            Shape buttonShape = ShapeFactory.roundedCorners(20.0f);
            Context context = this.context;
            // The match action only runs with a network connection, checked when the button is
            // tapped; otherwise the no-connection toast is shown.
            Function0 onClick = () -> ExpenseUtil.isNetworkAvailable(context) ? ((Function0) this.onMatchClick).invoke() : ((Function0) new MultiActionCallback(2, context)).invoke();
            // The white colour from R.color.white, the 20-unit shape, the enabled flag and the
            // network-checking click lambda are all passed straight to RetryButtonKt.ActionButton.
            RetryButtonKt.ActionButton(buttonModifier, strF2, 0L, ColorResources.colorResource(R.color.white, composer), buttonShape, false, this.enabled, 0.0f, onClick, composer, 0, 164);
            ComposerSetter.endGroups(composer, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
