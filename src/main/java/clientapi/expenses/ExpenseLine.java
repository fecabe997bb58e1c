/*
 * Serializable record of one expense line whose account name, amount, description and currency
 * code are all kept as strings.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class ExpenseLine implements Serializable {
    public String accountName;
    public String amount;
    public String description;
    public String currencyCode;

    public ExpenseLine(){
        // Only this constructor starts currencyCode as a non-null empty string; the int
        // constructor leaves it null.
        currencyCode = "";
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public ExpenseLine(int i) {
    }

    /* A tax treatment (tax_treatments), stored as ProviderBatchWriter.writeValueOptions reads it. */
    public final void setValue(String value) {
        // The tax-treatment setters reuse existing fields: the value goes to amount, its formatted
        // form to currencyCode and the code to accountName.
        this.amount = value;
    }

    public final void setValueFormatted(String value) {
        this.currencyCode = value;
    }

    public final void setCode(String value) {
        this.accountName = value;
    }
}
