/*
 * Serves tile requests on the receiving side of a binder. asInterface gives callers a delegate for
 * a binder, and dispatchTransaction unpacks code 1 into getTile and writes the result back.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderStub extends BaseStub implements TileProviderDelegate {

    /**
     * A null binder gives null. A binder whose local interface is a TileProviderDelegate is
     * returned directly with no proxy; any other binder is wrapped in a TileProviderProxy.
     */
    public static TileProviderDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        return (queryLocalInterface instanceof TileProviderDelegate) ? (TileProviderDelegate) queryLocalInterface : new TileProviderProxy(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    public TileProviderStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    // Transaction 1 reads x, y and zoom and replies with the tile, or a 0 marker when there is none.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int x = data.readInt();
        int y = data.readInt();
        int zoom = data.readInt();
        ParcelUtils.enforceNoDataAvail(data);
        Tile tile = getTile(x, y, zoom);
        // The no-exception header goes before the 0 or 1 presence marker, so the caller reads its
        // status first.
        reply.writeNoException();
        if (tile == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            tile.writeToParcel(reply, 1);
        }
        return true;
    }
}
