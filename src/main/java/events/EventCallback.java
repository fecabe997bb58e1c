/*
 * Single-method callback whose invoke takes no arguments and returns nothing.
 */
package events;

public interface EventCallback<T> {
    void invoke();
}
