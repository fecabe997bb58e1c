/*
 * Bottom-sheet composables: ShowSheetContent and ModalSheet each remember a dismiss action keyed
 * on their first argument, then pass sheet state, shape, colours and content lambdas to
 * SheetParts.modalBottomSheet, while SheetDivider lays out an empty Box sized from 3dp and 30dp
 * resources. Each of the three functions opens a restart group, folds parameter comparisons into a
 * dirty bit-field and skips its body when the runtime allows. Each ends by registering a lambda
 * rebuilt from the same arguments, so the runtime can run that call again on its own.
 * ShowSheetContent hands showDragHandle to a DividerLambda and wraps content in a
 * ModalSheetLambda; ModalSheet resolves its default parameters before building the sheet.
 */
package app.ui2;

import com.zoho.expense.R;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.ui.components.ComposeValues;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

public final class SheetComposablesKt {
    /**
     * Each parameter owns a three-bit slot in changed and dirty: 14 covers showSheet, 112
     * skipPartiallyExpanded, 896 showDragHandle and 7168 content; 4, 32, 256 and 2048 mean
     * changed, while 2, 16, 128 and 1024 mean unchanged.
     */
    public static final void ShowSheetContent(androidx.compose.runtime.MutableState showSheet, boolean skipPartiallyExpanded, boolean showDragHandle, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(138549765);
        int dirty;
        // A slot is compared here only when the caller left it empty, and changed is OR-ed in so
        // the caller's other slots survive.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(showSheet) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(skipPartiallyExpanded) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(showDragHandle) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            // content is compared by identity through changedInstance, while the other three
            // parameters are compared by value.
            dirty |= startRestartGroup.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the unchanged marker in all four slots; mask 5851 also takes in
        // bit 0 and each slot's top bit, which must be clear, so the body is skipped only then and
        // while the composer is skipping.
        if ((dirty & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // (dirty >> 3) & 14 moves skipPartiallyExpanded's slot from bits 4-6 into the callee's
            // first slot, so this comparison is reused; the trailing 2 marks the second argument,
            // passed as null, as defaulted.
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, startRestartGroup, (dirty >> 3) & 14, 2);
            // A new DismissSheetAction is built only when showSheet's slot reads changed (4) or
            // nothing is stored yet; otherwise the remembered instance is reused, so onDismiss
            // stays the same object across passes.
            startRestartGroup.startReplaceableGroup(-1753778786);
            int invalid = (dirty & 14) == 4 ? 1 : 0;
            Object remembered = startRestartGroup.rememberedValue();
            if (invalid != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new DismissSheetAction(showSheet);
                startRestartGroup.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) remembered;
            startRestartGroup.endReplaceableGroup();
            // The shape passes the zf_size_16dp value as the first two roundedCorners arguments
            // and 0 as the last two; showDragHandle reaches the sheet only through DividerLambda,
            // and content only through ModalSheetLambda.
            SheetParts.modalBottomSheet(onDismiss, null, sheetState, 0.0f, SheetParts.roundedCorners(dimens.DimensionResources.dimensionResource(R.dimen.zf_size_16dp, startRestartGroup), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_16dp, startRestartGroup), 0.0f, 0.0f), ComposeValues.themeBackground(startRestartGroup, 0), 0L, 0.0f, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, -384603422, true, new DividerLambda(showDragHandle)), null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, -815452766, true, new ModalSheetLambda(content)), startRestartGroup, 805306368, 384, 3530);
        }
        // endRestartGroup returns null when nothing read in this call can trigger recomposition;
        // otherwise a ToggleLambda holding the same arguments and the original changed flags is
        // registered.
        androidx.compose.runtime.ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleLambda(showSheet, skipPartiallyExpanded, showDragHandle, content, changed));
        }
    }

    /**
     * In the defaults mask, bit 2 stands for modifier, 16 for cancelable, 32 for showClose and 128
     * for showDivider, and a set bit replaces the caller's value in the defaults step; dismiss and
     * sheetState are rejected when null before any group opens.
     */
    public static final void ModalSheet(kotlin.jvm.functions.Function0 dismiss, androidx.compose.ui.Modifier modifier, Shape shape, SheetState sheetState, boolean cancelable, boolean showClose, String title, boolean showDivider, long containerColor, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty;
        androidx.compose.ui.Modifier modifier2;
        Shape shape2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetState, "sheetState");
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(203913318);
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changedInstance(dismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        // A defaulted modifier gets 48 written into its slot instead of being compared.
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // shape's slot is given 128 without comparing shape, and the resolved flags later clear
        // this slot with ~896.
        if ((changed & 896) == 0) {
            dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(sheetState) ? 2048 : 1024;
        }
        int cancelableDefault = defaults & 16;
        if (cancelableDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= startRestartGroup.changed(cancelable) ? 16384 : 8192;
        }
        int showCloseDefault = defaults & 32;
        if (showCloseDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= startRestartGroup.changed(showClose) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= startRestartGroup.changed(title) ? 1048576 : 524288;
        }
        int showDividerDefault = defaults & 128;
        if (showDividerDefault != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= startRestartGroup.changed(showDivider) ? 8388608 : 4194304;
        }
        // 100663296 fills containerColor's slot, bits 25-27, without a comparison; content in bits
        // 28-30 is compared by identity.
        int dirtyAll = dirty | 100663296;
        if ((1879048192 & changed) == 0) {
            dirtyAll |= startRestartGroup.changedInstance(content) ? 536870912 : 268435456;
        }
        // 306783378 sets the unchanged bit in all ten slots; only a match under the mask, with the
        // composer skipping, skips both the defaults and the sheet, and shape2 then keeps the
        // incoming shape for the restart lambda.
        if ((dirtyAll & 1533916891) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            shape2 = shape;
        } else {
            // When bit 0 of changed is set and the composer's defaults are still valid, the
            // defaults group is skipped and the incoming values are kept; otherwise the defaults
            // below are applied.
            startRestartGroup.startDefaults();
            int trueFlag = 1;
            int dirtyResolved;
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                shape2 = shape;
                dirtyResolved = dirtyAll & ~896;
            } else {
                // This branch uses Modifier.Companion for a defaulted modifier, and true, false
                // and false for cancelable, showClose and showDivider when their bits are set.
                // Here shape becomes roundedCorners with zf_size_15dp in its first two arguments
                // and containerColor becomes white, whatever the bits say.
                modifier2 = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier2;
                Shape defaultShape = SheetParts.roundedCorners(dimens.DimensionResources.dimensionResource(R.dimen.zf_size_15dp, startRestartGroup), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_15dp, startRestartGroup), 0.0f, 0.0f);
                dirtyResolved = dirtyAll & ~896;
                if (cancelableDefault != 0) {
                    cancelable = true;
                }
                showClose = showCloseDefault != 0 ? false : showClose;
                showDivider = showDividerDefault != 0 ? false : showDivider;
                containerColor = theme.AppColors.white;
                shape2 = defaultShape;
            }
            startRestartGroup.endDefaults();
            startRestartGroup.startReplaceableGroup(1894469337);
            // Only a dismiss whose slot reads changed (4) forces a new InvokeDelegateAction;
            // otherwise the remembered one is reused, which keeps onDismiss stable.
            int invalid = (dirtyResolved & 14) != 4 ? 0 : trueFlag;
            Object remembered = startRestartGroup.rememberedValue();
            if (invalid != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new InvokeDelegateAction(dismiss);
                startRestartGroup.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) remembered;
            startRestartGroup.endReplaceableGroup();
            // (>> 3) & 896 carries sheetState from bits 10-12 into the third-argument slot, and
            // (>> 9) & 458752 carries containerColor from bits 25-27 into the sixth. cancelable
            // goes into ModalBottomSheetProperties with an inherited secure-flag policy, while
            // modifier2, showDivider, title, showClose and content go into ModalSheetContent.
            SheetParts.modalBottomSheet(onDismiss, null, sheetState, 0.0f, shape2, containerColor, theme.AppColors.white, 0.0f, 0L, null, null, new androidx.compose.material3.ModalBottomSheetProperties(androidx.compose.ui.window.SecureFlagPolicy.Inherit, cancelable), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, -1416610135, true, new ModalSheetContent(modifier2, showDivider, title, showClose, content)), startRestartGroup, ((dirtyResolved >> 3) & 896) | 806879232 | ((dirtyResolved >> 9) & 458752), 384, 1418);
        }
        // The restart lambda captures the resolved modifier2, shape2, booleans and colour,
        // together with the original changed and defaults masks.
        androidx.compose.runtime.ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BottomSheetLambda(dismiss, modifier2, shape2, sheetState, cancelable, showClose, title, showDivider, containerColor, content, changed, defaults));
        }
    }

    /**
     * columnScope is a PaddingValues, and its slot is the only one this function compares.
     */
    public static final void SheetDivider(androidx.compose.foundation.layout.PaddingValues columnScope, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(-1288061906);
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 takes bit 0 plus bits 1 and 3 of columnScope's slot, and 2 means it is
        // unchanged; only then, with the composer skipping, is the Box left as it was.
        if ((dirty & 11) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The modifier chain applies, in order, padding from columnScope, height zf_size_3dp,
            // width zf_size_30dp, then a gray_hint_color background in MaterialTheme's small
            // shape; the Box gets no content lambda.
            BoxKt.Box(ComposeValues.background(ComposeValues.width(ComposeValues.height(PaddingKt.padding(androidx.compose.ui.Modifier.Companion, columnScope), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_3dp, startRestartGroup)), dimens.DimensionResources.dimensionResource(R.dimen.zf_size_30dp, startRestartGroup)), colors.ColorResources.colorResource(R.color.gray_hint_color, startRestartGroup), MaterialTheme.INSTANCE.getShapes(startRestartGroup, 0).getSmall()), startRestartGroup, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            // Registers an IconLambda with the same padding and changed flags so this call can be
            // restarted alone.
            scope.updateScope(new IconLambda(columnScope, changed));
        }
    }
}
