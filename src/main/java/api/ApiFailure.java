package api;

import java.io.Serializable;

/**
 * Base of the server's replies: "code" is 0 on success, any other value names the failure, and
 * "message" says what went wrong. Replies that carry data extend it.
 */
public class ApiFailure implements Serializable {
    private int code;
    private String message = "";

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
