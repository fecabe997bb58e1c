package app.card.datasource;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Card related requests, each returned as a flow.
 */
public interface ExpenseRequests {

    Flow fetchItem(String id);

    /**
     * Page number and items per load are passed on unchanged to the request.
     */
    Flow fetchPagedList(
            LinkedHashMap nativeMap,
            int pageNumber,
            int itemsPerLoad
    );

    Flow fetchFiltered(String filterBy,
                       HashMap map);

    Flow fetchWithParams(String id,
                         HashMap map);

    Flow fetchDefault();

    Flow fetchSingle(String id);
    Flow fetchAll();

    Flow fetchById(String id);

    Flow postRequest(HashMap map);

    Flow fetchAllStatuses(String budgetId);

    Flow addComment(String str, String str2, String str3);

    Flow fetchMapped(HashMap settings);

    Flow fetchPair(String str, String str2);

    Flow fetchWithMapParams(String exportId, HashMap supportedExportTypes);

    /**
     * Same paging arguments as fetchPagedList, plus a filter value sent with the request.
     */
    Flow fetchPageWithMap(String filterBy,
                          LinkedHashMap nativeMap,
                          int pageNumber,
                          int itemsPerLoad);

    Flow fetchWithMap(String newPin, HashMap params);

    Flow fetchWithTwoKeys(String newPin, String cardData, HashMap params);

    Flow fetchRecord(String id);

    Flow fetchByBankTransaction(String bankTransactionId);
    /**
     * Only these two strings reach the request.
     */
    Flow fetchBankTransaction(String str, String str3);

    Flow fetchByAction(String str);
    Flow fetchByCountry(String action);
    Flow fetchVirtualCards();
    Flow fetchByPair(String action, String str2);
    Flow fetchByCardPolicy(String str);

}
