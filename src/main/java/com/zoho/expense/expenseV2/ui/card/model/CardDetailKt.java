/*
 * Builds a CardDetails from a CardListItemDetails by copying the fields the list item carries and
 * filling the rest with null or false. The single static method reads each value into a local,
 * then passes them positionally to the CardDetails constructor.
 */
package com.zoho.expense.expenseV2.ui.card.model;

public final class CardDetailKt {
    public static final CardDetails toCardDetails(CardListItemDetails cardListItemDetails){
        String cardId = cardListItemDetails.getCardId();
        Boolean isParentCard = cardListItemDetails.isParentCard();
        String status = cardListItemDetails.getStatus();
        String statusFormatted = cardListItemDetails.getStatusFormatted();
        String type = cardListItemDetails.getType();
        String txnFeedSource = cardListItemDetails.getFeedSource();
        String accountSubtype = cardListItemDetails.getAccountSubType();
        String bankName = cardListItemDetails.getBankName();
        String lastFour = cardListItemDetails.getLastFour();
        // The list item's service id is passed on as the bank code.
        String bankCode = cardListItemDetails.getServiceId();
        String cardName = cardListItemDetails.getCardName();
        boolean feedsSubscribed = cardListItemDetails.isFeedsSubscribed();
        boolean feedsActive = cardListItemDetails.isFeedsActive();
        String pendingTransactionsCount = cardListItemDetails.getPendingTransactionsCount();
        String unapprovedCount = cardListItemDetails.getUnapprovedCount();
        String sourceType = cardListItemDetails.getSourceType();
        String unexpensedCount = cardListItemDetails.getUnexpensedCount();
        Owner owner = cardListItemDetails.getOwner();
        IssuanceDetailsForList issuanceDetailsForList = cardListItemDetails.getIssuanceDetails();
        // Only card controls carry over from the list's issuance details; the other issuance
        // fields become null and the boolean false. When the list item has no issuance details,
        // CardDetails gets null here.
        IssuanceDetails issuanceDetails = issuanceDetailsForList != null
                ? new IssuanceDetails(issuanceDetailsForList.getCardControls(), null, null, null, null, null, null, false,
                null) : null;

        // Arguments are positional: the nulls and the false stand for fields the list item does
        // not carry, so reordering a local shifts values into the wrong fields.
        return new CardDetails(
                cardId,
                cardName,
                lastFour,
                txnFeedSource,
                sourceType,
                isParentCard,
                null,
                owner,
                type,
                null,
                accountSubtype,
                bankName,
                bankCode,
                feedsSubscribed,
                feedsActive,
                pendingTransactionsCount,
                null,
                null,
                unapprovedCount,
                unexpensedCount,
                false,
                status,
                statusFormatted,
                issuanceDetails,
                null
        );
    }
}
