/*
 * Fills a rounded box with the virtual card heading and its policy description, stacked in a
 * column. The column is built by hand with the same node factory and setters as the card list
 * item. The title is a value text with a small gap below it, and the description is a plain label.
 */
package app.card.ui;


import app.ui2.FormFieldsKt;

import com.zoho.expense.R;


public final class VirtualCardSection implements kotlin.jvm.functions.Function3 {
    public static final VirtualCardSection INSTANCE = new VirtualCardSection();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope BoxWithRoundedCorners = (androidx.compose.foundation.layout.BoxScope) obj;
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
        // Same skip test as the list items: flags masked with 81 equal to 16 and composer.r()
        // returning true send control to composer.v().
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The column modifier is built from Modifier.Companion and the 14dp dimension.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.e_2.f(companion, a4.s_2.f(R.dimen.zf_size_14dp, composer));
            composer.e(-483455358);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            // The key hash and local map are read before the node exists, so the setters below can
            // write them into it.
            int currentCompositeKeyHash = composer.C();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.x();
            f4.e_2.c_4.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda columnContent = d4.w_2.a(columnModifier);
            // A null from composer.s() makes d6.j3_2.e() run, and throw null then raises a
            // NullPointerException, so the column is never built.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() chooses between creating the node with nodeFactory and calling
            // composer.z().
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(currentCompositionLocalMap, f4.e_2.a_2.e_4, composer);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is written only when l() is true or the value from composer.f() differs
            // from the current hash, so an unchanged hash is not rewritten.
            if (composer.l() || !tt.l_2.b(composer.f(), currentCompositeKeyHash)) {
                j.a_2.c(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
            String title = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_virtual_card, composer);
            long unit = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            // The 2dp value is the fourth of the four floats passed to e_2.j, and the first three
            // are zero.
            FormFieldsKt.ValueText(title, androidx.compose.foundation.layout.e_2.j(companion, 0.0f, 0.0f, 0.0f, a4.s_2.f(R.dimen.zf_size_2dp, composer), 7), null, 0L, unit, 0L, 0L, 0, null, composer, 0, 492);
            FormFieldsKt.LabelText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_virtual_card_policy_description, composer), null, null, 0L, 0L, 0L, 0L, 0, 0, 0, composer, 0, 1022);
            // This single call, made once after both texts, takes the place of the F, H, F, F run
            // that CardListItemContent uses after its columns.
            u2.x3_2.a(composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
