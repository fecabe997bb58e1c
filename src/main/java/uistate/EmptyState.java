/*
 * Empty ExpenseMEditpage subclass that adds no fields or behavior of its own.
 */
package uistate;

public final class EmptyState extends ExpenseMEditpage {
}
