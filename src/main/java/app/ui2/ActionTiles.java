package app.ui2;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.a2_2;
import h2.b_2$c;
import h2.b_2$k;
import h2.c2_2;

import u2.he_2;

import y2.j_2$a_2$a;
import y2.p2_2;

public final class ActionTiles {

    /**
     * Square tile, ninety dp each side, with an icon above a centered label; clicking runs
     * onClick.
     */
    public static final void clickableIconLabel(st.a_2 onClick, long backgroundColor, t3.b_2 painter, androidx.compose.ui.g_2 modifier,
            String contentDescription, String text, y2.j_2 parent, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painter, "painter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composer = parent.o(1667428037);
        androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
        androidx.compose.ui.g_2 background = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.b,
                a4.s_2.f(R.dimen.zf_size_90dp, composer)), backgroundColor, q3.w1_2.a);
        composer.J(241719695);
        // The click wrapper is rebuilt if onClick is reported changed (4) or, when its bits are
        // uncertain (above 4 after xor with 6), if the composer sees a different instance.
        boolean onClickChanged = (changed & 0xe ^ 6) > 4 && composer.I(onClick) || (changed & 6) == 4;
        Object cachedClick = composer.f();
        if (onClickChanged || cachedClick == y2.j_2.a_2.a) {
            cachedClick = new bq.w0_2(2, onClick);
            composer.B(cachedClick);
        }
        st.a_2 clickAction = (st.a_2) cachedClick;
        composer.U(false);
        // The trailing 7 marks the first three clickable options as defaulted; only the click
        // action is passed.
        androidx.compose.ui.g_2 clickable = androidx.compose.foundation.f_2.c(background, false, clickAction, 7);
        float verticalPadding = a4.s_2.f(R.dimen.zf_size_10dp, composer);
        androidx.compose.ui.g_2 padded = androidx.compose.foundation.layout.e_2.g(clickable, a4.s_2.f(R.dimen.zf_size_6dp, composer),
                verticalPadding);
        b_2$c arrangement = h2.b_2.e;
        k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.n;
        composer.e(-483455358);
        d4.f0_2 measurePolicy = h2.p_2.a(arrangement, horizontalAlignment, composer);
        composer.e(-1323940314);
        int compositeKeyHash = composer.P;
        y2.r1_2 localMap = composer.Q();
        f4.e_2.c_4.getClass();
        e_2$a constructor = f4.e_2.a_2.b_4;
        g3.a_2 skippableUpdate = d4.w_2.a(padded);
        composer.q();
        // O is set while inserting new nodes; then the node is created, otherwise the existing one
        // is reused.
        if (composer.O) {
            composer.K(constructor);
        } else {
            composer.z();
        }
        iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
        iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        // The key hash is written only on insert or when it differs from the stored one, avoiding
        // redundant updates.
        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
            androidx.lifecycle.r0_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        q.g_2.a(0, skippableUpdate, new p2_2<>(composer), composer, 2058660585);
        d2.y0_2.a(painter, contentDescription, androidx.compose.foundation.layout.f_2.m(companion, a4.s_2.f(R.dimen.zf_size_25dp, composer)), null,
                d4.f_2.a_2.b, 0.0F, null, composer, changed >> 9 & 0x70 | 0x6008, 104);
        // Packs the sp size with the unit tag 4294967296L (1 << 32) into a text unit.
        long fontSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_13sp, composer), 4294967296L);
        TextComponents.Label(text,
                androidx.compose.foundation.layout.e_2.j(companion, 0.0F, a4.s_2.f(R.dimen.zf_size_5dp, composer), 0.0F, 0.0F, 13),
                new y4.h_2(3), 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer, changed >> 15 & 0xe, 0, 4072);
        // These four end calls close the column, the node and the groups opened above, in reverse
        // order; dropping any leaves the composer unbalanced.
        composer.U(false);
        composer.U(true);
        composer.U(false);
        composer.U(false);
        y2.y1_2 scope = composer.W();
        if (scope != null) {
            // The restart captures the plain companion modifier, not the composed one.
            scope.d = new IconLabelRecompose(onClick, backgroundColor, painter, companion, contentDescription, text, changed);
        }
    }

    /**
     * Row with leading and trailing slots behind a surface that can be dragged sideways to reveal
     * them and trigger the matching action.
     */
    public static final void dualTabBar(boolean reset, st.q_2 leading, st.q_2 trailing, st.a_2 onLeadingAction, st.a_2 onTrailingAction,
            g3.a_2 content, y2.j_2 parent, int changed) {
        y2.k_2 composer = parent.o(-1644284136);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.c(reset) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.k(leading) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.k(trailing) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.k(onLeadingAction) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.k(onTrailingAction) ? 16384 : 8192;
        }
        // Six parameters use three bits each; 0x5b6db keeps their "different" bits and 74898 means
        // all six unchanged.
        int dirtyAll = (0x70000 & changed) == 0 ? dirty | (composer.k(content) ? 131072 : 65536) : dirty;
        if ((dirtyAll & 0x5b6db) == 74898 && composer.r()) {
            composer.v();
        } else {
            composer.J(-802854853);
            Object cachedLeadingWidth = composer.f();
            j_2$a_2$a empty = y2.j_2.a_2.a;
            // Widths start at zero and are stored once per composition, so measured sizes survive
            // recomposition.
            if (cachedLeadingWidth == empty) {
                cachedLeadingWidth = mv.b_2.e(0.0F);
                composer.B(cachedLeadingWidth);
            }
            y2.h1_2 leadingWidth = (y2.h1_2) cachedLeadingWidth;
            composer.U(false);
            composer.J(-802852901);
            Object cachedTrailingWidth = composer.f();
            if (cachedTrailingWidth == empty) {
                cachedTrailingWidth = mv.b_2.e(0.0F);
                composer.B(cachedTrailingWidth);
            }
            y2.h1_2 trailingWidth = (y2.h1_2) cachedTrailingWidth;
            composer.U(false);
            composer.J(-802851182);
            Object cachedOffset = composer.f();
            if (cachedOffset == empty) {
                cachedOffset = c2.e_2.a(0.0F);
                composer.B(cachedOffset);
            }
            c2.d_2 offset = (c2.d_2) cachedOffset;
            composer.U(false);
            Object cachedScope = composer.f();
            if (cachedScope == empty) {
                // The coroutine scope is created once and held so gestures run in a scope bound to
                // this composition.
                iu.c_2 newScope = y2.n0_2.h(composer);
                y2.b0_2 scopeHolder = new y2.b0_2(newScope);
                composer.B(scopeHolder);
                cachedScope = scopeHolder;
            }
            iu.c_2 coroutineScope = ((y2.b0_2) cachedScope).r;
            // The offset effect restarts whenever reset or either measured width changes.
            y2.n0_2.d(reset, leadingWidth.l(), trailingWidth.l(), new TabOffsetEffect(reset, offset, leadingWidth, trailingWidth, null),
                    composer);
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 boxModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.f_2.d(companion,
                    1.0F));
            composer.e(733328855);
            d4.f0_2 boxPolicy = h2.g_2.c(k3.b_2.a_2.a, false, composer);
            composer.e(-1323940314);
            int boxKeyHash = composer.P;
            y2.r1_2 boxLocals = composer.Q();
            f4.e_2.c_4.getClass();
            e_2$a constructor = f4.e_2.a_2.b_4;
            g3.a_2 boxUpdate = d4.w_2.a(boxModifier);
            composer.q();
            if (composer.O) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(boxPolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(boxLocals, setLocals, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), boxKeyHash)) {
                androidx.lifecycle.r0_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            q.g_2.a(0, boxUpdate, new p2_2<>(composer), composer, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            androidx.compose.ui.g_2 leadingAligned = boxScope.g(companion, k3.b_2.a_2.d);
            composer.J(1620658557);
            Object cachedLeadingListener = composer.f();
            if (cachedLeadingListener == empty) {
                // Listener records the leading row's size into leadingWidth; cached once because
                // it only captures the state holder.
                cachedLeadingListener = new LeadingSizeListener(0, leadingWidth);
                composer.B(cachedLeadingListener);
            }
            st.l_2 onLeadingSized = (st.l_2) cachedLeadingListener;
            composer.U(false);
            androidx.compose.ui.g_2 leadingModifier = c2.p_2.e(leadingAligned, onLeadingSized);
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            b_2$k rowArrangement = h2.b_2.a;
            d4.f0_2 leadingPolicy = a2_2.a(rowArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int leadingKeyHash = composer.P;
            y2.r1_2 leadingLocals = composer.Q();
            g3.a_2 leadingUpdate = d4.w_2.a(leadingModifier);
            composer.q();
            if (composer.O) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(leadingPolicy, setMeasurePolicy, composer);
            iu.v_2.e(leadingLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), leadingKeyHash)) {
                androidx.lifecycle.r0_2.c(leadingKeyHash, composer, leadingKeyHash, setKeyHash);
            }
            q.g_2.a(0, leadingUpdate, new p2_2<>(composer), composer, 2058660585);
            c2_2 rowScope = c2_2.a;
            // Shifts the leading lambda's change bits into the slot the row scope call expects; 6
            // marks the scope static.
            leading.l(rowScope, composer, dirtyAll & 0x70 | 6);
            composer.U(false);
            composer.U(true);
            composer.U(false);
            composer.U(false);
            androidx.compose.ui.g_2 trailingAligned = boxScope.g(companion, k3.b_2.a_2.f);
            composer.J(1620667195);
            Object cachedTrailingListener = composer.f();
            if (cachedTrailingListener == empty) {
                cachedTrailingListener = new TrailingSizeListener(0, trailingWidth);
                composer.B(cachedTrailingListener);
            }
            st.l_2 onTrailingSized = (st.l_2) cachedTrailingListener;
            composer.U(false);
            androidx.compose.ui.g_2 trailingModifier = c2.p_2.e(trailingAligned, onTrailingSized);
            composer.e(693286680);
            d4.f0_2 trailingPolicy = a2_2.a(rowArrangement, verticalAlignment, composer);
            composer.e(-1323940314);
            int trailingKeyHash = composer.P;
            y2.r1_2 trailingLocals = composer.Q();
            g3.a_2 trailingUpdate = d4.w_2.a(trailingModifier);
            composer.q();
            if (composer.O) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(trailingPolicy, setMeasurePolicy, composer);
            iu.v_2.e(trailingLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), trailingKeyHash)) {
                androidx.lifecycle.r0_2.c(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
            }
            q.g_2.a(0, trailingUpdate, new p2_2<>(composer), composer, 2058660585);
            // Shifting by three moves trailing's bits (0x380) into the same 0x70 slot.
            trailing.l(rowScope, composer, dirtyAll >> 3 & 0x70 | 6);
            composer.U(false);
            composer.U(true);
            composer.U(false);
            composer.U(false);
            androidx.compose.ui.g_2 surfaceModifier = androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.f_2.c,
                    new SwipeOffset(0, offset));
            Float leadingValue = leadingWidth.l();
            Float trailingValue = trailingWidth.l();
            SwipeGestureHandler gestureHandler = new SwipeGestureHandler(coroutineScope, offset, onLeadingAction, onTrailingAction,
                    leadingWidth, trailingWidth, null);
            a4.o_2 compositionLocal = a4.o0_2.a;
            // The pointer input is keyed on both widths, so the gesture handler restarts when
            // either width changes.
            he_2.a(surfaceModifier.i(new SuspendPointerInputElement(leadingValue, trailingValue, gestureHandler, 4)), null, 0L, 0L, 0.0F,
                    0.0F, null, g3.d_2.c(-620074537, new ContentWrapper(content), composer), composer, 12582912, 126);
            // Closes the surface's outer groups in the same order as the manual calls above.
            k.y_2.c(composer, false, true, false, false);
        }
        y2.y1_2 recomposeScope = composer.W();
        if (recomposeScope != null) {
            recomposeScope.d = new DualTabBarRecompose(reset, leading, trailing, onLeadingAction, onTrailingAction, content, changed);
        }
    }
}
