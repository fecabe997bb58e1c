/*
 * Holds no fields; toString always returns fixed text showing a null type and payload.
 */
package events;

// Generic event model
public final class Event<T> {

    @Override
    public final String toString() {
        return "Event{type: null, payload: null}";
    }
}
