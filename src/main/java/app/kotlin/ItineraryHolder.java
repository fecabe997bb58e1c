package app.kotlin;

import java.io.Serializable;

/**
 * A mutable cell that a listener or lambda shares with the code that made it: the one creates it,
 * the other reads or replaces what it holds (an itinerary item, a dialog, a cache key ...).
 */
public final class ItineraryHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
