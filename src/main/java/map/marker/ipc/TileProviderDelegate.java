/*
 * Declares one binder call that returns the tile for given x, y and zoom values.
 */
package map.marker.ipc;

import android.os.IInterface;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate extends IInterface {
    Tile getTile(int x, int y, int zoom);
}
