package app.net.errors;

import java.io.IOException;

/**
 * I/O exception whose message is the fixed text "No Internet Connection".
 */
public final class NoInternetException extends IOException {
    @Override
    public final String getMessage() {
        return "No Internet Connection";
    }
}
