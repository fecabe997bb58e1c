package card.ui.state

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.card.datasource.CardRepositoryImpl
import app.card.datasource.ExpenseRequestsImpl
import appserver.AppServerStandIn
import card.api.CardApi
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import data.remote.SyncApiImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import page.cache.PageStoreImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The cards list and a card's transactions as the cards screens load them (CardsScreen asks for
 * "card_list", the transactions screen for a card's transactions): pages from the server stand-in
 * go through the cards' local database into the paged state the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class CardListTest {

    private lateinit var server: AppServerStandIn
    private lateinit var viewModel: CardViewModel
    private val scope = MainScope()

    @Before
    fun setUp() {
        server = AppServerStandIn(0)
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val cardApi = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CardApi::class.java)
        val db = ZExpenseRoomDatabase.Factory.getInstance(app)
        val syncApi = SyncApiImpl(CardRepositoryImpl(db.cardDao()), ExpenseRequestsImpl(cardApi), PageStoreImpl(db.pageDetailsDao()))
        viewModel = CardViewModel(syncApi, app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    /** What a paged state shows once it has loaded `count` items (or the wait ends). */
    private fun shown(state: StateFlow<PagedData>, count: Int): List<Any?> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        scope.launch { state.collectLatest { differ.submitData(it) } }
        val end = System.currentTimeMillis() + 15000
        while (differ.itemCount < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return differ.snapshot().items
    }

    @Test
    fun theUsersCardsComeFromTheServerIntoTheCardList() {
        server.keep("/api/v1/cards", """{"cards":[{"card_id":"c1","card_name":"Travel","last_four":"4242"},{"card_id":"c2","card_name":"Fuel","last_four":"1111"}],"page_context":{"page":1,"per_page":200,"has_more_page":false}}""")

        viewModel.getCardList("", "card_list")

        val cards = shown(viewModel.cardListState, 2).map { it as CardListItemDetails }
        assertEquals(setOf("c1", "c2"), cards.map { it.cardId }.toSet())
        assertEquals("4242", cards.first { it.cardId == "c1" }.lastFour)
    }

    @Test
    fun aCardsTransactionsComeFromTheServerIntoTheTransactionList() {
        server.keep("/api/v1/cards/c1/transactions", """{"transactions":[{"transaction_id":"t1","merchant_name":"Cafe"}],"page_context":{"page":1,"per_page":25,"has_more_page":false}}""")

        viewModel.getCardTransactions("c1")

        val transactions = shown(viewModel.transactionsState, 1).map { it as CardTransactionListItemDetails }
        assertEquals(listOf("Cafe"), transactions.map { it.merchantName })
    }
}
