package app.io;

import java.io.IOException;
import java.io.InputStream;

/** A reply body as text, under the name the article fetch calls (the chat's {@link util.StreamUtils}). */
public final class StreamUtil {
    private StreamUtil() {
    }

    public static String readString(InputStream in) throws IOException {
        return util.StreamUtils.readString(in);
    }
}
