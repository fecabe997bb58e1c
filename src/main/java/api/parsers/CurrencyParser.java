/*
 * Parses currency responses into Currency lists on a ResponseHolder, and separately offers a
 * view-binding entry point. parse accepts three shapes: a "currencies" array of full entries, a
 * "results.supported_currencies" array of reduced entries, or a single "currency" object. When the
 * code is "0" it stores the list, plus paging data if "page_context" is present. The holder field
 * is either a ResponseHolder (no-arg constructor) or a LinearLayout (bind), and parse works only
 * on the first kind because it casts holder.
 */
package api.parsers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zoho.expense.R;

import java.util.ArrayList;

import views.ViewFinder;
import model.common.PageContext;
import model.settings.Currency.Currency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

public final class CurrencyParser implements ResponseParser {
    /**
     * Either the ResponseHolder filled by parse or the root layout given by bind.
     */
    public final Object holder;

    public CurrencyParser() {
        holder = new ResponseHolder();
    }

    /**
     * Casts the view to LinearLayout, so any other view type throws ClassCastException. It then
     * requires ViewFinder to find a view with id loading_spinner, and otherwise throws a
     * NullPointerException naming that resource. The returned parser holds the layout, not a
     * ResponseHolder.
     */
    public static CurrencyParser bind(View view) {
        LinearLayout layout = (LinearLayout) view;
        if ((ProgressBar) ViewFinder.findChildViewById(view, R.id.loading_spinner) == null) {
            String resourceName = view.getResources().getResourceName(R.id.loading_spinner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CurrencyParser(layout);
    }

    /**
     * Builds a full Currency. Every getString and getBoolean key is required and throws
     * JSONException if missing, while currency_name_formatted falls back to an empty string.
     * price_precision is stored as a string through setDecimalPlace.
     */
    public static Currency parseCurrency(JSONObject jsonObject) throws JSONException {
        Currency currency = new Currency();
        currency.setCurrency_id(jsonObject.getString("currency_id"));
        currency.setCurrency_name(jsonObject.getString("currency_name"));
        currency.setCurrency_code(jsonObject.getString("currency_code"));
        currency.setCurrency_format(jsonObject.getString("currency_format"));
        currency.setCurrency_symbol(jsonObject.getString("currency_symbol"));
        currency.setDecimalPlace(jsonObject.getString("price_precision"));
        currency.set_base_currency(jsonObject.getBoolean("is_base_currency"));
        currency.setCurrency_name_formatted(jsonObject.optString("currency_name_formatted"));
        if (jsonObject.has("currency_format_unformatted")) {
            currency.setCurrency_format_unformatted(jsonObject.getString("currency_format_unformatted"));
        } else {
            // Fallback format pattern, used when the response omits the unformatted pattern.
            currency.setCurrency_format_unformatted("###,##0.000");
        }
        return currency;
    }

    /**
     * Reduced form for supported-currency listings. It reads no id, base flag, formatted name or
     * unformatted pattern, so those stay at whatever Currency defaults to.
     */
    public static Currency parseSupportedCurrency(JSONObject jsonObject) throws JSONException {
        Currency currency = new Currency();
        currency.setCurrency_name(jsonObject.getString("currency_name"));
        currency.setCurrency_code(jsonObject.getString("currency_code"));
        currency.setCurrency_format(jsonObject.getString("currency_format"));
        currency.setCurrency_symbol(jsonObject.getString("currency_symbol"));
        currency.setDecimalPlace(jsonObject.getString("price_precision"));
        return currency;
    }

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        // If this parser was created by bind, this cast throws ClassCastException, and it does so
        // outside the try.
        ResponseHolder responseHolder = (ResponseHolder) holder;
        try {
            String code = jsonObject.getString("code");
            if (code.equals("0")) {
                if (jsonObject.has("page_context")) {
                    JSONObject jsonObjectPageContext = jsonObject.getJSONObject("page_context");
                    PageContext pageContext = new PageContext();
                    // page is read as an int, but per_page and has_more_page are stored as
                    // strings.
                    pageContext.setPage(jsonObjectPageContext.getInt("page"));
                    pageContext.setPer_page(jsonObjectPageContext.getString("per_page"));
                    pageContext.setHas_more_page(jsonObjectPageContext.getString("has_more_page"));
                    responseHolder.setPageContext(pageContext);
                }
                ArrayList<Currency> currencies = new ArrayList<>();
                // The keys are checked in order, so a response with both "currencies" and
                // "results" uses only "currencies". With neither, a "currency" object is required
                // and yields a one-element list.
                boolean hasCurrencies = jsonObject.has("currencies");
                int i = 0;
                if (hasCurrencies) {
                    JSONArray jsonArray = jsonObject.getJSONArray("currencies");
                    // An empty array gives an empty list rather than no list.
                    for (; i < jsonArray.length(); i++) {
                        currencies.add(parseCurrency(jsonArray.getJSONObject(i)));
                    }
                } else if (jsonObject.has("results")) {
                    JSONArray jsonArray = jsonObject.getJSONObject("results").getJSONArray("supported_currencies");
                    for (; i < jsonArray.length(); i++) {
                        currencies.add(parseSupportedCurrency(jsonArray.getJSONObject(i)));
                    }
                } else {
                    currencies.add(parseCurrency(jsonObject.getJSONObject("currency")));
                }
                responseHolder.setCurrencies(currencies);
            }

            String message = jsonObject.getString("message");
            int result = Integer.parseInt(jsonObject.getString("code"));

            responseHolder.setMessage(message);
            responseHolder.setCode(result);

        } catch (NumberFormatException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setCode(1);
        } catch (JSONException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setCode(1);
        }
        return responseHolder;
    }

    public CurrencyParser(LinearLayout root) {
        this.holder = root;
    }
}
