package app.card.datasource;

import android.text.TextUtils;

import card.api.CardApi;

import activities.WrapperFactory;

import gu.k0_2;

import multipart.HandleNetworkRequest;

import kotlin.Pair;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Each method wraps one continuation in a HandleNetworkRequest and returns it as a k0_2, so no
 * request runs until the result is collected.
 */
public final class ExpenseRequestsImpl implements ExpenseRequests {
    public final CardApi source;

    public ExpenseRequestsImpl(CardApi cardApi) {
        this.source = cardApi;
    }

    @Override
    public final k0_2 fetchPagedList(LinkedHashMap map, int i, int i2) {
        // Page number and page size go to the continuation unchanged, as the third and fourth
        // arguments.
        GetCardListItemsContinuation cintination = new GetCardListItemsContinuation(this,map,i,i2,null);
        HandleNetworkRequest apiCall = new HandleNetworkRequest(cintination,null);
        return new k0_2<>(apiCall);
    }

    @Override
    public final k0_2 fetchPair(String str, String str2) {
        EditVirtualCardContinuation emitIndexedValue = new EditVirtualCardContinuation(this, str, str2, null);
        HandleNetworkRequest handleNetworkRequest = new HandleNetworkRequest(emitIndexedValue, null);
        return new k0_2<>(handleNetworkRequest);
    }
    @Override
    public final k0_2 fetchSingle(String transactionId) {
        // Every call builds a fresh map, so a continuation never shares parameters with another
        // request.
        final HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        final GetTransactionDetails continuation = new GetTransactionDetails(this, transactionId, hashMap, null);
        final HandleNetworkRequest handleNetworkRequest = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(handleNetworkRequest);
    }

    @Override
    public final k0_2 fetchFiltered(String str, HashMap map) {
        VerifyOtpContinuation continuation2 = new VerifyOtpContinuation(this, str, map, null);
        HandleNetworkRequest handleNetworkRequest = new HandleNetworkRequest(continuation2, null);
        return new k0_2<>(handleNetworkRequest);
    }

    @Override
    public final k0_2 fetchDefault() {
        HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        GetCurrentUserDetails continuation = new GetCurrentUserDetails(this, hashMap, null);
        HandleNetworkRequest handleNetworkRequest = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(handleNetworkRequest);
    }

    @Override
    public final k0_2 postRequest(HashMap map) {
        ChangeCardStatusContinuation cancelPolicy = new ChangeCardStatusContinuation(this, map, null);
        HandleNetworkRequest apiRequest = new HandleNetworkRequest(cancelPolicy, null);
        return new k0_2<>(apiRequest);
    }

    @Override
    public k0_2 fetchWithMap(String cardId, HashMap oldPin) {
        RequestOtpContinuation old = new RequestOtpContinuation(this, cardId, oldPin, null);
        HandleNetworkRequest c = new HandleNetworkRequest(old, null);
        return new k0_2<>(c);
    }

    @Override
    public k0_2 fetchMapped(HashMap enroll) {
        NotifyUserEnrollment continuation = new NotifyUserEnrollment(this, enroll, null);
        HandleNetworkRequest enrollUserCall = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(enrollUserCall);
    }

    @Override
    public k0_2 fetchWithTwoKeys(final String cardId, final String cardData, HashMap enroll) {
        final EnrollUserContinuation continuation = new EnrollUserContinuation(this, cardId, cardData, enroll, null);
        final HandleNetworkRequest enrollUserCall = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(enrollUserCall);
    }

    @Override
    public k0_2 fetchItem(String id) {
        final HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        final GetCardDetailsContinuation it = new GetCardDetailsContinuation(this, id, hashMap, null);
        final HandleNetworkRequest listRequest = new HandleNetworkRequest(it, null);
        return new k0_2<>(listRequest);
    }

    @Override
    public k0_2 fetchRecord(String id) {
        final DeleteCardContinuation continuation = new DeleteCardContinuation(this, id, null);
        final HandleNetworkRequest request = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(request);
    }

    @Override
    public k0_2 fetchWithParams(final String id, HashMap newPin) {
        final IssueRequestVirtualCard continuation = new IssueRequestVirtualCard(this, id, newPin, null);
        HandleNetworkRequest apiCall = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(apiCall);
    }

    @Override
    public k0_2 fetchAll() {
        HandleNetworkRequest removeCallback = new HandleNetworkRequest(new GetEncryptionKey(this, null), null);
        return new k0_2<>(removeCallback);
    }

    @Override
    public k0_2 fetchAllStatuses(String uploadId) {
        // Starts from a LinkedHashMap so formatneeded stays ahead of filter_by in iteration order.
        LinkedHashMap mapOf = et.f0_2.w(new Pair<>("formatneeded", "true"));
        // Added after creation, so this filter is always present, whatever the caller passes.
        mapOf.put("filter_by", "ExpenseStatus.All");
        GetRecentCardTransactionList fetchTransactionContinuation = new GetRecentCardTransactionList(this, uploadId, mapOf, null);
        HandleNetworkRequest apiCall = new HandleNetworkRequest(fetchTransactionContinuation, null);
        return new k0_2<>(apiCall);
    }

