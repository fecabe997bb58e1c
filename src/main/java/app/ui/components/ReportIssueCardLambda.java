/*
 * Fills a card's column scope with a report-an-issue panel. The panel is a white, padded row
 * holding a weighted column of title and description text, plus a black rounded button that runs
 * the captured OpenSettingsAction. The row and column are emitted by hand as layout nodes, and
 * each node gets its measure policy, composition locals and composite key hash set. Groups open
 * and close in strict nesting. The button is emitted while the row node is still open, so it lands
 * beside the text column.
 */
package app.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeUiNodes;
import app.coroutine.threading.ComposerSetter;
import app.permissions.OpenSettingsAction;
import app.ui.shapes.ShapeFactory;
import colors.ColorResources;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function0;
import measure.LayoutNodeBuilder;
import nodes.NodeUpdater;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ReportIssueCardLambda implements Function3 {

	public final OpenSettingsAction onClick;

	public ReportIssueCardLambda(OpenSettingsAction onClick) {
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		ColumnScope cardScope = (ColumnScope) obj;
		Composer composer = (Composer) obj2;
		int changed = ((Number) obj3).intValue();
		Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
		// Mask 81 checks the changed bits. For example, changed 16 gives 16 and lets the whole
		// panel skip while the composer is skipping, whereas 17 gives 17 and forces a full redraw.
		if ((changed & 81) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Modifier.Companion modifier = Modifier.Companion;
			// Background is applied before padding, so the 15dp inset sits inside the white area.
			Modifier paddedModifier = ComposeValues.padding(ComposeValues.background(modifier, ColorResources.colorResource(R.color.white, composer), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(R.dimen.mt_dimen_15dp, composer));
			// Each startReplaceableGroup has a matching end further down. Compose matches groups
			// by these keys across recompositions, so the pairs must stay balanced.
			composer.startReplaceableGroup(693286680);
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
			composer.startReplaceableGroup(-1323940314);
			int rowKeyHash = composer.getCompoundKeyHash();
			CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
			ComposeUiNodes.INSTANCE.getClass();
			Function0 nodeConstructor = ComposeUiNodes.Companion.nodeFactory;
			ComposableLambda rowContent = LayoutNodeBuilder.build(paddedModifier);
			// Node emission fails at once when the composer has no applier, because there is no
			// tree to attach the row to.
			if (composer.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			// On first composition a new node is built from the shared factory, and on later
			// recompositions the existing node in this slot is reused.
			if (composer.getInserting()) {
				composer.createNode(nodeConstructor);
			} else {
				composer.useNode();
			}
			ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
			ComposerSetter.set(rowPolicy, setMeasurePolicy, composer);
			ComposeUiNodes.Companion.SetCompositionLocals setLocals = ComposeUiNodes.Companion.setCompositionLocals;
			ComposerSetter.set(rowLocals, setLocals, composer);
			ComposeUiNodes.Companion.SetCompositeKeyHash setKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
			// The key hash is written only on insert or when the remembered value differs from the
			// current hash, which avoids a node update on every recomposition.
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
				NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
			}
			ComposerSetter.materialize(0, rowContent, composer, 2058660585);
			RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
			// Weight 1 with fill true lets the text column take all the width the button leaves,
			// which pushes the button to the end of the row.
			Modifier weightedModifier = rowScope.weight(modifier, 1.0f, true);
			composer.startReplaceableGroup(-483455358);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
			composer.startReplaceableGroup(-1323940314);
			int columnKeyHash = composer.getCompoundKeyHash();
			CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
			ComposableLambda columnContent = LayoutNodeBuilder.build(weightedModifier);
			if (composer.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeConstructor);
			} else {
				composer.useNode();
			}
			ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
			ComposerSetter.set(columnLocals, setLocals, composer);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
				NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			ComposerSetter.materialize(0, columnContent, composer, 2058660585);
			TextComponents.SubtitleText(StringResources_androidKt.stringResource(R.string.report_an_issue, composer, 0), null, ColorResources.colorResource(R.color.black_semi_transparent, composer), R.dimen.mt_dimen_16dp, null, null, composer, 0, 50);
			String description = StringResources_androidKt.stringResource(R.string.report_issue_desc, composer, 0);
			long descriptionColor = ColorResources.colorResource(R.color.black_semi_transparent_light, composer);
			// Only the top padding is set, to 7dp, to separate the description from the title.
			TextComponents.BodyText(description, ComposeValues.padding(modifier, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_7dp, composer), 0.0f, 0.0f, 13), descriptionColor, R.dimen.mt_dimen_13dp, null, null, 0, null, 0, composer, 0, 496);
			// These four calls close, in order, the column's inner group, its node, its key-hash
			// group and its outer group. The row's node and groups are still open at this point.
			composer.endReplaceableGroup();
			composer.endNode();
			composer.endReplaceableGroup();
			composer.endReplaceableGroup();
			// The button gets a 10dp start gap from the text and is centred vertically in the row,
			// so a taller description does not pull it to the top.
			Modifier buttonModifier = rowScope.align(ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer), 0.0f, 0.0f, 0.0f, 14), Alignment.Companion.getCenterVertically());
			PaddingValues defaultContentPadding = ButtonDefaults.INSTANCE.getContentPadding();
			ButtonColors buttonColors = ComposeValues.buttonColors(ColorResources.colorResource(R.color.black, composer), composer, 0);
			float padding = DimensionResources.dimensionResource(R.dimen.mt_dimen_8dp, composer);
			// All four sides use the same 8dp value, in place of the default content padding read
			// just above.
			PaddingValues contentPadding = ComposeValues.paddingValues(padding, padding, padding, padding);
			Shape buttonShape = ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_8dp, composer));
			ComposableLambda buttonContent = ButtonComposables.reportButtonComposable;
			// Clicking runs onClick, the OpenSettingsAction captured at construction. The label
			// content is the shared reportButtonComposable.
			ButtonKt.Button(this.onClick, buttonModifier, false, buttonShape, buttonColors, null, null, contentPadding, null, (Function3) buttonContent, composer, 805306368, 356);
			// The button is emitted before this call, inside the row that is still open.
			ComposerSetter.endGroups(composer, false, true, false, false);
		}
		return Unit.INSTANCE;
	}
}
