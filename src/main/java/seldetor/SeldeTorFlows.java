/*
 * Declares the flows for fetching an itinerary's documents, a single document, the document types,
 * and document lists with or without extra filters.
 */
package seldetor;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;

public interface SeldeTorFlows {
    Flow fetchItineraryDocuments(String str);

    Flow fetchDocument(String str);

    Flow fetchDocumentTypes();

    Flow fetchDocumentsFor(String str);

    Flow fetchDocumentsWithFilters(String str, HashMap hashMap);
}
