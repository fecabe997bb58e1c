/*
 * Reads and writes the card_list and card_transactions tables through the given database. Reads
 * come in three forms: loadCard returns a Flow that re-runs its query whenever card_list changes,
 * the two Source methods hand a bound query to a list query object, and getTransactionDetails
 * reads a single row on the calling thread. Writes either run a shared prepared statement inside
 * an explicit transaction (deleteCard) or pass a callable or task holding this DAO to
 * CoroutinesRoom.execute with inTransaction set to true. The converter fields serve this class's
 * own row reading and are reachable by the adapters, callables and tasks, which all receive this
 * instance.
 */
package app.card.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.expense.database.ZExpenseRoomDatabase_Impl
import com.zoho.expense.expenseV2.common.model.Amount
import com.zoho.expense.expenseV2.common.model.AmountModelConverter
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModel
import com.zoho.expense.expenseV2.common.model.ForeignCurrencyModelConverter
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import com.zoho.expense.expenseV2.ui.card.model.ExpenseIds
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetailsForListConverter
import com.zoho.expense.expenseV2.ui.card.model.OwnerConverter
import app.data.dao.MileageLocationTask
import app.data.dao.RalnoNiaWriteTask
import app.data.dao.MileageQueryCallable
import kotlinx.coroutines.flow.Flow

/**
 * Each instance builds its own adapters and shared statements against the one database passed in,
 * so every statement it runs targets that database.
 */