    @Override
    public k0_2 fetchWithMapParams(String exportId, HashMap outflowFilters) {
        final FetchMatchingExpenseContinuation flakeyNetwork = new FetchMatchingExpenseContinuation(this, exportId, outflowFilters, null);
        final HandleNetworkRequest pre = new HandleNetworkRequest(flakeyNetwork, null);
        return new k0_2<>(pre);
    }

    @Override
    public k0_2 fetchPageWithMap(final String filterBy, final LinkedHashMap outflowFilters, final int currencyNumber, final int appNumber) {
        final GetCardTransactionsListContinuation flakeyNetwork = new GetCardTransactionsListContinuation(this, filterBy, outflowFilters, currencyNumber, appNumber, null);
        HandleNetworkRequest request = new HandleNetworkRequest(flakeyNetwork, null);
        return new k0_2<>(request);
    }

    @Override
    public k0_2 fetchByAction(String action) {
        // Parameters are given as alternating keys and values: entity=card, action=the given
        // action.
        final GetCardActionReasonCodesContinuation continuation = new GetCardActionReasonCodesContinuation(this, boofcv.alg.descriptor.a_2.c("entity", "card", "action", action), null);
        HandleNetworkRequest task = new HandleNetworkRequest(continuation, null);

        return new k0_2<>(task);
    }

    @Override
    public k0_2 fetchByCountry(String country) {
        // The country value is sent under the country_code key without any check.
        GetStates getStates = new GetStates(this, WrapperFactory.hashMapOf("country_code", country), null);
        HandleNetworkRequest call = new HandleNetworkRequest(getStates, null);
        return new k0_2<>(call);
    }

    @Override
    public k0_2 fetchVirtualCards() {
        // Requests only virtual form factor entries, with formatneeded=true.
        final GetCardPolicyListContinuation continuation = new GetCardPolicyListContinuation(this, boofcv.alg.descriptor.a_2.c("formatneeded", "true", "filter_by", "FormFactor.Virtual"), null);
        HandleNetworkRequest call = new HandleNetworkRequest(continuation, null);
        return new k0_2<>(call);
    }

    @Override
    public k0_2 fetchBankTransaction(String s, String str3) {
        // This map is built but not passed on to the request
        HashMap hashMap = new HashMap();
        hashMap.put("formatneeded","true");
        hashMap.put("bank_transaction_id",s);
        // Only the two ids reach the continuation; neither formatneeded nor bank_transaction_id
        // from the map above is sent.
        MatchExpenseWithTransaction apiCallback = new MatchExpenseWithTransaction(this, s, str3, null);
        return new k0_2<>(new HandleNetworkRequest(apiCallback, null)
        );
    }

    @Override
    public k0_2 fetchByCardPolicy(final String id) {
        // The policy id travels as card_policy_id next to formatneeded=true.
        GetCardPolicyDetailsContinuation policyContinuation = new GetCardPolicyDetailsContinuation(this, boofcv.alg.descriptor.a_2.c("formatneeded", "true", "card_policy_id", id), null);
        HandleNetworkRequest request = new HandleNetworkRequest(policyContinuation, null);
        return new k0_2<>(request);
    }

    @Override
    public k0_2 fetchByBankTransaction(String id) {
        // The bank transaction id is sent as a parameter rather than as a separate argument.
        final FetchMatchedExpenseContinuation flakeyNetwork = new FetchMatchedExpenseContinuation(this, boofcv.alg.descriptor.a_2.c("formatneeded", "true", "bank_transaction_id", id), null);
        final HandleNetworkRequest errorHandling = new HandleNetworkRequest(flakeyNetwork, null);
        return new k0_2<>(errorHandling);
    }

    @Override
    public k0_2 fetchById( String id) {
        final HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        final GetSelectedUserDetails it = new GetSelectedUserDetails(this, id, hashMap, null);
        final HandleNetworkRequest listRequest = new HandleNetworkRequest(it, null);
        return new k0_2<>(listRequest);
    }

    @Override
    public k0_2 addComment(final String cardId, final String transactionId, String str3) {
        HashMap<String, String> params = new HashMap<>();
        // An empty or null comment leaves the map empty, so no comments key is sent at all.
        if (!TextUtils.isEmpty(str3)) {
            // Inside this branch str3 is already non-empty, so the null fallback never applies.
            String commentText = (str3 == null) ? "" : str3;
            params.put("comments", commentText);
        }

        // Card id and transaction id go to the continuation separately from the comment map.
        HandleNetworkRequest request = new HandleNetworkRequest(
                new ExcludeRestoreTransactionContinuation(this, cardId, transactionId, params, null),
                null
        );

        return new k0_2<>(request);
    }

    @Override
    public k0_2 fetchByPair(String str, final String str2) {
        final ActiveInactiveCardContinuation it = new ActiveInactiveCardContinuation(this, str, str2, null);
        final HandleNetworkRequest call = new HandleNetworkRequest(it, null);
        return new k0_2<>(call);
    }

}
