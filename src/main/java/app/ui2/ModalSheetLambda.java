/*
 * Supplies the body of a modal bottom sheet. Running in a column scope, it wraps the captured
 * content in a single Box that fills the width and is at most 95 percent of the screen height
 * tall, then invokes the content inside it. The Box's layout node is created or reused by hand.
 * Its measure policy, composition locals and key hash are set before the content runs, and the
 * groups are closed afterwards in reverse order.
 */
package app.ui2;

import android.content.res.Configuration;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import errors.ComposerError;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.compose.ComposeUiNodes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.coroutine.threading.ComposerSetter;

import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function0;

public final class ModalSheetLambda implements Function3 {
    public final ComposableLambda $content;

    public ModalSheetLambda(ComposableLambda $content) {
        this.$content = $content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope $this$ModalSheetLambda = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        // The receiver must be non-null; the message names it $this$ModalBottomSheet.
        Intrinsics.checkNotNullParameter($this$ModalSheetLambda, "$this$ModalBottomSheet");
        // For example, $changed = 16 gives 16 & 81 = 16, so a skipping composer jumps to the group
        // end. $changed = 17 gives 17, and the body runs.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The cap comes from the current Configuration's screen height. A screen 800 dp tall
            // caps the box at 760 dp, and the minimum height is 0.
            Modifier $this$run = app.ui.components.ComposeValues.heightIn(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f,
                    (float) (((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp * 0.95), 1);
            $composer.startReplaceableGroup(733328855);
            // Box content is aligned to the top start, and minimum constraints are not propagated.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int $view = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            Function0 constructor = ComposeUiNodes.NodeFactoryCompanion.Constructor;
            ComposableLambda component12 = LayoutNodeBuilder.materializerOf($this$run);
            // Without an applier no node can be attached, so an error is reported and execution
            // stops.
            if ($composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // A fresh node is created only while inserting. Otherwise the existing node is reused,
            // and the setters below refresh it.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy, $composer);
            ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocals, $composer);
            ComposeUiNodes.NodeFactoryCompanion.CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), $view)) {
                NodeUpdater.updateCompositeKeyHash($view, $composer, $view, setCompositeKeyHash);
            }
            app.coroutine.threading.ComposerSetter.materialize(0, component12, $composer, 2058660585);
            Integer zero = 0;
            // The content runs inside the box, with 0 passed as its changed flags.
            this.$content.invoke($composer, zero);
            // These calls close the box's groups and node in the reverse of their start order.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