class CardDaoImpl(
    @JvmField val database: ZExpenseRoomDatabase_Impl,
) : CardDao {
    /**
     * Column converters are kept as fields so that the adapters, callables and tasks holding this
     * DAO can reach them; getTransactionDetails uses three of them directly: the string list,
     * amount and foreign currency converters.
     */
    @JvmField val ownerConverter: OwnerConverter = OwnerConverter()

    @JvmField val issuanceDetailsConverter: IssuanceDetailsForListConverter =
        IssuanceDetailsForListConverter()

    @JvmField val stringListConverter: ExpenseIds = ExpenseIds()

    @JvmField val amountConverter: AmountModelConverter = AmountModelConverter()

    @JvmField val foreignCurrencyConverter: ForeignCurrencyModelConverter =
        ForeignCurrencyModelConverter()

    /**
     * Declared without an initializer and assigned exactly once in init, like the statement fields
     * below, so none of them can be used before construction finishes.
     */
    @JvmField val insertionAdapter: CardListInsertAdapter

    @JvmField val updateAdapter: CardTransactionInsertAdapter

    @JvmField val clearStatement: DeleteCardByTypeQuery

    @JvmField val deleteAllStatement: DeleteAllCardsQuery

    @JvmField val deleteStatement: CardAndTokenQuery

    @JvmField val updateStatusStatement: ClearTransactionsOrTokenQuery
    /**
     * The two adapters receive this DAO as well as the database; they are created here, after the
     * converter fields, because property initializers and init blocks run in declaration order.
     */
    init {
        this.insertionAdapter = CardListInsertAdapter(this, database)
        this.updateAdapter = CardTransactionInsertAdapter(this, database)
        this.clearStatement = DeleteCardByTypeQuery(database)
        this.deleteAllStatement = DeleteAllCardsQuery(database)
        this.deleteStatement = CardAndTokenQuery(database, 0)
        this.updateStatusStatement = ClearTransactionsOrTokenQuery(database, 0)
        // Created without keeping a reference to it.
        DeleteTransactionOrLocationOrTokenQuery(database, 0)
    }

    /**
     * Binds cardId to the single placeholder at index 1, since SQLite parameters are numbered from
     * 1. The Flow watches the card_list table, so each write to that table re-runs
     * LoadCardCallable and emits again, and the query itself runs outside a transaction because
     * the flag is false.
     */
    override fun loadCard(cardId: String): Flow<CardListItemDetails> {
    val _sql: String = "SELECT * FROM card_list WHERE cardId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, cardId)
    return CoroutinesRoom.createFlow(database, false, arrayOf<String>("card_list"),
        LoadCardCallable(this, _statement))
    }

    /**
     * Blocking delete of the rows whose cardId matches; assertNotSuspendingTransaction makes it
     * throw when called from inside a suspending transaction, where a blocking call could
     * deadlock.
     */
    override fun deleteCard(cardId: String): Unit {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, cardId)

    // The outer finally returns the shared statement even if beginTransaction throws. The inner
    // finally always ends the transaction, which rolls back unless setTransactionSuccessful was
    // reached, so a failing delete leaves the table unchanged.
    try {
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteStatement.release(_stmt)
    }
    }

    /**
     * Only rows whose cardType equals the argument exactly are matched, so "credit" does not match
     * "Credit". The bound query passes to CardListQuery, and the card_list table name tells it
     * which changes invalidate its results.
     */
    override fun cardListSource(cardType: String): CardListQuery {
    val _sql: String = "SELECT * FROM card_list WHERE cardType = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, cardType)
    return CardListQuery(this, _statement, database, *arrayOf<String>("card_list"))
    }

    /**
     * Unfiltered read of every transaction row, so the query is acquired with zero arguments and
     * nothing is bound.
     */
    override fun transactionListSource(): CardTransactionListQuery {
    val _sql: String = "SELECT * FROM card_transactions"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CardTransactionListQuery(this, _statement, database, *arrayOf<String>("card_transactions"))
    }

    /**
     * A null list throws NullPointerException at the !! before anything is written. The caller's
     * objects keep their old type, because only the copies are changed: a card held with cardType
     * "a" and saved with "b" is written as "b" while the caller's object still says "a". All
     * copies go to the task in one transaction.
     */
    override suspend fun saveCards(cardList: ArrayList<CardListItemDetails>?, cardType: String):
        Unit {
    // Every card is saved as a copy stamped with the given card type.
    val _modifiedList: ArrayList<CardListItemDetails> = ArrayList(cardList!!.size)
    for (details in cardList) {
      _modifiedList.add(details.copy(cardType = cardType))
    }
    CoroutinesRoom.execute(database, true, MileageLocationTask(1, this, _modifiedList))
    }

    /**
     * Suspends the caller until the callable has finished inside a transaction, then returns
     * whatever it produced as Any?.
     */
    override suspend fun getCards(): Any? = CoroutinesRoom.execute(database, true, ClearCardsCallable(this))

    /**
     * Unlike saveCards, the list is passed on as given, possibly null, and no card type is stamped
     * on it.
     */
    override suspend fun insertCards(cardList: ArrayList<CardListItemDetails>?): Any? =
        CoroutinesRoom.execute(database, true, MileageQueryCallable(1, this, cardList))

    /**
     * Passes the card type straight to the task, which runs inside a transaction like the other
     * suspend writes.
     */
    override suspend fun removeCard(cardType: String): Any? =
        CoroutinesRoom.execute(database, true, RalnoNiaWriteTask(1, this, cardType))

    /**
     * Blocks the calling thread and returns the first row whose transactionId matches, or null
     * when none does. Every column index is resolved before any row is read, so a column missing
     * from the table throws IllegalArgumentException even when no row matches.
     */
    override fun getTransactionDetails(transactionId: String):
        CardTransactionListItemDetails? {
    val _sql: String = "SELECT * FROM card_transactions WHERE transactionId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, transactionId)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_cursor, "transactionId")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfDateFormatted: Int = getColumnIndexOrThrow(_cursor, "dateFormatted")
      val _cursorIndexOfMerchantName: Int = getColumnIndexOrThrow(_cursor, "merchantName")
      val _cursorIndexOfTransactionDescription: Int = getColumnIndexOrThrow(_cursor,
          "transactionDescription")
      val _cursorIndexOfAccountSubType: Int = getColumnIndexOrThrow(_cursor, "accountSubType")
      val _cursorIndexOfTransactionStatus: Int = getColumnIndexOrThrow(_cursor, "transactionStatus")
      val _cursorIndexOfTransactionStatusFormatted: Int = getColumnIndexOrThrow(_cursor,
          "transactionStatusFormatted")
      val _cursorIndexOfStatementStatus: Int = getColumnIndexOrThrow(_cursor, "statementStatus")
      val _cursorIndexOfStatementStatusFormatted: Int = getColumnIndexOrThrow(_cursor,
          "statementStatusFormatted")
      val _cursorIndexOfExpenseCategoryName: Int = getColumnIndexOrThrow(_cursor,
          "expenseCategoryName")
      val _cursorIndexOfCardId: Int = getColumnIndexOrThrow(_cursor, "cardId")
      val _cursorIndexOfCardName: Int = getColumnIndexOrThrow(_cursor, "cardName")
      val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
      val _cursorIndexOfExpenseIds: Int = getColumnIndexOrThrow(_cursor, "expenseIds")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfStatusFormatted: Int = getColumnIndexOrThrow(_cursor, "statusFormatted")
      val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
      val _cursorIndexOfFcyAmount: Int = getColumnIndexOrThrow(_cursor, "fcyAmount")
      val _result: CardTransactionListItemDetails?
      if(_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTransactionId: String
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId)
        val _tmpDate: String?
        if(_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpDateFormatted: String?
        if(_cursor.isNull(_cursorIndexOfDateFormatted)) {
          _tmpDateFormatted = null
        } else {
          _tmpDateFormatted = _cursor.getString(_cursorIndexOfDateFormatted)
        }
        val _tmpMerchantName: String?
        if(_cursor.isNull(_cursorIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName)
        }
        val _tmpTransactionDescription: String?
        if(_cursor.isNull(_cursorIndexOfTransactionDescription)) {
          _tmpTransactionDescription = null
        } else {
          _tmpTransactionDescription = _cursor.getString(_cursorIndexOfTransactionDescription)
        }
        val _tmpAccountSubType: String?
        if(_cursor.isNull(_cursorIndexOfAccountSubType)) {
          _tmpAccountSubType = null
        } else {
          _tmpAccountSubType = _cursor.getString(_cursorIndexOfAccountSubType)
        }
        val _tmpTransactionStatus: String?
        if(_cursor.isNull(_cursorIndexOfTransactionStatus)) {
          _tmpTransactionStatus = null
        } else {
          _tmpTransactionStatus = _cursor.getString(_cursorIndexOfTransactionStatus)
        }
        val _tmpTransactionStatusFormatted: String?
        if(_cursor.isNull(_cursorIndexOfTransactionStatusFormatted)) {
          _tmpTransactionStatusFormatted = null
        } else {
          _tmpTransactionStatusFormatted = _cursor.getString(_cursorIndexOfTransactionStatusFormatted)
        }
        val _tmpStatementStatus: String?
        if(_cursor.isNull(_cursorIndexOfStatementStatus)) {
          _tmpStatementStatus = null
        } else {
          _tmpStatementStatus = _cursor.getString(_cursorIndexOfStatementStatus)
        }
        val _tmpStatementStatusFormatted: String?
        if(_cursor.isNull(_cursorIndexOfStatementStatusFormatted)) {
          _tmpStatementStatusFormatted = null
        } else {
          _tmpStatementStatusFormatted = _cursor.getString(_cursorIndexOfStatementStatusFormatted)
        }
        val _tmpExpenseCategoryName: String?
        if(_cursor.isNull(_cursorIndexOfExpenseCategoryName)) {
          _tmpExpenseCategoryName = null
        } else {
          _tmpExpenseCategoryName = _cursor.getString(_cursorIndexOfExpenseCategoryName)
        }
        val _tmpCardId: String?
        if(_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId)
        }
        val _tmpCardName: String?
        if(_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName)
        }
        val _tmpReferenceNumber: String?
        if(_cursor.isNull(_cursorIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null
        } else {
          _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
        }
        val _tmpExpenseIds: List<String>?
        val _tmp: String?
        if(_cursor.isNull(_cursorIndexOfExpenseIds)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExpenseIds)
        }
        // Unlike amount and fcyAmount below, the converter is called even when the column is NULL,
        // so its own null handling decides the resulting list.
        _tmpExpenseIds = stringListConverter.toStringList(_tmp)
        val _tmpStatus: String?
        if(_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        val _tmpStatusFormatted: String?
        if(_cursor.isNull(_cursorIndexOfStatusFormatted)) {
          _tmpStatusFormatted = null
        } else {
          _tmpStatusFormatted = _cursor.getString(_cursorIndexOfStatusFormatted)
        }
        val _tmpAmount: Amount?
        val _tmp_1: String?
        if(_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAmount)
        }
        // A NULL amount stays null without reaching the converter; only stored text is parsed into
        // an Amount.
        _tmpAmount = if(_tmp_1 == null) null else amountConverter.toAmountModel(_tmp_1)
        val _tmpFcyAmount: ForeignCurrencyModel?
        val _tmp_2: String?
        if(_cursor.isNull(_cursorIndexOfFcyAmount)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFcyAmount)
        }
        _tmpFcyAmount = if(_tmp_2 == null) null else foreignCurrencyConverter.toForeignCurrencyModel(_tmp_2)
        _result = CardTransactionListItemDetails(_tmpId,_tmpTransactionId,_tmpDate,_tmpDateFormatted,_tmpMerchantName,_tmpTransactionDescription,_tmpAccountSubType,_tmpTransactionStatus,_tmpTransactionStatusFormatted,_tmpStatementStatus,_tmpStatementStatusFormatted,_tmpExpenseCategoryName,_tmpCardId,_tmpCardName,_tmpReferenceNumber,_tmpExpenseIds,_tmpStatus,_tmpStatusFormatted,_tmpAmount,_tmpFcyAmount)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor and the pooled statement are released even when mapping throws; _statement must
      // not be bound or run again after release.
      _cursor.close()
      _statement.release()
    }
    }

    /**
     * Runs its callable inside a transaction in the same way as getCards and returns its result.
     */
    override suspend fun syncCards(): Any? = CoroutinesRoom.execute(database, true, DeleteCardsCallable(this))
}
