/*
 * Implements the data contract by delegation: request methods return the remote store's flow
 * unchanged. The two paged streams each build a Pager whose remote mediator receives both stores
 * and the page session, and whose source factory reads from the local store. The suspending card
 * writes go to the local store and turn any finished result into Unit, while the suspended marker
 * is passed through so the coroutine resumes later.
 */
package data.remote;

import app.card.datasource.CardRepository;
import app.card.datasource.ExpenseRequests;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.zoho.expense.expenseV2.ui.card.mediator.CardListRemoteMediator;
import com.zoho.expense.expenseV2.ui.card.mediator.CardTransactionsRemoteMediator;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import core.result.Result;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.HashMap;

import page.cache.PageStore;

public final class SyncApiImpl implements SyncApi {
   /**
    * Local card cache: the source of the card list, transactions and details, and the target of
    * the suspending writes.
    */
   public final CardRepository localStore;
   public final ExpenseRequests remoteStore;
   /**
    * Passed only to the two mediators; this class does not read it itself.
    */
   public final PageStore session;

   public SyncApiImpl(CardRepository localStore, ExpenseRequests remoteStore, PageStore session) {
      this.localStore = localStore;
      this.remoteStore = remoteStore;
      this.session = session;
   }

   @Override
   public Flow<Result<?>> addComment(String id, String other, String text) {
      return remoteStore.addComment(id, other, text);
   }

   @Override
   public Flow<Result<?>> deleteCard(String id) {
      // Delegates to the remote store's fetchRecord with the same id, so no local row is changed
      // here.
      return remoteStore.fetchRecord(id);
   }

   @Override
   public Flow<Result<?>> fetchAll() {
      return remoteStore.fetchAll();
   }

   @Override
   public Flow<Result<?>> fetchAllStatuses(String id) {
      return remoteStore.fetchAllStatuses(id);
   }

   @Override
   public Flow<Result<?>> fetchByAction(String id) {
      return remoteStore.fetchByAction(id);
   }

   @Override
   public Flow<Result<?>> fetchByBankTransaction(String id) {
      return remoteStore.fetchByBankTransaction(id);
   }

   @Override
   public Flow<Result<?>> fetchByCardPolicy(String id) {
      return remoteStore.fetchByCardPolicy(id);
   }

   @Override
   public Flow<Result<?>> fetchByKey(String key) {
      // The key is forwarded as the argument of the remote store's fetchByCountry.
      return remoteStore.fetchByCountry(key);
   }

   @Override
   public Flow<Result<?>> fetchByPair(String id, String other) {
      return remoteStore.fetchByPair(id, other);
   }

   @Override
   public Flow<Result<?>> fetchById(String id) {
      return remoteStore.fetchById(id);
   }

   @Override
   public Flow<Result<?>> fetchBankTransaction(String id, String other) {
      return remoteStore.fetchBankTransaction(id, other);
   }

   @Override
   public Flow<Result<?>> fetchDefault() {
      return remoteStore.fetchDefault();
   }

   @Override
   public Flow<Result<?>> fetchFiltered(String id, HashMap params) {
      return remoteStore.fetchFiltered(id, params);
   }

   @Override
   public Flow<Result<?>> fetchItem(String id) {
      return remoteStore.fetchItem(id);
   }

   @Override
   public Flow<Result<?>> fetchMapped(HashMap params) {
      return remoteStore.fetchMapped(params);
   }

   @Override
   public Flow<Result<?>> fetchPair(String id, String other) {
      return remoteStore.fetchPair(id, other);
   }

   @Override
   public Flow fetchRecord(String id) {
      // Served from the local store's card details, so no request is made here.
      return localStore.getCardDetails(id);
   }

   @Override
   public Flow<Result<?>> fetchSingle(String id) {
      return remoteStore.fetchSingle(id);
   }

   @Override
   public Flow<Result<?>> fetchVirtualCards() {
      return remoteStore.fetchVirtualCards();
   }

   @Override
   public Flow<Result<?>> fetchWithMap(String id, HashMap params) {
      return remoteStore.fetchWithMap(id, params);
   }

   @Override
   public Flow<Result<?>> fetchWithMapParams(String id, HashMap params) {
      return remoteStore.fetchWithMapParams(id, params);
   }

   @Override
   public Flow<Result<?>> fetchWithParams(String id, HashMap params) {
      return remoteStore.fetchWithParams(id, params);
   }

   @Override
   public Flow<Result<?>> fetchWithTwoKeys(String id, String other, HashMap params) {
      return remoteStore.fetchWithTwoKeys(id, other, params);
   }

   @Override
   public Flow<PagingData<Object>> observeRemote(String id, String other, Pair<String, String> filter) {
      // Page size, prefetch distance and initial load size are all 25, with placeholders off. For
      // example, the first load asks for 25 rows, and the next page is fetched once the user is
      // within 25 items of the end.
      PagingConfig pagingConfig = new PagingConfig(25, 25, false, 25);
      CardTransactionsRemoteMediator pagingSource = new CardTransactionsRemoteMediator(this.localStore, this.remoteStore, this.session, id, other, filter);
      // Kind 0 turns the callback into the local transactions lookup, which the Pager calls for a
      // new paging source on each invalidation.
      CallbackAction transactionsLookup = new CallbackAction(0, this);
      // Only the pager's stream is returned; the pager object itself is not kept.
      return new Pager(pagingConfig, null, pagingSource, transactionsLookup).getFlow();
   }

   @Override
   public Flow<PagingData<Object>> observeSource(String id, String other, String key) {
      PagingConfig pagingConfig = new PagingConfig(200, 200, false, 200);
      CardListRemoteMediator pagingSource = new CardListRemoteMediator(this.localStore, this.remoteStore, this.session, id, other, key);
      CacheLookupTask cacheLookup = new CacheLookupTask(this, key);
      // Same shape as observeRemote, but with 200-item pages and the list mediator; the same key
      // goes to the mediator and to the cache lookup.
      return new Pager(pagingConfig, null, pagingSource, cacheLookup).getFlow();
   }

   @Override
   public Flow<Result<?>> postRequest(HashMap params) {
      return remoteStore.postRequest(params);
   }

   @Override
   public Object refreshCards(Continuation continuation) {
      Object result = this.localStore.refreshCards(continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Returning the suspended marker unchanged signals that the call will finish later; any
      // other value means the store has finished, and that value is replaced by Unit.
      if (result == suspended) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   @Override
   public Object removeCard(String id, Continuation continuation) {
      // The store is called with the id only; its result is still checked for the suspended marker
      // before being reduced to Unit.
      Object result = this.localStore.removeCard(id);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   @Override
   public Object updateCards(ArrayList cards, Continuation continuation) {
      Object result = this.localStore.updateCards(cards, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result == suspended) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
