package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.timeout.JsonParser;

/** Reads and writes request bodies. */
public final class StreamUtils {

    /** {@link #readString}, under the name the chat's upload calls (it drains a response). */
    public static String readStream(InputStream in) throws IOException {
        return readString(in);
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** Writes the map as a JSON object in UTF-8 and closes the stream. */
    public static void writeJson(OutputStream out, Map map) throws IOException {
        try {
            out.write(JsonParser.toJson(map).getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
