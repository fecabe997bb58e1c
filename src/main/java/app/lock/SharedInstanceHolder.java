/*
 * Holds one eagerly created, stateless instance in a static final field.
 */
package app.lock;

public final class SharedInstanceHolder {
	public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
