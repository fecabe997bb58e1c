package network;

import java.io.IOException;

/** The server could not be reached; the message is shown to the user. */
public class ConnectionException extends IOException {

    public ConnectionException(String message) {
        super(message);
    }
}
