/*
 * Serializable holder for one purchase request entry, linking its ids and number to an account, a
 * currency, an amount and text fields. Every accessor is a plain read or write of its field with
 * no checks, so any field can be null, amount included.
 */
package model.settings;

import java.io.Serializable;

import x0.e.d.d0.b;

public final class PurchaseRequest implements Serializable {

    /**
     * Each field is tagged with annotation b and a snake_case string matching the field's words,
     * such as account_id for accountId.
     */
    @b("account_id")
    public String accountId;

    @b("account_name")
    public String accountName;

    /**
     * amount is a boxed Integer, so it is null when unset, and unboxing getAmount() into an int
     * then throws NullPointerException; amountFormatted is a separate String and is not derived
     * from amount here.
     */
    @b("amount")
    public Integer amount;

    @b("amount_formatted")
    public String amountFormatted;

    /**
     * Both a currency code and a currency id are stored; nothing in this class ties them together
     * or checks that they agree.
     */
    @b("currency_code")
    public String currencyCode;

    @b("currency_id")
    public String currencyId;

    @b("description")
    public String description;

    @b("name")
    public String name;

    /**
     * Three separate request references are kept, purchaseRequestId, purchaseRequestItemId and
     * purchaseRequestNumber, each set and read on its own.
     */
    @b("purchase_request_id")
    public String purchaseRequestId;

    @b("purchase_request_item_id")
    public String purchaseRequestItemId;

    @b("purchase_request_number")
    public String purchaseRequestNumber;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final String getAmountFormatted() {
        return this.amountFormatted;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getCurrencyId() {
        return this.currencyId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPurchaseRequestId() {
        return this.purchaseRequestId;
    }

    public final String getPurchaseRequestItemId() {
        return this.purchaseRequestItemId;
    }

    public final String getPurchaseRequestNumber() {
        return this.purchaseRequestNumber;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final void setAmount(Integer amount) {
        this.amount = amount;
    }

    public final void setAmountFormatted(String amountFormatted) {
        this.amountFormatted = amountFormatted;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPurchaseRequestId(String purchaseRequestId) {
        this.purchaseRequestId = purchaseRequestId;
    }

    public final void setPurchaseRequestItemId(String purchaseRequestItemId) {
        this.purchaseRequestItemId = purchaseRequestItemId;
    }

    public final void setPurchaseRequestNumber(String purchaseRequestNumber) {
        this.purchaseRequestNumber = purchaseRequestNumber;
    }
}
