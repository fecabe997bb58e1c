package app.ui.components;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.RecomposeScopeImpl;

import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import app.expense.callbacks.MarkerClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.theme.ColorPalette;

import app.receipt.ui.ComposeUtils;

import app.coroutine.threading.ComposerSetter;

public final class LabelValueRows {
    /**
     * Draws a label over a value in a column; the caller's modifier is ignored and the empty
     * Modifier is used instead, which is what the restart lambda stores.
     */
    public static final void captionedLabel(String label, String value, Modifier modifier, long j, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(label, "label");
        ComposerImpl composerImplO = composer.o(199809053);
        int iC;
        // Bits 1-3 of the changed mask hold the label's state; 4 means changed and 2 means
        // unchanged, filled in only when the caller left them unknown (0).
        if ((i & 14) == 0) {
            iC = (composerImplO.I(label) ? 4 : 2) | i;
        } else {
            iC = i;
        }
        // The modifier slot is always marked static (384) since the shown body never reads the
        // caller's modifier.
        iC = ((i & 112) == 0 ? iC | (composerImplO.I(value) ? 32 : 16) : iC) | 384;
        if ((i & 7168) == 0) {
            iC |= composerImplO.i(j) ? 2048 : 1024;
        }
        Modifier modifier2 = modifier;
        // Mask 5851 keeps the "different" bit of each parameter; 1170 means all four are known
        // unchanged, so the body may be skipped when the composer allows it.
        if ((iC & 5851) == 1170 && composerImplO.r()) {
            composerImplO.v();
        } else {
            Modifier modifierC = Modifier.Companion.r;
            composerImplO.e(-483455358);
            MeasurePolicy measurePolicyA = h2.p_2.a(Arrangement.c, Alignment.Companion.m, composerImplO);
            composerImplO.e(-1323940314);
            int i4 = composerImplO.P;
            y2.r1_2 compositionLocalsQ = composerImplO.Q();
            e_2$a nodeFactoryCompanion = ComposeUiNode.Companion.b_4;
            g3.a_2 composableLambdaA = d4.w_2.a(modifierC);
            composerImplO.q();
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused.
            if (composerImplO.O) {
                composerImplO.K(nodeFactoryCompanion);
            } else {
                composerImplO.z();
            }
            ComposerSetter.set(measurePolicyA, ComposeUiNode.Companion.f_3, composerImplO);
            ComposerSetter.set(compositionLocalsQ, ComposeUiNode.Companion.e_4, composerImplO);
            ComposeUiNode.Companion.a setCompositeKeyHash = ComposeUiNode.Companion.i;
            // The key hash is written only on insert or when the stored value differs, so
            // unchanged recompositions skip the write.
            if (composerImplO.O || !Intrinsics.areEqual(composerImplO.f(), Integer.valueOf(i4))) {
                androidx.lifecycle.r0_2.c(i4, composerImplO, i4, setCompositeKeyHash);
            }
            ComposeUtils.renderItem(0, composableLambdaA, new SkippableUpdater<>(composerImplO), composerImplO, 2058660585);
            float fF = a4.s_2.f(R.dimen.mt_dimen_17dp, composerImplO);
            float fF2 = a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO);
            TextComponents.HintText(label, androidx.compose.foundation.layout.e_2.j(modifierC, 0.0f, fF, a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO), fF2, 1), 0L, null, null, null, 0, null, 0, composerImplO, iC & 14, 508);
            float fF3 = a4.s_2.f(R.dimen.mt_dimen_10dp, composerImplO);
            // Shifting by 3 moves the value bits into the first parameter slot; 910 keeps value,
            // modifier and color bits for the callee.
            TextComponents.OverlineText(value, androidx.compose.foundation.layout.e_2.j(modifierC, 0.0f, 0.0f, a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO), fF3, 3), j, null, composerImplO, (iC >> 3) & 910, 8);
            // Closes the groups opened above; this must pair with each e(...) start call or the
            // slot table goes out of balance.
            MarkerClickListener.endGroups(composerImplO, false, true, false, false);
            modifier2 = modifierC;
        }
        RecomposeScopeImpl recomposeScopeW = composerImplO.W();
        if (recomposeScopeW != null) {
            // The restart lambda keeps the original flags so a later recomposition calls this
            // function again with the same inputs.
            recomposeScopeW.d = new LabelledTextLambda(label, value, modifier2, j, i);
        }
    }

    /**
     * Same layout as captionedLabel, but with larger text sizes and the value color fixed to the
     * palette default.
     */
    public static final void labelAndValue(String label, String value, Modifier modifier, long j, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        ComposerImpl composerImplO = composer.o(-817153907);
        int iI;
        if ((i & 14) == 0) {
            iI = (composerImplO.I(label) ? 4 : 2) | i;
        } else {
            iI = i;
        }
        if ((i & 112) == 0) {
            iI |= composerImplO.I(value) ? 32 : 16;
        }
        // 3072 marks the color as static because the color argument is replaced before use.
        iI = ((i & 896) == 0 ? iI | (composerImplO.I(modifier) ? 256 : 128) : iI) | 3072;
        Modifier modifier2 = modifier;
        long j2 = j;
        if ((iI & 5851) == 1170 && composerImplO.r()) {
            composerImplO.v();
        } else {
            // The passed color is overridden here, so callers cannot change the value color; the
            // restart lambda gets this default too.
            j2 = ColorPalette.defaultValueColor;
            composerImplO.e(-483455358);
            MeasurePolicy measurePolicyA = h2.p_2.a(Arrangement.c, Alignment.Companion.m, composerImplO);
            composerImplO.e(-1323940314);
            int i4 = composerImplO.P;
            y2.r1_2 compositionLocalsQ = composerImplO.Q();
            e_2$a nodeFactoryCompanion = ComposeUiNode.Companion.b_4;
            g3.a_2 composableLambdaA = d4.w_2.a(modifier2);
            composerImplO.q();
            if (composerImplO.O) {
                composerImplO.K(nodeFactoryCompanion);
            } else {
                composerImplO.z();
            }
            ComposerSetter.set(measurePolicyA, ComposeUiNode.Companion.f_3, composerImplO);
            ComposerSetter.set(compositionLocalsQ, ComposeUiNode.Companion.e_4, composerImplO);
            ComposeUiNode.Companion.a setCompositeKeyHash = ComposeUiNode.Companion.i;
            if (composerImplO.O || !Intrinsics.areEqual(composerImplO.f(), Integer.valueOf(i4))) {
                androidx.lifecycle.r0_2.c(i4, composerImplO, i4, setCompositeKeyHash);
            }
            ComposeUtils.renderItem(0, composableLambdaA, new SkippableUpdater<>(composerImplO), composerImplO, 2058660585);
            Modifier modifierC2 = Modifier.Companion.r;
            float fF = a4.s_2.f(R.dimen.mt_dimen_17dp, composerImplO);
            float fF2 = a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO);
            TextComponents.HintText(label, androidx.compose.foundation.layout.e_2.j(modifierC2, 0.0f, fF, a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO), fF2, 1), 0L, Integer.valueOf(R.dimen.mt_size_15sp), null, null, 0, null, 0, composerImplO, iI & 14, 500);
            float fF3 = a4.s_2.f(R.dimen.mt_dimen_10dp, composerImplO);
            TextComponents.ValueText(value, androidx.compose.foundation.layout.e_2.j(modifierC2, 0.0f, 0.0f, a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO), fF3, 3), j2, Integer.valueOf(R.dimen.mt_size_18sp), null, composerImplO, (iI >> 3) & 910, 16);
            MarkerClickListener.endGroups(composerImplO, false, true, false, false);
        }
        RecomposeScopeImpl recomposeScopeW = composerImplO.W();
        if (recomposeScopeW != null) {
            recomposeScopeW.d = new LabelValueLambda(label, value, modifier2, j2, i);
        }
    }

    /**
     * Shows the value above its label; the modifier argument is used only on the skip path.
     */
    public static final void valueWithLabel(int i, Modifier modifier, String label, String value, Composer composer) {
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        ComposerImpl composerImplO = composer.o(398261226);
        // The first slot (6) is forced static, so only label and value changes are tracked.
        int iP = i | 6;
        if ((i & 112) == 0) {
            iP |= composerImplO.I(label) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            iP |= composerImplO.I(value) ? 256 : 128;
        }
        // Mask 731 with 146 means label and value are both unchanged.
        if ((iP & 731) == 146 && composerImplO.r()) {
            composerImplO.v();
            modifier2 = modifier;
        } else {
            Modifier modifierC = Modifier.Companion.r;
            composerImplO.e(-483455358);
            MeasurePolicy measurePolicyA = h2.p_2.a(Arrangement.c, Alignment.Companion.m, composerImplO);
            composerImplO.e(-1323940314);
            int i4 = composerImplO.P;
            y2.r1_2 compositionLocalsQ = composerImplO.Q();
            e_2$a nodeFactoryCompanion = ComposeUiNode.Companion.b_4;
            g3.a_2 composableLambdaA = d4.w_2.a(modifierC);
            composerImplO.q();
            if (composerImplO.O) {
                composerImplO.K(nodeFactoryCompanion);
            } else {
                composerImplO.z();
            }
            ComposerSetter.set(measurePolicyA, ComposeUiNode.Companion.f_3, composerImplO);
            ComposerSetter.set(compositionLocalsQ, ComposeUiNode.Companion.e_4, composerImplO);
            ComposeUiNode.Companion.a setCompositeKeyHash = ComposeUiNode.Companion.i;
            if (composerImplO.O || !Intrinsics.areEqual(composerImplO.f(), Integer.valueOf(i4))) {
                androidx.lifecycle.r0_2.c(i4, composerImplO, i4, setCompositeKeyHash);
            }
            ComposeUtils.renderItem(0, composableLambdaA, new SkippableUpdater<>(composerImplO), composerImplO, 2058660585);
            float fF = a4.s_2.f(R.dimen.mt_dimen_17dp, composerImplO);
            float fF2 = a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO);
            // Shifting by 6 moves the value bits into the first slot for the callee.
            TextComponents.ValueText(value, androidx.compose.foundation.layout.e_2.j(modifierC, 0.0f, fF, a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO), fF2, 1), 0L, null, null, composerImplO, (iP >> 6) & 14, 28);
            float fF3 = a4.s_2.f(R.dimen.mt_dimen_10dp, composerImplO);
            // Shifting by 3 moves the label bits into the first slot.
            TextComponents.HintText(label, androidx.compose.foundation.layout.e_2.j(modifierC, 0.0f, 0.0f, a4.s_2.f(R.dimen.mt_dimen_5dp, composerImplO), fF3, 3), 0L, null, null, null, 0, null, 0, composerImplO, (iP >> 3) & 14, 508);
            MarkerClickListener.endGroups(composerImplO, false, true, false, false);
            modifier2 = modifierC;
        }
        RecomposeScopeImpl recomposeScopeW = composerImplO.W();
        if (recomposeScopeW != null) {
            // The trailing 0 selects which branch the shared lambda class runs.
            recomposeScopeW.d = new CardContentLambda(modifier2, label, value, i, 0);
        }
    }
}
