package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import u2.hd_2;
import u2.he_2;
import u2.xc_2;

/**
 * Lays out the snackbar's text, optional action and optional dismiss action. Each part is tagged
 * with a layoutId for the cached measure policy.
 */
public final class SnackbarLayout {
    public static final void renderSnackbarContent(g3.a_2 text, st.p_2 action, st.p_2 dismissAction,
            long dismissActionContentColor, y2.j_2 composer, int changed) {
        y2.k_2 restartGroup = composer.o(-130288769);
        int dirty;
        // Each argument sets 4 in its 3-bit slot if changed and 2 if not. The slots are 0xe text,
        // 0x70 action, 0x380 dismissAction and 0x1c00 colour.
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.k(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.k(action) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartGroup.k(dismissAction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= restartGroup.i(dismissActionContentColor) ? 2048 : 1024;
        }
        // 1170 means all four slots read unchanged, so the layout can be skipped.
        if ((dirty & 0x16db) == 1170 && restartGroup.r()) {
            restartGroup.v();
        } else {
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // Less end padding when a dismiss action is shown
            androidx.compose.ui.g_2 paddedModifier = androidx.compose.foundation.layout.e_2.j(modifier, 16, 0.0F,
                    dismissAction == null ? (float) 8 : 0, 0.0F, 10);
            restartGroup.e(-1358968018);
            // The measure policy is created once and cached in the slot table, because it holds no
            // arguments.
            Object cachedPolicy = restartGroup.f();
            if (cachedPolicy == y2.j_2.a_2.a) {
                cachedPolicy = new StringBuilderUtil();
                restartGroup.B(cachedPolicy);
            }
            d4.f0_2 measurePolicy = (d4.f0_2) cachedPolicy;
            restartGroup.U(false);
            restartGroup.e(-1323940314);
            int compositeKeyHash = restartGroup.P;
            y2.r1_2 localMap = restartGroup.Q();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 skippableUpdate = d4.w_2.a(paddedModifier);
            restartGroup.q();
            // A new layout node is created on first insert; later passes reuse the existing node.
            if (restartGroup.O) {
                restartGroup.K(nodeFactory);
            } else {
                restartGroup.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(measurePolicy, setMeasurePolicy, restartGroup);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(localMap, setLocalMap, restartGroup);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            if (restartGroup.O || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.f(), compositeKeyHash)) {
                androidx.lifecycle.r0_2.c(compositeKeyHash, restartGroup, compositeKeyHash, setCompositeKeyHash);
            }
            q.g_2.a(0, skippableUpdate, new y2.p2_2<>(restartGroup), restartGroup, 2058660585);

            androidx.compose.ui.g_2 textModifier = androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.ui.layout.a_2.b(modifier, "text"), 0.0F, 6, 1);
            restartGroup.e(733328855);
            k3.d_2 topStart = k3.b_2.a_2.a;
            d4.f0_2 textPolicy = h2.g_2.c(topStart, false, restartGroup);
            restartGroup.e(-1323940314);
            int textKeyHash = restartGroup.P;
            y2.r1_2 textLocalMap = restartGroup.Q();
            g3.a_2 textUpdate = d4.w_2.a(textModifier);
            restartGroup.q();
            if (restartGroup.O) {
                restartGroup.K(nodeFactory);
            } else {
                restartGroup.z();
            }
            iu.v_2.e(textPolicy, setMeasurePolicy, restartGroup);
            iu.v_2.e(textLocalMap, setLocalMap, restartGroup);
            if (restartGroup.O || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.f(), textKeyHash)) {
                androidx.lifecycle.r0_2.c(textKeyHash, restartGroup, textKeyHash, setCompositeKeyHash);
            }
            q.g_2.a(0, textUpdate, new y2.p2_2<>(restartGroup), restartGroup, 2058660585);

            a6.e_2.c(dirty & 0xe, text, restartGroup, false, true);
            restartGroup.U(false);
            restartGroup.U(false);

            // The action and dismiss blocks each sit in their own keyed group, so showing or
            // hiding one keeps the slot positions of the other stable.
            restartGroup.e(151243888);
            if (action != null) {
                androidx.compose.ui.g_2 actionModifier = androidx.compose.ui.layout.a_2.b(modifier, "action");
                restartGroup.e(733328855);
                d4.f0_2 actionPolicy = h2.g_2.c(topStart, false, restartGroup);
                restartGroup.e(-1323940314);
                int actionKeyHash = restartGroup.P;
                y2.r1_2 actionLocalMap = restartGroup.Q();
                g3.a_2 actionUpdate = d4.w_2.a(actionModifier);
                restartGroup.q();
                if (restartGroup.O) {
                    restartGroup.K(nodeFactory);
                } else {
                    restartGroup.z();
                }
                iu.v_2.e(actionPolicy, setMeasurePolicy, restartGroup);
                iu.v_2.e(actionLocalMap, setLocalMap, restartGroup);
                if (restartGroup.O || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.f(), actionKeyHash)) {
                    androidx.lifecycle.r0_2.c(actionKeyHash, restartGroup, actionKeyHash, setCompositeKeyHash);
                }
                q.g_2.a(0, actionUpdate, new y2.p2_2<>(restartGroup), restartGroup, 2058660585);

                // The action's slot bits are shifted down into position 0xe for its own changed
                // mask.
                action.B(restartGroup, dirty >> 3 & 0xe);

                restartGroup.U(false);
                restartGroup.U(true);
                restartGroup.U(false);
                restartGroup.U(false);
            }
            restartGroup.U(false);

