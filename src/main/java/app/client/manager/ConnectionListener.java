/*
 * Receives a suspension with its cause code, and a connection with a hint Bundle.
 */
package app.client.manager;

import android.os.Bundle;

public interface ConnectionListener {

    void onSuspended(int cause);

    void onConnected(Bundle connectionHint);

}
