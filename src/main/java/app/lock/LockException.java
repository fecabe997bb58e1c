/*
 * Checked exception that carries only a message, with no cause.
 */
package app.lock;

public final class LockException extends Exception {

	public LockException(String message) {
		super(message);
	}

}
