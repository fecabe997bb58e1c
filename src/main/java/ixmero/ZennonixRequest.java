/*
 * Describes one HTTP call as an absolute URL, a header map and an optional string body. Its
 * Builder starts from a relative path and appends a query string built from queryParams. It then
 * puts the base string from f_2.INSTANCE in front to form the final URL. Headers and body are
 * passed through to the request as they are.
 */
package ixmero;

import com.zoho.zennonix.core.f_2;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsManager;
import kotlin.jvm.internal.Intrinsics;

public final class ZennonixRequest {

    public final URL url;

    /**
     * This is null when the builder never set headers.
     */
    public final HashMap<String, String> headers;

    public final String body;

    public ZennonixRequest(URL url, HashMap<String, String> headers, String body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public static final class Builder {

        /**
         * build() writes the query string back into this field, so a second build() call starts
         * from the already extended path.
         */
        public String url;

        public HashMap<String, String> headers;

        /**
         * When this is null, no '?' is added, but an empty map still adds a bare '?'.
         */
        public HashMap<String, String> queryParams;

        public String body;

        public Builder(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final ZennonixRequest build() {
            try {
                Builder b = this;
                HashMap<String, String> queryParams = b.queryParams;
                if (queryParams != null) {
                    b.url = b.url + "?";
                    Set<Map.Entry<String, String>> entries = queryParams.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entries, "it.entries");
                    int i = 0;
                    // Each entry becomes key=value with only the value URL-encoded, and entries
                    // are joined by '&' except after the last one. Order follows HashMap
                    // iteration. Example: {deviceid="a b"} turns the path into path?deviceid=a+b.
                    for (Object item : entries) {
                        int index = i;
                        i = index + 1;
                        // This check stops the index counter from silently wrapping to a negative
                        // value.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Map.Entry entry = (Map.Entry) item;
                        b.url = b.url + entry.getKey() + "=" + URLEncoder.encode((String) entry.getValue());
                        if (index != queryParams.size() - 1) {
                            b.url = b.url + "&";
                        }
                    }
                }
                AnalyticsManager.init();
                // The path is resolved against the configured base URL.
                URL url = new URL(f_2.INSTANCE.d().g() + b.url);
                return new ZennonixRequest(url, b.headers, b.body);
            } catch (Throwable e) {
                // Any failure, such as a MalformedURLException from new URL, reaches the caller
                // unchanged even though build() declares no checked exceptions.
                throw sneakyThrow(e);
            }
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Builder)) {
                return false;
            }
            Builder builder = (Builder) other;
            // The final comparison is always true, so equality depends only on url, headers,
            // queryParams and body.
            return !Intrinsics.areEqual(this.url, builder.url) ? false : !Intrinsics.areEqual(this.headers, builder.headers) ? false : !Intrinsics.areEqual(this.queryParams, builder.queryParams) ? false : !Intrinsics.areEqual(this.body, builder.body) ? false : Intrinsics.areEqual((Object) null, (Object) null);
        }

        public int hashCode() {
            // Combines the four fields with a multiplier of 31, counting null as 0. url is never
            // null, because the path constructor rejects null.
            int i = this.url.hashCode() * 31;
            HashMap<String, String> hashMap = this.headers;
            int hashCode = (i + (hashMap == null ? 0 : hashMap.hashCode())) * 31;
            HashMap<String, String> hashMap2 = this.queryParams;
            int hashCode2 = (hashCode + (hashMap2 == null ? 0 : hashMap2.hashCode())) * 31;
            String str = this.body;
            int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
            return hashCode3;
        }

        public String toString() {
            String str = this.url;
            HashMap<String, String> hashMap = this.headers;
            HashMap<String, String> hashMap2 = this.queryParams;
            String str2 = this.body;
            // The multipart part is fixed text, not a field.
            return "Builder(url=" + str + ", headers=" + hashMap + ", queryParams=" + hashMap2 + ", body=" + str2 + ", multipart=null)";
        }

        public Builder() {
            // This constructor always throws a NullPointerException, so a Builder can only be made
            // with a path.
            throw null;
        }

        // Rethrows any exception, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
