/*
 * Helpers that build URL query fragments: one appends paging parameters and the other prefixes a
 * UTF-8 URL-encoded value with a parameter string.
 */
package com.zoho.finance.clientapi.core;

import java.net.URLEncoder;

public final class ApiUtills {

    public final String appendPageDetails(String url, int page, int perPage) {

        StringBuilder stringBuilder = new StringBuilder();

        // A null url is skipped, so the result then starts with "&page=".
        if (url != null) {
            stringBuilder.append(url);
        }

        // Values below one fall back to defaults, so page 0 and perPage 0 give
        // "&page=1&per_page=10".
        if (perPage < 1) {
            perPage = 10;
        }

        if (page < 1) {
            page = 1;
        }

        // The joiner is always '&', so the url is expected to carry a query string already, as in
        // "x?a=1" giving "x?a=1&page=1&per_page=10".
        stringBuilder.append("&page=");
        stringBuilder.append(page);
        stringBuilder.append("&per_page=");
        stringBuilder.append(perPage);
        String result = stringBuilder.toString();
        return result;
    }

    public final String encodeAndPrependParam(String param, String str) {
        try {
            // URLEncoder turns a space into '+', so "a b" becomes "a+b".
            String encoded = URLEncoder.encode(str, "UTF-8");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(param);
            stringBuilder.append(encoded);
            String result = stringBuilder.toString();
            return result;
        } catch (Throwable thrown) {
            // The checked UnsupportedEncodingException propagates without being declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
