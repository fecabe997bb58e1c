package app.card.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;
import com.zoho.expense.R;
import composables.ApplierErrors;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import layout.RowMeasurePolicies;
import material.Icons;
import material.LayoutGroups;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import nodes.NodeUpdater;
import androidx.compose.ui.graphics.painter.Painter;
import colors.ColorResources;
import resources.PainterResources;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import runtime.CompositionLocals;
import app.compose.ComposeUiNodes;
import filesystem.TextUnits;
import app.coroutine.threading.ComposerSetter;
import app.ui2.FormFieldsKt;

/**
 * Rounded box content: a white notification icon followed by the notify user label, in one row
 * centered in the box.
 */
public final class NotifyUserBox implements Function3 {
    public static final NotifyUserBox INSTANCE = new NotifyUserBox();

    @Override
    public final Object invoke(Object obj, Object obj2, Object p2) {
        BoxScope $this$BoxWithRoundedCorners = (BoxScope) obj;
        int $dirty = ((Number) p2).intValue();
        Composer $composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter($this$BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
        // Skips the row when nothing changed and skipping is allowed.
        if (($dirty & 81) == 16 && $composer.r()) {
            $composer.v();
        } else {
            BiasAlignment.Vertical verticalAlignment = Alignment.Companion.CenterVertically;
            Modifier.Companion companion = Modifier.Companion.r;
            Modifier wrappedModifier = androidx.compose.foundation.layout.f_2.s(androidx.compose.foundation.layout.f_2.c, Alignment.Companion.Center, 2);
            // Row group start; it must be closed by the end call at the bottom of this block.
            $composer.e(693286680);
            MeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, $composer);
            $composer.e(-1323940314);
            // The key hash is read before emitting, so it can be compared against the stored
            // value.
            int cComposed = $composer.C();
            int currentCompositeKeyHash$iv = cComposed;
            CompositionLocals localMap$iv = $composer.x();
            ComposeUiNodes.Companion.getClass();
            e_2$a factory$iv$iv = ComposeUiNodes.NodeFactoryCompanion.Constructor;
            ComposableLambdaImpl materializer = LayoutNodeBuilder.materializerOf(wrappedModifier);
            // Emitting a layout node needs an applier; the composition fails without one.
            if ($composer.s() == null) {
                ApplierErrors.invalidApplier();
                throw null;
            } else {
                $composer.q();
                // Creates the node only on first insert, otherwise reuses it.
                if ($composer.l()) {
                    $composer.K(factory$iv$iv);
                } else {
                    $composer.z();
                }
                ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicyLambda setMeasurePolicy$iv$iv = ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
                ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy$iv$iv, $composer);
                ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocalsLambda setDensity$iv$iv = ComposeUiNodes.NodeFactoryCompanion.SetResolvedCompositionLocals;
                ComposerSetter.set(localMap$iv, setDensity$iv$iv, $composer);
                ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHashLambda setResolvedCompositionLocals$iv$iv = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
                // Updates the stored hash only on insert or on a mismatch.
                if ($composer.l() || !Intrinsics.areEqual($composer.f(), currentCompositeKeyHash$iv)) {
                    NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash$iv, $composer, currentCompositeKeyHash$iv, setResolvedCompositionLocals$iv$iv);
                }
                androidx.recyclerview.widget.f_2.b(0, materializer, new ComposableContent<>($composer), $composer, 2058660585);
                Painter painter$iv$iv = PainterResources.painterResource(R.drawable.ic_active_notification, $composer);
                long tint$iv$iv = ColorResources.colorResource(R.color.white, $composer);
                String contentDescription$iv$iv = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_notification_icon, $composer);
                int iconDefaults = 4;
                // The icon's tint is explicitly white so it matches the label colour.
                Icons.icon(painter$iv$iv, contentDescription$iv$iv, null, tint$iv$iv, $composer, 8, iconDefaults);
                String notifyLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_notify_user, $composer);
                long color$iv = ColorResources.colorResource(R.color.white, $composer);
                long fontSize$iv = TextUnits.textUnit(DimensionResources.dimensionResource(R.dimen.zf_size_17sp, $composer), 4294967296L);
                // A single line, white, 17sp label with a 12dp gap from the icon.
                FormFieldsKt.captionText(notifyLabel, androidx.compose.foundation.layout.e_2.f(companion, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, $composer)), null, color$iv, fontSize$iv, 0L, 0L, 1, null, $composer, 12582912, 356);
                // Closes every group opened for this row; it must stay paired with the starts
                // above.
                LayoutGroups.endRowGroups($composer);
            }
        }
        return Unit.INSTANCE;
    }
}
