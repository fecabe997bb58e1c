/*
 * Sends x, y and zoom as three ints under code 1, rebuilds the Tile from the reply, and recycles
 * the reply before returning the tile.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.maps.model.Tile;

/**
 * Binder proxy for a remote tile provider.
 */
public final class TileProviderProxy extends InterfaceProxy implements TileProviderDelegate {
    public TileProviderProxy(IBinder iBinder, String interfaceValue) {
        super(iBinder, interfaceValue);
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        Parcel obtain = obtainRequest();
        // Written in the same order TileProviderStub reads them; swapping any two would ask for a
        // different tile.
        obtain.writeInt(x);
        obtain.writeInt(y);
        obtain.writeInt(zoom);
        Parcel reply = transactForReply(obtain, 1);
        Creator<Tile> creator = Tile.CREATOR;
        Tile tile = (Tile) ParcelUtils.readParcelable(reply, creator);
        reply.recycle();
        return tile;
    }
}
