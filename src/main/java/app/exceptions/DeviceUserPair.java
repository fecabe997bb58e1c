/*
 * Immutable device and user row-id pair, filled from grouped CrashStats rows.
 */
package app.exceptions;

public final class DeviceUserPair {
  public final int deviceRowId;

  public final int userRowId;

  public DeviceUserPair(final int deviceRowId, final int userRowId) {
    this.deviceRowId = deviceRowId;
    this.userRowId = userRowId;
  }
}
