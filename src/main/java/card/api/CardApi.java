/*
 * Retrofit service interface that declares the HTTP endpoints for cards, card transactions,
 * enrollment, card policies, bank accounts, OTP steps and expense matching. Every method is a
 * Kotlin suspend function seen from Java: the trailing Continuation is resumed with the decoded
 * body type, and the Object return is either that value or the coroutine suspension marker. Paths
 * are relative and are resolved against the base URL of the Retrofit instance that creates the
 * interface. Most methods accept a free-form QueryMap so callers can add filters without changing
 * the signature.
 */
package card.api;

import api.ApiFailure;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.zoho.expense.expenseV2.common.model.ItemList;
import com.zoho.expense.expenseV2.common.model.UserDetailsResponse;
import com.zoho.expense.expenseV2.ui.card.model.CardDetail;
import com.zoho.expense.expenseV2.ui.card.model.CardList;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicy;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicyList;
import com.zoho.expense.expenseV2.ui.card.model.CardSSNEncryption;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionList;
import com.zoho.expense.expenseV2.ui.card.model.MatchedExpenseList;
import com.zoho.expense.expenseV2.ui.card.model.MatchingExpenseList;
import com.zoho.expense.expenseV2.ui.card.model.UserEnrollmentOTP;

import java.util.Map;

import model.meta.MetaStatesJson;

public interface CardApi {

    /**
     * The page and per_page query parameters are added next to the entries of params, so the
     * caller drives paging with its own page counter.
     */
    @GET("cards")
    Object getCards(
            @QueryMap Map<String, String> params,
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super CardList> callback
    );

    @GET("cards/{cardId}")
    Object getCard(
            @Path("cardId") String cardId,
            @QueryMap Map<String, String> params,
            Continuation<? super CardDetail> callback
    );

    /**
     * Lists the transactions of one card, paged the same way as getCards, with the card id filled
     * into the path.
     */
    @GET("cards/{cardId}/transactions")
    Object getCardTransactions(
            @Path("cardId") String cardId,
            @QueryMap Map<String, String> params,
            @Query("page") int page,
            @Query("per_page") int perPage,
            Continuation<? super CardTransactionList> callback
    );

    @GET("cards/transactions/{transactionId}")
    Object getCardTransactionDetails(
            @Path("transactionId") String transactionId,
            @QueryMap Map<String, String> params,
            Continuation<? super CardTransactionDetails> callback
    );

    /**
     * Like the other write endpoints here, the response is decoded into ApiFailure rather than
     * into a resource model, and the JSON body is built by the caller.
     */
    @PUT("cards/users/{userId}/enroll")
    Object enrollCardUser(
            @Path("userId") String userId,
            @Body RequestBody body,
            Continuation<? super ApiFailure> callback
    );

    /**
     * Takes no path argument, so every selector for the edit page has to travel in params.
     */
    @GET("cards/editpage")
    Object getCardEditPage(
            @QueryMap Map<String, String> params,
            Continuation<? super CardPolicy> callback
    );

    @GET("cardpolicies")
    Object getCardPolicies(
            @QueryMap Map<String, String> params,
            Continuation<? super CardPolicyList> callback
    );

    @PUT("cards/{cardId}")
    Object updateCard(
            @Path("cardId") String cardId,
            @Body RequestBody body,
            Continuation<? super ApiFailure> callback
    );

    @GET("users/me")
    Object getUserDetails(
            @QueryMap Map<String, String> params,
            Continuation<? super UserDetailsResponse> callback
    );

    @GET("meta/states")
    Object getMetaStates(
            @QueryMap Map<String, String> params,
            Continuation<? super MetaStatesJson> callback
    );

    /**
     * This is the only method with no QueryMap; it takes nothing but the continuation.
     */
    @GET("settings/encryptionkey")
    Object getEncryptionKey(
            Continuation<? super CardSSNEncryption> callback
    );

    @GET("cards/reasoncodes")
    Object getReasonCodes(
            @QueryMap Map<String, String> params,
            Continuation<? super ItemList> callback
    );

    @POST("cards/changestatus")
    Object changeStatus(
            @Body RequestBody body,
            Continuation<? super ApiFailure> callback
    );

    @POST("cards/enrolment/notify")
    Object notifyEnrollment(
            @Body RequestBody body,
            Continuation<? super ApiFailure> callback
    );

    /**
     * Calls the general expenses endpoint, so what counts as matched depends entirely on the
     * filters in params.
     */
    @GET("expenses")
    Object getMatchedExpenses(
            @QueryMap Map<String, String> params,
            Continuation<? super MatchedExpenseList> callback
    );

    @GET("users/{user_id}/profile")
    Object getUserProfile(
            @Path("user_id") String userId,
            @QueryMap Map<String, String> params,
            Continuation<? super UserDetailsResponse> callback
    );

    /**
     * Both the transaction id and the status become path segments, and Retrofit URL-encodes them
     * by default. For example, id 42 with status "exclude" posts to
     * banktransactions/uncategorized/42/exclude.
     */
    @POST("banktransactions/uncategorized/{transactionId}/{status}")
    Object updateTransactionStatus(
            @Path("transactionId") String transactionId,
            @Path("status") String status,
            @QueryMap Map<String, String> params,
            Continuation<? super ApiFailure> callback
    );

    /**
     * The type segment chooses the resource prefix: type "cards" posts to cards/sendotp. verifyOtp
     * below uses the same prefix rule.
     */
    @POST("{type}/sendotp")
    Object sendOtp(
            @Path("type") String type,
            @Body RequestBody body,
            Continuation<? super UserEnrollmentOTP> callback
    );

    @POST("{type}/verifyotp")
    Object verifyOtp(
            @Path("type") String type,
            @Body RequestBody body,
            Continuation<? super ApiFailure> callback
    );

    /**
     * The card id fills a bankaccounts path segment, so the call removes the matching bank account
     * record.
     */
    @DELETE("bankaccounts/{cardId}")
    Object deleteBankAccount(
            @Path("cardId") String cardId,
            Continuation<? super ApiFailure> callback
    );

    @GET("banktransactions/uncategorized/{transactionId}/match")
    Object getMatchingExpenses(
            @Path("transactionId") String transactionId,
            @QueryMap Map<String, String> params,
            Continuation<? super MatchingExpenseList> callback
    );

    @POST("banktransactions/uncategorized/{transactionId}/match")
    Object matchTransaction(
            @Path("transactionId") String transactionId,
            @Body RequestBody body,
            Continuation<? super ApiFailure> callback
    );

    /**
     * The action is a path segment and the request has no body. For example, card id 7 with action
     * "inactive" posts to bankaccounts/7/inactive.
     */
    @POST("bankaccounts/{cardId}/{action}")
    Object performBankAccountAction(
            @Path("cardId") String cardId,
            @Path("action") String action,
            Continuation<? super ApiFailure> callback
    );

    /**
     * Unlike the other POST calls, this one decodes the created card as CardDetail instead of
     * ApiFailure.
     */
    @POST("cards")
    Object addCard(
            @Body RequestBody body,
            Continuation<? super CardDetail> callback
    );
}
