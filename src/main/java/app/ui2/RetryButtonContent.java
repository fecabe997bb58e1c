/*
 * Draws the inside of a retry button as a Compose row: a retry icon followed by the given text,
 * both tinted with the one stored color. The button calls invoke with its RowScope, the current
 * Composer and the changed flags, and the three constructor fields are the only other inputs. The
 * row's layout node is created on first composition and reused after that, and it is measured with
 * start arrangement and vertical centering.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import com.zoho.expense.R;


import kotlin.Unit;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.runtime.Composer;
import app.ui.components.ComposeValues;

public final class RetryButtonContent implements Function3 {
    public final Modifier modifier;
    /**
     * Packed Compose color value, shared by the icon tint and the text color so that both always
     * match.
     */
    public final long color;
    public final String text;

    public RetryButtonContent(Modifier modifier, long color, String text) {
        this.modifier = modifier;
        this.color = color;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope Button = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The button passes the changed flags for its content as the third argument; when they
        // report nothing changed and the composer allows skipping, the previous output is kept and
        // no child is recomposed.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The caller's modifier is wrapped with the 5dp and 3dp dimension resources, so the
            // padding scales with the resources rather than being fixed in code.
            Modifier rowModifier = ComposeValues.padding(this.modifier, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_3dp, composer));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Groups opened here and at the next start call, plus the reusable node, are all
            // closed together by endGroups at the end of the else branch, so any early return in
            // between would leave the composer unbalanced.
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda materializer = measure.LayoutNodeBuilder.materializerOf(rowModifier);
            // invalidApplier throws when no applier is attached, so node creation below runs only
            // with a working applier.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, for example on first composition, a new layout node is built from
            // the factory; on later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
            app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            // The key hash is written only for a new node or when the remembered hash differs,
            // which avoids rewriting an unchanged value on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, materializer, composer, 2058660585);
            // The icon passes null as its content description, so accessibility reads only the
            // text that follows.
            ComposeValues.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_retry, composer, 0), null, ComposeValues.padding(Modifier.Companion, 0.0f, 0.0f, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 0.0f, 11), this.color, composer, 56);
            FormFieldsKt.richText(this.text, null, null, this.color, androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4070);
            app.coroutine.threading.ComposerSetter.endGroups(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
