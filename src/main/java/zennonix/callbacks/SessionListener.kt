package zennonix.callbacks

/** A module listener that is told of the SDK's session events (the debug event list holds them). */
interface SessionListener
