/*
 * A contract for the card and expense data layer: server requests that each yield a Result-wrapped
 * flow, a local card-details flow, two paged streams backed by a remote mediator, and suspending
 * writes to the local card store. SyncApiImpl sends most calls to its remote store and the rest to
 * its local store.
 */
package data.remote;

import androidx.paging.PagingData;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import core.result.Result;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each request method returns its request's flow (collecting it runs the request); the local
 * store's methods take the coroutine continuation last; the observe methods return paging streams.
 */
public interface SyncApi {
   Flow<Result<?>> addComment(String id, String other, String text);

   Flow<Result<?>> deleteCard(String id);

   Flow<Result<?>> fetchAll();

   Flow<Result<?>> fetchAllStatuses(String id);

   Flow<Result<?>> fetchByAction(String id);

   Flow<Result<?>> fetchByBankTransaction(String id);

   Flow<Result<?>> fetchByCardPolicy(String id);

   Flow<Result<?>> fetchByKey(String key);

   Flow<Result<?>> fetchByPair(String id, String other);

   Flow<Result<?>> fetchById(String id);

   Flow<Result<?>> fetchBankTransaction(String id, String other);

   Flow<Result<?>> fetchDefault();

   Flow<Result<?>> fetchFiltered(String id, HashMap params);

   Flow<Result<?>> fetchItem(String id);

   Flow<Result<?>> fetchMapped(HashMap params);

   Flow<Result<?>> fetchPair(String id, String other);

   /**
    * Unlike the other request methods this flow is untyped, and in SyncApiImpl it comes from the
    * local store, not from a server request.
    */
   Flow fetchRecord(String id);

   Flow<Result<?>> fetchSingle(String id);

   Flow<Result<?>> fetchVirtualCards();

   Flow<Result<?>> fetchWithMap(String id, HashMap params);

   Flow<Result<?>> fetchWithMapParams(String id, HashMap params);

   Flow<Result<?>> fetchWithParams(String id, HashMap params);

   Flow<Result<?>> fetchWithTwoKeys(String id, String other, HashMap params);

   /**
    * In SyncApiImpl the filter pair goes to the transactions mediator and pages hold 25 items;
    * observeSource uses pages of 200 and passes its key to both mediator and source factory.
    */
   Flow<PagingData<Object>> observeRemote(String id, String other, Pair<String, String> filter);

   Flow<PagingData<Object>> observeSource(String id, String other, String key);

   Flow<Result<?>> postRequest(HashMap params);

   Object refreshCards(Continuation continuation);

   Object removeCard(String id, Continuation continuation);

   Object updateCards(ArrayList cards, Continuation continuation);
}
