/*
 * Loads at most one card from the database and rebuilds it as a CardListItemDetails, returning
 * null when the query yields no rows. call runs the stored RoomSQLiteQuery through DBUtil against
 * the DAO's database and resolves the twenty-one columns by name. It decodes the first row with
 * the same null, flag and converter rules as the paged card list, and closes the cursor in all
 * cases. The query object is released only when this callable is finalised, so call can run more
 * than once on the same instance.
 */
package app.card.db;

import android.database.Cursor;

import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetailsForList;
import com.zoho.expense.expenseV2.ui.card.model.Owner;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Returns a single nullable CardListItemDetails, so callers must handle the no-match case.
 */
public final class LoadCardCallable implements Callable<CardListItemDetails> {
    public final CardDaoImpl repository;
    /**
     * Query with its arguments already bound; this object owns it and gives it back to Room's pool
     * in finalize.
     */
    public final RoomSQLiteQuery query;

    public LoadCardCallable(CardDaoImpl cardDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.repository = cardDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final CardListItemDetails call() {
        CardDaoImpl cardDaoImpl = this.repository;
        // The cursor is opened before the try block, so it is closed in finally however decoding
        // ends, including when a column lookup throws.
        Cursor cursor = DBUtil.query(cardDaoImpl.database, this.query, false);
        try {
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
            // Starts as null and is replaced only if moveToFirst finds a row; any rows after the
            // first are ignored.
            CardListItemDetails cardListItemDetails = null;
            if (cursor.moveToFirst()) {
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
                // Flag decoding example: a stored 0 gives FALSE, 1 gives TRUE, and NULL keeps
                // isParentCard null instead of false.
                Integer parentCardFlag = cursor.isNull(isParentCardIndex) ? null : Integer.valueOf(cursor.getInt(isParentCardIndex));
                Boolean isParentCard;
                if (parentCardFlag == null) {
                    isParentCard = null;
                } else {
                    isParentCard = Boolean.valueOf(parentCardFlag.intValue() != 0);
                }
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
                String bankName = cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex);
                String serviceId = cursor.isNull(serviceIdIndex) ? null : cursor.getString(serviceIdIndex);
                // The feed flags are primitive, so they always come out true or false, and only a
                // non-zero value counts as true.
                boolean isFeedsSubscribed = cursor.getInt(isFeedsSubscribedIndex) != 0;
                boolean isFeedsActive = cursor.getInt(isFeedsActiveIndex) != 0;
                String ownerValue;
                if (cursor.isNull(ownerIndex)) {
                    ownerValue = null;
                } else {
                    ownerValue = cursor.getString(ownerIndex);
                }
                Owner owner;
                if (ownerValue == null) {
                    owner = null;
                } else {
                    // The owner converter runs only for a non-null string; a NULL column leaves
                    // owner null.
                    owner = cardDaoImpl.ownerConverter.toOwner(ownerValue);
                }
                String issuanceDetailsValue;
                if (cursor.isNull(issuanceDetailsIndex)) {
                    issuanceDetailsValue = null;
                } else {
                    issuanceDetailsValue = cursor.getString(issuanceDetailsIndex);
                }
                // Issuance details get the same guard, so a card without them decodes to null
                // instead of calling the converter with null.
                IssuanceDetailsForList issuanceDetails = issuanceDetailsValue == null ? null : cardDaoImpl.issuanceDetailsConverter.toIssuanceDetails(issuanceDetailsValue);
                String cardType = cursor.isNull(cardTypeIndex) ? null : cursor.getString(cardTypeIndex);
                // Arguments are passed by position in the same order as the other card_list
                // readers use.
                cardListItemDetails = new CardListItemDetails(id, cardId, cardName, lastFour, feedSource, sourceType, type, pendingTransactionsCount, unapprovedCount, unexpensedCount, accountSubType, isParentCard, status, statusFormatted, bankName, serviceId, isFeedsSubscribed, isFeedsActive, owner, issuanceDetails, cardType);
            }
            return cardListItemDetails;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
