package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import y2.j_2$a_2$a;

public final class SwipeSheets {
    /**
     * The state's offset drives both a drag effect and the layered background. Bit 0x100 of
     * defaults means enableDrag was not given and defaults to true.
     */
    public static final void SwipeEditItem(e2.y_2 state, float endContentWidthDp, float shapeSize, st.p_2 startContent,
            st.p_2 endContent, g3.a_2 content, long startContentBackground, long endContentBackground,
            boolean enableDrag, st.l_2 previousStateHandling, y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousStateHandling, "previousStateHandling");
        y2.k_2 composerImpl = composer.o(1487707279);
        long startColor = k4.b_2.a(R.color.swipe_edit_color, composerImpl);
        long endColor = k4.b_2.a(R.color.mt_light_red_bg, composerImpl);
        // Clears the flag bits of arguments whose values are replaced here, the colours and the
        // drag flag, before the flags are shifted and passed on.
        int maskedChanged = changed & 0xfe07ffff;
        if ((defaults & 0x100) != 0) {
            enableDrag = true;
        }
        y2.v2_2 offsetState = state.j;
        // A NaN offset, which happens before the anchors are measured, is keyed as 0 so the effect
        // still has a stable key.
        y2.n0_2.f(Float.isNaN(offsetState.l()) ? 0.0F : offsetState.l(),
                new DraggableAnchorCoroutine(previousStateHandling, null), composerImpl);
        long startColorArg;
        // The two colour parameters are not used; the start and end colours come from resources
        // above. The flags keep the state bits and pass the content lambdas as static (0xdb0).
        SwipeBackgroundLayers(state, g3.d_2.b(-716978830, new DraggableItemLambda(content), composerImpl),
                g3.d_2.b(-638857741, new DraggableSplitLambda(startContent, endContent, shapeSize, endContentWidthDp, state,
                        startColorArg = startColor, endColor), composerImpl),
                g3.d_2.b(-560736652, new DraggableDisabledLambda(startContent, endContent, shapeSize, endContentWidthDp, state,
                        startColorArg, endColor), composerImpl), enableDrag, composerImpl,
                changed & 0xe | 0xdb0 | maskedChanged >> 12 & 0xe000);
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            // Recomposes with the same arguments when the scope is invalidated
            scope.d = new StateContent(state, endContentWidthDp, shapeSize, startContent, endContent, content, startColor,
                    endColor, enableDrag, previousStateHandling, changed, defaults);
        }
    }

    /**
     * Draws the start and/or end action panes behind a swipe item. Either pane may be null and is
     * then skipped entirely.
     */
    public static final void DraggableContent(h2.i_2 draggableScope, st.p_2 startContent, st.p_2 endContent,
            float shapeSize, float endContentWidthDp, e2.y_2 state, boolean enableDrag, long startContentBackground,
            long endContentBackground, y2.j_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(draggableScope, "$this$DraggableContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        y2.k_2 composerImpl = composer.o(-1484326091);
        // Each parameter has a three-bit slot in changed. When a slot is zero the value is
        // compared here, setting the "changed" bit (4, 32, 256 ...) or the "same" bit (2, 16, 128
        // ...).
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(draggableScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.k(startContent) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.k(endContent) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(shapeSize) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.g(endContentWidthDp) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.I(state) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.c(enableDrag) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.i(startContentBackground) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.i(endContentBackground) ? 67108864 : 33554432;
        }
        // 38347922 means every slot reads "same", so the whole body can be skipped when the
        // composer allows it.
        if ((dirty & 0xb6db6db) == 38347922 && composerImpl.r()) {
            composerImpl.v();
        } else {
            androidx.compose.ui.g_2.a_2 baseModifier = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 scopeModifier = draggableScope.h();
            // The outer alignment follows enableDrag, so the panes sit on opposite sides in drag
            // and non-drag modes.
            k3.d_2 boxAlignment = enableDrag ? k3.b_2.a_2.d : k3.b_2.a_2.f;
            composerImpl.e(733328855);
            d4.f0_2 boxPolicy = h2.g_2.c(boxAlignment, false, composerImpl);
            composerImpl.e(-1323940314);
            int keyHash = composerImpl.P;
            y2.r1_2 localMap = composerImpl.Q();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 materialized = d4.w_2.a(scopeModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeFactory);
            } else {
                composerImpl.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(boxPolicy, setMeasurePolicy, composerImpl);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(localMap, setLocalMap, composerImpl);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), keyHash)) {
                androidx.lifecycle.r0_2.c(keyHash, composerImpl, keyHash, setKeyHash);
            }
            q.g_2.a(0, materialized, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
            composerImpl.e(1304551962);
            j_2$a_2$a emptyValue = y2.j_2.a_2.a;
            k3.d_2 innerAlignment = k3.b_2.a_2.e;
            if (startContent != null) {
                androidx.compose.ui.g_2 sizedModifier = androidx.compose.foundation.layout.f_2.p(baseModifier, endContentWidthDp)
                        .i(androidx.compose.foundation.layout.f_2.b);
                composerImpl.e(1304556567);
                // The remembered offset lambda is rebuilt when enableDrag, the state or shapeSize
                // changed, or on first composition. A stale lambda would otherwise keep the old
                // captured values.
                int invalid = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0)
                        | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object remembered = composerImpl.f();
                if (invalid != 0 || remembered == emptyValue) {
                    remembered = new ScrollOffsetLambda(enableDrag, state, shapeSize);
                    composerImpl.B(remembered);
                }
                st.l_2 offsetLambda = (st.l_2) remembered;
                composerImpl.U(false);
                androidx.compose.ui.g_2 offsetModifier = androidx.compose.foundation.layout.d_2.a(sizedModifier, offsetLambda);
                m2.e_2 shape;
                // Rounded corners are used only when this is the only pane. With both panes, the
                // start pane's corners are set from the zero dimension.
                if (endContent == null) {
                    composerImpl.e(1787296937);
                    if (enableDrag) {
                        composerImpl.e(1787327875);
                        shape = m2.f_2.b(a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 0.0F, 0.0F,
                                a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 6);
                        composerImpl.U(false);
                    } else {
                        composerImpl.e(1787638247);
                        shape = m2.f_2.b(0.0F, a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl),
                                a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 0.0F, 9);
                        composerImpl.U(false);
                    }
                    composerImpl.U(false);
                } else {
                    composerImpl.e(1787969885);
                    shape = m2.f_2.b(0.0F, a4.s_2.f(R.dimen.mt_dimen_0dp, composerImpl),
                            a4.s_2.f(R.dimen.mt_dimen_0dp, composerImpl), 0.0F, 9);
                    composerImpl.U(false);
                }
                androidx.compose.ui.g_2 backgroundModifier = androidx.compose.foundation.c_2.b(offsetModifier, startContentBackground, shape);
                composerImpl.e(733328855);
                d4.f0_2 innerPolicy = h2.g_2.c(innerAlignment, false, composerImpl);
                composerImpl.e(-1323940314);
                int innerKeyHash = composerImpl.P;
                y2.r1_2 innerLocalMap = composerImpl.Q();
                g3.a_2 innerMaterialized = d4.w_2.a(backgroundModifier);
                composerImpl.q();
                if (composerImpl.O) {
                    composerImpl.K(nodeFactory);
                } else {
                    composerImpl.z();
                }
                iu.v_2.e(innerPolicy, setMeasurePolicy, composerImpl);
                iu.v_2.e(innerLocalMap, setLocalMap, composerImpl);
                if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), innerKeyHash)) {
                    androidx.lifecycle.r0_2.c(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                }
                q.g_2.a(0, innerMaterialized, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
                // Moves the startContent "changed" bits (bits 4-6) into the child's first slot.
                startContent.B(composerImpl, dirty >> 3 & 0xe);
                composerImpl.U(false);
                composerImpl.U(true);
                composerImpl.U(false);
                composerImpl.U(false);
            }
            composerImpl.U(false);
            composerImpl.e(1304618035);
            if (endContent != null) {
                androidx.compose.ui.g_2 sizedModifier = androidx.compose.foundation.layout.f_2.p(baseModifier, endContentWidthDp)
                        .i(androidx.compose.foundation.layout.f_2.b);
                composerImpl.e(1304623052);
                int invalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0)
                        | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object remembered = composerImpl.f();
                if (invalid != 0 || remembered == emptyValue) {
                    remembered = new OffsetLambda(enableDrag, state, shapeSize);
                    composerImpl.B(remembered);
                }
                st.l_2 offsetLambda = (st.l_2) remembered;
                composerImpl.U(false);
                androidx.compose.ui.g_2 offsetModifier = androidx.compose.foundation.layout.d_2.a(sizedModifier, offsetLambda);
                m2.e_2 shape;
                if (enableDrag) {
                    composerImpl.e(1789411447);
                    shape = m2.f_2.b(a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 0.0F, 0.0F,
                            a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 6);
                    composerImpl.U(false);
                } else {
                    composerImpl.e(1789749595);
                    shape = m2.f_2.b(0.0F, a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl),
                            a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 0.0F, 9);
                    composerImpl.U(false);
                }
                androidx.compose.ui.g_2 backgroundModifier = androidx.compose.foundation.c_2.b(offsetModifier, endContentBackground, shape);
                composerImpl.e(733328855);
                d4.f0_2 innerPolicy = h2.g_2.c(innerAlignment, false, composerImpl);
                composerImpl.e(-1323940314);
                int innerKeyHash = composerImpl.P;
                y2.r1_2 innerLocalMap = composerImpl.Q();
                g3.a_2 innerMaterialized = d4.w_2.a(backgroundModifier);
                composerImpl.q();
                if (composerImpl.O) {
                    composerImpl.K(nodeFactory);
                } else {
                    composerImpl.z();
                }
                iu.v_2.e(innerPolicy, setMeasurePolicy, composerImpl);
                iu.v_2.e(innerLocalMap, setLocalMap, composerImpl);
                if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), innerKeyHash)) {
                    androidx.lifecycle.r0_2.c(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                }
                q.g_2.a(0, innerMaterialized, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
                // Moves the endContent bits (bits 7-9) into the child's first slot.
                endContent.B(composerImpl, dirty >> 6 & 0xe);
                composerImpl.U(false);
                composerImpl.U(true);
                composerImpl.U(false);
                composerImpl.U(false);
            }
            k.y_2.c(composerImpl, false, false, true, false);
            composerImpl.U(false);
        }
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new DraggableContentLambda(draggableScope, startContent, endContent, shapeSize, endContentWidthDp,
                    state, enableDrag, startContentBackground, endContentBackground, changed);
        }
    }

    /**
     * Stacks the end and start layers under the content layer, then offsets the content by the
     * state's offset, so the layers show as the content slides.
     */
    public static final void SwipeBackgroundLayers(e2.y_2 state, g3.a_2 content, st.q_2 startContent, st.q_2 endContent,
            boolean enableDrag, y2.j_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        y2.k_2 composerImpl = composer.o(709932180);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.k(content) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.k(startContent) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.k(endContent) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.c(enableDrag) ? 16384 : 8192;
        }
        // 9362 means all five slots are unchanged, so the body can be skipped.
        if ((0xb6db & dirty) == 9362 && composerImpl.r()) {
            composerImpl.v();
        } else {
            androidx.compose.ui.g_2 baseModifier = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 containerModifier = eg.d_2.a(androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.s(baseModifier,
                    null, 3), 0.0F, 0.0F, 0.0F, a4.s_2.f(R.dimen.mt_dimen_10dp, composerImpl), 7), 1.0F), q3.w1_2.a);
            composerImpl.e(733328855);
            k3.d_2 boxAlignment = k3.b_2.a_2.a;
            d4.f0_2 boxPolicy = h2.g_2.c(boxAlignment, false, composerImpl);
            composerImpl.e(-1323940314);
            int keyHash = composerImpl.P;
            y2.r1_2 localMap = composerImpl.Q();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 materialized = d4.w_2.a(containerModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeFactory);
            } else {
                composerImpl.z();
            }
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(boxPolicy, setMeasurePolicy, composerImpl);
            e_2$a_2$f setLocalMap = f4.e_2.a_2.e_4;
            iu.v_2.e(localMap, setLocalMap, composerImpl);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), keyHash)) {
                androidx.lifecycle.r0_2.c(keyHash, composerImpl, keyHash, setKeyHash);
            }
            q.g_2.a(0, materialized, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            composerImpl.e(-762818907);
            // Draw order matters: the end layer is drawn first, then the start layer, then the
            // content on top.
            if (endContent != null) {
                endContent.l(boxScope, composerImpl, 6 | dirty >> 6 & 0x70);
            }
            composerImpl.U(false);
            composerImpl.e(-762816921);
            if (startContent != null) {
                startContent.l(boxScope, composerImpl, 6 | dirty >> 3 & 0x70);
            }
            composerImpl.U(false);
            androidx.compose.ui.g_2 alignedModifier = boxScope.g(androidx.compose.foundation.layout.f_2.d(baseModifier, 1.0F), k3.b_2.a_2.d);
            composerImpl.e(-762810688);
            // The offset lambda is keyed only on the state, bit 4 of its slot.
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composerImpl.f();
            if (invalid != 0 || remembered == y2.j_2.a_2.a) {
                remembered = new fy.l_2(1, state);
                composerImpl.B(remembered);
            }
            st.l_2 offsetLambda = (st.l_2) remembered;
            composerImpl.U(false);
            androidx.compose.ui.g_2 offsetModifier = androidx.compose.foundation.layout.d_2.a(alignedModifier, offsetLambda);
            // Horizontal dragging is attached only when enabled
            if (enableDrag) {
                e2.r1_2 orientation = e2.r1_2.Horizontal;
                // Dragging is turned off while the state has a pending value, so a running settle
                // is not interrupted.
                boolean hasPendingValue = state.l.getValue() != null;
                e2.i_2 dragHandler = new e2.i_2(state, null);
                baseModifier = e2.z0_2.c(baseModifier, state.f, orientation, true, null, hasPendingValue, dragHandler, true, 32);
            }
            androidx.compose.ui.g_2 layerModifier = offsetModifier.i(baseModifier);
            int shiftedDirty = dirty << 6 & 0x1c00;
            composerImpl.e(733328855);
            d4.f0_2 layerPolicy = h2.g_2.c(boxAlignment, false, composerImpl);
            composerImpl.e(-1323940314);
            int layerKeyHash = composerImpl.P;
            y2.r1_2 layerLocalMap = composerImpl.Q();
            g3.a_2 layerMaterialized = d4.w_2.a(layerModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(nodeFactory);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(layerPolicy, setMeasurePolicy, composerImpl);
            iu.v_2.e(layerLocalMap, setLocalMap, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), layerKeyHash)) {
                androidx.lifecycle.r0_2.c(layerKeyHash, composerImpl, layerKeyHash, setKeyHash);
            }
            q.g_2.a(0, layerMaterialized, new y2.p2_2<>(composerImpl), composerImpl, 2058660585);
            // The content slot is forwarded from bits 4-6 of dirty, shifted into the child's
            // second slot; 6 marks the box scope as static.
            content.l(boxScope, composerImpl, shiftedDirty >> 6 & 0x70 | 6);
            composerImpl.U(false);
            k.y_2.c(composerImpl, true, false, false, false);
            composerImpl.U(true);
            composerImpl.U(false);
            composerImpl.U(false);
        }
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new StateAreaContent(state, content, startContent, endContent, enableDrag, changed);
        }
    }
}
