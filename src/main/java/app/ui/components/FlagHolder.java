/*
 * Builds a sheet body from four values fixed at construction: an outer box using the stored
 * modifier, a column inside it, an optional title row with an image, title text and divider, and
 * an inner column that runs the stored content. The l method casts its three arguments to a scope,
 * a y2.j_2 composer and an int mask, and either takes the skip path or emits this whole tree. Each
 * nested block repeats the same run of composer calls with the shared node factory and setters.
 * The closing runs at the end must stay in step with the blocks opened above.
 */
package app.ui.components;

import android.view.View;

import androidx.compose.ui.node.e_2$a;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.b_2$c;
import h2.b_2$l;

import java.util.WeakHashMap;

/**
 * All four fields are final and set only by the constructor, so every call to l renders the same
 * modifier, title, inset choice and content.
 */
public final class FlagHolder implements st.q_2 {
    public final androidx.compose.ui.g_2 $modifier;
    public final String $title;
    /**
     * Chooses whether the inner column's modifier is combined with h2.q_2.a(baseModifier) or with
     * baseModifier.
     */
    public final boolean $withInsets;
    /**
     * Invoked inside the innermost column with the composer and a boxed zero.
     */
    public final g3.a_2 $content;

    public FlagHolder(androidx.compose.ui.g_2 modifier, String title, boolean withInsets, g3.a_2 content) {
        this.$modifier = modifier;
        this.$title = title;
        this.$withInsets = withInsets;
        this.$content = content;
    }

