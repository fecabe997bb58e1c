/*
 * Checked exception that wraps a cause under a fixed message saying the device lock changed.
 */
package app.lock;

public final class UserChangedDeviceException extends Exception {
	public UserChangedDeviceException(Exception e) {
		super(" user has changed device lock , need to logout the user", e);
	}
}
