/*
 * Provides two composable functions that use the same sequence of group, node and key-hash steps.
 * FeatureRow lays out an icon, a 10dp spacer and a text label in a row. LocationPrompt fills a
 * column with a three-stop gradient. It puts a lazy list of feature items from
 * PermissionListBuilder on top, and below it a bottom column with a gradient divider, a 30dp
 * spacer, an action button wired to onRequest and a maybe-later label wired to onDismiss. Each
 * function ends by storing a recomposer with its own arguments on the scope from W(), so the same
 * call can be made again.
 */
package app.permissions;

import androidx.compose.ui.node.e_2$a;

import app.expense.callbacks.MarkerClickListener;

import app.card.ui.ClickForwarder;

import com.zoho.expense.R;

import components.ButtonComposables;
import components.DividerComposables;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;

import content.ContentMaterializer;

import d4.w_2;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.a2_2;
import h2.b_2$l;
import h2.u1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import q3.r1_2;
import q3.w1_2;

import y2.j_2$a_2$a;
import y2.p2_2;
import y2.y1_2;

public final class LocationPromptKt {
    /**
     * changed carries two bits per argument: 4 or 2 for iconRes under mask 14, and 32 or 16 for
     * text under mask 112. Where a mask gives zero, the bit is taken from h(iconRes) or I(text)
     * instead.
     */
    public static final void FeatureRow(final int iconRes, final String text, y2.j_2 composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 restartComposer = composer.o(1767310528);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.h(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.I(text) ? 32 : 16;
        }
        // With both arguments reported unchanged, dirty & 91 is 2 | 16 = 18, and only then can r()
        // returning true send control to v() instead of drawing.
        if ((dirty & 91) != 18 || !restartComposer.r()) {
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.j;
            restartComposer.e(693286680);
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            d4.f0_2 rowPolicy = a2_2.a(h2.b_2.a, verticalAlignment, restartComposer);
            restartComposer.e(-1323940314);
            int keyHash = restartComposer.P;
            y2.r1_2 locals = restartComposer.Q();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda rowContent = w_2.a(modifier);
            restartComposer.q();
            if (restartComposer.O) {
                restartComposer.K(nodeFactory);
            } else {
                restartComposer.z();
            }
            iu.v_2.e(rowPolicy, f4.e_2.a_2.f_3, restartComposer);
            iu.v_2.e(locals, f4.e_2.a_2.e_4, restartComposer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            // The key hash is written through r0_2.c only on the O path or when f() no longer
            // equals it.
            if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), keyHash)) {
                androidx.lifecycle.r0_2.c(keyHash, restartComposer, keyHash, setKeyHash);
            }
            ContentMaterializer.invokeContent(0, rowContent, new p2_2<>(restartComposer), restartComposer, 2058660585);
            // dirty & 14 hands the image only the change bits of iconRes; the image is sized by
            // the 24dp resource.
            ImageComposables.ResourceImage(iconRes, androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_24dp, restartComposer, 0)), null, null, null, restartComposer, dirty & 14, 28);
            a0.v0_2.a(androidx.compose.foundation.layout.e_2.h(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, restartComposer, 0), 0.0f, 2), restartComposer);
            // dirty >> 3 & 14 moves the bits of text down into the first slot, so a dirty of 32
            // (text changed) becomes 4. The 20dp value is the third float given to e_2.j.
            TextComponents.AnnotatedLabelText(text, null, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, restartComposer, 0), 0.0f, 11), 0L, null, null, null, 0, 0, restartComposer, dirty >> 3 & 14, 506);
            MarkerClickListener.applyFourFlags(restartComposer, false, true, false, false);
        } else {
            restartComposer.v();
        }
        // W() may return null, in which case nothing is registered for a later call.
        y1_2 scope = restartComposer.W();
        if (scope != null) {
            // The constructor takes iconRes, changed and text in that order, which is not the
            // parameter order of this function.
            scope.d = new TextBlockRecomposer(iconRes, changed, text);
        }
    }

    /**
     * Uses the same bit scheme as FeatureRow, with k() choosing the 4 or 2 bit for onDismiss and
     * the 32 or 16 bit for onRequest.
     */
    public static final void LocationPrompt(final Function0 onDismiss, final Function0 onRequest, y2.j_2 composer, final int changed) {
        int dirty;
        y2.k_2 restartComposer = composer.o(1829643466);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.k(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.k(onRequest) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !restartComposer.r()) {
            // The three gradient stops are the mt_light_blue_gradient color, then q0_2.e twice;
            // baseColor is used again later as the fill of the bottom column.
            q3.q0_2[] gradientColors = new q3.q0_2[3];
            long gradientStart = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_light_blue_gradient, restartComposer, 0);
            gradientColors[0] = new q3.q0_2(gradientStart);
            long baseColor = q3.q0_2.e;
            gradientColors[1] = new q3.q0_2(baseColor);
            gradientColors[2] = new q3.q0_2(baseColor);
            r1_2 gradientBrush = q3.j0_2.a_2.a(et.o_2.l(gradientColors));
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 rootModifier = androidx.compose.foundation.c_2.a(androidx.compose.foundation.layout.f_2.c, gradientBrush);
            restartComposer.e(-483455358);
            // The arrangement, the alignment and the node factory are kept in locals because the
            // bottom column uses them again.
            b_2$l verticalArrangement = h2.b_2.c;
            k3.d_2.a_2 columnAlignment = k3.b_2.a_2.m;
            d4.f0_2 rootPolicy = h2.p_2.a(verticalArrangement, columnAlignment, restartComposer);
            restartComposer.e(-1323940314);
            int rootKeyHash = restartComposer.P;
            y2.r1_2 rootLocals = restartComposer.Q();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda rootContent = w_2.a(rootModifier);
            restartComposer.q();
            if (restartComposer.O) {
                restartComposer.K(nodeFactory);
            } else {
                restartComposer.z();
            }
            // The setters are held in locals for the same reason; the bottom column passes the
            // same three.
            e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(rootPolicy, setMeasurePolicy, restartComposer);
            e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(rootLocals, setLocals, restartComposer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), rootKeyHash)) {
                androidx.lifecycle.r0_2.c(rootKeyHash, restartComposer, rootKeyHash, setKeyHash);
            }
            ContentMaterializer.invokeContent(0, rootContent, new p2_2<>(restartComposer), restartComposer, 2058660585);
            h2.r_2 columnScope = h2.r_2.a;
            // The list modifier goes through h2.q_2.a and then f_2.d with 1.0f. The horizontal
            // alignment n is shared with the maybe-later label.
            androidx.compose.ui.g_2 listModifier = androidx.compose.foundation.layout.f_2.d(h2.q_2.a(modifier), 1.0f);
            k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.n;
            // A new PermissionListBuilder is passed on each draw, and it adds the
            // WhatsNewContents.whatsNewItems entry; the two trailing ints are passed on as they
            // stand.
            i2.a_2.a(listModifier, null, null, false, null, horizontalAlignment, null, false, new PermissionListBuilder(), restartComposer, 100859904, 222);
            androidx.compose.ui.g_2 bottomModifier = androidx.compose.foundation.c_2.b(modifier, baseColor, w1_2.a);
            restartComposer.e(-483455358);
            d4.f0_2 bottomPolicy = h2.p_2.a(verticalArrangement, columnAlignment, restartComposer);
            restartComposer.e(-1323940314);
            int bottomKeyHash = restartComposer.P;
            y2.r1_2 bottomLocals = restartComposer.Q();
            androidx.compose.runtime.internal.ComposableLambda bottomContent = w_2.a(bottomModifier);
            restartComposer.q();
            if (restartComposer.O) {
                restartComposer.K(nodeFactory);
            } else {
                restartComposer.z();
            }
            iu.v_2.e(bottomPolicy, setMeasurePolicy, restartComposer);
            iu.v_2.e(bottomLocals, setLocals, restartComposer);
            if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), bottomKeyHash)) {
                androidx.lifecycle.r0_2.c(bottomKeyHash, restartComposer, bottomKeyHash, setKeyHash);
            }
            ContentMaterializer.invokeContent(0, bottomContent, new p2_2<>(restartComposer), restartComposer, 2058660585);
            // The divider gradient runs from q0_2.h to the very_light_gray resource, and the 10dp
            // value is the second float given to e_2.j.
            q3.q0_2[] dividerColors = new q3.q0_2[2];
            long dividerStart = q3.q0_2.h;
            dividerColors[0] = new q3.q0_2(dividerStart);
            long dividerEnd = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.very_light_gray, restartComposer, 0);
            dividerColors[1] = new q3.q0_2(dividerEnd);
            DividerComposables.Divider(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.c_2.a(modifier, q3.j0_2.a_2.a(et.o_2.l(dividerColors))), 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, restartComposer, 0), 0.0f, 0.0f, 13), 0.0f, 0L, restartComposer, 0, 6);
            // The 30dp value is the fourth float given to e_2.j.
            a0.v0_2.a(androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_30dp, restartComposer, 0), 7), restartComposer);
            restartComposer.e(-624393883);
            // True only when onRequest was reported changed. A dirty of 34 gives 34 & 112 = 32,
            // while a dirty of 18 gives 16 and keeps the cached action.
            boolean onRequestChanged = (dirty & 112) == 32;
            Object requestAction = restartComposer.f();
            j_2$a_2$a empty = y2.j_2.a_2.a;
            // The stored action is rebuilt only when onRequest changed or f() returned the value
            // held in empty; otherwise the instance from an earlier draw is reused and onRequest
            // is not wrapped again.
            if (onRequestChanged || requestAction == empty) {
                requestAction = new activities.ClickAction(4, onRequest);
                restartComposer.B(requestAction);
            }
            Function0 onRequestClick = (Function0) requestAction;
            restartComposer.U(false);
            androidx.compose.ui.g_2 buttonModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.layout.f_2.d(modifier, 1.0f), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, restartComposer, 0), 0.0f, 2);
            float horizontalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, restartComposer, 0);
            float verticalPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, restartComposer, 0);
            // The button gets 20dp horizontal and 15dp vertical padding through u1_2 and shows
            // WhatsNewContents.enableMileageButton as its content. It runs the cached action, not
            // onRequest directly.
            ButtonComposables.ActionButton(onRequestClick, buttonModifier, false, null, new u1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null, null, WhatsNewContents.enableMileageButton, restartComposer, 12582912, 108);
            String maybeLater = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.maybe_later, restartComposer, 0);
            long maybeLaterColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.black_semi_transparent, restartComposer, 0);
            restartComposer.e(-624366617);
            // onDismiss follows the same rule in the low bits. A dirty of 20 gives 20 & 14 = 4 and
            // a fresh ClickForwarder, while 18 gives 2 and keeps the cached one.
            boolean onDismissChanged = (dirty & 14) == 4;
            Object dismissAction = restartComposer.f();
            if (onDismissChanged || dismissAction == empty) {
                dismissAction = new ClickForwarder(onDismiss, 1);
                restartComposer.B(dismissAction);
            }
            Function0 onDismissClick = (Function0) dismissAction;
            restartComposer.U(false);
            // The label is made clickable through f_2.c with the cached dismiss action and placed
            // in the column with horizontalAlignment; its color comes from the
            // black_semi_transparent resource.
            TextComponents.AnnotatedLabelText(maybeLater, null, columnScope.b(androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.f_2.c(modifier, false, onDismissClick, 7), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, restartComposer, 0)), horizontalAlignment), maybeLaterColor, R.dimen.mt_dimen_16dp, new y4.h_2(3), null, 0, 0, restartComposer, 0, 450);
            MarkerClickListener.applyFourFlags(restartComposer, false, true, false, false);
            MarkerClickListener.applyFourFlags(restartComposer, false, true, false, false);
        } else {
            restartComposer.v();
        }
        // As in FeatureRow, a null scope leaves nothing registered; otherwise PromptRecomposer
        // receives the original changed value, not dirty.
        y1_2 scope = restartComposer.W();
        if (scope != null) {
            scope.d = new PromptRecomposer(onDismiss, onRequest, changed);
        }
    }
}
