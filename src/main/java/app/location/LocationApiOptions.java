/*
 * Empty final subclass of wd.c_2 that adds no fields or behavior.
 */
package app.location;

public final class LocationApiOptions extends wd.c_2 {}
