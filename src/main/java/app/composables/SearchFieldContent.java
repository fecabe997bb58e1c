/*
 * Composes the inside of a rounded search box: a search icon, then a Box that holds a text field
 * bound to searchQuery. While the query is empty, a hint text is drawn over the field. Typing
 * updates searchQuery through a remembered ValueCallback. The keyboard action goes to
 * SearchKeyboardActions, which sets searchInitiated and pushes the trimmed query to the view
 * model. The Box node is built by hand with paired start and end calls that must stay balanced.
 */
package app.composables;

import advancepayment4.AdvancePaymentViewModel;


import callbacks.ValueCallback;

import d2.y0_2;


import n2.p1_2;
import n2.q1_2;

import errors.ComposerError;

import u2.sh_2;
import u2.th_2;

import app.ui2.FormFieldsKt;

import androidx.compose.runtime.MutableState;
import y2.p2_2;
import androidx.compose.runtime.CompositionLocalMap;

public final class SearchFieldContent implements kotlin.jvm.functions.Function3 {
    public final MutableState<String> searchQuery;
    public final String hint;
    public final MutableState<Boolean> searchInitiated;
    public final AdvancePaymentViewModel onAction;

    public SearchFieldContent(MutableState searchQuery, String hint, MutableState searchInitiated, AdvancePaymentViewModel onAction) {
        this.searchQuery = searchQuery;
        this.hint = hint;
        this.searchInitiated = searchInitiated;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        h2.i_2 scope = (h2.i_2) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changed = ((Number) o2).intValue();
        // The receiver scope is null-checked before any composition work.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
        // The whole body is skipped when the masked changed bits equal 16 and the composer is
        // skipping.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.ui.graphics.painter.Painter searchIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_search, composer, 0);
        androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.Modifier.Companion;
        float topPadding = dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14dp, composer);
        // The icon takes two padding values from the zf_size_10dp and zf_size_14dp resources, with
        // the other two set to 0.
        y0_2.a(
                searchIcon, "Search",
                androidx.compose.foundation.layout.e_2.j(modifier, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer), topPadding,
                0.0F, 0.0F, 12),
                null, null, 0.0F, null,
                composer, 56, 120);
        k3.d_2 alignment = k3.b_2.a_2.d;
        // The Box modifier takes a single padding value from zf_size_30dp; the remaining values
        // are 0.
        androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.c,
                dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_30dp, composer), 0.0F, 0.0F, 0.0F, 14);
        composer.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 factory = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
        androidx.compose.runtime.internal.ComposableLambda materializer = measure.LayoutNodeBuilder.materializerOf(boxModifier);
        // Without an applier the node cannot be built, so this path throws through invalidApplier
        // or the throw that follows it.
        if (composer.getApplier() == null) {
            ComposerError.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
        app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
        kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
        // The key hash is written while inserting or when it differs from the remembered value, so
        // an unchanged hash is not applied again.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
            app.coroutine.threading.ComposerSetter.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
        }
        app.coroutine.threading.ComposerSetter.materialize(0, materializer, composer, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        MutableState<String> searchQuery = this.searchQuery;
        String value = searchQuery.getValue();
        // The text style is a copy of a value read from th_2.a_5, with its size packed from the
        // zf_size_18sp resource. The hint below uses the same packed size.
        n4.c0_2 textStyle = n4.c0_2.a(((sh_2) composer.consume(th_2.a_5)).k, 0L,
                androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_18sp, composer)), null, null, null, 0L, 0,
                0L, null, null, 16777213);
        androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.d(modifier,
                1.0F), dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer));
        Object defaultActions = p1_2.g;
        AdvancePaymentViewModel onAction = this.onAction;
        MutableState<Boolean> searchInitiated = this.searchInitiated;
        // The keyboard handler shares the same searchQuery and searchInitiated states as the
        // field, so it sees what was typed.
        SearchKeyboardActions keyboardActionHandler = new SearchKeyboardActions(searchQuery, searchInitiated, onAction);
        p1_2 keyboardActions = new p1_2(47, keyboardActionHandler);
        q1_2 keyboardOptions = q1_2.a(0, 3, 23);
        composer.startReplaceableGroup(1886242424);
        // The value-change callback is built only when the remembered slot is empty and is reused
        // afterward. Recompositions therefore keep one instance bound to searchQuery.
        Object onValueChange = composer.rememberedValue();
        if (onValueChange == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onValueChange = new ValueCallback(3, searchQuery);
            composer.updateRememberedValue(onValueChange);
        }
        kotlin.jvm.functions.Function1 onValueChangeCallback = (kotlin.jvm.functions.Function1) onValueChange;
        composer.endReplaceableGroup();
        // The field shows the current query value, so a change made through the callback
        // recomposes it with the new text.
        n2.i_2.a(value, onValueChangeCallback, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 1, 0, null, null, null, null, null, composer,
                805306416, 0, 64792);
        composer.startReplaceableGroup(1886277426);
        // The hint is drawn over the field only while it is empty
        if (((CharSequence) searchQuery.getValue()).length() == 0) {
            // The hint is aligned in the Box with the same alignment as the Box itself and gets
            // one padding value from zf_size_10dp. plainText receives the hint and the same packed
            // size as the field.
            androidx.compose.ui.Modifier hintModifier = androidx.compose.foundation.layout.e_2.j(boxScope.g(androidx.compose.foundation.layout.f_2.d(modifier,
                    1.0F), alignment), dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14);
            long fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_18sp, composer));
            FormFieldsKt.plainText(hint, hintModifier, null, 0L, fontSize, 0L, 0L, 1,
                    0, 0, composer, 12582912, 876);
        }
        // These end calls close the open groups and the node in the reverse order they were
        // opened. They must stay matched with the start calls above, or the composer's group
        // structure breaks.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return kotlin.Unit.INSTANCE;
    }
}
