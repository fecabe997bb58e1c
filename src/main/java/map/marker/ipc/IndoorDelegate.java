/*
 * Declares binder queries for levels, the default and active level indexes and an underground
 * flag, plus remote equality and hashing.
 */
package map.marker.ipc;

import android.os.IInterface;

import java.util.ArrayList;

public interface IndoorDelegate extends IInterface {
    boolean equalsRemote(IndoorDelegate indoorDelegate);

    int getDefaultLevelIndex();

    int hashCodeRemote();

    ArrayList getLevels();

    boolean isUnderground();

    int getActiveLevelIndex();
}
