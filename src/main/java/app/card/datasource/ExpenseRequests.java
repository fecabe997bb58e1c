package app.card.datasource;

import gu.k0_2;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Card related requests, each returned as a flow.
 */
public interface ExpenseRequests {

    k0_2 fetchItem(String id);

    /**
     * Page number and items per load are passed on unchanged to the request.
     */
    k0_2 fetchPagedList(
            LinkedHashMap nativeMap,
            int pageNumber,
            int itemsPerLoad
    );

    k0_2 fetchFiltered(String filterBy,
                       HashMap map);

    k0_2 fetchWithParams(String id,
                         HashMap map);

    k0_2 fetchDefault();

    k0_2 fetchSingle(String id);
    k0_2 fetchAll();

    k0_2 fetchById(String id);

    k0_2 postRequest(HashMap map);

    k0_2 fetchAllStatuses(String budgetId);

    k0_2 addComment(String str, String str2, String str3);

    k0_2 fetchMapped(HashMap settings);

    k0_2 fetchPair(String str, String str2);

    k0_2 fetchWithMapParams(String exportId, HashMap supportedExportTypes);

    /**
     * Same paging arguments as fetchPagedList, plus a filter value sent with the request.
     */
    k0_2 fetchPageWithMap(String filterBy,
                          LinkedHashMap nativeMap,
                          int pageNumber,
                          int itemsPerLoad);

    k0_2 fetchWithMap(String newPin, HashMap params);

    k0_2 fetchWithTwoKeys(String newPin, String cardData, HashMap params);

    k0_2 fetchRecord(String id);

    k0_2 fetchByBankTransaction(String bankTransactionId);
    /**
     * Only these two strings reach the request.
     */
    k0_2 fetchBankTransaction(String str, String str3);

    k0_2 fetchByAction(String str);
    k0_2 fetchByCountry(String action);
    k0_2 fetchVirtualCards();
    k0_2 fetchByPair(String action, String str2);
    k0_2 fetchByCardPolicy(String str);

}
