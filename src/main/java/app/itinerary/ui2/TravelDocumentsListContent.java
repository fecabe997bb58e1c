/*
 * Composes the body of the travel documents screen from the current ItineraryDocUIState. A
 * non-empty document list becomes a LazyColumn whose items come from ItineraryLazyContent, built
 * over the same captured controller, callbacks, itineraries, view model and state. An empty or
 * null list becomes a box layout node holding the empty-document text. documentsState is read
 * during composition, so a new state value recomposes this lambda and can switch it between the
 * two branches.
 */
package app.itinerary.ui2;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.node.e_2$a;

import androidx.compose.foundation.layout.BoxKt;

import colors.ColorResources;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import androidx.compose.runtime.internal.ComposableLambda;

import runtime.ComposableContent;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;

import dimens.DimensionResources;

import app.ui2.FormFieldsKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.AttachmentViewModel;

import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;

import androidx.compose.foundation.lazy.LazyDslKt;

import measure.LayoutNodeBuilder;

import androidx.compose.ui.layout.MeasurePolicy;

import model.trips.tripDetails.ItinerariesItem;

import app.compose.ComposeUiNodes;

import kotlin.Unit;

import errors.ComposerError;

import app.coroutine.threading.ComposerSetter;

import nodes.NodeUpdater;

public final class TravelDocumentsListContent implements Function2 {
    /**
     * Read on each composition that is not skipped, and its value must be an ItineraryDocUIState.
     */
    public final MutableState documentsState;
    public final DocumentCallbacks navigation;
    public final ArrayList<ItinerariesItem> itineraries;
    public final AttachmentViewModel viewModel;
    public final androidx.navigation.e_2 navController;

    public TravelDocumentsListContent(androidx.navigation.e_2 navController, DocumentCallbacks navigation, ArrayList itineraries, AttachmentViewModel viewModel, MutableState documentsState) {
        this.documentsState = documentsState;
        this.navigation = navigation;
        this.itineraries = itineraries;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // Skips when the changed bits report nothing new and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ItineraryDocUIState docUIState = (ItineraryDocUIState) documentsState.getValue();
            ArrayList<TravelDocumentsItem> docList = docUIState.itineraryDocList;
            // A null list counts as size 0, so it leads to the empty-state box.
            int size = docList != null ? docList.size() : 0;
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            if (size > 0) {
                // The two branches use different group keys, which lets the composer tell which
                // one was present and replace it when the list empties or fills.
                $composer.startReplaceGroup(804702048);
                androidx.compose.ui.g_2 modifier2 = androidx.compose.foundation.layout.e_2.j(modifier, 0f, 0f, 0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_24dp, $composer), 7);
                AttachmentViewModel viewModel = this.viewModel;
                DocumentCallbacks navigation = this.navigation;
                ArrayList<ItinerariesItem> itineraries = this.itineraries;
                MutableState state = this.documentsState;
                androidx.navigation.e_2 navController = this.navController;
                LazyDslKt.LazyColumn(modifier2, null, null, false, null, null, null, false, new ItineraryLazyContent(navController, navigation, itineraries, viewModel, state), $composer, 0, 254);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(804010190);
                androidx.compose.ui.g_2 $this$then$iv = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.f_2.c, ColorResources.colorResource(com.zoho.expense.R.color.White, $composer), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, $composer));
                // Box layout node holding the empty-list text.
                $composer.startReplaceableGroup(733328855);
                // Children are placed at the top start, and false leaves the box's minimum
                // constraints unpropagated to them.
                MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.AlignmentKey.topStart, false, $composer, 0);
                $composer.startReplaceableGroup(-1323940314);
                // The key hash and composition locals are captured before the node starts, so the
                // setters below can apply them to it.
                int compositeKeyHash = $composer.getCompoundKeyHash();
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                ComposeUiNodes.Companion.getClass();
                e_2$a factory = ComposeUiNodes.NodeFactoryCompanion.Constructor;
                ComposableLambda content = LayoutNodeBuilder.materializerOf($this$then$iv);
                // A null applier goes to ComposerError.invalidApplier, and throw null ends the
                // branch with a NullPointerException should that call return.
                if ($composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }

                $composer.startReusableNode();
                // On first composition a new layout node is created from the factory; on
                // recomposition the existing node is reused.
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }

                // Each setter writes its value into the node that was just created or reused.
                ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy, $composer);
                ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.SetCompositionLocals, $composer);
                ComposeUiNodes.NodeFactoryCompanion.KeyHashSetter setKeyHash = ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
                // The key hash is written only when the node is new or the remembered value
                // differs, which avoids a write when nothing changed.
                if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                    NodeUpdater.updateCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setKeyHash);
                }

                // Passes the content lambda from materializerOf and a ComposableContent over this
                // composer, and runs before the child text is composed.
                androidx.recyclerview.widget.f_2.b(0, content, new ComposableContent<>($composer), $composer, 2058660585);
                androidx.compose.foundation.layout.b_2 this$Row = androidx.compose.foundation.layout.b_2.a;
                // The box's only child is the empty-document string, rendered through richText.
                FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_empty_doc_text, $composer), this$Row.g(modifier, Alignment.AlignmentKey.center), null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, $composer, 0, 0, 4092);
                // These ends pair with the starts above in reverse order, and removing or
                // reordering one leaves the composer's group stack unbalanced.
                $composer.endReplaceableGroup();
                $composer.endNode();
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                $composer.endReplaceGroup();
            }
        }

        return Unit.INSTANCE;
    }
}
