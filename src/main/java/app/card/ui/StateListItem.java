/*
 * Composes one row of a lazy list of states. Given the item index, it reads that StateDetails and
 * builds a modifier from a StateSelectAction that holds the click handler and this item. When the
 * item's id equals the selected id, it adds a primary-colored border with rounded corners and a
 * primary tint at 0.09 alpha. An outer top-aligned row holds an inner, vertically centered row;
 * that inner row has the weighted state text and, for the selected item only, a blue tick image.
 * Both row nodes are emitted by hand, and the calls at the end close what was opened.
 */
package app.card.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;
import com.zoho.expense.R;
import com.zoho.expense.model.meta.StateDetails;
import androidx.compose.runtime.ComposablesKt;
import kotlin.Unit;
import dimens.DimensionResources;
import androidx.compose.foundation.BorderStroke;
import foundation.BorderStrokes;
import app.ui2.Images;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.Brush;
import graphics.Colors;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.Arrangement;
import h2.RowMeasurePolicies;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import modifiers.BorderModifiers;
import nodes.NodeUpdater;
import resources.PainterResources;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.shape.RoundedCornerShapes;
import app.compose.ComposeUiNodes;
import filesystem.TextUnits;
import app.coroutine.threading.ComposerSetter;
import app.ui2.FormFieldsKt;

public final class StateListItem extends Lambda implements Function4 {
    public final SheetStateChangeHandler $onItemClick;
    public final String $selectedId;
    public final List<StateDetails> $stateDetailsList;