    @Override
    public final Object l(Object p1, Object p2, Object p3) {
        h2.q_2 sheetScope = (h2.q_2) p1;
        y2.j_2 composer = (y2.j_2) p2;
        // A p3 that is not a Number fails here with a ClassCastException.
        int changed = ((Number) p3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // Only bits 0, 4 and 6 are tested: changed = 16 gives 16 & 0x51 = 16, so composer.r()
        // decides whether to skip; changed = 17 gives 17, so the tree is always emitted.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.v();
        } else {
            composer.e(733328855);
            d4.f0_2 boxPolicy = h2.g_2.c(k3.b_2.a_2.a, false, composer);
            composer.e(-1323940314);
            int keyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            // The result of getClass() is discarded; the factory and the three setters below are
            // read once from static fields and reused by every nested block.
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 materialized = d4.w_2.a(this.$modifier);
            // A null from composer.s() ends the call: d6.j3_2.e() runs, and if it returns, throw
            // null raises a NullPointerException.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() picks between K(nodeFactory) and z(); the column, row and content
            // blocks repeat this same branch.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(boxPolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(localMap, setLocalMap, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            // The key hash is written only when composer.l() is true or composer.f() holds a
            // different value, so an unchanged hash of 42 skips the write.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), keyHash)) {
                j.a_2.c(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized, new y2.p2_2<>(composer), composer, 2058660585);
            composer.e(-483455358);
            // Every modifier below, including the title row, divider and inner column, starts from
            // this same base value.
            androidx.compose.ui.g_2.a_2 baseModifier = androidx.compose.ui.g_2.a_2.r;
            b_2$l verticalArrangement = h2.b_2.c;
            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.m;
            d4.f0_2 columnPolicy = h2.p_2.a(verticalArrangement, horizontalAlignment, composer);
            composer.e(-1323940314);
            int columnKeyHash = composer.C();
            y2.r1_2 columnLocalMap = composer.x();
            g3.a_2 columnMaterialized = d4.w_2.a(baseModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(columnPolicy, setMeasurePolicy, composer);
            iu.v_2.e(columnLocalMap, setLocalMap, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), columnKeyHash)) {
                j.a_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnMaterialized, new y2.p2_2<>(composer), composer, 2058660585);
            composer.e(594020756);
            WeakHashMap<View, h2.o2_2> viewInsets = h2.o2_2.v;
            // Field n of these insets is passed on before the title, while field m of a second
            // read is passed on after the content.
            h2.o2_2 insets = h2.o2_2.a_2.c(composer);
            composer.F();
            a0.v0_2.a(new h2.u_2(insets.n), composer);
            composer.e(1835599826);
            String title = this.$title;
            // Drag handle, title and divider are only shown when a title is set
            if (title != null) {
                // The row fills the full width (1.0F) and gets a 5dp dimension as its second
                // offset argument.
                androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(baseModifier,
                        1.0F), 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_5dp, composer), 0.0F, 0.0F, 13);
                b_2$c rowArrangement = h2.b_2.e;
                composer.e(693286680);
                d4.f0_2 rowPolicy = h2.a2_2.a(rowArrangement, k3.b_2.a_2.j, composer);
                composer.e(-1323940314);
                int rowKeyHash = composer.C();
                y2.r1_2 rowLocalMap = composer.x();
                g3.a_2 rowMaterialized = d4.w_2.a(rowModifier);
                if (composer.s() == null) {
                    d6.j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(rowPolicy, setMeasurePolicy, composer);
                iu.v_2.e(rowLocalMap, setLocalMap, composer);
                if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), rowKeyHash)) {
                    j.a_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, rowMaterialized, new y2.p2_2<>(composer), composer, 2058660585);
                // Draws the bottom_sheet_line drawable with its four optional arguments left null.
                ImageComposables.ResourceImage(com.zoho.expense.R.drawable.bottom_sheet_line, null, null, null, null, composer, 0, 30);
                // The row block is closed here, so the title text and divider are emitted after
                // the row rather than inside it.
                composer.F();
                composer.H();
                composer.F();
                composer.F();
                MileageComponents.displayText(title, composer, 0);
                // Divider 0.5dp thick in very_light_gray, offset by 1dp through the same e_2.j
                // call used for the row.
                DividerKt.Divider(androidx.compose.foundation.layout.e_2.j(baseModifier, 0.0F,
                        a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_1dp, composer), 0.0F, 0.0F, 13),
                        a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_0_5dp, composer),
                        k4.b_2.a(com.zoho.expense.R.color.very_light_gray, composer), composer, 0, 0);
            }
            // Runs whether or not the title branch did, so it is reached with the same composer
            // state in both cases.
            composer.F();
            // The inner column gets a 15dp bottom dimension, then the inset-based modifier when
            // $withInsets is true.
            androidx.compose.ui.g_2 contentModifier = androidx.compose.foundation.layout.e_2.j(baseModifier, 0.0F, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_15dp, composer), 7).i($withInsets ? h2.q_2.a(baseModifier) : baseModifier);
            composer.e(-483455358);
            d4.f0_2 contentPolicy = h2.p_2.a(verticalArrangement, horizontalAlignment, composer);
            composer.e(-1323940314);
            int contentKeyHash = composer.C();
            y2.r1_2 contentLocalMap = composer.x();
            g3.a_2 contentMaterialized = d4.w_2.a(contentModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            iu.v_2.e(contentPolicy, setMeasurePolicy, composer);
            iu.v_2.e(contentLocalMap, setLocalMap, composer);
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), contentKeyHash)) {
                j.a_2.c(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, contentMaterialized, new y2.p2_2<>(composer), composer, 2058660585);
            Integer changedFlags = 0;
            // The content lambda is the only caller-supplied code in this method and runs inside
            // the inner column.
            $content.B(composer, changedFlags);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.e(-1990981160);
            h2.o2_2 bottomInsets = h2.o2_2.a_2.c(composer);
            composer.F();
            // Uses field m of the insets, after the content, mirroring field n used above the
            // title.
            a0.v0_2.a(new h2.u_2(bottomInsets.m), composer);
            // Closing runs for the inner column, the outer column and the box follow, in the
            // reverse of the order they were opened.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        // Returned from both the skip path and the full render.
        return dt.u_2.a;
    }
}
