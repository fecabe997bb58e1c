package itinerary;

/**
 * What the activity component is taken as by the itinerary document screen, which has nothing
 * injected: it declares nothing.
 */
public interface ItineraryInjector {
}
