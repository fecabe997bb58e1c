/*
 * Lists the card-related network calls, each returning a Flow of Result. ExpenseRequestsImpl
 * builds each flow from a continuation via handleNetworkRequest, so a caller gets a result stream
 * rather than a value and reads the outcome by collecting it.
 */
package app.card.datasource;

import core.result.Result;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Card related requests, each returned as a flow.
 */
public interface ExpenseRequests {

    Flow<Result<?>> fetchItem(String id);

    /**
     * In the implementation, nativeMap and both ints are passed to the request unchanged.
     */
    Flow<Result<?>> fetchPagedList(
            LinkedHashMap nativeMap,
            int pageNumber,
            int itemsPerLoad
    );

    Flow<Result<?>> fetchFiltered(String filterBy,
                       HashMap map);

    Flow<Result<?>> fetchWithParams(String id,
                         HashMap map);

    Flow<Result<?>> fetchDefault();

    Flow<Result<?>> fetchSingle(String id);
    Flow<Result<?>> fetchAll();

    Flow<Result<?>> fetchById(String id);

    Flow<Result<?>> postRequest(HashMap map);

    /**
     * The implementation always adds formatneeded and filter_by ExpenseStatus.All, so callers
     * supply only the id.
     */
    Flow<Result<?>> fetchAllStatuses(String budgetId);

    Flow<Result<?>> addComment(String str, String str2, String str3);

    Flow<Result<?>> fetchMapped(HashMap settings);

    Flow<Result<?>> fetchPair(String str, String str2);

    Flow<Result<?>> fetchWithMapParams(String exportId, HashMap supportedExportTypes);

    Flow<Result<?>> fetchPageWithMap(String filterBy,
                          LinkedHashMap nativeMap,
                          int pageNumber,
                          int itemsPerLoad);

    Flow<Result<?>> fetchWithMap(String newPin, HashMap params);

    Flow<Result<?>> fetchWithTwoKeys(String newPin, String cardData, HashMap params);

    Flow<Result<?>> fetchRecord(String id);

    Flow<Result<?>> fetchByBankTransaction(String bankTransactionId);
    /**
     * Unlike fetchByBankTransaction, both strings go to the request as separate arguments rather
     * than inside a parameter map.
     */
    Flow<Result<?>> fetchBankTransaction(String str, String str3);

    Flow<Result<?>> fetchByAction(String str);
    Flow<Result<?>> fetchByCountry(String action);
    Flow<Result<?>> fetchVirtualCards();
    Flow<Result<?>> fetchByPair(String action, String str2);
    Flow<Result<?>> fetchByCardPolicy(String str);

}
