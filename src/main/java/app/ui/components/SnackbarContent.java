package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import f4.e_2$a_2$a;

import u2.hd_2;
import u2.tb_2;

import y2.j_2$a_2$a;

/**
 * Column with the snackbar text and actions, then an optional progress bar that fills over the
 * snackbar's duration.
 */
public final class SnackbarContent implements st.p_2 {
    public SnackbarContent(g3.a_2 content, st.p_2 primaryContent, st.p_2 secondaryContent, long contentColor,
            q3.q0_2 textStyle, hd_2 duration, long backgroundColor) {
        this.content = content;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.duration = duration;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        y2.j_2 composer = (y2.j_2) composerObj;
        // 0xb masking to 2 means nothing changed, so the whole column can be skipped.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.e(-483455358);
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            d4.f0_2 measurePolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 skippableUpdate = d4.w_2.a(modifier);
            // The node can only be created inside an applier; when there is none, this step throws
            // and never returns.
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
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The composite key hash is written on first insert, or when the value stored in the
            // slot differs.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, skippableUpdate, new y2.p2_2<>(composer), composer, 2058660585);
            SnackbarLayout.renderSnackbarContent(this.content, primaryContent, secondaryContent, contentColor, composer, 0);

            composer.e(-1905747340);
            q3.q0_2 trackColor = this.textStyle;
            // The progress bar is shown only when textStyle is non-null; its value supplies the
            // bar's colour.
            if (trackColor != null) {
                composer.e(-1905745676);
                Object progressState = composer.f();
                j_2$a_2$a empty = y2.j_2.a_2.a;
                // The progress state starts at 0 and is kept in the slot table so it survives
                // recomposition.
                if (progressState == empty) {
                    progressState = fw.a_2.q(0.0F, y2.m3_2.a);
                    composer.B(progressState);
                }
                y2.l1_2 progress = (y2.l1_2) progressState;
                composer.F();
                // Progress animation length follows the snackbar duration
                int ordinal = duration.ordinal();
                long durationMillis;
                // Ordinal 0 runs 4000 ms and ordinal 1 runs 10000 ms. Ordinal 2 uses
                // Long.MAX_VALUE; the cast to int turns that into -1. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new dt.j_2();
                        }
                        durationMillis = Long.MAX_VALUE;
                    } else {
                        durationMillis = 10000L;
                    }
                } else {
                    durationMillis = 4000L;
                }
                y2.j3_2 animatedProgress = c2.h_2.b(((Number) progress.getValue()).floatValue(),
                        c2.n_2.c((int) durationMillis, 0, c2.e0_2.d, 2), "", composer, 3072, 20);
                dt.u_2 unit = dt.u_2.a;
                composer.e(-1905727467);
                boolean durationChanged = composer.i(durationMillis);
                Object effect = composer.f();
                // The effect is rebuilt only when durationMillis changes, which restarts the fill
                // animation.
                if (durationChanged || effect == empty) {
                    effect = new SnackbarFadeEffect(durationMillis, progress, null);
                    composer.B(effect);
                }
                st.p_2 effectBlock = (st.p_2) effect;
                composer.F();
                y2.n0_2.f(unit, effectBlock, composer);

                androidx.compose.ui.g_2 fillWidth = androidx.compose.foundation.layout.f_2.d(modifier, 1.0F);
                composer.e(-1905722103);
                boolean progressChanged = composer.I(animatedProgress);
                Object progressProvider = composer.f();
                // The provider is recreated only when the animated state object changes.
                if (progressChanged || progressProvider == empty) {
                    progressProvider = new CallbackAction(0, animatedProgress);
                    composer.B(progressProvider);
                }
                st.a_2 progressLambda = (st.a_2) progressProvider;
                composer.F();
                tb_2.b(progressLambda, fillWidth, this.backgroundColor, trackColor.a, 0, composer, 48);
            }
            composer.F();

            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        return dt.u_2.a;
    }

    public final g3.a_2 content;
    public final hd_2 duration;
    public final st.p_2<y2.j_2, Integer, dt.u_2> primaryContent;
    public final st.p_2<y2.j_2, Integer, dt.u_2> secondaryContent;
    public final q3.q0_2 textStyle;
    public final long contentColor;
    public final long backgroundColor;
}
