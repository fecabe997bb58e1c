/*
 * Implements Placeholder with no members of its own.
 */
package app.hooks;

public final class PlaceholderImpl implements Placeholder {
}
