/*
 * Parses an exchange-rate response into an ExchangeRateHolder on a ResponseHolder, along with the
 * usual message and numeric code. JSON or number errors instead give code 1 with the exception
 * text.
 */
package api.parsers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

public final class ExchangeRateParser implements ResponseParser {
    public final ResponseHolder holder;

    public ExchangeRateParser() {
        holder = new ResponseHolder();
    }

    @Override
    public final ResponseHolder parse(JSONObject jsonObject) {
        ExchangeRateHolder exchangeRateHolder;
        try {
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                // The holder is created whenever the code is "0", so a response without
                // exchange_rates, or with an empty array, still yields a holder whose rate is
                // null.
                exchangeRateHolder = new ExchangeRateHolder();
                if (jsonObject.has("exchange_rates")) {
                    JSONArray jsonExchangeRates = jsonObject.getJSONArray("exchange_rates");
                    // Each pass overwrites rate, so the last entry wins: rates "1.2" then "0.9"
                    // leave "0.9". Every entry must carry all six keys read here, or getString
                    // throws and the response becomes code 1.
                    for (int index = 0, exchangeRatesLength = jsonExchangeRates.length(); index < exchangeRatesLength; index++) {
                        JSONObject jsonExchangeRate = jsonExchangeRates.getJSONObject(index);

                        String currencyCode = jsonExchangeRate.getString("currency_code");
                        String currencyId = jsonExchangeRate.getString("currency_id");
                        String effectiveDate = jsonExchangeRate.getString("effective_date");
                        String effectiveDateFormatted = jsonExchangeRate.getString("effective_date_formatted");
                        {
                            exchangeRateHolder.rate = jsonExchangeRate.getString("rate");
                        }
                        String rateFormatted = jsonExchangeRate.getString("rate_formatted");
                    }
                }
                holder.setExchangeRate(exchangeRateHolder);
            }

            String message = jsonObject.getString("message");
            int result = Integer.parseInt(jsonObject.getString("code"));

            holder.setMessage(message);
            holder.setCode(result);

        } catch (NumberFormatException e) {
            holder.setMessage(e.getMessage());
            holder.setCode(1);
        } catch (JSONException e) {
            holder.setMessage(e.getMessage());
            holder.setCode(1);
        }
        return holder;
    }
}
