/*
 * Reads pages of card_list rows for the Paging library and rebuilds each one as a
 * CardListItemDetails, the reverse of the insert adapter's binding. LimitOffsetPagingSource runs
 * the given query with a limit and offset per page and hands the cursor to convertRows.
 * convertRows resolves column indices by name, reads every row, and decodes the integer flag
 * columns. It also decodes the owner and issuance-details strings through the DAO's converters.
 * The listed tables are the ones the source watches, so writes to them invalidate it and make the
 * pager reload.
 */
package app.card.db;

import android.database.Cursor;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetailsForList;
import com.zoho.expense.expenseV2.ui.card.model.Owner;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.CursorUtil;

public final class CardListQuery extends LimitOffsetPagingSource<CardListItemDetails> {
    /**
     * Supplies the owner and issuance-details converters used while decoding rows.
     */
    public final CardDaoImpl repository;

    /**
     * tables is passed straight to the superclass and should name every table the query reads, or
     * changes to an unlisted one will not refresh the pages.
     */
    public CardListQuery(CardDaoImpl cardDaoImpl, RoomSQLiteQuery roomSQLiteQuery, ZExpenseRoomDatabase_Impl zExpenseRoomDatabase_Impl, String... tables) {
        super(roomSQLiteQuery, zExpenseRoomDatabase_Impl, tables);
        this.repository = cardDaoImpl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        String ownerValue;
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int cardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardId");
        int cardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardName");
        int lastFourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastFour");
        int feedSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedSource");
        int sourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceType");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int pendingTransactionsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pendingTransactionsCount");
        int unapprovedCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unapprovedCount");
        int unexpensedCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unexpensedCount");
        int accountSubTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountSubType");
        int isParentCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isParentCard");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int statusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
        int bankNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
        int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
        int isFeedsSubscribedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFeedsSubscribed");
        int isFeedsActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFeedsActive");
        int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
        int issuanceDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issuanceDetails");
        int cardTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardType");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // id and cardId are read without an isNull check, unlike every nullable text column
            // after them.
            int id = cursor.getInt(idIndex);
            String cardId = cursor.getString(cardIdIndex);
            String cardName = cursor.isNull(cardNameIndex) ? null : cursor.getString(cardNameIndex);
            String lastFour = cursor.isNull(lastFourIndex) ? null : cursor.getString(lastFourIndex);
            String feedSource = cursor.isNull(feedSourceIndex) ? null : cursor.getString(feedSourceIndex);
            String sourceType = cursor.isNull(sourceTypeIndex) ? null : cursor.getString(sourceTypeIndex);
            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
            String pendingTransactionsCount = cursor.isNull(pendingTransactionsCountIndex) ? null : cursor.getString(pendingTransactionsCountIndex);
            String unapprovedCount = cursor.isNull(unapprovedCountIndex) ? null : cursor.getString(unapprovedCountIndex);
            String unexpensedCount = cursor.isNull(unexpensedCountIndex) ? null : cursor.getString(unexpensedCountIndex);
            String accountSubType = cursor.isNull(accountSubTypeIndex) ? null : cursor.getString(accountSubTypeIndex);
            // The stored flag is decoded in two steps: NULL gives a null Boolean, 0 gives FALSE,
            // and any other integer, such as 1 or 2, gives TRUE.
            Integer parentCardFlag = cursor.isNull(isParentCardIndex) ? null : Integer.valueOf(cursor.getInt(isParentCardIndex));
            Boolean isParentCard = parentCardFlag == null ? null : Boolean.valueOf(parentCardFlag.intValue() != 0);
            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
            String bankName = cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex);
            String serviceId = cursor.isNull(serviceIdIndex) ? null : cursor.getString(serviceIdIndex);
            // The feed flags map straight to primitive booleans: 0 is false and any non-zero value
            // is true.
            boolean isFeedsSubscribed = cursor.getInt(isFeedsSubscribedIndex) != 0;
            boolean isFeedsActive = cursor.getInt(isFeedsActiveIndex) != 0;
            if (cursor.isNull(ownerIndex)) {
                ownerValue = null;
            } else {
                ownerValue = cursor.getString(ownerIndex);
            }
            CardDaoImpl cardDaoImpl = this.repository;
            // Unlike the insert side, the converters here are only called with a non-null string,
            // so a NULL column yields a null owner or issuance details without touching the
            // converter.
            Owner owner = ownerValue == null ? null : cardDaoImpl.ownerConverter.toOwner(ownerValue);
            String issuanceDetailsValue = cursor.isNull(issuanceDetailsIndex) ? null : cursor.getString(issuanceDetailsIndex);
            IssuanceDetailsForList issuanceDetails = issuanceDetailsValue == null ? null : cardDaoImpl.issuanceDetailsConverter.toIssuanceDetails(issuanceDetailsValue);
            String cardType = cursor.isNull(cardTypeIndex) ? null : cursor.getString(cardTypeIndex);
            // The twenty-one values are passed by position, so reordering the constructor
            // parameters would silently swap same-typed fields such as the three count strings.
            arrayList.add(new CardListItemDetails(id, cardId, cardName, lastFour, feedSource, sourceType, type, pendingTransactionsCount, unapprovedCount, unexpensedCount, accountSubType, isParentCard, status, statusFormatted, bankName, serviceId, isFeedsSubscribed, isFeedsActive, owner, issuanceDetails, cardType));
        }
        return arrayList;
    }
}
