/*
 * Writes a CardListItemDetails into the card_list table through Room's insertion machinery.
 * createQuery supplies an INSERT OR REPLACE statement with twenty-one placeholders, and bind fills
 * them in the same column order from one item. bind turns nullable fields into SQL NULL and
 * booleans into 1 or 0. It turns the owner and issuance-details objects into strings using
 * converters held by the DAO passed in. Because of the REPLACE clause, a row that conflicts with
 * an existing key overwrites it instead of failing.
 */
package app.card.db;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetailsForList;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CardListInsertAdapter extends EntityInsertionAdapter {
    /**
     * DAO whose ownerConverter and issuanceDetailsConverter bind uses to serialise the two
     * object-valued columns.
     */
    public final CardDaoImpl repository;

    /**
     * The database goes to the superclass, which prepares the statement from createQuery.
     */
    public CardListInsertAdapter(CardDaoImpl cardDaoImpl, ZExpenseRoomDatabase_Impl zExpenseRoomDatabase_Impl) {
        super(zExpenseRoomDatabase_Impl);
        this.repository = cardDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CardListItemDetails cardListItemDetails = (CardListItemDetails) obj;
        statement.bindLong(1, cardListItemDetails.getId());
        // cardId is bound with no null check, unlike the nullable text columns that follow, so the
        // item must carry a non-null card id.
        statement.bindString(2, cardListItemDetails.getCardId());
        if (cardListItemDetails.getCardName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cardListItemDetails.getCardName());
        }
        if (cardListItemDetails.getLastFour() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, cardListItemDetails.getLastFour());
        }
        if (cardListItemDetails.getFeedSource() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, cardListItemDetails.getFeedSource());
        }
        if (cardListItemDetails.getSourceType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, cardListItemDetails.getSourceType());
        }
        if (cardListItemDetails.getType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, cardListItemDetails.getType());
        }
        if (cardListItemDetails.getPendingTransactionsCount() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, cardListItemDetails.getPendingTransactionsCount());
        }
        if (cardListItemDetails.getUnapprovedCount() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, cardListItemDetails.getUnapprovedCount());
        }
        if (cardListItemDetails.getUnexpensedCount() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, cardListItemDetails.getUnexpensedCount());
        }
        if (cardListItemDetails.getAccountSubType() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, cardListItemDetails.getAccountSubType());
        }
        // isParentCard is a nullable Boolean, so three states survive: TRUE becomes 1, FALSE
        // becomes 0, and null stays SQL NULL instead of being collapsed to 0.
        Integer parentCardFlag;
        if (cardListItemDetails.isParentCard() == null) {
            parentCardFlag = null;
        } else {
            parentCardFlag = Integer.valueOf(cardListItemDetails.isParentCard().booleanValue() ? 1 : 0);
        }
        if (parentCardFlag == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, parentCardFlag.intValue());
        }
        if (cardListItemDetails.getStatus() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, cardListItemDetails.getStatus());
        }
        if (cardListItemDetails.getStatusFormatted() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, cardListItemDetails.getStatusFormatted());
        }
        if (cardListItemDetails.getBankName() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, cardListItemDetails.getBankName());
        }
        if (cardListItemDetails.getServiceId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, cardListItemDetails.getServiceId());
        }
        // These two flags are primitive booleans and are always written as 1 or 0, never NULL.
        statement.bindLong(17, cardListItemDetails.isFeedsSubscribed() ? 1L : 0L);
        statement.bindLong(18, cardListItemDetails.isFeedsActive() ? 1L : 0L);
        CardDaoImpl cardDaoImpl = this.repository;
        // The owner object goes through the DAO's converter even when it is null; whether the
        // column gets NULL depends only on the string the converter returns.
        String ownerValue = cardDaoImpl.ownerConverter.fromOwner(cardListItemDetails.getOwner());
        if (ownerValue == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, ownerValue);
        }
        IssuanceDetailsForList issuanceDetails = cardListItemDetails.getIssuanceDetails();
        // Issuance details follow the same rule as the owner: the converter's result, not the
        // field itself, decides between a text value and NULL.
        String issuanceDetailsValue = cardDaoImpl.issuanceDetailsConverter.fromIssuanceDetails(issuanceDetails);
        if (issuanceDetailsValue == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, issuanceDetailsValue);
        }
        if (cardListItemDetails.getCardType() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, cardListItemDetails.getCardType());
        }
    }

    // An id of 0 is stored as NULL so that the database assigns a new one.
    @Override
    public final String createQuery() {
        // The column order here fixes the meaning of each bind index above. INSERT OR REPLACE
        // deletes a conflicting row and inserts the new one, so inserting a card with the same key
        // again replaces the stored row.
        return "INSERT OR REPLACE INTO `card_list` (`id`,`cardId`,`cardName`,`lastFour`,`feedSource`,`sourceType`,`type`,`pendingTransactionsCount`,`unapprovedCount`,`unexpensedCount`,`accountSubType`,`isParentCard`,`status`,`statusFormatted`,`bankName`,`serviceId`,`isFeedsSubscribed`,`isFeedsActive`,`owner`,`issuanceDetails`,`cardType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
