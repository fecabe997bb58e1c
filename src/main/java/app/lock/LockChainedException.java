/*
 * Checked exception that carries both a message and its cause.
 */
package app.lock;

public final class LockChainedException extends Exception {
	public LockChainedException(String message, Throwable cause) {
		super(message, cause);
	}
}
