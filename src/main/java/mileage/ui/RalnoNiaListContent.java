/*
 * Emits the screen's root column layout node by hand, then places a floating-action-button
 * scaffold and the overlays inside it. The node is created on first composition and reused on
 * later ones. Its measure policy, composition locals and key hash are written onto it before the
 * modifier is materialized. The scaffold's title, button and body are separate composable lambdas
 * that share the paged logs, the view state and the navigation controller. Every group opened here
 * is closed in reverse order after the overlays, so the composer's group stack stays balanced.
 */
package mileage.ui;

import android.content.Context;

import androidx.compose.ui.Alignment;
import app.compose.ComposeUiNodes;
import app.compose.CompositeKeyHashSetter;
import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import app.ui.components.ScreenScaffolds;
import app.ui.theme.ColorPalette;
import kotlin.Unit;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import composable.ComposableBlock;
import lambdas.ComposableLambdas;
import coupler.AppCoupler;
import errors.ComposerError;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import nodes.NodeUpdater;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.mileage.ui2.UiCallbacks;

/**
 * Holds everything the list screen's children need; each child lambda receives its own subset of
 * these fields.
 */
public final class RalnoNiaListContent implements Function2 {
    public final RalnoNiaVM viewModel;
    public final androidx.navigation.e_2 navController;
    /**
     * Paged log items, shared by the title and the body so both see the same page data.
     */
    public final androidx.paging.compose.d_2<RalnoNia> mileageLogs;
    /**
     * Screen UI state; its current value is read during composition and passed to the overlays.
     */
    public final MutableState viewState;
    public final UiCallbacks actions;
    public final Context context;
    public final AppCoupler appCoupler;

    public RalnoNiaListContent(RalnoNiaVM viewModel, androidx.navigation.e_2 navController, androidx.paging.compose.d_2 mileageLogs, MutableState viewState, UiCallbacks actions, Context context, AppCoupler appCoupler) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.mileageLogs = mileageLogs;
        this.viewState = viewState;
        this.actions = actions;
        this.context = context;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags ANDed with 11 equal 2 and the composer is skipping, the whole column is
        // skipped, including every child lambda.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Column holding the screen scaffold and its overlays
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.c_2.b(androidx.compose.ui.g_2.a_2.r, ColorPalette.tertiaryColor, RectangleShapeKt.getRectangleShape());
            // Each start call here is matched by one end call in the closing block; removing or
            // reordering either side leaves the composer's group stack unbalanced.
            composer.startReplaceableGroup(-483455358);
            // Stacks children from the top and aligns them to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.Start, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Read before the node is created, so the hash written to it matches this call site.
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            androidx.compose.ui.node.e_2$a factory = ComposeUiNodes.Companion.Constructor;
            ComposableBlock materializer = LayoutNodeBuilder.modifierMaterializerOf(modifier);
            // Without an applier no node can be attached, so composition stops with an error
            // instead of going on.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused, so node identity survives across frames.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Policy and locals are written on every pass, so a changed policy or a changed local
            // reaches the existing node.
            ComposerSetter.set(measurePolicy, ComposeUiNodes.Companion.SetMeasurePolicy, composer);
            ComposerSetter.set(localMap, ComposeUiNodes.Companion.SetResolvedCompositionLocals, composer);
            CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNodes.Companion.SetCompositeKeyHash;
            // The key hash is rewritten only on insertion or when the remembered value differs,
            // which avoids an update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            // The modifier is applied after the node's properties are set, so it lands on the
            // fully configured node.
            materializer.invoke(new ComposableContent<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Title, button and body are wrapped as keyed composable lambdas, so each is
            // remembered and recomposed on its own when its captured state changes.
            ComposableBlock title = ComposableLambdas.composableLambda(-1978422260, new SelectionCountTitle(this.mileageLogs, this.viewState), composer);
            ComposableBlock fab = ComposableLambdas.composableLambda(2085282317, new ScreenFabContent(this.actions, this.viewState, this.viewModel, this.navController, this.context), composer);
            ComposableBlock content = ComposableLambdas.composableLambda(1750057910, new RalnoNiaAppBarContent(this.mileageLogs, this.viewState, this.viewModel, this.navController, this.context, this.appCoupler), composer);
            // The title, button and body slots come from the three lambdas above; the leading null
            // and the flag values go to the scaffold unchanged.
            ScreenScaffolds.FloatingActionPanel(null, title, fab, content, composer, 3504, 1);
            // Overlays come after the scaffold in the same column and receive a snapshot of the UI
            // state read at this point in composition.
            RalnoNiaOverlays.Overlays(this.viewModel, this.navController, (RalnoNiaUiState) this.viewState.getValue(), composer, 584);
            composer.endReplaceableGroup();
            // Closes the layout node, then the three open groups in reverse order of opening.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
