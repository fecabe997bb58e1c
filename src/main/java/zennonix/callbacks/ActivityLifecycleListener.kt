package zennonix.callbacks

/** A module listener that is told of activity lifecycle events (the crash event list holds them). */
interface ActivityLifecycleListener
