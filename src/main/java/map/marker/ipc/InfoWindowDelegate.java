/*
 * Declares title and snippet reads, show, and remote equality and hashing; only show declares
 * RemoteException.
 */
package map.marker.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoWindowDelegate extends IInterface {
    String getTitle();

    String getSnippet();

    void show() throws RemoteException;

    boolean equalsRemote(InfoWindowDelegate other);

    int hashCodeRemote();
}
