/*
 * Composes one entry of the travel document list by index. It looks the document up in the
 * captured list and, when the entry is non-null, hands it to DocListScreenFunctions.documentRow.
 * The row also receives the document callbacks, the itineraries, a DocIdClickHandler over the view
 * model and an ActionLambda2 over the navigation controller.
 */
package app.itinerary.ui2;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.AttachmentViewModel;

import java.util.ArrayList;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.mileage.ui.ActionLambda2;

import model.trips.tripDetails.ItinerariesItem;

import kotlin.Unit;

public final class TravelDocumentItemContent implements Function4 {
    public final ArrayList<TravelDocumentsItem> documents;
    public final DocumentCallbacks navigation;
    public final ArrayList<ItinerariesItem> itineraries;
    public final AttachmentViewModel viewModel;
    public final androidx.navigation.e_2 navController;

    public TravelDocumentItemContent(ArrayList documents, DocumentCallbacks navigation, ArrayList itineraries, AttachmentViewModel viewModel, androidx.navigation.e_2 navController) {
        this.documents = documents;
        this.navigation = navigation;
        this.itineraries = itineraries;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // Marks the index as changed or unchanged unless the caller already did.
        int $dirty = ($changed & 0x70) == 0 ? $changed | ($composer.changed(index) ? 32 : 16) : $changed;
        // The row is skipped only when the index bits report no change and the composer allows
        // skipping. Otherwise it is rebuilt, and new handler objects are created each time.
        if (($dirty & 0x2d1) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The index must lie within the captured list, and a null entry composes no row.
            TravelDocumentsItem doc = documents.get(index);
            if (doc != null) {
                DocumentCallbacks navigation = this.navigation;
                final DocIdClickHandler onDocIdClick = new DocIdClickHandler(viewModel);
                final ActionLambda2 onDrivePick = new ActionLambda2(1, navController);
                DocListScreenFunctions.documentRow(navigation, doc, onDocIdClick, itineraries, onDrivePick, $composer, 4160);
            }
        }

        return Unit.INSTANCE;
    }
}
