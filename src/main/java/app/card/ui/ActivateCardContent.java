/*
 * Draws the contents of a rounded box as a centred Compose row, and picks one of two layouts by
 * whether message is null. With no message it emits a tick icon and then a label. That covers the
 * shared INSTANCE and also a null passed to the public constructor. With a message, invoke hands
 * the raw arguments to messageRow, which puts the message beside a coloured activate button. Both
 * paths build the row node the same way: open two groups, create or reuse the node, and write its
 * measure policy, composition locals and key hash. They then run the modifier materializer, emit
 * the children, and call ComposerSetter.endGroups.
 */
package app.card.ui;


import app.ui2.FormFieldsKt;

import com.zoho.expense.R;



import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import app.ui.shapes.ShapeFactory;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.Unit;

/**
 * Content of the "activate card" box: a row holding a tick icon and a label (the singleton), or
 * a status message beside an activate button (made with the message).
 */
public final class ActivateCardContent implements Function3 {

    /**
     * Shared instance whose message is null, so invoke always takes the tick-icon path for it.
     */
    public static final ActivateCardContent INSTANCE = new ActivateCardContent();

    /**
     * Private, so the no-message form is reached through INSTANCE; the public String constructor
     * can still produce a null message.
     */
    private ActivateCardContent() {
        this.message = null;
    }


    /**
     * Arguments arrive untyped as the box scope, the current Composer and an int of change flags,
     * and are cast in that order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The message is tested before anything else, so the message layout never falls through
        // into the icon layout below.
        if (this.message != null) {
            return messageRow(obj, obj2, obj3);
        }
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Fails at once, naming the receiver, if the box scope is null, before any composer state
        // is touched.
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithRoundedCorners");
        // Skip gate: with flags 16, 16 & 81 is 16, so if the composer is also skipping nothing is
        // emitted and skipToGroupEnd keeps the earlier output. With flags 17, 17 & 81 is 17 and
        // the body runs.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row fills the whole box (fraction 1.0) and is padded by the zf_size_10dp
            // dimension, which is resolved through the composer on each run.
            Modifier rowModifier = ComposeValues.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getCenter();
            // The same two group keys are used in messageRow and in the sibling content classes,
            // in the same order.
            composer.startReplaceableGroup(693286680);
            // Children are laid out left to right, centred both along the row and across it.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Hash and locals are captured before the node is started, and then written into it by
            // the setters below.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda modifierContent = LayoutNodeBuilder.materializerOf(rowModifier);
            // Without an applier nothing is built: if invalidApplier returns, throw null raises a
            // NullPointerException.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition (inserting) a new node comes from nodeFactory; on recomposition
            // the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insert, and afterwards only when the remembered value
            // differs from the current hash, so an unchanged hash costs no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // The materializer built from rowModifier runs before any child is emitted, so the
            // icon and label come after the row's own set-up.
            ComposerSetter.materialize(0, modifierContent, composer, 2058660585);

            // The 10dp dimension is the third of four padding values on the icon, and the result
            // is then sized by the 22dp dimension; the description string is ze_icon.
            ComposeValues.icon(PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_zf_rounded_tick, composer, 0), StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_icon, composer, 0), ComposeValues.size(ComposeValues.padding(modifierCompanion, 0.0f, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0f, 11), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_22dp, composer)), 0L, 8, composer, 0);
            String label = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_activate_card, composer, 0);
            // The 15sp dimension value is packed together with the constant 4294967296L into the
            // single long that richText takes as its font size.
            long fontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15sp, composer));
            Composer composer2 = composer;
            FormFieldsKt.richText(label, null, null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer2, 0, 0, 4078);
            ComposerSetter.endGroups(composer2, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        // Both branches return Unit, since the Function3 contract needs an object back.
        return Unit.INSTANCE;
    }

	/**
	 * Null selects the icon-and-label layout; any non-null string, even an empty one, selects
	 * messageRow.
	 */
	public final String message;

    /**
     * Entry point for the message layout; passing null gives the same output as INSTANCE.
     */
    public ActivateCardContent(String str) {
        this.message = str;
    }

	/** The message form: the message beside an activate button. */
	private Object messageRow(Object obj, Object obj2, Object obj3) {
        // Same unpacking and null check as invoke, repeated because invoke forwards the raw
        // arguments unchanged.
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
        // Same skip gate as invoke: masked flags of 16 on a skipping composer leave the earlier
        // output in place.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            // Unlike the icon row, this row is not told to fill the box; only the 6dp padding is
            // applied.
            Modifier modifier = ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_6dp, composer));
            composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = LayoutNodeBuilder.materializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, content, composer, 2058660585);
            // Both weights use fill, and they split the row's free width 4 to 1: with 300 px
            // available, the message gets 240 and the button 60.
            Modifier messageModifier = RowScopeInstance.INSTANCE.weight(companion, 0.8f, true);
            long fontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            FormFieldsKt.richText(this.message, messageModifier, null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
            // Order matters here. The weight is applied first, then the clip to rounded corners,
            // then the background colour with a rectangle shape, then ComposeValues.padding with
            // the 8dp dimension. Because the clip comes before the background, the rectangular
            // fill is cut to the rounded outline.
            Modifier buttonModifier = ComposeValues.padding(ComposeValues.background(ClipKt.clip(RowScopeInstance.INSTANCE.weight(companion, 0.2f, true), ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer))), ColorResources.colorResource(R.color.ze_link_blue_button_text_color, composer), RectangleShapeKt.getRectangleShape()), 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 1);
            String activateLabel = StringResources_androidKt.stringResource(R.string.ze_activate, composer, 0);
            long textColor = ColorResources.colorResource(R.color.white, composer);
            long buttonFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            // The button label is white, aligned with ComposeValues.textAlign(3), and passes 1 in
            // the slot where the message text passes 0.
            FormFieldsKt.richText(activateLabel, buttonModifier, ComposeValues.textAlign(3), textColor, buttonFontSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3936);
            ComposerSetter.endGroups(composer, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
