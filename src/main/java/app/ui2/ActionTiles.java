/*
 * Builds two composables by emitting layout nodes directly through the Composer. The first is a
 * tappable tile that stacks an icon over a text label in a column. The second is a box holding a
 * leading row, a trailing row, and a surface above them whose position and pointer input depend on
 * shared offset and width state. Every node goes through the same sequence: read the key hash and
 * locals, create or reuse the node, set its measure policy, locals and key hash, apply its
 * modifier, then emit its children. Group starts and ends must stay matched in count and order, or
 * later slots are read out of step.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import com.zoho.expense.R;

import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.a2_2;
import h2.b_2$c;
import h2.b_2$k;
import h2.c2_2;

import u2.he_2;

import y2.j_2$a_2$a;
import y2.p2_2;

/**
 * Holds only static composables; any state they keep lives in the composer's remembered slots.
 */
public final class ActionTiles {

    /**
     * Each argument owns a three-bit slot in changed, starting at bit 1 in declaration order. So
     * onClick sits in bits 1–3, contentDescription in bits 13–15 and text in bits 16–18, and the
     * child calls below receive those bits shifted into their own slot positions.
     */
    public static final void clickableIconLabel(kotlin.jvm.functions.Function0 onClick, long backgroundColor, androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier,
            String contentDescription, String text, androidx.compose.runtime.Composer parent, int changed) {
        // Both checks throw before the composer is touched, so a null painter or text leaves no
        // half-opened group behind.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painter, "painter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer composer = parent.o(1667428037);
        androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.Modifier.Companion;
        // The chain is built in order: the caller's modifier, the 90dp dimension, backgroundColor,
        // the remembered click, then the 6dp and 10dp padding. Modifiers apply in chain order, so
        // moving the padding earlier would shrink the colored and tappable area.
        androidx.compose.ui.Modifier background = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.p(modifier.i(androidx.compose.foundation.layout.f_2.b),
                dimens.DimensionResources.dimensionResource(R.dimen.zf_size_90dp, composer)), backgroundColor, q3.w1_2.a);
        composer.startReplaceableGroup(241719695);
        // Traced over onClick's slot bits: 0 gives 0^6=6>4, so the composer is asked. 2 gives 4,
        // which is not >4, and (2&6)≠4, so the result is false. 4 gives (4&6)==4, so the result is
        // true without asking. 6 gives 0 and (6&6)≠4, so the result is false.
        boolean onClickChanged = (changed & 0xe ^ 6) > 4 && composer.changed(onClick) || (changed & 6) == 4;
        Object cachedClick = composer.rememberedValue();
        // The wrapper is rebuilt only for an empty slot or a changed onClick. Otherwise clickable
        // receives the same instance across recompositions.
        if (onClickChanged || cachedClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cachedClick = new bq.w0_2(2, onClick);
            composer.updateRememberedValue(cachedClick);
        }
        kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) cachedClick;
        composer.U(false);
        androidx.compose.ui.Modifier clickable = androidx.compose.foundation.f_2.c(background, false, clickAction, 7);
        float verticalPadding = dimens.DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer);
        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.e_2.g(clickable, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_6dp, composer),
                verticalPadding);
        b_2$c arrangement = h2.b_2.e;
        k3.d_2.a_2 horizontalAlignment = k3.b_2.a_2.n;
        composer.startReplaceableGroup(-483455358);
        // The column policy comes from the arrangement and horizontal alignment picked just above;
        // it decides how the icon and label are placed.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and locals are captured before the node is emitted, so the node records the
        // values in effect at this position.
        int compositeKeyHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
        androidx.compose.runtime.internal.ComposableLambda skippableUpdate = measure.LayoutNodeBuilder.materializerOf(padded);
        composer.startReusableNode();
        // On first composition a fresh node comes from the factory. On later passes the node
        // already in this slot is reused, and the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        app.coroutine.threading.ComposerSetter.set(measurePolicy, app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3, composer);
        app.coroutine.threading.ComposerSetter.set(localMap, app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4, composer);
        kotlin.jvm.functions.Function2 setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
        // The key hash is written only for a new node or when the remembered hash differs, which
        // spares a write on stable passes.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        // The padded modifier chain is applied to the node here, before its two children are
        // emitted inside it.
        app.coroutine.threading.ComposerSetter.materialize(0, skippableUpdate, composer, 2058660585);
        // contentDescription's bits move from slot 4 (bits 13–15) to slot 1 (bits 4–6) through the
        // shift of 9 and the 0x70 mask, matching its place as the icon call's second argument. The
        // icon size comes from the 25dp dimension.
        d2.y0_2.a(painter, contentDescription, androidx.compose.foundation.layout.f_2.m(companion, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_25dp, composer)), null,
                d4.f_2.a_2.b, 0.0F, null, composer, changed >> 9 & 0x70 | 0x6008, 104);
        // The font size is packed from the 13sp dimension value, so it follows the resource rather
        // than a literal.
        long fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_13sp, composer));
        // text's bits move from slot 5 (bits 16–18) down to slot 0 through the shift of 15 and the
        // 0xe mask, because text is Label's first argument. The label's padding comes from the 5dp
        // dimension.
        TextComponents.Label(text,
                androidx.compose.foundation.layout.e_2.j(companion, 0.0F, dimens.DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer), 0.0F, 0.0F, 13),
                new y4.h_2(3), 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer, changed >> 15 & 0xe, 0, 4072);
        composer.U(false);
        composer.U(true);
        composer.U(false);
        composer.U(false);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures the caller's modifier, not the composed one.
            scope.updateScope(new IconLabelRecompose(onClick, backgroundColor, painter, modifier, contentDescription, text, changed));
        }
    }

    /**
     * Lays out a box in which leading content and trailing content each sit in their own aligned
     * row, and each row reports its measured size into a remembered width holder. A surface is
     * drawn after both rows, so it sits above them. Its position comes from a shared offset, and
     * its pointer input goes to a handler that receives both actions and both widths; content is
     * drawn inside that surface.
     */
    public static final void dualTabBar(boolean reset, kotlin.jvm.functions.Function3 leading, kotlin.jvm.functions.Function3 trailing, kotlin.jvm.functions.Function0 onLeadingAction, kotlin.jvm.functions.Function0 onTrailingAction,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer parent, int changed) {
        androidx.compose.runtime.Composer composer = parent.o(-1644284136);
        int dirty;
        // A slot is filled only when the caller left it at 0: 4 when a change is reported and 2
        // when not. reset is checked with composer.changed and the function arguments with
        // composer.k.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(reset) ? 4 : 2) | changed;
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
        // content uses slot 5 (bits 16–18): 131072 puts 4 there and 65536 puts 2.
        int dirtyAll = (0x70000 & changed) == 0 ? dirty | (composer.k(content) ? 131072 : 65536) : dirty;
        // The mask keeps bit 0 plus the lowest and highest bit of each of the six slots, and 74898
        // has only each slot's lowest bit set, which is the 2 written for an unchanged argument.
        // The body is therefore skipped only when every argument is unchanged and the composer is
        // skipping. For example, a changed reset puts 4 in slot 0, bit 1 stays clear, and the body
        // runs.
        if ((dirtyAll & 0x5b6db) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-802854853);
            // The two width holders and the offset start at 0 and are built only when their slot
            // is empty, so they keep their values across recompositions. A change of reset does
            // not recreate them here.
            Object cachedLeadingWidth = composer.rememberedValue();
            j_2$a_2$a empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (cachedLeadingWidth == empty) {
                cachedLeadingWidth = mv.b_2.e(0.0F);
                composer.updateRememberedValue(cachedLeadingWidth);
            }
            y2.h1_2 leadingWidth = (y2.h1_2) cachedLeadingWidth;
            composer.U(false);
            composer.startReplaceableGroup(-802852901);
            Object cachedTrailingWidth = composer.rememberedValue();
            if (cachedTrailingWidth == empty) {
                cachedTrailingWidth = mv.b_2.e(0.0F);
                composer.updateRememberedValue(cachedTrailingWidth);
            }
            y2.h1_2 trailingWidth = (y2.h1_2) cachedTrailingWidth;
            composer.U(false);
            composer.startReplaceableGroup(-802851182);
            Object cachedOffset = composer.rememberedValue();
            if (cachedOffset == empty) {
                cachedOffset = c2.e_2.a(0.0F);
                composer.updateRememberedValue(cachedOffset);
            }
            c2.d_2 offset = (c2.d_2) cachedOffset;
            composer.U(false);
            // The coroutine scope is created once from the composer and kept in a y2.b0_2 holder,
            // so every pass hands the same scope to the gesture handler.
            Object cachedScope = composer.rememberedValue();
            if (cachedScope == empty) {
                iu.c_2 newScope = y2.n0_2.h(composer);
                y2.b0_2 scopeHolder = new y2.b0_2(newScope);
                composer.updateRememberedValue(scopeHolder);
                cachedScope = scopeHolder;
            }
            iu.c_2 coroutineScope = ((y2.b0_2) cachedScope).r;
            // The effect call receives reset, the values read from both width holders, and a
            // TabOffsetEffect built over reset, the offset and both holders.
            y2.n0_2.d(reset, leadingWidth.l(), trailingWidth.l(), new TabOffsetEffect(reset, offset, leadingWidth, trailingWidth, null),
                    composer);
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.f_2.d(companion,
                    1.0F));
            composer.startReplaceableGroup(733328855);
            // Box children are placed at the top start unless they carry their own alignment.
            // false keeps the box from passing its minimum size on to the children.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.b_4;
            androidx.compose.runtime.internal.ComposableLambda boxUpdate = measure.LayoutNodeBuilder.materializerOf(boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node factory and the three setters are fetched once and reused for the box and
            // both rows.
            e_2$a_2$d setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.f_3;
            app.coroutine.threading.ComposerSetter.set(boxPolicy, setMeasurePolicy, composer);
            e_2$a_2$f setLocals = app.compose.ComposeUiNodes.NodeFactoryCompanion.e_4;
            app.coroutine.threading.ComposerSetter.set(boxLocals, setLocals, composer);
            kotlin.jvm.functions.Function2 setKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.i;
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, boxUpdate, composer, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            androidx.compose.ui.Modifier leadingAligned = boxScope.g(companion, k3.b_2.a_2.d);
            composer.startReplaceableGroup(1620658557);
            // The listener is built once over leadingWidth, so the leading row's size callback is
            // the same instance on every pass.
            Object cachedLeadingListener = composer.rememberedValue();
            if (cachedLeadingListener == empty) {
                cachedLeadingListener = new LeadingSizeListener(0, leadingWidth);
                composer.updateRememberedValue(cachedLeadingListener);
            }
            kotlin.jvm.functions.Function1 onLeadingSized = (kotlin.jvm.functions.Function1) cachedLeadingListener;
            composer.U(false);
            androidx.compose.ui.Modifier leadingModifier = c2.p_2.e(leadingAligned, onLeadingSized);
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.startReplaceableGroup(693286680);
            b_2$k rowArrangement = h2.b_2.a;
            // Both rows share one arrangement and one vertical alignment, so their children are
            // measured the same way.
            androidx.compose.ui.layout.MeasurePolicy leadingPolicy = a2_2.a(rowArrangement, verticalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int leadingKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda leadingUpdate = measure.LayoutNodeBuilder.materializerOf(leadingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(leadingPolicy, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(leadingLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), leadingKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(leadingKeyHash, composer, leadingKeyHash, setKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, leadingUpdate, composer, 2058660585);
            c2_2 rowScope = c2_2.a;
            // leading's flags sit at 0x70 in dirtyAll, which is also slot 1 of the lambda's own
            // flags, so they pass unshifted. The fixed 6 fills slot 0 for the row scope argument.
            leading.l(rowScope, composer, dirtyAll & 0x70 | 6);
            composer.U(false);
            composer.U(true);
            composer.U(false);
            composer.U(false);
            // The trailing row is a sibling of the leading row inside the box. It has its own
            // alignment and reports its size to trailingWidth through its own remembered listener.
            androidx.compose.ui.Modifier trailingAligned = boxScope.g(companion, k3.b_2.a_2.f);
            composer.startReplaceableGroup(1620667195);
            Object cachedTrailingListener = composer.rememberedValue();
            if (cachedTrailingListener == empty) {
                cachedTrailingListener = new TrailingSizeListener(0, trailingWidth);
                composer.updateRememberedValue(cachedTrailingListener);
            }
            kotlin.jvm.functions.Function1 onTrailingSized = (kotlin.jvm.functions.Function1) cachedTrailingListener;
            composer.U(false);
            androidx.compose.ui.Modifier trailingModifier = c2.p_2.e(trailingAligned, onTrailingSized);
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy trailingPolicy = a2_2.a(rowArrangement, verticalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int trailingKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda trailingUpdate = measure.LayoutNodeBuilder.materializerOf(trailingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.coroutine.threading.ComposerSetter.set(trailingPolicy, setMeasurePolicy, composer);
            app.coroutine.threading.ComposerSetter.set(trailingLocals, setLocals, composer);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), trailingKeyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, trailingUpdate, composer, 2058660585);
            // trailing's flags move from slot 2 (0x380) to slot 1 (0x70) through the shift of 3,
            // and the scope again takes 6 in slot 0.
            trailing.l(rowScope, composer, dirtyAll >> 3 & 0x70 | 6);
            composer.U(false);
            composer.U(true);
            composer.U(false);
            composer.U(false);
            // The surface's position is computed by a SwipeOffset over the shared offset state.
            androidx.compose.ui.Modifier surfaceModifier = androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.f_2.c,
                    new SwipeOffset(0, offset));
            Float leadingValue = leadingWidth.l();
            Float trailingValue = trailingWidth.l();
            // The handler receives the remembered scope, the offset, both actions and both width
            // holders. The pointer-input element is keyed on the two width values read just above,
            // so a change in either width restarts the handler.
            SwipeGestureHandler gestureHandler = new SwipeGestureHandler(coroutineScope, offset, onLeadingAction, onTrailingAction,
                    leadingWidth, trailingWidth, null);
            a4.o_2 compositionLocal = a4.o0_2.a;
            // The surface is emitted after both rows, so the box draws it above them. content runs
            // inside it through a ContentWrapper.
            he_2.a(surfaceModifier.i(new SuspendPointerInputElement(leadingValue, trailingValue, gestureHandler, 4)), null, 0L, 0L, 0.0F,
                    0.0F, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -620074537, true, new ContentWrapper(content)), composer, 12582912, 126);
            app.coroutine.threading.ComposerSetter.endGroups(composer, false, true, false, false);
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The rerun lambda receives the caller's original changed, not dirtyAll, so the next
            // run rebuilds its change bits from scratch.
            recomposeScope.updateScope(new DualTabBarRecompose(reset, leading, trailing, onLeadingAction, onTrailingAction, content, changed));
        }
    }
}
