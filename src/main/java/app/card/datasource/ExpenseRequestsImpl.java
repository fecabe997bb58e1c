/*
 * Turns each ExpenseRequests call into a network flow backed by the CardApi in source. Every
 * method follows one sequence: assemble any query parameters, create a request-specific
 * continuation that receives this instance, the arguments and a null final argument, then pass it
 * to handleNetworkRequest and return the resulting flow. Methods keep no state between calls, and
 * the parameter maps built here are created fresh on each call.
 */
package app.card.datasource;

import android.text.TextUtils;

import card.api.CardApi;

import activities.WrapperFactory;

import core.result.Result;

import kotlinx.coroutines.flow.Flow;

import multipart.RetrofitApiCallUtilsKt;

import kotlin.Pair;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Each method wraps one continuation in handleNetworkRequest and returns its flow, so no
 * request runs until the result is collected.
 */
public final class ExpenseRequestsImpl implements ExpenseRequests {
    /**
     * Set once in the constructor and never reassigned; each continuation is given this instance
     * rather than the client itself.
     */
    public final CardApi source;

    public ExpenseRequestsImpl(CardApi cardApi) {
        this.source = cardApi;
    }

    @Override
    public final Flow<Result<?>> fetchPagedList(LinkedHashMap map, int i, int i2) {
        // The map and both ints are passed through unchanged.
        GetCardListItemsContinuation cintination = new GetCardListItemsContinuation(this,map,i,i2,null);
        Flow apiCall = RetrofitApiCallUtilsKt.handleNetworkRequest(cintination);
        return (apiCall);
    }

    @Override
    public final Flow<Result<?>> fetchPair(String str, String str2) {
        // The two strings go to the continuation in argument order, with no parameter map.
        EditVirtualCardContinuation emitIndexedValue = new EditVirtualCardContinuation(this, str, str2, null);
        Flow handleNetworkRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(emitIndexedValue);
        return (handleNetworkRequest);
    }
    @Override
    public final Flow<Result<?>> fetchSingle(String transactionId) {
        // Adds formatneeded=true as the only query parameter; fetchDefault, fetchItem and
        // fetchById build the same one-entry map.
        final HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        final GetTransactionDetails continuation = new GetTransactionDetails(this, transactionId, hashMap, null);
        final Flow handleNetworkRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (handleNetworkRequest);
    }

