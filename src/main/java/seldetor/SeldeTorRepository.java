/*
 * Turns each fetch into a Flow by wrapping a call object in HandleNetworkRequest and then in k0_2.
 * The call object receives this repository, which gives it a path to api. Each method builds new
 * call state on every invocation, so returned flows are not shared between callers.
 */
package seldetor;

import gu.k0_2;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;

import multipart.HandleNetworkRequest;

public final class SeldeTorRepository implements SeldeTorFlows {

    public final SeldeTorApi api;

    public SeldeTorRepository(SeldeTorApi api) {
        this.api = api;
    }

    @Override // seldetor.SeldeTorFlows
    public final Flow fetchItineraryDocuments(String itineraryId) {
        // These query parameters scope the listing to one itinerary, e.g. view_type=itinerary and
        // itinerary_id set to the given id.
        HashMap hashMapC = MapsKt.hashMapOf(TuplesKt.to("view_type", "itinerary"), TuplesKt.to("itinerary_id", itineraryId));
        return new k0_2<>(new HandleNetworkRequest(new FetchItineraryDocumentsCall(this, hashMapC, null), null));
    }

    @Override // seldetor.SeldeTorFlows
    public final Flow fetchDocument(String docId) {
        return new k0_2<>(new HandleNetworkRequest(new FetchDocumentCall(this, docId, null), null));
    }

    @Override // seldetor.SeldeTorFlows
    public final Flow fetchDocumentTypes() {
        // These parameters name the entity type and field whose option list is requested, here the
        // type_id field of itinerary documents.
        HashMap hashMapC = MapsKt.hashMapOf(TuplesKt.to("entity_type", "itinerary_document"), TuplesKt.to("field_name", "type_id"));
        return new k0_2<>(new HandleNetworkRequest(new FetchDocumentTypesCall(this, hashMapC, null), null));
    }

    @Override // seldetor.SeldeTorFlows
    public final Flow fetchDocumentsFor(String itineraryId) {
        return new k0_2<>(new HandleNetworkRequest(new FetchDocumentsForCall(this, itineraryId, null), null));
    }

    @Override // seldetor.SeldeTorFlows
    public final Flow fetchDocumentsWithFilters(String itineraryId, HashMap filters) {
        // FetchDocumentsWithFiltersCall takes the itinerary id before the repository, unlike the
        // other call objects.
        return new k0_2<>(new HandleNetworkRequest(new FetchDocumentsWithFiltersCall(itineraryId, this, filters, null), null));
    }
}
