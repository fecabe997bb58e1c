/*
 * Builds a column for a scaffold body. Its modifier is built from innerPadding and a color read
 * through the composer. The code emits the layout node directly, sets its measure policy,
 * composition-local map and key hash, and then runs the content. Inside the column, contentLambda
 * receives the paged items only while expandedState is true. The closing calls at the end must
 * mirror the openings, in order.
 */
package composables;

import androidx.compose.ui.node.e_2$a;

import d6.j3_2;

import f4.e_2$a_2$a;

import h2.t1_2;

import q3.w1_2;

import u2.f2;
import u2.g2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import y2.p2_2;
import y2.r1_2;

public final class PaginationSection implements st.Function3 {
    public final MutableState<Boolean> expandedState;
    public final g3.a_2 contentLambda;
    public final androidx.paging.compose.d_2<Object> pagedItems;

    public PaginationSection(MutableState<Boolean> mutableState, g3.a_2 composableLambda, androidx.paging.compose.d_2<Object> pagedItems) {
        this.expandedState = mutableState;
        this.contentLambda = composableLambda;
        this.pagedItems = pagedItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t1_2 innerPadding = (t1_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // If the low three flag bits are empty, they are filled from composer.I(innerPadding): 4
        // when it reports a change, 2 otherwise. For example, flags 0 with a change become 4.
        if ((intValue & 0xe) == 0) {
            intValue |= composer.I(innerPadding) ? 4 : 2;
        }
        // When the flag bits under mask 0x5b equal 0x12 and composer.r() holds, composer.v() runs
        // and nothing is laid out.
        if ((intValue & 0x5b) == 0x12 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.e_2.e(androidx.compose.ui.g_2.a_2.r, innerPadding).i(androidx.compose.foundation.layout.f_2.c), ((f2) composer.y(g2_2.a_5)).p, w1_2.a);
            // Inlined column layout: emits the layout node, then its content.
            composer.e(-483455358);
            d4.f0_2 measurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            int compoundKeyHash = composer.C();
            r1_2 currentCompositionLocalMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a constructor = f4.e_2.a_2.b_4;
            g3.a_2 materialized = d4.w_2.a(modifier);
            // A null composer.s() stops everything here: j3_2.e() is called and null is thrown.
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() decides whether the node is created through constructor via K or
            // whether z() is called instead.
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(currentCompositionLocalMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The key hash is written only when composer.l() holds or the remembered value differs
            // from compoundKeyHash, so an unchanged hash is not written again.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(compoundKeyHash))) {
                j.a_2.c(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized, new p2_2<>(composer), composer, 2058660585);
            composer.J(-145045997);
            // This read ties the content to expandedState. When it is false, contentLambda is
            // skipped, but the J/A group is still opened and closed.
            if (this.expandedState.getValue().booleanValue()) {
                this.contentLambda.invoke(this.pagedItems, composer, 8);
            }
            composer.A();
            // These closing calls pair with the groups and node opened above; dropping or
            // reordering any of them leaves the composer unbalanced.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return dt.Unit.INSTANCE;
    }
}
