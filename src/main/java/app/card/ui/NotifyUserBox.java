/*
 * Draws the notify-user badge inside a box receiver. A row that fills the box and is centered
 * holds the white notification icon, followed by the white notify-user caption at the zf_size_17sp
 * size. The row's layout node is emitted by hand, in order: replaceable groups are opened, a node
 * is created or reused, its measure policy, composition locals and key hash are set, the
 * materializer runs, the children are composed, and endGroups closes what was opened.
 */
package app.card.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import errors.ComposerError;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.BoxScope;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import nodes.NodeUpdater;
import androidx.compose.ui.graphics.painter.Painter;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import app.compose.ComposeUiNodes;
import app.coroutine.threading.ComposerSetter;
import app.ui2.FormFieldsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;

public final class NotifyUserBox implements Function3 {
    public static final NotifyUserBox INSTANCE = new NotifyUserBox();

    @Override
    public final Object invoke(Object obj, Object obj2, Object p2) {
        BoxScope $this$BoxWithRoundedCorners = (BoxScope) obj;
        int $dirty = ((Number) p2).intValue();
        Composer $composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter($this$BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
        // Skips the body when the change flags show nothing new and the composer can skip.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            // This modifier belongs to the row node itself: the row fills the box and is then
            // wrapped to its content at the center.
            Modifier wrappedModifier = SizeKt.wrapContentSize(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Alignment.Companion.getCenter(), false);
            // The two groups opened here are closed by the endGroups call at the end of the else
            // branch below.
            $composer.startReplaceableGroup(693286680);
            // The row places its children from the start edge and centers them vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            // The compound key hash is captured before the node is emitted and compared later with
            // the remembered value.
            int cComposed = $composer.getCompoundKeyHash();
            int currentCompositeKeyHash$iv = cComposed;
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
            // The materializer is built from the row modifier and is run after the node's
            // properties are set.
            ComposableLambda materializer = LayoutNodeBuilder.materializerOf(wrappedModifier);
            // Nodes can only be emitted through an applier. Without one, invalidApplier is called
            // and this branch never returns normally.
            if ($composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            } else {
                $composer.startReusableNode();
                // While inserting, a fresh node is created from the constructor factory; on later
                // compositions the existing node is reused.
                if ($composer.getInserting()) {
                    $composer.createNode(factory$iv$iv);
                } else {
                    $composer.useNode();
                }
                Function2 setMeasurePolicy$iv$iv = ComposeUiNode.Companion.getSetMeasurePolicy();
                // The node receives the row measure policy through the setter returned by
                // getSetMeasurePolicy.
                ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy$iv$iv, $composer);
                Function2 setDensity$iv$iv = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                // The current composition local map is applied through the setter returned by
                // getSetResolvedCompositionLocals.
                ComposerSetter.set(localMap$iv, setDensity$iv$iv, $composer);
                Function2 setResolvedCompositionLocals$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only while inserting or when the remembered value
                // differs from the current hash, so an unchanged node skips this update.
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), currentCompositeKeyHash$iv)) {
                    NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash$iv, $composer, currentCompositeKeyHash$iv, setResolvedCompositionLocals$iv$iv);
                }
                // Runs the materializer with the composer before the row's children are composed.
                ComposerSetter.materialize(0, materializer, $composer, 2058660585);
                // The icon is tinted with the white color resource and carries a localized content
                // description.
                Painter painter$iv$iv = PainterResources_androidKt.painterResource(R.drawable.ic_active_notification, $composer, 0);
                long tint$iv$iv = ColorResources.colorResource(R.color.white, $composer);
                String contentDescription$iv$iv = StringResources_androidKt.stringResource(R.string.ze_notification_icon, $composer, 0);
                int iconDefaults = 4;
                // The icon gets a plain Modifier, so it takes no padding of its own.
                ComposeValues.icon(painter$iv$iv, contentDescription$iv$iv, Modifier.Companion, tint$iv$iv, $composer, 0);
                String notifyLabel = StringResources_androidKt.stringResource(R.string.ze_notify_user, $composer, 0);
                long color$iv = ColorResources.colorResource(R.color.white, $composer);
                long fontSize$iv = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_17sp, $composer));
                // The caption is padded by zf_size_12dp on a fresh Modifier rather than on the
                // row's modifier, and uses the same white color as the icon.
                FormFieldsKt.captionText(notifyLabel, ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer)), null, color$iv, fontSize$iv, 0L, 0L, 1, null, $composer, 12582912, 356);
                // Closes the groups and the node opened for the row, after both children have been
                // emitted.
                ComposerSetter.endGroups($composer, false, true, false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
