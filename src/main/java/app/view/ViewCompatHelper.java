package app.view;

/**
 * A view's animator as AndroidX's ViewCompat keeps it per view (ViewPropertyAnimatorCompat): the time-slot
 * picker's rows read the map of them (ViewCompatRegistry) where ViewCompat's background call was inlined.
 */
public final class ViewCompatHelper {
}
