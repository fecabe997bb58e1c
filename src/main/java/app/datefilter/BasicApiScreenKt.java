/*
 * Composable frame for a screen that loads from an API. It launches a refresh effect and an
 * error-toast effect, passes any error state to the app coupler, and lays out a column centred
 * vertically. When the first flag is true, the column shows the content with a banner for the
 * text, or a full-size white box with a centred spinner when the text is null; when the flag is
 * false, it shows only the content. Groups and nodes are opened and then closed in reverse order.
 * At the end the function registers BaseApiScreenInvoker so Compose can rerun it.
 */
package app.datefilter;

import dimens.DimensionResources;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.expense.R;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import app.compose.ComposeUiNodes;
import app.coroutine.threading.ComposerSetter;
import app.error.ErrorState2;
import kotlin.jvm.internal.Intrinsics;
import app.receipt.ui.ComposeUtils;
import app.ui.components.DialogKt;

import coupler.AppCoupler;

import androidx.compose.runtime.internal.ComposableLambda;

import groups.ComposerGroups;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.ui.Alignment;

import colors.ColorResources;

import shapes.TabContentBinding;

import androidx.compose.material3.ProgressIndicatorKt;

import androidx.compose.runtime.Composer;
import runtime.ComposableContent;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BasicApiScreenKt {
    /**
     * i packs three change bits per parameter starting at bit 1, and i2 is the defaults mask; in
     * i2, bit value 2 means the text argument was not given.
     */
    public static final void BaseApiScreen(boolean z, String str, boolean z2, ErrorState2 errorState, String str2, Function0<Unit> function0, Function0<Unit> function02, AppCoupler appCoupler, ComposableLambda composableLambda, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        // The group key has to be the same on every composition of this function so its slot table
        // lines up.
        ComposerImpl composerImplStartRestartGroup = (ComposerImpl) composer.startRestartGroup(-1788372761);
        if ((i2 & 2) != 0) {
            str = null;
        }
        // Reads the Android Context that the composition provides for this point in the tree.
        Context context = (Context) composerImplStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composerImplStartRestartGroup.startReplaceableGroup(-949546795);
        // z2 is the third parameter, in bits 7-9 of i (mask 896); when the caller's bits are 0
        // (unknown), 0 ^ 384 = 384 > 256, so changed() decides, and when they are 256 (known
        // changed), the second test is true without a call.
        boolean z3 = (((i & 896) ^ 384) > 256 && composerImplStartRestartGroup.changed(z2)) || (i & 384) == 256;
        // The same test for function02, the seventh parameter, in bits 19-21 (mask 3670016).
        boolean z4 = (((i & 3670016) ^ 1572864) > 1048576 && composerImplStartRestartGroup.changedInstance(function02)) || (i & 1572864) == 1048576;
        Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
        // A new refresh effect is built only when an input may have changed or nothing is stored
        // yet; otherwise the remembered one, with the same flag and callback, is reused.
        if ((z3 | z4) || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ApiScreenRefreshEffect(z2, function02, null);
            composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        Function2 refreshEffect = (Function2) objRememberedValue;
        composerImplStartRestartGroup.endReplaceableGroup();
        // Keyed on z2, so the effect runs on first composition and starts again each time the flag
        // value changes.
        EffectsKt.LaunchedEffect(Boolean.valueOf(z2), refreshEffect, composerImplStartRestartGroup, 0);
        // Keyed on str2 alone, so the instance built on each composition is discarded unless the
        // message changed, and a given message is toasted once.
        EffectsKt.LaunchedEffect(str2, new ApiErrorToastEffect(str2, context, function0, null), composerImplStartRestartGroup, 0);
        // Runs in composition itself, so each recomposition that still has a non-null error state
        // reports it again and calls function0 again.
        if (errorState != null) {
            Integer num = errorState.errorCode;
            // A null code is sent as 0 and a null message as an empty string.
            int iIntValue = num != null ? num.intValue() : 0;
            String str3 = errorState.message;
            appCoupler.showError(iIntValue, context, str3 == null ? "" : str3);
            function0.invoke();
        }
        composerImplStartRestartGroup.startReplaceableGroup(-483455358);
        Modifier.Companion companion = Modifier.Companion;
        // Children sit centred vertically and aligned to the start horizontally.
        MeasurePolicy measurePolicyBoxMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composerImplStartRestartGroup, 0);
        composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
        int iCurrent = composerImplStartRestartGroup.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsCurrentCompositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0 constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
        ComposableLambda composableLambdaMaterializeModifier = LayoutNodeBuilder.materializeModifier(companion);
        composerImplStartRestartGroup.startNode();
        // The first composition creates the layout node; later compositions reuse it.
        if (composerImplStartRestartGroup.getInserting()) {
            composerImplStartRestartGroup.createNode(constructor);
        } else {
            composerImplStartRestartGroup.useNode();
        }
        ComposerSetter.set(measurePolicyBoxMeasurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImplStartRestartGroup);
        ComposerSetter.set(compositionLocalsCurrentCompositionLocalMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImplStartRestartGroup);
        Function2 function2 = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
        // The key hash is written only for a new node or when the stored hash differs.
        if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(iCurrent))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(iCurrent, composerImplStartRestartGroup, iCurrent, function2);
        }
        ComposeUtils.renderItem(0, composableLambdaMaterializeModifier, new ComposableContent(composerImplStartRestartGroup), composerImplStartRestartGroup, 2058660585);
        if (z) {
            composerImplStartRestartGroup.startReplaceableGroup(-544919802);
            // With text present, the content is composed first and the banner after it, both
            // inside the column.
            if (str != null) {
                composerImplStartRestartGroup.startReplaceableGroup(-544883005);
                // (i >> 24) & 14 moves the content's change bits (the ninth parameter, bits 25-27)
                // into the slot the lambda reads.
                composableLambda.invoke(composerImplStartRestartGroup, (i >> 24) & 14);
                // (i >> 3) & 14 moves the text's bits (the second parameter, bits 4-6) into the
                // banner's first slot.
                DialogKt.showBanner(str, composerImplStartRestartGroup, (i >> 3) & 14);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(-544743288);
                // Fills the available size with a white background and the same dimension as top
                // and bottom padding, with 0 for start and end.
                Modifier modifierPadding = app.ui.components.ComposeValues.padding(app.ui.components.ComposeValues.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0f), ColorResources.colorResource(R.color.white, composerImplStartRestartGroup), TabContentBinding.shape), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_200dp, composerImplStartRestartGroup), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_200dp, composerImplStartRestartGroup), 5);
                composerImplStartRestartGroup.startReplaceableGroup(733328855);
                // The box itself aligns top-start; the spinner below overrides this with its own
                // centre alignment.
                MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
                int iCurrent2 = composerImplStartRestartGroup.getCompoundKeyHash();
                CompositionLocalMap compositionLocalsCurrentCompositionLocalMap2 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
                ComposableLambda composableLambdaMaterializeModifier2 = LayoutNodeBuilder.materializeModifier(modifierPadding);
                composerImplStartRestartGroup.startNode();
                if (composerImplStartRestartGroup.getInserting()) {
                    composerImplStartRestartGroup.createNode(constructor);
                } else {
                    composerImplStartRestartGroup.useNode();
                }
                ComposerSetter.set(measurePolicyRememberBoxMeasurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImplStartRestartGroup);
                ComposerSetter.set(compositionLocalsCurrentCompositionLocalMap2, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImplStartRestartGroup);
                if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(iCurrent2))) {
                    app.coroutine.threading.ComposerSetter.setKeyHash(iCurrent2, composerImplStartRestartGroup, iCurrent2, function2);
                }
                ComposeUtils.renderItem(0, composableLambdaMaterializeModifier2, new ComposableContent(composerImplStartRestartGroup), composerImplStartRestartGroup, 2058660585);
                // The spinner is centred in the box and drawn in the blue action colour.
                app.ui.components.ComposeValues.circularProgress(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.getCenter()), ColorResources.colorResource(R.color.mt_blue_action_color, composerImplStartRestartGroup), 4.0f, 0L, 0, composerImplStartRestartGroup, 384, 24);
                // Closes the box's inner groups and node before its replaceable group is ended on
                // the next line.
                ComposerGroups.endGroups(composerImplStartRestartGroup, false, true, false, false);
                composerImplStartRestartGroup.endReplaceableGroup();
            }
            composerImplStartRestartGroup.endReplaceableGroup();
        } else {
            // Without the flag, only the content is shown, with no banner and no spinner.
            composerImplStartRestartGroup.startReplaceableGroup(-544102208);
            composableLambda.invoke(composerImplStartRestartGroup, (i >> 24) & 14);
            composerImplStartRestartGroup.endReplaceableGroup();
        }
        // The four closing calls undo, in reverse order, the groups and the node opened for the
        // column.
        composerImplStartRestartGroup.endReplaceableGroup();
        composerImplStartRestartGroup.endNode();
        composerImplStartRestartGroup.endReplaceableGroup();
        composerImplStartRestartGroup.endReplaceableGroup();
        // Null when nothing in this call can trigger a restart, in which case no callback is
        // registered.
        androidx.compose.runtime.ScopeUpdateScope recomposeScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // Passes str as it is now, which may be the null default, together with i2, so a
            // restart applies the defaults the same way.
            recomposeScopeEndRestartGroup.updateScope(new BaseApiScreenInvoker(z, str, z2, errorState, str2, function0, function02, appCoupler, composableLambda, i, i2));
        }
    }
}
