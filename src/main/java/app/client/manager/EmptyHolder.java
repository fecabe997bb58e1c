/*
 * Declares a final class with no members, so it holds no state.
 */
package app.client.manager;

public final class EmptyHolder {
}
