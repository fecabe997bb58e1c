/*
 * Maps a card list item onto a full CardDetails by copying its matching fields and filling the
 * fields the list item lacks with null or false.
 */
package com.zoho.expense.expenseV2.module.card.model;

import kotlin.jvm.internal.Intrinsics;

public final class CardDetailKt {
    public static final CardDetails toCardDetails(CardListItemDetails cardListItemDetails) {
        // The receiver must be non-null; a null list item fails here before any field is read.
        Intrinsics.checkNotNullParameter(cardListItemDetails, "<this>");
        String cardId = cardListItemDetails.getCardId();
        Boolean isParentCard = cardListItemDetails.isParentCard();
        String status = cardListItemDetails.getStatus();
        String statusFormatted = cardListItemDetails.getStatusFormatted();
        String type = cardListItemDetails.getType();
        String feedSource = cardListItemDetails.getFeedSource();
        String accountSubType = cardListItemDetails.getAccountSubType();
        String bankName = cardListItemDetails.getBankName();
        String lastFour = cardListItemDetails.getLastFour();
        String serviceId = cardListItemDetails.getServiceId();
        String cardName = cardListItemDetails.getCardName();
        boolean isFeedsSubscribed = cardListItemDetails.isFeedsSubscribed();
        boolean isFeedsActive = cardListItemDetails.isFeedsActive();
        String pendingTransactionsCount = cardListItemDetails.getPendingTransactionsCount();
        String unapprovedCount = cardListItemDetails.getUnapprovedCount();
        String sourceType = cardListItemDetails.getSourceType();
        String unexpensedCount = cardListItemDetails.getUnexpensedCount();
        Owner owner = cardListItemDetails.getOwner();
        IssuanceDetailsForList issuanceDetails = cardListItemDetails.getIssuanceDetails();
        // Arguments go by the constructor's position, not by the order of the reads above:
        // cardName follows cardId, and lastFour comes before feedSource. A new field must
        // therefore be placed by position. Issuance details keep only the list item's card
        // controls, and they stay null when the list item has none.
        return new CardDetails(cardId, cardName, lastFour, feedSource, sourceType, isParentCard, null, owner, type, null, accountSubType, bankName, serviceId, isFeedsSubscribed, isFeedsActive, pendingTransactionsCount, null, null, unapprovedCount, unexpensedCount, false, status, statusFormatted, issuanceDetails != null ? new IssuanceDetails(issuanceDetails.getCardControls(), null, null, null, null, null, null, false, null, 510, null): null, null, 18022976, null);
    }
}
