/*
 * Holds a money amount and its currency, mapped by Gson from the snake_case keys: a numeric
 * amount, a preformatted display string, the currency code and id, and an exchange rate.
 */
package model.trips.tripDetails;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class Budget implements Serializable {
    public static final int $stable = 8;
    /**
     * This is a primitive double, so a missing amount reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    @SerializedName("amount")
    private double amount;
    /**
     * This string is set independently of amount, and setAmount does not refresh it, so a caller
     * that changes one must change the other itself.
     */
    @SerializedName("amount_formatted")
    @Nullable
    private String amountFormatted;
    @SerializedName("currency_code")
    @Nullable
    private String currencyCode;
    @SerializedName("currency_id")
    @Nullable
    private String currencyId;
    /**
     * Starts at 0.0 but is a boxed Double that the setter or an explicit JSON null can make null,
     * so unboxing it without a check can throw NullPointerException.
     */
    @SerializedName("exchange_rate")
    @Nullable
    private Double exchangeRate = Double.valueOf(0.0d);

    public final double getAmount() {
        return this.amount;
    }

    @Nullable
    public final String getAmountFormatted() {
        return this.amountFormatted;
    }

    @Nullable
    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    @Nullable
    public final String getCurrencyId() {
        return this.currencyId;
    }

    @Nullable
    public final Double getExchangeRate() {
        return this.exchangeRate;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setAmountFormatted(@Nullable String amountFormatted) {
        this.amountFormatted = amountFormatted;
    }

    public final void setCurrencyCode(@Nullable String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setCurrencyId(@Nullable String currencyId) {
        this.currencyId = currencyId;
    }

    public final void setExchangeRate(@Nullable Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
