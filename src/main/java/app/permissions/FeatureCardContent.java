/*
 * Draws a card's body as one column filled with backgroundBrush. The column holds three FeatureRow
 * entries, for the route, tile and expense icons with the wn_feature_1 to wn_feature_3 strings,
 * with a 10dp spacer between each pair. All layout work runs through the y2.j_2 given as the
 * second argument, and the bits of the third argument decide whether anything is drawn at all.
 */
package app.permissions;

import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import d4.w_2;

import d6.j3_2;

import f4.e_2$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import nodes.NodeUpdater;

import q3.r1_2;

import y2.p2_2;

// The card body content lambda. Renders a column of three FeatureRows separated by spacers.
public final class FeatureCardContent implements Function3 {
    /**
     * Applied to f_2.c through c_2.a, and that result is then handed to e_2.g.
     */
    public final r1_2 backgroundBrush;

    public FeatureCardContent(r1_2 backgroundBrush) {
        this.backgroundBrush = backgroundBrush;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h2.q_2 cardScope = (h2.q_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int changed = ((Number) obj3).intValue();
        // A null receiver fails here with the Kotlin null-parameter exception, before the composer
        // is touched.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");

        // The mask 81 keeps bits 1, 16 and 64. With changed = 16 and composer.r() true, the body
        // is skipped through v(). With changed = 17 the masked value is 17, so the body is drawn.
        if ((changed & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // The 15dp and 25dp resources are read through the composer in that order each time
            // the body draws.
            androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.c_2.a(androidx.compose.foundation.layout.f_2.c, this.backgroundBrush), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_25dp, composer, 0));

            composer.e(-483455358);
            d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);

            int keyHash = composer.C();
            y2.r1_2 locals = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda columnContent = w_2.a(columnModifier);

            // If composer.s() gives null, j3_2.e() runs and throw null raises a
            // NullPointerException, so no node is made.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();

            // l() decides between creating the node through nodeFactory and calling z(); the same
            // updates follow in both cases.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }

            iu.v_2.e(columnPolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(locals, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            // The key hash is pushed through NodeUpdater only when l() is true or the composer's
            // current value differs from it, so an equal hash is not written again.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), keyHash)) {
                NodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new p2_2<>(composer), composer, 2058660585);

            // The order is route, spacer, tile, spacer, expense; each spacer passes the 10dp value
            // as the second float to e_2.h.
            LocationPromptKt.FeatureRow(R.drawable.mt_ic_onboarding_location_route, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.wn_feature_1, composer, 0), composer, 0);
            a0.v0_2.a(androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0), 1), composer);
            LocationPromptKt.FeatureRow(R.drawable.mt_ic_onboarding_feature_tile, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.wn_feature_2, composer, 0), composer, 0);
            a0.v0_2.a(androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0), 1), composer);
            LocationPromptKt.FeatureRow(R.drawable.mt_ic_onboarding_expense_feature, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.wn_feature_3, composer, 0), composer, 0);

            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
