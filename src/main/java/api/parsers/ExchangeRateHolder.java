/*
 * Serializable carrier for a single exchange rate, kept as a string.
 */
package api.parsers;

import java.io.Serializable;

public final class ExchangeRateHolder implements Serializable {
    public String rate;
}
