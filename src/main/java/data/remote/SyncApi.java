package data.remote;

import card.ui.state.*;

import dt.l_2;

import gu.f_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each method takes the coroutine continuation as its last argument; the observe methods instead
 * return paging streams.
 */
public interface SyncApi {
   Object addComment(String id, String other, String text, CommentCallback continuation);

   Object deleteCard(String id, DeleteCardCoroutine continuation);

   Object fetchAll(GetEncryptionKeyJob continuation);

   Object fetchAllStatuses(String id, FetchRecentTransactionsCoroutine continuation);

   Object fetchByAction(String id, GetReasonCodesCoroutine continuation);

   Object fetchByBankTransaction(String id, FetchMatchedExpenseCoroutine continuation);

   Object fetchByCardPolicy(String id, GetCardPolicyDetailsJob continuation);

   Object fetchByKey(String key, GetStatesJob continuation);

   Object fetchByPair(String id, String other, SuspendCallback continuation);

   Object fetchById(String id, GetSelectedUserDetailsJob continuation);

   Object fetchBankTransaction(String id, String other, MatchExpensesCoroutine continuation);

   Object fetchDefault(GetCurrentUserDetailsJob continuation);

   Object fetchFiltered(String id, HashMap params, VerifyOtpCoroutine continuation);

   Object fetchItem(String id, FetchCardDetailsCoroutine continuation);

   Object fetchMapped(HashMap params, NotifyEnrollmentContinuation continuation);

   Object fetchPair(String id, String other, IssueVirtualCardCoroutine continuation);

   Object fetchRecord(String id, CardRecordCoroutine continuation);

   Object fetchSingle(String id, GetCardTransactionDetailsJob continuation);

   Object fetchVirtualCards(VirtualCardsCallback continuation);

   Object fetchWithMap(String id, HashMap params, SendOtpJob continuation);

   Object fetchWithMapParams(String id, HashMap params, FetchMatchingExpensesCoroutine continuation);

   Object fetchWithParams(String id, HashMap params, IssueVirtualCardCoroutine continuation);

   Object fetchWithTwoKeys(String id, String other, HashMap params, EnrollUserJob continuation);

   /**
    * Returns a paged stream of card transactions, narrowed by the given filter.
    */
   f_2 observeRemote(String id, String other, l_2 filter);

   /**
    * Returns a paged stream of the card list for key.
    */
   f_2 observeSource(String id, String other, String key);

   Object postRequest(HashMap params, CardStatusChangeCoroutine continuation);

   Object refreshCards(FetchRecentTransactionsCoroutine continuation);

   Object removeCard(String id, DeleteCardRequest continuation);

   Object updateCards(ArrayList cards, UpdateCardsCoroutine continuation);
}
