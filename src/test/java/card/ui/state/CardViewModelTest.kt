package card.ui.state

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.card.datasource.ExpenseRequestsImpl
import appserver.AppServerStandIn
import card.api.CardApi
import data.remote.SyncApiImpl
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.zoho.expense.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The card view model against the server stand-in: CardApi is built on Retrofit with Gson as the
 * app's component builds it (base url "/api/v1/"), here on the stand-in's address.
 */
@RunWith(RobolectricTestRunner::class)
class CardViewModelTest {

    private lateinit var server: AppServerStandIn
    private lateinit var viewModel: CardViewModel

    @Before
    fun setUp() {
        server = AppServerStandIn(0)
        server.start()
        val cardApi = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CardApi::class.java)
        viewModel = CardViewModel(SyncApiImpl(null, ExpenseRequestsImpl(cardApi), null), RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun awaitState(done: (CardUiState) -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done(viewModel.uiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the state did not change: " + viewModel.uiState.value, done(viewModel.uiState.value))
    }

    @Test
    fun aCardTheServerDoesNotHaveEndsWithItsErrorAndNoDetails() {
        viewModel.getCardDetails("missing")

        awaitState { it.apiState.errorState != null }
        assertEquals(1002, viewModel.uiState.value.apiState.errorState.errorCode)
        assertNull(viewModel.uiState.value.cardDetails)
        assertTrue(!viewModel.uiState.value.apiState.isLoading)
    }

    @Test
    fun noConnectionToTheServerEndsWithTheConnectionError() {
        server.stop()

        viewModel.getCardDetails("c1")

        awaitState { it.apiState.errorState != null }
        assertEquals(4, viewModel.uiState.value.apiState.errorState.errorCode)
        assertEquals("Problem in connection. Please try again.", viewModel.uiState.value.apiState.errorState.message)
        assertNull(viewModel.uiState.value.cardDetails)
    }

    @Test
    fun aTransactionAndTheExpensesMatchedWithItComeIntoTheState() {
        server.keep("/api/v1/cards/transactions/t1", """{"transaction":{"transaction_id":"t1","merchant_name":"Cafe"}}""")
        server.keep("/api/v1/expenses", """{"expenses":[{"expense_id":"e1","merchant_name":"Cafe"},{"expense_id":"e2"}]}""")

        viewModel.getCardTransactionDetails("t1")
        awaitState { it.transactionDetails != null }
        assertEquals("Cafe", viewModel.uiState.value.transactionDetails.merchantName)

        viewModel.fetchMatchedExpense("t1")
        awaitState { it.matchedExpenseList != null }
        assertEquals(listOf("e1", "e2"), viewModel.uiState.value.matchedExpenseList.map { it.expenseId })
        assertTrue(viewModel.uiState.value.toShowMatchedExpenseList)
    }

    @Test
    fun theReasonsForACardActionAndTheCardPoliciesOpenTheirSheets() {
        server.keep("/api/v1/cards/reasoncodes/r1", """{"id":"r1","text":"Lost"}""")
        server.keep("/api/v1/cards/reasoncodes/r2", """{"id":"r2","text":"Stolen"}""")
        server.keep("/api/v1/cardpolicies", """{"card_policies":[{"card_policy_id":"p1","name":"Travel"}]}""")

        // locking a card asks for the reasons to mark it inactive
        viewModel.showLockCardSheet()
        awaitState { it.cardActionReasonList != null }
        assertEquals(setOf("r1", "r2"), viewModel.uiState.value.cardActionReasonList.map { it.id }.toSet())
        // the action the reasons are for is kept, and its sheet opens
        assertEquals("inactive", viewModel.uiState.value.menuOptionType)
        assertTrue(viewModel.uiState.value.isCardActionBottomSheetExpanded)
        viewModel.dismissStatusSheet()
        assertTrue(!viewModel.uiState.value.isCardActionBottomSheetExpanded)

        viewModel.getCardPolicyList()
        awaitState { it.cardPolicyList != null }
        assertEquals("Travel", viewModel.uiState.value.cardPolicyList[0].name)
        assertTrue(viewModel.uiState.value.isCardPolicyBottomSheetExpanded)
    }

    @Test
    fun contactingSupportWritesToCardSupportAndClosesItsDialog() {
        viewModel.onEvent(CardUpdateEffect.DeleteContactSupportDialog(true))
        // the card screens pass their activity
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        viewModel.contactSupport(activity)

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + activity.getString(R.string.ze_zoho_cards_support_email), mail.data.toString())
        assertTrue(!viewModel.uiState.value.toShowCardDeleteContactSupportDialog)
    }

    @Test
    fun theTransactionListReloadsOnlyWhenItsFilterOrDateRangeChanges() = runBlocking {
        // the keys FetchCardTransactionsCoroutine reloads on: TransactionsFlow, distinct
        val keys = launch {
            val seen = TransactionsFlow(viewModel.selectedFilter).distinctUntilChanged().take(3).toList()
            assertEquals(
                listOf(
                    "ExpenseStatus.All" to null,
                    "Status.Excluded" to null,
                    "Status.Excluded" to ("2024-01-01" to "2024-01-31"),
                ),
                seen,
            )
        }
        yieldUntilCollecting()
        viewModel.onEvent(CardUpdateEffect.TransactionFilter("Status.Excluded"))
        yieldUntilCollecting()
        // a change of anything else (a dialog) gives no new key
        viewModel.onEvent(CardUpdateEffect.DeleteWarningDialog(true))
        yieldUntilCollecting()
        viewModel.setTransactionFilters("Status.Excluded", "2024-01-01", "2024-01-31")
        keys.join()
        assertTrue(viewModel.uiState.value.toShowCardDeleteWarningDialog)
    }

    private suspend fun yieldUntilCollecting() {
        repeat(5) { kotlinx.coroutines.yield() }
    }
}
