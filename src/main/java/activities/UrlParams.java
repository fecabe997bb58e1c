package activities;

/**
 * Joins the parts of a request's query string (or of a key) in order, as a string template does:
 * a null part adds "null".
 */
public final class UrlParams {

    private UrlParams() {
    }

    public static String build(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
