package zennonix.callbacks

/** The activity lifecycle events the SDK hands its modules' listeners: an activity came to the front or left it. */
enum class ActivityLifecycleEvent {
    ON_FOREGROUND,
    ON_BACKGROUND
}
