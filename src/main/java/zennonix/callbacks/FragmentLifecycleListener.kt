package zennonix.callbacks

/** A module listener that is told of fragment lifecycle events (the feature event list holds them). */
interface FragmentLifecycleListener
