package app.listeners;

/** Starts a text built piece by piece (a request address and its query, a message): the first two pieces. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static StringBuilder start(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder startUrl(String first, String second) {
        return start(first, second);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return start(first, second);
    }
}
