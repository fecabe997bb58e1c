package app.ui2;

import androidx.compose.ui.Modifier;

import com.zoho.expense.R;


import kotlin.Unit;


import h2.a2_2;
import h2.b2_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import u2.v8;
import u2.x3_2;

import androidx.compose.runtime.Composer;
import y2.p2_2;

/**
 * Row content for a retry button: the retry icon followed by the text, both tinted with color.
 */
public final class RetryButtonContent implements Function3 {
    public final Modifier modifier;
    public final long color;
    public final String text;

    public RetryButtonContent(Modifier modifier, long color, String text) {
        this.modifier = modifier;
        this.color = color;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b2_2 Button = (b2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Mask 81 covers the row-scope and changed slots. A value of 16 with skipping allowed
        // means the content is unchanged.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The padding of 5dp and 3dp is applied on top of the caller's modifier, not in place
            // of it.
            Modifier rowModifier = androidx.compose.foundation.layout.e_2.g(this.modifier, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_3dp, composer));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = a2_2.a(h2.b_2.a, verticalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda materializer = measure.LayoutNodeBuilder.materializerOf(rowModifier);
            // Without an applier the row node cannot be created, so this always throws.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            // Stores the composite key hash only for new nodes or when it differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materializer, composer, 2058660585);
            // End padding of 8dp separates the icon from the text.
            v8.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_retry, composer, 0), null, androidx.compose.foundation.layout.e_2.j(Modifier.Companion.r, 0.0f, 0.0f, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 0.0f, 11), this.color, composer, 56, 0);
            FormFieldsKt.richText(this.text, null, null, this.color, androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4070);
            // Closes the row groups opened above, and must match them one for one.
            x3_2.a(composer);
        }
        return Unit.INSTANCE;
    }
}
