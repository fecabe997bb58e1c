package data.remote;

import app.card.datasource.CardRepository;
import app.card.datasource.ExpenseRequests;
import app.card.paging.CardListPagingSource;
import app.card.paging.CardTransactionListPagingSource;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import card.ui.state.*;

import dt.l_2;

import gu.f_2;

import h7.s1_2;
import h7.t1_2;
import h7.u0_2;

import java.util.ArrayList;
import java.util.HashMap;

import page.cache.PageStore;

/**
 * Routes each API call to remote requests or to the local card repository, and builds paged
 * streams that use both.
 */
public final class SyncApiImpl implements SyncApi {
   public final CardRepository localStore;
   public final ExpenseRequests remoteStore;
   public final PageStore session;

   public SyncApiImpl(CardRepository localStore, ExpenseRequests remoteStore, PageStore session) {
      this.localStore = localStore;
      this.remoteStore = remoteStore;
      this.session = session;
   }

   @Override
   public Object addComment(String id, String other, String text, CommentCallback continuation) {
      return remoteStore.addComment(id, other, text);
   }

   @Override
   public Object deleteCard(String id, DeleteCardCoroutine continuation) {
      return remoteStore.deleteCard(id);
   }

   @Override
   public Object fetchAll(GetEncryptionKeyJob continuation) {
      return remoteStore.fetchAll();
   }

   @Override
   public Object fetchAllStatuses(String id, FetchRecentTransactionsCoroutine continuation) {
      return remoteStore.fetchAllStatuses(id);
   }

   @Override
   public Object fetchByAction(String id, GetReasonCodesCoroutine continuation) {
      return remoteStore.fetchByAction(id);
   }

   @Override
   public Object fetchByBankTransaction(String id, FetchMatchedExpenseCoroutine continuation) {
      return remoteStore.fetchByBankTransaction(id);
   }

   @Override
   public Object fetchByCardPolicy(String id, GetCardPolicyDetailsJob continuation) {
      return remoteStore.fetchByCardPolicy(id);
   }

   @Override
   public Object fetchByKey(String key, GetStatesJob continuation) {
      // fetchByKey is passed through as a country lookup.
      return remoteStore.fetchByCountry(key);
   }

   @Override
   public Object fetchByPair(String id, String other, SuspendCallback continuation) {
      return remoteStore.fetchByPair(id, other);
   }

   @Override
   public Object fetchById(String id, GetSelectedUserDetailsJob continuation) {
      return remoteStore.fetchById(id);
   }

   @Override
   public Object fetchBankTransaction(String id, String other, MatchExpensesCoroutine continuation) {
      return remoteStore.fetchBankTransaction(id, other);
   }

   @Override
   public Object fetchDefault(GetCurrentUserDetailsJob continuation) {
      return remoteStore.fetchDefault();
   }

   @Override
   public Object fetchFiltered(String id, HashMap params, VerifyOtpCoroutine continuation) {
      return remoteStore.fetchFiltered(id, params);
   }

   @Override
   public Object fetchItem(String id, FetchCardDetailsCoroutine continuation) {
      return remoteStore.fetchItem(id);
   }

   @Override
   public Object fetchMapped(HashMap params, NotifyEnrollmentContinuation continuation) {
      return remoteStore.fetchMapped(params);
   }

   @Override
   public Object fetchPair(String id, String other, IssueVirtualCardCoroutine continuation) {
      return remoteStore.fetchPair(id, other);
   }

   @Override
   public Object fetchRecord(String id, CardRecordCoroutine continuation) {
      // Unlike the other fetches, this reads from the local repository.
      return localStore.fetchRecord(id);
   }

   @Override
   public Object fetchSingle(String id, GetCardTransactionDetailsJob continuation) {
      return remoteStore.fetchSingle(id);
   }

   @Override
   public Object fetchVirtualCards(VirtualCardsCallback continuation) {
      return remoteStore.fetchVirtualCards();
   }

   @Override
   public Object fetchWithMap(String id, HashMap params, SendOtpJob continuation) {
      return remoteStore.fetchWithMap(id, params);
   }

   @Override
   public Object fetchWithMapParams(String id, HashMap params, FetchMatchingExpensesCoroutine continuation) {
      return remoteStore.fetchWithMapParams(id, params);
   }

   @Override
   public Object fetchWithParams(String id, HashMap params, IssueVirtualCardCoroutine continuation) {
      return remoteStore.fetchWithParams(id, params);
   }

   @Override
   public Object fetchWithTwoKeys(String id, String other, HashMap params, EnrollUserJob continuation) {
      return remoteStore.fetchWithTwoKeys(id, other, params);
   }

   @Override
   public f_2 observeRemote(String id, String other, l_2 filter) {
      // Transaction pages hold 25 items; the card list below uses pages of 200.
      t1_2 pagingConfig = new t1_2(25, 0, 25);
      CardTransactionListPagingSource pagingSource = new CardTransactionListPagingSource(this.localStore, this.remoteStore, this.session, id, other, filter);
      // Kind 0 makes the callback read card transactions from the local repository.
      CallbackAction transactionsLookup = new CallbackAction(0, this);
      s1_2 sourceFactory = new s1_2(transactionsLookup, null);
      // Only the stream field f of the pager is returned; the pager object itself is not kept.
      return new u0_2<>(sourceFactory, null, pagingConfig, pagingSource).f;
   }

   @Override
   public f_2 observeSource(String id, String other, String key) {
      t1_2 pagingConfig = new t1_2(200, 0, 200);
      CardListPagingSource pagingSource = new CardListPagingSource(this.localStore, this.remoteStore, this.session, id, other, key);
      CacheLookupTask cacheLookup = new CacheLookupTask(this, key);
      s1_2 sourceFactory = new s1_2(cacheLookup, null);
      return new u0_2<>(sourceFactory, null, pagingConfig, pagingSource).f;
   }

   @Override
   public Object postRequest(HashMap params, CardStatusChangeCoroutine continuation) {
      return remoteStore.postRequest(params);
   }

   @Override
   public Object refreshCards(FetchRecentTransactionsCoroutine continuation) {
      // The suspend marker is passed back unchanged so the caller can resume later; any other
      // result collapses to Unit.
      Object result = this.localStore.refreshCards(continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result == suspended) {
         return result;
      } else {
         return Unit.a;
      }
   }

   @Override
   public Object removeCard(String id, DeleteCardRequest continuation) {
      // Unlike refreshCards and updateCards, this calls removeCard without the continuation.
      Object result = this.localStore.removeCard(id);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.a;
      }
   }

   @Override
   public Object updateCards(ArrayList cards, UpdateCardsCoroutine continuation) {
      Object result = this.localStore.updateCards(cards, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result == suspended) {
         return result;
      } else {
         return Unit.a;
      }
   }
}
