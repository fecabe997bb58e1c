/*
 * Suspend-style contract for reading stored user and device data and for deleting the crazy_db
 * database.
 */
package migration;

import app.device.sync.MigrateFromOldSdkCoroutine;

public interface Migration {

    Object getUserIdAndTrackingState(MigrateFromOldSdkCoroutine continuation);

    Object delete(MigrateFromOldSdkCoroutine continuation);

    Object getCurrentUuidVsDeviceIdPair(MigrateFromOldSdkCoroutine continuation);

}