    @Override
    public final Flow<Result<?>> fetchFiltered(String str, HashMap map) {
        // Both arguments go to the continuation as given; no parameters are added here.
        VerifyOtpContinuation continuation2 = new VerifyOtpContinuation(this, str, map, null);
        Flow handleNetworkRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation2);
        return (handleNetworkRequest);
    }

    @Override
    public final Flow<Result<?>> fetchDefault() {
        // Uses the same formatneeded-only map as fetchSingle, and the continuation receives no id.
        HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        GetCurrentUserDetails continuation = new GetCurrentUserDetails(this, hashMap, null);
        Flow handleNetworkRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (handleNetworkRequest);
    }

    @Override
    public final Flow<Result<?>> postRequest(HashMap map) {
        // The caller's map is the whole request payload; nothing is added to it here.
        ChangeCardStatusContinuation cancelPolicy = new ChangeCardStatusContinuation(this, map, null);
        Flow apiRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(cancelPolicy);
        return (apiRequest);
    }

    @Override
    public Flow<Result<?>> fetchWithMap(String cardId, HashMap oldPin) {
        // cardId and the caller's map are passed on as given; the map is neither checked nor
        // extended.
        RequestOtpContinuation old = new RequestOtpContinuation(this, cardId, oldPin, null);
        Flow c = RetrofitApiCallUtilsKt.handleNetworkRequest(old);
        return (c);
    }

    @Override
    public Flow<Result<?>> fetchMapped(HashMap enroll) {
        // The whole payload comes from the caller's map.
        NotifyUserEnrollment continuation = new NotifyUserEnrollment(this, enroll, null);
        Flow enrollUserCall = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (enrollUserCall);
    }

    @Override
    public Flow<Result<?>> fetchWithTwoKeys(final String cardId, final String cardData, HashMap enroll) {
        // cardId, cardData and the map are passed to the continuation in that order.
        final EnrollUserContinuation continuation = new EnrollUserContinuation(this, cardId, cardData, enroll, null);
        final Flow enrollUserCall = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (enrollUserCall);
    }

    @Override
    public Flow<Result<?>> fetchItem(String id) {
        final HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        // A fresh one-entry map is built on each call, so a continuation that changes its map
        // cannot affect later requests.
        final GetCardDetailsContinuation it = new GetCardDetailsContinuation(this, id, hashMap, null);
        final Flow listRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(it);
        return (listRequest);
    }

    @Override
    public Flow<Result<?>> fetchRecord(String id) {
        // Only the id is passed; unlike fetchItem, no format parameter is added.
        final DeleteCardContinuation continuation = new DeleteCardContinuation(this, id, null);
        final Flow request = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (request);
    }

    @Override
    public Flow<Result<?>> fetchWithParams(final String id, HashMap newPin) {
        // The id and the map are passed separately, with nothing added to the map.
        final IssueRequestVirtualCard continuation = new IssueRequestVirtualCard(this, id, newPin, null);
        Flow apiCall = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (apiCall);
    }

    @Override
    public Flow<Result<?>> fetchAll() {
        // Takes no arguments, so the continuation gets only this instance and the null final
        // argument.
        Flow removeCallback = RetrofitApiCallUtilsKt.handleNetworkRequest(new GetEncryptionKey(this, null));
        return (removeCallback);
    }

    @Override
    public Flow<Result<?>> fetchAllStatuses(String uploadId) {
        // linkedMapOf keeps insertion order, so the query holds formatneeded first and filter_by
        // second; with uploadId "u1" the continuation receives "u1" and {formatneeded=true,
        // filter_by=ExpenseStatus.All}.
        LinkedHashMap mapOf = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("formatneeded", "true"));
        mapOf.put("filter_by", "ExpenseStatus.All");
        GetRecentCardTransactionList fetchTransactionContinuation = new GetRecentCardTransactionList(this, uploadId, mapOf, null);
        Flow apiCall = RetrofitApiCallUtilsKt.handleNetworkRequest(fetchTransactionContinuation);
        return (apiCall);
    }

    @Override
    public Flow<Result<?>> fetchWithMapParams(String exportId, HashMap outflowFilters) {
        // exportId and the filter map go to the continuation untouched.
        final FetchMatchingExpenseContinuation flakeyNetwork = new FetchMatchingExpenseContinuation(this, exportId, outflowFilters, null);
        final Flow pre = RetrofitApiCallUtilsKt.handleNetworkRequest(flakeyNetwork);
        return (pre);
    }

    @Override
    public Flow<Result<?>> fetchPageWithMap(final String filterBy, final LinkedHashMap outflowFilters, final int currencyNumber, final int appNumber) {
        // The two int arguments fill the interface's pageNumber and itemsPerLoad positions, in
        // that order.
        final GetCardTransactionsListContinuation flakeyNetwork = new GetCardTransactionsListContinuation(this, filterBy, outflowFilters, currencyNumber, appNumber, null);
        Flow request = RetrofitApiCallUtilsKt.handleNetworkRequest(flakeyNetwork);
        return (request);
    }

    @Override
    public Flow<Result<?>> fetchByAction(String action) {
        // Sends entity=card with the caller's action value, so action "block" yields {entity=card,
        // action=block} in a HashMap, whose iteration order is not defined.
        final GetCardActionReasonCodesContinuation continuation = new GetCardActionReasonCodesContinuation(this, kotlin.collections.MapsKt.hashMapOf(new Pair<>("entity", "card"), new Pair<>("action", action)), null);
        Flow task = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);

        return (task);
    }

    @Override
    public Flow<Result<?>> fetchByCountry(String country) {
        // The country code is the only parameter.
        GetStates getStates = new GetStates(this, WrapperFactory.hashMapOf("country_code", country), null);
        Flow call = RetrofitApiCallUtilsKt.handleNetworkRequest(getStates);
        return (call);
    }

    @Override
    public Flow<Result<?>> fetchVirtualCards() {
        // Fixes filter_by to FormFactor.Virtual, so this call takes no caller input.
        final GetCardPolicyListContinuation continuation = new GetCardPolicyListContinuation(this, kotlin.collections.MapsKt.hashMapOf(new Pair<>("formatneeded", "true"), new Pair<>("filter_by", "FormFactor.Virtual")), null);
        Flow call = RetrofitApiCallUtilsKt.handleNetworkRequest(continuation);
        return (call);
    }

    @Override
    public Flow<Result<?>> fetchBankTransaction(String s, String str3) {
        // This map is built but not passed on to the request
        HashMap hashMap = new HashMap();
        hashMap.put("formatneeded","true");
        hashMap.put("bank_transaction_id",s);
        // s and str3 go to the continuation in that order.
        MatchExpenseWithTransaction apiCallback = new MatchExpenseWithTransaction(this, s, str3, null);
        return ((Flow) RetrofitApiCallUtilsKt.handleNetworkRequest(apiCallback)
        );
    }

    @Override
    public Flow<Result<?>> fetchByCardPolicy(final String id) {
        // Uses the same two-entry shape as fetchByBankTransaction, with the id under
        // card_policy_id.
        GetCardPolicyDetailsContinuation policyContinuation = new GetCardPolicyDetailsContinuation(this, kotlin.collections.MapsKt.hashMapOf(new Pair<>("formatneeded", "true"), new Pair<>("card_policy_id", id)), null);
        Flow request = RetrofitApiCallUtilsKt.handleNetworkRequest(policyContinuation);
        return (request);
    }

    @Override
    public Flow<Result<?>> fetchByBankTransaction(String id) {
        // Unlike fetchBankTransaction, the id travels inside the parameter map together with
        // formatneeded, not as its own argument.
        final FetchMatchedExpenseContinuation flakeyNetwork = new FetchMatchedExpenseContinuation(this, kotlin.collections.MapsKt.hashMapOf(new Pair<>("formatneeded", "true"), new Pair<>("bank_transaction_id", id)), null);
        final Flow errorHandling = RetrofitApiCallUtilsKt.handleNetworkRequest(flakeyNetwork);
        return (errorHandling);
    }

    @Override
    public Flow<Result<?>> fetchById( String id) {
        final HashMap hashMap = WrapperFactory.hashMapOf("formatneeded", "true");
        final GetSelectedUserDetails it = new GetSelectedUserDetails(this, id, hashMap, null);
        final Flow listRequest = RetrofitApiCallUtilsKt.handleNetworkRequest(it);
        return (listRequest);
    }

    @Override
    public Flow<Result<?>> addComment(final String cardId, final String transactionId, String str3) {
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty is true for null or an empty string, so comments is put only when str3
        // has text; for null or "" the continuation gets an empty map.
        if (!TextUtils.isEmpty(str3)) {
            String commentText = (str3 == null) ? "" : str3;
            params.put("comments", commentText);
        }

        Flow request = RetrofitApiCallUtilsKt.handleNetworkRequest(
                new ExcludeRestoreTransactionContinuation(this, cardId, transactionId, params, null));

        return (request);
    }

    @Override
    public Flow<Result<?>> fetchByPair(String str, final String str2) {
        // Both strings pass through as given.
        final ActiveInactiveCardContinuation it = new ActiveInactiveCardContinuation(this, str, str2, null);
        final Flow call = RetrofitApiCallUtilsKt.handleNetworkRequest(it);
        return (call);
    }

}
