/*
 * Lays out and composes a snackbar. snackbarItem resolves the default shape and action color,
 * builds a SnackbarContent lambda and hands it to ComposeValues.surface. That lambda calls
 * renderSnackbarContent, which places the text, the optional action and the optional dismiss
 * action in one layout node, each in its own box tagged by layout id. Both functions follow the
 * same pattern. They fold each argument's change state into dirty and skip when every slot reads
 * unchanged. Once the restart group ends, they register a recomposition lambda that captures the
 * arguments.
 */
package app.ui.components;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import app.coroutine.threading.ComposerSetter;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SnackbarLayout {
    /**
     * text is required, while action and dismissAction may be null; each null one is left out of
     * the layout along with its box.
     */
    public static final void renderSnackbarContent(ComposableLambda text, Function2 action, Function2 dismissAction,
            long dismissActionContentColor, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(-130288769);
        int dirty;
        // Each argument has a three-bit slot in changed. The caller's bits are kept, and only
        // empty slots are filled: with 4, 32, 256 or 2048 when the argument differs from last
        // time, and with 2, 16, 128 or 1024 when it does not.
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartGroup.changedInstance(dismissAction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= restartGroup.changed(dismissActionContentColor) ? 2048 : 1024;
        }
        // 0x16db picks out the slot bits, and 1170 is 2+16+128+1024, meaning all four slots are
        // unchanged; in that case, if the composer is skipping, the prior layout is kept.
        if ((dirty & 0x16db) == 1170 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Less end padding when a dismiss action is shown
            androidx.compose.ui.Modifier paddedModifier = ComposeValues.padding(modifier, 16, 0.0F,
                    dismissAction == null ? (float) 8 : 0, 0.0F);
            // StringBuilderUtil takes no arguments, so one instance is remembered on first
            // composition and reused as the measure policy from then on.
            restartGroup.startReplaceableGroup(-1358968018);
            Object cachedPolicy = restartGroup.rememberedValue();
            if (cachedPolicy == Composer.Companion.getEmpty()) {
                cachedPolicy = new StringBuilderUtil();
                restartGroup.updateRememberedValue(cachedPolicy);
            }
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = (androidx.compose.ui.layout.MeasurePolicy) cachedPolicy;
            restartGroup.endReplaceableGroup();
            // The outer layout node is created while inserting and reused otherwise. It is then
            // given the policy, the composition locals and, only when it differs, the key hash.
            restartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = restartGroup.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda skippableUpdate = measure.LayoutNodeBuilder.materializerOf(paddedModifier);
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(nodeFactory);
            } else {
                restartGroup.useNode();
            }
            // The setter functions and nodeFactory fetched here are reused for the text, action
            // and dismiss boxes below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(measurePolicy, setMeasurePolicy, restartGroup);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(localMap, setLocalMap, restartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (restartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.rememberedValue(), compositeKeyHash)) {
                nodes.NodeUpdater.updateCompositeKeyHash(compositeKeyHash, restartGroup, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, skippableUpdate, restartGroup, 2058660585);

            // Layout ids "text", "action" and "dismissAction" tag the three children so that the
            // measure policy can tell them apart.
            androidx.compose.ui.Modifier textModifier = ComposeValues.padding(
                    androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, "text"), 0.0F, 6);
            restartGroup.startReplaceableGroup(733328855);
            androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            // All three boxes align their content to the top start and use the same Box measure
            // policy settings.
            androidx.compose.ui.layout.MeasurePolicy textPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, restartGroup, 0);
            restartGroup.startReplaceableGroup(-1323940314);
            int textKeyHash = restartGroup.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap textLocalMap = restartGroup.getCurrentCompositionLocalMap();
            ComposableLambda textUpdate = measure.LayoutNodeBuilder.materializerOf(textModifier);
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(nodeFactory);
            } else {
                restartGroup.useNode();
            }
            ComposerSetter.set(textPolicy, setMeasurePolicy, restartGroup);
            ComposerSetter.set(textLocalMap, setLocalMap, restartGroup);
            if (restartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.rememberedValue(), textKeyHash)) {
                nodes.NodeUpdater.updateCompositeKeyHash(textKeyHash, restartGroup, textKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, textUpdate, restartGroup, 2058660585);

            // Only text's own slot bits, dirty & 0xe, travel with it.
            ComposerSetter.invokeContent(dirty & 0xe, text, restartGroup, false, true);
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();

            // The group around the action is opened even when action is null, so the group layout
            // does not shift between the two cases; the dismiss group below does the same.
            restartGroup.startReplaceableGroup(151243888);
            if (action != null) {
                androidx.compose.ui.Modifier actionModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, "action");
                restartGroup.startReplaceableGroup(733328855);
                androidx.compose.ui.layout.MeasurePolicy actionPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, restartGroup, 0);
                restartGroup.startReplaceableGroup(-1323940314);
                int actionKeyHash = restartGroup.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap actionLocalMap = restartGroup.getCurrentCompositionLocalMap();
                ComposableLambda actionUpdate = measure.LayoutNodeBuilder.materializerOf(actionModifier);
                restartGroup.startReusableNode();
                if (restartGroup.getInserting()) {
                    restartGroup.createNode(nodeFactory);
                } else {
                    restartGroup.useNode();
                }
                ComposerSetter.set(actionPolicy, setMeasurePolicy, restartGroup);
                ComposerSetter.set(actionLocalMap, setLocalMap, restartGroup);
                if (restartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.rememberedValue(), actionKeyHash)) {
                    nodes.NodeUpdater.updateCompositeKeyHash(actionKeyHash, restartGroup, actionKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, actionUpdate, restartGroup, 2058660585);

                // dirty >> 3 & 0xe moves action's slot from 0x70 down to the first slot, because
                // action gets no arguments besides the composer; a changed action (32) arrives as
                // 4.
                action.invoke(restartGroup, dirty >> 3 & 0xe);

                restartGroup.endReplaceableGroup();
                restartGroup.endNode();
                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();
            }
            restartGroup.endReplaceableGroup();

            restartGroup.startReplaceableGroup(151248764);
            if (dismissAction != null) {
                androidx.compose.ui.Modifier dismissModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, "dismissAction");
                restartGroup.startReplaceableGroup(733328855);
                androidx.compose.ui.layout.MeasurePolicy dismissPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(topStart, false, restartGroup, 0);
                restartGroup.startReplaceableGroup(-1323940314);
                int dismissKeyHash = restartGroup.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap dismissLocalMap = restartGroup.getCurrentCompositionLocalMap();
                ComposableLambda dismissUpdate = measure.LayoutNodeBuilder.materializerOf(dismissModifier);
                restartGroup.startReusableNode();
                if (restartGroup.getInserting()) {
                    restartGroup.createNode(nodeFactory);
                } else {
                    restartGroup.useNode();
                }
                ComposerSetter.set(dismissPolicy, setMeasurePolicy, restartGroup);
                ComposerSetter.set(dismissLocalMap, setLocalMap, restartGroup);
                if (restartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(restartGroup.rememberedValue(), dismissKeyHash)) {
                    nodes.NodeUpdater.updateCompositeKeyHash(dismissKeyHash, restartGroup, dismissKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, dismissUpdate, restartGroup, 2058660585);

                // Provide the dismiss action content color to the dismiss action
                ComposeValues.provideContentColor(dismissActionContentColor, dismissAction, restartGroup,
                        dirty >> 3 & 0x70);
                ComposerSetter.endGroups(restartGroup, false, true, false, false);
            }
            ComposerSetter.endGroups(restartGroup, false, false, true, false);
        }
        // ButtonRowWrapper captures the four arguments together with the caller's original
        // changed, not dirty.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRowWrapper(text, action, dismissAction, dismissActionContentColor, changed));
        }
    }

    /**
     * Only the slots for shape and actionContentColor are never compared. When the caller leaves
     * them empty, they are simply marked unchanged (0x400 and 0x80000), and both are cleared again
     * before the values are used.
     */
    public static final void snackbarItem(androidx.compose.ui.Modifier modifier, Function2 action, Function2 dismissAction,
            androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, long actionContentColor, SnackbarDuration snackbarDuration,
            Color trackColor, ComposableLambda text, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(1095400871);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartGroup.changedInstance(dismissAction) ? 256 : 128;
        }
        // Shape's slot is set to 1024, the unchanged value for the fourth slot, without comparing
        // shape.
        if ((changed & 0x1c00) == 0) {
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= restartGroup.changed(containerColor) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= restartGroup.changed(contentColor) ? 131072 : 65536;
        }
        // Likewise, actionContentColor's slot gets 0x80000, which is 2 in the seventh slot, with
        // no comparison.
        if ((0x380000 & changed) == 0) {
            dirty |= 0x80000;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= restartGroup.changed(snackbarDuration) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            dirty |= restartGroup.changed(trackColor) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changed) == 0) {
            dirty |= restartGroup.changedInstance(text) ? 536870912 : 268435456;
        }
        androidx.compose.ui.graphics.Shape resolvedShape;
        // 306783378 is the sum of the unchanged value in each of the ten slots
        // (2+16+128+...+268435456), and 0x5b6db6db keeps only the bits needed to test for that.
        if ((0x5b6db6db & dirty) == 306783378 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
            resolvedShape = shape;
        } else {
            restartGroup.startDefaults();
            int resolvedDirty;
            // With bit 1 of changed set and defaults still valid, the caller's shape and
            // actionContentColor are kept; otherwise both come from ComposeValues.snackbarShape
            // and snackbarActionColor.
            if ((changed & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
                // Both paths clear the shape and actionContentColor slots with ~0x381c00.
                resolvedDirty = dirty & ~0x381c00;
                resolvedShape = shape;
            } else {
                restartGroup.startReplaceableGroup(-551629101);
                resolvedShape = ComposeValues.snackbarShape(restartGroup, 0);
                restartGroup.endReplaceableGroup();
                restartGroup.startReplaceableGroup(-528602817);
                actionContentColor = ComposeValues.snackbarActionColor(restartGroup, 0);
                restartGroup.endReplaceableGroup();
                resolvedDirty = dirty & ~0x381c00;
            }
            restartGroup.endDefaults();
            // actionContentColor becomes SnackbarContent's color for the dismiss action and
            // containerColor its progress-bar color; the lambda is built with key 2106833922 and
            // tracking on.
            ComposableLambda snackbarContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartGroup, 2106833922, true, new SnackbarContent(text, action, dismissAction,
                    actionContentColor, trackColor, snackbarDuration, containerColor));
            // Shifting by 6 moves containerColor's slot (0xe000) to 0x380 and contentColor's slot
            // (0x70000) to 0x1c00, the third and fourth argument slots of surface. A changed
            // containerColor, 16384, arrives as 256, and shape's slot is passed as 0.
            int shiftedDirty = resolvedDirty >> 6;
            ComposeValues.surface(modifier, resolvedShape, containerColor, contentColor, (Function2) snackbarContent,
                    restartGroup, resolvedDirty & 0xe | shiftedDirty & 0x380 | shiftedDirty & 0x1c00);
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The recorded actionContentColor is the value after defaults, while changed is the
            // caller's original word.
            scope.updateScope(new SnackbarItemRecomposer(modifier, action, dismissAction, resolvedShape, containerColor,
                    contentColor, actionContentColor, snackbarDuration, trackColor, text, changed));
        }
    }
}