    /**
     * The list, selected id and handler are captured once; each invoke then reads only the entry
     * at its own index.
     */
    public StateListItem(List<StateDetails> list, String str, SheetStateChangeHandler sheetStateChangeHandler) {
        super(4);
        this.$stateDetailsList = list;
        this.$selectedId = str;
        this.$onItemClick = sheetStateChangeHandler;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        Composer composer;
        LazyItemScope itemScope = (LazyItemScope) p0;
        // p1 is the item index, p2 the composer and p3 the change flags.
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p3).intValue();
        composer = (Composer) p2;
        // A flag pair is filled in only when the caller left it unset: 4 or 2 from composer.I on
        // the scope, and 32 or 16 from composer.h on the index.
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.I(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.h(intValue) ? 32 : 16;
        }
        // 146 is 128 + 16 + 2. The test therefore needs the 2 from the scope check, the 16 from
        // the index check and bit 128 from the caller, with bits 1, 8, 64 and 512 clear.
        if ((intValue2 & 731) == 146 && composer.r()) {
            composer.v();
        } else {
            // List.get throws for an index outside the captured list.
            StateDetails stateDetails = this.$stateDetailsList.get(intValue);
            composer.J(1865385063);
            Modifier.Companion companion = Modifier.Companion.r;
            Modifier paddedModifier = androidx.compose.foundation.layout.e_2.g(companion, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer));
            // A new StateSelectAction bound to this item is built on every composition of the row.
            StateSelectAction stateSelectAction = new StateSelectAction(this.$onItemClick, stateDetails);
            Modifier clickableModifier = androidx.compose.foundation.f_2.c(paddedModifier, false, stateSelectAction, 7);
            composer.J(475823987);
            Modifier selectionModifier;
            // The selected state gets a rounded border and a lightly tinted background.
            if (Intrinsics.areEqual(stateDetails.getId(), this.$selectedId)) {
                // Both the border color and the tint come from the primary color of the current
                // ColorScheme, read through LocalColorScheme.
                float borderWidth = DimensionResources.dimensionResource(R.dimen.divider_height, composer);
                ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
                BorderStroke borderStroke = BorderStrokes.create(borderWidth, ((ColorScheme) composer.y(localColorScheme)).primary);
                // The border shape and the tint shape use the same zf_size_10dp corner radius but
                // are built as two separate shapes.
                RoundedCornerShape cornerShape = RoundedCornerShapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer));
                Brush brush = borderStroke.brush;
                selectionModifier = androidx.compose.foundation.c_2.b(BorderModifiers.border(companion, borderStroke.width, brush, cornerShape),
                        Colors.copyWithAlpha(0.09f, ((ColorScheme) composer.y(localColorScheme)).primary),
                        RoundedCornerShapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer)));
            } else {
                // Unselected items get the plain Modifier, which adds nothing to the chain.
                selectionModifier = companion;
            }
            composer.A();
            // The selection modifier is chained after the one holding the click action, and the
            // outer row node receives the combined chain.
            Modifier then = clickableModifier.then(selectionModifier);
            composer.e(693286680);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // The outer row starts its children at the start edge and aligns them to the top.
            MeasurePolicy outerRowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(start, Alignment.Companion.Top, composer);
            composer.e(-1323940314);
            // The key hash is captured before the node is emitted and is compared below with the
            // value from composer.f().
            int cComposed = composer.C();
            int intConstant = cComposed;
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            e_2$a updateFactory = ComposeUiNodes.NodeFactoryCompanion.Constructor;
            ComposableLambdaImpl materializerOf = LayoutNodeBuilder.materializerOf(then);
            // If composer.s() returns null, invalidApplier is called and the throw keeps the
            // method from going any further.
            if (composer.s() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            } else {
                composer.q();
                if (composer.l()) {
                    composer.K(updateFactory);
                } else {
                    composer.z();
                }
                // These three setter lambdas, like updateFactory, are kept in locals because the
                // inner row uses them again.
                ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicyLambda composerConstructor = ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
                ComposerSetter.set(outerRowMeasurePolicy, composerConstructor, composer);
                ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocalsLambda composerConstructor2 = ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocals;
                ComposerSetter.set(currentCompositionLocalMap, composerConstructor2, composer);
                ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHashLambda composerConstructor3 = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
                // The key hash is updated when composer.l() is true or when the stored value
                // differs from the captured hash.
                if (composer.l() || !Intrinsics.areEqual(composer.f(), intConstant)) {
                    NodeUpdater.updateCompositeKeyHash(intConstant, composer, intConstant, composerConstructor3);
                }
                androidx.recyclerview.widget.f_2.b(0, materializerOf, new ComposableContent<>(composer), composer, 2058660585);
                // The inner row's modifier is built from companion, the zf_size_12dp dimension and
                // 1.0f; despite its name it is a Modifier.
                Modifier rowWeightMeasurePolicy = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.f(companion, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composer)), 1.0f);
                BiasAlignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
                composer.e(693286680);
                // The inner row centers its children vertically, unlike the top-aligned outer row.
                MeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(start, centerVertically, composer);
                composer.e(-1323940314);
                // The inner row captures its own key hash, separate from the outer row's.
                int cComposed2 = composer.C();
                int intConstant2 = cComposed2;
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                ComposableLambdaImpl materializerOf2 = LayoutNodeBuilder.materializerOf(rowWeightMeasurePolicy);
                if (composer.s() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                } else {
                    composer.q();
                    if (composer.l()) {
                        composer.K(updateFactory);
                    } else {
                        composer.z();
                    }
                    ComposerSetter.set(rowMeasurePolicy, composerConstructor, composer);
                    ComposerSetter.set(currentCompositionLocalMap2, composerConstructor2, composer);
                    // This follows the same update rule as the outer row, but checks against the
                    // inner row's hash.
                    if (composer.l() || !Intrinsics.areEqual(composer.f(), intConstant2)) {
                        NodeUpdater.updateCompositeKeyHash(intConstant2, composer, intConstant2, composerConstructor3);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materializerOf2, new ComposableContent<>(composer), composer, 2058660585);
                    String stateText = stateDetails.getStateText();
                    // A null state text throws here, with a message naming getStateText, before
                    // any text is drawn.
                    Intrinsics.checkNotNullExpressionValue(stateText, "getStateText(...)");
                    // RowScope.weight with 1.0f lets the text take the row space that the tick
                    // image leaves free.
                    FormFieldsKt.richText(stateText, RowScope.weight(companion, 1.0f), null, 0L, TextUnits.textUnit(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
                    composer.J(632521242);
                    // The same id check as for the border, so the tick only appears on the
                    // bordered item.
                    if (Intrinsics.areEqual(stateDetails.getId(), this.$selectedId)) {
                        // The tick image is built with the zf_size_20dp dimension and a localized
                        // description of the selected item.
                        Images.image(PainterResources.painterResource(R.drawable.ic_blue_circle_tick, composer), androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_selected_item_from_list, composer), androidx.compose.foundation.layout.f_2.m(companion, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composer)), null, null, 0.0f, null, composer, 8, 120);
                    }
                    // From here to the end of the method, the calls close, innermost first, the
                    // groups and nodes opened above. Their order must stay matched to those
                    // openings.
                    composer.A();
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    composer.A();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