            restartGroup.e(151248764);
            if (dismissAction != null) {
                androidx.compose.ui.g_2 dismissModifier = androidx.compose.ui.layout.a_2.b(modifier, "dismissAction");
                restartGroup.e(733328855);
                d4.f0_2 dismissPolicy = h2.g_2.c(topStart, false, restartGroup);
                restartGroup.e(-1323940314);
                int dismissKeyHash = restartGroup.P;
                y2.r1_2 dismissLocalMap = restartGroup.Q();
                g3.a_2 dismissUpdate = d4.w_2.a(dismissModifier);
                restartGroup.q();
                if (restartGroup.O) {
                    restartGroup.K(nodeFactory);
                } else {
                    restartGroup.z();
                }
                iu.v_2.e(dismissPolicy, setMeasurePolicy, restartGroup);
                iu.v_2.e(dismissLocalMap, setLocalMap, restartGroup);
                if (restartGroup.O || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.f(), dismissKeyHash)) {
                    androidx.lifecycle.r0_2.c(dismissKeyHash, restartGroup, dismissKeyHash, setCompositeKeyHash);
                }
                q.g_2.a(0, dismissUpdate, new y2.p2_2<>(restartGroup), restartGroup, 2058660585);

                // Provide the dismiss action content color to the dismiss action
                y2.x_2.a(u2.m2_2.a_5.a(new q3.q0_2(dismissActionContentColor)), dismissAction, restartGroup,
                        8 | dirty >> 3 & 0x70);
                // Closes the nested group, node and box opened above, in reverse order. Changing
                // this order breaks the slot table.
                k.y_2.c(restartGroup, false, true, false, false);
            }
            k.y_2.c(restartGroup, false, false, true, false);
        }
        y2.y1_2 scope = restartGroup.W();
        if (scope != null) {
            scope.d = new ButtonRowWrapper(text, action, dismissAction, dismissActionContentColor, changed);
        }
    }

    /**
     * Snackbar surface. The shape and action colour come from the theme defaults, unless the
     * caller is restarting without defaults.
     */
    public static final void snackbarItem(androidx.compose.ui.g_2 modifier, st.p_2 action, st.p_2 dismissAction,
            q3.b2_2 shape, long containerColor, long contentColor, long actionContentColor, hd_2 snackbarDuration,
            q3.q0_2 trackColor, g3.a_2 text, y2.j_2 composer, int changed) {
        y2.k_2 restartGroup = composer.o(1095400871);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.I(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.k(action) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartGroup.k(dismissAction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            // The shape slot (0x1c00) and the action colour slot (0x380000) are always marked
            // unchanged, because their values are recomputed below.
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= restartGroup.i(containerColor) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= restartGroup.i(contentColor) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= 0x80000;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= restartGroup.I(snackbarDuration) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            dirty |= restartGroup.I(trackColor) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changed) == 0) {
            dirty |= restartGroup.k(text) ? 536870912 : 268435456;
        }
        q3.b2_2 resolvedShape;
        // 0x5b6db6db masks the changed bit of all ten slots; 306783378 means every one of them
        // reads unchanged.
        if ((0x5b6db6db & dirty) == 306783378 && restartGroup.r()) {
            restartGroup.v();
            resolvedShape = shape;
        } else {
            restartGroup.p0();
            int resolvedDirty;
            if ((changed & 1) != 0 && !restartGroup.b0()) {
                restartGroup.v();
                // Clearing the shape and action colour slots keeps the resolved defaults from
                // counting as caller changes.
                resolvedDirty = dirty & ~0x381c00;
                resolvedShape = shape;
            } else {
                restartGroup.e(-551629101);
                resolvedShape = xc_2.a(x2.x_2.a, restartGroup);
                restartGroup.U(false);
                restartGroup.e(-528602817);
                actionContentColor = u2.g2_2.d(x2.x_2.b, restartGroup);
                restartGroup.U(false);
                resolvedDirty = dirty & ~0x381c00;
            }
            restartGroup.V();
            g3.a_2 snackbarContent = g3.d_2.b(2106833922, new SnackbarContent(text, action, dismissAction,
                    actionContentColor, trackColor, snackbarDuration, containerColor), restartGroup);
            int shiftedDirty = resolvedDirty >> 6;
            // The masks move the shape, containerColor and contentColor slots into the surface's
            // parameter positions, with the content marked static.
            he_2.a(modifier, resolvedShape, containerColor, contentColor, 0.0F, 0.0F, null, snackbarContent,
                    restartGroup, resolvedDirty & 0xe | 0xc00000 | shiftedDirty & 0x380 | shiftedDirty & 0x1c00, 112);
        }
        y2.y1_2 scope = restartGroup.W();
        if (scope != null) {
            scope.d = new SnackbarItemRecomposer(modifier, action, dismissAction, resolvedShape, containerColor,
                    contentColor, actionContentColor, snackbarDuration, trackColor, text, changed);
        }
    }
}
